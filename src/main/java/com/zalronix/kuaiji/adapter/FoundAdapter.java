/*
 * Fills FoundBean.DataBean.DateBean rows with a Glide-loaded cover image, a title, a formatted
 * creation date and a view count followed by a fixed suffix.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.FoundBean;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class FoundAdapter extends CommonAdapter<FoundBean.DataBean.DateBean> {
    public FoundAdapter(@NotNull Context context, @NotNull ArrayList<FoundBean.DataBean.DateBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, FoundBean.DataBean.DateBean dateBean, int position) {
        ImageView ivFound1 = (ImageView) holder.getView(R.id.ivFound1);
        // Glide takes its context from getMContext and loads the getFengMianTu value straight into
        // ivFound1; no placeholder or error image is set here.
        Glide.with(getMContext()).load(dateBean.getFengMianTu())
                .into(ivFound1);
        holder.setText(R.id.tvFoundTitle, dateBean.getBiaoTi());
        // ViewUtils.formatDate turns the raw getCreateTime value into the displayed date text.
        holder.setText(R.id.tvFoundTime, ViewUtils.formatDate(dateBean.getCreateTime()));
        holder.setText(R.id.tvFoundCount, dateBean.getViewCount() + "阅读");
    }
}
