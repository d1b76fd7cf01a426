/*
 * Shows the user's answer records for the level given to newInstance, with pull-to-refresh and an
 * empty-state cover. Tapping a record opens either its report or the answering screen. initView
 * sets up the list and the adapter. loadData, each pull and later resumes all call requestHistory,
 * and the presenter's reply comes back through showHistoricalTest, which refills the adapter's
 * list in place. The needsReload flag is set in initView and cleared by the first non-null reply,
 * which keeps onResume from sending a request before that first reply arrives.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.HistoryAdapter;
import com.zalronix.kuaiji.contract.CollectionDetailContract;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.httpbean.ZYCollectionDetails;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.presenter.ExamRecordPresenter;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiRecordAvtivity;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：答题记录列表
 */

public class ZYTestHistoryFragment extends BaseFragment implements HistoryAdapter.HistoryItemListener, CollectionDetailContract.View2 {
    @BindView(R.id.test_history_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private EmptyStatus pageStateHelper;

    private HistoryAdapter historyAdapter;

    private ExamRecordPresenter historyPresenter;
    private boolean hasLoaded = false;

    /**
     * The list handed to the adapter in initView; it is refilled in place and never reassigned
     * after that.
     */
    List<ZYHistoricalTest.DataBean> historyList;
    private int pageIndex = 0;
    private boolean needsReload = false;

    private List<ZYHistoricalTest.DataBean> cachedList;

    /**
     * Stores levelId under "key" and levelType under "level"; getKey and getLevel read them back,
     * and a missing entry reads as 0.
     */
    public static ZYTestHistoryFragment newInstance(int levelId, int levelType) {
        Bundle args = new Bundle();
        ZYTestHistoryFragment fragment = new ZYTestHistoryFragment();
        args.putInt("key", levelId);
        args.putInt("level", levelType);
        fragment.setArguments(args);
        return fragment;
    }

    private int getKey() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    private int getLevel() {
        assert getArguments() != null;
        return getArguments().getInt("level");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_history_layout;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        ViewUtils.setupRefreshLayout(mRefreshLayout);
        pageStateHelper = new EmptyStatus(mRecyclerView);

        historyList = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestHistory();
            }
        });

        // Set before the first request so that onResume does not send a second request alongside
        // loadData.
        needsReload = true;
        historyAdapter = new HistoryAdapter(mActivity, historyList);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(historyAdapter);
            historyAdapter.setHistoryItemListener(this);
        }
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showData(Object t1, Object t2) {

    }

    @Override
    public void loadData() {
        requestHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes reload only after a reply has cleared needsReload, and only while hasLoaded is
        // false.
        if (!needsReload && !hasLoaded) {
            requestHistory();
        }
    }

    private void requestHistory() {
        // The presenter is created on first use and reused; it is given this fragment as its view.
        if (historyPresenter == null) {
            historyPresenter = new ExamRecordPresenter(this);
        }
        // Sends the level ID and level type stored in the arguments.
        historyPresenter.loadCollectionDetails(getKey(), getLevel());
    }


    @Override
    public void showCollectionDetails(ZYCollectionDetails particalResults) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The binding clears the field when the view goes; a late reply may still arrive.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showHistoricalTest(ZYHistoricalTest history) {
        // A null reply shows the empty text and leaves needsReload set, so later resumes still do
        // not reload.
        if (history != null) {
            needsReload = false;
            showHistory(history.getData(), history);
        } else {
            pageStateHelper.showEmpty("暂无做题记录");
        }
    }

    private void showHistory(List<ZYHistoricalTest.DataBean> list, ZYHistoricalTest history) {
        // A null or empty list shows the empty text but keeps the old rows in historyList; a
        // non-empty list replaces them and removes the cover.
        if (list != null && list.size() > 0) {
            cachedList = list;
            historyList.clear();
            historyList.addAll(history.getData());
            historyAdapter.notifyDataSetChanged();
            pageStateHelper.restore();
        } else {
            pageIndex = 0;
            pageStateHelper.showEmpty("暂无做题记录");
        }
    }

    /**
     * 描述：点击记录，状态为“查看报告”时打开报告页，否则继续答题
     */
    @Override
    public void onHistoryItemClick(int position, List<ZYHistoricalTest.DataBean> dataBeanList) {
        ZYHistoricalTest.DataBean dataBean = dataBeanList.get(position);
        // TextUtils.equals accepts null, so a record without a state takes the resume branch.
        if (TextUtils.equals(dataBean.getState(), "查看报告")) {
            Intent intentPoint = new Intent(getActivity(), ZYTiKuKaoShiRecordAvtivity.class);
            intentPoint.putExtra("isAllRecord", true);
            intentPoint.putExtra("paperTypeName", dataBean.getPaperTypeName());
            intentPoint.putExtra("paperName", dataBean.getPaperName());
            intentPoint.putExtra("paperId", dataBean.getPaperId());
            intentPoint.putExtra("examRecordId", ViewUtils.parseInteger(dataBean.getRId()));
            intentPoint.putExtra("isReport", 1);
            // The report screen reads rid as text.
            intentPoint.putExtra("rid", dataBean.getRId());
            try {
                intentPoint.putExtra("ExamId", getKey());
            } catch (NumberFormatException e) {

            }

            startActivity(intentPoint);

        } else {

            Intent intent = new Intent(getActivity(), ZYTiKuKaoShiAvtivity.class);
            intent.putExtra("paperName", dataBean.getPaperName());
            intent.putExtra("paperId", dataBean.getPaperId());
            intent.putExtra("paperTypeName", dataBean.getPaperTypeName());
            // IsSave and parsingType are sent as strings, so the receiving screen has to read them
            // with getStringExtra.
            intent.putExtra("IsSave", "1");
            try {
                // The record ID is sent as a string here, but as a parsed int and through
                // ViewUtils.parseInteger in the report branch.
                intent.putExtra("ExamRecordId", String.valueOf(dataBean.getRId()));
            } catch (Exception e) {
                intent.putExtra("ExamRecordId", "");
            }
            intent.putExtra("LastQuestionIndex", dataBean.getLastId());
            intent.putExtra("parsingType", "1");
            try {
                intent.putExtra("ExamId", getKey());
            } catch (NumberFormatException e) {

            }
            startActivity(intent);

        }
    }
}
