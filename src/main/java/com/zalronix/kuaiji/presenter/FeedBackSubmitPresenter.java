/*
 * Sends two strings fixed at construction through requestFeedbackWithContact on an
 * UpdateMobileRequest model and reports the reply to the view. submitFeedbackWithContact shows
 * progress, and both the success and failure callbacks hide it first.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.UpdateMobileRequest;
import com.zalronix.kuaiji.contract.FeedbackSubmitContract;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.network.ResultCallback;

public class FeedBackSubmitPresenter implements FeedbackSubmitContract.Presenter {

    FeedbackSubmitContract.View2 view;

    FeedbackSubmitContract.Model model;

    private String arg1;

    private String arg2;

    /**
     * arg1 and arg2 are passed by position, arg1 first, so repeated submissions send the same
     * pair.
     */
    public FeedBackSubmitPresenter(FeedbackSubmitContract.View2 view, String arg1, String arg2) {
        this.view = view;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.model = new UpdateMobileRequest();
    }

    @Override
    public void submitFeedbackWithContact() {
        view.showProgress();
        model.requestFeedbackWithContact(arg1, arg2, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleResult((ZYAddFeedBack) o);
            }

            public void handleResult(ZYAddFeedBack feedBack) {
                view.hideProgress();
                if (feedBack != null) {
                    // A "false" result with code "100" calls exitLogin, and other failure codes
                    // show the server message. Other result values reach showFeedbackSubmitResult,
                    // and a null reply shows the fixed no-data text.
                    if ("false".equals(feedBack.getResult())) {
                        if ("100".equals(feedBack.getErrCode())) {
                            view.exitLogin(feedBack.getErrMsg());
                        } else {
                            view.showInfo(feedBack.getErrMsg());
                        }
                    } else {
                        view.showFeedbackSubmitResult(feedBack);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
