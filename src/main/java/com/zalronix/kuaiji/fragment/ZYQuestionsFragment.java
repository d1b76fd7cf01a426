/*
 * Shows two subject pages, HomeOneJianFragment and HomeErJianFragment, under a SlidingTabLayout
 * and remembers the chosen subject's column id. initView picks the starting page from
 * AppPreferences.getUserKemu. The page change listener then maps page 0 to 1193 and page 1 to
 * 1512, broadcasts that id locally and saves it to both AppPreferences and SpUtils. A
 * MessagePresenter2 loads a message count on setup and each time the fragment becomes visible,
 * answering through showData.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.httpbean.MsgCountBean;
import com.zalronix.kuaiji.presenter.MessagePresenter2;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYQuestionsFragment extends BaseFragment {

    @BindView(R.id.slTab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.viewTop)
    View viewTop;

    private ArrayList<Fragment> fragmentList;

    private MessagePresenter2 presenter;
    /**
     * Column id of the selected page, 1193 for page 0 and 1512 otherwise; it is updated only in
     * onPageSelected.
     */
    private int columnId=1193;
    private LocalBroadcastManager broadcastManager;

    /**
     * Titles are in page order and must line up with fragmentList, since setViewPager receives
     * both.
     */
    private String[] getColumnTitles() {
        String[] columnTitles = new String[]{"初级会计职称", "中级会计职称"};
        return columnTitles;
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeOneJianFragment());
        fragmentList.add(new HomeErJianFragment());
        presenter = new MessagePresenter2(this);
        presenter.loadMsgCount();
        slidingTabLayout.setViewPager(vpHome, getColumnTitles(), getActivity(), fragmentList, 0);
        // Any saved value other than 1193 selects tab 1, including an unset default, which is then
        // stored as 1512 so that the other tabs ask for the subject shown here.
        if (AppPreferences.getUserKemu()==1193){
            slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
            // setCurrentItem runs before the page change listener is added, so this first
            // selection sends no broadcast and writes nothing beyond the 1512 stored below.
            vpHome.setCurrentItem(0);
        }else {
            slidingTabLayout.getTitleView(1).getPaint().setFakeBoldText(true);
            vpHome.setCurrentItem(1);
            AppPreferences.setUserKemu(1512);
        }
        slidingTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every position other than 0 maps to 1512, so only the two pages yield distinct
                // ids.
                if (position==0){
                    columnId=1193;
                }else {
                    columnId=1512;
                }
                // Each selection sends the new id in the "message" extra to local receivers of
                // this action, then stores it in AppPreferences and under the SpUtils key
                // mColumnId.
                broadcastManager = LocalBroadcastManager.getInstance(activity);
                Intent intent = new Intent("com.kuaiji,kemu");
                intent.putExtra("message", columnId);
                broadcastManager.sendBroadcast(intent);
                AppPreferences.setUserKemu(columnId);
                SpUtils.put(activity,"mColumnId",columnId);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    public void showData(Object data, Object extra) {
    }

    @Override
    public void showData(Object data) {
        // Only MsgCountBean data is handled; an exception thrown while reading it is caught and
        // ignored, and the two-argument showData does nothing.
        if (data instanceof MsgCountBean) {
            try {
                MsgCountBean msgCountBean = (MsgCountBean) data;
                if (ListUtils.isNotEmpty(msgCountBean.getResultDataX())) {
                    List<MsgCountBean.ResultDataBean> resultData = msgCountBean.getResultDataX();
                    for (int i = 0; i < resultData.size(); i++) {
                        resultData.get(i).getMessageNum();
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // presenter stays null until initView has run, so a visibility hint that arrives
            // earlier skips the reload.
            if (presenter != null)
                presenter.loadMsgCount();
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Both branches request dark status bar text with viewTop as the title bar; when dark text
        // is not supported, the status bar colour is also set to R.color.black.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(viewTop)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.black)
                    .titleBar(viewTop)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions;
    }

}
