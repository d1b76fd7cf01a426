/*
 * Groups the interfaces for checking a course's translate state as a ZYIsTranslate, with shared
 * exitLogin, info and progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYIsTranslate;
import com.zalronix.kuaiji.network.ResultCallback;

public class TranslateContract {

    public interface View2 {
        void showTranslateState(ZYIsTranslate translate);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        /**
         * loadTranslateState needs a courseId, yet requestTranslateState takes no arguments.
         */
        void loadTranslateState(String courseId, ResultCallback<ZYIsTranslate> callback);
    }

    public interface Presenter {
        void requestTranslateState();

    }

}
