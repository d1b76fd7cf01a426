/*
 * Loads an order's details and sends a refusal for an order, with a progress indicator around each
 * request. Both methods handle replies the same way: progress is hidden as soon as a reply or
 * failure arrives, and a null reply shows a fixed no-data message. A result of "false" with code
 * "100" ends the login, other failed results show the server message, and anything else goes to
 * the matching show method. The order id and token given to the constructor are kept in fields,
 * while each request takes its order number and key as arguments.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.OrderDetailLoader;
import com.zalronix.kuaiji.contract.OrderDetailsContract;
import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderDetailPresenter implements OrderDetailsContract.Presenter {

    OrderDetailsContract.View2 view;

    OrderDetailsContract.Model model;

    private String orderId;
    private String token;

    public OrderDetailPresenter(OrderDetailsContract.View2 view, String orderId, String token) {
        this.view = view;
        this.orderId = orderId;
        this.token = token;
        this.model = new OrderDetailLoader();
    }

    @Override
    public void confirmOrder(String orderNo, String uniKey) {
        view.showProgress();
        // The order number goes first and the key second here, the reverse of the refusal request
        // below.
        model.requestOrderDetails(orderNo, uniKey, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleDetails((ZYOrderDetails) o);
            }

            public void handleDetails(ZYOrderDetails res) {
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        view.showOrderDetails(res);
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
    public void refuseOrder(String uniKey, String orderNo) {
        view.showProgress();
        // The key goes first and the order number second, matching this method's own parameter
        // order.
        model.requestOrderRefusal(uniKey, orderNo, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleRefusal((OrderRefusedBean) o);
            }

            public void handleRefusal(OrderRefusedBean res) {
                view.hideProgress();
                if (res != null) {
                    if ("false".equals(res.getResult())) {
                        if ("100".equals(res.getErrCode())) {
                            view.exitLogin(res.getErrMsg());
                        } else {
                            view.showInfo(res.getErrMsg());
                        }
                    } else {
                        // Reached for any result other than the exact string "false", null
                        // included.
                        view.showRefusalResult(res);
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
