/*
 * Requests WeChat payment data for an order and pay info for a chosen payment type, showing
 * progress around each call. startPay uses the order number fixed at construction. It checks the
 * reply's result and error code like the other presenters here, with code "100" ending the login.
 * payOrder does no result check: any non-null reply goes to the view together with the payment
 * type, and only a null one shows the fixed no-data message. A failure in either method hides
 * progress and shows the message.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.WxPayInfoLoader;
import com.zalronix.kuaiji.contract.OrderPayContract;
import com.zalronix.kuaiji.httpbean.OrderPayInfoNew;
import com.zalronix.kuaiji.httpbean.ZYOrderPayWxInfo;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderWxPayPresenter implements OrderPayContract.Presenter {

    OrderPayContract.View2 view;

    OrderPayContract.Model model;

    private String orderNo;

    public OrderWxPayPresenter(OrderPayContract.View2 view, String orderNo) {
        this.view = view;
        this.orderNo = orderNo;
        this.model = new WxPayInfoLoader();
    }

    @Override
    public void startPay() {
        view.showProgress();
        model.requestWxPayInfo(orderNo, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleWxPayInfo((ZYOrderPayWxInfo) o);
            }

            public void handleWxPayInfo(ZYOrderPayWxInfo res) {
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        view.showWxPayInfo(res);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void payOrder(String uniKey, int payType) {
        view.showProgress();
        // payType is captured by the callback and handed back with the reply, so the view knows
        // which payment type the reply answers.
        model.requestOrderPayInfo(uniKey, payType, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleOrderPayInfo((OrderPayInfoNew) o);
            }

            public void handleOrderPayInfo(OrderPayInfoNew res) {
                view.hideProgress();
                if (res != null) {
                    // The reply's error fields are not examined here, so the view receives even a
                    // failed result.
                    view.showOrderPayInfo(res, payType);
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
