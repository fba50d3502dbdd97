/*
 * Keeps only the binder it builds in onCreate and returns it from onBind; it registers no receiver
 * and starts no work.
 */
package com.ce.sdk.services.imageutil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ce.sdk.util.LocalBinder;

/**
 * Bound service the application keeps connected for GIF images (service code GIF_IMAGE_SERVICE).
 * Nothing in the app requests an image through it, so it only hands out its binder.
 */
public class RetrieveGIFImageService extends Service {

    private LocalBinder<RetrieveGIFImageService> binder = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before onBind, so onBind returns this binder and not null.
        binder = new LocalBinder<>(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
