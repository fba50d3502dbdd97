/*
 * Binds the product_grid_header layout, whose only required child is a single TextView that bind
 * finds by id. Both inflate overloads inflate the layout and pass the result to bind. bind either
 * returns a binding with that view set or throws NullPointerException naming the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ProductGridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCategoryLbl;

  private ProductGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCategoryLbl) {
    this.rootView = rootView;
    this.productCategoryLbl = productCategoryLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; attaching it afterwards needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGridHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.product_category_lbl;
      TextView productCategoryLbl = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryLbl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ProductGridHeaderBinding((LinearLayout) rootView, productCategoryLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
