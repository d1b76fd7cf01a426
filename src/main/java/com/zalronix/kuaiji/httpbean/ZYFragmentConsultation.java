/*
 * Article page reply: getData hands back the Data list, whose DataBean rows declare no fields and
 * so keep only their count.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * A page of articles.
 */
public class ZYFragmentConsultation extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
