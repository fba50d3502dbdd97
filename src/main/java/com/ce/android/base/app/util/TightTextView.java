/*
 * A text view that shrinks its measured width to the widest wrapped line. It first measures
 * normally, then, for a non-exact width with two or more lines, measures a second time at that
 * tighter exact width.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose width hugs its text. A wrapped TextView normally keeps the full available width
 * even when its longest line is shorter; this one shrinks to the widest line, so a background or
 * badge drawn behind multi-line text ends where the text ends.
 */
public class TightTextView extends AppCompatTextView {

    public TightTextView(Context context) {
        super(context);
    }

    public TightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact width is kept as given; only a wrap_content width is tightened.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        Layout layout = getLayout();
        // A single line already gets its natural width under wrap_content, and no layout means
        // nothing was laid out to measure.
        if (layout == null || layout.getLineCount() < 2) {
            return;
        }
        float maxLineWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            maxLineWidth = Math.max(maxLineWidth, layout.getLineWidth(i));
        }
        // Line widths are floats, so they are rounded up to avoid wrapping the widest line again.
        // Example: lines of 180.4 and 120 px with 8 px compound padding on each side give 181 + 16
        // = 197.
        int width = (int) Math.ceil(maxLineWidth) + getCompoundPaddingLeft() + getCompoundPaddingRight();
        // The view only ever gets narrower, never wider than the first measurement.
        if (width < getMeasuredWidth()) {
            // Measured again at the tight width so the layout lines are laid out for that width.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
