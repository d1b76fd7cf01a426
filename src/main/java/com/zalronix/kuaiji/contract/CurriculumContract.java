/*
 * Declares roles for loading one page of courses in a category; the presenter's three arguments
 * match the model's, whose callback returns a ZYCurriculumBean for showCurriculum.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.ZYCurriculumBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class CurriculumContract {
    public interface View2 {

        // 显示课程网络请求数据
        void showCurriculum(ZYCurriculumBean zyCurriculumBean);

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
         * Page index, page size and category id are all strings, so the caller handles any number
         * formatting.
         */
        void requestCurriculum(String PageIndex, String pageSize, String courseCategoryId);
    }

    public interface Model {
        void loadCurriculum(String PageIndex, String pageSize, String courseCategoryId, ResultCallback<ZYCurriculumBean> resultCallback);
    }
}
