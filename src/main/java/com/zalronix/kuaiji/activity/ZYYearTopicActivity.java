/*
 * Shows a heading and a swipeable tab strip of YearTopicFragment pages. initView reads the type
 * extra, which defaults to 1, and picks the heading from it. It builds the fragment list from the
 * user's stored subject: a stored value of 1193 gives two tabs, any other gives four, and each
 * fragment is made with the type and a fixed id. The title array and fragment list go to the tab
 * layout together, so their lengths and order must match. The back image finishes the activity.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.YearTopicFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;

import java.util.ArrayList;

public class ZYYearTopicActivity extends BaseActivity {
    @BindView(R.id.slTab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.questions_title)
    TextView questions_title;
    @BindView(R.id.multipleStatusViewStudy)
    MultipleStatusView multipleStatusView;

    private String[] getBasicTitles() {
        return new String[]{"初级会计实务", "经济法基础"};
    }

    private String[] getFinanceTitles() {
        return new String[]{"会计实务", "财务管理", "经济法", "专享课"};
    }

    private ArrayList<Fragment> yearTopicFragments;
    /**
     * Read from the "type" extra, 1 when absent; it picks the heading and is passed unchanged to
     * every fragment.
     */
    private int type;//1为模拟试卷,其他为历年真题

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initView() {
        // Adds this activity to the application object's activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        type = getIntent().getIntExtra("type", 1);
        yearTopicFragments = new ArrayList<>();
        if (1 == type) {
            questions_title.setText("模拟试卷");
        } else {
            questions_title.setText("历年真题");
        }
        // Two ids go with two titles here and four ids with four titles below; fragment i in the
        // list is the page for title i.
        if (1193 == AppPreferences.getUserKemu()) {
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 1195));
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 1194));
            slidingTabLayout.setViewPager(vpHome, getBasicTitles(), this, yearTopicFragments, 0);
        } else {
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 1513));
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 1514));
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 1515));
            yearTopicFragments.add(YearTopicFragment.newInstance(type, 2330));
            slidingTabLayout.setViewPager(vpHome, getFinanceTitles(), this, yearTopicFragments, 0);
        }
        // Bolds the first tab's title, matching the starting index 0 passed to setViewPager.
        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        slidingTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick(R.id.lnzt_jt_image)
    public void onClick(View view) {
        // Only lnzt_jt_image is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.lnzt_jt_image://返回
                finish();
                break;
        }
    }
}
