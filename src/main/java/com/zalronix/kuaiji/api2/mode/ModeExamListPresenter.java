/*
 * Loads the exam list for a subject and passes its result data to the view. requestModeToggle
 * signs session and subject parameters with encryptV1 and runs the call on the io scheduler, bound
 * to the view's lifecycle. handleMode receives the response on the main thread and chooses between
 * exitLogin, showMode or nothing.
 */
package com.zalronix.kuaiji.api2.mode;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.ModeContract;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class ModeExamListPresenter implements ModeContract.Presenter {
    private ModeContract.View2 view;

    public ModeExamListPresenter(ModeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void requestModeToggle(String id, boolean flag) {
        // Progress is shown only when flag is true, yet both callbacks call hideProgress, so a
        // quiet reload with flag false still hides any indicator already visible.
        if (flag) {
            view.showProgress();
        }

        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        // Here the millisecond timestamp is one of the signed parameters rather than a separate
        // call argument.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        params.put("SubjectId", id);
        String md5 = params.encryptV1(params);
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getMode("Common.TiKu.GetMoKaoDaSaiExamList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // The cast assumes getMode produced a ZYModeBean; another type throws
                        // ClassCastException.
                        handleMode((ZYModeBean) o);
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

    private void handleMode(ZYModeBean bean) {
        view.hideProgress();
        if (bean != null && bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            view.exitLogin(bean.getErrMsg());
        } else if (bean != null && bean.getResultData() != null && bean.getResultData().getPaperList() != null) {
            view.showMode(bean.getResultData());
        }
    }

    @Override
    public void requestModeSubmit(String id, String start, String end) {

    }
}
