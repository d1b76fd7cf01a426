/*
 * Implements the password-reset model by putting fields into a RequestParams, turning them into a
 * sign string with toParamString and sending that string through ApiService. All three methods
 * take the same path: fill the params, build the sign, pick a remote method name with version "1",
 * then subscribe on a new thread and observe on the Android main thread, where the RequestObserver
 * wrapping the caller's callback runs. The params object is not passed to the service, only the
 * string built from it.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountRecoveryRequest implements PasswordResetContract.Model {
    @Override
    public void requestResetByCode(int Type, String Mobile, ResultCallback<ZYZhaoHuiPassword> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", Mobile);
        requestParams.put("Type", Type);
        String sign = requestParams.toParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).retrievePassword(
                "Android.Users.SendSMS", "1", sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void requestReset(ResultCallback<ZYZhaoHuiPassword> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        // The clock is read here and read again for the call below, so the signed TimeStamp and
        // the time argument can differ by the gap between the two reads.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 89);
        String sign = requestParams.toParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).resetPassword(
                "Common.APP.CheckUserId", "1",
                String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void requestResetByPhone(String Mobile, String code, ResultCallback<ZYZhaoHuiPassword> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("Mobile", Mobile);
        requestParams.put("Code", code);
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        requestParams.put("AppId", 89);
        String sign = requestParams.toParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).resetPassword(
                "Common.APP.DeleteUserId", "1",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
