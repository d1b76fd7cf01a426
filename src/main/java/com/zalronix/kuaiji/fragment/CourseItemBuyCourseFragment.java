/*
 * Lists course packages in a pull-to-refresh list fed by RecordingPresenter2. initView builds the
 * presenter, the adapter and the listeners around one shared dataList. loadData, pull-to-refresh
 * and onResume all call presenter.loadFreeClasses, and the presenter answers through
 * showFreeClasses and hideProgress. Tapping a package opens AlreadyBugActivity unless its live
 * state is "0", and it also sets needsRefresh, so the list reloads the next time the fragment
 * becomes visible.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.AlreadyBugActivity;
import com.zalronix.kuaiji.adapter.CourseAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.contract.RecordingContract2;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.APIKeChengAllListBean;
import com.zalronix.kuaiji.httpbean.ZYFreeClassBean;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;
import com.zalronix.kuaiji.presenter.RecordingPresenter2;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class CourseItemBuyCourseFragment extends BaseFragment implements RecordingContract2.View2 {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    private CourseAdapter adapter;
    /**
     * The adapter gets this list by reference in initView, so showFreeClasses refills it in place
     * and then notifies the adapter rather than replacing it.
     */
    private ArrayList<APIKeChengAllListBean> dataList;
    private RecordingPresenter2 presenter;

    /**
     * Any item tap sets this flag, and setUserVisibleHint uses it up to reload once when the
     * fragment becomes visible again.
     */
    private boolean needsRefresh = false;

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        presenter = new RecordingPresenter2(this);
        // dataList must exist before this line so that the adapter and the fragment share the same
        // list instance.
        adapter = new CourseAdapter(mContext, dataList, R.layout.item_course_course);
        ViewUtils.setupRefreshLayout(smartRefreshLayout);
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object object, int position) {
                // The flag is set before the null and expiry checks, so a tap on an expired item
                // still causes a reload on the next visible hint.
                needsRefresh = true;
                APIKeChengAllListBean xzObj = (APIKeChengAllListBean) object;
                if (xzObj != null) {
                    // A live state of "0" stops here with a toast. Any other value, null included,
                    // goes on to open the package.
                    if ("0".equals(xzObj.getLiveState())) {
                        ToastUtils.showToast(getString(R.string.string_expire_live));
                        return;
                    }
                    Intent intent = new Intent(getContext(), AlreadyBugActivity.class);
                    // Concatenating with "" makes the package id a String extra, whatever type the
                    // getter returns.
                    intent.putExtra("key_package_id", "" + xzObj.getPackageId());
                    // The name is the package type name followed directly by the subject name,
                    // with no separator between them.
                    intent.putExtra("key_paper_name", xzObj.getPackageTypeName() + xzObj.getSubjectName());
                    CourseItemBuyCourseFragment.this.startActivity(intent);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        if (presenter != null) {
            // The same request as in onResume, except that the last argument is true here and
            // false there.
            presenter.loadFreeClasses("3", "1", "10", true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item_buy_course;
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(Object data, Object data1) {

    }

    @Override
    public void showFreeClasses(ZYFreeClassBean data) {
        // data.getData() is read without a check, so the presenter must deliver a bean with a data
        // object. An empty list keeps the old rows in dataList and only switches the status view
        // to empty.
        if (ListUtils.isNotEmpty(data.getData().getAPI_KeChengAllList())) {
            multipleStatusView.showContent();
            // Clearing before addAll replaces the rows rather than appending, so repeated loads
            // from onResume and refresh do not duplicate entries.
            dataList.clear();
            dataList.addAll(data.getData().getAPI_KeChengAllList());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty("没有购买课程，请前往选课");
        }
    }

    @Override
    public void showRecordings(ZYRecordingBean recordingBean) {

    }

    @Override
    public void hideProgress() {
        // Also ends the pull-to-refresh animation. The null check covers calls that arrive after
        // the views have been unbound.
        super.hideProgress();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only if a tap happened since the last reload. The flag is cleared right
            // after, so one tap gives at most one reload.
            if (needsRefresh){
                loadData();
                needsRefresh = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the fragment is not hidden, independent of needsRefresh.
        // presenter is used unchecked here, so initView must have run first.
        if (!isHidden()) {
            presenter.loadFreeClasses("3", "1", "10", false);
        }
    }
}
