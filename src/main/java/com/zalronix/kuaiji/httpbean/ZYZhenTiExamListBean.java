package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Past papers of a subject. Isrem "true" marks a recommended paper.
 */
public class ZYZhenTiExamListBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private List<PaperListBean> PaperList;

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public static class PaperListBean {

            private String Time;
            private String Isrem;

            public String getTime() {
                return Time;
            }

            public String getIsrem() {
                return Isrem;
            }
        }
    }
}
