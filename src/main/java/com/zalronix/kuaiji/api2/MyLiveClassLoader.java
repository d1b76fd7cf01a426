/*
 * Loads the user's live classes for one exam through MyKeChengZhiBo, version "4". The exam id
 * travels as ExamID next to the session group id, auth key and app id 89, and all of them are
 * folded into one signMd5 signature. The request runs on a new thread, and its ZYMyLiveClassBean
 * result is posted to the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.MyLiveClassContract;
import com.zalronix.kuaiji.httpbean.ZYMyLiveClassBean;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyLiveClassLoader implements MyLiveClassContract.Model {

    @Override
    public void requestMyLiveClasses(String examId, ResultCallback<ZYMyLiveClassBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        // Builds the client through RetrofitFactory.create instead of the ApiClient.createRetrofit
        // used by most loaders here; the base URL is the same.
        RetrofitFactory
                .create("https://api.example/api/")
                .create(ApiService.class)
                .getMyLiveClass("JianZaoApi.JZSCourseV4.MyKeChengZhiBo", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
