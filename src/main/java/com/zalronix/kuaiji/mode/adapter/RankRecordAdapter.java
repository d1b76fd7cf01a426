/*
 * Binds ModeItem records to rows showing title, content, time range, score and the user's rank.
 * Rank "0" hides both the rank text and the rank image. Ranks "1" to "3" each show one of three
 * images, and any other value shows the rank in tvMyRank through the modeMyRank format string. Two
 * buttons forward clicks to two separately set listeners, each receiving the item and its
 * position.
 */
package com.zalronix.kuaiji.mode.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.fragment.FragmentData;

import java.util.ArrayList;

public class RankRecordAdapter extends CommonAdapter<FragmentData.FragmentDataItem.ModeItem> {

    private OnTreeItemClickListener firstListener;
    private OnTreeItemClickListener secondListener;

    public RankRecordAdapter(Context mContext, ArrayList<FragmentData.FragmentDataItem.ModeItem> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(ViewHolder holder, final FragmentData.FragmentDataItem.ModeItem item, final int position) {
        LinearLayout llModeItemAll = (LinearLayout) holder.getView(R.id.llModeItemAll);
        TextView tvMyRank = (TextView) holder.getView(R.id.tvMyRank);
        ImageView ig = (ImageView) holder.getView(R.id.ig);
        LinearLayout llFirstRank = (LinearLayout) holder.getView(R.id.llFirstRank);
        TextView tvModeTitle = (TextView) holder.getView(R.id.tvModeTitle);
        TextView tvModeContent = (TextView) holder.getView(R.id.tvModeContent);
        TextView tvModeStartTime = (TextView) holder.getView(R.id.tvModeStartTime);
        TextView tvModeScore = (TextView) holder.getView(R.id.tvModeScore);
        //查看记录
        TextView tvItemLook = (TextView) holder.getView(R.id.tvItemLook);
        //再次做
        TextView tvItemAgainDo = (TextView) holder.getView(R.id.tvItemAgainDo);
        // The rank is compared as a string, so a value such as "01" or " 1" falls into the
        // formatted-text branch rather than getting an image.
        if ("0".equals(item.getRank())) {
            //未排名处理
            tvMyRank.setVisibility(View.GONE);
            ig.setVisibility(View.GONE);
        } else {
            // Both views are hidden first so that a recycled row keeps neither the image nor the
            // text of a different rank before the right one is shown again.
            tvMyRank.setVisibility(View.GONE);
            ig.setVisibility(View.GONE);
            if ("1".equals(item.getRank())) {
                ig.setVisibility(View.VISIBLE);
                ig.setBackgroundResource(R.mipmap.bg_mokao_1);
            } else if ("2".equals(item.getRank())) {
                ig.setVisibility(View.VISIBLE);
                ig.setBackgroundResource(R.mipmap.bg_mokao_2);
            } else if ("3".equals(item.getRank())) {
                ig.setVisibility(View.VISIBLE);
                ig.setBackgroundResource(R.mipmap.bg_mokao_3);
            } else {
                // For example, a rank of "12" is substituted into the modeMyRank string resource
                // with String.format.
                tvMyRank.setVisibility(View.VISIBLE);
                //获得排名
                tvMyRank.setText(String.format(getMContext().getString(R.string.modeMyRank), item.getRank()));
            }
        }
        tvModeTitle.setText(item.getTitle());
        tvModeContent.setText(item.getContent());
        tvModeStartTime.setText(item.getStartTime() + "-" + item.getEndTime());
        tvModeScore.setText(item.getScore() + "分");
        tvItemLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first listener is the one stored by getItemClickListener and handles
                // tvItemLook.
                firstListener.onItemClick(item, position);
            }
        });
        tvItemAgainDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second listener, set through setSecondListener, handles tvItemAgainDo; both
                // listeners are read when tapped, not when bound.
                secondListener.onItemClick(item, position);
            }
        });
    }


    /**
     * Despite its name, this stores the listener rather than returning one.
     */
    public void getItemClickListener(OnTreeItemClickListener listener) {
        this.firstListener = listener;
    }

    public void setSecondListener(OnTreeItemClickListener secondListener) {
        this.secondListener = secondListener;
    }
}
