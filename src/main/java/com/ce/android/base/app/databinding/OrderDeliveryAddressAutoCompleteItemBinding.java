/*
 * Gives typed access to the two text views of the order_delivery_address_auto_complete_item
 * layout, under a LinearLayout root. inflate builds the tree and calls bind. bind checks the
 * subtitle first and then the title, throws with the name of the first one missing, and otherwise
 * builds the binding.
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

public final class OrderDeliveryAddressAutoCompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDeliveryAddressAutoCompleteItemSubTitle;

  @NonNull
  public final TextView orderDeliveryAddressAutoCompleteItemTitle;

  private OrderDeliveryAddressAutoCompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDeliveryAddressAutoCompleteItemSubTitle,
      @NonNull TextView orderDeliveryAddressAutoCompleteItemTitle) {
    this.rootView = rootView;
    this.orderDeliveryAddressAutoCompleteItemSubTitle = orderDeliveryAddressAutoCompleteItemSubTitle;
    this.orderDeliveryAddressAutoCompleteItemTitle = orderDeliveryAddressAutoCompleteItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static OrderDeliveryAddressAutoCompleteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryAddressAutoCompleteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root itself is returned. When parent is given, it is
    // used only to build layout params for the root.
    View root = inflater.inflate(R.layout.order_delivery_address_auto_complete_item, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryAddressAutoCompleteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the missing view can be named in the exception.
    int id;
    // break runs only when a lookup returns null. The code after the block therefore always
    // reports the last id assigned, such as the title's id when only the subtitle was found.
    missingId: {
      id = R.id.order_delivery_address_auto_complete_item_sub_title;
      TextView orderDeliveryAddressAutoCompleteItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressAutoCompleteItemSubTitle == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_auto_complete_item_title;
      TextView orderDeliveryAddressAutoCompleteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressAutoCompleteItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both text views are found; any other root type
      // throws ClassCastException here.
      return new OrderDeliveryAddressAutoCompleteItemBinding((LinearLayout) rootView,
          orderDeliveryAddressAutoCompleteItemSubTitle, orderDeliveryAddressAutoCompleteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
