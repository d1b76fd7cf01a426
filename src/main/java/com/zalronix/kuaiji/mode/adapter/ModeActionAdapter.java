/*
 * Binds ModeItem entries into rows showing title, content and a start-to-end time range joined by
 * a hyphen. Each row carries two buttons whose clicks go to two separately set
 * OnTreeItemClickListener instances, one per button, along with the item and its position. Both
 * listeners are read at click time, so they can be set after binding but need to be in place
 * before the user taps.
 */
package com.zalronix.kuaiji.mode.adapter;

import android.content.Context;
import android.view.View;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.fragment.FragmentData;

import java.util.ArrayList;

public class ModeActionAdapter extends CommonAdapter<FragmentData.FragmentDataItem.ModeItem> {

    private OnTreeItemClickListener firstListener;
    private OnTreeItemClickListener secondListener;

    public ModeActionAdapter(Context mContext, ArrayList<FragmentData.FragmentDataItem.ModeItem> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    @Override
    public void bindData(ViewHolder holder, final FragmentData.FragmentDataItem.ModeItem item, final int position) {
        holder.setText(R.id.tvModeTitle, item.getTitle());
        holder.setText(R.id.tvModeContent, item.getContent());
        holder.setText(R.id.tvModeStartTime, item.getStartTime() + "-" + item.getEndTime());
        //不考
        holder.getView(R.id.tvItemBuKao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstListener.onItemClick(item, position);
            }
        });
        //查看排行榜
        holder.getView(R.id.tvLookRank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondListener.onItemClick(item, position);
            }
        });
    }

    /**
     * Stores the listener for the tvItemBuKao button; despite its name, this is a setter, not a
     * getter.
     */
    public void getItemClickListener(OnTreeItemClickListener listener) {
        this.firstListener = listener;
    }

    /**
     * Stores the listener for the tvLookRank button.
     */
    public void setSecondListener(OnTreeItemClickListener secondListener) {
        this.secondListener = secondListener;
    }
}
