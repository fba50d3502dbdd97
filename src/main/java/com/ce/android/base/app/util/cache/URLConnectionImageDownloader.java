/*
 * Replaces only the network path of BaseImageDownloader. The constructor hands a 5-second connect
 * limit and a 20-second read limit to the base class, which keeps them as connectTimeout and
 * readTimeout. getStreamFromNetwork applies them to a new URLConnection for each image.
 */
package com.ce.android.base.app.util.cache;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads network images for Universal Image Loader through a plain URLConnection with connect and
 * read time-outs; other sources (files, assets, drawables, content) go through the base loader.
 */
public class URLConnectionImageDownloader extends BaseImageDownloader {

    private static final int CONNECT_TIMEOUT_MS = 5 * 1000;
    private static final int READ_TIMEOUT_MS = 20 * 1000;

    public URLConnectionImageDownloader(Context context) {
        super(context, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        // A malformed URI throws from new URL. A time-out surfaces as an IOException from
        // getInputStream. Both propagate to the image loader.
        URLConnection connection = new URL(imageUri).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        return new BufferedInputStream(connection.getInputStream(), BUFFER_SIZE);
    }
}
