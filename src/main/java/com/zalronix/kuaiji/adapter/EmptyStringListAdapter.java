/*
 * A CommonAdapter over strings whose bindData is empty. Each row keeps the inflated layout
 * untouched, and the list values never reach the views.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class EmptyStringListAdapter extends CommonAdapter<String> {

    public EmptyStringListAdapter(@NotNull Context context, @NotNull ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@NotNull ViewHolder holder, String item, int position) {

    }
}
