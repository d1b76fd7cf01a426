/*
 * Implements the model side of the password-change contract by calling the
 * Android.Auth.ChangePassword method. It signs the user name, the XiaoYanMa value, the new
 * password, app id 89 and a millisecond timestamp with signForAuth. Unlike the session-based
 * calls, it sends no group id or auth key. The ZYZhaoHuiPassword result reaches the ResultCallback
 * on the main thread through RequestObserver, after the request has run on the io scheduler.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.PasswordChangeContract;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordApi implements PasswordChangeContract.Model {

    @Override
    public void requestPasswordChange(String userName, String xiaoYanMa, String password, ResultCallback<ZYZhaoHuiPassword> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserName", userName);
        requestParams.put("XiaoYanMa", xiaoYanMa);
        requestParams.put("Password", password);
        requestParams.put("AppId", 89);
        // The timestamp is put before signing, so it is among the signed parameters. It is
        // milliseconds since the epoch, written as a decimal string.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = requestParams.signForAuth(requestParams);

        // Each call builds a fresh Retrofit for this base URL, then passes the method name,
        // version "1" and the sign.
        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .retrievePassword("Android.Auth.ChangePassword", "1", sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<ZYZhaoHuiPassword>(callback));
    }
}
