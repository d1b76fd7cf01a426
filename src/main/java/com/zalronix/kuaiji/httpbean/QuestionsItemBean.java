package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Chapters for chapter practice.
 */
public class QuestionsItemBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
