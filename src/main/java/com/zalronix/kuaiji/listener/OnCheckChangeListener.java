/*
 * Callback reporting a tree checkbox change with its item and position.
 */
package com.zalronix.kuaiji.listener;

/**
 * 树复选框改变
 */

public interface OnCheckChangeListener {
    void onCheckChanged(Object obj, Boolean isChecked, int position);
}
