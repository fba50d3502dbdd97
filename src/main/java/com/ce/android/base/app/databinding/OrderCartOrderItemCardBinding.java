/*
 * Gives typed access to the views of the order_cart_order_item_card layout, whose root is a
 * ConstraintLayout rather than a LinearLayout. Compared with the plain order item binding, it adds
 * a details ConstraintLayout, a header LinearLayout and a second remove image, and its item image
 * is a ShapeableImageView. The inflate methods build the tree and pass its root to bind. bind
 * looks up eighteen views in a fixed order, throws with the resource name of the first one that is
 * absent, and otherwise passes all of them to the private constructor. An instance holds only
 * final references.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class OrderCartOrderItemCardBinding implements ViewBinding {
  /**
   * Top-level view of the card layout, returned by getRoot. bind casts the root to
   * ConstraintLayout only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appliedOfferItemTitle;

  @NonNull
  public final RelativeLayout appliedOfferLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutItemDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout editComponents;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgRemoveOffer;

  /**
   * Typed as ShapeableImageView, so a view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final ImageView lblInstructionsImage;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final LinearLayout linearLayoutItemHeader;

  @NonNull
  public final TextView orderCartOrderItemTitle;

  @NonNull
  public final LinearLayout orderItemSubList;

  @NonNull
  public final ScrollView orderItemSubScrollView;

  @NonNull
  public final TextView reducedPrice;

  /**
   * Private, so instances exist only once bind has confirmed all eighteen views. The argument
   * order must match the call in bind, because several parameters share a type and a swap would
   * still compile.
   */
  private OrderCartOrderItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appliedOfferItemTitle, @NonNull RelativeLayout appliedOfferLayout,
      @NonNull ConstraintLayout constraintLayoutItemDetails, @NonNull View divider,
      @NonNull LinearLayout editComponents, @NonNull ConstraintLayout editLayout,
      @NonNull ImageView imgRemove, @NonNull ImageView imgRemoveOffer,
      @NonNull ShapeableImageView itemImage, @NonNull TextView itemPrice,
      @NonNull TextView lblEdit, @NonNull ImageView lblInstructionsImage,
      @NonNull TextView lblQuantity, @NonNull LinearLayout linearLayoutItemHeader,
      @NonNull TextView orderCartOrderItemTitle, @NonNull LinearLayout orderItemSubList,
      @NonNull ScrollView orderItemSubScrollView, @NonNull TextView reducedPrice) {
    this.rootView = rootView;
    this.appliedOfferItemTitle = appliedOfferItemTitle;
    this.appliedOfferLayout = appliedOfferLayout;
    this.constraintLayoutItemDetails = constraintLayoutItemDetails;
    this.divider = divider;
    this.editComponents = editComponents;
    this.editLayout = editLayout;
    this.imgRemove = imgRemove;
    this.imgRemoveOffer = imgRemoveOffer;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.lblEdit = lblEdit;
    this.lblInstructionsImage = lblInstructionsImage;
    this.lblQuantity = lblQuantity;
    this.linearLayoutItemHeader = linearLayoutItemHeader;
    this.orderCartOrderItemTitle = orderCartOrderItemTitle;
    this.orderItemSubList = orderItemSubList;
    this.orderItemSubScrollView = orderItemSubScrollView;
    this.reducedPrice = reducedPrice;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use the root's constraint features
   * without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML have no container to produce layout
   * params, so they are not applied.
   */
  @NonNull
  public static OrderCartOrderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCartOrderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns the card root rather than the
    // parent. Passing parent still lets it derive layout params for the root.
    View root = inflater.inflate(R.layout.order_cart_order_item_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so the root's own id is never matched. If rootView is not
   * a ViewGroup, the first lookup already returns null and applied_offer_item_title is reported.
   */
  @NonNull
  public static OrderCartOrderItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the missing view can be named in the exception.
    int id;
    // break leaves this block only when a lookup returns null. A complete run returns from inside
    // the block, so the code below it always reports the id of the first missing view.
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

      // Holds the id constraint_layout_item_details; this layout has no item_details view like the
      // plain order item binding.
      id = R.id.constraint_layout_item_details;
      ConstraintLayout constraintLayoutItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItemDetails == null) {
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

      // This view is required like the rest, so the card layout must contain it even when no offer
      // is applied.
      id = R.id.img_remove_offer;
      ImageView imgRemoveOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveOffer == null) {
        break missingId;
      }

      id = R.id.item_image;
      // The generic lookup is cast to ShapeableImageView at this assignment. A view with this id
      // of another type throws ClassCastException here instead of reaching the null check.
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.linear_layout_item_header;
      LinearLayout linearLayoutItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemHeader == null) {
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

      // The root cast happens last, so a wrong root type is reported only once every child has
      // been found.
      return new OrderCartOrderItemCardBinding((ConstraintLayout) rootView, appliedOfferItemTitle,
          appliedOfferLayout, constraintLayoutItemDetails, divider, editComponents, editLayout,
          imgRemove, imgRemoveOffer, itemImage, itemPrice, lblEdit, lblInstructionsImage,
          lblQuantity, linearLayoutItemHeader, orderCartOrderItemTitle, orderItemSubList,
          orderItemSubScrollView, reducedPrice);
    }
    // For example, if all views before img_remove_offer are found but it is absent, the message
    // ends with the img_remove_offer resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
