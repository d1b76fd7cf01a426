/*
 * Shows the lessons of the first ShiTing list that CoursePresenter returns, with pull-to-refresh,
 * a loading dialog and an empty-state view. Loads go through presenter.saveSettingsInts with the
 * stored user kemu. They are started by onResume, by pull-to-refresh and by a local broadcast
 * whose message differs from currentKey. Results come back in showData, and showProgress and
 * hideProgress switch between the dialog and the refresh animation. The receiver is registered in
 * initView and unregistered in onDestroy. Tapping a lesson opens FreeClassPlayActivity with that
 * lesson's ids, name and view count.
 */
package com.zalronix.kuaiji.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.FreeClassPlayActivity;
import com.zalronix.kuaiji.adapter.ShiTingLessonAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.contract.SettingsContract;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.CourseBean;
import com.zalronix.kuaiji.httpbean.ZYShiTing;
import com.zalronix.kuaiji.presenter.CoursePresenter;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class CourseItemFragment extends BaseFragment implements SettingsContract.SettingsView {

    private CoursePresenter presenter;
    private CustomProgressDialog loadingDialog;
    private ArrayList<CourseBean.DataBean.TaoCanBean> taoCanList;
    /**
     * Each showData call replaces this field rather than refilling it. The click listener reads
     * the field at tap time, so taps index whichever list was shown last.
     */
    private ArrayList<ZYShiTing.ResultDataBean.ShiTingListBean.LessonListBean> lessonList;
    private ShiTingLessonAdapter adapter;
    private boolean loaded = false;
    /**
     * The kemu value the list was last loaded for. Each broadcast's message extra is compared
     * against it.
     */
    private int currentKey;
    private IntentFilter filter;
    private KemuChangeReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;

    @BindView(R.id.refresh_swipe)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.shiting_list)
    ZYMyRecyclerView mShiTingList;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    public static CourseItemFragment newInstance(String key) {
        Bundle args = new Bundle();
        CourseItemFragment fragment = new CourseItemFragment();
        // Integer.valueOf throws NumberFormatException for a non-numeric key, so a bad key fails
        // when the fragment is created.
        args.putInt("key", Integer.valueOf(key));
        fragment.setArguments(args);
        return fragment;
    }

    private int getKey(){
        assert getArguments() != null;
        // getInt returns 0 when the bundle has no "key" entry.
        return getArguments().getInt("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void initView() {
        taoCanList = new ArrayList<>();
        loadingDialog = new CustomProgressDialog(mContext);
        presenter = new CoursePresenter(this);
        mShiTingList.setLayoutManager(new LinearLayoutManager(mContext));
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // currentKey must be set before the receiver is registered, because the receiver compares
        // incoming values against it.
        currentKey = AppPreferences.getUserKemu();
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // A sender must use exactly this action string for KemuChangeReceiver to be called.
        filter = new IntentFilter("com.kuaiji,kemu");
        receiver = new KemuChangeReceiver();
        localBroadcastManager.registerReceiver(receiver, filter);
    }


    @Override
    public void showData(Object data) {
        ZYShiTing zyShiTing = (ZYShiTing) data;
        // Returns when the fragment is not attached, so mContext and the views are not used. The
        // cast above still runs first.
        if (!isAdded()) return;
        if (freshLayout != null) freshLayout.finishRefreshWithNoMoreData();
        // The break at the end of the body exits after the first entry. With three ShiTing lists,
        // only the first one's lessons are shown, and an empty outer list leaves the screen
        // unchanged.
        for (ZYShiTing.ResultDataBean.ShiTingListBean list : zyShiTing.getResultData().getShiTingList()) {
            lessonList = list.getLessonList();
            if (lessonList != null && lessonList.size() > 0) {
                hideEmpty();
                // Each response creates a new adapter and attaches it, instead of notifying an
                // existing one.
                adapter = new ShiTingLessonAdapter(mContext, lessonList, R.layout.item_course_bottom);
                mShiTingList.setAdapter(adapter);
                adapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@Nullable Object object, int position) {
                        Intent intent = new Intent(mContext, FreeClassPlayActivity.class);
                        // position indexes the lessonList field, so the extras come from the list
                        // the adapter was built with, unless a later showData has replaced it.
                        intent.putExtra("key_free_subjectid", lessonList.get(position).getSubjectID());
                        intent.putExtra("key_free_name", lessonList.get(position).getLessonName());
                        intent.putExtra("key_directory_id", lessonList.get(position).getExamID());
                        intent.putExtra("ViewsNumber", lessonList.get(position).getViewsNumber());
                        startActivity(intent);
                    }
                });
            } else {
                showEmpty();
            }
            break;
        }
    }

    private void showEmpty() {
        if (multipleStatusView != null) multipleStatusView.showEmpty("老师正在加急制作，稍等呀~");
    }

    private void hideEmpty() {
        if (multipleStatusView != null) multipleStatusView.showContent();
    }

    @Override
    public void showProgress() {
        // While pull-to-refresh is already animating, the dialog is skipped so that only one
        // indicator shows. A null freshLayout shows nothing.
        if (freshLayout != null && !freshLayout.isRefreshing()) loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // The refresh is ended only when one is running. The dialog is hidden in every case,
        // because either path may have been used.
        if (freshLayout != null && freshLayout.isRefreshing()) {
            freshLayout.finishRefresh();
            freshLayout.finishRefreshWithNoMoreData();
        }
        if (loadingDialog != null) loadingDialog.hide();
    }

    private void requestData() {
        // When offline, no request is sent. A message and the empty state are shown instead.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The kemu is read from preferences at call time, not from currentKey.
            presenter.saveSettingsInts(AppPreferences.getUserKemu(), 0);
        } else {
            showInfo("暂无网络");
            showEmpty();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is created in initView, so the check skips loading if the fragment resumes
        // before that has happened.
        if (presenter != null && !isHidden()) {
            presenter.saveSettingsInts(AppPreferences.getUserKemu(), 0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, which must have run for localBroadcastManager
        // to be set.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    private class KemuChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without a message extra yields the default 0x4A9. An equal value is
            // ignored. After a change, currentKey is taken from preferences rather than from the
            // extra.
            if (intent.getIntExtra("message", 0x4A9) != currentKey) {
                //整个请求流程重新进行
                currentKey = AppPreferences.getUserKemu();
                requestData();
            }
        }
    }
}
