/*
 * Declares roles for exam detail and for like or favourite actions: loadMode returns a ZYModeBean
 * whose ResultDataBean the view shows, and submitMode returns a ZYBaseHttpBean that
 * showModeSubmitResult receives together with a status string.
 */
package com.zalronix.kuaiji.contract.mode;

import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYModeBean;

public class ModeContract {
    public interface View2 extends BaseView {

        /**
         * 显示数据被测明细或者成就分析的数据
         */
        void showMode(ZYModeBean.ResultDataBean modeDetailBean);


        /**
         * 显示点赞收藏是否成功
         */
        void showModeSubmitResult(ZYBaseHttpBean baseHttpBean, String status);

    }

    public interface Model {
        /**
         * 被测明细或者成就分析
         */
        void loadMode(String paperId, ResultCallback<ZYModeBean> modeDetailResultCallback);

        /**
         * 点赞以及收藏行为
         */
        void submitMode(String examID, String status, String statusType, ResultCallback<ZYBaseHttpBean> modeReportCallback);

    }

    public interface Presenter {

        /**
         * 是否收藏
         *
         * @param examId ID
         * @param b      是否收藏状态
         */
        void requestModeToggle(String examId, boolean b);

        /**
         * 上传结果
         */
        void requestModeSubmit(String status, String status1, String postData);

    }
}
