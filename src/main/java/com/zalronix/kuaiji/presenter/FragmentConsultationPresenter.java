/*
 * Loads recommendation lists and their details for one course. Both requests share the courseId
 * and Context fixed at construction and use a ConsultationRequest model. Each request takes its
 * own EmptyStatus, shows loading, and hides it in its callback before choosing between data, a
 * message or an error. Every non-data path also sets the placeholder to the same fixed text.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.api2.ConsultationRequest;
import com.zalronix.kuaiji.contract.RecommendationContract;
import com.zalronix.kuaiji.httpbean.ZYFragmentConsultation;
import com.zalronix.kuaiji.httpbean.ZYRecommendation;
import com.zalronix.kuaiji.network.ResultCallback;

public class FragmentConsultationPresenter implements RecommendationContract.Presenter {
    RecommendationContract.View2 view;
    /**
     * Fixed for the presenter's life and sent with both requests, so a different course needs a
     * new presenter.
     */
    private String courseId;
    RecommendationContract.Model model;
    /**
     * Passed to each model load; it is kept as given and never replaced.
     */
    private Context context;

    public FragmentConsultationPresenter(Context context,RecommendationContract.View2 view, String courseId) {
        this.view = view;
        this.courseId = courseId;
        model = new ConsultationRequest();
        this.context = context;
    }

    @Override
    public void requestRecommendationDetail(String ctId, String lawId, EmptyStatus empty) {
        view.showLoading();
        model.loadFragmentConsultation(context,courseId, ctId, lawId, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                // Unchecked cast from the raw callback's Object; a reply of another type throws
                // ClassCastException.
                ZYFragmentConsultation bean = (ZYFragmentConsultation) object;
                handleFragmentConsultation(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                empty.showEmpty("暂无数据");
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public Object getTag() {
                return view;
            }

            void handleFragmentConsultation(ZYFragmentConsultation bean) {
                // Loading is hidden first, so every reply path clears the indicator.
                view.hideLoading();
                if (bean != null) {
                    // Here errCode "100" goes to showMessage and every other code to showError,
                    // and both paths set the placeholder. A null result is not "false", so it
                    // reaches showFragmentConsultation with getData.
                    if ("false".equals(bean.getResult())) {
                        empty.showEmpty("暂无数据");
                        if ("100".equals(bean.getErrCode())) {
                            view.showMessage(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.showFragmentConsultation(bean.getData());
                    }
                } else {
                    empty.showEmpty("暂无数据");
                    view.showError("暂无数据");
                }
            }
        });
    }

    @Override
    public void requestRecommendation(EmptyStatus empty) {
        view.showLoading();
        model.loadRecommendation(context,courseId, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                ZYRecommendation bean = (ZYRecommendation) object;
                handleRecommendation(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failure sets the placeholder before hiding loading and showing the error text.
                empty.showEmpty("暂无数据");
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public Object getTag() {
                return view;
            }

            void handleRecommendation(ZYRecommendation bean) {
                view.hideLoading();
                if (bean != null) {
                    // Same routing as the detail reply: result "false" with errCode "100" calls
                    // showMessage, other codes call showError, and anything else calls
                    // showRecommendation with getData.
                    if ("false".equals(bean.getResult())) {
                        empty.showEmpty("暂无数据");
                        if ("100".equals(bean.getErrCode())) {
                            view.showMessage(bean.getErrMsg());
                        } else {
                            view.showError(bean.getErrMsg());
                        }
                    } else {
                        view.showRecommendation(bean.getData());
                    }
                } else {
                    // A null bean shows the error before setting the placeholder, the reverse of
                    // the detail path; both still end in the same state.
                    view.showError("暂无数据");
                    empty.showEmpty("暂无数据");
                }
            }
        });
    }
}
