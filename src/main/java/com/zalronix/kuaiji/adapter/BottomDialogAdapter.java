/*
 * Builds one item_dialog_bottom row per list element, with its text taken from String.valueOf of
 * that element. Non-string elements therefore show their toString text, and a null element shows
 * the word null.
 */
package com.zalronix.kuaiji.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 *底部弹出dialog adapter
 *
 */
public class BottomDialogAdapter extends BaseAdapter {

    private List list;
    private LayoutInflater inflater;

    public BottomDialogAdapter(ArrayList list, Activity context) {
        this.list=list;
        inflater= LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView, which index the list directly,
        // are only reached when the list exists.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call rather than reusing convertView. Passing null as
        // the parent means the layout's root layout parameters are not applied.
        convertView=inflater.inflate(R.layout.item_dialog_bottom,null);
        TextView tv1= (TextView) convertView.findViewById(R.id.item_dialog_bottom_tv);
        tv1.setText(String.valueOf(list.get(position)));

        return convertView;
    }
}
