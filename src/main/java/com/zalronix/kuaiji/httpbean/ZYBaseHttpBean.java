package com.zalronix.kuaiji.httpbean;

/**
 * Reply envelope shared by the beans: Result is "true" or "false"; errCode "100" means the
 * session has ended.
 */
public class ZYBaseHttpBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * The payload of the reply. Subclasses narrow it to their Data type; null here.
     */
    public Object getData() {
        return null;
    }
}
