/*
 * Binds the order_transaction_item layout, a LinearLayout whose views are exposed as typed final
 * fields. These are text views for titles, prices and quantity, two ConstraintLayouts, a modifiers
 * LinearLayout, an ImageView and two plain View spacers. bind looks up thirteen children in a
 * fixed order, stops at the first absent one and throws an exception naming it. The root fills
 * both rootView and headerParent, and both inflate overloads pass their tree to bind, so every
 * instance goes through the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTransactionItemBinding implements ViewBinding {
  /**
   * Same object as headerParent; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedOfferItemTitle;

  @NonNull
  public final ConstraintLayout appliedOfferLayout;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout itemTotalExpand;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView itemTotalText;

  /**
   * Bound as an ImageView: findChildViewById is generic, so if the view with this id were of
   * another type, the assignment in bind would throw ClassCastException rather than take the
   * missing-view path.
   */
  @NonNull
  public final ImageView lblInstructions;

  @NonNull
  public final LinearLayout modifiers;

  @NonNull
  public final TextView reducedPrice;

  /**
   * space and space1 are plain Views, bound to R.id.space and R.id.space_1 respectively.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space1;

  private OrderTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appliedOfferItemTitle, @NonNull ConstraintLayout appliedOfferLayout,
      @NonNull LinearLayout headerParent, @NonNull TextView itemPrice,
      @NonNull TextView itemQuantity, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout itemTotalExpand, @NonNull TextView itemTotalPrice,
      @NonNull TextView itemTotalText, @NonNull ImageView lblInstructions,
      @NonNull LinearLayout modifiers, @NonNull TextView reducedPrice, @NonNull View space,
      @NonNull View space1) {
    this.rootView = rootView;
    this.appliedOfferItemTitle = appliedOfferItemTitle;
    this.appliedOfferLayout = appliedOfferLayout;
    this.headerParent = headerParent;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemTitle = itemTitle;
    this.itemTotalExpand = itemTotalExpand;
    this.itemTotalPrice = itemTotalPrice;
    this.itemTotalText = itemTotalText;
    this.lblInstructions = lblInstructions;
    this.modifiers = modifiers;
    this.reducedPrice = reducedPrice;
    this.space = space;
    this.space1 = space1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw at the end, and id then holds the id whose
    // lookup came back null.
    missingId: {
      id = R.id.applied_offer_item_title;
      TextView appliedOfferItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferItemTitle == null) {
        break missingId;
      }

      id = R.id.applied_offer_layout;
      ConstraintLayout appliedOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferLayout == null) {
        break missingId;
      }

      // The row's root is the header parent itself, so it is cast rather than looked up, because
      // findChildViewById never matches the root. A ViewGroup root of another type throws
      // ClassCastException here.
      LinearLayout headerParent = (LinearLayout) rootView;

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      TextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_total_expand;
      ConstraintLayout itemTotalExpand = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalExpand == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.item_total_text;
      TextView itemTotalText = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalText == null) {
        break missingId;
      }

      id = R.id.lbl_instructions;
      ImageView lblInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lblInstructions == null) {
        break missingId;
      }

      id = R.id.modifiers;
      LinearLayout modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      id = R.id.reduced_price;
      TextView reducedPrice = ViewBindings.findChildViewById(rootView, id);
      if (reducedPrice == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root is passed twice, as
      // rootView and as headerParent.
      return new OrderTransactionItemBinding((LinearLayout) rootView, appliedOfferItemTitle,
          appliedOfferLayout, headerParent, itemPrice, itemQuantity, itemTitle, itemTotalExpand,
          itemTotalPrice, itemTotalText, lblInstructions, modifiers, reducedPrice, space, space1);
    }
    // Example: with every view present except space_1, twelve checks pass, id is R.id.space_1, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
