package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.ZYRecordingBean;

import java.util.List;

/**
 * Recorded courses: a group per subject, a child per class type of that subject.
 */
public class RecordingAdapter extends BaseExpandableListAdapter {

    private final List<ZYRecordingBean.DataBean> data;
    private final LayoutInflater inflater;

    public RecordingAdapter(List<ZYRecordingBean.DataBean> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<?> types = data.get(groupPosition).getMyKeChengList1();
        return types == null ? 0 : types.size();
    }

    @Override
    public ZYRecordingBean.DataBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ZYRecordingBean.DataBean.MyKeChengList1Bean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getMyKeChengList1().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_recording_subject, parent, false));
        view.setText(getGroup(groupPosition).getSubjectName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_recording_class_type, parent, false));
        view.setText(getChild(groupPosition, childPosition).getClassTypeName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
