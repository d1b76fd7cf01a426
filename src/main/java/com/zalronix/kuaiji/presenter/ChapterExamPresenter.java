/*
 * Loads chapter exam lists and a timing value for a BaseView through an ExamApi. Each method shows
 * progress and then passes a ResponseCallback bound to the view, which receives the result. Every
 * call is skipped while the view is null.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ExamApi;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYZhangJieExamListBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

/**
 * Chapter exam presenter
 */
public class ChapterExamPresenter extends BasePresenter {

    /**
     * Created in the constructor and shared by all three loaders.
     */
    private ExamApi model;

    public ChapterExamPresenter(BaseView view) {
        this.view = view;
        model = new ExamApi();
    }

    public void loadChapterExams(int examId, int subjectId) {
        if (view != null) {
            view.showProgress();
            model.getExamList(examId, subjectId, new ResponseCallback<ZYZhangJieExamListBean>(view));
        }
    }

    /**
     * Sends exactly the same request as loadChapterExams; the only difference is that the callback
     * is constructed with subjectId in addition to the view.
     */
    public void loadChapterExamsByTag(int examId, int subjectId) {
        if (view != null) {
            view.showProgress();
            model.getExamList(examId, subjectId,
                new ResponseCallback<ZYZhangJieExamListBean>(subjectId, view));
        }
    }

    /**
     * Calls getBackTime with the user id; the callback expects a DownTimeBean.
     */
    public void loadDownTime(int userId) {
        if (view != null) {
            view.showProgress();
            model.getBackTime(userId, new ResponseCallback<DownTimeBean>(view));
        }
    }
}
