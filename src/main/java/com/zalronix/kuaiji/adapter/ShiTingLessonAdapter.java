/*
 * Fills lesson rows with the lesson name, a viewer count followed by a fixed suffix, and a cover
 * image loaded by Glide. The bg_shitingke placeholder shows while the image loads.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYShiTing;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.utils.ImageUrlUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ShiTingLessonAdapter extends CommonAdapter<ZYShiTing.ResultDataBean.ShiTingListBean.LessonListBean> {


    public ShiTingLessonAdapter(@NotNull Context context, @NotNull ArrayList<ZYShiTing.ResultDataBean.ShiTingListBean.LessonListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, ZYShiTing.ResultDataBean.ShiTingListBean.LessonListBean lessonListBean, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvStudy = (TextView) holder.getView(R.id.tv_study);
        ImageView ivImage = (ImageView) holder.getView(R.id.ig_title);
        // The view with id tvTime holds the getViewsNumber count here, not a time.
        TextView tvViewsNumber = (TextView) holder.getView(R.id.tvTime);
        tvViewsNumber.setText(lessonListBean.getViewsNumber() + "人已学习");

        tvTitle.setText(lessonListBean.getLessonName());

        // The image URL goes through ImageUrlUtils.getImageUrl before Glide loads it.
        Glide.with(getContext()).load(ImageUrlUtils.getImageUrl(lessonListBean.getImageUrl())).placeholder(
                R.mipmap.bg_shitingke).into(ivImage);

    }
}
