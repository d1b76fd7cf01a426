/*
 * Checks for an app update and records that the user ignored one, through an UpdateRequest. Each
 * method shows progress and sends a ResultCallback tagged with the view. On failure it hides
 * progress and shows the message. On a response, a private handler hides progress, shows a fixed
 * no-data message for a null bean, and checks for a result of "false". Any other result is passed
 * to the view.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.api2.UpdateRequest;
import com.zalronix.kuaiji.contract.UpdateVersionContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYUpdateVersion;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * 版本更新 Presenter
 */
public class VersionPresenter implements UpdateVersionContract.Presenter {

    UpdateVersionContract.View2 view;
    UpdateVersionContract.Model model;
    /**
     * The current version string, fixed at construction and sent with every update check.
     */
    private String appVersion;

    public VersionPresenter(UpdateVersionContract.View2 view, String appVersion) {
        this.view = view;
        this.appVersion = appVersion;
        model = new UpdateRequest();
    }

    @Override
    public void checkUpdate() {
        view.showProgress();
        model.requestVersionUpdate(appVersion, new ResultCallback<ZYUpdateVersion>() {
            @Override
            public void onSuccessful(ZYUpdateVersion data) {
                handleVersionUpdate(data);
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
     * On success only getResultData is passed to showUpdateInfo, not the whole bean; failures with
     * a code other than "100" show getErrMsg.
     */
    private void handleVersionUpdate(ZYUpdateVersion bean) {
        view.hideProgress();
        if (bean != null) {
            if ("false".equals(bean.getResult())) {
                // 展示用户错误信息
                if ("100".equals(bean.getErrCode())) {
                    // 用户未登录
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            } else {
                // 展示出是否需要更新或者不需要更新的信息
                view.showUpdateInfo(bean.getResultData());
            }
        } else {
            view.showInfo("暂无数据");
        }
    }

    /**
     * Sends no arguments; the outcome goes to handleAcknowledge.
     */
    @Override
    public void ignoreUpdate() {
        view.showProgress();
        model.requestAcknowledge(new ResultCallback<EmptyBean>() {
            @Override
            public void onSuccessful(EmptyBean data) {
                handleAcknowledge(data);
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
     * Failure messages here come from getMessage rather than getErrMsg, and success passes the
     * whole bean to showAcknowledgeResult.
     */
    private void handleAcknowledge(EmptyBean bean) {
        view.hideProgress();
        if (bean != null) {
            if ("false".equals(bean.getResult())) {
                // 展示用户错误信息
                if ("100".equals(bean.getErrCode())) {
                    // 用户未登录
                } else {
                    view.showInfo(bean.getMessage());
                }
            } else {
                view.showAcknowledgeResult(bean);
            }
        } else {
            view.showInfo("暂无数据");
        }
    }
}
