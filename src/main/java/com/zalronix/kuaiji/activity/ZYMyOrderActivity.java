/*
 * Shows the orders screen as a pager holding one MyOrderFragment, created with the argument "0",
 * and registers the activity with ZYApplicationLike. The back button finishes the activity.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.MyOrderFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.utils.ViewPagerUtils;

import java.util.ArrayList;

//订单
public class ZYMyOrderActivity extends BaseActivity {
    @BindView(R.id.slide)
    SlidingTabLayout slide;
    @BindView(R.id.flPager)
    ViewPagerUtils flPager;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {

        int i = getIntent().getIntExtra("isOrder", 0);
        ZYApplicationLike.getInstance().addActivity(this);
        fragments = new ArrayList<>();

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),fragments);

        // The only page in the pager.
        fragments.add(MyOrderFragment.newInstance("0"));

        flPager.setAdapter(pagerAdapter);
    }


    @OnClick(R.id.top_title_back)
    public void onClick(View view) {
        finish();
    }

}
