/*
 * Sends the user's password, with the session's group id and auth key and AppId 89, to the
 * ConfirmThePassword method as one signed request with version "4". It goes through the
 * removeAddressRecord service call, and the reply is typed as ZYAddressDelete. That reply is
 * handed to the callback through a RequestObserver on the Android main thread, after subscribing
 * on a new thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddressFetchContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmPasswordRequest implements AddressFetchContract.Model {
    @Override
    public void requestAddressList(String password, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Password", password);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).removeAddressRecord(
                "JianZaoApi.JZSUserInfoV4.ConfirmThePassword", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
