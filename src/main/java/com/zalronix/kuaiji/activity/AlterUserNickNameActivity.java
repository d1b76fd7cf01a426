/*
 * Lets the user edit a nickname and sends it through UserInfoPresenter. initData preloads the
 * "NickName" extra and toggles the clear icon as the text changes. Save checks the text, creates
 * the presenter on first use, and calls updateProfileField with field code 1. The presenter
 * answers through showProfileUpdate; on success the trimmed name goes back to the caller under
 * "NickName" with RESULT_OK and the screen closes.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AlterUserNickNameActivity extends BaseActivity implements UserProfileContract.View2 {

    @BindView(R.id.etNickName)
    EditText tvName;
    @BindView(R.id.top_title_right_save)
    TextView tvSave;
    @BindView(R.id.top_title_right_content_tv)
    TextView title;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    private UserInfoPresenter presenter;
    private String pendingNickName;
    /**
     * Holds the nickname passed in by the caller, used only to preload the edit box.
     */
    private String nickName;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        nickName = getIntent().getStringExtra("NickName");
        title.setText("修改用户名");
        tvName.setText(nickName);
        // The watcher is added after the preload, so the clear icon's first visibility comes from
        // the layout and not from this check.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the edit box's current text rather than the callback argument; empty hides
                // the icon but keeps its space in the layout.
                if (tvName.getText().toString().isEmpty()) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_user_nick_name;
    }

    @OnClick({R.id.top_title_right_back, R.id.ivClear, R.id.top_title_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.ivClear:
                // Clearing the text fires the watcher, which then hides the clear icon.
                tvName.setText("");
                break;
            case R.id.top_title_right_save:
                // The empty check uses the trimmed text. The length check uses the untrimmed text,
                // so spaces count toward the 10-char limit, but the trimmed text is sent.
                if (tvName.getText().toString().trim().isEmpty()) {
                    showInfo("昵称不能为空");
                } else if ((tvName.getText().toString()).length() > 10) {
                    showInfo("昵称最多10个字");
                } else {
                    // The presenter is created on the first valid save and reused on later saves.
                    if (null == presenter) {
                        presenter = new UserInfoPresenter(this);
                    }
                    // The second argument is a field code passed as is; the alias screen passes 2
                    // for its field.
                    presenter.updateProfileField(tvName.getText().toString().trim(), 1);
                }
                break;
        }
    }

    @Override
    public void showData(Object i) {

    }

    @Override
    public void showData(Object i, Object i2) {

    }

    @Override
    public void showProfileUpdate(ZYCommonBean commonBean) {
        // Written with the literal first, so a null result counts as failure instead of throwing.
        if ("true".equals(commonBean.getResult())) {
            Intent intent = new Intent();
            // The field is null after unbinding; the result is then sent without the name.
            if (tvName != null) {
                intent.putExtra("NickName", tvName.getText().toString().trim());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showInfo(commonBean.geterrMsg());
        }
    }

    /**
     * Required by the View2 contract; nothing is done with avatar results here.
     */
    @Override
    public void showAvatarResult(ZYSaveImageBean imageBean) {

    }

    @Override
    public void showSaveResult(ZYSaveUserInfo saveUserInfo) {

    }
}
