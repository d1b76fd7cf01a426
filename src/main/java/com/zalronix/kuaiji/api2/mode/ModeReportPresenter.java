/*
 * Loads report items for one mock-exam paper and hands their ResultData to the view.
 * requestModeReport shows progress and signs the session and paper fields with encryptV1. It runs
 * the call on a new thread under AutoDispose tied to the view's lifecycle, and routes the response
 * to handleModeReport or onFailed on the main thread.
 */
package com.zalronix.kuaiji.api2.mode;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.ModeReportContract;
import com.zalronix.kuaiji.httpbean.ModeReportBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class ModeReportPresenter implements ModeReportContract.Presenter {
    private ModeReportContract.View2 view;

    public ModeReportPresenter(ModeReportContract.View2 view) {
        this.view = view;
    }

    @Override
    public void requestModeReport(String paperId) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperId", paperId);
        String md5 = params.encryptV1(params);
        // Casting the view to LifecycleOwner throws ClassCastException if it does not implement
        // it; the binding disposes the call at the matching lifecycle event, so no callback
        // reaches a stopped screen.
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getModeReport("Common.TiKu.GetMoKaoDaSaiYuLanExamList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // The cast assumes getModeReport produced a ModeReportBean; another type
                        // throws ClassCastException.
                        handleModeReport((ModeReportBean) o);
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    private void handleModeReport(ModeReportBean bean) {
        // Progress is hidden first. Code "100" calls exitLogin with the server message; otherwise
        // only ResultData, not the whole bean, goes to showModeReportItem, and a null bean or
        // missing ResultData leaves the view unchanged.
        view.hideProgress();
        if (bean != null && bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            view.exitLogin(bean.getErrMsg());
        } else if (bean != null && bean.getResultData() != null) {
            view.showModeReportItem(bean.getResultData());
        }
    }
}
