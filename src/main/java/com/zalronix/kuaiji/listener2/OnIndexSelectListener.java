/*
 * Callback that passes a selected int position through onSelected.
 */
package com.zalronix.kuaiji.listener2;

public interface OnIndexSelectListener {
    void onSelected(int pos);
}
