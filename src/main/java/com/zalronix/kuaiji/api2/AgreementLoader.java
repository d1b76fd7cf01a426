/*
 * Sends two signed requests about the session user's app agreement, to Common.Users.GetIsAgreeApp
 * and Common.Users.AgreementApp; the two calls differ only in that remote method name. Each call
 * puts the session group id, auth key and app id 89 into RequestParams and turns them into one
 * signature string. It passes only that string, version "1" and the current millisecond timestamp
 * to AgreementService. Work is subscribed on a new thread and observed on the Android main thread,
 * where RequestObserver hands the AgreementBean outcome to the callback.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.AgreementBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 协议条款
 */
public class AgreementLoader {

    /**
     * 检查是否同意协议
     */
    public void checkAgreementStatus(ResponseCallback<AgreementBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        // The other loaders derive their signature with sign or signMd5, but this one uses
        // build(). Every put must come before this line, since a later put can't change the string
        // already returned.
        String sign = params.build();
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .requestAgreement("Common.Users.GetIsAgreeApp",
                        "1",
                        String.valueOf(System.currentTimeMillis()),
                        sign
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * 加载协议条款
     */
    public void loadAgreement(ResponseCallback<AgreementBean> callback) {
        // Builds the same parameters and signature as checkAgreementStatus; only the remote method
        // name passed below changes.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        String sign = params.build();
        ApiClient.createRetrofit("https://api.example/api/")
                .create(AgreementService.class)
                .requestAgreement("Common.Users.AgreementApp",
                        "1",
                        String.valueOf(System.currentTimeMillis()),
                        sign
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
