/*
 * Login reply that does not extend ZYBaseHttpBean: it carries its own Result and errMsg and nests
 * AuthKey and UserGroupId in ResultData.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * Login reply; ResultData holds the session.
 */
public class ZYLoginBean {

    private String Result;
    private String errMsg;
    private ResultDataBean ResultData;

    public String getResult() {
        return Result;
    }

    /**
     * geterrMsg keeps the field's lower-case spelling rather than getErrMsg.
     */
    public String geterrMsg() {
        return errMsg;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String AuthKey;
        private String UserGroupId;

        public String getAuthKey() {
            return AuthKey;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }
    }
}
