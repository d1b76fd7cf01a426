package com.zalronix.kuaiji.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * An expandable list over a list of groups, each holding its own list of children (null: none).
 * The list is held by reference; subclasses make the views.
 */
public abstract class GroupListAdapter<G, C> extends BaseExpandableListAdapter {

    private final List<? extends G> groups;

    protected GroupListAdapter(List<? extends G> groups) {
        this.groups = groups;
    }

    /** The children of a group, or null. */
    protected abstract List<? extends C> childrenOf(G group);

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<? extends C> children = childrenOf(getGroup(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return childrenOf(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
