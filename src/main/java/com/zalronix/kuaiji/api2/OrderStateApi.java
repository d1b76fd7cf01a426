/*
 * Queries the state of an order and delivers the result to a callback. The session's group id and
 * auth key are put with the order id, the coupon id and AppId. They are encoded into one string
 * and sent with a timestamp through getOrderState. The call runs on a new thread and is observed
 * on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.contract.OrderStateContract;
import com.zalronix.kuaiji.httpbean.ZYGetOrderState;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.api.UserSession;

public class OrderStateApi implements OrderStateContract.Model {
    @Override
    public void loadOrderState(String couponId, String orderId, ResultCallback<ZYGetOrderState> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("OrderId", orderId);
        // couponId is sent under the key YouHuiJuanId.
        requestParams.put("YouHuiJuanId", couponId);
        requestParams.put("AppId", 89);
        String signature = requestParams.encodeParams(requestParams);
        ApiService apiService = ApiClient.create("https://api.example/api/").create(ApiService.class);
        apiService.getOrderState("JianZaoApi.JZSUserInfoV4.GetOrderState", "4", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribeWith(new RequestObserver<ZYGetOrderState>(callback));
    }
}
