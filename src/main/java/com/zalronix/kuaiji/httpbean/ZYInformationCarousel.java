/*
 * Banner reply: getData returns one DataBean per banner, holding the image, link, title, type and
 * target fields, all as Strings.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Carousel banners. AdType "0" opens NewSrc, "2" a course package.
 */
public class ZYInformationCarousel extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String TableId;
        private String NewImage;
        private String NewSrc;
        private String NewTitle;
        /**
         * AdType is compared as text, so the "0" and "2" cases match only those exact strings;
         * null or any other value falls into neither case.
         */
        private String AdType;
        private String HuoDongTypeId;
        /**
         * HuoDongTypeId and TargetId are Strings that nothing here ties to AdType, so any row may
         * carry null in either.
         */
        private String TargetId;

        public String getTableId() {
            return TableId;
        }

        public String getNewImage() {
            return NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getAdType() {
            return AdType;
        }

        public String getHuoDongTypeId() {
            return HuoDongTypeId;
        }

        public String getTargetId() {
            return TargetId;
        }
    }
}
