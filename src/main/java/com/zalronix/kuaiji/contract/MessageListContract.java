/*
 * Declares clearing the message list, with a Model that fetches a ZYMessageList and a View2 that
 * exposes only finished, success, message and error hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.network.ResultCallback;

public class MessageListContract {

    public interface Model {
        void requestMessageList(ResultCallback<ZYMessageList> callback);
    }

    public interface Presenter {
        /**
         * Takes no arguments, and the View2 hooks carry no bean, only String messages or nothing.
         */
        void clearMessages();
    }

    public interface View2 {
        void onActionFinished();

        void showActionMessage(String msg);

        void onActionSuccess();

        void showActionError(String msg);
    }
}
