/*
 * Holds an order-list response: the six status fields shared with the sibling response beans, plus
 * OrderList, a list of OrderListBean rows. Each OrderListBean carries flags, State and PayType, a
 * Cash string, an OrderId, a Time and a nested list of ClassBean entries, each holding only a
 * ClassName. Every accessor stores or returns its field directly without null handling, so a list
 * that was never set comes back as null.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ZYMyOrder {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * Unlike the sibling beans, this list is named OrderList rather than Data, so readers call
     * getOrderList.
     */
    private List<OrderListBean> OrderList;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String totalSize) {
        Total_Size = totalSize;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    public List<OrderListBean> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        OrderList = orderList;
    }

    public static class OrderListBean {

        /**
         * The Is-prefixed flags have mixed types: IsHide, IsKeChengKa, IsTuanBao and IsShowCash
         * are Strings, while IsFaPiao and IsDuo are ints. Tests on them therefore differ: equals
         * for the strings and == for the ints.
         */
        private String IsHide;
        /**
         * State and PayType are ints that default to 0 when never set, so 0 cannot be told apart
         * from an absent value.
         */
        private int State;
        private int IsFaPiao;
        private int IsDuo;
        private int PayType;
        /**
         * The amount is kept as text, so arithmetic or sorting by value requires parsing it first.
         */
        private String Cash;
        private String IsKeChengKa;
        private String IsTuanBao;
        private String IsShowCash;
        private String OrderId;
        private String Time;
        /**
         * The field is named Class, but its accessors are getMyClass and setMyClass.
         * Object.getClass is final, so a getClass with a different return type could not be
         * declared here.
         */
        private List<ClassBean> Class;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String isHide) {
            IsHide = isHide;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getIsFaPiao() {
            return IsFaPiao;
        }

        public void setIsFaPiao(int isFaPiao) {
            IsFaPiao = isFaPiao;
        }

        public int getIsDuo() {
            return IsDuo;
        }

        public void setIsDuo(int isDuo) {
            IsDuo = isDuo;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int payType) {
            PayType = payType;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String cash) {
            Cash = cash;
        }

        public String getIsKeChengKa() {
            return IsKeChengKa;
        }

        public void setIsKeChengKa(String isKeChengKa) {
            IsKeChengKa = isKeChengKa;
        }

        public String getIsTuanBao() {
            return IsTuanBao;
        }

        public void setIsTuanBao(String isTuanBao) {
            IsTuanBao = isTuanBao;
        }

        public String getIsShowCash() {
            return IsShowCash;
        }

        public void setIsShowCash(String isShowCash) {
            IsShowCash = isShowCash;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public List<ClassBean> getMyClass() {
            return Class;
        }

        public void setMyClass(List<ClassBean> myClass) {
            Class = myClass;
        }

        /**
         * Holds a single ClassName and is the element type of the Class list above.
         */
        public static class ClassBean {

            private String ClassName;

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String className) {
                ClassName = className;
            }
        }
    }
}
