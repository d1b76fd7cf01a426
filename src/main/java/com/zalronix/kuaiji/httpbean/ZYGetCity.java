/*
 * Province and city reply: getData returns the Data list, whose DataBean rows declare no fields of
 * their own.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Provinces and cities.
 */
public class ZYGetCity extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
