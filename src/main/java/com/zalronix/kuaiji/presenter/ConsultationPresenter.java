/*
 * Loads the consultation history through ConsultationHistoryApi and routes the reply to the view.
 * The EmptyStatus toaster shows the fixed placeholder text on every path except a reply whose
 * result is something other than "false": a null body, a "false" result and a failed request all
 * show it. Progress is shown before the request and hidden first in both the success and the
 * failure callback.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.ConsultationHistoryApi;
import com.zalronix.kuaiji.contract.ConsultationHistoryContract;
import com.zalronix.kuaiji.httpbean.ZYConsultationHistroy;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.network.ResultCallback;

public class ConsultationPresenter implements ConsultationHistoryContract.Presenter {

    ConsultationHistoryContract.Model model;
    ConsultationHistoryContract.View2 view;

    private final EmptyStatus toaster;

    public ConsultationPresenter(ConsultationHistoryContract.View2 view, EmptyStatus toaster) {
        this.view = view;
        this.toaster = toaster;
        model = new ConsultationHistoryApi();
    }

    @Override
    public void requestConsultationHistory() {
        view.showProgress();
        model.loadConsultationHistory(new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                ZYConsultationHistroy histroy = (ZYConsultationHistroy) body;
                showHistory(histroy);
            }

            public void showHistory(ZYConsultationHistroy histroy) {
                view.hideProgress();
                if (histroy != null) {
                    // A "false" result first shows the placeholder and then splits by error code:
                    // "100" logs the user out, "1004" still passes getData() to the view, and any
                    // other code shows the server message. Example: result "false" with code
                    // "1004" shows both the placeholder and the history list.
                    if ("false".equals(histroy.getResult())) {
                        toaster.showEmpty("暂无数据");
                        if ("100".equals(histroy.getErrCode())) {
                            view.exitLogin(histroy.getErrMsg());
                        } else {
                            if ("1004".equals(histroy.getErrCode())) {
                                view.showConsultationHistory(histroy.getData());
                            } else {
                                view.showInfo(histroy.getErrMsg());
                            }
                        }
                    } else {
                        view.showConsultationHistory(histroy.getData());
                    }
                } else {
                    toaster.showEmpty("暂无数据");
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String error) {
                toaster.showEmpty("暂无数据");
                view.hideProgress();
                view.showInfo(error);
            }

            @Override
            public Object getTag() {
                // The view is handed back as the tag of the callback given to the model.
                return view;
            }
        });
    }
}
