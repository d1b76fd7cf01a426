/*
 * Callback receiving a clicked list item and its adapter position.
 */
package com.zalronix.kuaiji.adapter2;

public interface OnItemClickListener {

    void onItemClick(Object obj, int position);
}
