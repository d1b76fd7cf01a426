/*
 * Describes password login and password recovery. The Model's recovery call takes a client type
 * and a phone and reports a ZYZhaoHuiPassword. Its login call reports a ZYLoginBean. The View2
 * shows both results with progress and text.
 */
package com.zalronix.kuaiji.contract;

import android.content.Context;

import com.zalronix.kuaiji.httpbean.ZYLoginBean;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for password login and recovery code flow.
 */
public class LoginPasswordContract {

    public interface Model {
        void requestRecoverCode(int clientType, String phone, ResultCallback<ZYZhaoHuiPassword> callback);

        /**
         * This is the only Model method here that needs an Android Context.
         */
        void requestLogin(Context context, int loginMode, String account, String password, String code, String phone, ResultCallback<ZYLoginBean> callback);
    }

    public interface Presenter {
        /**
         * Takes a login mode and a type, while requestRecoverCode needs a clientType and a phone,
         * so the implementation supplies those.
         */
        void recoverPassword(int loginMode, String type);

        /**
         * clientType and languageFlag have no matching parameter in requestLogin.
         */
        void login(int loginMode, String account, String password, String code, String phone, int clientType, int languageFlag);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showLoginResult(ZYLoginBean bean);

        void showRecoverResult(ZYZhaoHuiPassword bean);
    }
}
