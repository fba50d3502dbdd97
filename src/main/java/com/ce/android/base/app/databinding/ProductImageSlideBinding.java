/*
 * Binds the product_image_slide layout: a RelativeLayout root holding a plain ImageView, a
 * GifImageView and a ProgressBar. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which looks up the three
 * children by id and returns them as final fields. A missing child stops construction with a
 * NullPointerException naming that child's resource.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.gif.GifImageView;

public final class ProductImageSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productImage;

  /**
   * Typed as the app's GifImageView, so the view under this id must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView productImageGif;

  @NonNull
  public final ProgressBar progressProductImage;

  private ProductImageSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView productImage, @NonNull GifImageView productImageGif,
      @NonNull ProgressBar progressProductImage) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productImageGif = productImageGif;
    this.progressProductImage = progressProductImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the slide's own root, which bind must receive;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.product_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageSlideBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_gif;
      GifImageView productImageGif = ViewBindings.findChildViewById(rootView, id);
      if (productImageGif == null) {
        break missingId;
      }

      id = R.id.progress_product_image;
      ProgressBar progressProductImage = ViewBindings.findChildViewById(rootView, id);
      if (progressProductImage == null) {
        break missingId;
      }

      // Only reached when all three children were found; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ProductImageSlideBinding((RelativeLayout) rootView, productImage, productImageGif,
          progressProductImage);
    }
    // Reached only by a break, with id holding the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
