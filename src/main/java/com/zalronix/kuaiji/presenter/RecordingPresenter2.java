/*
 * Loads a user's recordings, the recordings for one course, and free classes, and reports each to
 * the view. The two recording loads share one reply handler body. It runs only while a view is set
 * and hides progress. On a failed result it first shows a fixed no-data message and then branches
 * on the error code, with "1004" still passing the bean to showRecordings. Free classes follow the
 * common pattern instead, with progress shown only on request.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.RecordingRequest;
import com.zalronix.kuaiji.contract.RecordingContract2;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class RecordingPresenter2 implements RecordingContract2.Presenter {

    private RecordingContract2.View2 view;
    private RecordingContract2.Model model;

    /**
     * One RecordingRequest serves all three kinds of request.
     */
    public RecordingPresenter2(RecordingContract2.View2 view) {
        this.view = view;
        this.model = new RecordingRequest();
    }

    @Override
    public void loadRecordings(String token) {
        view.showProgress();
        model.requestRecordings(token, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleRecordings((ZYRecordingBean) o);
            }

            public void handleRecordings(ZYRecordingBean res) {
                // When the view is null, nothing below runs, the progress call included.
                if (view != null) {
                    view.hideProgress();
                    if (res != null) {
                        if ("false".equals(res.getResult())) {
                            // This message is shown for every failed result, so each branch below
                            // adds to it. For example, a result of "false" with code "1004" shows
                            // the no-data message and then still passes the bean to
                            // showRecordings.
                            view.showInfo("暂无数据");
                            if ("100".equals(res.getErrCode())) {
                                view.exitLogin(res.getErrMsg());
                            } else if ("1004".equals(res.getErrCode())) {
                                view.showRecordings(res);
                            } else {
                                view.showInfo(res.getErrMsg());
                            }
                        } else {
                            view.showRecordings(res);
                        }
                    } else {
                        view.showInfo("暂无数据");
                    }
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

    @Override
    public void loadFreeClasses(String qsId, String params, String cs, boolean isShowLoading) {
        // Progress is shown only when isShowLoading is true, yet hideProgress below runs on
        // non-null replies and on failure. The view's hideProgress must therefore accept being
        // called when nothing is shown.
        if (isShowLoading) {
            view.showProgress();
        }
        model.requestFreeClasses(qsId, params, cs, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleFreeClasses((ZYFreeClassBean) o);
            }

            public void handleFreeClasses(ZYFreeClassBean res) {
                if (res != null) {
                    // Progress is hidden only inside the non-null branch; a null reply shows the
                    // no-data message without this call.
                    view.hideProgress();
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        view.showFreeClasses(res);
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

    @Override
    public void loadRecordingsByCourse(String liveId, String token) {
        view.showProgress();
        // This load takes a live id and a token. Its reply handling repeats loadRecordings line
        // for line, so a change to one belongs in both.
        model.requestRecordingsByCourse(liveId, token, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleRecordings((ZYRecordingBean) o);
            }

            public void handleRecordings(ZYRecordingBean res) {
                if (view != null) {
                    view.hideProgress();
                    if (res != null) {
                        if ("false".equals(res.getResult())) {
                            view.showInfo("暂无数据");
                            if ("100".equals(res.getErrCode())) {
                                view.exitLogin(res.getErrMsg());
                            } else if ("1004".equals(res.getErrCode())) {
                                view.showRecordings(res);
                            } else {
                                view.showInfo(res.getErrMsg());
                            }
                        } else {
                            view.showRecordings(res);
                        }
                    } else {
                        view.showInfo("暂无数据");
                    }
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
