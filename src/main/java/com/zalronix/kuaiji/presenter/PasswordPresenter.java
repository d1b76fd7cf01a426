/*
 * Runs three password-reset requests through an AccountRecoveryRequest model and reports each
 * reply through showResetResult with an integer tag. The tag is 1 for the code-based reset, 0 for
 * the plain reset and 2 for the phone-based reset. Each method shows progress before its request,
 * and each callback hides it before reporting. The plain and phone paths send error code "100" to
 * exitLogin and skip empty failure messages. The code-based path passes every reply straight
 * through.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api2.AccountRecoveryRequest;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

public class PasswordPresenter implements PasswordResetContract.Presenter {

    private PasswordResetContract.View2 view;

    private PasswordResetContract.Model model;

    public PasswordPresenter(PasswordResetContract.View2 view) {
        this.view = view;
        model = new AccountRecoveryRequest();
    }

    @Override
    public void resetPasswordByCode(int code, String result) {
        view.showProgress();
        model.requestResetByCode(code, result, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                handleResult((ZYZhaoHuiPassword) object);
            }

            public void handleResult(ZYZhaoHuiPassword password) {
                view.hideProgress();
                // No null or error-code check happens here, so the view receives the raw reply,
                // possibly null, with tag 1.
                view.showResetResult(password, 1);
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void resetPassword() {
        // With a null view, no request is sent and no callback is registered.
        if (view == null) {
            return;
        }
        view.showProgress();
        model.requestReset(new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                handleResult((ZYZhaoHuiPassword) object);
            }

            public void handleResult(ZYZhaoHuiPassword password) {
                view.hideProgress();
                // A null reply is still reported as showResetResult(null, 0), so the view must
                // accept null there.
                if (password == null) {
                    view.showResetResult(null, 0);
                    return;
                }
                // TextUtils.equals treats null and "100" as different, so a reply without an error
                // code reaches showResetResult.
                if (TextUtils.equals(password.geterrCode(), "100")) {
                    //重新登录
                    view.exitLogin(password.getMessage());
                } else {
                    view.showResetResult(password, 0);
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                // An empty or null failure message only hides progress and shows no text.
                if (!TextUtils.isEmpty(message)) {
                    view.showInfo(message);
                }
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
    @Override
    public void resetPasswordByPhone(String mobile, String code) {
        view.showProgress();
        model.requestResetByPhone(mobile, code, new ResultCallback() {
            @Override
            public void onSuccessful(Object object) {
                handleResult((ZYZhaoHuiPassword) object);
            }

            public void handleResult(ZYZhaoHuiPassword password) {
                view.hideProgress();
                // The phone path repeats the null and code "100" handling of resetPassword but
                // reports with tag 2.
                if (password == null) {
                    view.showResetResult(null, 2);
                    return;
                }
                if (TextUtils.equals(password.geterrCode(), "100")) {
                    //重新登录
                    view.exitLogin(password.getMessage());
                } else {
                    view.showResetResult(password, 2);
                }
            }

            @Override
            public void onFailed(String message) {
                view.hideProgress();
                if (!TextUtils.isEmpty(message)) {
                    view.showInfo(message);
                }
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
