/*
 * Holds a single process-wide instance, made lazily on the first getInstance call. It keeps a
 * millisecond timestamp that starts at creation time and that reset moves to the current time.
 */
package com.ce.android.base.app.util.cache;

/**
 * When the screens showing menu and store images were last rebuilt: each new list resets it.
 */
public class ImageRefreshTimeManager {

    private static ImageRefreshTimeManager instance;

    private long refreshTime = System.currentTimeMillis();

    private ImageRefreshTimeManager() {
    }

    public static ImageRefreshTimeManager getInstance() {
        if (instance == null) {
            instance = new ImageRefreshTimeManager();
        }
        return instance;
    }

    public void reset() {
        refreshTime = System.currentTimeMillis();
    }
}
