package com.zalronix.kuaiji.httpbean;

/**
 * Reply of the Common.* calls that return no payload.
 */
public class ZYCommonBean {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String geterrCode() {
        return errCode;
    }

    public String geterrMsg() {
        return errMsg;
    }
}
