/*
 * Collects the visible texts of every dialog that Robolectric has recorded as shown and that is
 * still showing, in the order they were first shown, by walking each dialog's views through
 * Screen.
 */
package com.ce.testing;

import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** What a person sees of the dialogs (alerts, bottom sheets) that are showing: their texts. */
public final class Dialogs {

    private Dialogs() {
    }

    public static List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        // Robolectric lists a dialog once per show() call; shown again, it is still one dialog.
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            // A dismissed dialog stays in Robolectric's list, so only dialogs still showing are
            // counted.
            if (dialog.isShowing()) {
                texts.addAll(Screen.visibleTexts(dialog));
            }
        }
        return texts;
    }
}
