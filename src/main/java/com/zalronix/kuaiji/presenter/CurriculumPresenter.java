/*
 * Loads a ZYCurriculumBean for a token, course id and paper type, and routes the reply to the view
 * or an EmptyStatus placeholder. The model is always a CurriculumRequest built in the constructor.
 * Each request shows progress first, and the anonymous callback either shows the whole bean or
 * falls back to logout or info messages.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.api2.CurriculumRequest;
import com.zalronix.kuaiji.contract.CurriculumContract;
import com.zalronix.kuaiji.httpbean.ZYCurriculumBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class CurriculumPresenter implements CurriculumContract.Presenter {
    private CurriculumContract.View2 view;
    private CurriculumContract.Model model;
    private EmptyStatus toast;

    public CurriculumPresenter(CurriculumContract.View2 view, EmptyStatus toast) {
        this.view = view;
        model = new CurriculumRequest();
        this.toast = toast;
    }

    @Override
    public void requestCurriculum(String token, String courseId, String paperTypeId) {
        view.showProgress();
        model.loadCurriculum(token, courseId, paperTypeId, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                ZYCurriculumBean bean = (ZYCurriculumBean) object;
                handleCurriculum(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                // The transport-failure path only hides progress and shows the message; unlike the
                // reply paths, it does not set the empty placeholder.
                view.hideProgress();
                view.showInfo(errorMsg);
            }

            @Override
            public Object getTag() {
                return view;
            }

            // Progress is hidden only after the branch, so showCurriculum, exitLogin or showInfo
            // run while the indicator is still up.
            void handleCurriculum(ZYCurriculumBean bean) {
                if (bean != null) {
                    // Result "false" sets the placeholder, then errCode "100" calls exitLogin and
                    // any other code calls showInfo. Any other result, including null, hands the
                    // whole bean to showCurriculum.
                    if ("false".equals(bean.getResult())) {
                        toast.showEmpty("暂无数据");
                        if ("100".equals(bean.getErrCode())) {
                            view.exitLogin(bean.getErrMsg());
                        } else {
                            view.showInfo(bean.getErrMsg());
                        }
                    } else {
                        view.showCurriculum(bean);
                    }
                } else {
                    toast.showEmpty("暂无数据");
                    view.showInfo("暂无数据");
                }
                view.hideProgress();
            }
        });
    }
}
