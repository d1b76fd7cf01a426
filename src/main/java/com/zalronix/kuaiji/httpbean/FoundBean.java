package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * One page of recommended articles. HaveNextPage 0 means the last page.
 */
public class FoundBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int HaveNextPage;
        private List<DateBean> Date;

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public List<DateBean> getDate() {
            return Date;
        }

        public static class DateBean {

            private int TableId;
            private String BiaoTi;
            private String FengMianTu;
            private String CreateTime;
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
}
