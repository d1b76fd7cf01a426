/*
 * A plain RecyclerView adapter over a list kept by reference. onCreateViewHolder inflates
 * item_test_history, and onBindViewHolder fills the HistoryHolder's three text views and hooks the
 * row's tap; what a tap does is left to the listener the caller sets. After changing the list, the
 * caller has to call a notify method so the rows follow.
 */
package com.zalronix.kuaiji.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;

import java.util.List;

/**
 * Answer records: paper name, type and time, and the state ("查看报告" or "继续做题"). A tap on a
 * row goes to the HistoryItemListener with the row's position and the list (held by reference).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    public interface HistoryItemListener {
        void onHistoryItemClick(int position, List<ZYHistoricalTest.DataBean> list);
    }

    private final Activity activity;
    private final List<ZYHistoricalTest.DataBean> list;
    /**
     * Null until set; taps before then do nothing.
     */
    private HistoryItemListener listener;

    public HistoryAdapter(Activity activity, List<ZYHistoricalTest.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setHistoryItemListener(HistoryItemListener listener) {
        this.listener = listener;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_test_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryHolder holder, int position) {
        ZYHistoricalTest.DataBean record = list.get(position);
        holder.name.setText(record.getPaperName());
        // Type and time are joined by two spaces.
        holder.info.setText(record.getPaperTypeName() + "  " + record.getExamTime());
        holder.state.setText(record.getState());
        // Each bind sets a fresh listener, replacing the one left on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The live adapter position is read at tap time, because the position from the
                    // bind can be stale after inserts or removals. During a removal it can be
                    // NO_POSITION (-1), which is passed on as is.
                    listener.onHistoryItemClick(holder.getAdapterPosition(), list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final TextView state;

        HistoryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_paper_name);
            info = itemView.findViewById(R.id.tv_paper_info);
            state = itemView.findViewById(R.id.tv_state);
        }
    }
}
