/*
 * Lists wrong-answer counts per subject for a column and opens a practice screen for the tapped
 * subject. init creates the presenter and at once requests the list for the column id from the
 * intent; pull-to-refresh repeats the same request. Results arrive through showErrorList, which
 * replaces the contents of the dataList that backs the adapter. The presenter calls hideProgress,
 * which also ends any running refresh animation. Load-more is disabled, so each request returns
 * the whole list.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.ErrorSubjectAdapter;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYErrorListBean;
import com.zalronix.kuaiji.presenter.ErrorListPresenterImpl;
import com.zalronix.kuaiji.contract.ErrorListContract;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZYErrorSubjectActivity extends BaseActivity implements View.OnClickListener, ErrorListContract.View2 {

    @BindView(R.id.top_title_content_tv)
    TextView title;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rvCollect)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private List<ZYErrorListBean.DataBean> dataList;
    private ErrorListPresenterImpl presenter;
    private ErrorSubjectAdapter adapter;
    /**
     * Read once in init, then reused for every refresh and passed on as ExamId.
     */
    private int columnId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void init() {
        ZYApplicationLike.getInstance().addActivity(this);
        columnId = getIntent().getIntExtra("columnID", 1);
        presenter = new ErrorListPresenterImpl(this);
        // The response lands in showErrorList, which fills dataList and refreshes the adapter
        // created below.
        presenter.requestErrorList(columnId);
        dataList = new ArrayList<>();
        adapter = new ErrorSubjectAdapter(context, R.layout.acticity_error_item, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ZYErrorListBean.DataBean dataBean = dataList.get(position);
                // Subjects with no recorded errors are ignored, so tapping them opens nothing.
                if (dataBean.getCount() == 0) return;
                Intent intent = new Intent(context, ZYTiKuKaoShiAvtivity.class);
                intent.putExtra("paperName", dataBean.getSubjectName());
                intent.putExtra("paperTypeName", dataBean.getSubjectName());
                intent.putExtra("paperId", dataBean.getSubjectId());
                intent.putExtra("allNum", dataBean.getCount());
                // Marks the exam screen as an error review; paperName and paperTypeName both carry
                // the subject name, and rId is fixed at 0.
                intent.putExtra("isErrorRecord", true);
                intent.putExtra("rId", 0);
                intent.putExtra("ExamId", columnId);
                intent.putExtra("SubjectId", dataBean.getSubjectId());
                // Stores the tapped subject as the user's current one before the screen starts.
                AppPreferences.setUserSubject(dataBean.getSubjectId());
                intent.putExtra("parsingType", 1);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestErrorList(columnId);
                // Clears any earlier no-more-data state so the footer resets for this refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        refresh.setEnableLoadMore(false);
    }

    @OnClick({R.id.top_title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorList(ZYErrorListBean errorListBean) {
        // A null response, null data or an empty list all show the "暂无数据" empty state and leave
        // the old rows in dataList as they were.
        if (errorListBean == null || errorListBean.getData() == null) {
            multipleStatusView.showEmpty("暂无数据");
            return;
        }
        List<ZYErrorListBean.DataBean> dataBeans = errorListBean.getData();
        if (dataBeans.isEmpty()) {
            multipleStatusView.showEmpty("暂无数据");
            return;
        }
        multipleStatusView.showContent();
        // Clears and refills the same list instance because the adapter holds a reference to it;
        // assigning a new list would leave the adapter showing old rows.
        dataList.clear();
        dataList.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // refresh is null once the binding has been unbound, so the check avoids touching a
        // cleared view.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
            refresh.finishRefreshWithNoMoreData();
        }
    }
}
