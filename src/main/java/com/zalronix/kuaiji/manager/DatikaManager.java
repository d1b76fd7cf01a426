/*
 * Process-wide singleton: saveQuestionList replaces the held question list with a paper's Data,
 * and getDatikaList and getUnansweredCount then read that same list. getDatikaList groups by
 * SbjTypeName in first-seen order and, for wrong-only views, filters with isWrong.
 */
package com.zalronix.kuaiji.manager;

import android.text.TextUtils;

import com.zalronix.kuaiji.httpbean.DatikaBean;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the questions of the paper being answered, for the answer sheet (datika).
 */
public class DatikaManager {

    private static final DatikaManager INSTANCE = new DatikaManager();

    private List<QuestionsBean> questions = new ArrayList<>();

    private DatikaManager() {
    }

    public static DatikaManager getInstance() {
        return INSTANCE;
    }

    public void saveQuestionList(ZYPaperQuestionListBean bean) {
        List<QuestionsBean> list = bean == null ? null : bean.getData();
        // A null bean or null Data becomes a fresh empty list, so the other methods never meet a
        // null list; a non-null list is held by reference, so later changes to it show here.
        questions = list == null ? new ArrayList<QuestionsBean>() : list;
    }

    /**
     * The questions grouped by question type, in paper order; with onlyError only those answered
     * wrongly (choice types, below 5, whose answer differs).
     */
    public List<DatikaBean> getDatikaList(boolean onlyError) {
        // LinkedHashMap keeps groups in first-seen order: types A, B, A give group A with two
        // questions, then B with one; a null type name forms its own group.
        Map<String, List<QuestionsBean>> groups = new LinkedHashMap<>();
        for (QuestionsBean question : questions) {
            if (onlyError && !isWrong(question)) {
                continue;
            }
            String name = question.getSbjTypeName();
            List<QuestionsBean> group = groups.get(name);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(name, group);
            }
            group.add(question);
        }
        List<DatikaBean> list = new ArrayList<>();
        for (Map.Entry<String, List<QuestionsBean>> entry : groups.entrySet()) {
            DatikaBean bean = new DatikaBean();
            bean.setName(entry.getKey());
            bean.setQuestionList(entry.getValue());
            list.add(bean);
        }
        return list;
    }

    /**
     * Counts questions whose last answer is null or empty, across the whole list and every type.
     */
    public int getUnansweredCount() {
        int count = 0;
        for (QuestionsBean question : questions) {
            if (TextUtils.isEmpty(question.getLastAnswer())) {
                count++;
            }
        }
        return count;
    }

    private boolean isWrong(QuestionsBean question) {
        String lastAnswer = question.getLastAnswer();
        // Unanswered questions and types 5 and up are never wrong; for example, type 1 answered
        // "B" against answer "A" is wrong.
        return !TextUtils.isEmpty(lastAnswer) && question.getSbjType() < 5 && !lastAnswer.equals(question.getAnswer());
    }
}
