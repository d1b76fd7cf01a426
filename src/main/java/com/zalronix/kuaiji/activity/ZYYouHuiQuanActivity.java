/*
 * Shows the user's coupons once the server reply arrives. initData wires the back button and
 * starts DataPresenter's refresh, and the presenter answers through showData, which builds the
 * three pages and binds them to the tabs. The order extras are read only in showData and passed
 * unchanged to every page, so YouHuiQuanFragment decides which coupons can be picked.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.contract.RefreshContract;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.YouHuiQuanFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.YouHuiQBean;
import com.zalronix.kuaiji.presenter.DataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons in three tabs: unused, used and expired (YouHuiQuanFragment keys 0, 1, 2).
 * Started for a result by the order screen with "isConfirm" 1 and the order amount "fullMoney":
 * an unused coupon that the amount reaches comes back as result 222 (yhqID, yhqMoney).
 */
public class ZYYouHuiQuanActivity extends BaseActivity implements RefreshContract.RefreshView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is not kept; its reply comes back through showData.
        new DataPresenter(this).refreshData();
    }

    @Override
    public void showData(Object data) {
        // Any other reply is ignored, and the pager is left without pages.
        if (!(data instanceof YouHuiQBean)) {
            return;
        }
        YouHuiQBean.DataBean bean = ((YouHuiQBean) data).getData();
        // Opened without these extras, isConfirm is 0 and fullMoney is null.
        int isConfirm = getIntent().getIntExtra("isConfirm", 0);
        String fullMoney = getIntent().getStringExtra("fullMoney");
        List<Fragment> fragments = new ArrayList<>();
        // Keys 0, 1 and 2 must follow the order of the tab titles: unused, used, expired.
        for (int key = 0; key < 3; key++) {
            fragments.add(YouHuiQuanFragment.newInstance(String.valueOf(key), bean, isConfirm, fullMoney));
        }
        ViewPager pager = findViewById(R.id.flPager);
        // With three pages, a limit of 2 keeps all of them alive whichever tab is shown.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        SlidingTabLayout slide = findViewById(R.id.slide);
        slide.setViewPager(pager, new String[]{"未使用", "已使用", "已过期"}, 0);
    }
}
