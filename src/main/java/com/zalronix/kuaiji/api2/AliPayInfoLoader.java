/*
 * Requests payment data for an order through JianZaoApi.JZSUserInfoV4.GetAliPayKeyString, version
 * "4". The session group id and auth key, the order id, the Jian value and app id 89 go into
 * RequestParams, which signMd5 reduces to one signature string. Only that string, not the params
 * object, travels with the method name and timestamp. The ZYOrderPayAliInfo result reaches the
 * callback through RequestObserver on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.AliPayContract;
import com.zalronix.kuaiji.httpbean.ZYOrderPayAliInfo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AliPayInfoLoader implements AliPayContract.Model {

    @Override
    public void requestAliPayInfo(String Jian, String OrderId, ResultCallback<ZYOrderPayAliInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrderId", OrderId);
        params.put("Jian", Jian);
        params.put("AppId", 89);
        // Jian and OrderId are put before this call, so they shape the signature; any key added
        // after it would not.
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/").create(ApiService.class)
                .getAliPayInfo("JianZaoApi.JZSUserInfoV4.GetAliPayKeyString"
                        , "4"
                        , String.valueOf(System.currentTimeMillis())
                        , sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
