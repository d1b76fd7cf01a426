/*
 * Forwards two exam requests from a BaseView to an ExamAnswerRequest: an answer upload and a call
 * keyed by paper and exam ids. Each public method first shows the view's progress indicator. It
 * then hands the model a ResponseCallback built on that same view, so the response reaches the
 * view without the presenter touching it. When the view is null, neither method starts a request.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ExamAnswerRequest;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

import org.json.JSONArray;

/**
 * Answer upload presenter
 */
public class AnswerUploadPresenter extends BasePresenter {

    /**
     * Created once per presenter in the constructor and reused for every request this presenter
     * makes.
     */
    private ExamAnswerRequest model;

    public AnswerUploadPresenter(BaseView view) {
        this.view = view;
        model = new ExamAnswerRequest();
    }

    /**
     * All eight arguments go to uploadExamAnswers unchanged and in the same order, and the typed
     * callback expects a ZYUploadExamAnswersBean.
     */
    public void uploadAnswers(int examId, long timeStop, long timePause, JSONArray answers,
            int flag, int type, int paperId, int time) {
        if (view != null) {
            view.showProgress();
            model.uploadExamAnswers(examId, timeStop, timePause, answers, flag, type, paperId, time,
                new ResponseCallback<ZYUploadExamAnswersBean>(view));
        }
    }

    /**
     * Sends paperId and examId, in that order, through the model's reportSubjectError; the
     * callback is typed to EmptyBean.
     */
    public void submitPaper(int paperId, int examId) {
        if (view != null) {
            view.showProgress();
            model.reportSubjectError(paperId, examId, new ResponseCallback<EmptyBean>(view));
        }
    }
}
