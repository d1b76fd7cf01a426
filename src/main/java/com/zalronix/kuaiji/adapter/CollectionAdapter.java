/*
 * Fills each row of the given layout from one collection entry; the CommonAdapter base inflates
 * and reuses the rows and calls convert for each position. ErrorSubjectAdapter shows its counts
 * through this same binding.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYCollection;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per subject with the number of its collected questions.
 */
public class CollectionAdapter extends CommonAdapter<ZYCollection.DataBean> {

    public CollectionAdapter(Context context, int layoutId, List<ZYCollection.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZYCollection.DataBean bean, int position) {
        holder.setText(R.id.tv_subject_name, bean.getSubjectName());
        // A count of 12 shows as "12题".
        holder.setText(R.id.tv_subject_count, bean.getCount() + "题");
    }
}
