/*
 * Confirms account deletion with an SMS code, using one PasswordPresenter that is shared with the
 * SmsCodeForm, so replies to both the code request and the deletion come back to showResetResult.
 * The form checks the phone and code before the cancel button sends them. A type 1 reply goes back
 * to the form; a type 2 reply whose Result is "true" ends the session and restarts at login. Any
 * other reply shows the server's message. onDestroy cancels the form, which initData creates, so
 * initData must have run before it.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.PasswordPresenter;

/**
 * Account cancellation, opened from the "My" tab once the server allows it: an SMS code to the
 * bound phone confirms the deletion, then the session ends and the login screen opens.
 */
public class ZYCancelAccountVerifycationActivity extends BaseActivity implements PasswordResetContract.View2 {

    private PasswordPresenter presenter;
    private SmsCodeForm form;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account_verifycation;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(R.string.account_cancel_title);
        presenter = new PasswordPresenter(this);
        form = new SmsCodeForm(this, presenter);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves both views, so any click that is not the back view counts as
                // the confirm press.
                if (view.getId() == R.id.top_title_back) {
                    finish();
                } else if (form.check()) {
                    presenter.resetPasswordByPhone(form.phone(), form.code());
                }
            }
        };
        findViewById(R.id.top_title_back).setOnClickListener(listener);
        findViewById(R.id.tv_cancel_account).setOnClickListener(listener);
    }

    /**
     * type 1: the code was sent (errCode "0"); type 2: the account was deleted (Result "true").
     */
    @Override
    public void showResetResult(ZYZhaoHuiPassword bean, int type) {
        if (bean == null) {
            return;
        }
        if (type == 1) {
            form.onCodeReply(bean);
        } else if (type == 2 && TextUtils.equals(bean.getResult(), "true")) {
            showInfo(R.string.account_cancel_done);
            // The session is logged out before the login screen starts, so that screen never sees
            // the old session.
            UserSession.logout();
            Intent intent = new Intent(this, ZYLoginActivity.class);
            // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task, so Back
            // cannot return to any screen of the deleted account.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // This branch also takes a type 2 reply whose Result is anything but "true", so a
            // refused deletion only shows the message.
            showInfo(bean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        form.cancel();
    }
}
