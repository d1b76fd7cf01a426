/*
 * Declares roles for deleting a paper identified by an int questionID; the model answers through a
 * ResultCallback of ZYDeleteAppPaperBean, which the view receives in showDeleteResult alongside
 * info, logout and progress hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class DeletePaperContract {
    public interface Model {
        void deletePaper(int questionID, ResultCallback<ZYDeleteAppPaperBean> listResultCallback);
    }

    public interface View2 {

        void showDeleteResult(ZYDeleteAppPaperBean zyDeleteAppPaperBean);

        // 显示获取网络错误的信息
        void showInfo(String msg);

        // 退出登录
        void exitLogin(String msg);

        // 隐藏progressbar
        void hideProgress();

        // 显示progressbar
        void showProgress();

    }

    public interface Presenter {
        /**
         * Takes the same int id as Model.deletePaper, so it can be passed through unchanged.
         */
        void requestDeletePaper(int questionID);
    }
}
