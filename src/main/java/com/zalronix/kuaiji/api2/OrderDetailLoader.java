/*
 * Queries one order's details and a refund-related record for an order, both signed with signMd5
 * and sent with version "4". Each method puts the session group id and auth key, its own order
 * keys and app id 89 into RequestParams, then signs them. It passes only the signature, method
 * name and timestamp to ApiService. Results are observed on the Android main thread and routed to
 * the callback by RequestObserver.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.OrderDetailsContract;
import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailLoader implements OrderDetailsContract.Model {

    @Override
    public void requestOrderDetails(String orderId, String State, ResultCallback<ZYOrderDetails> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Keys here are OrderId and State with capital letters, while requestOrderRefusal uses
        // lower-case orderId and subOrderId; renaming either set changes the params that signMd5
        // receives.
        params.put("OrderId", orderId);
        params.put("State", State);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getOrderDetails("JianZaoApi.JZSUserInfoV4.GetOrderXiangQIng"
                        , "4"
                        , String.valueOf(System.currentTimeMillis())
                        , sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }

    @Override
    public void requestOrderRefusal(String orderId, String subOrderId, ResultCallback<OrderRefusedBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("orderId", orderId);
        params.put("subOrderId", subOrderId);
        params.put("AppId", 89);
        String sign = params.signMd5(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getOrderRefused("Order.OrderInfo.GetRefundSingle"
                        , "4"
                        , String.valueOf(System.currentTimeMillis())
                        , sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
