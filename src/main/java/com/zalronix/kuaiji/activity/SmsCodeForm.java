package com.zalronix.kuaiji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.PasswordPresenter;
import com.zalronix.kuaiji.utils.SpUtils;

/**
 * The phone and SMS-code rows (layout account_phone_code) of the screens that confirm with a code
 * sent to the phone: the phone of the last login at first; the send button asks for the code
 * (resetPasswordByCode type 3) and counts down 60 s once it is sent.
 */
class SmsCodeForm {

    private final BaseActivity screen;
    private final EditText etPhone;
    private final EditText etCode;
    private final TextView tvSms;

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

    SmsCodeForm(BaseActivity screen, final PasswordPresenter presenter) {
        this.screen = screen;
        etPhone = screen.findViewById(R.id.et_account_phone);
        etCode = screen.findViewById(R.id.et_account_code);
        tvSms = screen.findViewById(R.id.tv_account_sms);
        etPhone.setText((String) SpUtils.get(screen, "Mobile", ""));
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    presenter.resetPasswordByCode(3, phone());
                }
            }
        });
    }

    String phone() {
        return etPhone.getText().toString().trim();
    }

    String code() {
        return etCode.getText().toString().trim();
    }

    /** False, with a hint, while the phone is empty. */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(phone())) {
            screen.showInfo("请输入手机号");
            return false;
        }
        return true;
    }

    /** False, with a hint, while the phone or the code is empty. */
    boolean check() {
        if (!checkPhone()) {
            return false;
        }
        if (TextUtils.isEmpty(code())) {
            screen.showInfo("请输入验证码");
            return false;
        }
        return true;
    }

    /** The reply to the send-code call: the countdown once sent (errCode "0"), else its message. */
    void onCodeReply(ZYZhaoHuiPassword bean) {
        if (TextUtils.equals(bean.geterrCode(), "0")) {
            countDownTimer.start();
            screen.showInfo(R.string.str_code_send_success);
        } else {
            screen.showInfo(bean.getMessage());
        }
    }

    void cancel() {
        countDownTimer.cancel();
    }
}
