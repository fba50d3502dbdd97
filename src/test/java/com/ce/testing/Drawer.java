/*
 * Clicks a drawer row by matching its caption text, as a person would, and then lets the app
 * settle through Host.idle.
 */
package com.ce.testing;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ce.android.base.app.R;

/** The hub's drawer ("more" menu) as a person uses it: a row is chosen by its caption. */
public final class Drawer {

    private Drawer() {
    }

    public static void click(Activity main, int captionRes) {
        String caption = main.getString(captionRes);
        ListView drawer = main.findViewById(R.id.left_drawer);
        // Each row is built from the adapter for its index instead of being read from the
        // ListView's children, so rows outside the visible part are found too; the first row whose
        // menuCaption matches wins.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            TextView text = row.findViewById(R.id.menuCaption);
            if (text != null && caption.contentEquals(text.getText())) {
                drawer.performItemClick(row, i, drawer.getAdapter().getItemId(i));
                Host.idle();
                return;
            }
        }
        // The test fails instead of going on quietly when no row matches.
        throw new AssertionError("The drawer has no entry " + caption);
    }
}
