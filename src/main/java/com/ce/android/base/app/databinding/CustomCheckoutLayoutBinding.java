/*
 * Gives direct, typed access to the views of the custom_checkout_layout resource, so callers do
 * not have to look them up one by one. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind on a root that is already
 * inflated. bind finds each required child by id and stores it in a final field. It throws as soon
 * as one child is absent, so any binding it returns has every field set.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customCheckoutLayoutTotalCountTextView;

  @NonNull
  public final TextView customCheckoutLayoutTotalValueTextView;

  @NonNull
  public final ImageView customCheckoutLayoutTrolleyImageView;

  @NonNull
  public final TextView customCheckoutLayoutViewOrderCheckoutTextView;

  @NonNull
  public final LinearLayout customCheckoutLinearLayoutCartLayout;

  @NonNull
  public final LinearLayout customCheckoutMainLinearLayout;

  /**
   * Private, so every instance passes through bind, which has already checked each child view for
   * null.
   */
  private CustomCheckoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customCheckoutLayoutTotalCountTextView,
      @NonNull TextView customCheckoutLayoutTotalValueTextView,
      @NonNull ImageView customCheckoutLayoutTrolleyImageView,
      @NonNull TextView customCheckoutLayoutViewOrderCheckoutTextView,
      @NonNull LinearLayout customCheckoutLinearLayoutCartLayout,
      @NonNull LinearLayout customCheckoutMainLinearLayout) {
    this.rootView = rootView;
    this.customCheckoutLayoutTotalCountTextView = customCheckoutLayoutTotalCountTextView;
    this.customCheckoutLayoutTotalValueTextView = customCheckoutLayoutTotalValueTextView;
    this.customCheckoutLayoutTrolleyImageView = customCheckoutLayoutTrolleyImageView;
    this.customCheckoutLayoutViewOrderCheckoutTextView = customCheckoutLayoutViewOrderCheckoutTextView;
    this.customCheckoutLinearLayoutCartLayout = customCheckoutLinearLayoutCartLayout;
    this.customCheckoutMainLinearLayout = customCheckoutMainLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same object that is stored in
    // customCheckoutMainLinearLayout.
    return rootView;
  }

  @NonNull
  public static CustomCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With attach true the inflater would return the
    // parent instead of the layout's own root. The parent is still passed so it can supply layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.custom_checkout_layout, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckoutLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. When several views are missing, only
      // the first one in that order is reported.
      id = R.id.custom_checkout_layout_total_count_text_view;
      TextView customCheckoutLayoutTotalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutLayoutTotalCountTextView == null) {
        break missingId;
      }

      id = R.id.custom_checkout_layout_total_value_text_view;
      TextView customCheckoutLayoutTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutLayoutTotalValueTextView == null) {
        break missingId;
      }

      id = R.id.custom_checkout_layout_trolley_image_view;
      ImageView customCheckoutLayoutTrolleyImageView = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutLayoutTrolleyImageView == null) {
        break missingId;
      }

      id = R.id.custom_checkout_layout_view_order_checkout_text_view;
      TextView customCheckoutLayoutViewOrderCheckoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutLayoutViewOrderCheckoutTextView == null) {
        break missingId;
      }

      id = R.id.custom_checkout_linear_layout_cart_layout;
      LinearLayout customCheckoutLinearLayoutCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutLinearLayoutCartLayout == null) {
        break missingId;
      }

      // The main layout is the root itself, taken by cast rather than by lookup. A root that is
      // not a LinearLayout fails with ClassCastException, both here and in the constructor call.
      LinearLayout customCheckoutMainLinearLayout = (LinearLayout) rootView;

      return new CustomCheckoutLayoutBinding((LinearLayout) rootView,
          customCheckoutLayoutTotalCountTextView, customCheckoutLayoutTotalValueTextView,
          customCheckoutLayoutTrolleyImageView, customCheckoutLayoutViewOrderCheckoutTextView,
          customCheckoutLinearLayoutCartLayout, customCheckoutMainLinearLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a name
    // of the form package:id/entry, for example
    // <package>:id/custom_checkout_linear_layout_cart_layout, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
