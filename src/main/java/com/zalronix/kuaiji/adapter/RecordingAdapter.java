/*
 * Supplies only the views and the child lookup; counts, ids and positions come from
 * GroupListAdapter. Each row layout is a bare TextView, filled with a subject name or a class type
 * name.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;

import java.util.List;

/**
 * Recorded courses: a group per subject, a child per class type of that subject.
 */
public class RecordingAdapter extends GroupListAdapter<ZYRecordingBean.DataBean, ZYRecordingBean.DataBean.MyKeChengList1Bean> {

    private final LayoutInflater inflater;

    public RecordingAdapter(List<ZYRecordingBean.DataBean> data, Context context) {
        super(data);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected List<ZYRecordingBean.DataBean.MyKeChengList1Bean> childrenOf(ZYRecordingBean.DataBean subject) {
        // A null list returned here counts as no children in the base.
        return subject.getMyKeChengList1();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView for this cast; a recycled convertView is reused
        // with only its text reset.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_recording_subject, parent, false));
        view.setText(getGroup(groupPosition).getSubjectName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_recording_class_type, parent, false));
        // getChild does not check for a null list; ExpandableListView asks only for positions
        // below getChildrenCount.
        view.setText(getChild(groupPosition, childPosition).getClassTypeName());
        return view;
    }
}
