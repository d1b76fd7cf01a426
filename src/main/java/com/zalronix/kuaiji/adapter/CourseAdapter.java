/*
 * Binds two fields of each purchased package into rows of the given layout; the project's own
 * adapter2.CommonAdapter inflates the rows and calls bindData for each position. LiveCourseAdapter
 * shows the same fields without this base.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.httpbean.APIKeChengAllListBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * One purchased course package: its type name and its subjects.
 */
public class CourseAdapter extends CommonAdapter<APIKeChengAllListBean> {

    /**
     * The layout must hold tv_course_name and tv_course_subject.
     */
    public CourseAdapter(@NotNull Context context, @NotNull ArrayList<APIKeChengAllListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, APIKeChengAllListBean bean, int position) {
        holder.setText(R.id.tv_course_name, bean.getPackageTypeName());
        holder.setText(R.id.tv_course_subject, bean.getSubjectName());
    }
}
