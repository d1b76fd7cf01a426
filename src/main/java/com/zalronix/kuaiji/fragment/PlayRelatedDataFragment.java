/*
 * Lists the papers tied to one lesson. newInstance stores the lesson id in the arguments, loadData
 * passes it with 1 to ExamPresenter2.updateItemCount, and the presenter answers through showData.
 * initView must run before showData, because showData notifies the adapter built there. The
 * adapter shares the papers list, so refilling that list is how the rows change.
 */
package com.zalronix.kuaiji.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.PlaySubjectAdapter;
import com.zalronix.kuaiji.contract.ItemCountContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.httpbean.PlaySubjectBean;
import com.zalronix.kuaiji.presenter.ExamPresenter2;
import com.zalronix.kuaiji.utils.ListUtils;

import java.util.ArrayList;

/**
 * The papers that go with the lesson playing (ZYPlayActivity), first page.
 */
public class PlayRelatedDataFragment extends BaseFragment implements ItemCountContract.ItemCountView {

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Owned by this fragment and handed to the adapter by reference; showData replaces its
     * contents, not the list itself, so the adapter keeps seeing the same object.
     */
    private final ArrayList<PlaySubjectBean.ResultDataBean> papers = new ArrayList<>();
    private PlaySubjectAdapter adapter;

    public static PlayRelatedDataFragment newInstance(String lessonId) {
        PlayRelatedDataFragment fragment = new PlayRelatedDataFragment();
        Bundle args = new Bundle();
        args.putString("lessonId", lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_related_data;
    }

    @Override
    public void initView() {
        adapter = new PlaySubjectAdapter(mContext, papers, R.layout.item_play_subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubject.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Reads the id that newInstance stored under "lessonId"; the 1 goes to the presenter
        // unchanged.
        new ExamPresenter2(this).updateItemCount(getArguments().getString("lessonId"), 1);
    }

    @Override
    public void showData(Object data) {
        // Drops a reply that arrives after the bound views are gone (rvSubject null) or that is
        // not a PlaySubjectBean.
        if (rvSubject == null || !(data instanceof PlaySubjectBean)) {
            return;
        }
        PlaySubjectBean bean = (PlaySubjectBean) data;
        // Otherwise the earlier rows stay in papers and only the status view switches to its empty
        // state.
        if (ListUtils.isNotEmpty(bean.getResultData())) {
            papers.clear();
            papers.addAll(bean.getResultData());
            adapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else {
            multipleStatusView.showEmpty();
        }
    }
}
