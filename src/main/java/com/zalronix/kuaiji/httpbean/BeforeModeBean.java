/*
 * Holds the reply listing mock contests the user took part in. getData narrows the envelope's
 * payload to a list of ZYDryCompeBeanExanListBean, each holding its YiCanYu list of DataBean rows.
 * Every level implements Serializable, so the whole tree down to a single row can be serialized,
 * for example into an Intent extra. No class here has setters, so values come only from whatever
 * fills the fields directly.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Mock contests the user has taken part in. IsGuoQi "0" means expired; IsBuKao 0 means no resit.
 */
public class BeforeModeBean extends ZYBaseHttpBean implements Serializable {

    private List<ZYDryCompeBeanExanListBean> Data;

    /**
     * Covariant override of ZYBaseHttpBean.getData, which returns null there; callers get the
     * typed list without a cast.
     */
    @Override
    public List<ZYDryCompeBeanExanListBean> getData() {
        return Data;
    }

    public static class ZYDryCompeBeanExanListBean implements Serializable {

        private List<DataBean> YiCanYu;

        public List<DataBean> getYiCanYu() {
            return YiCanYu;
        }

        public static class DataBean implements Serializable {

            private String PaperId;
            private String PaperName;
            private String PaperDec;
            private String DirectoryId;
            private String DirectoryName;
            /**
             * IsGuoQi is a String compared against "0" for expired, while IsBuKao is an int where
             * 0 means no resit, so the two flags need different checks.
             */
            private String IsGuoQi;
            private String IsTrue;
            private String Isrem;
            private String IsBaoCun;
            private int IsBuKao;
            private String KaoShiTiShu;
            private String KaoShiTime;
            private String KaoShiYongShi;
            private String ManFen;
            private String HeGeFen;
            private String DeFen;
            /**
             * ZhengQueLv and QunZhanPingJunFen are ints, while the scores ManFen, HeGeFen and
             * DeFen are Strings, so any score arithmetic must parse them first.
             */
            private int ZhengQueLv;
            private int QunZhanPingJunFen;
            private int RId;
            private String StratTime;
            private String ZuoTiMoShi;
            private String YiZuoTiMuShu;

            public String getPaperId() {
                return PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public String getDirectoryName() {
                return DirectoryName;
            }

            public String getIsGuoQi() {
                return IsGuoQi;
            }

            public String getIsTrue() {
                return IsTrue;
            }

            public String getIsrem() {
                return Isrem;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public int getIsBuKao() {
                return IsBuKao;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public String getKaoShiYongShi() {
                return KaoShiYongShi;
            }

            public String getManFen() {
                return ManFen;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public String getDeFen() {
                return DeFen;
            }

            public int getZhengQueLv() {
                return ZhengQueLv;
            }

            public int getQunZhanPingJunFen() {
                return QunZhanPingJunFen;
            }

            public int getRId() {
                return RId;
            }

            /**
             * The getter keeps the field's spelling, getStratTime.
             */
            public String getStratTime() {
                return StratTime;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }
        }
    }
}
