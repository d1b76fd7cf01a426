/*
 * Wraps one refund slip in ResultData, read directly because getData still returns the envelope's
 * null. Its fields are lower-case, unlike most beans here, and amount is a String.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * The refund slip of an order (GetRefundSingle); state "1" waits for the user's confirmation.
 */
public class OrderRefusedBean extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String orderId;
        private String tableId;
        /**
         * state is text, so the waiting case is a match on the string "1".
         */
        private String state;
        private String amount;
        private String bankName;
        private String refundAccount;

        public String getOrderId() {
            return orderId;
        }

        public String getTableId() {
            return tableId;
        }

        public String getState() {
            return state;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getRefundAccount() {
            return refundAccount;
        }
    }
}
