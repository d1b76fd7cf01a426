/*
 * Drives a mock-exam screen with two independent requests: a paper list for a subject, and a
 * ZYCommonBean for one paper. Each request shows progress, builds parameters from AppPreferences,
 * signs them with encryptV1 and calls a Gson-backed ApiService. The subscription is bound to the
 * view's lifecycle through AutoDispose. Both success and failure paths hide progress. On success
 * both handlers follow one rule: error code "100" passes the server message to exitLogin, and
 * otherwise available data goes to the view.
 */
package com.zalronix.kuaiji.api2.mode;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.CommonContract;
import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class MockExamPresenter implements CommonContract.Presenter {
    /**
     * Held for the presenter's lifetime; it must also implement LifecycleOwner, because every
     * request casts it to one for AutoDispose and would otherwise throw ClassCastException as the
     * request starts.
     */
    private CommonContract.View2 view;

    public MockExamPresenter(CommonContract.View2 view) {
        this.view = view;
    }

    @Override
    public void requestFragmentData(String id) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("SubjectId", id);
        String md5 = params.encryptV1(params);
        // The call is subscribed on a new thread and observed on the main thread. AutoDispose
        // disposes it at the lifecycle event matching the one current at subscription, so a late
        // response is dropped instead of reaching a stopped view.
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getFragment("Common.TiKu.GetMoKaoDaSaiYiJieShuExamList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // The raw ResultCallback hands over Object, so this cast assumes
                        // getFragment produced FragmentData; any other type throws
                        // ClassCastException here.
                        handleFragmentData((FragmentData) o);
                    }

                    @Override
                    public void onFailed(String error) {
                        // On failure the error text is shown as-is and no retry is attempted.
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }


    @Override
    public void requestCommon(String id) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperId", id);
        String md5 = params.encryptV1(params);
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getCommon("KuaiJiApi.TiKuV2.GetMoKaoDaSaiPaiMingIsShow", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // The paper id captured from the request is passed along so showCommon
                        // learns which paper this bean answers.
                        handleCommonBean((ZYCommonBean) o, id);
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

    /**
     * Progress is hidden before any branch. Code "100" triggers exitLogin; otherwise ResultData is
     * shown only when present. A null bean, or another code with null ResultData, ends with
     * progress hidden and nothing shown.
     */
    private void handleFragmentData(FragmentData fragmentData) {
        view.hideProgress();
        if (fragmentData != null && fragmentData.getErrCode() != null && fragmentData.getErrCode().equals("100")) {
            view.exitLogin(fragmentData.getErrMsg());
        } else if (fragmentData != null && fragmentData.getResultData() != null) {
            view.showFragmentData(fragmentData.getResultData());
        }
    }

    private void handleCommonBean(ZYCommonBean bean, String paperId) {
        view.hideProgress();
        // Unlike handleFragmentData, any non-null bean without code "100" goes to the view whole,
        // even if it carries a different error code.
        if (bean != null && bean.geterrCode() != null && bean.geterrCode().equals("100")) {
            view.exitLogin(bean.geterrMsg());
        } else if (bean != null) {
            view.showCommon(bean, paperId);
        }
    }
}
