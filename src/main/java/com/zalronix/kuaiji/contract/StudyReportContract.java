/*
 * Declares loading study time and a study report. Each Model request reports its own bean, and the
 * View2 has a show method for each plus progress, text and logout hooks.
 */
package com.zalronix.kuaiji.contract;

import com.zalronix.kuaiji.httpbean.StudyReportUrlBean;
import com.zalronix.kuaiji.httpbean.ZYStudyTime;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Contracts for study time and report.
 */
public class StudyReportContract {

    public interface Model {
        /**
         * Takes no input besides the callback.
         */
        void requestStudyTime(ResultCallback<ZYStudyTime> callback);

        /**
         * mUserType is the only input, and the result is a StudyReportUrlBean.
         */
        void requestStudyReport(int mUserType, ResultCallback<StudyReportUrlBean> callback);
    }

    public interface Presenter {
        void loadStudyTime();

        void loadStudyReport(int mUserType);
    }

    public interface View2 {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void exitLogin(String msg);

        void showStudyTime(ZYStudyTime bean);

        void showStudyReport(StudyReportUrlBean bean);
    }
}
