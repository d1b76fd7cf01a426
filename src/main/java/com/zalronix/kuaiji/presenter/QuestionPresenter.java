/*
 * Loads a question list for an exam and subject through a QuestionListRequest, with a view-bound
 * ResponseCallback delivering it; nothing happens while the view is null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.QuestionListRequest;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

/**
 * Question list presenter
 */
public class QuestionPresenter extends BasePresenter {

    private QuestionListRequest model;

    public QuestionPresenter(BaseView view) {
        this.view = view;
        model = new QuestionListRequest();
    }

    /**
     * Shows progress first, then forwards both ids unchanged; the callback's type is inferred from
     * loadSubjectList.
     */
    public void loadQuestions(int examId, int subjectId) {
        if (view != null) {
            view.showProgress();
            model.loadSubjectList(examId, subjectId, new ResponseCallback<>(view));
        }
    }
}
