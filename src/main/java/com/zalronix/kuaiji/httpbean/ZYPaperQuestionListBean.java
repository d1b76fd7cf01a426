/*
 * Paper reply that keeps PaperId, IsBaoCun, ShengYuShiJian and TimeLimit on the envelope and the
 * QuestionsBean list in Data; DatikaManager.saveQuestionList takes that list through getData.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * The questions of a paper with the saved progress. IsBaoCun "1" means an attempt was saved.
 */
public class ZYPaperQuestionListBean extends ZYBaseHttpBean {

    private int PaperId;
    private String IsBaoCun;
    private String ShengYuShiJian;
    private float TimeLimit;
    private List<QuestionsBean> Data;

    public int getPaperId() {
        return PaperId;
    }

    public String getIsBaoCun() {
        return IsBaoCun;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    /**
     * TimeLimit is the only field here with a setter, so code can replace the parsed value after
     * the reply arrives.
     */
    public void setTimeLimit(float TimeLimit) {
        this.TimeLimit = TimeLimit;
    }

    @Override
    public List<QuestionsBean> getData() {
        return Data;
    }
}
