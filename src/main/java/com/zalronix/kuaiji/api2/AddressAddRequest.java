/*
 * Sends one address record for the signed-in user to the AddEditAddress method as a single signed
 * request with version "4" and the current time. The session's group id and auth key are put ahead
 * of the caller's fields. The reply reaches the callback through a RequestObserver on the Android
 * main thread, after subscribing on a new thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddAddressContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressAddRequest implements AddAddressContract.Model {

    @Override
    public void requestAddAddress(String XingMing, String Mobile, String Address, String IsDefault, String Province, String TableId, String City, ResultCallback<ZYAddAddress> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("XingMing", XingMing);
        requestParams.put("Mobile", Mobile);
        requestParams.put("Address", Address);
        requestParams.put("Province", Province);
        requestParams.put("City", City);
        requestParams.put("IsDefault", IsDefault);
        requestParams.put("TableId", TableId);
        requestParams.put("AppId", 89);
        // Unlike AccountRecoveryRequest, this uses toSignedParamString. The service call receives
        // only the resulting string, not the params.
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).addAddress(
                "JianZaoApi.JZSUserInfoV4.AddEditAddress", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
