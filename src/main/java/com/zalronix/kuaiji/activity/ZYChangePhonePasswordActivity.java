/*
 * Sets a new password once the phone's SMS code is verified. The form sends the code through a
 * PasswordPresenter, and the reply comes back in showResetResult. The submit button checks the
 * form first, then the trimmed password's length. Only then does a ResetPasswordPresenter send
 * phone, code and password, with its reply arriving in showPasswordChangeResult. Clicks are
 * dispatched in onClick by view id.
 */
package com.zalronix.kuaiji.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.PasswordChangeContract;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.PasswordPresenter;
import com.zalronix.kuaiji.presenter.ResetPasswordPresenter;

/**
 * Sets a new login password for a phone account, verified by an SMS code sent to that phone (it
 * needs no old password, so it also recovers a forgotten one). The two icons show and hide the
 * password.
 */
public class ZYChangePhonePasswordActivity extends BaseActivity implements PasswordChangeContract.View2, PasswordResetContract.View2 {

    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_change_phone_password)
    EditText activityChangePhonePassword;
    @BindView(R.id.activity_change_phone_password_iv)
    ImageView activityChangePhonePasswordIv;
    @BindView(R.id.activity_change_phone_password_no_iv)
    ImageView activityChangePhonePasswordNoIv;

    private SmsCodeForm form;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_password;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText(R.string.account_password_title);
        // The presenter is held only by the form, and its code replies reach this activity through
        // showResetResult.
        form = new SmsCodeForm(this, new PasswordPresenter(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_change_phone_password_iv:
                showPassword(true);
                break;
            case R.id.activity_change_phone_password_no_iv:
                showPassword(false);
                break;
            case R.id.activity_change_phone_password_bt:
                // The text is trimmed, so edge spaces don't count toward the minimum: "  abc12 "
                // becomes "abc12", 5 characters, and is rejected.
                String password = activityChangePhonePassword.getText().toString().trim();
                // The form is checked before the password, so a bad phone or code is reported
                // first and nothing is sent.
                if (!form.check()) {
                    break;
                }
                if (password.length() < 6) {
                    showInfo("密码至少6位");
                } else {
                    // A new presenter is built on each valid press; its reply arrives in
                    // showPasswordChangeResult.
                    new ResetPasswordPresenter(form.phone(), form.code(), password, this).changePassword();
                }
                break;
        }
    }

    private void showPassword(boolean shown) {
        // HideReturnsTransformationMethod shows the text in plain form, while
        // PasswordTransformationMethod masks it.
        activityChangePhonePassword.setTransformationMethod(shown
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // This puts the cursor back at the end of the text after the display mode changes.
        activityChangePhonePassword.setSelection(activityChangePhonePassword.getText().length());
        // Only one icon is visible at a time: the show icon while the password is masked, the hide
        // icon while it is visible.
        activityChangePhonePasswordIv.setVisibility(shown ? View.GONE : View.VISIBLE);
        activityChangePhonePasswordNoIv.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The code to the phone was sent (type 1, errCode "0").
     */
    @Override
    public void showResetResult(ZYZhaoHuiPassword bean, int type) {
        if (bean != null) {
            form.onCodeReply(bean);
        }
    }

    @Override
    public void showPasswordChangeResult(ZYZhaoHuiPassword bean) {
        // Only a Result of "true" shows the done message and closes; any other reply leaves the
        // screen open with nothing shown.
        if (TextUtils.equals(bean.getResult(), "true")) {
            showInfo(R.string.account_password_done);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        form.cancel();
    }
}
