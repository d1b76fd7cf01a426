/*
 * Shows the papers the user has already taken for one exam and lets them open a paper's ranking or
 * take it again. initView builds the list, adapter and presenter, wires the two row actions and
 * pull-to-refresh, then loads once. MockExamPresenter.requestFragmentData is sent the exam id from
 * the arguments and answers through showFragmentData, which copies getJoinedList into modeList,
 * the list the adapter also holds. Both row actions also store the row's directory id through
 * AppPreferences.setUserSubject. The other View2 callbacks do nothing here.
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
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.fragment.BaseFragment;
import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.fragment.FragmentData.FragmentDataItem.ModeItem;
import com.zalronix.kuaiji.contract.mode.CommonContract;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.mode.adapter.RankRecordAdapter;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 大赛排行榜  已参加模考
 */
public class ModeJoinFragment extends BaseFragment implements CommonContract.View2 {


    /**
     * Set by ModeJoinFragment_ViewBinding and set back to null on unbind, which is why the
     * presenter callbacks check refreshModeBefore before using the views.
     */
    @BindView(R.id.multiModeBefore)
    MultipleStatusView multiModeBefore;
    @BindView(R.id.refreshModeBefore)
    SmartRefreshLayout refreshModeBefore;
    @BindView(R.id.rvModeBefore)
    RecyclerView rvModeBefore;

    private RankRecordAdapter adapter;
    /**
     * This is the same list instance given to RankRecordAdapter, so it is cleared and refilled in
     * place and never replaced.
     */
    private ArrayList<ModeItem> modeList;
    private MockExamPresenter presenter;

    /**
     * Stores examId under "ExamId". getExamId reads it back, and loadPageData sends it to the
     * presenter as a String.
     */
    public static ModeJoinFragment newInstance(int examId) {
        Bundle bundle = new Bundle();
        ModeJoinFragment fragment = new ModeJoinFragment();
        bundle.putInt("ExamId", examId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 4 only when there are no arguments at all; arguments without an "ExamId" key give
     * Bundle.getInt's default, 0.
     */
    private int getExamId() {
        if (getArguments() != null) {
            return getArguments().getInt("ExamId");
        }
        return 4;
    }

    /**
     * This screen uses only showFragmentData and hideProgress, so these callbacks are left empty.
     */
    @Override
    public void showData(Object obj) {

    }

    @Override
    public void showData(Object obj, Object typeObj) {

    }

    @Override
    public void showCommon(ZYCommonBean bean, String data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_join;
    }

    @Override
    public void initView() {
        modeList = new ArrayList<>();
        adapter = new RankRecordAdapter(context, modeList, R.layout.mode_join_item);
        rvModeBefore.setLayoutManager(new LinearLayoutManager(context));
        rvModeBefore.setAdapter(adapter);
        presenter = new MockExamPresenter(this);

        // "再做一次" (the adapter's second listener) starts the paper again.
        adapter.setSecondListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object itemBean, int position) {
                // The cast relies on the adapter passing back the ModeItem rows it was given from
                // modeList.
                ModeItem bean = (ModeItem) itemBean;
                // The paper id is turned into a String by appending "", while the exam id stays an
                // int.
                AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                AppPreferences.setUserSubject(ViewUtils.parseInteger(bean.getDirectoryId()));
            }
        });
        // 针对排行榜点击
        // "查看记录" (the adapter's first listener) opens the ranking.
        adapter.getItemClickListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object itemBean, int position) {
                ModeItem bean = (ModeItem) itemBean;
                // Title and subtitle come from the row, so the ranking screen needs no further
                // lookup.
                AgreementUtils.startRankList(context, bean.getPaperId() + "", bean.getRankTitle(),bean.getRankSubtitle());
                AppPreferences.setUserSubject(ViewUtils.parseInteger(bean.getDirectoryId()));
            }
        });

        refreshModeBefore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadPageData();
            }
        });

        // loadPageData is private and is called only here and from the refresh listener, so the
        // list is not reloaded on resume.
        loadPageData();
    }




    private void loadPageData() {
        // initView normally creates the presenter first. This keeps loadPageData usable without
        // relying on that order.
        if (presenter == null) {
            presenter = new MockExamPresenter(this);
        }
        presenter.requestFragmentData(getExamId() + "");
    }

    @Override
    public void showFragmentData(FragmentData.FragmentDataItem data) {
        // A response can arrive after unbind has cleared the views; returning here avoids a
        // NullPointerException. Only refreshModeBefore is checked, though multiModeBefore is used
        // below.
        if (refreshModeBefore == null) {
            return;
        }
        refreshModeBefore.finishRefresh();
        refreshModeBefore.finishLoadMore();
        // Both footer states are ended, and load-more is marked finished, because each response
        // replaces the whole list.
        refreshModeBefore.finishLoadMoreWithNoMoreData();
        // On an empty list the old modeList rows are not cleared; they stay in the adapter but are
        // hidden behind the empty state.
        if (ListUtils.isNotEmpty(data.getJoinedList())) {
            modeList.clear();
            modeList.addAll(data.getJoinedList());
            adapter.notifyDataSetChanged();
            multiModeBefore.showContent();
        } else {
            multiModeBefore.showEmpty(); // 空页面
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops only the refresh spinner, for example when a request ends without reaching
        // showFragmentData.
        if(refreshModeBefore!=null){
            refreshModeBefore.finishRefresh();
        }
    }
}
