/*
 * Declares the order flow: the presenter can check, update or create an order, and the model
 * mirrors each request with a ResultCallback typed to that step's response bean. The view extends
 * BaseView, gets the created order id and the update result, and restates BaseView's progress and
 * info methods.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.IsCreateOrderBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;

public class CreateOrderContract {
    public interface View2 extends BaseView{
        // 显示创建订单的网络请求结果
        void showCreateOrder(CreateOrderId createOrderIdBean);

        // 更新修改状态码
        void showUpdateResult(EmptyBean emptyBean);

        /**
         * These overrides restate methods BaseView already declares and add no new signature.
         */
        @Override
        void hideProgress();

        @Override
        void showInfo(String msg);

        @Override
        void showProgress();
    }

    public interface Presenter {
        // 订单状态检查
        void requestOrderCheck(String orderId);

        // 更新订单状态
        void requestOrderUpdate(String orderId, String status);

        /**
         * Parameter names differ from Model.createOrder, which calls the first two groupId and
         * type; count stays an int in both.
         */
        void requestOrderCreate(String productId,String payType,int count);
    }

    public interface Model {
        /**
         * The check answers with an IsCreateOrderBean, a different type from the CreateOrderId
         * that createOrder returns.
         */
        void checkOrder(String orderId, ResultCallback<IsCreateOrderBean> resultCallback);

        void updateOrder(String orderId, String status, ResultCallback<EmptyBean> resultCallback);

        void createOrder(String groupId, String type, int count, ResultCallback<CreateOrderId> resultCallback);
    }
}
