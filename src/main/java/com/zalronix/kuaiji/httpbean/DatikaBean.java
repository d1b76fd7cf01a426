package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * One group of the answer sheet: a question type and its questions.
 */
public class DatikaBean {

    private String Name;
    private List<QuestionsBean> QuestionList;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<QuestionsBean> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionsBean> QuestionList) {
        this.QuestionList = QuestionList;
    }
}
