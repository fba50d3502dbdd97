/*
 * Draws the floating header itself after the list has drawn its rows, then records where it drew
 * it so touch handling can intercept taps there. dispatchDraw works everything out again on each
 * frame: which group owns the first visible row, a header view from the adapter sized to the
 * list's inner width, and an upward offset when the next header comes close. dispatchTouchEvent
 * takes any gesture that starts inside the recorded bounds and toggles that group on release, so
 * the rows beneath never receive it.
 */
package com.ce.android.base.app.util.floating_expandable_list_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose current group header stays pinned at the top while that group's
 * children scroll under it, and is pushed up by the next group's header as it arrives. Tapping
 * the pinned header collapses or expands its group, like tapping the header in the list. It takes
 * any ExpandableListAdapter.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    /**
     * Passed back as the convertView to getGroupView, so the adapter can reuse it from frame to
     * frame.
     */
    private View floatingGroupView;
    /**
     * -1 means no header is floating. It is set to a group only at the end of a draw that painted
     * one.
     */
    private int floatingGroupPosition = -1;
    private final Rect floatingGroupBounds = new Rect();
    /**
     * Set on ACTION_DOWN and kept for the whole gesture, so every later event of that gesture
     * stays with the floating header.
     */
    private boolean touchOnFloatingGroup;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Reset before any early return, so a frame that draws no header also stops taps on bounds
        // from an earlier frame.
        floatingGroupPosition = -1;
        floatingGroupBounds.setEmpty();
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        long packedPosition = getExpandableListPosition(firstPosition);
        int group = getPackedPositionGroup(packedPosition);
        // A position that maps to no group of this adapter draws nothing.
        if (group < 0 || group >= adapter.getGroupCount()) {
            return;
        }
        int top = getPaddingTop();
        // A group header that is itself first and fully visible needs no floating copy.
        if (getPackedPositionType(packedPosition) == PACKED_POSITION_TYPE_GROUP
                && getChildAt(0).getTop() >= top) {
            return;
        }

        floatingGroupView = adapter.getGroupView(group, isGroupExpanded(group), floatingGroupView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = floatingGroupView.getLayoutParams();
        // An explicit pixel height in the layout params is used exactly. MATCH_PARENT and
        // WRAP_CONTENT are negative, so they fall to UNSPECIFIED, and the view picks its own
        // height.
        int heightSpec = (params != null && params.height > 0)
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = floatingGroupView.getMeasuredHeight();
        // Laid out at the origin, because the canvas translation below places it.
        floatingGroupView.layout(0, 0, width, height);

        // The next group's header pushes the floating one up as it reaches it.
        int offset = 0;
        if (group + 1 < adapter.getGroupCount()) {
            int nextGroupFlatPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
            // Turns the flat position into an index among the visible child views. The header is
            // pushed only when that header is on screen.
            int childIndex = nextGroupFlatPosition - firstPosition;
            if (childIndex >= 0 && childIndex < getChildCount()) {
                int nextTop = getChildAt(childIndex).getTop();
                if (nextTop < top + height) {
                    // For example, with top padding 0, a header height of 60 and the next header
                    // at 40, the offset is -20, so the floating header's bottom meets the next
                    // header.
                    offset = nextTop - (top + height);
                }
            }
        }

        int left = getPaddingLeft();
        int floatingTop = top + offset;
        canvas.save();
        // The clip keeps a pushed-up header out of the top padding and the bottom padding.
        canvas.clipRect(left, top, left + width, getHeight() - getPaddingBottom());
        canvas.translate(left, floatingTop);
        floatingGroupView.draw(canvas);
        canvas.restore();

        floatingGroupPosition = group;
        // Covers only the visible part of the header. In the example above the bounds run from 0
        // to 40, because the top is held at the padding.
        floatingGroupBounds.set(left, Math.max(floatingTop, top), left + width, floatingTop + height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true without calling super means the list never sees this gesture, so
                // no row press or scroll starts under the header.
                touchOnFloatingGroup = floatingGroupPosition >= 0 && floatingGroupBounds.contains(x, y);
                if (touchOnFloatingGroup) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnFloatingGroup) {
                    touchOnFloatingGroup = false;
                    // Toggles only if the release is still inside the header. Lifting outside it
                    // just ends the gesture.
                    if (floatingGroupPosition >= 0 && floatingGroupBounds.contains(x, y)) {
                        toggleFloatingGroup(floatingGroupPosition);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchOnFloatingGroup) {
                    touchOnFloatingGroup = false;
                    return true;
                }
                break;
            default:
                // Moves and other events are swallowed while the gesture belongs to the header.
                if (touchOnFloatingGroup) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void toggleFloatingGroup(int group) {
        // Plays the same click a tap on a header row gives.
        playSoundEffect(android.view.SoundEffectConstants.CLICK);
        if (isGroupExpanded(group)) {
            collapseGroup(group);
            // The collapsed header is brought back to the top, where the floating one was.
            setSelectedGroup(group);
        } else {
            expandGroup(group);
        }
    }
}
