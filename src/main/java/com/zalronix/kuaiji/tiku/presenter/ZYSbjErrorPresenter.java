/*
 * Reports a subject error for an exam paper to the server and relays the outcome to a view. The
 * constructor stores the view. getSbjErrorData shows progress, packs PaperId, SbjId, AppId and a
 * millisecond timestamp into a JSON string, and sends it as method
 * "Android.WangXiao.UpLoadTExamSubjectError" with version "1". Both the success and failure
 * callbacks hide the progress before doing anything else.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYSbjErrorContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZYSbjErrorPresenter implements ZYSbjErrorContract.ISbjErrorPresenter {

    private ZYSbjErrorContract.ISbjErrorModel sbjErrorModel;

    private ZYSbjErrorContract.ISbjErrorView sbjErrorView;

    public ZYSbjErrorPresenter(ZYSbjErrorContract.ISbjErrorView sbjErrorView) {
        this.sbjErrorView = sbjErrorView;
    }

    @Override
    public void getSbjErrorData(int paperId, int sbjId) {
        sbjErrorView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("PaperId", paperId);
        requestParams.put("SbjId", sbjId);
        requestParams.put("AppId", 89);
        String TimeStamps = String.valueOf(System.currentTimeMillis());
        requestParams.put("TimeStamp", TimeStamps);
        String json = requestParams.toJson(requestParams);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch the view directly. The view must also be a LifecycleOwner,
        // because the cast fails otherwise, and its lifecycle disposes the subscription.
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExam("Android.WangXiao.UpLoadTExamSubjectError", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) sbjErrorView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi data) {
                        sbjErrorView.hideProgress();
                        // Only a non-empty error message is shown. A reply without one ends with
                        // the progress hidden and no message.
                        if (!TextUtils.isEmpty(data.geterrMsg())) {
                            sbjErrorView.showInfo(data.geterrMsg());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        sbjErrorView.hideProgress();
                        sbjErrorView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
