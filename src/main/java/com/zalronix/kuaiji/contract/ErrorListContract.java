/*
 * Declares roles for the wrong-question list; the view takes a ZYErrorListBean while the model's
 * callback yields a ZYErrorSubject, so the model's result is not the type the view shows.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYErrorListBean;
import com.zalronix.kuaiji.httpbean.ZYErrorSubject;
import com.zalronix.kuaiji.network.ResultCallback;

public class ErrorListContract {
    public interface View2 {

        // 显示错题列表数据
        void showErrorList(ZYErrorListBean zyErrorListBean);

        // 显示请求错误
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
         * Receives only subjectId; the model also needs a user id and a product category id, which
         * the presenter supplies itself.
         */
        void requestErrorList(int subjectId);
    }

    public interface Model {
        void loadErrorSubjects(int userId, int productCategoryId, int subjectId, ResultCallback<ZYErrorSubject> resultCallback);
    }
}
