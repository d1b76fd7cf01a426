/*
 * Declares roles for the top data analysis of a paper; the model returns a ModeReportBean, while
 * the view takes only its nested ModeReportItemBean.
 */
package com.zalronix.kuaiji.contract.mode;

import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.httpbean.ModeReportBean;

public class ModeReportContract {
    public interface View2 extends BaseView {

        /**
         * 顶部数据分析
         *
         * @param zyModeBean modeReportItemBean
         */
        void showModeReportItem(ModeReportBean.ModeReportItemBean zyModeBean);

    }

    public interface Model {
        /**
         * 顶部数据分析
         */
        void loadModeReport(String paperId, ResultCallback<ModeReportBean> listResultCallback);

    }

    public interface Presenter {

        /**
         * Takes only the paper id, the one input loadModeReport needs besides its callback.
         */
        void requestModeReport(String paperId);

    }
}
