/*
 * Fetches Alipay payment info for one order and hands it to the view. The order number is fixed at
 * construction, so payByAli only takes the key. Progress is shown before the request and hidden on
 * every reply and on every failure. A failed result with code "100" ends the login, other failed
 * results show the server message, and a null reply shows a fixed no-data message. Anything else
 * reaches showAliPayInfo.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AliPayInfoLoader;
import com.zalronix.kuaiji.contract.AliPayContract;
import com.zalronix.kuaiji.httpbean.ZYOrderPayAliInfo;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderAliPayPresenter implements AliPayContract.Presenter {

    AliPayContract.View2 view;

    AliPayContract.Model model;

    private String orderNo;

    public OrderAliPayPresenter(AliPayContract.View2 view, String orderNo) {
        this.view = view;
        this.orderNo = orderNo;
        this.model = new AliPayInfoLoader();
    }

    @Override
    public void payByAli(String uniKey) {
        view.showProgress();
        model.requestAliPayInfo(uniKey, orderNo, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleAliPayInfo((ZYOrderPayAliInfo) o);
            }

            public void handleAliPayInfo(ZYOrderPayAliInfo res) {
                // Progress is hidden first so it goes away on every branch below.
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        view.showAliPayInfo(res);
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

}
