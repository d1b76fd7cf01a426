/*
 * Read-history reply: getData hands back the Data list, whose fieldless DataBean rows keep only
 * their number.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Articles read before.
 */
public class ZYConsultationHistroy extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

    }
}
