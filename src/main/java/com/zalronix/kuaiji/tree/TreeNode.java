/*
 * Holds one tree entry: its display data, its level, its children and the flags TreeAdapter uses
 * to expand and collapse it. TreeAdapter rewrites level, expandable and position as nodes enter
 * and leave the visible list, while value carries the caller's own payload.
 */
package com.zalronix.kuaiji.tree;

import java.util.ArrayList;

public class TreeNode<T> {

    /**
     * Depth in the tree; expanding this node sets each child's level to one more than this.
     */
    private int level;
    private String nodeName;
    /**
     * Raw-typed child list; it is read only when hasChild is true, and must then be non-null or
     * expanding throws NullPointerException.
     */
    private ArrayList<TreeNode> children;
    /**
     * True while the node is expanded, which makes the next toggle collapse it.
     */
    private boolean expandable;
    private boolean hasChild;

    /**
     * Index in the adapter's visible list, updated by TreeAdapter after each toggle.
     */
    private int position;
    private int count;
    private int indent;
    private String tag;
    private String subtitle;

    private T value;

    public TreeNode(int level, String nodeName, ArrayList<TreeNode> dataList, boolean expandable, boolean hasChild, int position, T t, int count, int indent, String subtitle, boolean selected) {
        this.level = level;
        this.nodeName = nodeName;
        // Stores the given list itself, so later changes to it show up as this node's children.
        this.children = dataList;
        this.expandable = expandable;
        this.hasChild = hasChild;
        this.position = position;
        this.value = t;
        this.count = count;
        this.indent = indent;
        this.subtitle= subtitle;
        this.selected= selected;
    }
    private Boolean selected;
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        // Does not change the stored selection.
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndent() {
        return indent;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHasChild() {

        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public ArrayList<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<TreeNode> dataList) {
        this.children = dataList;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }


    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Includes children, which print recursively through their own toString; count, indent,
        // tag, subtitle and selected are left out.
        return "Node{"
                + "parentLevel=" + level
                + ", nodeName='" + nodeName + '\''
                + ", dataList=" + children
                + ", isExpandAble=" + expandable
                + ", isHasChild=" + hasChild
                + ", position=" + position
                + ", t=" + value
                + '}';
    }
}
