/*
 * Sends a password change through PasswordUpdater using the three password strings captured at
 * construction. It then maps the ZYSaveUserInfo reply onto the view's save callbacks. Every
 * saveUserInfo call reuses those same strings, so new input needs a new presenter.
 */
package com.zalronix.kuaiji.presenter;

import com.zalronix.kuaiji.contract.UserInfoSaveContract;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.api2.PasswordUpdater;
import com.zalronix.kuaiji.network.ResultCallback;

public class SaveUserInfoPresenter implements UserInfoSaveContract.Presenter {
    UserInfoSaveContract.View2 view;
    UserInfoSaveContract.Model model;
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    private String token;
    private String extraA;
    private String extraB;
    private String extraC;

    /**
     * The model changes the password ("UpdateUserPwd"): the three strings go out as OrginPwd,
     * NewPwd and ConfirmPwd.
     */
    public SaveUserInfoPresenter(UserInfoSaveContract.View2 view, String oldPwd, String newPwd, String confirmPwd) {
        this.view = view;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
        this.token = token;
        model = new PasswordUpdater();
    }

    @Override
    public void saveUserInfo() {
        // onSaveSuccess is called before the request is sent, and onSaveFinished closes both
        // outcomes.
        view.onSaveSuccess();
        model.requestSaveUserInfo(oldPwd, newPwd, confirmPwd, new ResultCallback() {
            @Override
            public void onSuccessful(Object response) {
                handleSaveInfo((ZYSaveUserInfo) response);
            }

            // A null reply shows a fixed no-data text as a save error. Result "false" with errCode
            // "100" goes to showFieldError, and with any other code to showSaveError. Any other
            // result, null included, counts as success and calls showSaveResult.
            public void handleSaveInfo(ZYSaveUserInfo data) {
                view.onSaveFinished();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        if ("100".equals(data.getErrCode())) {
                            view.showFieldError(data.getErrMsg());
                        } else {
                            view.showSaveError(data.getErrMsg());
                        }
                    } else {
                        view.showSaveResult(data);
                    }
                } else {
                    view.showSaveError("暂无数据");
                }
            }

            @Override
            public void onFailed(String message) {
                view.onSaveFinished();
                view.showSaveError(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
