package com.zalronix.kuaiji.datika.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;

import java.util.List;

/**
 * Knowledge-point list: one group per subject, one child per chapter, each with its progress
 * "done/all". A tap on a chapter goes to the OnChildClickListener. The list is held by reference.
 */
public class KaoDianAdapter extends BaseExpandableListAdapter {

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    private final List<? extends KaoDianBean.DataBean> list;
    private final Context context;
    private OnChildClickListener listener;

    public KaoDianAdapter(List<? extends KaoDianBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<?> chapters = list.get(groupPosition).getZhangJieList();
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public KaoDianBean.DataBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public KaoDianBean.DataBean.ZhangJieListBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getZhangJieList().get(childPosition);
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.acticity_error_item, parent, false);
        KaoDianBean.DataBean subject = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_subject_name)).setText(subject.getSubjectName());
        ((TextView) view.findViewById(R.id.tv_subject_count)).setText(subject.getYiZuoCount() + "/" + subject.getZongCount());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_kao_dian_child, parent, false);
        KaoDianBean.DataBean.ZhangJieListBean chapter = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_subject_name)).setText(chapter.getZhangJieName());
        ((TextView) view.findViewById(R.id.tv_subject_count)).setText(chapter.getYiZuoCount() + "/" + chapter.getZongCount());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
