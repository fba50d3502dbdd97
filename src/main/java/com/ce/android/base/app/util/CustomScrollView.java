/*
 * Adds no behaviour to ScrollView: its three constructors only forward to the matching ScrollView
 * ones, so it can be created in code or inflated from XML with attributes and a style.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The order cart's scroll container. It scrolls like a ScrollView; the cart follows its position
 * through the framework's setOnScrollChangeListener and canScrollVertically.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
