/*
 * Walks view trees depth-first, parent before children, to read what a person would. visibleTexts
 * gathers the trimmed, non-blank texts of visible views, and textsWithoutRoom gathers those lying
 * off the window with no on-window scroller above them. assertReadsInOrder compares the screen
 * rectangles of found texts. A view that is not VISIBLE hides its whole subtree from every walk.
 */
package com.ce.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** What a person sees of a screen: the texts of its shown views, in layout order. */
public final class Screen {

    private Screen() {
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view, so texts in the window's decoration are included
        // along with the content.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of a dialog's shown views, in layout order. */
    public static List<String> visibleTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Whitespace-only text is dropped and kept text is trimmed, so "  Pay " is read as
            // "Pay".
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The shown texts under the root that a person can't see or reach: the view lies off the
     * window (no part of it is on screen) and no scrolling container above it is on the window.
     */
    public static List<String> textsWithoutRoom(View root) {
        List<String> texts = new ArrayList<>();
        collectWithoutRoom(root, false, texts);
        return texts;
    }

    private static void collectWithoutRoom(View view, boolean scrollable, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view lies within the window.
        boolean onWindow = view.getGlobalVisibleRect(rect);
        // A text view counts only when it is wholly off the window and nothing above it can scroll
        // it into view; a text that is even partly on the window never counts.
        if (view instanceof TextView && !onWindow && !scrollable) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            // Because && binds before ||, an inherited true passes to every descendant, even an
            // off-window one. A scroller grants it only while the scroller itself is on the
            // window.
            boolean scrolls = scrollable || onWindow && (view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView
                    || view instanceof AbsListView || view instanceof ViewPager);
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWithoutRoom(group.getChildAt(i), scrolls, texts);
            }
        }
    }

    /**
     * Fails unless the shown texts read in the given order, as a person reads a screen: each one
     * stands wholly above the next, or beside it to its left where the two share a line.
     */
    public static void assertReadsInOrder(View root, String... texts) {
        Rect previous = null;
        for (int i = 0; i < texts.length; i++) {
            View view = Tap.find(root, texts[i]);
            assertNotNull(texts[i] + " is not shown", view);
            Rect rect = onScreen(view);
            if (previous != null) {
                // Two rectangles share a line when their vertical spans overlap: tops 0 and 10
                // with bottoms 40 and 50 overlap, so the left edges decide the order. Otherwise
                // the earlier text must end at or above the top of the next.
                boolean shareLine = previous.top < rect.bottom && rect.top < previous.bottom;
                assertTrue(texts[i - 1] + " " + previous + " reads before " + texts[i] + " " + rect,
                        shareLine ? previous.left < rect.left : previous.bottom <= rect.top);
            }
            previous = rect;
        }
    }

    /** Where the view stands on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Width and height are the laid-out size, so a view that was never measured gives an empty
        // rectangle at its location.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
