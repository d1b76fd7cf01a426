/*
 * Groups the interfaces for ZYMineInformation, a message count and down time. The presenter fires
 * each as a separate request, and each result has its own show method. The view's progress pair,
 * showInfo and exitLogin are shared by all three.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.network.ResultCallback;

public class MineContract {

    public interface View2 {
        void showMineInformation(ZYMineInformation bean);

        void showMessageCount(ZYMessAgeCountBean bean);

        void showDownTime(DownTimeBean bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadMineInformation(ResultCallback<ZYMineInformation> callback);

        /**
         * Message count loads independently of the information load, so the two replies can arrive
         * in either order.
         */
        void loadMessageCount(ResultCallback<ZYMessAgeCountBean> callback);

    }

    public interface Presenter {
        void requestMineInformation();

        void requestMessageCount();

        void requestDownTime();

    }

}
