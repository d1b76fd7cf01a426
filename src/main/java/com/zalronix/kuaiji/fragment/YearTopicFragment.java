/*
 * Lists the papers of one category and level for the user's current subject, with pull-to-refresh
 * but no paging. initData ties the adapter to dataList and issues the first loadExamList request,
 * and each pull repeats that request. MockSubjectPresenter replies through showData, which swaps
 * the list contents or shows an empty message, and hideProgress stops the refresh animation.
 */
package com.zalronix.kuaiji.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.PaperListAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.ToggleContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.LiNianAndMoNiSubjectBean;
import com.zalronix.kuaiji.presenter.MockSubjectPresenter;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class YearTopicFragment extends BaseFragment implements ToggleContract.ToggleView {

    @BindView(R.id.rvFound)
    RecyclerView rvFound;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MockSubjectPresenter presenter;
    /**
     * Shared with the adapter and refilled in place by showData.
     */
    private ArrayList<LiNianAndMoNiSubjectBean.DataBean> dataList;
    private PaperListAdapter adapter;

    /**
     * Both values go into every loadExamList call; key is also handed to PaperListAdapter.
     */
    public static YearTopicFragment newInstance(int key, int level) {

        Bundle args = new Bundle();
        YearTopicFragment fragment = new YearTopicFragment();
        args.putInt("key", key);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    private int getKeyArgument() {
        // The assert states the precondition that the fragment was built through newInstance;
        // getInt returns 0 for a missing key.
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    private int getLevelArgument() {
        assert getArguments() != null;
        return getArguments().getInt("level");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_year_topic;
    }

    @Override
    public void initData() {

        presenter = new MockSubjectPresenter(this);
        dataList = new ArrayList<>();

        ViewUtils.setupRefreshLayout(smartRefreshLayout);
        adapter = new PaperListAdapter(activity, dataList, R.layout.linian_item_layout, getKeyArgument());
        rvFound.setLayoutManager(new LinearLayoutManager(activity));
        rvFound.setAdapter(adapter);
        // Only refresh is enabled; load-more is turned off, and each refresh resets the
        // no-more-data flag.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The subject is read from AppPreferences on every call, so a subject changed
                // elsewhere is used by the next pull.
                presenter.loadExamList(AppPreferences.getUserKemu(), getLevelArgument(), getKeyArgument());
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        presenter.loadExamList(AppPreferences.getUserKemu(), getLevelArgument(), getKeyArgument());
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object data, int position) {

            }
        });

    }

    @Override
    public void showData(Object o) {
        // Views are null after the binding is cleared, so a late answer is dropped.
        if (multipleStatusView == null) {
            return;
        }
        LiNianAndMoNiSubjectBean bean = (LiNianAndMoNiSubjectBean) o;
        // A null or empty list shows the same empty message and leaves the previous items in
        // dataList.
        if (bean.getData() != null) {
            if (ListUtils.isNotEmpty(bean.getData())) {
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                multipleStatusView.showContent();
            } else {
                multipleStatusView.showEmpty("老师正在加急制作，稍等呀~");
            }
        } else {
            multipleStatusView.showEmpty("老师正在加急制作，稍等呀~");
        }

    }

    @Override
    public void showData(Object o, Object o2) {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The null check covers calls that arrive after the views were unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
