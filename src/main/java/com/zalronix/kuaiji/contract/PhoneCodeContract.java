/*
 * Holds two separate triads: one sends a phone verification code and reports a ZYPhoneCodeBean,
 * the other binds a phone with a code, password and token. Each has its own Model, Presenter and
 * view with progress hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYPhoneCodeBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for sending phone verification codes.
 */
public class PhoneCodeContract {

    public interface Model {
        void requestPhoneCode(String phone, String type, ResultCallback<ZYPhoneCodeBean> callback);
    }

    public interface Presenter {
        /**
         * Same parameters, in the same order, as requestPhoneCode.
         */
        void sendPhoneCode(String phone, String type);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showPhoneCodeResult(ZYPhoneCodeBean bean);
    }

    public interface BindModel {
        void requestBindPhone(String phone, String code, String pwd, String token, ResultCallback<ZYPhoneCodeBean> callback);
    }

    public interface BindPresenter {
        /**
         * Takes token, pwd, phone, code, while requestBindPhone takes phone, code, pwd, token, so
         * arguments must be mapped by name, not passed in position.
         */
        void bindPhone(String token, String pwd, String phone, String code);
    }

    public interface BindView2 {
        void showProgress();

        void hideProgress();

        void showBindResult(ZYPhoneCodeBean bean);
    }
}
