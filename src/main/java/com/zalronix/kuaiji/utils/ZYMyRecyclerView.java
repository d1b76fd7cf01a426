package com.zalronix.kuaiji.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView type the layouts place for the course and answer-sheet lists.
 */
public class ZYMyRecyclerView extends RecyclerView {

    public ZYMyRecyclerView(Context context) {
        super(context);
    }

    public ZYMyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
