/*
 * Lists the past papers of one directory and subject, with pull-to-refresh and an empty-state
 * cover over the list. Papers are sorted so that flagged papers come first and each group runs
 * from newest to oldest. initView reads the IDs from the arguments and sets up refresh. loadData,
 * each pull, and each resume after the first shown reply all go through loadPaperList, and the
 * presenter answers through showPaperList or the info and error overrides. The firstLoad flag
 * decides whether a reply builds a new adapter or updates the existing one, and hideProgress stops
 * the refresh animation.
 */
package com.zalronix.kuaiji.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.datika.adapter.PaperListAdapter;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYZhenTiExamListBean;
import com.zalronix.kuaiji.presenter.MockSubjectPresenter;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The fragment acts as its own comparator, so Collections.sort in sortPapers can order papers by
 * time.
 */
public class ZYSubjectFragment extends BaseFragment implements Comparator<ZYZhenTiExamListBean.DataBean.PaperListBean> {
    /**
     * Covers the RecyclerView with a message when a reply is empty or fails; restore removes the
     * cover once data arrives.
     */
    private EmptyStatus pageStateHelper;

    private int directoryId;
    private int subjectId;

    private MockSubjectPresenter paperPresenter;
    private boolean firstLoad = true;//当前列表是否是第一次加载，不是第一次加载时更新数据而不是重置adapter

    private PaperListAdapter paperAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.subject_list_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectlist_layout;
    }

    @Override
    public void initView() {
        initRecyclerView();
        pageStateHelper = new EmptyStatus(mRecyclerView);
        Bundle bundle = getArguments();

        // The arguments must carry both IDs; a missing key reads as 0 from getInt.
        assert bundle != null;
        directoryId = bundle.getInt("key_directory_id");
        subjectId = bundle.getInt("key_subject_id");

        ViewUtils.setupRefreshLayout(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPaperList();
            }
        });

        // Reset here so that a recreated view builds a fresh adapter on its first reply instead of
        // updating one bound to the old view.
        firstLoad = true;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        loadPaperList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the first reply has been shown, loadData alone drives the load; after that, each
        // return to this screen fetches the list again.
        if (!firstLoad) {
            loadPaperList();
        }
    }

    private void loadPaperList() {
        // The presenter is created on first use and reused after that.
        if (paperPresenter == null) {
            paperPresenter = new MockSubjectPresenter(this);
        }
        // Past papers (type 2) of the directory, grouped by subject; the reply goes to showPaperList.
        paperPresenter.loadSubjects(directoryId, subjectId, 2);
    }

    @Override
    public void showPaperList(ZYBaseHttpBean zyBaseHttpBean) {
        // Any other reply type, a null or empty data list, or a null first entry ends in the
        // no-data cover; only the first DataBean is ever displayed.
        if (zyBaseHttpBean instanceof ZYZhenTiExamListBean) {
            List<ZYZhenTiExamListBean.DataBean> dataBeans = ((ZYZhenTiExamListBean) zyBaseHttpBean).getData();

            if (dataBeans != null && dataBeans.size() > 0) {

                ZYZhenTiExamListBean.DataBean dataBean = dataBeans.get(0);

                if (dataBean != null) {
                    pageStateHelper.restore();
                    List<ZYZhenTiExamListBean.DataBean.PaperListBean> listBeans = dataBean.getPaperList();
                    // Reorders the list in place before it reaches the adapter.
                    sortPapers(listBeans);
                    if (firstLoad) {
                        paperAdapter = new PaperListAdapter(mActivity, listBeans, subjectId);
                        mRecyclerView.setAdapter(paperAdapter);
                        firstLoad = false;
                    } else {
                        // Later replies keep the existing adapter and redraw only the rows
                        // currently on screen.
                        paperAdapter.updateData(dataBean.getPaperList());
                        refreshPaperItems();
                    }
                } else {
                    pageStateHelper.showEmpty(getString(R.string.strNoData));
                }
            } else {
                pageStateHelper.showEmpty(getString(R.string.strNoData));
            }
        } else {
            pageStateHelper.showEmpty(getString(R.string.strNoData));
        }
    }

    @Override
    public void showInfo(int msgId) {
        super.showInfo(msgId);
        // Both showInfo forms keep the base behaviour and then cover the list with the no-data
        // text.
        pageStateHelper.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void showInfo(String msg) {
        super.showInfo(msg);

        pageStateHelper.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        // Errors show the network-error text instead of the no-data text.
        pageStateHelper.showEmpty(getString(R.string.strNetworkError));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

        // The binding clears this field when the view is unbound, and a reply can still arrive
        // after that.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void refreshPaperItems() {
        if (layoutManager != null && paperAdapter != null) {
            // Only the visible range is notified: with rows 3 to 7 on screen, totalItemCount is 7
            // - 3 + 1 = 5, starting at position 3.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int totalItemCount = lastVisibleItem - firstVisibleItem + 1;
            paperAdapter.notifyItemRangeChanged(firstVisibleItem, totalItemCount);
        }
    }

    /**
     * 描述：考卷排序，getIsrem() 为 true 的考卷在前，其余在后，每组按时间从新到旧
     */
    private void sortPapers(List<ZYZhenTiExamListBean.DataBean.PaperListBean> originPaperList) {
        // Papers whose getIsrem() equals "true", ignoring case, go into the first list and all
        // others into the second; each list is sorted on its own, so the flag always outranks
        // time.
        List<ZYZhenTiExamListBean.DataBean.PaperListBean> aboutToStartList = new ArrayList<>();
        List<ZYZhenTiExamListBean.DataBean.PaperListBean> notAboutToStartList = new ArrayList<>();
        if (originPaperList != null) {
            if (originPaperList.size() > 0) {

                int size = originPaperList.size();
                for (int i = 0; i < size; i++) {
                    ZYZhenTiExamListBean.DataBean.PaperListBean paperListBean = originPaperList.get(i);

                    if ("true".equalsIgnoreCase(paperListBean.getIsrem())) {
                        aboutToStartList.add(paperListBean);
                    } else {
                        notAboutToStartList.add(paperListBean);
                    }
                }
            }
        }
        Collections.sort(aboutToStartList, this);
        Collections.sort(notAboutToStartList, this);
        // A null input is left alone; otherwise its contents are replaced, so the caller sees the
        // new order in the same list object.
        if (originPaperList != null) {
            originPaperList.clear();
            originPaperList.addAll(aboutToStartList);
            originPaperList.addAll(notAboutToStartList);
        }
    }

    @Override
    public int compare(ZYZhenTiExamListBean.DataBean.PaperListBean o1, ZYZhenTiExamListBean.DataBean.PaperListBean o2) {
        return comparePaperTime(o1, o2);
    }

    public int comparePaperTime(ZYZhenTiExamListBean.DataBean.PaperListBean o1, ZYZhenTiExamListBean.DataBean.PaperListBean o2) {
        String time = o1.getTime();
        String newTime = o2.getTime();

        // An empty time falls back to a fixed early timestamp, so papers without a time sink to
        // the end of their group.
        if (TextUtils.isEmpty(time)) {
            time = "1970/1/1 08:00:00";
        }

        if (TextUtils.isEmpty(newTime)) {
            newTime = "1970/1/1 08:00:00";
        }
        // Date.parse turns the text into milliseconds and throws IllegalArgumentException on text
        // it cannot read.
        long t1 = Date.parse(time);
        long t2 = Date.parse(newTime);
        Log.d("time", "timeLong = " + (t1) + ", newTimeLong = " + (t2));
        long diff = t1 - t2;
        // The reversed sign puts the newest first: with t1 = 2000 and t2 = 1000, diff is 1000 and
        // the result is -1, so o1 sorts ahead of o2.
        if (diff > 0) {
            return -1;
        } else if (diff == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
