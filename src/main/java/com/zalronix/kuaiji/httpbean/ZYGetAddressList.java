/*
 * Address-list reply: getData returns one DataBean per address, each field a String read through
 * its getter, TableId included.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The user's delivery addresses. IsDefault is "True" or "False".
 */
public class ZYGetAddressList extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String TableId;
        private String XingMing;
        private String Mobile;
        private String Province;
        private String City;
        private String Address;
        /**
         * IsDefault is text, not a boolean, and String.equals is case-sensitive, so a check
         * against "True" fails for "true"; a null IsDefault must be handled before calling equals
         * on it.
         */
        private String IsDefault;

        public String getTableId() {
            return TableId;
        }

        public String getXingMing() {
            return XingMing;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getAddress() {
            return Address;
        }

        public String getIsDefault() {
            return IsDefault;
        }
    }
}
