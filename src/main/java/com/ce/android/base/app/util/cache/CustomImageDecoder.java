/*
 * Passes the logging flag straight to Universal Image Loader's BaseImageDecoder and adds no
 * decoding of its own, so images decode exactly as the base class does.
 */
package com.ce.android.base.app.util.cache;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/**
 * The image decoder of the app's Universal Image Loader set-up (IncentivioAplication.onCreate).
 */
public class CustomImageDecoder extends BaseImageDecoder {

    /**
     * @param loggingEnabled whether decoding steps (sampling, scaling, rotation) are logged
     */
    public CustomImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
