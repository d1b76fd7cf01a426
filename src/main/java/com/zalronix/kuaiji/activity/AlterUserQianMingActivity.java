/*
 * Lets the user edit an alias of up to 30 characters, with a live count of characters left.
 * initData preloads the "alias" extra after the watcher is in place. Save checks the text, creates
 * UserInfoPresenter on first use and calls updateProfileField with field code 2. On success
 * showProfileUpdate returns the trimmed alias under "alias" with RESULT_OK and closes the screen.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.UserProfileContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.httpbean.ZYSaveImageBean;
import com.zalronix.kuaiji.httpbean.ZYSaveUserInfo;
import com.zalronix.kuaiji.presenter.UserInfoPresenter;

public class AlterUserQianMingActivity extends BaseActivity implements UserProfileContract.View2 {
    @BindView(R.id.tv_num)
    TextView tvNum;
    private UserInfoPresenter presenter;
    @BindView(R.id.etNickName)
    EditText tvName;
    @BindView(R.id.top_title_right_save)
    TextView tvSave;
    @BindView(R.id.top_title_right_content_tv)
    TextView title;
    /**
     * The alias passed in by the caller, used only for the first fill of the edit box.
     */
    private String alias;
    private String signature;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        alias = getIntent().getStringExtra("alias");
        title.setText("修改别名");
        // Registered before setText, so the counter reflects the preloaded text.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With no text the full allowance of 30 is shown.
                if (TextUtils.isEmpty(charSequence)) {
                    tvNum.setText("30");
                } else {
                    // Example: "hello" has 5 characters and shows 25, while 32 characters show -2.
                    // Adding "" makes a String, so setText does not take the int as a resource id.
                    tvNum.setText(30 - charSequence.length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tvName.setText(alias);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_user_qianming;
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_save:
                // The 30 limit matches the counter. The empty check uses the trimmed text, which
                // is what is sent.
                if (tvName.getText().toString().trim().isEmpty()) {
                    showInfo("签名不能为空");
                } else if ((tvName.getText().toString()).length() > 30) {
                    showInfo("签名最多30个字");
                } else {
                    // The presenter is built on the first valid save and reused after that.
                    if (null == presenter) {
                        presenter = new UserInfoPresenter(this);
                    }
                    presenter.updateProfileField(tvName.getText().toString().trim(), 2);
                }
                break;
        }
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showData(Object o, Object o2) {

    }

    @Override
    public void showAvatarResult(ZYSaveImageBean imageBean) {

    }

    @Override
    public void showSaveResult(ZYSaveUserInfo saveUserInfo) {

    }

    @Override
    public void showProfileUpdate(ZYCommonBean commonBean) {
        // With the literal first, a null result is treated as failure.
        if ("true".equals(commonBean.getResult())) {
            Intent intent = new Intent();
            // After unbinding the field is null, and the result is returned without the alias.
            if (tvName != null) {
                intent.putExtra("alias", tvName.getText().toString().trim());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A failed update keeps the screen open and shows the server's message.
            showInfo(commonBean.geterrMsg());
        }
    }
}
