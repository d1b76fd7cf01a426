/*
 * Requests an SMS auth key for a user name as the SmsContract model. Session credentials, a
 * timestamp, the fixed AppId 89 and the user name are serialized with buildAuthReq and sent to
 * getSms on ApiService with a method name and version "1". The network call runs on RxJava's io
 * scheduler, and RequestObserver hands the result to the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.SmsContract;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYSmsBean;

/**
 * 登录验证code
 */

public class AuthKeyRequest implements SmsContract.Model {


    @Override
    public void requestSmsCode(String userName, int smsType, ResultCallback<ZYSmsBean> callback) {
        RequestParams params = new RequestParams();

        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        // The timestamp is epoch milliseconds as a decimal string, taken when the params are
        // built.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        params.put("UserName", userName);

        String req = params.buildAuthReq(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getSms("Android.Auth.GetAuthKey", "1", req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new RequestObserver(callback));
    }
}
