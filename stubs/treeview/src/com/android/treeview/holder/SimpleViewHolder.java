// Stand-in for com.android.treeview.holder.SimpleViewHolder (an AndroidTreeView-style tree library
// not on Maven Central): the default node holder, showing the node's value as text.
package com.android.treeview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.treeview.model.TreeNode;

public class SimpleViewHolder extends TreeNode.BaseNodeViewHolder<Object> {

    public SimpleViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        TextView textView = new TextView(context);
        textView.setText(String.valueOf(value));
        return textView;
    }

    @Override
    public void toggle(boolean active) {
    }
}
