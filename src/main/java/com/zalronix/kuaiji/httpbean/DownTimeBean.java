package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Days left until each exam; ExamId is matched against the chosen subject.
 */
public class DownTimeBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ExamId;
        private int Days;

        public String getExamId() {
            return ExamId;
        }

        public int getDays() {
            return Days;
        }
    }
}
