/*
 * Fills ZYSubjectLanMuDataBean-style rows, writing each ZYSubjectLanMuBean.DataBean entry's
 * getName value into tvPopTitle through the holder. No click handling or other view state is set
 * here.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class SubjectLanMuAdapter extends CommonAdapter<ZYSubjectLanMuBean.DataBean> {
    public SubjectLanMuAdapter(@NotNull Context context, @NotNull ArrayList<ZYSubjectLanMuBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, ZYSubjectLanMuBean.DataBean dataBean, int position) {
        holder.setText(R.id.tvPopTitle, dataBean.getName());
    }
}
