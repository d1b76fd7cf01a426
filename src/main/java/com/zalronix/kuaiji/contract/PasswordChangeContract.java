/*
 * Declares changing the login password, with a Model that reports a ZYZhaoHuiPassword and a View2
 * that shows it with progress and text.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for change login password.
 */
public class PasswordChangeContract {

    public interface Model {
        void requestPasswordChange(String userId, String reg, String compassword, ResultCallback<ZYZhaoHuiPassword> callback);
    }

    public interface Presenter {
        /**
         * Takes no arguments, so the userId, reg and compassword that the Model needs must come
         * from the implementation.
         */
        void changePassword();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showPasswordChangeResult(ZYZhaoHuiPassword bean);
    }
}
