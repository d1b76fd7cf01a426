/*
 * Chapter-paper reply: Data is one DataBean holding only PaperId, a String that is null when
 * unset.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * A paper built from a chapter.
 */
public class ZhangJieZuJuanBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String PaperId;

        public String getPaperId() {
            return PaperId;
        }
    }
}
