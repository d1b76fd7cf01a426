/*
 * Declares three ways to reset a password: with no input, by client type and cuid, or by cuid and
 * a new compassword. Each path reports a ZYZhaoHuiPassword through its callback.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for reset password flows.
 */
public class PasswordResetContract {

    public interface Model {
        void requestReset(ResultCallback<ZYZhaoHuiPassword> callback);

        void requestResetByCode(int clientType, String cuid, ResultCallback<ZYZhaoHuiPassword> callback);

        void requestResetByPhone(String cuid, String compassword, ResultCallback<ZYZhaoHuiPassword> callback);
    }

    public interface Presenter {
        void resetPassword();

        /**
         * The two parameterised Presenter methods mirror their Model calls in name and order.
         */
        void resetPasswordByCode(int clientType, String cuid);

        void resetPasswordByPhone(String cuid, String compassword);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        /**
         * All three reset paths report the same bean type, so the extra int is the only value that
         * can tell the results apart.
         */
        void showResetResult(ZYZhaoHuiPassword bean, int type);
    }
}
