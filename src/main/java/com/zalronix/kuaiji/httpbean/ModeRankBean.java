/*
 * Models a ranking response. Result, errMsg and errCode sit beside a list of ResultDataBean rows,
 * and each row pairs a rank number with a user name, an image, a score and a time. Rows keep the
 * list's order: nothing sorts them by PaiMing or checks that ranks are unique.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ModeRankBean {
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Null until setResultData runs; the getter hands back this same list instance, so changes
     * made through it change the bean.
     */
    private List<ResultDataBean> ResultData;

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

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {
        /**
         * FenShu and YongShi are strings while PaiMing is an int, so ordering rows by score needs
         * parsing. PaiMing reads as 0 when never set.
         */
        private String FenShu;
        private int PaiMing;
        private String TouXiangImg;
        private String UserName;
        private String YongShi;

        public String getTouXiangImg() {
            return TouXiangImg;
        }

        public void setTouXiangImg(String TouXiangImg) {
            this.TouXiangImg = TouXiangImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getPaiMing() {
            return PaiMing;
        }

        public void setPaiMing(int PaiMing) {
            this.PaiMing = PaiMing;
        }

        public String getFenShu() {
            return FenShu;
        }

        public void setFenShu(String FenShu) {
            this.FenShu = FenShu;
        }

        public String getYongShi() {
            return YongShi;
        }

        public void setYongShi(String yongShi) {
            YongShi = yongShi;
        }
    }
}
