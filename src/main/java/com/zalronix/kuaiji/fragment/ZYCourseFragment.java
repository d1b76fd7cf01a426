package com.zalronix.kuaiji.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses tab of MainActivity: free trial lessons and live lessons under a tab strip.
 */
public class ZYCourseFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView() {
        View view = getView();
        // The layout is shared with ZYMyCurriculumActivity; as a main tab it has no back bar.
        ((View) view.findViewById(R.id.top_title_back).getParent()).setVisibility(View.GONE);
        ViewPager viewPager = view.findViewById(R.id.my_class_viewpager);
        SlidingTabLayout slTab = view.findViewById(R.id.slTab);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseItemFragment.newInstance("0"));
        fragments.add(CourseItemFragment2.newInstance("1"));
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        slTab.setViewPager(viewPager, new String[]{"试听课", "直播课"}, 0);
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }
}
