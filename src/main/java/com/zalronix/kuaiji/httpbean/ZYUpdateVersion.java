/*
 * Version reply read through ResultData, not Data: ResultDataBean carries VersionName and
 * DownloadUrl, and ResultData is null if the reply omits it.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * The newest app version.
 */
public class ZYUpdateVersion extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {

        private String VersionName;
        private String DownloadUrl;

        public String getVersionName() {
            return VersionName;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }
    }
}
