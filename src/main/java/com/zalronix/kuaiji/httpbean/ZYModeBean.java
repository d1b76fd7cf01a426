/*
 * Holds a response, extending ZYBaseHttpBean, whose ResultData wraps two lists of records.
 * ResultDataBean only stores the two list references. PaperListBean carries one record of mixed
 * String and int fields, and PaperBaoGaoListBean carries a smaller record whose four fields repeat
 * names and types used in PaperListBean. Every field is private, with a plain getter and setter
 * that store or return values unchanged. Unset ints read as 0 and unset references read as null,
 * except PaperListBean's type, which starts as an empty string.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYModeBean extends ZYBaseHttpBean {


    /**
     * ResultData is null until set, so callers reaching the lists through getResultData must check
     * it first.
     */
    private ResultDataBean ResultData;


    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }



    /**
     * Not Serializable, unlike PaperListBean: writing a ResultDataBean with ObjectOutputStream
     * throws NotSerializableException, while individual PaperListBean entries, whose fields are
     * all String or int, can be written on their own.
     */
    public static class ResultDataBean {
        /**
         * Both lists are held by reference; the getters return the same instances passed to the
         * setters, so changes made through a returned list show up here.
         */
        private List<PaperListBean> PaperList;
        private List<PaperBaoGaoListBean> PaperBaoGaoList;

        /**
         * Returns null when no list was set rather than an empty list, so a loop over it needs a
         * null check.
         */
        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public void setPaperList(List<PaperListBean> PaperList) {
            this.PaperList = PaperList;
        }

        public List<PaperBaoGaoListBean> getPaperBaoGaoList() {
            return PaperBaoGaoList;
        }

        public void setPaperBaoGaoList(List<PaperBaoGaoListBean> PaperBaoGaoList) {
            this.PaperBaoGaoList = PaperBaoGaoList;
        }

        public static class PaperListBean implements Serializable {

            /**
             * The fields mix String and int with no conversion between them; a String holding
             * digits must be parsed before arithmetic with the int fields, and Integer.parseInt
             * throws NumberFormatException on null or on text that is not a whole number.
             */
            private String PaperName;
            private String PaperId;
            private String Time;
            private String LeiXingName;
            private String HeGeFen;
            private String Isrem;
            private String IsBaoCun;
            private String ZuoTiMoShi;
            private String YiZuoTiMuShu;
            private String PaperStar;
            private String PaperCiShu;
            private String IsTrue;
            /**
             * Int fields such as SubjectId default to 0 when never set, so an unset value cannot
             * be told apart from a stored zero.
             */
            private int SubjectId;
            private String KaoShiTime;
            /**
             * StratTime is the field's exact spelling and its accessors follow it as getStratTime
             * and setStratTime, so any lookup by name must use that spelling.
             */
            private String StratTime;
            private String EndTime;
            private String TimeLimit;
            private String ManFen;
            private String PaperYiZuo;
            private String DirectoryName;
            private String DirectoryId;
            private String YiZuoRenShu;
            private int GongYouTiShuCont;
            private String UpdateDate;
            private int IsBaoMing;
            /**
             * RId, PaperId, StratTime and EndTime also appear in PaperBaoGaoListBean with the same
             * types, though nothing here links an entry in one list to an entry in the other.
             */
            private int RId;
            private int QunZhanPingJunFen;
            private String KaoShiTiShu;
            private int IsBuKao;
            private int ZhengQueLv;
            private int KaoShiYongShi;
            private int KaoShiShiJianXianZhi;
            private int Years;
            private int EnlistNumber;
            /**
             * type is the only field with an initializer, so a freshly constructed instance
             * returns an empty string from getType; setType(null) still replaces it with null.
             */
            private String type = "";

            public int getKaoShiShiJianXianZhi() {
                return KaoShiShiJianXianZhi;
            }

            public void setKaoShiShiJianXianZhi(int kaoShiShiJianXianZhi) {
                // The parameter name differs from the field only in the case of its first letter,
                // so the unqualified assignment still targets the field.
                KaoShiShiJianXianZhi = kaoShiShiJianXianZhi;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int subjectId) {
                SubjectId = subjectId;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public void setUpdateDate(String updateDate) {
                UpdateDate = updateDate;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getIsTrue() {
                return IsTrue;
            }

            public void setIsTrue(String IsTrue) {
                this.IsTrue = IsTrue;
            }

            public String getLeiXingName() {
                return LeiXingName;
            }

            public void setLeiXingName(String LeiXingName) {
                this.LeiXingName = LeiXingName;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public void setKaoShiTiShu(String KaoShiTiShu) {
                this.KaoShiTiShu = KaoShiTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public void setKaoShiTime(String KaoShiTime) {
                this.KaoShiTime = KaoShiTime;
            }

            public String getManFen() {
                return ManFen;
            }

            public void setManFen(String ManFen) {
                this.ManFen = ManFen;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public void setHeGeFen(String HeGeFen) {
                this.HeGeFen = HeGeFen;
            }

            public String getIsrem() {
                return Isrem;
            }

            public void setIsrem(String Isrem) {
                this.Isrem = Isrem;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public void setIsBaoCun(String IsBaoCun) {
                this.IsBaoCun = IsBaoCun;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public void setZuoTiMoShi(String ZuoTiMoShi) {
                this.ZuoTiMoShi = ZuoTiMoShi;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }

            public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
                this.YiZuoTiMuShu = YiZuoTiMuShu;
            }

            public String getPaperStar() {
                return PaperStar;
            }

            public void setPaperStar(String PaperStar) {
                this.PaperStar = PaperStar;
            }

            public String getPaperCiShu() {
                return PaperCiShu;
            }

            public void setPaperCiShu(String PaperCiShu) {
                this.PaperCiShu = PaperCiShu;
            }

            public String getStratTime() {
                return StratTime;
            }

            public void setStratTime(String StratTime) {
                this.StratTime = StratTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getTimeLimit() {
                return TimeLimit;
            }

            public void setTimeLimit(String TimeLimit) {
                this.TimeLimit = TimeLimit;
            }

            public String getPaperYiZuo() {
                return PaperYiZuo;
            }

            public void setPaperYiZuo(String PaperYiZuo) {
                this.PaperYiZuo = PaperYiZuo;
            }

            public String getDirectoryName() {
                return DirectoryName;
            }

            public void setDirectoryName(String DirectoryName) {
                this.DirectoryName = DirectoryName;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public void setDirectoryId(String DirectoryId) {
                this.DirectoryId = DirectoryId;
            }

            public String getYiZuoRenShu() {
                return YiZuoRenShu;
            }

            public void setYiZuoRenShu(String YiZuoRenShu) {
                this.YiZuoRenShu = YiZuoRenShu;
            }

            public int getGongYouTiShuCont() {
                return GongYouTiShuCont;
            }

            public void setGongYouTiShuCont(int GongYouTiShuCont) {
                this.GongYouTiShuCont = GongYouTiShuCont;
            }

            public int getIsBaoMing() {
                return IsBaoMing;
            }

            public void setIsBaoMing(int IsBaoMing) {
                this.IsBaoMing = IsBaoMing;
            }

            public int getRId() {
                return RId;
            }

            public void setRId(int RId) {
                this.RId = RId;
            }

            public int getIsBuKao() {
                return IsBuKao;
            }

            public void setIsBuKao(int IsBuKao) {
                this.IsBuKao = IsBuKao;
            }

            public int getZhengQueLv() {
                return ZhengQueLv;
            }

            public void setZhengQueLv(int ZhengQueLv) {
                this.ZhengQueLv = ZhengQueLv;
            }

            public int getKaoShiYongShi() {
                return KaoShiYongShi;
            }

            public void setKaoShiYongShi(int KaoShiYongShi) {
                this.KaoShiYongShi = KaoShiYongShi;
            }

            public int getQunZhanPingJunFen() {
                return QunZhanPingJunFen;
            }

            public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
                this.QunZhanPingJunFen = QunZhanPingJunFen;
            }

            public int getYears() {
                return Years;
            }

            public void setYears(int Years) {
                this.Years = Years;
            }

            public int getEnlistNumber() {
                return EnlistNumber;
            }

            public void setEnlistNumber(int EnlistNumber) {
                this.EnlistNumber = EnlistNumber;
            }
        }

        /**
         * Smaller record held in PaperBaoGaoList; it is not Serializable, so, unlike
         * PaperListBean, it cannot be written with Java serialization.
         */
        public static class PaperBaoGaoListBean {

            private int RId;
            private String PaperId;
            private String StratTime;
            private String EndTime;

            public int getRId() {
                return RId;
            }

            public void setRId(int RId) {
                this.RId = RId;
            }

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getStratTime() {
                return StratTime;
            }

            public void setStratTime(String StratTime) {
                this.StratTime = StratTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }
    }
}
