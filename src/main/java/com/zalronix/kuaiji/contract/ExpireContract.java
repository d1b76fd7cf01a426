/*
 * Groups the view, model and presenter interfaces for loading a ZYExpireBeen, with shared
 * progress, info and exitLogin callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.network.ResultCallback;

public class ExpireContract {

    public interface View2 {
        void showExpire(ZYExpireBeen bean, int flag);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadExpire(ResultCallback<ZYExpireBeen> callback);
    }

    public interface Presenter {
        /**
         * The model's loadExpire takes no flag. The flag given here can therefore reach the view
         * only through showExpire's int argument, and it is not part of the request.
         */
        void requestExpire(int flag);
    }

}
