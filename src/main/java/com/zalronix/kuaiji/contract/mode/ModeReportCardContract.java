/*
 * Declares roles for the report card: presenter and model both take a paper id and postData, and
 * the model returns a ModeReportCardBean of the type showModeReportCard accepts.
 */
package com.zalronix.kuaiji.contract.mode;

import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ModeReportCardBean;

public class ModeReportCardContract {
    public interface View2 extends BaseView {

        /**
         * 顶部数据分析
         */
        void showModeReportCard(ModeReportCardBean modeReportCardBean);

    }

    public interface Model {
        /**
         * 报告卡
         */
        void loadModeReportCard(String paperId, String postData, ResultCallback<ModeReportCardBean> resultCallback);

    }

    public interface Presenter {
        /**
         * Takes the same two strings in the same order as loadModeReportCard.
         */
        void requestModeReportCard(String paperId, String postData);

    }
}
