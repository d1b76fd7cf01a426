package com.zalronix.kuaiji.httpbean;

/**
 * Reply of the account and password calls. Isyx "0" means the user still has to pick a
 * course of interest.
 */
public class ZYZhaoHuiPassword {

    private String Result;
    private String Message;
    private String errCode;
    private String Isyx;

    public String getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String geterrCode() {
        return errCode;
    }

    public String getIsyx() {
        return Isyx;
    }
}
