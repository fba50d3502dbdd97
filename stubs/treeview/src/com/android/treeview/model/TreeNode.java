// Stand-in for com.android.treeview.model.TreeNode (an AndroidTreeView-style tree library not on
// Maven Central): a node of the tree, holding a value, its child nodes, its expanded/selected state
// and the view holder that draws it.
package com.android.treeview.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.treeview.view.AndroidTreeView;
import com.android.treeview.view.TreeNodeWrapperView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TreeNode {

    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private int id;
    private int lastChildId;
    private boolean expanded;
    private boolean selected;
    private boolean selectable = true;
    private BaseNodeViewHolder<?> viewHolder;
    private TreeNodeClickListener clickListener;

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * The invisible top node of a tree; its children are the tree's first level.
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setSelectable(false);
        return root;
    }

    public TreeNode addChild(TreeNode childNode) {
        childNode.parent = this;
        childNode.id = ++lastChildId;
        children.add(childNode);
        return this;
    }

    public TreeNode addChildren(TreeNode... nodes) {
        for (TreeNode node : nodes) {
            addChild(node);
        }
        return this;
    }

    public TreeNode addChildren(Collection<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            addChild(node);
        }
        return this;
    }

    public List<TreeNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    /**
     * Depth of the node: the root is 0, its children 1, and so on.
     */
    public int getLevel() {
        int level = 0;
        for (TreeNode node = parent; node != null; node = node.parent) {
            level++;
        }
        return level;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean isSelected() {
        return selectable && selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @SuppressWarnings("rawtypes")
    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder<?> viewHolder) {
        this.viewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.node = this;
        }
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    public TreeNode setClickListener(TreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /**
     * Draws one node. The node's own view (createNodeView) is placed in a TreeNodeWrapperView,
     * whose item container receives the views of the node's children when it is expanded.
     */
    public abstract static class BaseNodeViewHolder<E> {

        protected Context context;
        protected AndroidTreeView tView;
        protected TreeNode node;
        protected int containerStyle;
        private View view;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /**
         * The wrapper holding this node's view and its children's container, built on first use.
         */
        public View getView() {
            if (view != null) {
                return view;
            }
            View nodeView = getNodeView();
            TreeNodeWrapperView wrapperView = new TreeNodeWrapperView(nodeView.getContext(), getContainerStyle());
            wrapperView.insertNodeView(nodeView);
            view = wrapperView;
            return view;
        }

        @SuppressWarnings("unchecked")
        public View getNodeView() {
            return createNodeView(node, (E) node.getValue());
        }

        /**
         * The container the children's views go into.
         */
        public ViewGroup getNodeItemsView() {
            return ((TreeNodeWrapperView) getView()).getNodeItemsContainer();
        }

        public void setTreeViev(AndroidTreeView treeView) {
            this.tView = treeView;
        }

        public AndroidTreeView getTreeView() {
            return tView;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        public int getContainerStyle() {
            return containerStyle;
        }

        public boolean isInitialized() {
            return view != null;
        }

        /**
         * Called when the node is expanded (true) or collapsed (false).
         */
        public void toggle(boolean active) {
        }

        /**
         * Called when the tree's selection mode is switched on or off.
         */
        public void toggleSelectionMode(boolean editModeEnabled) {
        }
    }
}
