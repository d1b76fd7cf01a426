/*
 * Requests an SMS verification code through an AuthKeyRequest. A ResultCallback tagged with the
 * view receives the outcome: transport failures hide progress and show the message. Responses go
 * to handleSmsResult, which forces a logout on error code "100" and otherwise hands the bean to
 * the view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.AuthKeyRequest;
import com.zalronix.kuaiji.contract.SmsContract;
import com.zalronix.kuaiji.httpbean.ZYSmsBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * SMS verification code presenter
 */
public class SmsPresenter implements SmsContract.Presenter {

    private SmsContract.View2 view;
    private AuthKeyRequest model;

    public SmsPresenter(SmsContract.View2 view) {
        this.view = view;
        model = new AuthKeyRequest();
    }

    /**
     * Shows progress before sending; mobile and type are forwarded unchanged to requestSmsCode.
     */
    @Override
    public void sendSmsCode(String mobile, int type) {
        view.showProgress();
        model.requestSmsCode(mobile, type, new ResultCallback<ZYSmsBean>() {
            @Override
            public void onSuccessful(ZYSmsBean data) {
                handleSmsResult(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.hideProgress();
                view.showInfo(errorMessage);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * Progress is hidden first. Only a non-null bean with error code "100" triggers exitLogin; any
     * other bean, including null, goes to showSmsResult, so the view must handle a null result.
     */
    private void handleSmsResult(ZYSmsBean bean) {
        view.hideProgress();
        if (bean != null && bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            view.exitLogin(bean.getErrMsg());
        } else {
            view.showSmsResult(bean);
        }
    }
}
