/*
 * Lays out questions section by section like the answer-sheet adapter, but each nested grid uses
 * SubjectMarkAdapter, which only marks answered questions rather than colouring them right or
 * wrong. The showTypeName flag, fixed at construction, controls whether each section heading is
 * visible. The listener is copied into a fresh inner adapter on each bind, so it has to be set
 * before binding to reach every row.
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
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.List;

public class DatikaTypeAdapter extends RecyclerView.Adapter<DatikaTypeAdapter.DatikaTypeViewHolder> {

    private Context context;
    private List<DatikaBean> dataList;
    /**
     * Applied to every row's heading through ViewUtils.setVisible; the name text is still set even
     * when the heading is hidden.
     */
    private boolean showTypeName;
    private OnQuestionSelectListener listener;

    public DatikaTypeAdapter(Context context, List<DatikaBean> dataList, boolean showTypeName) {
        this.context = context;
        this.dataList = dataList;
        this.showTypeName = showTypeName;
    }

    public void setListener(OnQuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public DatikaTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika, null);
        DatikaTypeViewHolder holder=new DatikaTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DatikaTypeViewHolder holder, int position) {
        final DatikaBean bean = dataList.get(position);
        List<QuestionsBean> questionList = bean.getQuestionList();
        ViewUtils.setVisible(holder.titleView, showTypeName);
        holder.titleView.setText(bean.getName());
        // A new inner adapter per bind keeps each recycled row's grid in step with its own
        // question list.
        SubjectMarkAdapter markAdapter = new SubjectMarkAdapter(context, questionList);
        markAdapter.setListener(listener);
        holder.recyclerView.setAdapter(markAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class DatikaTypeViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView recyclerView;

        public DatikaTypeViewHolder(View view) {
            super(view);
            titleView =  view.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = view.findViewById(R.id.item_datika_recyclerview);
            // Five columns in a vertical staggered grid give a grid of numbered cells for the
            // questions.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
