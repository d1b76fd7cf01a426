/*
 * Models a report-card response. Result, errMsg and errCode wrap a list of ResultDataBean records,
 * one per paper. Each record holds scores, counts and times, two flag-named fields and a
 * PeiZhiList of PeiZhiListBean rows; each row gives a TiXingName with its correct and total
 * question counts. All fields are filled and read only through their accessors, with no
 * computation between them.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ModeReportCardBean {
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Null until setResultData runs; the getter returns the stored list itself, not a copy.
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

    /**
     * Mixes types: CanYuRenShu is an int, but ChaoYueRenShu, FenShu, YongShiTime, PingJunFen and
     * ZuiGaoFen are strings, so any arithmetic on them needs parsing first.
     */
    public static class ResultDataBean {
        private String PaperName;
        private int CanYuRenShu;
        private String ChaoYueRenShu;
        private String FenShu;
        private String YongShiTime;
        private String PingJunFen;
        private String ZuiGaoFen;
        /**
         * IsShowFenShuDaAn is an int while IsTrue is a boolean; when never set they read as 0 and
         * false.
         */
        private int IsShowFenShuDaAn;
        private boolean IsTrue;

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        /**
         * Null until setPeiZhiList runs, so code that walks the rows must check it first.
         */
        private List<PeiZhiListBean> PeiZhiList;

        public int getCanYuRenShu() {
            return CanYuRenShu;
        }

        public void setCanYuRenShu(int CanYuRenShu) {
            this.CanYuRenShu = CanYuRenShu;
        }

        public String getFenShu() {
            return FenShu;
        }

        public void setFenShu(String FenShu) {
            this.FenShu = FenShu;
        }

        public String getYongShiTime() {
            return YongShiTime;
        }

        public void setYongShiTime(String YongShiTime) {
            this.YongShiTime = YongShiTime;
        }

        public String getChaoYueRenShu() {
            return ChaoYueRenShu;
        }

        public void setChaoYueRenShu(String chaoYueRenShu) {
            ChaoYueRenShu = chaoYueRenShu;
        }

        public String getPingJunFen() {
            return PingJunFen;
        }

        public void setPingJunFen(String pingJunFen) {
            PingJunFen = pingJunFen;
        }

        public String getZuiGaoFen() {
            return ZuiGaoFen;
        }

        public void setZuiGaoFen(String zuiGaoFen) {
            ZuiGaoFen = zuiGaoFen;
        }

        public int getIsShowFenShuDaAn() {
            return IsShowFenShuDaAn;
        }

        public void setIsShowFenShuDaAn(int isShowFenShuDaAn) {
            IsShowFenShuDaAn = isShowFenShuDaAn;
        }

        /**
         * The boolean getter adds the "is" prefix to a field already named IsTrue, giving
         * isIsTrue; callers must use that doubled name.
         */
        public boolean isIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(boolean isTrue) {
            IsTrue = isTrue;
        }

        public List<PeiZhiListBean> getPeiZhiList() {
            return PeiZhiList;
        }

        public void setPeiZhiList(List<PeiZhiListBean> PeiZhiList) {
            this.PeiZhiList = PeiZhiList;
        }

        /**
         * Both counts are ints that default to 0. A caller dividing ZhengQueTiShu by ZongTiShu
         * meets a zero divisor when ZongTiShu was never set, and nothing here checks that the
         * correct count stays at or below the total.
         */
        public static class PeiZhiListBean {
            private String TiXingName;
            private int ZhengQueTiShu;
            private int ZongTiShu;

            public String getTiXingName() {
                return TiXingName;
            }

            public void setTiXingName(String TiXingName) {
                this.TiXingName = TiXingName;
            }

            public int getZongTiShu() {
                return ZongTiShu;
            }

            public void setZongTiShu(int ZongTiShu) {
                this.ZongTiShu = ZongTiShu;
            }

            public int getZhengQueTiShu() {
                return ZhengQueTiShu;
            }

            public void setZhengQueTiShu(int ZhengQueTiShu) {
                this.ZhengQueTiShu = ZhengQueTiShu;
            }


        }
    }
}
