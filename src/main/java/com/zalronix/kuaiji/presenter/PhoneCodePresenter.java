/*
 * Sends a verification code to a phone number and binds a phone to a user, each through its own
 * loader and its own view. Both flows show progress on their view and hide it on reply or failure.
 * Each hands the reply bean to its view unchecked, so the view must handle a null bean and a
 * failed result itself. On failure, nothing but the progress change reaches the view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.PhoneCodeLoader;
import com.zalronix.kuaiji.contract.PhoneCodeContract;
import com.zalronix.kuaiji.httpbean.ZYPhoneCodeBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class PhoneCodePresenter implements PhoneCodeContract.Presenter, PhoneCodeContract.BindPresenter {

    private PhoneCodeContract.Model model;

    private PhoneCodeContract.BindModel bindModel;

    private PhoneCodeContract.View2 view;

    private PhoneCodeContract.BindView2 bindView;

    /**
     * Two separate PhoneCodeLoader instances back the code request and the bind request. The bind
     * view and the plain view may be different objects, and each callback only touches its own.
     */
    public PhoneCodePresenter(PhoneCodeContract.BindView2 bindView, PhoneCodeContract.View2 view) {
        this.bindView = bindView;
        this.bindModel = new PhoneCodeLoader();

        this.view = view;
        this.model = new PhoneCodeLoader();
    }

    @Override
    public void bindPhone(String mobile, String code, String userId, String token) {
        bindView.showProgress();
        // The loader sends its third argument as Mobile and its fourth as Type.
        bindModel.requestBindPhone(userId, code, mobile, token, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleBindResult((ZYPhoneCodeBean) o);
            }

            public void handleBindResult(ZYPhoneCodeBean res) {
                bindView.hideProgress();
                bindView.showBindResult(res);
            }

            @Override
            public void onFailed(String message) {
                bindView.hideProgress();
            }

            @Override
            public Object getTag() {
                // The tag is the bind view, not the code view, matching the view this request
                // updates.
                return bindView;
            }
        });
    }

    @Override
    public void sendPhoneCode(String mobile, String token) {
        view.showProgress();
        model.requestPhoneCode(mobile, token, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handlePhoneCode((ZYPhoneCodeBean) o);
            }

            public void handlePhoneCode(ZYPhoneCodeBean res) {
                view.hideProgress();
                view.showPhoneCodeResult(res);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
