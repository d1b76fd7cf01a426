/*
 * Holds four raw strings, Result, BaoMingId, errMsg and errCode, each through a plain getter and
 * setter with no validation; unset fields read as null, and nothing here interprets their values.
 */
package com.zalronix.kuaiji.httpbean;

public class ZYMoKaoBaoMingBean {

    private String Result;
    private String BaoMingId;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }


    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getBaoMingId() {
        return BaoMingId;
    }

    public void setBaoMingId(String BaoMingId) {
        this.BaoMingId = BaoMingId;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
