/*
 * Callback for long-pressed list items; returning true consumes the press.
 */
package com.zalronix.kuaiji.adapter2;

public interface OnItemLongClickListener {

    boolean onItemLongClick(Object obj, int position);
}
