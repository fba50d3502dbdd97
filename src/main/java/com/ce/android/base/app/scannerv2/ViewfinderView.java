/*
 * Draws the scanner overlay with one shared Paint and a frame rectangle computed in onSizeChanged.
 * Each onDraw paints four dim bands around the frame, eight corner bars and the scan line at
 * laserOffset. It then moves the line one step and schedules another draw of the frame area, so
 * the animation keeps itself running for as long as the view is drawn.
 */
package com.ce.android.base.app.scannerv2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay drawn over the camera preview of the barcode scanner: the preview is dimmed outside a
 * centred square frame, the frame's corners are marked, and a scan line sweeps up and down inside
 * it to show that scanning is running.
 */
public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.WHITE;
    private static final int LASER_COLOR = 0xFFCC0000;
    private static final long ANIMATION_DELAY_MS = 16L;
    /**
     * Distance the scan line moves per frame, in dp; onDraw converts it with density and never
     * lets it fall below one pixel.
     */
    private static final float LASER_STEP_DP = 2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Pixels per dp, read once so that corner sizes, line height and step scale with the screen.
     */
    private final float density;
    /**
     * Distance in pixels from frame.top to the scan line's top, kept between 0 and frame.height()
     * minus the line height.
     */
    private int laserOffset;
    private int laserDirection = 1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a square of five eighths of the shorter side, centred in the view.
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        // The old offset may lie outside the new frame, so the line restarts at the top, moving
        // down.
        laserOffset = 0;
        laserDirection = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first size change the frame is empty, so nothing is drawn and no further
        // frame is scheduled.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands cover everything outside the frame without overlapping: full-width strips
        // above and below, and side strips only between frame.top and frame.bottom.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int cornerLength = (int) (24 * density);
        int cornerWidth = (int) (4 * density);
        paint.setColor(CORNER_COLOR);
        // Each corner is two bars, one horizontal and one vertical, meeting at the frame corner;
        // with density 2 they are 48 px long and 8 px thick.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        int laserHeight = Math.max(1, (int) (2 * density));
        int laserTop = frame.top + laserOffset;
        paint.setColor(LASER_COLOR);
        // Inset by the corner width so the line does not cross the corner bars; the bottom is
        // clamped so the line never draws past the frame.
        canvas.drawRect(frame.left + cornerWidth, laserTop, frame.right - cornerWidth,
                Math.min(laserTop + laserHeight, frame.bottom), paint);

        // The line bounces between the top and bottom edges of the frame.
        int step = Math.max(1, (int) (LASER_STEP_DP * density));
        laserOffset += step * laserDirection;
        // Example with density 2 and a 675 px frame: the line height is 4 and the step is 4. The
        // offset climbs to 671, is held there and turns back, then descends to 0 and turns again.
        if (laserOffset >= frame.height() - laserHeight) {
            laserOffset = frame.height() - laserHeight;
            laserDirection = -1;
        } else if (laserOffset <= 0) {
            laserOffset = 0;
            laserDirection = 1;
        }
        // Only the frame area is redrawn for the next animation step.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
