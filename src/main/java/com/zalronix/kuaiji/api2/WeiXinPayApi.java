/*
 * Implements the model of the WeiXin pay contract by asking the server for payment parameters for
 * an order id. The auth key, group id, order id, app id 89 and a millisecond timestamp are signed
 * with signWith. The method name, version "4" and the sign are then sent. The ZYWeiXinPayParms
 * result returns on the main thread through RequestObserver after running on the io scheduler.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.WeixinPayContract;
import com.zalronix.kuaiji.httpbean.ZYWeiXinPayParms;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信支付参数
 */
public class WeiXinPayApi implements WeixinPayContract.Model {
    @Override
    public void requestWeixinPayParams(String orderId, ResultCallback<ZYWeiXinPayParms> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("OrderId", orderId);
        requestParams.put("AppId", 89);
        // The timestamp is put before signing, so it is among the signed params. No separate
        // timestamp argument is passed to the service below.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = requestParams.signWith(requestParams);

        // getWeiXinPayParams takes only the method name, the version and the sign.
        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(ApiService.class)
                .getWeiXinPayParams("JianZaoApi.JZSCourseV4.GetWeiXinParam", "4", sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
