/*
 * Drives a password reset. The mobile number, verification code and new password are fixed at
 * construction, and changePassword sends them through a ChangePasswordApi. A ResultCallback hides
 * progress on both outcomes and routes a transport failure to showInfo. A response goes through
 * handlePasswordChange, which reads its message to choose between the result screen and an info
 * message.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api2.ChangePasswordApi;
import com.zalronix.kuaiji.contract.PasswordChangeContract;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * PasswordChangeAPi Presenter实现
 */
public class ResetPasswordPresenter implements PasswordChangeContract.Presenter {

    private PasswordChangeContract.View2 view;
    private PasswordChangeContract.Model model;

    /**
     * Set only by the constructor, so each changePassword call resends the same three values; a
     * new presenter is needed for different input.
     */
    private String mobile;
    private String verificationCode;
    private String newPassword;

    public ResetPasswordPresenter(String mobile, String verificationCode, String newPassword,
            PasswordChangeContract.View2 view) {
        this.view = view;
        this.mobile = mobile;
        this.verificationCode = verificationCode;
        this.newPassword = newPassword;
        model = new ChangePasswordApi();
    }

    @Override
    public void changePassword() {
        view.showProgress();
        model.requestPasswordChange(mobile, verificationCode, newPassword,
            new ResultCallback<ZYZhaoHuiPassword>() {
                @Override
                public void onSuccessful(ZYZhaoHuiPassword data) {
                    handlePasswordChange(data);
                }

                @Override
                public void onFailed(String errorMessage) {
                    view.hideProgress();
                    view.showInfo(errorMessage);
                }

                // Returns the view as the callback's tag instead of null.
                @Override
                public Object getTag() {
                    return view;
                }
            });
    }

    /**
     * The bean is not null-checked. An empty or null message means success and the whole bean goes
     * to the view; any message text is shown as info instead.
     */
    private void handlePasswordChange(ZYZhaoHuiPassword bean) {
        view.hideProgress();
        if (bean.getMessage() == null || TextUtils.isEmpty(bean.getMessage())) {
            view.showPasswordChangeResult(bean);
        } else {
            view.showInfo(bean.getMessage());
        }
    }
}
