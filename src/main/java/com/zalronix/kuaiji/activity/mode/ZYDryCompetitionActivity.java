/*
 * Hosts one competition fragment in a pager for the exam given by the int ExamId extra. The title
 * bar has three actions: back closes the screen, the tips item shows a reminder dialog with a
 * close icon, and the end item opens BeforeModeTestActivity for the same exam id.
 */
package com.zalronix.kuaiji.activity.mode;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.BaseActivity;
import com.zalronix.kuaiji.adapter.FragmentListAdapter;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.fragment.mode.ZYModeFragment;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;

import java.util.ArrayList;

public class ZYDryCompetitionActivity extends BaseActivity {
    private int examId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_competition;
    }

    @BindView(R.id.modeVP)
    ViewPager modeVP;

    @Override
    public void initData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Kept in a field because the click handler forwards it; it is 0 when the extra is absent.
        // The fragment below reads the same extra again, so both see the same value.
        examId=getIntent().getIntExtra("ExamId",0);

        fragmentList.add(ZYModeFragment.newInstance(getIntent().getIntExtra("ExamId", 0), ""));

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList, null);
        modeVP.setAdapter(adapter);
    }

    @Override
    public void showData(ZYBaseHttpBean baseHttpBean) {

    }

    @OnClick({R.id.top_title_back, R.id.tvModeTips, R.id.tvModeEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back: //返回键
                finish();
                break;
            case R.id.tvModeTips: //大赛提醒
                // NiceDialog inflates the reminder layout, and convertView wires its close icon to
                // dismissAllowingStateLoss. That call dismisses the dialog even if the activity's
                // state has already been saved.
                NiceDialog.init()
                        .setLayoutId(R.layout.mode_remind_dialog)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(NiceViewHolder holder, final NiceDialogFragment dialog) {
                                holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                            }
                        })
                        .setMargin(38)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvModeEnd:
				// Passes the stored examId on, so the tabs screen works on the same exam as this
				// one.
				Intent intent = new Intent(this, BeforeModeTestActivity.class);
				intent.putExtra("ExamId",examId);
				startActivity(intent);
        }
    }
}
