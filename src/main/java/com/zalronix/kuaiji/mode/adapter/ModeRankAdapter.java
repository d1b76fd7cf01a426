/*
 * Fills a ranking row from ModeRankBean results with the rank number, user name, getFenShu and
 * getYongShi values, and an avatar. The avatar is loaded with GlideUtils from a URL built by
 * ImageUrlUtils. The first three positions each get one of three ranking images in ig_rank, and
 * later positions hide it.
 */
package com.zalronix.kuaiji.mode.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.httpbean.ModeRankBean;
import com.zalronix.kuaiji.utils.ImageUrlUtils;
import com.zalronix.kuaiji.utils.glide.GlideUtils;

import java.util.ArrayList;

public class ModeRankAdapter extends CommonAdapter<ModeRankBean.ResultDataBean> {

    public ModeRankAdapter(Context mContext, ArrayList<ModeRankBean.ResultDataBean> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    @Override
    public void bindData(ViewHolder holder, ModeRankBean.ResultDataBean item, int position) {
        // The rank is derived from list order, not from the data: position 0 shows 1. The list
        // therefore has to arrive already sorted.
        holder.setText(R.id.tvUserRank, (position + 1) + "");
        holder.setText(R.id.tvUserNickname, item.getUserName());
        holder.setText(R.id.tvUserScore, item.getFenShu() + "");
        holder.setText(R.id.tvUserTime, item.getYongShi() + "");
        if (position == 0) {
            holder.setImageResource(R.id.ig_rank, R.mipmap.bg_mokao_1);
        } else if (position == 1) {
            holder.setImageResource(R.id.ig_rank, R.mipmap.bg_mokao_2);
        } else if (position == 2) {
            holder.setImageResource(R.id.ig_rank, R.mipmap.bg_mokao_3);
        } else {
            holder.setVisible(R.id.ig_rank, false);
        }
        GlideUtils.loadImage(getContext(), ImageUrlUtils.getImageUrl(item.getTouXiangImg()),
                (ImageView) holder.getView(R.id.ivUserRank));
    }
}
