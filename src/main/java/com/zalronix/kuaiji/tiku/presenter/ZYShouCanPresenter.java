/*
 * Sends ShouCan requests and cancellation requests for the signed-in user and maps the server's
 * reply onto the view. getShouCan and canelShouCan both build a RequestParams map with the stored
 * UserAuthKey, UserTableId and UserGroupId, a millisecond timestamp and AppId. They serialise it
 * to JSON and post it through the same getShouCan endpoint, differing only in method name and
 * extra fields. Replies come back on the main thread: getShouCan hands a non-null reply to
 * showData, while canelShouCan decides its outcome inline. The view passed to the constructor must
 * be a LifecycleOwner, because it is cast to one to scope each subscription.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYShouCan;
import com.zalronix.kuaiji.tiku.contract.ZYShouCanContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZYShouCanPresenter implements ZYShouCanContract.IShouCanPresenter {
    private ZYShouCanContract.IShouCanModel mIShouCanModel;

    private ZYShouCanContract.IShouCanView mIShouCanView;

    public ZYShouCanPresenter(ZYShouCanContract.IShouCanView mIShouCanView) {
        this.mIShouCanView = mIShouCanView;
    }

    @Override
    public void getShouCan(int RelationId, int PaperId, int FenLei) {
        mIShouCanView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserTableId", AppPreferences.getUserTableId());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("RelationId", RelationId);
        requestParams.put("FenLei", FenLei);
        requestParams.put("ClassId", AppPreferences.getUserSubject().intValue());
        requestParams.put("PaperId", PaperId);
        String TimeStamps = String.valueOf(System.currentTimeMillis());
        requestParams.put("TimeStamp", TimeStamps);
        requestParams.put("AppId", 89);
        String json = requestParams.toJson(requestParams);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getShouCan("Android.WangXiao.ShiTiShouCang", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mIShouCanView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYShouCan>() {
                    @Override
                    public void onSuccessful(ZYShouCan data) {
                        mIShouCanView.hideProgress();
                        // A null reply is dropped silently once the progress is hidden.
                        if (data == null)
                            return;
                        showData(data);
                    }

                    @Override
                    public void onFailed(String message) {
                        mIShouCanView.hideProgress();
                        mIShouCanView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void canelShouCan(int ShouCangId) {
        mIShouCanView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserTableId", AppPreferences.getUserTableId());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("ShouCangId", ShouCangId);
        String TimeStamps = String.valueOf(System.currentTimeMillis());
        requestParams.put("TimeStamp", TimeStamps);
        requestParams.put("AppId", 89);
        String json = requestParams.toJson(requestParams);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getShouCan("Android.WangXiao.ShiTiShouCangDelete", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mIShouCanView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYShouCan>() {
                    @Override
                    public void onSuccessful(ZYShouCan data) {
                        mIShouCanView.hideProgress();
                        if (data == null)
                            return;

                        // error code "100" means the login has expired
                        if (!TextUtils.isEmpty(data.geterrCode()) && data.geterrCode().equals("100")) {
                            mIShouCanView.exitLogin(data.geterrMsg());
                            return;
                        } else if (!"true".equals(data.getResult()) && !TextUtils.isEmpty(data.geterrMsg())) {
                            mIShouCanView.showInfo(data.geterrMsg());
                        } else if ("true".equals(data.getResult())) {
                            mIShouCanView.shouCangCanel(data);
                        }


                    }

                    @Override
                    public void onFailed(String message) {
                        mIShouCanView.hideProgress();
                        mIShouCanView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    /**
     * Applies the same errCode "100" check first. Here, though, any non-empty errMsg blocks
     * success even when a result is present. Only a reply without errCode "100" and with an empty
     * errMsg reaches shouCangSuccess.
     */
    private void showData(ZYShouCan data) {
        mIShouCanView.hideProgress();
        if (!TextUtils.isEmpty(data.geterrCode()) && data.geterrCode().equals("100")) {
            mIShouCanView.exitLogin(data.geterrMsg());
        } else if (!TextUtils.isEmpty(data.geterrMsg())) {
            mIShouCanView.showInfo(data.geterrMsg());
        } else {
            mIShouCanView.shouCangSuccess(data);
        }
    }


}
