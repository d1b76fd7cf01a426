/*
 * Expiry reply: getData returns the Data list, one DataBean row per package, read only through
 * getters because nothing here assigns the fields.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The expiry time of each package the user holds; IsGuoQi "1" once it has expired.
 */
public class ZYExpireBeen extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Left unset, PackageId stays 0 and the three String fields stay null, so a caller must
         * handle both defaults.
         */
        private int PackageId;
        private String PackageName;
        private String GuoQiShiJian;
        private String IsGuoQi;

        public int getPackageId() {
            return PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getGuoQiShiJian() {
            return GuoQiShiJian;
        }

        public String getIsGuoQi() {
            return IsGuoQi;
        }
    }
}
