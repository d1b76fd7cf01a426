package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.view.View;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;

/**
 * First profile step of a user the SMS login has just registered: the nickname editor, after which
 * (saved or skipped with back) the main screen opens.
 */
public class FirstInfoAlterActivity extends AlterUserNickNameActivity {

    @Override
    public void initData() {
        super.initData();
        title.setText(R.string.account_first_info_title);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_title_right_back) {
            openMain();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        openMain();
    }

    @Override
    public void showProfileUpdate(ZYCommonBean commonBean) {
        if ("true".equals(commonBean.getResult())) {
            openMain();
        } else {
            super.showProfileUpdate(commonBean);
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
