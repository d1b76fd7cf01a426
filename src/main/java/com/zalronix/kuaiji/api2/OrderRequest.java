/*
 * Creates, checks and tracks orders for a package on behalf of the signed-in user. Each method
 * puts the session's group id and auth key, AppId 89 and its own ids into RequestParams, then
 * signs them with toSignedParamString. It hands the sign to its own ApiService call: createOrder
 * uses a version "4" method, while checkOrder and updateOrder use version "1" methods. Every call
 * subscribes on a new thread and delivers its reply to the callback through a RequestObserver on
 * the Android main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.CreateOrderContract;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.IsCreateOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRequest implements CreateOrderContract.Model {


    @Override
    public void createOrder(String packageId, String id, int payType, ResultCallback<CreateOrderId> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 89);
        requestParams.put("YouHuiQuanId", id);
        requestParams.put("Gold", payType);
        String sign = requestParams.toSignedParamString(requestParams);

        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).createOrderId(
                "JianZaoApi.JZSCourseV4.CreateOrderInfo", "4",
                String.valueOf(System.currentTimeMillis()), sign).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }


    @Override
    public void checkOrder(String packageId, ResultCallback<IsCreateOrderBean> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);

        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).isCreateOrder(
                "Common.Users.IsUserInaertOrder", "1",
                String.valueOf(System.currentTimeMillis()), sign).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

    @Override
    public void updateOrder(String tableId, String orderId, ResultCallback<EmptyBean> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableId);
        requestParams.put("OrderId", orderId);
        requestParams.put("AppId", 89);
        String sign = requestParams.toSignedParamString(requestParams);
        ApiClient.createRetrofit("https://backend.example/api/").create(ApiService.class).cancelAction(
                "Common.APP.AdOrderTrack", "1",
                String.valueOf(System.currentTimeMillis()), sign).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribeWith(new RequestObserver(resultCallback));
    }

}
