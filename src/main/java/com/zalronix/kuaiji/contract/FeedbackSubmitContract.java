/*
 * Declares submitting feedback together with a user id, with a View2 that shows the ZYAddFeedBack
 * result, progress, text and a logout notice.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.network.ResultCallback;

public class FeedbackSubmitContract {

    public interface Model {
        /**
         * mContext is a String, not an Android Context.
         */
        void requestFeedbackWithContact(String mContext, String userId, ResultCallback<ZYAddFeedBack> callback);
    }

    public interface Presenter {
        void submitFeedbackWithContact();
    }

    public interface View2 {
        void showFeedbackSubmitResult(ZYAddFeedBack bean);

        void exitLogin(String msg);

        void hideProgress();

        void showInfo(String info);

        void showProgress();
    }
}
