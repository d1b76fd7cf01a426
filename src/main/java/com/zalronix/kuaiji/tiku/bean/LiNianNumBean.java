/*
 * Holds a response envelope whose DataBean carries two Integer counts, All and Done. The envelope
 * has the same case-differing field pairs and overloaded setData as KaoDianZuJuanBean. The
 * DataBean overload sets what getData returns, and the Object overload sets the separate lowercase
 * data field.
 */
package com.zalronix.kuaiji.tiku.bean;

public class LiNianNumBean {

    private String Result;
    private String Message;
    private String errcode;
    private String errmsg;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private DataBean Data;

    private Object data;

    private String message;
    private String result;
    private String total_size;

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

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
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

    /**
     * This overload runs when the argument's static type is Object, even if the object is a
     * DataBean. For example, Object o = bean; setData(o) leaves getData unchanged, while
     * setData(null) resolves to the DataBean overload.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public String getTotal_size() {
        return total_size;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String totalSize) {
        Total_Size = totalSize;
    }

    /**
     * All and Done are boxed Integers returned as stored. Unboxing either into an int, as in int n
     * = getAll(), throws NullPointerException when it was never set.
     */
    public static class DataBean {

        private Integer All;
        private Integer Done;

        public Integer getAll() {
            return All;
        }

        public void setAll(Integer all) {
            All = all;
        }

        public Integer getDone() {
            return Done;
        }

        public void setDone(Integer done) {
            Done = done;
        }
    }
}
