// Stand-in for com.kizitonwose.calendarview.CalendarView (kizitonwose CalendarView 1.x; JitPack
// only, and the 2.x on Maven Central renamed the package): an empty frame so layouts inflate.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here, while the library's CalendarView is a RecyclerView, so no months or
 * day cells are shown.
 */
public class CalendarView extends FrameLayout {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
