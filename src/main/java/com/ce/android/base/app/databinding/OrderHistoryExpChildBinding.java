/*
 * Wraps one inflated order_history_exp_child hierarchy, whose outer view is a LinearLayout, in an
 * object with a final field for each of its 13 required child views. inflate builds the hierarchy
 * and passes its root to bind. bind then looks every id up under that root in order and either
 * constructs the binding or throws for the first id it cannot find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderHistoryExpChildBinding implements ViewBinding {
  /**
   * The outer view itself, held apart from the children because bind casts its argument rather
   * than looking it up; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor; like every child field here, it refers to a view inside the
   * single hierarchy this binding was built from.
   */
  @NonNull
  public final Button orderHistoryReorderButton;

  @NonNull
  public final FrameLayout orderIdBlock;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final LinearLayout orderItemView;

  @NonNull
  public final LinearLayout orderPayment;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final FrameLayout orderTimeBlock;

  @NonNull
  public final TextView orderTimeLabel;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final FrameLayout storeNameBlock;

  @NonNull
  public final TextView storeNameLabel;

  /**
   * Only bind calls this, after each child lookup has succeeded, so none of the stored references
   * is null.
   */
  private OrderHistoryExpChildBinding(@NonNull LinearLayout rootView,
      @NonNull Button orderHistoryReorderButton, @NonNull FrameLayout orderIdBlock,
      @NonNull TextView orderIdLabel, @NonNull TextView orderIdText,
      @NonNull LinearLayout orderItemView, @NonNull LinearLayout orderPayment,
      @NonNull LinearLayout orderSummary, @NonNull FrameLayout orderTimeBlock,
      @NonNull TextView orderTimeLabel, @NonNull TextView orderTimeText, @NonNull TextView storeName,
      @NonNull FrameLayout storeNameBlock, @NonNull TextView storeNameLabel) {
    this.rootView = rootView;
    this.orderHistoryReorderButton = orderHistoryReorderButton;
    this.orderIdBlock = orderIdBlock;
    this.orderIdLabel = orderIdLabel;
    this.orderIdText = orderIdText;
    this.orderItemView = orderItemView;
    this.orderPayment = orderPayment;
    this.orderSummary = orderSummary;
    this.orderTimeBlock = orderTimeBlock;
    this.orderTimeLabel = orderTimeLabel;
    this.orderTimeText = orderTimeText;
    this.storeName = storeName;
    this.storeNameBlock = storeNameBlock;
    this.storeNameLabel = storeNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryExpChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's root comes back instead of parent, then attaches by
   * hand when asked; a null parent combined with attachToParent true throws NullPointerException
   * at addView.
   */
  @NonNull
  public static OrderHistoryExpChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_exp_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; lookups search only below it, and a
   * view of the wrong class for its id throws ClassCastException at its assignment.
   */
  @NonNull
  public static OrderHistoryExpChildBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw with id still holding the failed lookup; for
    // example, if order_id_block is missing, the already found reorder button is discarded and the
    // message names order_id_block.
    missingId: {
      id = R.id.order_history_reorder_button;
      Button orderHistoryReorderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryReorderButton == null) {
        break missingId;
      }

      id = R.id.order_id_block;
      FrameLayout orderIdBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderIdBlock == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.order_item_view;
      LinearLayout orderItemView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemView == null) {
        break missingId;
      }

      id = R.id.order_payment;
      LinearLayout orderPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderPayment == null) {
        break missingId;
      }

      id = R.id.order_summary;
      LinearLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.order_time_block;
      FrameLayout orderTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeBlock == null) {
        break missingId;
      }

      id = R.id.order_time_label;
      TextView orderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLabel == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_name_block;
      FrameLayout storeNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (storeNameBlock == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLabel == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; a different root type fails here
      // after all 13 lookups have passed.
      return new OrderHistoryExpChildBinding((LinearLayout) rootView, orderHistoryReorderButton,
          orderIdBlock, orderIdLabel, orderIdText, orderItemView, orderPayment, orderSummary,
          orderTimeBlock, orderTimeLabel, orderTimeText, storeName, storeNameBlock, storeNameLabel);
    }
    // Converts the failed id to its full resource name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
