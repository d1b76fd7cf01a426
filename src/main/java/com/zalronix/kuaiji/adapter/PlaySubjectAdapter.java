/*
 * Fills PlaySubjectBean.ResultDataBean rows with a single text, writing each entry's getPaperName
 * value into tvTitle through the holder. No other view in the row is touched, and no click
 * handling is attached.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.PlaySubjectBean;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PlaySubjectAdapter extends CommonAdapter<PlaySubjectBean.ResultDataBean> {
    public PlaySubjectAdapter(@NotNull Context context, @NotNull ArrayList<PlaySubjectBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, PlaySubjectBean.ResultDataBean resultDataBean, int position) {
        holder.setText(R.id.tvTitle, resultDataBean.getPaperName());
    }
}
