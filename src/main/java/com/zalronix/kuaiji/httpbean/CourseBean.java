/*
 * getData narrows the payload to DataBean, but DataBean and TaoCanBean declare no fields, so only
 * envelope values get read.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * Class page reply (JianZaoApi.JZSCourseV4.JZClass).
 */
public class CourseBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        public static class TaoCanBean {

        }
    }
}
