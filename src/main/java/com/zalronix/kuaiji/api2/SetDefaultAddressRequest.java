/*
 * Sends a TableId and IsDefault pair for the signed-in user to the SetDefaultAddress method, going
 * through the removeAddress service call. The session fields and AppId 89 are added and the params
 * are signed with toSignedParamString. The ZYAddressDelete reply is observed on the Android main
 * thread after subscribing on a new thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AddressDefaultContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetDefaultAddressRequest implements AddressDefaultContract.Model {
    @Override
    public void requestSetDefault(String TableId, String IsDefault, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", TableId);
        requestParams.put("IsDefault", IsDefault);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).removeAddress(
                "JianZaoApi.JZSUserInfoV4.SetDefaultAddress", "4",
                String.valueOf(System.currentTimeMillis()), sign
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }
}
