/*
 * Recommended-article reply: getData hands back the Data list, whose DataBean rows declare no
 * fields of their own.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Recommended articles.
 */
public class ZYRecommendation extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
