/*
 * Callback reporting a clicked tree item together with its position.
 */
package com.zalronix.kuaiji.listener;

/**
 * 树节点点击
 */

public interface OnTreeItemClickListener {
    void onItemClick(Object obj, int position);
}
