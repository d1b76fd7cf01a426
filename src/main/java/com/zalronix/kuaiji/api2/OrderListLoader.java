/*
 * Fetches the session user's orders, filtered by a state value, via Order.OrderInfo.GetOrderList
 * with version "4". The state string is put under the lower-case key state after the session
 * fields and app id 89, and everything is then signed with sign(params). The MyOrderNewBean result
 * is delivered to the callback on the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.MyOrderContract;
import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderListLoader implements MyOrderContract.Model {

    @Override
    public void requestMyOrders(String state, ResultCallback<MyOrderNewBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 89);
        params.put("state", state);
        // Uses sign, not signMd5; the state filter must be put before this line to be covered by
        // the signature.
        String sign = params.sign(params);
        ApiClient.createRetrofit("https://api.example/api/")
                .create(ApiService.class)
                .getMyOrderNew("Order.OrderInfo.GetOrderList"
                        , "4"
                        , String.valueOf(System.currentTimeMillis())
                        , sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new RequestObserver<>(callback));
    }
}
