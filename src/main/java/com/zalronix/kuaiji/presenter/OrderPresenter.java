/*
 * Creates, checks and updates orders through an OrderRequest model, and reports results to a view
 * that can be detached. Every request returns at once if the view is null. Every callback checks
 * the view again before touching it, because detachView may clear it while a request is in flight.
 * Replies are passed to the view without checking any result flag or error code.
 */
package com.zalronix.kuaiji.presenter;

import android.content.Context;

import com.zalronix.kuaiji.api2.OrderRequest;
import com.zalronix.kuaiji.contract.CreateOrderContract;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.IsCreateOrderBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class OrderPresenter implements CreateOrderContract.Presenter {
    private String token;
    private String courseId;
    private String orderNo;
    CreateOrderContract.View2 view;
    CreateOrderContract.Model model;
    private Context context;

    /**
     * The id argument becomes courseId, and the model is always a new OrderRequest.
     */
    public OrderPresenter(CreateOrderContract.View2 view, String id) {
        this.view = view;
        this.token = token;
        this.courseId = id;
        this.orderNo = orderNo;
        this.model = new OrderRequest();
        this.context = context;
    }

    @Override
    public void requestOrderCreate(String token, String cid, int price) {
        // No request is sent once the view is detached, so no progress is shown for a reply that
        // would be dropped.
        if (view != null) {
            view.showProgress();
            model.createOrder(token, cid, price, new ResultCallback() {
                @Override
                public void onSuccessful(Object object) {
                    // Unchecked cast; a reply that is not a CreateOrderId throws
                    // ClassCastException.
                    CreateOrderId bean = (CreateOrderId) object;
                    handleCreateOrder(bean);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // The view is re-checked here because detachView may have run while the
                    // request was pending; without the check this line would throw
                    // NullPointerException.
                    if (view != null) {
                        view.hideProgress();
                        view.showInfo(errorMsg);
                    }
                }

                @Override
                public Object getTag() {
                    // Returns the view as it is when called, which is null after detachView.
                    return view;
                }

                // The created order id goes straight to showCreateOrder, with no result or
                // error-code check.
                void handleCreateOrder(CreateOrderId orderId) {
                    if (view != null) {
                        view.hideProgress();
                        view.showCreateOrder(orderId);
                    }
                }
            });
        }
    }

    @Override
    public void requestOrderCheck(String data) {
        if (view != null) {
            view.showProgress();
            model.checkOrder(data, new ResultCallback() {
                @Override
                public void onSuccessful(Object object) {
                    IsCreateOrderBean bean = (IsCreateOrderBean) object;
                    handleCheckOrder(bean);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (view != null) {
                        view.hideProgress();
                        view.showInfo(errorMsg);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }

                // Hides progress before showData, and only if the view is still attached.
                void handleCheckOrder(IsCreateOrderBean bean) {
                    if (view != null) {
                        view.hideProgress();
                        view.showData(bean);
                    }
                }
            });
        }
    }

    @Override
    public void requestOrderUpdate(String token, String orderId) {
        if (view != null) {
            view.showProgress();
            model.updateOrder(token, orderId, new ResultCallback() {
                @Override
                public void onSuccessful(Object object) {
                    EmptyBean bean = (EmptyBean) object;
                    handleUpdateOrder(bean);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (view != null) {
                        view.hideProgress();
                        view.showInfo(errorMsg);
                    }
                }

                @Override
                public Object getTag() {
                    return view;
                }

                // The EmptyBean reply is forwarded as is through showUpdateResult.
                void handleUpdateOrder(EmptyBean bean) {
                    if (view != null) {
                        view.hideProgress();
                        view.showUpdateResult(bean);
                    }
                }
            });
        }
    }

    /**
     * After this, every entry point returns early and every pending callback skips the view, so
     * late replies are silently dropped.
     */
    public void detachView() {
        view = null;
    }

}
