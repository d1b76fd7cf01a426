/*
 * Declares sending an SMS code by phone and int type, with a View2 that adds a result method to
 * BaseView.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYSmsBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for sending SMS codes.
 */
public class SmsContract {

    public interface Model {
        void requestSmsCode(String phone, int type, ResultCallback<ZYSmsBean> callback);
    }

    public interface Presenter {
        /**
         * Same parameters, in the same order, as requestSmsCode.
         */
        void sendSmsCode(String phone, int type);
    }

    public interface View2 extends BaseView {
        void showSmsResult(ZYSmsBean bean);
    }
}
