/*
 * Declares registration and sending a registration code, each with its own Model and Presenter.
 * Both Model calls report a ZYRegisterBean, and the View2 marks start and end and shows the
 * result.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYRegisterBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for register and register code flow.
 */
public class RegisterContract {

    public interface Model {
        /**
         * Every value is a String, including isLogin and zipStatus.
         */
        void requestRegister(String phone, String password, String code, String isLogin, String zipStatus, String type, String city, String token, String nickname, ResultCallback<ZYRegisterBean> callback);
    }

    public interface Presenter {
        /**
         * Takes phone, nickname, password, code, token, city, type, zipStatus, isLogin, while
         * requestRegister takes phone, password, code, isLogin, zipStatus, type, city, token,
         * nickname, so arguments must be mapped by name.
         */
        void register(String phone, String nickname, String password, String code, String token, String city, String type, String zipStatus, String isLogin);
    }

    public interface View2 {
        void onRegisterStarted();

        void onRegisterEnded();

        void showRegisterResult(ZYRegisterBean bean);
    }

    public interface CodeModel {
        void requestRegisterCode(String type, String position, String language, ResultCallback<ZYRegisterBean> callback);
    }

    public interface CodePresenter {
        /**
         * Same three String parameters, in the same order, as requestRegisterCode.
         */
        void sendRegisterCode(String type, String position, String language);
    }
}
