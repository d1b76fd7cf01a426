/*
 * Loads paper question lists, filtered question lists and a planner image through a PaperRequest
 * model. The view field comes from BasePresenter, and every load first checks that it is non-null.
 * Each reply goes to a ResponseCallback built on that view, not to code in this class. Only the
 * two question loads turn on progress first.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.api2.PaperRequest;
import com.zalronix.kuaiji.httpbean.PlannerBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResponseCallback;

public class PaperQuestionPresenter extends BasePresenter {

    private PaperRequest model;

    public PaperQuestionPresenter(BaseView view, Context context) {
        this.view = view;
        model = new PaperRequest();
    }

    /**
     * The five ints pass to the model in the order received: type, subject, course, page, then
     * question count.
     */
    public void loadPaperQuestions(int TypeID, int SubjectID, int CourseID, int Page, int questionCount) {
        if (view != null) {
            view.showProgress();
            // The reply is typed as ZYPaperQuestionListBean and handled by the ResponseCallback
            // wrapped around the view.
            model.loadPaperQuestions(TypeID, SubjectID, CourseID, Page, questionCount, new ResponseCallback<ZYPaperQuestionListBean>(view));
        }
    }

    /**
     * All nine filter values pass to loadPaperQuestionsByFilter unchanged and in the same order.
     * The reply is the same ZYPaperQuestionListBean type as the unfiltered load.
     */
    public void loadFilteredPaperQuestions(int typeId, int subjectId, int courseId, int chapterId, int pageId, int pageSize, int selectedState, String questionScene, String isToday) {
        if (view != null) {
            view.showProgress();
            model.loadPaperQuestionsByFilter(typeId, subjectId, courseId, chapterId, pageId, pageSize, selectedState, questionScene, isToday, new ResponseCallback<ZYPaperQuestionListBean>(view));
        }
    }

    public void loadPlanner(){
        if(view != null){
            // No progress is shown for the planner load, unlike the two question loads; the reply
            // is typed as PlannerBean.
            model.loadWeixinImage(new ResponseCallback<PlannerBean>(view));
        }
    }
}
