/*
 * Requests the error-question counts for one exam by calling ApiService directly. Parameters are
 * built from the UserSession credentials and signed. The call runs on a new thread and its results
 * arrive on the Android main thread. AutoDispose binds the subscription to the view's lifecycle,
 * so it is disposed at the matching end event. Results reach the view through a ResultCallback
 * wrapped in a RequestObserver.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.api2.ErrorListModelImpl;
import com.zalronix.kuaiji.contract.ErrorListContract;
import com.zalronix.kuaiji.httpbean.ZYErrorListBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class ErrorListPresenterImpl implements ErrorListContract.Presenter {
    ErrorListContract.View2 view;
    ErrorListContract.Model model;

    public ErrorListPresenterImpl(ErrorListContract.View2 view) {
        this.view = view;
        model = new ErrorListModelImpl();
    }

    @Override
    public void requestErrorList(int subId) {
        // view is used without a null check and later cast to androidx.lifecycle.LifecycleOwner. It must be
        // non-null and of that type.
        view.showProgress();
        // Every field, including the fixed AppId 89 and the exam id, must be put before sign() is
        // called. getErrorList receives only the method name, "1" and the signature m, so a value
        // added afterwards would never be sent.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The caller's subId is sent under the key ExamId.
        params.put("ExamId", subId);
        params.put("AppId", 89);
        String m = params.sign();
        // The request runs on a fresh thread from Schedulers.newThread(), and observeOn moves the
        // callbacks to the main thread, so view methods are invoked on the UI thread.
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getErrorList("KuaiJiApi.TiKu.GetErrorSubjectsCount", "1", m)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object t) {
                        handleErrorList((ZYErrorListBean) t);
                    }

                    public void handleErrorList(ZYErrorListBean t) {
                        view.hideProgress();
                        // A null reply only clears the progress indicator; nothing is shown to the
                        // user.
                        if (t == null) {
                            return;
                        }
                        view.showErrorList(t);
                    }

                    @Override
                    public void onFailed(String msg) {
                        view.hideProgress();
                        view.showInfo(msg);
                    }

                    @Override
                    public Object getTag() {
                        // Unlike the model-based presenters, the tag here is null; the
                        // subscription's lifetime comes from AutoDispose instead.
                        return null;
                    }
                }));

    }
}
