/*
 * Shows the logged-in user's recorded courses as an expandable list, with one group per subject
 * and one child per class type, and opens the player screen when a child is tapped. initView sets
 * up the adapter, the presenter, the action on the login text and pull-to-refresh. loadData runs
 * on the first load and on each pull, and asks the presenter for recordings only while a session
 * is logged in. The presenter replies through showRecordings, which either refills the shared list
 * or replaces the list with the empty-state layout.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYPlayActivity;
import com.zalronix.kuaiji.adapter.RecordingAdapter;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.RecordingContract2;
import com.zalronix.kuaiji.customview.PtrClassicListHeader;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.presenter.RecordingPresenter2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课列表
 */

public class ZYRecordingFragment extends BaseFragment implements RecordingContract2.View2 {
    @BindView(R.id.recording_expand)
    ExpandableListView recordingExpand;
    @BindView(R.id.recording_pullfresh)
    PtrClassicFrameLayout recordingPullfresh;
    @BindView(R.id.login_text)
    TextView login_text;

    @BindView(R.id.my_recording_xuanke)
    LinearLayout myRecordingXuanke;

    /**
     * Backing list given to the adapter and read by the child-click handler; click positions index
     * straight into it, so it is refilled in place rather than reassigned.
     */
    private List<ZYRecordingBean.DataBean> dataList;
    private RecordingAdapter adapter;
    private RecordingPresenter2 presenter;
    private String subjectType = "4";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        adapter = new RecordingAdapter(dataList, getContext());
        recordingExpand.setAdapter(adapter);
        recordingExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The subject comes from the group and the class type from the child, and both are
                // sent as strings; the directory key is fixed to "3", the same value loadData
                // passes to the presenter.
                String subjectID=Integer.toString(dataList.get(groupPosition).getSubjectID());
                String classTypeId=Integer.toString(dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeId());
                Intent intent = new Intent(getContext(), ZYPlayActivity.class);
                intent.putExtra("subjectID", subjectID);
                intent.putExtra("classTypeId", classTypeId);
                intent.putExtra("subj",dataList.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeName());
                intent.putExtra("key_directory_id","3");
                startActivity(intent);
                // Returning false leaves the click unconsumed, so the list's own handling still
                // runs after the activity is started.
                return false;
            }
        });
        presenter = new RecordingPresenter2(this);
        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the host activity.
                mActivity.finish();
            }
        });
        //下拉刷新
        PtrClassicListHeader header = new PtrClassicListHeader(mActivity);
        //设置最后刷新时间的相关对象。
        header.setLastUpdateTimeRelateObject(this);
        //设置头部视图。
        recordingPullfresh.setHeaderView(header);
        // Registering the header as a UI handler lets it follow the pull states instead of only
        // being drawn.
        recordingPullfresh.addPtrUIHandler(header);
        recordingPullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is at its top, so ordinary scrolling
                // back up is not taken as a pull.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is closed at once, before the request goes out, so it does not stay
                // open while the reply is awaited.
                recordingPullfresh.refreshComplete();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Without a logged-in session nothing is requested, and the list keeps its current
        // contents.
        if (UserSession.isLoggedIn()) {
            presenter.loadRecordings("3");
        }
    }

    @Override
    public void showRecordings(ZYRecordingBean bean) {
        // The result is compared as the text "true"; any other value shows the server's error
        // message and leaves the views as they were.
        if (bean.getResult().equals("true")) {
            // An empty data list hides the refreshable list and shows myRecordingXuanke instead,
            // and leaves dataList unchanged.
            if (bean.getData().size() == 0) {
                myRecordingXuanke.setVisibility(View.VISIBLE);
                recordingPullfresh.setVisibility(View.GONE);
            } else {
                myRecordingXuanke.setVisibility(View.GONE);
                recordingPullfresh.setVisibility(View.VISIBLE);
                // Clearing and re-adding keeps the same list object the adapter holds;
                // notifyDataSetChanged then redraws every group.
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(mActivity, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFreeClasses(ZYFreeClassBean bean) {

    }
}
