/*
 * Declares the live-class list flow: the Model loads a ZYMyLiveClassBean by userId, and the View2
 * shows it with progress and text.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYMyLiveClassBean;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for my live class list.
 */
public class MyLiveClassContract {

    public interface Model {
        void requestMyLiveClasses(String userId, ResultCallback<ZYMyLiveClassBean> callback);
    }

    public interface Presenter {
        /**
         * type is a String and isConfirm is a boolean. The Model offers only the list fetch.
         */
        void updateLiveClassState(String type, boolean isConfirm);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showMyLiveClasses(ZYMyLiveClassBean bean);
    }
}
