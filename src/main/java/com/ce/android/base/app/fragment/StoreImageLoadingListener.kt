/*
 * Image-loading listener that, when a store image finishes loading, hides the given progress bar
 * and shows the store image view; every other loading event keeps SimpleImageLoadingListener's
 * behaviour.
 */
package com.ce.android.base.app.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class StoreImageLoadingListener(private val progressImage: ProgressBar, private val storeImageView: ImageView) : SimpleImageLoadingListener() {

    override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
        progressImage.visibility = View.GONE
        storeImageView.visibility = View.VISIBLE

    }

}
