/*
 * Groups the interfaces for free auditions. The view shows the ZYFreeAuditionsBean alongside info
 * and progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class FreeAuditionContract {

    public interface View2 {
        void showFreeAuditions(ZYFreeAuditionsBean bean);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadFreeClass(int id, ResultCallback<ZYFreeClassBean> callback);

        /**
         * Only this load takes a token; loadFreeClass is keyed by the id alone, although both
         * return their own bean through a callback.
         */
        void loadFreeAuditions(String token, int id, ResultCallback<ZYFreeAuditionsBean> callback);
    }

    public interface Presenter {
        void requestFreeClass(int id);

        void requestFreeAuditions(String token, int id);
    }

}
