package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * Chapters for chapter practice.
 */
public class QuestionsItemBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A category of chapter practice with its chapters, in the shape of the knowledge-point groups.
     */
    public static class DataBean extends com.zalronix.kuaiji.tiku.bean.KaoDianBean.DataBean {

    }
}
