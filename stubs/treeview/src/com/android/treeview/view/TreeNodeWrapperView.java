// Stand-in for com.android.treeview.view.TreeNodeWrapperView (an AndroidTreeView-style tree
// library not on Maven Central): a vertical layout holding a node's own view above the
// (initially hidden) container of its child nodes.
package com.android.treeview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Both inner layouts are built once in the constructor, fill the width and wrap their height, and
 * the getters hand them out so callers can add child views or change visibility directly.
 */
public class TreeNodeWrapperView extends LinearLayout {

    private final RelativeLayout nodeContainer;
    private final LinearLayout nodeItemsContainer;

    public TreeNodeWrapperView(Context context, int containerStyle) {
        super(context);
        setOrientation(VERTICAL);
        nodeContainer = new RelativeLayout(context);
        nodeContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nodeItemsContainer = new LinearLayout(context, null, containerStyle);
        nodeItemsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nodeItemsContainer.setOrientation(VERTICAL);
        nodeItemsContainer.setVisibility(View.GONE);
        addView(nodeContainer);
        addView(nodeItemsContainer);
    }

    public void insertNodeView(View nodeView) {
        nodeContainer.addView(nodeView);
    }

    public ViewGroup getNodeContainer() {
        return nodeContainer;
    }

    public ViewGroup getNodeItemsContainer() {
        return nodeItemsContainer;
    }
}
