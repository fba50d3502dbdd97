/*
 * Hands gestures to a ViewDragHelper whose callback moves only the last child, only sideways,
 * between closed and the action view's width to the left. The offset is recorded on every move and
 * reapplied after each layout. Once a drag passes the slop, the press already under way is
 * cancelled. computeScroll drives the settles started by release, open and close.
 */
package com.ce.android.base.app.util.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row that slides sideways to uncover an action behind it, such as swipe-to-delete on a message.
 * The last child is the surface that moves; the first child is the action view, kept at the right
 * edge under the surface. Dragging the surface to the left uncovers the action view; on release
 * the surface settles open or closed, whichever is nearer (a fast fling decides by its
 * direction). With swipe disabled the surface stays closed and the row acts as a plain
 * FrameLayout.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    /** Current horizontal offset of the surface, from 0 (closed) to minus the action width (open). */
    private int surfaceOffset;
    /**
     * Set once the press has been cancelled for the current gesture, so the rest of that gesture
     * skips the base class; reset on each ACTION_DOWN.
     */
    private boolean pressCancelled;
    private float downX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Turns swiping on or off. Turning it off closes the row at once.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            // Aborting first stops a settle in flight from moving the surface after the offset is
            // cleared. The requested layout then returns the surface to closed.
            dragHelper.abort();
            surfaceOffset = 0;
            requestLayout();
        }
    }

    /** Slides the surface left until the action view is fully uncovered. */
    public void open() {
        View surface = getSurfaceView();
        View action = getActionView();
        if (surface == null || action == null) {
            return;
        }
        // The target left is the padding minus the action width, e.g. padding 0 and width 120 give
        // -120. A true result means motion remains, which computeScroll carries on frame by frame.
        // Before the first layout the width is 0, so nothing moves.
        if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() - action.getWidth(), surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Slides the surface back over the action view. */
    public void close() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft(), surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private View getSurfaceView() {
        // With a single child, that child is the surface and there is no action view, so nothing
        // is ever captured and the row cannot swipe.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getActionView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View action = getActionView();
        if (action != null) {
            int actionRight = getWidth() - getPaddingRight();
            // FrameLayout has just placed the children by gravity. The action view is moved flush
            // to the right padding, using its measured width and keeping its vertical bounds.
            action.layout(actionRight - action.getMeasuredWidth(), action.getTop(), actionRight, action.getBottom());
        }
        View surface = getSurfaceView();
        // The base layout put the surface back at closed. Reapplying the stored offset keeps a
        // relayout while open from snapping the row shut.
        if (surface != null && surfaceOffset != 0) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pressCancelled = false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            pressCancelled = false;
        }
        dragHelper.processTouchEvent(event);
        // A drag needs both a captured surface and a move past the slop from downX. A capture
        // alone, before any movement, still lets a tap through.
        boolean dragged = dragHelper.getCapturedView() != null
                && Math.abs(event.getX() - downX) > dragHelper.getTouchSlop();
        if (pressCancelled) {
            return true;
        }
        if (dragged) {
            // A drag has begun, so the pending press must not end in a click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            pressCancelled = true;
        } else {
            // Not dragged (yet): taps still reach this view's own click handling.
            super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView() && getActionView() != null;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // A list around the row must not take the gesture over once the row is being dragged.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            View action = getActionView();
            // Returns zero without an action view. A positive range lets the helper's slop check
            // pass for horizontal moves when it decides whether to intercept.
            return action == null ? 0 : action.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            View action = getActionView();
            int actionWidth = action == null ? 0 : action.getWidth();
            // Keeps left between the padding minus the action width and the padding. With padding
            // 0 and width 120, a left of 30 becomes 0 and -200 becomes -120.
            return Math.max(getPaddingLeft() - actionWidth, Math.min(getPaddingLeft(), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Stored relative to the left padding, so 0 always means closed. Drags and settles
            // both report here.
            surfaceOffset = left - getPaddingLeft();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            View action = getActionView();
            int actionWidth = action == null ? 0 : action.getWidth();
            boolean open;
            // A fling faster than the helper's minimum decides by direction, a leftward one
            // opening. Otherwise the row opens past half the width: with 120, -70 opens and -50
            // closes. An odd width truncates the half, 121 giving -60.
            if (Math.abs(xvel) > dragHelper.getMinVelocity()) {
                open = xvel < 0;
            } else {
                open = surfaceOffset < -actionWidth / 2;
            }
            int finalLeft = open ? getPaddingLeft() - actionWidth : getPaddingLeft();
            if (dragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
