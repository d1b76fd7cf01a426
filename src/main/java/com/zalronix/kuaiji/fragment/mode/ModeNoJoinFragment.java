/*
 * Lists the papers of one exam that the user has not taken yet, using getNotJoinedList from the
 * same requestFragmentData response. initView sets up only the list, the adapter and the
 * listeners; loadPageData creates the presenter lazily and runs on every onResume and on each
 * pull-to-refresh. A row's first action starts the mock exam. Its second action sends
 * requestCommon, and showCommon then either shows a notice that the ranking is not out yet or
 * opens the ranking list. Both actions store the row's directory id as the user subject.
 */
package com.zalronix.kuaiji.fragment.mode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api2.mode.MockExamPresenter;
import com.zalronix.kuaiji.contract.mode.CommonContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.fragment.BaseFragment;
import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.fragment.FragmentData.FragmentDataItem.ModeItem;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.mode.adapter.ModeActionAdapter;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 大赛排行榜  判断是否参加了模考
 */

public class ModeNoJoinFragment extends BaseFragment implements CommonContract.View2 {

    /**
     * Cleared by the view binding's unbind, so showFragmentData checks both of the views it uses.
     */
    @BindView(R.id.multiModeBefore)
    MultipleStatusView multiModeBefore;
    @BindView(R.id.refreshModeBefore)
    SmartRefreshLayout refreshModeBefore;
    @BindView(R.id.rvModeBefore)
    RecyclerView rvModeBefore;


    private ModeActionAdapter adapter;
    /**
     * Shared with ModeActionAdapter, so it is refilled in place before notifyDataSetChanged.
     */
    private ArrayList<ModeItem> modeList;
    private MockExamPresenter presenter;

    public static ModeNoJoinFragment newInstance(int examId) {
        Bundle bundle = new Bundle();
        ModeNoJoinFragment fragment = new ModeNoJoinFragment();
        bundle.putInt("ExamId", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 4 when there are no arguments; if the key is absent it returns 0.
     */
    private int getExamId() {
        if (getArguments() != null) {
            return getArguments().getInt("ExamId");
        }
        return 4;
    }

    /**
     * Left empty; results come through showFragmentData and showCommon.
     */
    @Override
    public void showData(Object obj) {
    }

    @Override
    public void showData(Object obj, Object typeObj) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_no_join;
    }

    /**
     * The presenter is not created here. loadPageData, called from onResume, creates it before the
     * user can tap an item, and the rank listener relies on that.
     */
    @Override
    public void initView() {

        modeList = new ArrayList<>();
        adapter = new ModeActionAdapter(context, modeList, R.layout.mode_no_join_item);
        rvModeBefore.setLayoutManager(new LinearLayoutManager(context));
        rvModeBefore.setAdapter(adapter);
        adapter.getItemClickListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object itemBean, int position) {
                ModeItem bean = (ModeItem) itemBean;
                // Starts the paper directly with no confirmation, using the exam id from the
                // arguments and the paper id as a String.
                AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                AppPreferences.setUserSubject(ViewUtils.parseInteger(bean.getDirectoryId()));
            }
        });
        // 查看排行榜
        adapter.setSecondListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object itemBean, int position) {
                ModeItem bean = (ModeItem) itemBean;
                // The answer arrives later through showCommon; the user subject is stored at once,
                // before that answer.
                presenter.requestCommon(bean.getPaperId() + "");
                AppPreferences.setUserSubject(ViewUtils.parseInteger(bean.getDirectoryId()));
            }
        });

        refreshModeBefore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadPageData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the first load also happens here rather than in
        // initView.
        loadPageData();
    }

    private void loadPageData() {
        // Lazy creation keeps this working whether it runs from onResume or from a refresh.
        if (presenter == null) {
            presenter = new MockExamPresenter(this);
        }
        presenter.requestFragmentData(getExamId() + "");
    }

    @Override
    public void showFragmentData(FragmentData.FragmentDataItem data) {
        if (refreshModeBefore == null || multiModeBefore == null) {
            return;
        }
        refreshModeBefore.finishRefresh();
        refreshModeBefore.finishLoadMore();
        refreshModeBefore.finishLoadMoreWithNoMoreData();
        // An empty list shows the empty state but leaves the earlier rows in modeList.
        if (ListUtils.isNotEmpty(data.getNotJoinedList())) {
            modeList.clear();
            modeList.addAll(data.getNotJoinedList());
            adapter.notifyDataSetChanged();
            multiModeBefore.showContent();
        } else {
            multiModeBefore.showEmpty(); // 空页面
        }
    }

    @Override
    public void showCommon(ZYCommonBean bean, String data) {
        // Only the exact string "false" shows the notice; any other result, null included, opens
        // the ranking because "false".equals(null) is false.
        if ("false".equals(bean.getResult())) {
            // The cancel text is empty and the confirm listener does nothing itself, so this is a
            // notice with a single button.
            TipDialog.newInstance("温馨提示",
                    "模考大赛结束后，次日公布排行榜， 敬请期待哦~", "", "好的")
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {

                        }
                    }).show(getActivity().getSupportFragmentManager());
        } else {
            // data is passed where ModeJoinFragment passes the paper id String; title and subtitle
            // are left null.
            AgreementUtils.startRankList(context, data, null, null);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends both refresh and load-more, since either spinner could still be showing when a
        // request ends.
        if(refreshModeBefore!=null){
            refreshModeBefore.finishRefresh();
            refreshModeBefore.finishLoadMore();
        }

    }

}
