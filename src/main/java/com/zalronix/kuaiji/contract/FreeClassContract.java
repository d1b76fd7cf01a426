/*
 * Groups the interfaces for loading a free class and for submitting a class id. Both model calls
 * carry the caller's token, and each reply has its own show method.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;

public class FreeClassContract {

    /**
     * This View2 takes its shared callbacks, such as showProgress, from BaseView instead of
     * declaring them.
     */
    public interface View2 extends BaseView {
        void showFreeClass(ZYFreeClassBean bean);

        void showSubmitResult(EmptyBean bean);

    }

    public interface Model {
        void loadFreeClass(String token, ResultCallback<ZYFreeClassBean> callback);

        /**
         * The submit reply is an EmptyBean, which reaches the view through showSubmitResult.
         */
        void submitFreeClass(String token, int classId, ResultCallback<EmptyBean> callback);

    }

    public interface Presenter {
        void requestFreeClass(String token);

        void requestSubmitFreeClass(String token, int classId);
    }

}
