/*
 * Drives three PackageApi calls for one PayContract.View2: fetching payment data for an order,
 * cancelling that payment and loading an ad. Each anonymous callback casts the response to its
 * bean type, hides progress and passes the bean to the matching view method. Failures hide
 * progress and show the message. Only requestPay shows progress before its request.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.PayContract;
import com.zalronix.kuaiji.httpbean.AlertGuangGaoBean;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYPayBean;
import com.zalronix.kuaiji.api2.PackageApi;
import com.zalronix.kuaiji.network.ResultCallback;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.View2 view;
    private PayContract.Model model;

    public PayPresenter(PayContract.View2 view) {
        this.view = view;
        model = new PackageApi();
    }

    @Override
    public void requestPay(String orderId) {
        view.showProgress();
        // orderId is forwarded to loadPay as given.
        model.loadPay(orderId, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handlePay((ZYPayBean) response);
            }

            public void handlePay(ZYPayBean payBean) {
                view.hideProgress();
                view.showPay(payBean);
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
    public void requestCancelPay(String orderId) {
        // No progress is shown here, though both outcomes call hideProgress. The EmptyBean is
        // forwarded even if null.
        model.cancelPay(orderId, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleCancel((EmptyBean) response);
            }

            public void handleCancel(EmptyBean emptyBean) {
                view.hideProgress();
                view.showCancelResult(emptyBean);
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
    public void requestAd() {
        model.loadAd(new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleAd((AlertGuangGaoBean) response);
            }

            // The ad bean goes to the general showData method.
            public void handleAd(AlertGuangGaoBean data) {
                view.hideProgress();
                view.showData(data);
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
