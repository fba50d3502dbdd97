/*
 * Keeps one store per app package, each with its own folder under the cache directory.
 * getCacheFile decodes a stored PNG, and saveCacheFile writes one. Both find the file through the
 * same URL-derived name, so a URL saved once is read back without another download.
 */
package com.ce.android.base.app.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ce.android.base.app.IncentivioAplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloaded images kept as files (the brand's custom map marker icon), so they are fetched once.
 * Each image is stored under a name made from its URL, in the app's cache folder.
 */
public class ImageCacheStore {

    private static final String TAG = "ImageCacheStore";
    /**
     * getInstance is synchronized, so two threads asking for the same package get one shared store
     * rather than two.
     */
    private static final Map<String, ImageCacheStore> instances = new HashMap<>();

    private final File cacheDir;

    private ImageCacheStore(String packageName) {
        // Only the path is built here. The folder itself is made on the first save.
        cacheDir = new File(IncentivioAplication.getContext().getCacheDir(), "images_" + packageName);
    }

    /**
     * The store of the given app package.
     */
    public static synchronized ImageCacheStore getInstance(String packageName) {
        ImageCacheStore store = instances.get(packageName);
        if (store == null) {
            store = new ImageCacheStore(packageName);
            instances.put(packageName, store);
        }
        return store;
    }

    /**
     * The image stored for the URL, or null when none is stored.
     */
    public Bitmap getCacheFile(String url) {
        File file = getFile(url);
        if (!file.exists()) {
            return null;
        }
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, so a damaged file
        // reads the same as a missing one.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Stores the image for the URL as a PNG, replacing any earlier one.
     */
    public void saveCacheFile(String url, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // If the folder cannot be made, nothing is stored, and the next getCacheFile returns null,
        // so the image is fetched again.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.w(TAG, "Cannot create " + cacheDir);
            return;
        }
        try (OutputStream out = new FileOutputStream(getFile(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "Cannot store the image of " + url + ": " + e.getMessage());
        }
    }

    private File getFile(String url) {
        // The name is the URL's hash in hex plus its length. For example, a 30-character URL whose
        // hashCode is 255 gives "ff_30.png". A negative hash gives eight hex digits.
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length() + ".png");
    }
}
