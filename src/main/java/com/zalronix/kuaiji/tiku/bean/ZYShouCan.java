/*
 * Holds status and error strings and one ShouCanBeen made of an int id and a message. The outer
 * fields have getters only, so they are filled through reflection or stay null, and getShouCanDate
 * returns ResultData as stored, possibly null.
 */
package com.zalronix.kuaiji.tiku.bean;

public class ZYShouCan {

    private String Result;
    private String errMsg;
    private String errCode;
    private ShouCanBeen ResultData;

    @Override
    public String toString() {
        // Only ResultData is preceded by a separator, so the first three values run together. With
        // Result "1" and both error fields null, the output starts
        // Class{Result=1errMsg=nullerrCode=null, ResultData=. ShouCanBeen has no toString
        // override, so its part prints as class name and hash.
        return "Class{" +
                "Result=" + Result +
                "errMsg=" + errMsg +
                "errCode=" + errCode +
                ", ResultData=" + ResultData +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public ShouCanBeen getShouCanDate() {
        return ResultData;
    }

    public static class ShouCanBeen {

        /**
         * ShouCangId is a primitive int, so an unset id reads 0 rather than null. getMessage
         * likewise turns a null Message into "".
         */
        private int ShouCangId;
        private String Message;

        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int shouCangId) {
            ShouCangId = shouCangId;
        }

        public String getMessage() {
            return Message==null?"":Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

}
