/*
 * Drives a login screen where the user signs in with a phone number and a one-time SMS code. A
 * send-code click checks the number and calls the presenter; a login click runs a fixed chain of
 * checks and then calls the presenter's login. The presenter is handed this activity as its View2,
 * so showRecoverResult and showLoginResult receive the replies. showRecoverResult stores the isyx
 * flag, which later decides whether a course must be chosen and where a successful login goes.
 * Fields carry state between clicks and replies: the agreement toggle, the chosen course id, a
 * 60-second resend countdown and a timed two-tap exit flag.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.LoginPasswordContract;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYLoginBean;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.LoginPresenter;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.SpUtils;

/*
 * 用户登录界面
 *
 * */
public class ZYLoginActivity extends FullScreenBaseActivity implements LoginPasswordContract.View2 {

    @BindView(R.id.exit_loginpage_button)
    ImageView exit_loginpage_button;// 关闭页面按钮
    @BindView(R.id.edit_user)
    EditText edPhone;                 // 手机号
    @BindView(R.id.img_login_clear_userName)
    ImageView igClearphone;           // 清除手机号
    @BindView(R.id.edit_password)
    EditText edPassword;              // 验证码
    @BindView(R.id.tv_next)
    TextView tv_next;                 // 登录
    @BindView(R.id.tv_remind)
    TextView tv_remind;                 // 提醒
    @BindView(R.id.tv_sms)
    TextView CountDownTime;           // 发送验证码
    @BindView(R.id.ll_sleter)
    LinearLayout ll_sleter;                   // 选择感兴趣课程
    @BindView(R.id.check_box)
    ImageView box;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    /**
     * Filled from edPhone on each send-code or login click, not kept in sync while the user types.
     */
    private String phone;             // 手机号
    private String password;          // 验证码
    private UMShareAPI shareApi;
    private SharedPreferences prefs;        // sp实例化
    private SharedPreferences.Editor prefsEditor;

    private LoginPresenter loginPresenter;  // 关于登陆的业务逻辑的类
    /**
     * Null until the first code reply arrives; every check compares it with TextUtils.equals, so
     * null behaves like any value other than "0".
     */
    private String isyxFlag;                // 为"0"时需选择感兴趣课程
    /**
     * Changed only by the check_box click; the login click stops at the first check while this is
     * false.
     */
    private boolean agreed = false;
    private String brand = android.os.Build.BRAND;
    /**
     * Counts down 60 s in 1 s ticks and shows whole seconds by integer division, so 45500 ms left
     * shows "45S". showRecoverResult starts it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onTick(long millisUntilFinished) {
            CountDownTime.setText(millisUntilFinished / 1000 + "S");
            // The send-code view stays unclickable for as long as ticks arrive, which blocks
            // repeat requests during the countdown.
            CountDownTime.setClickable(false);
            CountDownTime.setTextColor(getColor(R.color.color_9c));
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onFinish() {
            CountDownTime.setText("重新发送");
            // The view becomes clickable again only here, once the full minute has run out.
            CountDownTime.setClickable(true);
            CountDownTime.setTextColor(getColor(R.color.baseColor));
        }
    };
    /**
     * 0 means no course has been picked; the radio-group listener replaces it with one of two
     * fixed ids.
     */
    private int interestCourseId = 0;
    /**
     * True only during the 2000 ms window after the first close tap; resetExitTask clears it.
     */
    private boolean exitPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showData(Object o, Object o1) {

    }

    /**
     * Created while the activity is being constructed, so tasks posted to it, such as
     * resetExitTask, run on the main thread.
     */
    Handler handler = new Handler();

    @Override
    public void initData() {
        // Shows the clear icon while the phone field has text and hides it when the field is
        // empty, including when the field is cleared in code.
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {                     // 手机号如果不为空的话就将删除图标显示在界面上
                    igClearphone.setVisibility(View.VISIBLE);
                } else {
                    igClearphone.setVisibility(View.INVISIBLE);  // 否则就隐藏删除图标
                }
            }
        });

        shareApi = UMShareAPI.get(this);
        ZYApplicationLike.getInstance().addActivity(this);
        SpUtils.put(ZYLoginActivity.this, "First", 1);
        // The "PHONE" file holds the last number that logged in successfully; showLoginResult
        // writes it through prefsEditor.
        prefs = getSharedPreferences("PHONE", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        loginPresenter = new LoginPresenter(this, this);

        // Filling in a saved number also fires the text watcher above, so the clear icon appears
        // at once.
        String phoneNumber = prefs.getString("phoneNumber", "");
        if (!TextUtils.isEmpty(phoneNumber)) {                    // 填入上次登录的手机号
            edPhone.setText(phoneNumber);
        } else {
            edPhone.setText("");
        }


        PushAgent.getInstance(this).onAppStart();
        // Only the two listed radio ids change the course id; any other id leaves the previous
        // value in place.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_chuji:
                        interestCourseId = 1193;
                        break;
                    case R.id.rb_zhongji:
                        interestCourseId = 1512;
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every bound click lands here. The two radio buttons have no case, so their clicks do nothing
     * here, and the radio-group listener handles the selection.
     */
    @OnClick({R.id.rb_chuji, R.id.rb_zhongji, R.id.tv_remind, R.id.img_login_clear_userName,
            R.id.tv_tourist, R.id.tv_sms, R.id.tv_next, R.id.check_box,
            R.id.tv_protocol, R.id.tv_privacy,R.id.exit_loginpage_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_invoice_tip)
                        .setConvertListener(new ViewConvertListener() {

                            @Override
                            protected void convertView(final NiceViewHolder holder, final NiceDialogFragment dialog) {
                                holder.setText(R.id.tv_dialog_tip, getResources().getString(R.string.str_no_yanzhengma_tips));
                                holder.setText(R.id.tv_dialog_title, "无法接收到验证码?");
                                holder.setTextColor(R.id.tv_verification_sure, 0xFF3D7EFB);
                                holder.setOnClickListener(R.id.tv_verification_sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0f)
                        .setOutCancel(true)
                        .setWidth(-2)
                        .setHeight(-2)
                        .show(getSupportFragmentManager());
                break;
            case R.id.exit_loginpage_button: // 退出登录界面返回按钮的监听事件
                exitApp();
                break;
            case R.id.tv_tourist:  //点击游客登录
                MobclickAgent.onEvent(this, "home_look");
                startActivity(new Intent(ZYLoginActivity.this, MainActivity.class));
                break;
            case R.id.img_login_clear_userName: //点击清除删除按钮文字
                edPhone.setText("");
                break;
            case R.id.tv_sms: //点击发送验证码
                // Checks only that the number is present and at least 11 characters long. For
                // example, "12345" is rejected, and a 12-character entry passes.
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                }
                if (phone.length() < 11) {
                    showInfo("手机号错误");
                    return;
                }
                // This request's reply reaches showRecoverResult, which starts the countdown and
                // may reveal the course picker.
                loginPresenter.recoverPassword(3, phone);
                break;
            case R.id.tv_next:  //点击登录
                phone = edPhone.getText().toString();
                password = edPassword.getText().toString();

                // Runs before any check, so the typed phone number is stored even when a check
                // below rejects the click.
                AppPreferences.setUserName(phone);
                // Checks run in this order and stop at the first failure. With the agreement
                // unticked and both fields empty, only the agreement prompt shows.
                if (!agreed) {
                    showInfo("请勾选相关协议");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showInfo("请输入验证码");
                    return;
                }
                // A course is required only after a code reply has flagged a new user with isyx
                // "0". Until that reply, this check never blocks.
                if (TextUtils.equals("0", isyxFlag) && interestCourseId == 0) {
                    showInfo("请选择感兴趣课程");
                    return;
                }
                // The course id is always passed; it stays 0 when no course was chosen.
                loginPresenter.login(2, phone, password, "", "", interestCourseId, 0);

                break;
            case R.id.check_box:
                // The flag and the checkbox image change together, so the image always matches the
                // agreement state.
                if (agreed) {
                    agreed = false;
                    box.setImageResource(R.mipmap.ig_quick_login_agree1);
                } else {
                    agreed = true;
                    box.setImageResource(R.mipmap.ig_quick_login_agree2);
                }
                break;
            case R.id.tv_privacy:
                AgreementUtils.showPrivacyPolicy(mContext);
                break;
            case R.id.tv_protocol:
                AgreementUtils.showUserAgreement(mContext);
                break;
        }
    }

    /**
     * A first tap shows a hint and opens a 2000 ms window. A second tap inside it exits. For
     * example, taps at 0 s and 1.5 s exit, while taps at 0 s and 2.5 s only show the hint again.
     */
    private void exitApp() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次返回键退出会计题库通", Toast.LENGTH_SHORT).show();
            handler.postDelayed(resetExitTask, 2000);
        } else {
            // Sends the user to the home screen first. Any failure to launch it is ignored, so the
            // process still ends below.
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);                   // 系统退出程序的代码
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } catch (Exception e) {
            }

            // The analytics agent is told about the kill before System.exit ends the process.
            MobclickAgent.onKillProcess(this);
            System.exit(0);
        }
    }

    private Runnable resetExitTask = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };

    /**
     * Success is recognised only when the result string equals "true". Any other result shows the
     * server message and stores nothing.
     */
    @Override
    public void showLoginResult(ZYLoginBean data) {
        if (data.getResult().equals("true")) {
            // 登录成功后保存用户数据
            prefsEditor.putString("phoneNumber", edPhone.getText().toString().trim());
            // commit writes synchronously, so the number is saved before navigation starts.
            prefsEditor.commit();
            SpUtils.put(ZYLoginActivity.this, "Mobile", edPhone.getText().toString().trim());
            SpUtils.put(ZYLoginActivity.this, "AuthKey", data.getResultData().getAuthKey());
            SpUtils.put(ZYLoginActivity.this, "Switch", false);
            String userGroupId = data.getResultData().getUserGroupId();
            // The same user group id is stored as both the user id and the group id.
            AppPreferences.setUserId(userGroupId);
            AppPreferences.setUserGroupId(userGroupId);
            AppPreferences.setAuthKey(data.getResultData().getAuthKey());

            // 发送更新数据的广播
            sendBroadcast(new Intent("com.zalronix.login.success"));
            SpUtils.put(ZYLoginActivity.this, "UserGroupId", userGroupId);
            SpUtils.put(ZYLoginActivity.this, "Record", true);
            SpUtils.put(ZYLoginActivity.this, "MoKaoDialog", true);


            // 新用户: 保存所选课程并提示初始密码
            if (TextUtils.equals(isyxFlag, "0")) {
                // For a new user the chosen course is saved, and a dialog that a tap outside
                // cannot dismiss shows the initial password.
                AppPreferences.setCourseId(interestCourseId);
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_invoice_tip)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(final NiceViewHolder holder, final NiceDialogFragment dialog) {
                                SpannableStringBuilder builder = new SpannableStringBuilder("恭喜您注册成功,初始登录密码为:123456;为了您的账号安全,您可以前往\"我的-设置\"修改密码~");
                                ForegroundColorSpan greenPam = new ForegroundColorSpan(Color.parseColor("#FFF0392E"));
                                // The span starts at the prefix length, 16 characters, and ends 6
                                // characters later at 22, so only the password digits are
                                // coloured.
                                builder.setSpan(greenPam, "恭喜您注册成功,初始登录密码为:".length(), "恭喜您注册成功,初始登录密码为:123456".length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                                holder.setText(R.id.tv_dialog_title, "注册成功");
                                (  (TextView) holder.getView(R.id.tv_dialog_tip)).setText(builder);
                                holder.setTextColor(R.id.tv_verification_sure, 0xFF3D7EFB);
                                holder.setOnClickListener(R.id.tv_verification_sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // For a new user, the login screen closes here, after the
                                        // dialog is dismissed and the first-info screen has
                                        // started.
                                        dialog.dismissAllowingStateLoss();
                                        // 跳转首次信息修改界面
                                        Intent intent = new Intent(ZYLoginActivity.this, FirstInfoAlterActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0f)
                        .setOutCancel(false)
                        .setWidth(-2)
                        .setHeight(-2)
                        .show(getSupportFragmentManager());
            } else {
                // A returning user goes straight to the main screen, and the screen is finished
                // further down.
                showInfo("登录成功");
                startActivity(new Intent(ZYLoginActivity.this, MainActivity.class));
            }

            try {
                // Registers the user group id as a push alias. The callback's result is discarded,
                // and nothing here waits for it.
                PushAgent.getInstance(ZYLoginActivity.this).addAlias(String.valueOf(data.getResultData().getUserGroupId()), "UsersGroupId", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
            } catch (Exception e) {
                // 推送别名设置失败时忽略
            }
            // Closes the login screen; a new user's closes from the dialog above, which it hosts.
            if (!TextUtils.equals(isyxFlag, "0")) {
                finish();
            }
        } else {
            // On failure the user stays on this screen with the fields untouched, so they can
            // correct the input and retry.
            Toast.makeText(this, data.geterrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRecoverResult(ZYZhaoHuiPassword data) {
        // The flag is stored before the view changes, so later login checks see the latest reply.
        isyxFlag = data.getIsyx();
        if (TextUtils.equals(data.getIsyx(), "0")) {
            ll_sleter.setVisibility(View.VISIBLE);
        } else {
            ll_sleter.setVisibility(View.GONE);
        }
        // The countdown starts only after a code reply arrives, so a failed request leaves the
        // send-code view clickable.
        countDownTimer.start();
        showInfo(getResources().getString(R.string.str_code_send_success));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the send-code view after the screen is
        // gone.
        countDownTimer.cancel();
    }


    /**
     * 友盟授权操作回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code, so the share API can finish any
        // authorisation it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked by the class's simple name and paired with the page end in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
