/*
 * Shows the recordings of one package as an expandable list, grouped by subject, and opens a
 * player for a tapped entry. initData reads the package id and title from the intent and builds
 * the adapter over an empty dataList. It then asks RecordingPresenter2 to load recordings for "3"
 * and that package. The presenter answers through showRecordings, which refills the same list the
 * adapter reads. A child tap opens ZYPlayActivity with ids taken from the group and child at the
 * tapped position.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.RecordingAdapter;
import com.zalronix.kuaiji.contract.RecordingContract2;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.presenter.RecordingPresenter2;
import com.zalronix.kuaiji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBugActivity extends BaseActivity implements RecordingContract2.View2 {
    @BindView(R.id.exlListView)
    ExpandableListView listView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned,
     * or the adapter keeps showing the old list.
     */
    private List<ZYRecordingBean.DataBean> dataList;
    private String packageId;
    private RecordingPresenter2 presenter;
    private RecordingAdapter adapter;
    private String paperName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_bug;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        dataList = new ArrayList<>();

        packageId = getIntent().getStringExtra("key_package_id");
        tvTitle.setText(getIntent().getStringExtra("key_paper_name"));
        presenter = new RecordingPresenter2(this);
        // The adapter is built before any data arrives, so the list starts empty until
        // showRecordings fills it.
        adapter = new RecordingAdapter(dataList, this);
        listView.setAdapter(adapter);
        // The request is sent after the adapter is attached, so the callback always has an adapter
        // to notify.
        presenter.loadRecordingsByCourse("3", packageId);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Group index i picks the subject and i1 picks the entry in its getMyKeChengList1;
                // for example, group 0 and child 2 read
                // dataList.get(0).getMyKeChengList1().get(2).
                String classID = Integer.toString(dataList.get(i).getSubjectID());
                String kjClassType = Integer.toString(dataList.get(i).getMyKeChengList1().get(i1).getClassTypeId());
                Intent intent = new Intent(mContext, ZYPlayActivity.class);
                intent.putExtra("subjectID", classID);
                intent.putExtra("classTypeId", kjClassType);
                intent.putExtra("key_package_id", packageId);
                intent.putExtra("subj",dataList.get(i).getMyKeChengList1().get(i1).getClassTypeName());
                startActivity(intent);
                // Returning false reports the click as not handled to the list view.
                return false;
            }
        });
    }

    @OnClick(R.id.tvCache)
    public void onClick(View view) {
        startActivity(new Intent(mContext, ZYCacheActivity.class));
    }

    @Override
    public void showRecordings(ZYRecordingBean recordingBean) {
        // The result is compared as the string "true"; any other value shows the server's error
        // message instead of changing the list.
        if (recordingBean.getResult().equals("true")) {
            // On an empty response the empty status is shown and dataList keeps whatever it held
            // before.
            if (0 == recordingBean.getData().size()) {
                multipleStatusView.showEmpty();
            } else {
                // Clearing and then adding keeps the adapter's list reference valid while
                // replacing its contents.
                dataList.clear();
                dataList.addAll(recordingBean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(recordingBean.getErrMsg());
        }
    }

    /**
     * Required by the View2 contract; this screen takes no action here.
     */
    @Override
    public void showFreeClasses(ZYFreeClassBean freeClassBean) {

    }

    @Override
    public void showData(Object i) {

    }

    @Override
    public void showData(Object i, Object i2) {

    }
}
