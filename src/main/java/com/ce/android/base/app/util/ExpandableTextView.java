/*
 * A text view that switches between a line-limited, ellipsized state and an unlimited one on each
 * tap. The collapsed line count is read once while the view is constructed and reused by every
 * collapse. The expanded flag records which of the two states is current.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for long descriptions that starts collapsed to a few lines, ending in an ellipsis, and
 * expands to the full text when tapped; a second tap collapses it again. The collapsed height is
 * android:maxLines when the layout sets it, else three lines.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int maxLines = getMaxLines();
        // Any value that is not a positive limit below Integer.MAX_VALUE counts as unset. So
        // maxLines="5" collapses to 5 lines, and no maxLines collapses to 3.
        collapsedLines = (maxLines > 0 && maxLines != Integer.MAX_VALUE) ? maxLines : DEFAULT_COLLAPSED_LINES;
        // Makes taps reach performClick even when the view has no OnClickListener.
        setClickable(true);
        collapse();
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs, so a click listener set by a screen
        // already sees the new line limit.
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        return super.performClick();
    }

    private void expand() {
        expanded = true;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    private void collapse() {
        expanded = false;
        setMaxLines(collapsedLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
