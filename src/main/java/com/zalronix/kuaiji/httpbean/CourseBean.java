package com.zalronix.kuaiji.httpbean;

import java.util.List;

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

        private List<TaoCanBean> TaoCan;

        public static class TaoCanBean {

        }
    }
}
