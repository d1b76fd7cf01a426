/*
 * Lists the user's live classes in a pull-to-refresh RecyclerView and shows an empty-state layout
 * when there are none. initView wires an adapter over dataList and creates a MyLiveClassPresenter.
 * loadData asks the presenter for the classes of directoryId, and the presenter answers through
 * showMyLiveClasses, which refills dataList and toggles which of the two layouts is visible.
 * Clicks either finish the host activity or open ZYLivePlaybackActivity for the current
 * directoryId.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYLivePlaybackActivity;
import com.zalronix.kuaiji.adapter.LiveCourseAdapter;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.MyLiveClassContract;
import com.zalronix.kuaiji.customview.PtrClassicListHeader;
import com.zalronix.kuaiji.httpbean.APIKeChengAllListBean;
import com.zalronix.kuaiji.httpbean.ZYMyLiveClassBean;
import com.zalronix.kuaiji.presenter.MyLiveClassPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYLiveFragment extends BaseFragment implements MyLiveClassContract.View2 {

    /**
     * Default directory id, kept when no fragment arguments exist; both the presenter request and
     * the playback click read it.
     */
    private String directoryId = "4";
    private List<APIKeChengAllListBean> dataList;
    private LiveCourseAdapter adapter;
    private MyLiveClassPresenter presenter;
    @BindView(R.id.live_tioimage)
    ImageView liveTioimage;
    @BindView(R.id.live_listview)
    RecyclerView liveListview;
    @BindView(R.id.Course)
    TextView Course;
    @BindView(R.id.live_pullfresh)
    PtrClassicFrameLayout livePullfresh;
    @BindView(R.id.live_Course)
    LinearLayout liveCourse;

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        adapter = new LiveCourseAdapter(getContext(), dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        liveListview.setLayoutManager(layoutManager);
        liveListview.setAdapter(adapter);

        presenter = new MyLiveClassPresenter(this);

        // Until data arrives, the empty-state layout is visible and the refresh list is hidden.
        liveCourse.setVisibility(View.VISIBLE);
        livePullfresh.setVisibility(View.GONE);


        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        livePullfresh.setHeaderView(header);
        livePullfresh.addPtrUIHandler(header);
        livePullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete runs before loadData, so the pull header closes right away
                // instead of waiting for the presenter's answer.
                livePullfresh.refreshComplete();
                loadData();
            }
        });

    }


    @Override
    public void showMyLiveClasses(ZYMyLiveClassBean bean) {


        // Only a result equal to the string "true" counts as success; anything else shows the
        // bean's error message as a toast and leaves both layouts as they were.
        if (bean.getResult().equals("true")) {
            // With an empty list the empty-state layout comes back, but dataList keeps its earlier
            // rows, hidden behind it.
            if (bean.getData().size() == 0) {
                liveCourse.setVisibility(View.VISIBLE);
                livePullfresh.setVisibility(View.GONE);
            } else {
                liveCourse.setVisibility(View.GONE);
                livePullfresh.setVisibility(View.VISIBLE);
                // Clearing and refilling dataList in place keeps the same list object that was
                // handed to the adapter in initView, then notifyDataSetChanged redraws every row.
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getContext(), bean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.live_tioimage, R.id.Course})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.Course:
                activity.finish();
                break;
            // The extra carries directoryId as it stands at click time: "4" before loadData has
            // run or when there are no arguments, otherwise the value read from them.
            case R.id.live_tioimage:
                Intent intent = new Intent(getContext(), ZYLivePlaybackActivity.class);
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData() {
        if (UserSession.isLogin()) {
            // Arguments must carry "key_directory_id". A missing value makes directoryId null, and
            // that null is passed on as is; without arguments (ZYMyCurriculumFragment) the default stays.
            if (getArguments() != null) {
                directoryId = getArguments().getString("key_directory_id");
            }
            // Nothing is requested when the user is not logged in, so the empty-state layout from
            // initView stays.
            presenter.updateLiveClassState(directoryId, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }


}
