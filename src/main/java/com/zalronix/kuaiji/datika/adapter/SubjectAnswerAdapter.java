/*
 * Draws one numbered cell per question and colours it by the user's result. A question with no
 * last answer gets the normal background. An answered question is compared with the correct answer
 * only when its sbjType is below 5, and any answered question of type 5 or more is shown as right.
 * Tapping a cell reports the question and its adapter position to the optional listener.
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

public class SubjectAnswerAdapter extends RecyclerView.Adapter<SubjectAnswerAdapter.SubjectAnswerViewHolder> {

    private Context context;
    private List<QuestionsBean> dataList;
    private OnQuestionSelectListener listener;

    public SubjectAnswerAdapter(Context context, List<QuestionsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(OnQuestionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public SubjectAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        SubjectAnswerViewHolder holder=new SubjectAnswerViewHolder(view);
       return holder;
    }

    @Override
    public void onBindViewHolder(SubjectAnswerViewHolder holder, final int position) {
        final QuestionsBean question = dataList.get(position);
        holder.titleView.setText(String.valueOf(question.getTiHao()));
        String answer = question.getAnswer();
        String lastAnswer = question.getLastAnswer();
        int sbjType = question.getSbjType();
        // A background is set in every branch, so a recycled cell never keeps a previous
        // question's colour.
        if (!TextUtils.isEmpty(lastAnswer)) {
            if (sbjType < 5) {
                // String equality is exact, so a last answer of "AB" against a correct answer of
                // "BA" is coloured wrong.
                if (lastAnswer.equals(answer)) {
                    holder.titleView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                } else {
                    holder.titleView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                }
            } else {
                holder.titleView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
            }
        } else {
            holder.titleView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
        }
        // Selected is true for any non-empty last answer, whether it was judged right or wrong.
        holder.titleView.setSelected(!TextUtils.isEmpty(lastAnswer));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position captured at bind time is passed; it indexes this adapter's
                    // question list, not the outer section list.
                    listener.onQuestionSelected(question, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class SubjectAnswerViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public SubjectAnswerViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
