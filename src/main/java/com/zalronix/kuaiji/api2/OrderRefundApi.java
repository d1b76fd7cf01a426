/*
 * Handles refunds through AgreementService: submitting bank details for an order, confirming a
 * refund, and listing orders that can be refunded. Every method signs the session group id, auth
 * key and app id 89 together with its own keys. It then sends an Order.OrderInfo method name,
 * version "4", a millisecond timestamp and the sign. The two write calls return EmptyBean and the
 * listing returns OrderRefundMyBean, all delivered to the callback on the main thread.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.api.AgreementService;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.OrderRefundMyBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRefundApi {
    /**
     * 提交退款银行信息
     */
    public void editRefundInfo(String orderId, String bankBranch, String bankName, String bankProvince, String cnapsCode, String refundAccount, ResponseCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // The order and bank fields use lower-camel keys, unlike the PascalCase session keys
        // above. They are passed through as given, with no null or empty checks in this method.
        requestParams.put("orderId", orderId);
        requestParams.put("bankBranch", bankBranch);
        requestParams.put("bankName", bankName);
        requestParams.put("bankProvince", bankProvince);
        requestParams.put("cnapsCode", cnapsCode);
        requestParams.put("refundAccount", refundAccount);
        // Signing comes after the last bank field, so all six order and bank values are already in
        // the object when signWith runs.
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .removeAddressItem("Order.OrderInfo.EditRefundSingle", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(callback));
    }

    /**
     * 确认退款
     */
    public void confirmRefund(String orderId, String tableId, ResponseCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        // Confirming needs both the order id and tableId, each sent as a plain string.
        requestParams.put("orderId", orderId);
        requestParams.put("tableId", tableId);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .removeAddressItem("Order.OrderInfo.SureRefundSingle", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(callback));
    }

    /**
     * 获取可退款的订单
     */
    public void getRefundOrders(ResponseCallback<OrderRefundMyBean> callback) {
        // No paging keys are put, so the whole list is requested in a single call.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 89);
        String sign = requestParams.signWith(requestParams);

        ApiClient.createRetrofit("https://api.service.example/api/")
                .create(AgreementService.class)
                .getRecommendation("Order.OrderInfo.GetRefundSingleOrderIdsUsingPOST", "4", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}
