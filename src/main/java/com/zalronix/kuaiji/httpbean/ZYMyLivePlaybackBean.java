/*
 * Holds a response with the same six status fields as ZYMyLiveClassBean, plus a Data list of
 * nested DataBean rows. Each DataBean pairs an int LiveClassId with a loosely typed LiveClassName,
 * a SubjectName string and an untyped ZhiBoHuiFangList1. The accessors only store and return
 * fields, with no copying, checks or defaults.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ZYMyLivePlaybackBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so a value that was never set reads as 0 and cannot be told apart from
         * an id of 0.
         */
        private int LiveClassId;
        /**
         * Declared as Object, so the getter returns whatever was stored and callers must check its
         * runtime type before treating it as text.
         */
        private Object LiveClassName;
        private String SubjectName;
        /**
         * A wildcard list: elements read back as Object, and only null can be added through this
         * reference.
         */
        private List<?> ZhiBoHuiFangList1;

        public int getLiveClassId() {
            return LiveClassId;
        }

        public void setLiveClassId(int liveClassId) {
            LiveClassId = liveClassId;
        }

        public Object getLiveClassName() {
            return LiveClassName;
        }

        public void setLiveClassName(Object liveClassName) {
            LiveClassName = liveClassName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public List<?> getZhiBoHuiFangList1() {
            return ZhiBoHuiFangList1;
        }

        public void setZhiBoHuiFangList1(List<?> zhiBoHuiFangList1) {
            ZhiBoHuiFangList1 = zhiBoHuiFangList1;
        }
    }
}
