/*
 * Loads consultation data and routes the reply to the view or to an EmptyStatus placeholder. A
 * request shows progress, calls the model with an anonymous callback, and that callback hides
 * progress on every path. It then picks one of three outcomes: data display, logout or an info
 * message. The EmptyStatus passed in is set to the same fixed text on every non-data path.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.api2.ConsultationFavoriteRequest;
import com.zalronix.kuaiji.contract.ConsultationContract;
import com.zalronix.kuaiji.httpbean.ZYConsultation;
import com.zalronix.kuaiji.network.ResultCallback;

public class ConsultationPresenter2 implements ConsultationContract.Presenter {
    private final EmptyStatus toast;
    ConsultationContract.View2 view;
    ConsultationContract.Model model;

    public ConsultationPresenter2(ConsultationContract.View2 view, EmptyStatus toast) {
        this.view = view;
        this.toast = toast;
        // The model is always a ConsultationFavoriteRequest created here, so it cannot be supplied
        // through the constructor.
        model = new ConsultationFavoriteRequest();
    }

    @Override
    public void requestConsultation() {
        view.showProgress();
        model.loadConsultation(new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                // The raw ResultCallback delivers an Object, so a reply of any other type would
                // throw ClassCastException here.
                ZYConsultation bean = (ZYConsultation) object;
                handleConsultation(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A transport failure also sets the empty placeholder, so the screen never stays
                // blank without feedback.
                toast.showEmpty("暂无数据");
                view.hideProgress();
                view.showInfo(errorMsg);
            }

            @Override
            public Object getTag() {
                return view;
            }

            void handleConsultation(ZYConsultation bean) {
                // Progress is hidden before branching, so every reply path ends the indicator.
                view.hideProgress();
                if (bean != null) {
                    // A result of "false" sets the empty placeholder, then errCode "100" goes to
                    // exitLogin and any other code to showInfo. For example, result "false" with
                    // errCode "100" calls exitLogin(errMsg). Any other result, including null,
                    // passes getData to showConsultation.
                    if ("false".equals(bean.getResult())) {
                        toast.showEmpty("暂无数据");
                        if ("100".equals(bean.getErrCode())) {
                            view.exitLogin(bean.getErrMsg());
                        } else {
                            view.showInfo(bean.getErrMsg());
                        }
                    } else {
                        view.showConsultation(bean.getData());
                    }
                } else {
                    toast.showEmpty("暂无数据");
                    view.showInfo("暂无数据");
                }
            }
        });
    }
}
