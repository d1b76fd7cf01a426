/*
 * Shows the same rows as CourseAdapter without its base: each item_course_course row is wrapped in
 * the project's ViewHolder, whose setText fills the package type name and the subject name. The
 * list is kept by reference and its size is read on each getItemCount, so the caller must call a
 * notify method after changing it.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.httpbean.APIKeChengAllListBean;

import java.util.List;

/**
 * The purchased packages that hold live classes: type name and subjects, in the course row layout.
 */
public class LiveCourseAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final List<APIKeChengAllListBean> data;

    public LiveCourseAdapter(Context context, List<APIKeChengAllListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while parent still supplies its
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setText(R.id.tv_course_name, data.get(position).getPackageTypeName());
        holder.setText(R.id.tv_course_subject, data.get(position).getSubjectName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
