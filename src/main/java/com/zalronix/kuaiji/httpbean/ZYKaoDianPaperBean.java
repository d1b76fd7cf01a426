/*
 * Reply after a paper is built from key points: Data is a single DataBean rather than a list,
 * holding the new paper's id and its details as Strings.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * A paper built from key points.
 */
public class ZYKaoDianPaperBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * PaperId is a String here, while ZYHistoricalTest and ZYPaperQuestionListBean hold
         * PaperId as an int, so passing it between them needs Integer.parseInt.
         */
        private String PaperId;
        private String LanMuName;
        private String KaoShiTime;
        private String ZongTiShu;
        private String ManFen;
        private String HeGeFen;
        private String PaperDec;

        public String getPaperId() {
            return PaperId;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public String getManFen() {
            return ManFen;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public String getPaperDec() {
            return PaperDec;
        }
    }
}
