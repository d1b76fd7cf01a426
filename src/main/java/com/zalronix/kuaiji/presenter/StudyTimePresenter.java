/*
 * Loads a study-time summary and a study-report link through a StudyTimeRequest, using the same
 * flow for both. It shows progress, sends the request with a ResultCallback tagged with the view,
 * and on failure hides progress and shows the message. On a response, a private handler hides
 * progress and checks the bean: a null bean shows a fixed no-data message, a result of "false"
 * leads to logout for code "100" or to the error message otherwise, and anything else is shown.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.StudyReportContract;
import com.zalronix.kuaiji.api2.StudyTimeRequest;
import com.zalronix.kuaiji.httpbean.StudyReportUrlBean;
import com.zalronix.kuaiji.httpbean.ZYStudyTime;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Study time presenter
 */
public class StudyTimePresenter implements StudyReportContract.Presenter {
    /**
     * Package-private rather than private, so code in the same package can replace the view or
     * model.
     */
    StudyReportContract.View2 view;
    StudyReportContract.Model model;

    public StudyTimePresenter(StudyReportContract.View2 view) {
        this.view = view;
        model = new StudyTimeRequest();
    }

    @Override
    public void loadStudyTime() {
        view.showProgress();
        model.requestStudyTime(new ResultCallback<ZYStudyTime>() {
            @Override
            public void onSuccessful(ZYStudyTime data) {
                handleStudyTime(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.hideProgress();
                view.showInfo(errorMessage);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * Only the exact string "false" marks failure, so a null or any other result is passed to
     * showStudyTime.
     */
    private void handleStudyTime(ZYStudyTime bean) {
        view.hideProgress();
        if (bean != null) {
            if ("false".equals(bean.getResult())) {
                if ("100".equals(bean.getErrCode())) {
                    // User not logged in
                    view.exitLogin(bean.getErrMsg());
                } else {
                    // Present error message
                    view.showInfo(bean.getErrMsg());
                }
            } else {
                view.showStudyTime(bean);
            }
        } else {
            view.showInfo("暂无数据");
        }
    }

    /**
     * The id is forwarded unchanged to requestStudyReport; the response goes to handleStudyReport.
     */
    @Override
    public void loadStudyReport(int id) {
        view.showProgress();
        model.requestStudyReport(id, new ResultCallback<StudyReportUrlBean>() {
            @Override
            public void onSuccessful(StudyReportUrlBean data) {
                handleStudyReport(data);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.hideProgress();
                view.showInfo(errorMessage);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    /**
     * Same decision order as handleStudyTime, but success goes to showStudyReport.
     */
    private void handleStudyReport(StudyReportUrlBean bean) {
        view.hideProgress();
        if (bean != null) {
            if ("false".equals(bean.getResult())) {
                if ("100".equals(bean.getErrCode())) {
                    // User not logged in
                    view.exitLogin(bean.getErrMsg());
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            } else {
                view.showStudyReport(bean);
            }
        } else {
            view.showInfo("暂无数据");
        }
    }
}
