/*
 * Groups the interfaces for loading a ZYintersetBean with a token. The view receives the bean,
 * along with exitLogin, info and progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYintersetBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class InterestContract {

    public interface View2 {
        void showInterest(ZYintersetBean intersetBean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadInterest(String token, ResultCallback<ZYintersetBean> callback);
    }

    public interface Presenter {
        void requestInterest(String token);

    }


}
