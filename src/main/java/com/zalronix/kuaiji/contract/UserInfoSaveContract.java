/*
 * Declares saving user info: the Model sends the nickname, sex and birthday and reports a
 * ZYSaveUserInfo. The View2 gets field, error, finished and success hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for the save user info flow.
 */
public class UserInfoSaveContract {

    public interface Model {
        /**
         * The order is nickname, sex, birthday.
         */
        void requestSaveUserInfo(String nickname, String sex, String birthday, ResultCallback<ZYSaveUserInfo> callback);
    }

    public interface Presenter {
        /**
         * Takes no arguments, so the three values come from the implementation's own state.
         */
        void saveUserInfo();
    }

    public interface View2 {
        /**
         * A separate hook from showSaveError.
         */
        void showFieldError(String msg);

        void onSaveFinished();

        void showSaveError(String msg);

        void showSaveResult(ZYSaveUserInfo bean);

        void onSaveSuccess();
    }
}
