/*
 * Callback receiving a clicked tree node, its position and a sub-position.
 */
package com.zalronix.kuaiji.tree;

public interface TreeNodeClickListener<T> {

    void onNodeClick(TreeNode<T> node, int position, int subPosition);

}
