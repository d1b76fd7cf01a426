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

        /**
         * A paper row, the same fields as the past-paper list rows (Time: "yyyy/MM/dd HH:mm:ss").
         */
        public static class PaperListBean extends LiNianAndMoNiSubjectBean.DataBean {
        }
    }
}
