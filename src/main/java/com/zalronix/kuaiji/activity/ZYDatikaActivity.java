/*
 * Shows an answer sheet of questions from the shared DatikaManager and reports the user's choice
 * back to the caller through activity results. init reads intent extras to choose between a flat
 * DatikaAdapter (mode 3) and a grouped DatikaTypeAdapter. Both adapters share one selection
 * listener, and init then applies day or night styling. Tapping a question returns result 2002
 * with that question's subject id. The commit button returns 2003 at once when no question is
 * unanswered, and otherwise only after the user confirms in a dialog.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.datika.adapter.DatikaAdapter;
import com.zalronix.kuaiji.datika.adapter.DatikaTypeAdapter;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.DatikaBean;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.listener.question.OnQuestionSelectListener;
import com.zalronix.kuaiji.manager.DatikaManager;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.List;

public class ZYDatikaActivity extends BaseActivity {
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;
    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    private boolean nightMode;

    @Override
    public void init() {
        // The stored flag drives both the type adapter's colours and applyTheme, so it must be
        // read before either of them runs.
        nightMode = (boolean) SpUtils.get(this, "subjectId", false);
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // Only the exact string "0" hides the commit button; a missing extra or any other value
        // leaves it visible.
        if (intent.getStringExtra("key_wrong_question") != null && intent.getStringExtra("key_wrong_question").equals("0")) {
            mCommitView.setVisibility(View.GONE);
        }
        int mode = intent.getIntExtra("key_mode", 1);
        boolean isViewError = intent.getBooleanExtra("key_view_error", false);

        // The manager is asked for the error-only list only in mode 3 with key_view_error true;
        // mode 3 without the flag, or mode 1 with it, both get the full list.
        List<DatikaBean> list = DatikaManager.getInstance().getDatikaList(mode == 3 && isViewError);
        // Mode 3 uses the adapter that takes no night-mode argument and always hides the commit
        // button, whatever the check above decided.
        if (mode == 3) {
            DatikaAdapter mDatikaAdapter = new DatikaAdapter(this, list);
            mDatikaAdapter.setListener(itemClickListener);
            mRecyclerView.setAdapter(mDatikaAdapter);
            mCommitView.setVisibility(View.GONE);
        } else {
            DatikaTypeAdapter mDatikaTypeAdapter = new DatikaTypeAdapter(this, list, nightMode);
            mDatikaTypeAdapter.setListener(itemClickListener);
            mRecyclerView.setAdapter(mDatikaTypeAdapter);
        }

        applyTheme();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    @OnClick({R.id.top_title_back, R.id.datika_commit_answer_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                // A count below 1 means every question has an answer, so the sheet is submitted
                // without asking for confirmation.
                if (DatikaManager.getInstance().getUnansweredCount() < 1) {
                    setResult(2003);
                    finish();
                } else
                    showCommitDialog();
                break;
        }
    }

    /**
     * Both adapters use this listener; the caller receives 2002 and reads key_subject_id to find
     * the chosen question.
     */
    private OnQuestionSelectListener itemClickListener = new OnQuestionSelectListener() {
        @Override
        public void onQuestionSelected(QuestionsBean bean, int position) {
            Intent intent = new Intent();
            intent.putExtra("key_subject_id", bean.getSbjId());
            setResult(2002, intent);
            finish();
        }
    };

    private void showCommitDialog() {
        // Confirming with "交卷" returns the same 2003 result as a fully answered sheet; "继续做题" only
        // dismisses the dialog and leaves the user on the sheet.
        TipDialog.newInstance("确认交卷？", "本次练习还有题目未答", "继续做题", "交卷")
                .setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {
                        setResult(2003);
                        finish();
                    }
                }).show(getSupportFragmentManager());
    }

    private void applyTheme() {
        ViewUtils.setTextColorByMode(mTitleView, nightMode);
        ViewUtils.setBackByMode(ivBack, nightMode);
        // Night mode forces light status-bar text; day mode uses dark text where the device
        // supports it, and otherwise falls back to a black bar with light text.
        if (nightMode) { //夜间模式
            ImmersionBar.with(this).reset().statusBarDarkFont(false).fitsSystemWindows(true).init();
            llAll.setBackgroundColor(context.getResources().getColor(R.color.color_bg_night));
        } else {//日间形式
            if (ImmersionBar.isSupportStatusBarDarkFont())
                ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).init();
            else
                ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.black).fitsSystemWindows(true).init();
            llAll.setBackgroundColor(context.getResources().getColor(R.color.color_bg_day));
        }
    }
}
