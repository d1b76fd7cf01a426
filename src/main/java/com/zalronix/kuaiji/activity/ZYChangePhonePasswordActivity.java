package com.zalronix.kuaiji.activity;

import android.os.CountDownTimer;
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
import com.zalronix.kuaiji.utils.SpUtils;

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

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSms;
    private PasswordPresenter codePresenter;

    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSms.setText(millisUntilFinished / 1000 + "S");
            tvSms.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvSms.setText("重新发送");
            tvSms.setClickable(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_password;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText(R.string.account_password_title);
        etPhone = findViewById(R.id.et_account_phone);
        etCode = findViewById(R.id.et_account_code);
        tvSms = findViewById(R.id.tv_account_sms);
        etPhone.setText((String) SpUtils.get(this, "Mobile", ""));
        codePresenter = new PasswordPresenter(this);
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                } else {
                    codePresenter.resetPasswordByCode(3, phone);
                }
            }
        });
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
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = activityChangePhonePassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showInfo("请输入验证码");
                } else if (password.length() < 6) {
                    showInfo("密码至少6位");
                } else {
                    new ResetPasswordPresenter(phone, code, password, this).changePassword();
                }
                break;
        }
    }

    private void showPassword(boolean shown) {
        activityChangePhonePassword.setTransformationMethod(shown
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        activityChangePhonePassword.setSelection(activityChangePhonePassword.getText().length());
        activityChangePhonePasswordIv.setVisibility(shown ? View.GONE : View.VISIBLE);
        activityChangePhonePasswordNoIv.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The code to the phone was sent (type 1, errCode "0").
     */
    @Override
    public void showResetResult(ZYZhaoHuiPassword bean, int type) {
        if (bean != null && TextUtils.equals(bean.geterrCode(), "0")) {
            countDownTimer.start();
            showInfo(R.string.str_code_send_success);
        } else if (bean != null) {
            showInfo(bean.getMessage());
        }
    }

    @Override
    public void showPasswordChangeResult(ZYZhaoHuiPassword bean) {
        if (TextUtils.equals(bean.getResult(), "true")) {
            showInfo(R.string.account_password_done);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
