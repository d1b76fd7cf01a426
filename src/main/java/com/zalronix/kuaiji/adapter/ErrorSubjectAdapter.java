package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYErrorListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per subject with the number of its wrong questions.
 */
public class ErrorSubjectAdapter extends CommonAdapter<ZYErrorListBean.DataBean> {

    public ErrorSubjectAdapter(Context context, int layoutId, List<ZYErrorListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZYErrorListBean.DataBean bean, int position) {
        holder.setText(R.id.tv_subject_name, bean.getSubjectName());
        holder.setText(R.id.tv_subject_count, bean.getCount() + "题");
    }
}
