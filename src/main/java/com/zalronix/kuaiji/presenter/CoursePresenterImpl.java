/*
 * Serves free-class screens: it loads the free-class list for a subject and submits a chosen video
 * for that subject, both through ClassScheduleApi. Each request shows progress first. The callback
 * then sorts the reply by its result and error-code strings. Result "false" with "100" calls
 * exitLogin, other "false" replies show their message, and the rest go to the view. Transport
 * failures differ: a failed list load uses showInfo, a failed submit uses showError.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ClassScheduleApi;
import com.zalronix.kuaiji.contract.FreeClassContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class CoursePresenterImpl implements FreeClassContract.Presenter {

    private FreeClassContract.View2 view;
    private FreeClassContract.Model model;

    public CoursePresenterImpl(FreeClassContract.View2 view) {
        this.view = view;
        this.model = new ClassScheduleApi();
    }

    @Override
    public void requestFreeClass(String subjectId) {
        view.showProgress();
        model.loadFreeClass(subjectId, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleClassList((ZYFreeClassBean) t);
            }

            // Here hideProgress runs after the view has been updated, the reverse of the submit
            // handler below, but it still runs on every branch.
            public void handleClassList(ZYFreeClassBean t) {
                if (t != null) {
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.exitLogin(t.getErrMsg());
                        } else {
                            view.showInfo(t.getErrMsg());
                        }
                    } else {
                        view.showFreeClass(t);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
                view.hideProgress();
            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });

    }

    @Override
    public void requestSubmitFreeClass(String subjectId, int videoId) {
        view.showProgress();
        model.submitFreeClass(subjectId, videoId, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleSubmitResult((EmptyBean) t);
            }

            public void handleSubmitResult(EmptyBean t) {
                // hideProgress is repeated in both branches, so progress is cleared whether or not
                // the reply is null.
                if (t != null) {
                    view.hideProgress();
                    // For example, result "false" with errCode "200" shows the server message
                    // through showInfo. A reply whose result is anything but "false" passes the
                    // EmptyBean to showSubmitResult.
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.exitLogin(t.getErrMsg());
                        } else {
                            view.showInfo(t.getErrMsg());
                        }
                    } else {
                        view.showSubmitResult(t);
                    }
                } else {
                    view.hideProgress();
                    view.showInfo("暂无数据");
                }

            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showError(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
