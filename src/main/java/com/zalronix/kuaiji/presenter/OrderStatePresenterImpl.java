/*
 * Queries the state of one order through OrderStateApi. The order number is fixed at construction,
 * and the token is supplied on each request. The callback hides progress first. A null reply shows
 * a no-data notice, and result "false" with error code "100" calls exitLogin. Other "false"
 * replies show their message, and any other reply goes whole to showOrderState.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.OrderStateApi;
import com.zalronix.kuaiji.contract.OrderStateContract;
import com.zalronix.kuaiji.httpbean.ZYGetOrderState;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderStatePresenterImpl implements OrderStateContract.Presenter {
    OrderStateContract.View2 view;
    /**
     * Set once in the constructor, so repeated requestOrderState calls always query the same
     * order, while the token may differ between calls.
     */
    private String orderNo;
    OrderStateContract.Model model;

    public OrderStatePresenterImpl(OrderStateContract.View2 view, String orderNo) {
        this.view = view;
        this.orderNo = orderNo;
        model = new OrderStateApi();
    }

    @Override
    public void requestOrderState(String token) {
        view.showProgress();
        model.loadOrderState(token, orderNo, new ResultCallback() {
            @Override
            public void onSuccessful(Object t) {
                handleOrderState((ZYGetOrderState) t);
            }

            public void handleOrderState(ZYGetOrderState t) {
                view.hideProgress();
                if (t != null) {
                    if ("false".equals(t.getResult())) {
                        if ("100".equals(t.getErrCode())) {
                            view.exitLogin(t.getErrMsg());
                        } else {
                            view.showInfo(t.getErrMsg());
                        }
                    } else {
                        view.showOrderState(t);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
