package com.zalronix.kuaiji.httpbean;

/**
 * WeChat pay parameters of an order.
 */
public class ZYWeiXinPayParms {

    private String errCode;
    private String errMsg;

    public String geterrCode() {
        return errCode;
    }

    public String geterrMsg() {
        return errMsg;
    }
}
