/*
 * Fetches payment data for an order from Common.AppPay.GetWeiXinPay, and payment data for a trade
 * record from Order.OrderInfo.GetAppPay. Both are sent with version "1" and signed with sign. Each
 * method puts the session auth key and group id, app id 89 and its own identifiers into
 * RequestParams, then signs them. It hands only the signature, method name and timestamp to
 * ApiService. Results come back on the Android main thread through RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.OrderPayContract;
import com.zalronix.kuaiji.httpbean.OrderPayInfoNew;
import com.zalronix.kuaiji.httpbean.ZYOrderPayWxInfo;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WxPayInfoLoader implements OrderPayContract.Model {

    @Override
    public void requestWxPayInfo(String orderId, ResultCallback<ZYOrderPayWxInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("AppId", 89);
        params.put("OrderId", orderId);
        String sign = params.sign(params);
        // Version "1" matches the Common.Users calls in AgreementLoader, while the JianZaoApi
        // calls in the other loaders send "4".
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getWxPayInfo("Common.AppPay.GetWeiXinPay", "1", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    /**
     * paymentTradeRecordId and aggregatePay use lower-camel-case keys, unlike OrderId in
     * requestWxPayInfo. aggregatePay is put as an int, not a string, before signing.
     */
    @Override
    public void requestOrderPayInfo(String paymentTradeRecordId, int aggregatePay ,ResultCallback<OrderPayInfoNew> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("AppId", 89);
        params.put("paymentTradeRecordId",paymentTradeRecordId);
        params.put("aggregatePay", aggregatePay);
        String sign = params.sign(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getOrderPayInfo("Order.OrderInfo.GetAppPay", "1", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
