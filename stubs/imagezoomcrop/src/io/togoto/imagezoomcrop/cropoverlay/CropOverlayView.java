// Stand-in for io.togoto.imagezoomcrop.cropoverlay.CropOverlayView (togoto ImageZoomCrop; not on
// Maven Central): a transparent view; no crop frame is drawn.
package io.togoto.imagezoomcrop.cropoverlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CropOverlayView extends View {

    public CropOverlayView(Context context) {
        super(context);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
