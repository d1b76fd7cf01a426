/*
 * Shows two tabs for one exam, and both tab fragments are built from the int ExamId extra; a back
 * icon closes the screen. initData builds the fragment list and then hands it, with the tab
 * titles, to the sliding tab strip that drives the pager.
 */
package com.zalronix.kuaiji.activity.mode;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.BaseActivity;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.mode.ModeJoinFragment;
import com.zalronix.kuaiji.fragment.mode.ModeNoJoinFragment;

import java.util.ArrayList;

public class BeforeModeTestActivity extends BaseActivity {

    private int examId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_before_mode_test;
    }


    @BindView(R.id.slMode)
    SlidingTabLayout slMode;
    @BindView(R.id.vpMode)
    ViewPager vpMode;

    private ArrayList<Fragment> fragments;

    private String[] titles = new String[]{"已参与","未参与"};

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // A missing extra gives 0, and that 0 is still passed to both fragments.
        examId=getIntent().getIntExtra("ExamId",0);

        fragments.add(ModeJoinFragment.newInstance(examId));
        fragments.add(ModeNoJoinFragment.newInstance(examId));

        // titles and fragments are paired by index, so the join fragment gets the first title.
        // Both arrays must keep the same order and length.
        slMode.setViewPager(vpMode, titles, this, fragments, 0);

    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showData(Object o, Object o1) {

    }

    @OnClick(R.id.icModeBack)
    public void OnClick(View view) {
        if (view.getId() == R.id.icModeBack) {
            finish();
        }
    }
}
