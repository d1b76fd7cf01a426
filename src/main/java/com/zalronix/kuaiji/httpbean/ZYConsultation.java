/*
 * Lists saved articles as DataBean rows reached through getData. FoundBean.DataBean.DateBean
 * extends this DataBean, so recommended-article pages share these fields and getters, and a change
 * here changes both.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Saved articles.
 */
public class ZYConsultation extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int TableId;
        private String BiaoTi;
        private String FengMianTu;
        private String CreateTime;
        /**
         * ViewCount is an int, while CreateTime is a String left as sent.
         */
        private int ViewCount;
        private String XiangQingLianJie;
        private String ZhuanZaiLianJie;

        public int getTableId() {
            return TableId;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public String getZhuanZaiLianJie() {
            return ZhuanZaiLianJie;
        }
    }
}
