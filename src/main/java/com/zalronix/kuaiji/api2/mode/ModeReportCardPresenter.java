/*
 * Fetches the report card for a paper, identified by paperId and rId, and passes the whole bean to
 * the view. The request is signed with encryptV1 and runs on a new thread. It is bound to the
 * view's lifecycle with AutoDispose, which requires the view to be a LifecycleOwner. Its outcome
 * arrives on the main thread in handleModeReportCard or onFailed.
 */
package com.zalronix.kuaiji.api2.mode;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.ModeReportCardContract;
import com.zalronix.kuaiji.httpbean.ModeReportCardBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class ModeReportCardPresenter implements ModeReportCardContract.Presenter {
    private ModeReportCardContract.View2 view;

    public ModeReportCardPresenter(ModeReportCardContract.View2 view) {
        this.view = view;
    }

    @Override
    public void requestModeReportCard(String paperId, String rId) {
        // No showProgress precedes this request, yet both outcomes call hideProgress, so the
        // view's hideProgress must cope with no indicator showing.
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperId", paperId);
        params.put("RId", rId);
        String md5 = params.encryptV1(params);
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getModeReportCard("Common.TiKu.GetMoKaoDaSaiChengJiDanList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // The cast assumes getModeReportCard produced a ModeReportCardBean;
                        // another type throws ClassCastException.
                        handleModeReportCard((ModeReportCardBean) o);
                    }

                    @Override
                    public void onFailed(String error) {
                        // The error text is shown unchanged and the request is not retried.
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    private void handleModeReportCard(ModeReportCardBean bean) {
        view.hideProgress();
        // Code "100" takes precedence and calls exitLogin. Otherwise the whole bean, not just
        // ResultData, reaches showModeReportCard, but only once ResultData is non-null; a null
        // bean ends with progress hidden and nothing shown.
        if (bean != null && bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            view.exitLogin(bean.getErrMsg());
        } else if (bean != null && bean.getResultData() != null) {
            view.showModeReportCard(bean);
        }
    }
}
