/*
 * Shows a paged, pull-to-refresh list of news items and opens a detail screen for a tapped item.
 * SectionPresenter is asked for section "3" by page number and hands results back through
 * showData, which clears or appends according to isLoadMore. haveNextPage from the last response
 * decides whether load-more sends another request. The fragment also times how long the page is
 * visible and reports that duration as a stats event when an item is opened or the fragment is
 * destroyed.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYConsultationDetailsActivity;
import com.zalronix.kuaiji.adapter.FoundAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.contract.ToggleContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.FoundBean;
import com.zalronix.kuaiji.presenter.SectionPresenter;
import com.zalronix.kuaiji.stats.AnalyticsHelper;
import com.zalronix.kuaiji.stats.ChannelInitializer;
import com.zalronix.kuaiji.stats.StatsEvent;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * 发现
 */
public class FoundFragment extends BaseFragment implements ToggleContract.ToggleView {

    /**
     * 资讯
     */
    @BindView(R.id.rvFound)
    RecyclerView rvFound;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.toolbar)
    Toolbar viewTop;


    /**
     * Page last requested. Refresh resets it to 1, and each permitted load-more increments it
     * before requesting.
     */
    private int pageNo = 1;
    /**
     * Read by showData: false means replace the list, true means append.
     */
    private boolean isLoadMore = false;
    private SectionPresenter presenter;
    /**
     * Taken from the last response; 0 makes load-more stop without a request. It starts at 0, so a
     * load-more before the first response ends with no more data.
     */
    private int haveNextPage = 0;
    private FoundAdapter adapter;
    private ArrayList<FoundBean.DataBean.DateBean> dateList;
    /**
     * Start of the current visible stretch in epoch milliseconds; 0 means no timing is running.
     */
    private long pageStartTime;

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Both branches use dark status bar icons and pad viewTop as the title bar. When dark font
        // is unsupported, the status bar is also painted black.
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
    public void initView() {
        presenter = new SectionPresenter(this);
        dateList = new ArrayList<>();
        ViewUtils.setupRefreshLayout(smartRefreshLayout);
        adapter = new FoundAdapter(context, dateList, R.layout.item_found);
        rvFound.setLayoutManager(new LinearLayoutManager(context));
        rvFound.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Always requests page 1 without appending. Resetting pageNo, isLoadMore and the
                // no-more-data state lets later load-more calls start again from page 2.
                presenter.requestToggle("3", 1, false);
                pageNo = 1;
                isLoadMore = false;
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // With no next page, the load-more animation is stopped, the footer is switched to
                // no-more-data and a toast is shown, without touching pageNo. Example: page 1
                // answered haveNextPage 1, so the first load-more requests page 2.
                if (haveNextPage == 0) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtils.showToast("没有更多数据");
                    return;
                }
                pageNo++;
                presenter.requestToggle("3", pageNo, true);
            }
        });
        presenter.requestToggle("3", 1, false);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int pos) {
                FoundBean.DataBean.DateBean dataBean = (FoundBean.DataBean.DateBean) item;

                if (dataBean == null) {
                    return;
                }
                // The detail screen gets title, detail link, share link and TableId, the last
                // converted to a String. Reporting stay time here resets pageStartTime, and
                // onResume starts a new timing when the user comes back.
                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                intent.putExtra("Title", dataBean.getBiaoTi());
                intent.putExtra("Url", dataBean.getXiangQingLianJie());
                intent.putExtra("FenXiang", dataBean.getZhuanZaiLianJie());
                intent.putExtra("TableId", String.valueOf(dataBean.getTableId()));
                startActivity(intent);
                //上报页面停留时间
                reportPageStay();
                //上报资讯点击
                ChannelInitializer.report(new StatsEvent(0, "I3001_news_click", "I3001_news_click", AnalyticsHelper.getCommonParams()));

            }
        });
    }

    @Override
    public void showData(Object data) {
        FoundBean bean = (FoundBean) data;
        // A response without data only finishes load-more as no-more-data; a refresh with null
        // data keeps the current list.
        if (bean.getData() != null) {
            haveNextPage = bean.getData().getHaveNextPage();
            if (ListUtils.isNotEmpty(bean.getData().getDate())) {
                // Refresh replaces the items and load-more appends them; the adapter is notified
                // after either change.
                if (!isLoadMore) {
                    dateList.clear();
                }
                dateList.addAll(bean.getData().getDate());
                adapter.notifyDataSetChanged();
            } else {
                // An empty page ends paging only during load-more; on refresh the current items
                // stay shown.
                if (isLoadMore) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (isLoadMore) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The layout field is null once the view binding has been cleared, hence the check. Both
        // finish calls run because the fragment does not track which gesture is active.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showData(Object data, Object data2) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //记录进入页面时间
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing only when none is running, so a start already set by setUserVisibleHint is
        // kept.
        if (pageStartTime == 0) {
            //记录进入页面时间
            pageStartTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //上报页面停留时间
        reportPageStay();
    }

    private void reportPageStay() {
        if (pageStartTime != 0) {
            // The difference is cast to int and then integer-divided by 1000, so 12,345 ms is
            // reported as 12 seconds. pageStartTime is then reset to 0 so the same stretch is not
            // reported twice.
            ChannelInitializer.report(new StatsEvent(0, (int) (System.currentTimeMillis() - pageStartTime) / 1000, "I3001_news_page", "I3001_news_page", AnalyticsHelper.getCommonParams()));
            pageStartTime = 0;
        }
    }
}
