/*
 * Collects feedback text and submits it through a FeedBackPresenter, then returns result 1004 to
 * the caller when a response arrives. Each submit builds a fresh anonymous view callback and a new
 * presenter for the trimmed text. Progress, messages and the final result go through that
 * anonymous callback, not through the activity itself. Blank input is refused with a toast before
 * any presenter is created.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.FeedbackContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYAddFeedBack;
import com.zalronix.kuaiji.presenter.FeedBackPresenter;
import com.zalronix.kuaiji.utils.ToastUtils;

/**
 * 反馈
 */

public class ZYFeedBackActivity extends BaseActivity implements FeedbackContract.View2 {


    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.top_title_right_save)
    TextView topTitleRightSave;
    @BindView(R.id.activity_feed_et)
    EditText activityFeedEt;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_feed_back;
    }

    @Override
    public void init() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleRightContentTv.setText("帮助与反馈");
        topTitleRightSave.setText("提交");
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:

                finish();
                break;
            case R.id.top_title_right_save:
                // Trimming means text made only of spaces counts as empty and is refused.
                String etString = activityFeedEt.getText().toString().trim();
                if (!etString.equals("")) {
                    // Progress calls use the activity's shared progressDialog, so every submit
                    // shows and hides the same dialog.
                    FeedbackContract.View2 vIew = new FeedbackContract.View2() {
                        @Override
                        public void showProgress() {
                            progressDialog.show();
                        }

                        @Override
                        public void hideProgress() {
                            progressDialog.hide();
                        }

                        @Override
                        public void showFeedbackResult(ZYAddFeedBack zyAddFeedBack) {
                            // Shows the server's errMsg and finishes with 1004 whatever the result
                            // field says.
                            ToastUtils.showToast(zyAddFeedBack.getErrMsg());
                            Intent intent = new Intent();
                            ZYFeedBackActivity.this.setResult(1004, intent);
                            ZYFeedBackActivity.this.finish();
                        }

                        @Override
                        public void showInfo(String info) {
                            Toast.makeText(context, info, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void exitLogin(String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    };
                    FeedBackPresenter feedBackPresenter = new FeedBackPresenter(vIew,etString);
                    feedBackPresenter.submitFeedback();
                } else
                    ToastUtils.showToast("反馈页面不能为空");
                break;
        }

    }

    @Override
    public void showFeedbackResult(ZYAddFeedBack zyAddFeedBack) {
        // Finishes only when result is exactly "true"; the message toast shows either way.
        if (zyAddFeedBack.getResult().equals("true"))
            finish();
        ToastUtils.showToast(zyAddFeedBack.getErrMsg());
    }
}
