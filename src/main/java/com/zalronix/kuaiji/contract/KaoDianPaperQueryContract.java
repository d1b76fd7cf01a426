/*
 * Groups the interfaces for a filtered KaoDian paper query, with shared exitLogin, info and
 * progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class KaoDianPaperQueryContract {

    public interface View2 {
        void showKaoDianPaperQuery(ZYKaoDianPaperBean bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        /**
         * year and courseId are Strings. The reply reuses ZYKaoDianPaperBean, the same bean as
         * KaoDianPaperContract.
         */
        void loadKaoDianPaperQuery(int type, String year, String courseId, String token, ResultCallback<ZYKaoDianPaperBean> callback);

    }

    public interface Presenter {
        void requestKaoDianPaperQuery(int type, String year, String courseId, String token);

    }

}
