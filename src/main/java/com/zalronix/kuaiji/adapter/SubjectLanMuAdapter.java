package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYSubjectLanMuBean;
import com.zalronix.kuaiji.listener.recycler.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.b.a.d_2;

import java.util.ArrayList;

public class SubjectLanMuAdapter extends CommonAdapter<ZYSubjectLanMuBean.DataBean> {
    public SubjectLanMuAdapter(@d_2 Context context, @d_2 ArrayList<ZYSubjectLanMuBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@d_2 ViewHolder holder, ZYSubjectLanMuBean.DataBean dataBean, int position) {
        // Only the item's name is shown. The row has a single title view.
        holder.setText(R.id.tvPopTitle, dataBean.getName());
    }
}
