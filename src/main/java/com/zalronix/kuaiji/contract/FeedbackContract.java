/*
 * Declares submitting feedback: the Model takes the text and reports a ZYAddFeedBack, which the
 * View2 shows next to progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for feedback submission.
 */
public class FeedbackContract {

    public interface Model {
        /**
         * Despite its name, mContext is a String and not an Android Context.
         */
        void requestFeedback(String mContext, ResultCallback<ZYAddFeedBack> callback);
    }

    public interface Presenter {
        void submitFeedback();
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showFeedbackResult(ZYAddFeedBack bean);
    }
}
