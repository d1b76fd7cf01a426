/*
 * Package-detail reply: Data is a single DataBean with price, purchase state, buy count, start and
 * end times, CourseHour, FangXiang and image URL.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * Detail of a course package for sale. YiGouMai 1 means bought.
 */
public class ZYPayBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * PackagePrice is text; a price with a decimal point must be parsed with Double or
         * BigDecimal, not Integer.
         */
        private String PackagePrice;
        /**
         * An unset YiGouMai reads 0, which never matches the bought value 1, so a missing field
         * counts as not bought.
         */
        private int YiGouMai;
        private int BuyCount;
        private String Startime;
        private String EndTime;
        private String CourseHour;
        private String FangXiang;
        private String ImageUrl;

        public String getPackagePrice() {
            return PackagePrice;
        }

        public int getYiGouMai() {
            return YiGouMai;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public String getStartime() {
            return Startime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getCourseHour() {
            return CourseHour;
        }

        public String getFangXiang() {
            return FangXiang;
        }

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
