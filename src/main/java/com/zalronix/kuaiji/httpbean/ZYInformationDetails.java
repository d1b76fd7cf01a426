package com.zalronix.kuaiji.httpbean;

/**
 * One article; IsShouCang is 1 when the user has saved it.
 */
public class ZYInformationDetails extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int IsShouCang;

        public int getIsShouCang() {
            return IsShouCang;
        }
    }
}
