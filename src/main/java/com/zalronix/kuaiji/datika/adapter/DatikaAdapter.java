/*
 * Renders an answer sheet grouped by section: each DatikaBean becomes a row with its name as a
 * heading and a nested five-column grid of its questions. Every bind builds a new
 * SubjectAnswerAdapter and hands it the listener held here, so question taps reach the outer
 * caller. setListener therefore has to be called before rows are bound; a later call only affects
 * rows bound afterwards.
 */
package com.zalronix.kuaiji.datika.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.DatikaBean;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.listener.question.OnQuestionSelectListener;

import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.DatikaViewHolder> {

    private Context context;
    private List<DatikaBean> dataList;
    /**
     * Passed down to each nested SubjectAnswerAdapter; it may stay null, in which case taps on
     * question cells do nothing.
     */
    private OnQuestionSelectListener listener;

    public DatikaAdapter(Context context, List<DatikaBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(OnQuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public DatikaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        DatikaViewHolder holder=new DatikaViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DatikaViewHolder holder, int position) {
        final DatikaBean bean = dataList.get(position);
        List<QuestionsBean> questionList = bean.getQuestionList();
        holder.titleView.setText(bean.getName());
        SubjectAnswerAdapter subjectAdapter = new SubjectAnswerAdapter(context, questionList);
        subjectAdapter.setListener(listener);
        holder.recyclerView.setAdapter(subjectAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class DatikaViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView recyclerView;

        public DatikaViewHolder(View view) {
            super(view);
            titleView =  view.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = view.findViewById(R.id.item_datika_recyclerview);
            // The layout manager is set once per holder here rather than on every bind, since the
            // column count never changes.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
