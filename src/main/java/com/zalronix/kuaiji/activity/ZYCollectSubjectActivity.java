/*
 * Lists the user's collected subjects for one column in a pull-to-refresh RecyclerView. initData
 * reads columnID from the intent and creates a CollectionPresenter. It calls the presenter's
 * removeCollection with that id at once, and again on each pull. Results return through
 * showCollections, which either refills the shared dataList the adapter displays or shows an empty
 * state. Tapping a row with a nonzero count opens the record screen for that subject, and
 * hideProgress ends a running refresh.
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
import com.zalronix.kuaiji.adapter.CollectionAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.CollectionContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYCollection;
import com.zalronix.kuaiji.presenter.CollectionPresenter;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiRecordAvtivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZYCollectSubjectActivity extends BaseActivity implements View.OnClickListener, CollectionContract.View2 {

    private int columnId;
    private CollectionPresenter presenter;
    private CollectionAdapter adapter;
    private List<ZYCollection.DataBean> dataList;
    @BindView(R.id.top_title_content_tv)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rvCollect)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_subject;
    }


    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        // Defaults to 1 when no columnID extra was passed. The same id is sent on every load and
        // forwarded to the record screen as ExamId.
        columnId = getIntent().getIntExtra("columnID", 1);
        presenter = new CollectionPresenter(this);
        presenter.removeCollection(columnId);
        // showCollections clears and refills this same list and then notifies the adapter, so the
        // list object created here must stay the one the adapter was given.
        dataList = new ArrayList<>();
        adapter = new CollectionAdapter(mContext, R.layout.acticity_error_item, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ZYCollection.DataBean dataBean = dataList.get(position);
                // Rows whose count is 0 ignore taps.
                if (dataBean.getCount() == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, ZYTiKuKaoShiRecordAvtivity.class);
                intent.putExtra("isAllRecord", true);
                intent.putExtra("paperTypeName", dataBean.getSubjectName());
                intent.putExtra("paperName", dataBean.getSubjectName());
                intent.putExtra("paperId", dataBean.getSubjectId());
                intent.putExtra("IsShouCang", 1);
                intent.putExtra("isReport", 1);
                intent.putExtra("isShouCang", true);
                intent.putExtra("parsingType", 1);
                // The tapped subject id is stored as the user subject before the screen starts, so
                // anything that reads that preference sees the new subject.
                AppPreferences.setUserSubject(dataBean.getSubjectId());
                try {
                    intent.putExtra("ExamId", columnId);
                } catch (NumberFormatException e) {
                }
                ZYCollectSubjectActivity.this.startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull repeats the first request for the same column and resets the
                // no-more-data flag on the layout.
                presenter.removeCollection(columnId);
                refreshlayout.setNoMoreData(false);
            }

        });
        // Only pull-down refresh is used; loading more at the bottom is switched off.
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
    public void showCollections(ZYCollection collection) {
        // A null collection or a null data list both go to the empty-state branch at the end.
        if (collection != null && collection.getData() != null) {
            List<ZYCollection.DataBean> data = collection.getData();
            // data is already known to be non-null here, so an empty list shows the empty state.
            if (data.isEmpty())
                multipleStatusView.showEmpty("暂无数据");

            else {
                multipleStatusView.showContent();
                // Clearing before adding replaces the previous rows rather than appending to them,
                // so a refresh never duplicates entries.
                dataList.clear();
                dataList.addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            multipleStatusView.showEmpty("暂无数据");
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The refresh layout is finished only while a pull is in progress, so hiding progress
        // after the first load leaves the layout untouched.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
            refresh.finishRefreshWithNoMoreData();
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(Object data, Object extra) {

    }
}
