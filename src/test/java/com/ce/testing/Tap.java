/*
 * Taps, in Robolectric tests, what a user would tap: the shown view with a given text, or the
 * action bar's up arrow. text first looks for the text with find, a depth-first search that skips
 * hidden views. If that fails, scrollTo walks the tree again, scrolls each list that has an
 * adapter row by row, and searches it after each scroll. Both taps click a view and then call
 * Host.idle().
 */
package com.ce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A tap on what a person sees: the shown view with the given text, or its clickable parent; a
 * shown list is scrolled, as a person would, until it shows the text.
 */
public final class Tap {

    private Tap() {
    }

    public static void text(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            view = scrollTo(root, text);
        }
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\"");
        }
        // Climbs from the matched text view to its nearest clickable ancestor, such as a label
        // inside a clickable list row. If nothing up to the root is clickable, the root gets the
        // click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /** A tap on the shown up arrow of the activity's action bar, the button that reads "Navigate up". */
    public static void up(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches content descriptions that contain the text, ignoring case.
        // Only the first match is checked and clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty() || !found.get(0).isShown()) {
            throw new AssertionError("No up arrow shown");
        }
        found.get(0).performClick();
        Host.idle();
    }

    private static View scrollTo(View view, String text) {
        // Hidden or gone subtrees are skipped, as in find, so a list inside them is never
        // scrolled.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            // Scrolls to each position in turn, starting at 0, and lets the main looper run 100 ms
            // so the new rows can lay out before searching. For example, text in row 30 is found
            // after 31 scrolls. A list's children are only searched, never scrolled themselves.
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View found = find(list, text);
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTo(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under the view whose trimmed text is the given one. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the view's text is trimmed, not the given text, so a given " OK" never matches.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
