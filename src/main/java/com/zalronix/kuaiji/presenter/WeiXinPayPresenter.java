/*
 * Fetches WeChat payment parameters for an order through a WeiXinPayApi and passes them, or an
 * error, to the view. Unlike the other presenters, it shows no progress indicator. Every path that
 * touches the view first checks it for null, so results arriving after detach() are dropped.
 * handlePayParams reads the error code and message to pick between logout, the parameters and an
 * error.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api2.WeiXinPayApi;
import com.zalronix.kuaiji.contract.WeixinPayContract;
import com.zalronix.kuaiji.httpbean.ZYWeiXinPayParms;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * 微信支付Presenter
 */
public class WeiXinPayPresenter implements WeixinPayContract.Presenter {

    private WeixinPayContract.View2 view;
    private WeixinPayContract.Model model;
    private int counter;

    public WeiXinPayPresenter(WeixinPayContract.View2 view) {
        this.view = view;
        this.counter = counter;
        model = new WeiXinPayApi();
    }

    @Override
    public void payByWeixin(String orderId) {
        // The order id is forwarded unchanged; the view is handed over as the callback's tag.
        model.requestWeixinPayParams(orderId, new ResultCallback<ZYWeiXinPayParms>() {
            @Override
            public void onSuccessful(ZYWeiXinPayParms data) {
                handlePayParams(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failure that arrives after detach() finds the view null and is discarded.
                if (view != null) {
                    view.showPayError(errorMessage);
                }
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * The view is checked but the bean is not. Error code "100" triggers exitLogin; otherwise an
     * empty or null message means the parameters are shown, and any message text is shown as a
     * payment error.
     */
    private void handlePayParams(ZYWeiXinPayParms bean) {
        if (view != null) {
            if (bean.geterrCode() != null && bean.geterrCode().equals("100")) {
                // 此时用户未登录
                view.exitLogin(bean.geterrMsg());
            } else if (bean.geterrMsg() == null || TextUtils.isEmpty(bean.geterrMsg())) {
                view.showWeixinPayParams(bean);
            } else {
                view.showPayError(bean.geterrMsg());
            }
        }
    }

    /**
     * 当view被销毁后应调用detach操作，置view为null
     */
    public void detach() {
        view = null;
    }
}
