/*
 * Declares profile operations. The Model saves user info, uploads an avatar from a file path and
 * updates the profile by cuid. Each reports its own bean, which the View2 shows alongside
 * progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for user profile operations.
 */
public class UserProfileContract {

    public interface Model {
        /**
         * The order is nickname, birthday, sex, cuid.
         */
        void requestSaveUserInfo(String nickname, String birthday, String sex, String cuid, ResultCallback<ZYSaveUserInfo> callback);

        /**
         * filePath names the image to upload, and the result arrives as a ZYSaveImageBean.
         */
        void requestUploadAvatar(String filePath, ResultCallback<ZYSaveImageBean> callback);

        void requestProfileUpdate(String cuid, ResultCallback<ZYCommonBean> callback);
    }

    public interface Presenter {
        /**
         * Same order as requestSaveUserInfo, so the arguments pass straight through.
         */
        void saveProfile(String nickname, String birthday, String sex, String cuid);

        void loadProfile(String cuid);

        /**
         * Takes a field name and an int status, while requestProfileUpdate needs a cuid.
         */
        void updateProfileField(String name, int status);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showSaveResult(ZYSaveUserInfo bean);

        void showAvatarResult(ZYSaveImageBean bean);

        void showProfileUpdate(ZYCommonBean bean);
    }
}
