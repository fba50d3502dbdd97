/*
 * Binds the product_grid_item layout, holding its LinearLayout root, a loading LinearLayout and an
 * ImageView. inflate always inflates without attaching and then defers to bind. bind looks up both
 * children in a fixed order and builds the binding only when both exist; otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ProductGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productGridBlockLoadingLayout;

  @NonNull
  public final ImageView productGridItem;

  private ProductGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productGridBlockLoadingLayout, @NonNull ImageView productGridItem) {
    this.rootView = rootView;
    this.productGridBlockLoadingLayout = productGridBlockLoadingLayout;
    this.productGridItem = productGridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_grid_item, parent, false);
    // The attach is done by hand after inflation; passing true with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGridItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.product_grid_block_loading_layout;
      LinearLayout productGridBlockLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (productGridBlockLoadingLayout == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the error names the loading layout, not
      // this view.
      id = R.id.product_grid_item;
      ImageView productGridItem = ViewBindings.findChildViewById(rootView, id);
      if (productGridItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ProductGridItemBinding((LinearLayout) rootView, productGridBlockLoadingLayout,
          productGridItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
