/*
 * Wraps the views of the order_transaction_item_option_layout layout: a remove-offer image and the
 * offer price and title text views under a ConstraintLayout root. inflate builds the layout and
 * optionally attaches it, then hands it to bind. bind resolves the three children by ID and throws
 * a NullPointerException naming the first one it cannot find. The root is exposed both as
 * getRoot() and as appliedOfferLayout, which are the same object.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTransactionItemOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appliedOfferLayout;

  @NonNull
  public final ImageView imgRemoveOffer;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView offerTitle;

  private OrderTransactionItemOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appliedOfferLayout, @NonNull ImageView imgRemoveOffer,
      @NonNull TextView offerPrice, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.appliedOfferLayout = appliedOfferLayout;
    this.imgRemoveOffer = imgRemoveOffer;
    this.offerPrice = offerPrice;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionItemOptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemOptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // to parent here, before bind checks its children.
    View root = inflater.inflate(R.layout.order_transaction_item_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemOptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order img_remove_offer, offer_price, offer_title. Only the first missing
    // one is reported, even if several are absent.
    missingId: {
      // The root is taken as the applied-offer layout without a search. A root that is not a
      // ConstraintLayout fails this cast before any ID check runs.
      ConstraintLayout appliedOfferLayout = (ConstraintLayout) rootView;

      id = R.id.img_remove_offer;
      ImageView imgRemoveOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveOffer == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      return new OrderTransactionItemOptionLayoutBinding((ConstraintLayout) rootView,
          appliedOfferLayout, imgRemoveOffer, offerPrice, offerTitle);
    }
    // id still holds the ID of the lookup that failed, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
