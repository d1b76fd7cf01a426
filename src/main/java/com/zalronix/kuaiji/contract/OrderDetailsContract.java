/*
 * Describes the order details screen. The Model fetches a ZYOrderDetails and sends a refusal that
 * reports an OrderRefusedBean. The Presenter confirms or refuses the order. The View2 shows each
 * result with progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.OrderRefusedBean;
import com.zalronix.kuaiji.httpbean.ZYOrderDetails;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for order details and refusal.
 */
public class OrderDetailsContract {

    public interface Model {
        void requestOrderDetails(String userId, String orderId, ResultCallback<ZYOrderDetails> callback);

        void requestOrderRefusal(String userId, String orderId, ResultCallback<OrderRefusedBean> callback);
    }

    public interface Presenter {
        /**
         * Both Presenter methods take userId then orderId, the same order that both Model methods
         * use.
         */
        void confirmOrder(String userId, String orderId);

        void refuseOrder(String userId, String orderId);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showOrderDetails(ZYOrderDetails bean);

        void showRefusalResult(OrderRefusedBean bean);
    }
}
