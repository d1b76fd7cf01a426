/*
 * Hosts a ZYRecordingFragment page and a ZYLiveFragment page in a ViewPagerUtils pager tied to a
 * TabLayout. loadData builds the page list, the adapter and the tab labels, and setUserVisibleHint
 * reports page start and end to MobclickAgent.
 */
package com.zalronix.kuaiji.fragment;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYMyCurriculumFragment extends BaseFragment {

    @BindView(R.id.curriculum_tablayout)
    TabLayout curriculumTablayout;
    @BindView(R.id.curriculum_viewpage)
    ViewPagerUtils curriculumViewpage;
    private List<Fragment> fragmentList;
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // Assumes getChildAt(0) is the TabLayout's tab strip and is a LinearLayout; the divider is
        // drawn only between tabs.
        LinearLayout linearLayout = (LinearLayout) curriculumTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));
        curriculumViewpage.setScanScroll(false);
        fragmentList = new ArrayList<>();
        fragmentList.add(new ZYRecordingFragment());
        // This ZYLiveFragment gets no arguments, so it keeps its default directory id.
        fragmentList.add(new ZYLiveFragment());
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        curriculumViewpage.setAdapter(pagerAdapter);
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_recor));
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_live));
        // setupWithViewPager removes the two tabs added above and rebuilds them from the adapter,
        // so the labels are set again by index afterwards; index 0 is ZYRecordingFragment and 1 is
        // ZYLiveFragment.
        curriculumTablayout.setupWithViewPager(curriculumViewpage);
        curriculumTablayout.getTabAt(0).setText(R.string.curri_recor);
        curriculumTablayout.getTabAt(1).setText(R.string.curri_live);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page start is logged only when the fragment is resumed, visible and BaseFragment's
        // isPrepared flag is set; every other call logs a page end.
        if (isResumed() && isVisibleToUser && isPrepared) {
            MobclickAgent.onPageStart(ZYMyCurriculumFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYMyCurriculumFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycurriculum;
    }

}
