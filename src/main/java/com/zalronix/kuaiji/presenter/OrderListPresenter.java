/*
 * Loads the user's orders through OrderListLoader with a token and turns the MyOrderNewBean reply
 * into view calls. The model call made is requestMyOrders, and a failure hides progress and shows
 * its message.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.contract.MyOrderContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.api2.OrderListLoader;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderListPresenter implements MyOrderContract.Presenter {
    MyOrderContract.View2 view;
    MyOrderContract.Model model;
    private MultipleStatusView statusView;

    public OrderListPresenter(MyOrderContract.View2 view, MultipleStatusView statusView) {
        this.view = view;
        this.statusView = statusView;
        model = new OrderListLoader();
    }

    @Override
    public void cancelOrder(String token) {
        view.showProgress();
        model.requestMyOrders(token, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleOrders((MyOrderNewBean) response);
            }

            // Progress is hidden first, and a null bean shows a fixed no-data message. Only result
            // "false" is treated as an error. With it, errCode "100" calls exitLogin; otherwise a
            // non-empty errMsg is shown; otherwise the list is still shown. Any other result, null
            // included, shows getResultData.
            public void handleOrders(MyOrderNewBean data) {
                view.hideProgress();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        if ("100".equals(data.getErrCode())) {
                            view.exitLogin(data.getErrMsg());
                        } else if (!TextUtils.isEmpty(data.getErrMsg())) {
                            view.showInfo(data.getErrMsg());
                        } else {
                            view.showMyOrders(data.getResultData());
                        }
                    } else {
                        view.showMyOrders(data.getResultData());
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
