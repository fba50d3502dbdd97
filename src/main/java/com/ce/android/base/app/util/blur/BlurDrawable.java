/*
 * A drawable that paints a blurred copy of another view, aligned to what lies behind its host.
 * Each draw renders that view into a reused quarter-size bitmap through a scaled canvas, blurs the
 * bitmap in place with stackBlur, and then stretches it back. Its position comes from the window
 * positions of the host and the blurred view. The isRendering flag stops recursion when the host
 * is inside the blurred view.
 */
package com.ce.android.base.app.util.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A background that shows the view behind it blurred (frosted glass), for the detail sheets. On
 * each draw the blurred view is drawn, at a quarter of its size, into a bitmap, which is blurred
 * and drawn stretched over this drawable's bounds, lined up with what lies behind the host view.
 * Call {@link #recycleBitmaps()} when the drawable is no longer shown.
 */
public class BlurDrawable extends Drawable {

    /**
     * The bitmap side and the blur radius are both divided by this, so blurring works on one
     * sixteenth of the pixels.
     */
    private static final int DOWNSAMPLE_FACTOR = 4;

    private final View blurredView;
    private final int blurRadius;
    /**
     * Bitmap filtering smooths the 4x upscale when the small bitmap is stretched.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused across draws so no Rect is allocated per frame.
     */
    private final Rect destinationRect = new Rect();
    /**
     * Sized to the blurred view at a quarter scale; recreated when that size changes.
     */
    private Bitmap bitmapToBlur;
    private Canvas blurringCanvas;
    // The blurred view usually contains the host of this drawable: drawing it draws this drawable
    // again, which must then draw nothing.
    private boolean isRendering;

    /**
     * @param blurredView the view whose content is shown blurred
     * @param blurRadius  the blur radius in pixels of the blurred view
     */
    public BlurDrawable(RelativeLayout blurredView, int blurRadius) {
        this.blurredView = blurredView;
        // The radius is given in full-size pixels but applied to the quarter-size bitmap: 20
        // becomes 5, and anything under 8 becomes 1.
        this.blurRadius = Math.max(1, blurRadius / DOWNSAMPLE_FACTOR);
    }

    @Override
    public void draw(Canvas canvas) {
        // A view not yet laid out has zero size, and a zero-size bitmap cannot be created.
        if (isRendering || blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // Set before drawing the blurred view and cleared in finally, so an exception while
        // drawing cannot leave the drawable blank for good.
        isRendering = true;
        try {
            // Example: a 1080 by 600 view gives a 270 by 150 bitmap; the max keeps views under 4
            // px from giving zero.
            int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE_FACTOR);
            int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE_FACTOR);
            if (bitmapToBlur == null || bitmapToBlur.getWidth() != width || bitmapToBlur.getHeight() != height) {
                recycleBitmaps();
                bitmapToBlur = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                blurringCanvas = new Canvas(bitmapToBlur);
                // Scaling the canvas once lets the view draw at its normal coordinates while
                // landing at a quarter size.
                blurringCanvas.scale(1f / DOWNSAMPLE_FACTOR, 1f / DOWNSAMPLE_FACTOR);
            }
            // The bitmap is reused, so old pixels are cleared; transparent parts of the view would
            // otherwise keep the last frame.
            bitmapToBlur.eraseColor(0);
            // If this drawable's host lies inside blurredView, drawing reaches draw() again and
            // returns at the isRendering check.
            blurredView.draw(blurringCanvas);
            stackBlur(bitmapToBlur, blurRadius);

            // Where the host view sits inside the blurred view, so the blurred content lines up.
            int offsetX = 0;
            int offsetY = 0;
            // When this drawable is a view's background, the callback is that view; otherwise no
            // offset is applied.
            Callback callback = getCallback();
            if (callback instanceof View) {
                int[] hostLocation = new int[2];
                int[] blurredLocation = new int[2];
                ((View) callback).getLocationInWindow(hostLocation);
                blurredView.getLocationInWindow(blurredLocation);
                // Example: host at window y 400 and blurred view at y 100 give offsetY 300, so the
                // blurred content is drawn starting 300 px above the bounds.
                offsetX = hostLocation[0] - blurredLocation[0];
                offsetY = hostLocation[1] - blurredLocation[1];
            }
            // The rectangle covers the blurred view's full size, so the quarter-size bitmap is
            // scaled back up by 4.
            destinationRect.set(bounds.left - offsetX, bounds.top - offsetY,
                    bounds.left - offsetX + blurredView.getWidth(), bounds.top - offsetY + blurredView.getHeight());
            canvas.save();
            // Clipping limits the stretched image to this drawable's bounds, even though
            // destinationRect extends beyond them.
            canvas.clipRect(bounds);
            canvas.drawBitmap(bitmapToBlur, null, destinationRect, paint);
            canvas.restore();
        } finally {
            isRendering = false;
        }
    }

    /**
     * Frees the bitmaps; the next draw makes new ones.
     */
    public void recycleBitmaps() {
        if (bitmapToBlur != null) {
            // Recycling frees pixel memory right away; the null keeps draw from reusing a recycled
            // bitmap.
            bitmapToBlur.recycle();
            bitmapToBlur = null;
        }
        blurringCanvas = null;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Blurred content keeps the source's alpha, so the result can be partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Stack blur (Mario Klingemann's algorithm) in place: a horizontal then a vertical pass, each
     * a running weighted sum, so the cost does not grow with the radius.
     */
    private static void stackBlur(Bitmap bitmap, int radius) {
        // Works on unpacked ARGB ints; every channel, alpha included, is blurred the same way.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // Window length; radius 5 gives 11 pixels per window.
        int div = radius + radius + 1;

        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] a = new int[wh];
        int rsum, gsum, bsum, asum, x, y, i, p, yp, yi, yw;
        // Caches, per column or row, the clamped index of the pixel entering the window; filled on
        // the first row or column only and reused after.
        int[] vmin = new int[Math.max(w, h)];

        // Total weight of the triangular window, (radius+1)^2: radius 5 gives weights 1..6..1,
        // which add to 36.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // Lookup table for division by the weight; the largest sum is 255 times divsum, so
        // 256*divsum entries cover every index.
        int[] dv = new int[256 * divsum];
        for (i = 0; i < 256 * divsum; i++) {
            dv[i] = i / divsum;
        }

        yw = yi = 0;

        // Ring buffer of the div pixels now in the window, one ARGB set per slot, reused by both
        // passes.
        int[][] stack = new int[div][4];
        int stackpointer;
        int stackstart;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int routsum, goutsum, boutsum, aoutsum;
        int rinsum, ginsum, binsum, ainsum;

        // Horizontal pass: writes blurred channels for every row into r, g, b and a, leaving pix
        // unchanged.
        for (y = 0; y < h; y++) {
            rinsum = ginsum = binsum = ainsum = routsum = goutsum = boutsum = aoutsum = rsum = gsum = bsum = asum = 0;
            // The window starts centred on x 0; indices left of the edge are clamped, so the first
            // pixel is repeated.
            for (i = -radius; i <= radius; i++) {
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                sir[3] = (p >>> 24);
                // Triangular weight: radius+1 at the centre, falling to 1 at each end.
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                asum += sir[3] * rbs;
                // insum holds the right half of the window, which is still approaching the centre;
                // outsum holds the left half and the centre, which are moving away.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    ainsum += sir[3];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    aoutsum += sir[3];
                }
            }
            stackpointer = radius;

            for (x = 0; x < w; x++) {
                // Writing before the update gives pixel x the window centred on x.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                a[yi] = dv[asum];

                // Moving one step drops one layer of the triangle from every outgoing pixel at
                // once.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                asum -= aoutsum;

                // Slot of the oldest, leftmost pixel; it is reused for the pixel entering on the
                // right.
                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                aoutsum -= sir[3];

                if (y == 0) {
                    // Pixels past the right edge are clamped to the last column.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                sir[3] = (p >>> 24);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                ainsum += sir[3];

                // After the new pixel joins insum, adding insum raises each incoming pixel's
                // weight by one.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                asum += ainsum;

                // The centre moves right, so the new centre pixel passes from the incoming half to
                // the outgoing half.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                aoutsum += sir[3];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                ainsum -= sir[3];

                yi++;
            }
            // yw marks the start of the next row in pix.
            yw += w;
        }
        // Vertical pass: reads the horizontal results, blurs each column and packs the final
        // colours back into pix.
        for (x = 0; x < w; x++) {
            rinsum = ginsum = binsum = ainsum = routsum = goutsum = boutsum = aoutsum = rsum = gsum = bsum = asum = 0;
            // Starts radius rows above the top; Math.max clamps those positions to row 0,
            // repeating the top pixel.
            yp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;

                sir = stack[i + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                sir[3] = a[yi];

                rbs = r1 - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                asum += a[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    ainsum += sir[3];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    aoutsum += sir[3];
                }

                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = radius;
            for (y = 0; y < h; y++) {
                // Each channel sum is divided by the weight through dv and packed as ARGB.
                pix[yi] = (dv[asum] << 24) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                asum -= aoutsum;

                stackstart = stackpointer - radius + div;
                sir = stack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                aoutsum -= sir[3];

                if (x == 0) {
                    // Here vmin stores a row offset in pixels, already times w, clamped to the
                    // last row.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                sir[3] = a[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                ainsum += sir[3];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                asum += ainsum;

                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                aoutsum += sir[3];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                ainsum -= sir[3];

                yi += w;
            }
        }

        // Writes the blurred pixels back into the same bitmap; the caller draws it afterwards.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }
}
