/*
 * Handles refund orders through an OrderRefundApi. Each method shows progress and then makes one
 * API call whose reply goes to a ResponseCallback built around the same view. That callback is
 * typed EmptyBean for the edit and confirm calls and OrderRefundMyBean for the order list.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.OrderRefundApi;
import com.zalronix.kuaiji.contract.InfoSubmitContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.OrderRefundMyBean;
import com.zalronix.kuaiji.network.ResponseCallback;

public class OrderRefundPresenter implements InfoSubmitContract.Presenter {

    private InfoSubmitContract.View2 view;

    private OrderRefundApi model = new OrderRefundApi();

    public OrderRefundPresenter(InfoSubmitContract.View2 view) {
        this.view = view;
    }

    @Override
    public void submitInfo(String userId, String formId, String refundReason, String bankName, String bankAccount, String bankUser) {
        view.showProgress();
        model.editRefundInfo(userId, formId, refundReason, bankName, bankAccount, bankUser, new ResponseCallback<EmptyBean>(view));
    }

    @Override
    public void loadInfo(String formId, String userId) {
        view.showProgress();
        // This is the only one of the three callbacks built with a leading 0 argument.
        model.confirmRefund(formId, userId, new ResponseCallback<EmptyBean>(0, view));
    }

    @Override
    public void initInfoForm() {
        view.showProgress();
        model.getRefundOrders(new ResponseCallback<OrderRefundMyBean>(view));
    }
}
