/*
 * Builds one page per image URL only when the pager asks for it, and removes it again when the
 * pager drops it. Each page resolves its URL, then hands it to the GIF helper or to the shared
 * ImageLoader depending on the extension. The page's root view is also the key object the pager
 * tracks, which is why isViewFromObject can compare by identity and destroyItem can cast the key
 * back to a View.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ce.android.base.app.databinding.ProductImageSlideBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Pages through the product images of the item detail screen. A ".gif" image plays in the GIF
 * view; any other image is shown in the plain image view. The progress bar shows until the image
 * has loaded or failed.
 */
public class ImageSliderAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageURLs;
    private final LayoutInflater inflater;

    public ImageSliderAdapter(Context context, List<String> imageURLs) {
        this.context = context;
        this.imageURLs = imageURLs;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return imageURLs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works by identity because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ProductImageSlideBinding binding = ProductImageSlideBinding.inflate(inflater, container, false);
        // The extension test below is run on this resolved URI, not on the raw list entry.
        String imageUrl = CommonUtils.generateImageUri(imageURLs.get(position));

        // The spinner is shown first for both branches, so it covers the page until loading
        // finishes or fails.
        binding.progressProductImage.setVisibility(View.VISIBLE);
        // The test is case-insensitive, so "A.GIF" matches, but "a.gif?x=1" does not and goes to
        // the plain image view.
        if (imageUrl.toLowerCase().endsWith(".gif")) {
            binding.productImage.setVisibility(View.GONE);
            binding.productImageGif.setVisibility(View.VISIBLE);
            // The progress bar is handed to the helper because this branch hides it nowhere
            // itself.
            CommonUtils.setGifImageView(context, imageUrl, binding.productImageGif, binding.progressProductImage);
        } else {
            binding.productImageGif.setVisibility(View.GONE);
            binding.productImage.setVisibility(View.VISIBLE);
            // Both success and failure hide the spinner, so a broken URL does not leave it
            // spinning.
            ImageLoader.getInstance().displayImage(imageUrl, binding.productImage, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    binding.progressProductImage.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    binding.progressProductImage.setVisibility(View.GONE);
                }
            });
        }

        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because the key is always the root view returned by instantiateItem.
        container.removeView((View) object);
    }
}
