/*
 * Groups the interfaces for loading a ZYKaoDianPaperBean by int type and token. The view receives
 * the bean, along with exitLogin, info and progress callbacks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class KaoDianPaperContract {

    public interface View2 {
        void showKaoDianPaper(ZYKaoDianPaperBean bean);

        void exitLogin(String err);

        void showInfo(String info);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
        void loadKaoDianPaper(int type, String token, ResultCallback<ZYKaoDianPaperBean> callback);

    }

    public interface Presenter {
        void requestKaoDianPaper(int type, String token);

    }

}
