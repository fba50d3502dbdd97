// Stand-in for com.android.treeview.view.AndroidTreeView (an AndroidTreeView-style tree library not
// on Maven Central): lays a TreeNode tree out as nested views in a ScrollView. Expanding a node
// puts its children's views (created through their holders on first use) into the node's item
// container and shows it; collapsing hides the container.
package com.android.treeview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.treeview.holder.SimpleViewHolder;
import com.android.treeview.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class AndroidTreeView {

    private final Context context;
    private final TreeNode root;
    private boolean applyForRoot;
    private int containerStyle = 0;
    @SuppressWarnings("rawtypes")
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolderClass = SimpleViewHolder.class;
    private TreeNode.TreeNodeClickListener nodeClickListener;
    private boolean selectionModeEnabled;
    private boolean useDefaultAnimation = false;
    private boolean enableAutoToggle = true;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public void setDefaultAnimation(boolean defaultAnimation) {
        this.useDefaultAnimation = defaultAnimation;
    }

    public void setDefaultContainerStyle(int style) {
        setDefaultContainerStyle(style, false);
    }

    public void setDefaultContainerStyle(int style, boolean applyForRoot) {
        this.containerStyle = style;
        this.applyForRoot = applyForRoot;
    }

    public void setUseAutoToggle(boolean enableAutoToggle) {
        this.enableAutoToggle = enableAutoToggle;
    }

    @SuppressWarnings("rawtypes")
    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        this.defaultViewHolderClass = viewHolder;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        this.nodeClickListener = listener;
    }

    public View getView() {
        return getView(-1);
    }

    /**
     * Builds the tree's view: a ScrollView holding a vertical layout with the first-level nodes,
     * those marked expanded opened with their children.
     */
    public View getView(int style) {
        ScrollView scrollView = style > 0
                ? new ScrollView(new ContextThemeWrapper(context, style))
                : new ScrollView(context);

        Context containerContext = containerStyle != 0 && applyForRoot
                ? new ContextThemeWrapper(context, containerStyle)
                : context;
        final LinearLayout treeItems = new LinearLayout(containerContext, null, applyForRoot ? containerStyle : 0);
        treeItems.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(treeItems);

        root.setViewHolder(new TreeNode.BaseNodeViewHolder<Object>(context) {
            @Override
            public View createNodeView(TreeNode node, Object value) {
                return null;
            }

            @Override
            public View getView() {
                return treeItems;
            }

            @Override
            public ViewGroup getNodeItemsView() {
                return treeItems;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        });

        // Lays out the first level without animation, whereas in AndroidTreeView this expansion
        // animates whenever the default animation is on.
        expandNode(root, false, false);
        return scrollView;
    }

    public void expandAll() {
        expandNode(root, true, useDefaultAnimation);
    }

    public void collapseAll() {
        for (TreeNode node : root.getChildren()) {
            collapseNode(node, true);
        }
    }

    /**
     * Expands every node down to the given level (the first level is 1).
     */
    public void expandLevel(int level) {
        for (TreeNode node : root.getChildren()) {
            expandLevel(node, level);
        }
    }

    private void expandLevel(TreeNode node, int level) {
        if (node.getLevel() > level) {
            return;
        }
        expandNode(node, false, useDefaultAnimation);
        for (TreeNode child : node.getChildren()) {
            expandLevel(child, level);
        }
    }

    public void expandNode(TreeNode node) {
        expandNode(node, false, useDefaultAnimation);
    }

    public void collapseNode(TreeNode node) {
        collapseNode(node, false);
    }

    /**
     * Expands a collapsed node and collapses an expanded one.
     */
    public void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node, false);
        } else {
            expandNode(node, false, useDefaultAnimation);
        }
    }

    private void expandNode(TreeNode node, boolean includeSubnodes, boolean animate) {
        node.setExpanded(true);
        TreeNode.BaseNodeViewHolder<?> holder = getViewHolderForNode(node);
        ViewGroup itemsView = holder.getNodeItemsView();

        itemsView.removeAllViews();
        for (TreeNode child : node.getChildren()) {
            addNode(itemsView, child);
            // Nested nodes opened here never animate, whereas the library animates each container
            // it expands while the default animation is on.
            if (child.isExpanded() || includeSubnodes) {
                expandNode(child, includeSubnodes, false);
            }
        }
        // Called after the children are added, whereas the library calls toggle(true) before
        // adding them.
        holder.toggle(true);

        // Only a container that is not already visible animates, so expanding an open node again
        // just keeps it shown, whereas the library animates on every expansion while the default
        // animation is on.
        if (animate && itemsView.getVisibility() != View.VISIBLE) {
            animateExpand(itemsView);
        } else {
            itemsView.setVisibility(View.VISIBLE);
        }
    }

    private void collapseNode(TreeNode node, boolean includeSubnodes) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder<?> holder = getViewHolderForNode(node);
        ViewGroup itemsView = holder.getNodeItemsView();

        // Only a visible container animates its collapse, whereas the library animates regardless
        // of visibility while the default animation is on.
        if (useDefaultAnimation && itemsView.getVisibility() == View.VISIBLE) {
            animateCollapse(itemsView);
        } else {
            itemsView.setVisibility(View.GONE);
        }
        holder.toggle(false);

        if (includeSubnodes) {
            for (TreeNode child : node.getChildren()) {
                collapseNode(child, true);
            }
        }
    }

    private void addNode(ViewGroup container, final TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = getViewHolderForNode(node);
        View nodeView = holder.getView();
        if (nodeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nodeView.getParent()).removeView(nodeView);
        }
        container.addView(nodeView);
        if (selectionModeEnabled) {
            holder.toggleSelectionMode(true);
        }

        // Only a click listener is set here, whereas AndroidTreeView also gives each node a
        // long-click listener, which this stub has no way to set.
        nodeView.setOnClickListener(v -> {
            if (node.getClickListener() != null) {
                node.getClickListener().onClick(node, node.getValue());
            } else if (nodeClickListener != null) {
                nodeClickListener.onClick(node, node.getValue());
            }
            if (enableAutoToggle) {
                toggleNode(node);
            }
        });
    }

    /**
     * The node's holder, made from the default holder class when the node has none, with this tree
     * and the default container style given to it.
     */
    private TreeNode.BaseNodeViewHolder<?> getViewHolderForNode(TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder == null) {
            try {
                holder = defaultViewHolderClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate class " + defaultViewHolderClass, e);
            }
            node.setViewHolder(holder);
        }
        if (holder.getContainerStyle() <= 0) {
            holder.setContainerStyle(containerStyle);
        }
        if (holder.getTreeView() == null) {
            holder.setTreeViev(this);
        }
        return holder;
    }

    // ---- Selection ----

    public boolean isSelectionModeEnabled() {
        return selectionModeEnabled;
    }

    /**
     * Switches selection mode, telling every drawn node's holder; switching it off clears the
     * selection.
     */
    public void setSelectionModeEnabled(boolean selectionModeEnabled) {
        this.selectionModeEnabled = selectionModeEnabled;
        for (TreeNode node : root.getChildren()) {
            setSelectionMode(node, selectionModeEnabled);
        }
    }

    private void setSelectionMode(TreeNode node, boolean enabled) {
        if (!enabled) {
            node.setSelected(false);
        }
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder != null && holder.isInitialized()) {
            holder.toggleSelectionMode(enabled);
        }
        for (TreeNode child : node.getChildren()) {
            setSelectionMode(child, enabled);
        }
    }

    /**
     * The selected nodes, in tree order; empty when selection mode is off.
     */
    public List<TreeNode> getSelected() {
        List<TreeNode> selected = new ArrayList<>();
        if (selectionModeEnabled) {
            collectSelected(root, selected);
        }
        return selected;
    }

    private void collectSelected(TreeNode node, List<TreeNode> selected) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }

    // ---- Animation ----

    private static void animateExpand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(animationDuration(view, targetHeight));
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = animation.getAnimatedFraction() >= 1f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.start();
    }

    private static void animateCollapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(animationDuration(view, initialHeight));
        animator.addUpdateListener(animation -> {
            if (animation.getAnimatedFraction() >= 1f) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.start();
    }

    private static long animationDuration(View view, int height) {
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density);
    }
}
