/*
 * Holds a response with the four status strings, a Total_Size and a single DataBean whose only
 * content is an OrderString. Unlike the sibling beans, Data here is one object rather than a list,
 * and there is no LikeClass field.
 */
package com.zalronix.kuaiji.httpbean;

public class ZYOrderPayAliInfo {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private DataBean Data;
    private String Total_Size;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String totalSize) {
        Total_Size = totalSize;
    }

    /**
     * Wraps a single OrderString. getData returns null until setData is called, so check Data
     * before reading the string.
     */
    public static class DataBean {

        private String OrderString;

        public String getOrderString() {
            return OrderString;
        }

        public void setOrderString(String orderString) {
            OrderString = orderString;
        }
    }
}
