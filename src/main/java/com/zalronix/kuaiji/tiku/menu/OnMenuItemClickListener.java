package com.zalronix.kuaiji.tiku.menu;

import android.view.View;

/** Click on an item of the exam menu; position is the item's place in the menu, from 1. */
public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}
