/*
 * Presents purchased content as a two-tab pager. initData builds the fragment list, wraps it in a
 * FragmentListPagerAdapter and attaches that to the ViewPager. It then links the SlidingTabLayout
 * to the pager with the titles from getTabTitles, selects tab 0 and bolds that tab's title. The
 * tab layout is linked only after the pager has its adapter, and the title array must line up
 * one-to-one with the fragment list.
 */
package com.zalronix.kuaiji.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.CourseItemBuyCourseFragment;
import com.zalronix.kuaiji.fragment.ZYLiveFragment;
import com.zalronix.kuaiji.fragment.ZYRecordingFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class ZYMyCurriculumActivity extends BaseActivity {

    @BindView(R.id.my_class_viewpager)
    ViewPager myClassViewpager;
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    private FragmentListPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }
    /**
     * Title i labels fragments.get(i), so changing either one means changing the other in the same
     * order.
     */
    private String[] getTabTitles(){
        return new String[]{"已购课程","已购直播"};
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
       String classID = getIntent().getStringExtra("key_directory_id");
        fragments = new ArrayList<>();
        // The shared Bundle passes "key_directory_id" = "3" to both the recording and the live
        // fragments.
        Bundle arguments = new Bundle();
        arguments.putString("key_directory_id","3");
        ZYRecordingFragment fragment = new ZYRecordingFragment();
        fragment.setArguments(arguments);
        ZYLiveFragment live = new ZYLiveFragment();
        live.setArguments(arguments);
        // The pages of the two titles: purchased courses, then the live courses.
        fragments.add(new CourseItemBuyCourseFragment());
        fragments.add(live);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fragments);
        myClassViewpager.setAdapter(pagerAdapter);
        slTab.setViewPager(myClassViewpager,getTabTitles(),0);
        // Only tab 0's title is bolded here. Nothing in this class changes the bold when another
        // tab is selected.
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }


}
