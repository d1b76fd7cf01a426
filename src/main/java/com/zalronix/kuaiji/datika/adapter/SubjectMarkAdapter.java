/*
 * Shows each question as a numbered cell whose selected state is set when the question has a
 * non-empty last answer, with no right-or-wrong colouring. It reuses the same subject cell layout
 * as the answer adapter. Taps on a cell are forwarded, with the question and its position in this
 * list, to the listener when one is set.
 */
package com.zalronix.kuaiji.datika.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.listener.question.OnQuestionSelectListener;

import java.util.List;

public class SubjectMarkAdapter extends RecyclerView.Adapter<SubjectMarkAdapter.SubjectMarkViewHolder> {

    private Context context;
    private List<QuestionsBean> dataList;
    /**
     * Set by the owning section adapter after construction; when it is null, taps are ignored.
     */
    private OnQuestionSelectListener listener;

    public SubjectMarkAdapter(Context context, List<QuestionsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(OnQuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public SubjectMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
       SubjectMarkViewHolder holder=new SubjectMarkViewHolder(view);
       return holder;
    }

    @Override
    public void onBindViewHolder(SubjectMarkViewHolder holder, int position) {
        final QuestionsBean question = dataList.get(position);
        holder.titleView.setText(String.valueOf(question.getTiHao()));
        // Set on every bind so a recycled cell drops the state of the question it showed before.
        holder.titleView.setSelected(!TextUtils.isEmpty(question.getLastAnswer()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time, so it indexes this adapter's
                    // list.
                    listener.onQuestionSelected(question, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class SubjectMarkViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public SubjectMarkViewHolder(View view) {
            super(view);
            titleView =  (TextView) view.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
