/*
 * Shows collected news items in a RecyclerView inside a pull-to-refresh frame. initData sets the
 * title, wraps the list in an EmptyStatus and has a ConsultationPresenter2 request the list, both
 * at start and on each pull. The presenter answers through showConsultation, which builds a new
 * ConsultationAdapter for a non-empty result or shows the empty state. checkCanDoRefresh decides
 * when a downward drag may start a refresh.
 */
package com.zalronix.kuaiji.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.ConsultationAdapter;
import com.zalronix.kuaiji.contract.ConsultationContract;
import com.zalronix.kuaiji.customview.PtrClassicListHeader;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.status.EmptyStatus;
import com.zalronix.kuaiji.httpbean.ZYConsultation;
import com.zalronix.kuaiji.presenter.ConsultationPresenter2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYConsultationCollectionActivity extends BaseActivity implements ConsultationContract.View2 {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_consultation_rv)
    RecyclerView activityConsultationRv;
    @BindView(R.id.activity_consultation_ptr)
    PtrClassicFrameLayout activityConsultationPtr;
    private ConsultationPresenter2 presenter;
    private ConsultationAdapter adapter;
    private EmptyStatus statusView;

    @Override
    public void initData() {
        topTitleContentTv.setText("资讯收藏");
        ZYApplicationLike.getInstance().addActivity(this);
        // The status wrapper is created before the presenter because the presenter receives it as
        // well.
        statusView = new EmptyStatus(activityConsultationRv);
        //线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activityConsultationRv.setLayoutManager(linearLayoutManager);
        //添加分割线
        activityConsultationRv.addItemDecoration(new DividerItemDecoration(this, 1));
        //获取收藏列表
        presenter = new ConsultationPresenter2(this, statusView);
        presenter.requestConsultation();

        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        // Ties the header's last-update time to this activity.
        header.setLastUpdateTimeRelateObject(this);
        activityConsultationPtr.setHeaderView(header);
        activityConsultationPtr.addPtrUIHandler(header);
        activityConsultationPtr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.requestConsultation();
                // The header closes right after the request is issued, not when showConsultation
                // later runs.
                activityConsultationPtr.refreshComplete();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Looks for the RecyclerView inside the content; if none is found, the default
                // check runs on the content itself.
                View conv = content.findViewById(R.id.activity_consultation_rv);
                if (conv instanceof RecyclerView) {
                    RecyclerView view = (RecyclerView) conv;
                    // True only when the first child exists, is the first item of the list and its
                    // top is exactly 0. An empty list gives false.
                    boolean childCount;

                    if (view.getChildAt(0) == null || view.getChildAt(0).getTop() != 0
                            || view.getChildAdapterPosition(view.getChildAt(0)) != 0) {
                        childCount = false;
                    } else {
                        childCount = true;
                    }

                    // A refresh may start if either the default check allows it or the list sits
                    // at its very top. Example: if the first visible child is item 0 with a top of
                    // 0, the result is true even when the default check says no.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, conv, header) || childCount;
                }

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.acticity_consultation_collection;
    }

    @OnClick({R.id.top_title_back})
    public void onClick() {
        finish();
    }


    @Override
    public void showConsultation(List<ZYConsultation.DataBean> dataBeen) {
        // dataBeen must be non-null here, and every non-empty result replaces the previous adapter
        // with a new one.
        if (dataBeen.size() > 0) {


            adapter = new ConsultationAdapter(this, dataBeen);
            activityConsultationRv.setAdapter(adapter);

            // Brings back the list that a previous empty state had hidden.
            statusView.restore();
        } else {
            statusView.showEmpty("暂无数据");
        }

    }
}
