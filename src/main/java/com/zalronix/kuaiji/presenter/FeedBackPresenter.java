/*
 * Submits one feedback text, fixed at construction, through a FeedbackRequest model and reports
 * the reply to the view. submitFeedback shows progress, and both callback paths hide it before any
 * other view call.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.FeedbackRequest;
import com.zalronix.kuaiji.contract.FeedbackContract;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.network.ResultCallback;

public class FeedBackPresenter implements FeedbackContract.Presenter {

    FeedbackContract.View2 view;

    FeedbackContract.Model model;

    private String content;

    /**
     * content is stored once, so each submitFeedback call on this presenter sends the same text.
     */
    public FeedBackPresenter(FeedbackContract.View2 view, String content) {
        this.view = view;
        this.content = content;
        this.model = new FeedbackRequest();
    }

    @Override
    public void submitFeedback() {
        view.showProgress();
        model.requestFeedback(content, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleResult((ZYAddFeedBack) o);
            }

            public void handleResult(ZYAddFeedBack feedBack) {
                view.hideProgress();
                if (feedBack != null) {
                    // A result of exactly "false" is a failure: code "100" goes to exitLogin and
                    // any other code shows the server message. Any other result value, including
                    // null, reaches showFeedbackResult, and a null reply shows the fixed no-data
                    // text.
                    if ("false".equals(feedBack.getResult())) {
                        if ("100".equals(feedBack.getErrCode())) {
                            view.exitLogin(feedBack.getErrMsg());
                        } else {
                            view.showInfo(feedBack.getErrMsg());
                        }
                    } else {
                        view.showFeedbackResult(feedBack);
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
