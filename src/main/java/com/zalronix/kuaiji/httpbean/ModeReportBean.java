/*
 * Carries a report response. The envelope fields Result, errMsg and errCode wrap one
 * ModeReportItemBean, which describes a paper: its names, question count, ManFen, time strings and
 * a total stored in ZongShiChang. The ModeReportItemBean also holds a list of PaperDecBean
 * entries, and each pairs a TiXingName with a double FenShu. Every value is stored and returned as
 * given, without derivation or validation.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ModeReportBean {
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * A single object that is null until setResultData runs, so readers of any paper detail must
     * check it first.
     */
    private ModeReportItemBean ResultData;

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

    public ModeReportItemBean getResultData() {
        return ResultData;
    }

    public void setResultData(ModeReportItemBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ModeReportItemBean {
        /**
         * CurrentTime, StratTime and EndTime are all kept as strings, so working out elapsed or
         * remaining time means parsing them outside this class.
         */
        private String CurrentTime;
        private int KaoShiTiShu;
        private double ManFen;
        private String PaperName;
        private String PaperTypeName;
        private String StratTime;
        private String EndTime;
        /**
         * This field is reached only through getKaoShiTime and setKaoShiTime, since no accessor
         * carries its own name. Searching for KaoShiTime finds every reader and writer.
         */
        private int ZongShiChang;

        public String getPaperTypeName() {
            return PaperTypeName;
        }

        public void setPaperTypeName(String paperTypeName) {
            PaperTypeName = paperTypeName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        /**
         * Reads ZongShiChang: after setKaoShiTime(90), this returns 90; with no set call it
         * returns 0.
         */
        public int getKaoShiTime() {
            return ZongShiChang;
        }

        public void setKaoShiTime(int KaoShiTime) {
            this.ZongShiChang = KaoShiTime;
        }

        public String getStratTime() {
            return StratTime;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(String currentTime) {
            CurrentTime = currentTime;
        }

        public void setStratTime(String stratTime) {
            StratTime = stratTime;
        }

        /**
         * Declared among the methods but an ordinary field; the list is null until setPaperDec
         * runs, and the getter returns that same instance.
         */
        private List<PaperDecBean> PaperDec;

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public int getKaoShiTiShu() {
            return KaoShiTiShu;
        }

        public void setKaoShiTiShu(int KaoShiTiShu) {
            this.KaoShiTiShu = KaoShiTiShu;
        }

        public double getManFen() {
            return ManFen;
        }

        public void setManFen(double ManFen) {
            this.ManFen = ManFen;
        }

        public List<PaperDecBean> getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(List<PaperDecBean> PaperDec) {
            this.PaperDec = PaperDec;
        }

        /**
         * FenShu is a double, the same type as ManFen, so the two can be compared without parsing;
         * nothing here checks that the entries' scores add up to ManFen.
         */
        public static class PaperDecBean {
            private double FenShu;
            private String TiXingName;

            public String getTiXingName() {
                return TiXingName;
            }

            public void setTiXingName(String TiXingName) {
                this.TiXingName = TiXingName;
            }


            public double getFenShu() {
                return FenShu;
            }

            public void setFenShu(double FenShu) {
                this.FenShu = FenShu;
            }
        }
    }
}
