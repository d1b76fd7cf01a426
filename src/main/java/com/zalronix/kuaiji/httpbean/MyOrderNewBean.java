/*
 * Holds the user's orders in ResultData: each order carries its paid State and a list of
 * SubOrderListBean lines. Callers read ResultData through getResultData, not getData, which keeps
 * returning null from ZYBaseHttpBean.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The user's orders. OrderType "2" is a refund, "3" and "4" a course change; Process "1"
 * shows the detail link.
 */
public class MyOrderNewBean extends ZYBaseHttpBean {

    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String State;
        private List<SubOrderListBean> SubOrderList;

        /**
         * "1" paid, "0" unpaid.
         */
        public String getState() {
            return State;
        }

        public List<SubOrderListBean> getSubOrderList() {
            return SubOrderList;
        }

        public static class SubOrderListBean {

            private String ResourceName;
            private String OrderRelationId;
            private String LongServiceLimitDate;
            private String CourseTypeName;
            /**
             * OrderType and Process are Strings, so the checks against "2", "3", "4" or "1"
             * compare text, not numbers.
             */
            private String OrderType;
            private String Process;

            public String getResourceName() {
                return ResourceName;
            }

            public String getOrderRelationId() {
                return OrderRelationId;
            }

            public String getLongServiceLimitDate() {
                return LongServiceLimitDate;
            }

            public String getCourseTypeName() {
                return CourseTypeName;
            }

            public String getOrderType() {
                return OrderType;
            }

            public String getProcess() {
                return Process;
            }
        }
    }
}
