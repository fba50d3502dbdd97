/*
 * Keeps an animated drawable running only while the view is in a window, using the three points
 * where the drawable or the attachment changes. Setting a drawable starts it at once if the view
 * is attached, attaching starts whatever drawable is held, and detaching stops it before the base
 * class tears down.
 */
package com.ce.android.base.app.util.gif;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that plays an animated drawable (a GIF decoded by the image loader) while it is on
 * screen: the animation starts when the drawable is set or the view is attached, and stops when
 * the view is detached.
 */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The attachment check defers the start when the drawable is set before the view is in a
        // window, such as during inflation; onAttachedToWindow then starts it.
        if (drawable instanceof Animatable && isAttachedToWindow()) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
        super.onDetachedFromWindow();
    }
}
