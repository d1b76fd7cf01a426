/*
 * Shows live classes in a pull-to-refresh list with an empty state and appointment handling. Loads
 * go through CoursePresenter.loadSettings and are started by initView, pull-to-refresh, onResume
 * and the kemu broadcast. Each ZYZhiBo reply refills the shared liveList. A check toggle either
 * changes an appointment through saveStringPair or enters the live room. An appointment reply, a
 * YuYueResultBean, triggers another load and some user feedback. Entering a room checks the start
 * and end times, then routes to ZYCCLiveLoginActivity or ZYSeeding2Activity depending on the live
 * type.
 */
package com.zalronix.kuaiji.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bokecc.livemodule.cclive.ZYCCLiveLoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYSeeding2Activity;
import com.zalronix.kuaiji.adapter.LiveListAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.listener.OnCheckChangeListener;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.contract.SettingsContract;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.httpbean.LiveListBean;
import com.zalronix.kuaiji.httpbean.YuYueResultBean;
import com.zalronix.kuaiji.httpbean.ZYZhiBo;
import com.zalronix.kuaiji.presenter.CoursePresenter;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseItemFragment2 extends BaseFragment implements SettingsContract.SettingsView {
    @BindView(R.id.refresh_swipe)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.shiting_list)
    ZYMyRecyclerView mShiTingList;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private CoursePresenter presenter;
    private CustomProgressDialog loadingDialog;
    /**
     * The adapter gets this list by reference, and showData clears and refills it in place.
     */
    private ArrayList<LiveListBean> liveList;
    private LiveListAdapter adapter;
    private ZYZhiBo zhiBoData;
    private boolean loading;
    /**
     * The kemu value the list was last loaded for, compared against each broadcast's message
     * extra.
     */
    private int currentKey;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter filter;
    private KemuChangeReceiver receiver;

    private boolean needsRefresh = false;

    public static CourseItemFragment2 newInstance(String key) {
        Bundle args = new Bundle();
        CourseItemFragment2 fragment = new CourseItemFragment2();
        // Integer.valueOf throws for a non-numeric key, so a bad key fails when the fragment is
        // created.
        args.putInt("key", Integer.valueOf(key));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void initView() {
        loading = true;
        liveList = new ArrayList<>();
        mShiTingList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveListAdapter(mContext, liveList, R.layout.fragment_myzhibo_item);
        mShiTingList.setAdapter(adapter);
        // initRefresh creates loadingDialog, so it must run before requestData, which may lead to
        // showProgress.
        initRefresh();
        // requestData creates the presenter lazily, so this is where the first load is started.
        requestData();
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object object, int position) {
                LiveListBean liveListBean = (LiveListBean) object;
                enterLive(liveListBean);
            }
        });
        adapter.setOnCheckChangeListener(new OnCheckChangeListener() {
            @Override
            public void onCheckChanged(Object obj, Boolean flag, int position) {
                LiveListBean bean = (LiveListBean) obj;
                // flag true goes to the appointment path, and flag false enters the live room.
                if (flag) {
                    handleAppointment(bean);
                } else {
                    enterLive(bean);
                }
            }
        });
        currentKey = AppPreferences.getUserKemu();
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        filter = new IntentFilter("com.kuaiji,kemu");
        receiver = new KemuChangeReceiver();
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * State "1" sends saveStringPair(tableId, "0") at once. State "2" first asks for confirmation.
     * Any other state, null included, does nothing.
     */
    private void handleAppointment(LiveListBean bean) {
        if (TextUtils.equals("1", bean.getYuYueState())) {
            presenter.saveStringPair(bean.getTableId(), "0");
        } else if (TextUtils.equals("2", bean.getYuYueState())) {
            showCancelDialog(bean);
        }
    }

    /**
     * The left button text is empty and the confirm listener's body is empty, so the dialog only
     * informs the user.
     */
    private void showSuccessDialog() {
        TipDialog.newInstance("预约成功",
                "\n恭喜你! 直播前会通知你，请及时观看直播哦~",
                "",
                "好的")
                .setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {

                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * bean is final so the anonymous cancel listener can read it. Only the cancel listener sends
     * saveStringPair with "1"; the confirm listener sends nothing.
     */
    private void showCancelDialog(final LiveListBean bean) {
        TipDialog.newInstance("确定取消吗?",
                "好可惜呀!\n 您可能会错过一场精彩的直播哦~",
                "取消",
                "不取消")
                .setCancelListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {
                        presenter.saveStringPair(bean.getTableId(), "1");
                    }
                })
                .setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {

                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    private void enterLive(LiveListBean bean) {
        // The start time is checked before the end time. A class that has not started gets the
        // first toast even if its end time has also passed.
        if (!ListUtils.isStarted(bean.getStartTime())) {
            Toast.makeText(mContext, "直播尚未开始", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ListUtils.isEnded(bean.getEndTime())) {
            Toast.makeText(mContext, "直播已结束", Toast.LENGTH_SHORT).show();
            return;
        }

        // Type "4" goes to the CC login screen. Every other value, null included, takes the
        // Seeding branch.
        if (TextUtils.equals(bean.getTypeLiveId(), "4")) { // CC_live
            Intent intent = new Intent(mContext, ZYCCLiveLoginActivity.class);
            Bundle bundle = new Bundle();
            // The same code value is passed as "psw" here and as "JoinPwd" in the other branch.
            bundle.putString("psw", bean.getCode());
            String userName = bean.getUserName();
            // TextUtils.isEmpty covers both null and "", so either one falls back to the stored
            // user name.
            bundle.putString("UserName", TextUtils.isEmpty(userName) ?
                    AppPreferences.getUserName() : userName);
            bundle.putString("ZhiBoUrl", bean.getZhiBoUrl());
            bundle.putString("TableId", bean.getTableId());
            bundle.putString("title", bean.getLiveClassName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else { // Seeding
            Intent intent = new Intent(mContext, ZYSeeding2Activity.class);
            intent.putExtra("ServiceType", bean.getServiceType());
            String userName = bean.getUserName();
            intent.putExtra("NickName", TextUtils.isEmpty(userName) ?
                    AppPreferences.getUserName() : userName);
            intent.putExtra("Num", bean.getNum());
            intent.putExtra("JoinPwd", bean.getCode());
            intent.putExtra("Domain", bean.getDomain());
            // This branch starts the activity from mContext, while the CC branch uses the
            // fragment's startActivity.
            mContext.startActivity(intent);
        }
    }

    private void initRefresh() {
        loadingDialog = new CustomProgressDialog(mContext);
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    private void requestData() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // When the app starts offline, the presenter stays null until a request is made with
            // the network available. onResume, setUserVisibleHint and the receiver all check for
            // that.
            if (presenter == null) presenter = new CoursePresenter(this);
            presenter.loadSettings();
        } else {
            showInfo("暂无网络");
            // Offline, the empty-state view is shown with the same text as an empty reply.
            showSuccessDialogEmptyState();
        }
    }

    private void hideEmpty() {
        if (multipleStatusView != null) multipleStatusView.showContent();
    }

    private void showSuccessDialogEmptyState() {
        if (multipleStatusView != null) multipleStatusView.showEmpty("老师正在加急制作，稍等呀~");
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Without a presenter, the flag stays set, so a later visible hint can try again.
            if (needsRefresh) {
                if (presenter != null) {
                    loadData();
                    needsRefresh = false;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the first request was offline, presenter is still null and resuming loads nothing
        // until a refresh creates it.
        if (presenter != null && !isHidden()) {
            // The live list, as the other request paths load it.
            presenter.loadSettings();
        }
    }

    @Override
    public void showData(Object data) {
        // Two reply types share this method, and any other type is ignored.
        if (data instanceof ZYZhiBo) {
            loading = false;
            zhiBoData = (ZYZhiBo) data;
            List<LiveListBean> resultData = zhiBoData.getResultData();
            // A null or empty result keeps the previous rows and only switches the status view to
            // empty.
            if (resultData != null && resultData.size() > 0) {
                liveList.clear();
                liveList.addAll(resultData);
                adapter.notifyDataSetChanged();
                hideEmpty();
            } else {
                showSuccessDialogEmptyState();
            }
        } else if (data instanceof YuYueResultBean) {
            // Every appointment reply reloads the list before its errMsg is checked, whatever that
            // message says.
            requestData();
            YuYueResultBean yuYueResultBean = (YuYueResultBean) data;
            // errMsg must match one of these two strings exactly. Any other message gets no
            // feedback beyond the reload.
            if (TextUtils.equals(yuYueResultBean.getErrMsg(), "报名成功")) {
                showSuccessDialog();
            } else if (TextUtils.equals(yuYueResultBean.getErrMsg(), "取消成功")) {
                Toast.makeText(mContext, "取消预约", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showData(Object data, Object data1) {

    }

    @Override
    public void showProgress() {
        // Same rule as the other list fragments: the dialog is skipped while pull-to-refresh is
        // already animating.
        if (freshLayout != null && !freshLayout.isRefreshing()) loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // The refresh is ended only if it is running. The dialog is hidden in every case.
        if (freshLayout != null && freshLayout.isRefreshing()) {
            freshLayout.finishRefresh();
            freshLayout.finishRefreshWithNoMoreData();
        }
        if (loadingDialog != null) loadingDialog.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(receiver);
    }

    private class KemuChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With a null presenter the broadcast is ignored. Otherwise loadSettings is called
            // directly, without requestData's network check or empty state.
            if (intent.getIntExtra("message", 0x4A9) != currentKey && presenter != null) {
                //整个请求流程重新进行
                currentKey = AppPreferences.getUserKemu();
                presenter.loadSettings();
            }
        }
    }
}
