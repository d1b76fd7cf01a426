package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.PasswordPresenter;
import com.zalronix.kuaiji.utils.SpUtils;

/**
 * Account cancellation, opened from the "My" tab once the server allows it: an SMS code to the
 * bound phone confirms the deletion, then the session ends and the login screen opens.
 */
public class ZYCancelAccountVerifycationActivity extends BaseActivity implements PasswordResetContract.View2 {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSms;
    private PasswordPresenter presenter;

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
        return R.layout.activity_cancel_account_verifycation;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(R.string.account_cancel_title);
        etPhone = findViewById(R.id.et_account_phone);
        etCode = findViewById(R.id.et_account_code);
        tvSms = findViewById(R.id.tv_account_sms);
        // The phone the last login used.
        etPhone.setText((String) SpUtils.get(this, "Mobile", ""));
        presenter = new PasswordPresenter(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                if (view.getId() == R.id.top_title_back) {
                    finish();
                } else if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                } else if (view.getId() == R.id.tv_account_sms) {
                    presenter.resetPasswordByCode(3, phone);
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showInfo("请输入验证码");
                } else {
                    presenter.resetPasswordByPhone(phone, etCode.getText().toString().trim());
                }
            }
        };
        findViewById(R.id.top_title_back).setOnClickListener(listener);
        tvSms.setOnClickListener(listener);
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
        if (type == 1 && TextUtils.equals(bean.geterrCode(), "0")) {
            countDownTimer.start();
            showInfo(R.string.str_code_send_success);
        } else if (type == 2 && TextUtils.equals(bean.getResult(), "true")) {
            showInfo(R.string.account_cancel_done);
            UserSession.logout();
            Intent intent = new Intent(this, ZYLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            showInfo(bean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
