/*
 * Shows a tree as a flat list of visible nodes and expands or collapses a node when its row is
 * clicked. Expanding inserts the node's direct children right after it; collapsing removes the run
 * of deeper nodes that follows it. After either change every later node gets its new index as
 * position, and the whole list is redrawn.
 */
package com.zalronix.kuaiji.tree;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeAdapter<T extends RecyclerView.ViewHolder, H> extends RecyclerView.Adapter<T> {

    public TreeNodeClickListener listener;
    public int lastPosition;
    protected Context context;
    /**
     * Visible nodes in display order; a node's visible descendants follow it directly at higher
     * levels.
     */
    protected List<TreeNode<H>> data;

    public TreeAdapter(Context context, List<TreeNode<H>> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnNodeClickListener(TreeNodeClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<TreeNode<H>> data) {
        this.data = data;
    }

    public List<TreeNode<H>> getData() {
        return this.data;
    }

    @Override
    public void onBindViewHolder(final T holder, final int position) {
        // Overriding subclasses must call this to keep click-to-toggle and the listener;
        // subPosition is always 0 here.
        final TreeNode node = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleNode(position);
                if (listener != null) {
                    listener.onNodeClick(node, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void toggleNode(int position) {
        // Leaf nodes are not toggled, though the click handler still notifies the listener.
        if (!data.get(position).isHasChild()) {
            return;
        }
        if (data.get(position).isExpandable()) {
            data.get(position).setExpandable(false);
            TreeNode<H> node = this.data.get(position);
            List<TreeNode<H>> nodeList = new ArrayList<>();
            // Collects following nodes until one is at the same or a lower level: with A(0), B(1),
            // C(2), D(0), collapsing A takes B and C.
            for (int i = position + 1; i < data.size(); i++) {
                if (node.getLevel() < data.get(i).getLevel()) {
                    nodeList.add(data.get(i));
                } else {
                    break;
                }
            }
            this.data.removeAll(nodeList);
            for (int i = position + 1; i < this.data.size(); i++) {
                this.data.get(i).setPosition(i);
            }
            notifyDataSetChanged();
        } else {
            TreeNode<H> node = this.data.get(position);
            node.setExpandable(true);
            int level = node.getLevel() + 1;
            ArrayList<TreeNode> children = node.getChildren();
            for (int i = 0; i < children.size(); i++) {
                TreeNode childNode = children.get(i);
                childNode.setLevel(level);
                // Children are inserted collapsed, so grandchildren stay hidden until their own
                // parent is expanded.
                childNode.setExpandable(false);
                this.data.add(position + i + 1, childNode);
            }
            //重新设置position
            for (int i = position + 1; i < this.data.size(); i++) {
                this.data.get(i).setPosition(i);
            }
            notifyDataSetChanged();
        }
    }
}
