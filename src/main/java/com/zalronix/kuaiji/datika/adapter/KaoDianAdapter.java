/*
 * Feeds an expandable list from the subjects it is given: each subject is a group row and its
 * chapter list gives the child rows, both showing a name and a done/total count. Recycled row
 * views are refilled on each bind, and chapter taps report group and child positions to the
 * listener.
 */
package com.zalronix.kuaiji.datika.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.GroupListAdapter;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;

import java.util.List;

/**
 * Knowledge-point list: one group per subject, one child per chapter, each with its progress
 * "done/all". A tap on a chapter goes to the OnChildClickListener. The list is held by reference.
 */
public class KaoDianAdapter extends GroupListAdapter<KaoDianBean.DataBean, KaoDianBean.DataBean.ZhangJieListBean> {

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    private final Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private OnChildClickListener listener;

    public KaoDianAdapter(List<? extends KaoDianBean.DataBean> list, Context context) {
        super(list);
        this.context = context;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<KaoDianBean.DataBean.ZhangJieListBean> childrenOf(KaoDianBean.DataBean subject) {
        // Returns the subject's own chapter list, not a copy.
        return subject.getZhangJieList();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; otherwise inflates the group layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.acticity_error_item, parent, false);
        // The count reads done/total, e.g. 12 done of 40 shows 12/40.
        KaoDianBean.DataBean subject = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_subject_name)).setText(subject.getSubjectName());
        ((TextView) view.findViewById(R.id.tv_subject_count)).setText(subject.getYiZuoCount() + "/" + subject.getZongCount());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_kao_dian_child, parent, false);
        // Child rows use the same text view ids as the group layout.
        KaoDianBean.DataBean.ZhangJieListBean chapter = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_subject_name)).setText(chapter.getZhangJieName());
        ((TextView) view.findViewById(R.id.tv_subject_count)).setText(chapter.getYiZuoCount() + "/" + chapter.getZongCount());
        // The listener is set anew on each bind so a recycled view reports its current positions,
        // not those of the row it showed before.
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
}
