package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Saved articles.
 */
public class ZYConsultation extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
