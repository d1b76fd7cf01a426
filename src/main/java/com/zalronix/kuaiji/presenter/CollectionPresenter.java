/*
 * Sends a signed GetCollectSubjectsCount call through Retrofit and shows the returned ZYCollection
 * on the view. removeCollection builds its parameters from the session's group id and auth key,
 * the given id and an app id, then signs them. The subscription is bound to the view's lifecycle,
 * so the view must also be a LifecycleOwner.
 */
package com.zalronix.kuaiji.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.api2.DirectoryListRequest;
import com.zalronix.kuaiji.contract.CollectionContract;
import com.zalronix.kuaiji.httpbean.ZYCollection;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionPresenter implements CollectionContract.Presenter {

    CollectionContract.View2 view;

    CollectionContract.Model model;

    public CollectionPresenter(CollectionContract.View2 view) {
        this.view = view;
        model = new DirectoryListRequest();
    }

    @Override
    public void removeCollection(int lessonId) {
        view.showProgress();

        RequestParams params = new RequestParams();

        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The lessonId argument is sent as the ExamId parameter.
        params.put("ExamId", lessonId);
        params.put("AppId", 89);
        // build turns the parameters into the sign string, which is the only variable argument of
        // the call, so any parameter put after this line would not be included.
        String sign = params.build();

        // observeOn delivers results on the Android main thread and subscribeOn runs the call on a
        // new thread. AutoDispose ends the subscription according to the view's lifecycle, and the
        // cast throws ClassCastException if the view is not a LifecycleOwner.
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getCollectionList("KuaiJiApi.TiKu.GetCollectSubjectsCount", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        handleResult((ZYCollection) o);
                    }

                    public void handleResult(ZYCollection result) {
                        view.hideProgress();
                        // A null result only hides progress. No result or error-code check happens
                        // before showCollections.
                        if (result == null) {
                            return;
                        }
                        view.showCollections(result);
                    }

                    @Override
                    public void onFailed(String message) {
                        view.hideProgress();
                        view.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

}
