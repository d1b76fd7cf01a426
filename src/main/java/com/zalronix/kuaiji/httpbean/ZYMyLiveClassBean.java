/*
 * Holds one list response: the status strings Result, Message, errCode and errMsg, the Total_Size
 * and LikeClass strings, and a Data list of APIKeChengAllListBean items. Every member is a plain
 * field with a getter and setter that does no checks and sets no defaults, so any field never set
 * reads as null.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ZYMyLiveClassBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Kept as a String, so any numeric comparison must parse it first; null here means the value
     * was never set.
     */
    private String Total_Size;
    private String LikeClass;
    private List<APIKeChengAllListBean> Data;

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

    public List<APIKeChengAllListBean> getData() {
        return Data;
    }

    public void setData(List<APIKeChengAllListBean> data) {
        Data = data;
    }


}
