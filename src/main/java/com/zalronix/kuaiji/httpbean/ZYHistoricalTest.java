/*
 * Exam-record reply: getData returns one DataBean per record, a flat row with a getter for each
 * field and no setters, so its values come only from the reply.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The user's exam records.
 */
public class ZYHistoricalTest extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * PaperId is the only int here and reads 0 when unset; every other field is a String and
         * is null when unset.
         */
        private int PaperId;
        private String PaperName;
        private String PaperTypeName;
        private String RId;
        private String LastId;
        private String State;
        private String UserGroupId;
        /**
         * AllNum, Num, ReallyNum and YiZuoTiMuShu are Strings, so comparing them as text puts "10"
         * before "9"; parse them with Integer.parseInt before ordering or arithmetic, and guard
         * against null or non-numeric text.
         */
        private String AllNum;
        private String ExamTime;
        private String IsBaoCun;
        private String IsRec;
        private String KaoShiTime;
        private String Num;
        private String ReallyNum;
        private String ShengYuShiJian;
        private String ZuoTiMoShi;
        private String YiZuoTiMuShu;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getPaperTypeName() {
            return PaperTypeName;
        }

        public String getRId() {
            return RId;
        }

        public String getLastId() {
            return LastId;
        }

        public String getState() {
            return State;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }

        public String getAllNum() {
            return AllNum;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public String getIsRec() {
            return IsRec;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getNum() {
            return Num;
        }

        public String getReallyNum() {
            return ReallyNum;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }
    }
}
