package com.zalronix.kuaiji.adapter;

import android.content.Context;

import com.zalronix.kuaiji.listener.recycler.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;

import org.b.a.d_2;

import java.util.ArrayList;

/**
 * Rows bind nothing from their String item. Each row shows its layout as inflated, so only the
 * item count matters.
 */
public class EmptyStringAdapter extends CommonAdapter<String> {


    public EmptyStringAdapter(@d_2 Context context, @d_2 ArrayList<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(@d_2 ViewHolder holder, String item, int position) {

    }
}
