/*
 * Groups the interfaces for loading one order's ZYGetOrderState, with shared exitLogin, info and
 * progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYGetOrderState;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderStateContract {

    public interface View2 {
        void showOrderState(ZYGetOrderState bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        /**
         * The model needs a token next to the order id, but requestOrderState takes only the order
         * id.
         */
        void loadOrderState(String orderId, String token, ResultCallback<ZYGetOrderState> callback);
    }

    public interface Presenter {
        void requestOrderState(String orderId);

    }

}
