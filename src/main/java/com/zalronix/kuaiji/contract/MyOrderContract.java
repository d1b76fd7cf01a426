/*
 * Declares the order list flow: the Model loads a MyOrderNewBean by userId, the Presenter cancels
 * an order by id, and the View2 shows the orders.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.MyOrderNewBean;
import com.zalronix.kuaiji.network.ResultCallback;

import java.util.List;

/**
 * Contracts for order list and cancel operations.
 */
public class MyOrderContract {

    public interface Model {
        void requestMyOrders(String userId, ResultCallback<MyOrderNewBean> callback);
    }

    public interface Presenter {
        void cancelOrder(String orderId);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        /**
         * Receives the inner ResultDataBean list rather than the whole MyOrderNewBean, so the
         * caller unwraps the bean before calling.
         */
        void showMyOrders(List<MyOrderNewBean.ResultDataBean> items);
    }
}
