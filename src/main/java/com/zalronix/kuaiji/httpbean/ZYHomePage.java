/*
 * Home ad reply: getData returns the Data list, whose DataBean rows declare no fields of their
 * own.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Home page ads.
 */
public class ZYHomePage extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
