// Stand-in for com.xw.repo.BubbleSeekBar (xw BubbleSeekBar; JitPack only). A seek bar over
// [min, max]: set up through getConfigBuilder()...build(), moved by setProgress or by dragging,
// reporting to its OnProgressChangedListener as the library does. With seekStepSection the
// value snaps to the section marks. Drawn as a plain track and thumb; no bubble.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    float min = 0f;
    float max = 100f;
    float progress = 0f;
    boolean floatType;
    int sectionCount = 10;
    boolean seekStepSection;
    boolean autoAdjustSectionMark;
    boolean showProgressInFloat;

    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads none of the library's own XML attributes from attrs and only hands them
        // to View, unlike the library, which takes its settings from them. Here the defaults below
        // stay until getConfigBuilder()...build() runs.
        density = context.getResources().getDisplayMetrics().density;
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    /** Applies a finished configuration (called by BubbleConfigBuilder.build()). */
    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        floatType = builder.floatType;
        sectionCount = builder.sectionCount;
        seekStepSection = builder.seekStepSection;
        autoAdjustSectionMark = builder.autoAdjustSectionMark;
        showProgressInFloat = builder.showProgressInFloat;
        progress = clamp(builder.progress);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return Math.round(progress * 10f) / 10f;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float snap(float value) {
        if (seekStepSection && sectionCount > 0 && max > min) {
            float step = (max - min) / sectionCount;
            return min + Math.round((value - min) / step) * step;
        }
        return floatType ? value : Math.round(value);
    }

    private float trackStart() {
        return getPaddingLeft() + 8 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always uses a fixed 24dp track height plus padding. The library sizes the view
        // from its thumb, text and bubble settings.
        int height = (int) (24 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        float x = max > min ? start + (end - start) * (progress - min) / (max - min) : start;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, end, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(start, y, x, y, paint);
        canvas.drawCircle(x, y, 8 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        float start = trackStart();
        float end = trackEnd();
        float fraction = end > start ? (event.getX() - start) / (end - start) : 0f;
        float value = clamp(snap(min + Math.max(0f, Math.min(1f, fraction)) * (max - min)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (value != progress) {
                    progress = value;
                    if (listener != null) {
                        listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // On release this stub keeps the touched value and ignores autoAdjustSectionMark.
                // The library, when that flag is set, moves the thumb to the nearest section mark.
                progress = value;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
