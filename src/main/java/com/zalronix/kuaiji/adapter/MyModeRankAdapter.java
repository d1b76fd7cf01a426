/*
 * Fills MyModeRankBean.DataBean.OrderBean rows with two texts: the paper name and the getMinCi
 * value.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.MyModeRankBean;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MyModeRankAdapter extends CommonAdapter<MyModeRankBean.DataBean.OrderBean> {
    public MyModeRankAdapter(@NotNull Context context, @NotNull ArrayList<MyModeRankBean.DataBean.OrderBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, MyModeRankBean.DataBean.OrderBean orderBean, int position) {
        holder.setText(R.id.tvMyRankTitle,orderBean.getPaperName());
        // Concatenating with an empty string gives the string form of getMinCi before it reaches
        // holder.setText.
        holder.setText(R.id.tvMyRank,orderBean.getMinCi()+"");
    }
}
