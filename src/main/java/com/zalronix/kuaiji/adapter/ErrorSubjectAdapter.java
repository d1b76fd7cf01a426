package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.httpbean.ZYErrorListBean;

import java.util.List;

/**
 * One row per subject with the number of its wrong questions, shown as CollectionAdapter shows them.
 */
public class ErrorSubjectAdapter extends CollectionAdapter {

    public ErrorSubjectAdapter(Context context, int layoutId, List<ZYErrorListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }
}
