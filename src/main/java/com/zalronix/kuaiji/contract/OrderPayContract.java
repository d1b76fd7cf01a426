/*
 * Declares the order pay flow. The Model first fetches an OrderPayInfoNew for an order and a pay
 * type. It then fetches a ZYOrderPayWxInfo by payNumberId. The View2 shows each with progress,
 * text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.OrderPayInfoNew;
import com.zalronix.kuaiji.httpbean.ZYOrderPayWxInfo;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for order pay flow.
 */
public class OrderPayContract {

    public interface Model {
        /**
         * payType goes in with the orderId and comes back beside the bean in showOrderPayInfo.
         */
        void requestOrderPayInfo(String orderId, int payType, ResultCallback<OrderPayInfoNew> callback);

        /**
         * Keyed by a payNumberId rather than by the orderId.
         */
        void requestWxPayInfo(String payNumberId, ResultCallback<ZYOrderPayWxInfo> callback);
    }

    public interface Presenter {
        void payOrder(String orderId, int payType);

        /**
         * Takes no arguments, so any pay data it needs has to come from the implementation's own
         * state.
         */
        void startPay();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showOrderPayInfo(OrderPayInfoNew bean, int payType);

        void showWxPayInfo(ZYOrderPayWxInfo bean);
    }
}
