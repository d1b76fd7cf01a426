/*
 * Declares roles for a paged list of paper questions; the presenter's five int arguments match the
 * model's, which returns a ZYPaperQuestionListBean to its callback for showPaperQuestions.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class PaperQuestionContract {
    public interface View2 {

        // 显示留言列表
        void showPaperQuestions(ZYPaperQuestionListBean paperQuestionBeans);

        // 显示网络错误
        void showError(String msg);

        // 显示进度条
        void showLoading();

        // 隐藏进度条
        void hideLoading();

    }

    public interface Presenter {
        /**
         * Arguments are user id, module id, page index, page size and qishu, in that order;
         * swapping two ints still compiles, so keep the same order as loadPaperQuestions.
         */
        void requestPaperQuestions(int userId, int ProductCategoryModuleId, int PageIndex, int PageSize, int qishu);
    }

    public interface Model {
        void loadPaperQuestions(int userId, int ProductCategoryModuleId, int PageIndex, int PageSize, int qishu, ResultCallback<ZYPaperQuestionListBean> resultCallback);
    }
}
