/*
 * Gives typed access to the views of the order_cart_order_item layout so callers need no
 * findViewById calls of their own. Both inflate methods build the view tree from that layout and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up sixteen
 * views by id in a fixed order. It stops at the first one that is absent and throws with that
 * view's resource name; otherwise it passes every view to the private constructor. An instance
 * holds only final references and no other state.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderCartOrderItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot. bind casts the root to LinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedOfferItemTitle;

  @NonNull
  public final RelativeLayout appliedOfferLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout editComponents;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LinearLayout itemDetails;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final ImageView lblInstructionsImage;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView orderCartOrderItemTitle;

  @NonNull
  public final LinearLayout orderItemSubList;

  @NonNull
  public final ScrollView orderItemSubScrollView;

  @NonNull
  public final TextView reducedPrice;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   * Each field is assigned once here and never changes.
   */
  private OrderCartOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appliedOfferItemTitle, @NonNull RelativeLayout appliedOfferLayout,
      @NonNull View divider, @NonNull LinearLayout editComponents,
      @NonNull ConstraintLayout editLayout, @NonNull ImageView imgRemove,
      @NonNull LinearLayout itemDetails, @NonNull ImageView itemImage, @NonNull TextView itemPrice,
      @NonNull TextView lblEdit, @NonNull ImageView lblInstructionsImage,
      @NonNull TextView lblQuantity, @NonNull TextView orderCartOrderItemTitle,
      @NonNull LinearLayout orderItemSubList, @NonNull ScrollView orderItemSubScrollView,
      @NonNull TextView reducedPrice) {
    this.rootView = rootView;
    this.appliedOfferItemTitle = appliedOfferItemTitle;
    this.appliedOfferLayout = appliedOfferLayout;
    this.divider = divider;
    this.editComponents = editComponents;
    this.editLayout = editLayout;
    this.imgRemove = imgRemove;
    this.itemDetails = itemDetails;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.lblEdit = lblEdit;
    this.lblInstructionsImage = lblInstructionsImage;
    this.lblQuantity = lblQuantity;
    this.orderCartOrderItemTitle = orderCartOrderItemTitle;
    this.orderItemSubList = orderItemSubList;
    this.orderItemSubScrollView = orderItemSubScrollView;
    this.reducedPrice = reducedPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes from XML are not applied.
   */
  @NonNull
  public static OrderCartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // from the parent. It still returns the inflated root itself; attaching here would make it
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.order_cart_order_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the children of rootView and their subtrees, so an id on rootView
   * itself is never matched. If rootView is not a ViewGroup, every lookup returns null and the
   * first id is reported as missing.
   */
  @NonNull
  public static OrderCartOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the missing view can be named in the exception.
    int id;
    // break leaves this block only when a lookup returns null. A complete run returns from inside
    // the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.applied_offer_item_title;
      TextView appliedOfferItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferItemTitle == null) {
        break missingId;
      }

      id = R.id.applied_offer_layout;
      RelativeLayout appliedOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_components;
      LinearLayout editComponents = ViewBindings.findChildViewById(rootView, id);
      if (editComponents == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.item_details;
      LinearLayout itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.lbl_edit;
      TextView lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lbl_instructions_image;
      ImageView lblInstructionsImage = ViewBindings.findChildViewById(rootView, id);
      if (lblInstructionsImage == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.order_cart_order_item_title;
      TextView orderCartOrderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCartOrderItemTitle == null) {
        break missingId;
      }

      id = R.id.order_item_sub_list;
      LinearLayout orderItemSubList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSubList == null) {
        break missingId;
      }

      id = R.id.order_item_sub_scroll_view;
      ScrollView orderItemSubScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSubScrollView == null) {
        break missingId;
      }

      id = R.id.reduced_price;
      TextView reducedPrice = ViewBindings.findChildViewById(rootView, id);
      if (reducedPrice == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type would be.
      return new OrderCartOrderItemBinding((LinearLayout) rootView, appliedOfferItemTitle,
          appliedOfferLayout, divider, editComponents, editLayout, imgRemove, itemDetails,
          itemImage, itemPrice, lblEdit, lblInstructionsImage, lblQuantity, orderCartOrderItemTitle,
          orderItemSubList, orderItemSubScrollView, reducedPrice);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if the first
    // eight views are found but item_price is absent, the message ends with the item_price entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
