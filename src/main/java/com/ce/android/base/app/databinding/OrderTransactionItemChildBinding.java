/*
 * Binds the order_transaction_item_child layout, a LinearLayout holding store, order id and order
 * time blocks with their labels and texts. It also holds an order option text, order item, payment
 * and summary containers, and a call Button. bind looks up fourteen children by id, in the same
 * order as the fields, and throws a NullPointerException naming the first one missing. Unlike the
 * other bindings here, no field aliases the root, which is reachable only through getRoot. Both
 * inflate overloads produce a tree and pass it to bind.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTransactionItemChildBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it without a lookup, so a ViewGroup root that is not a
   * LinearLayout throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderHistoryCallButton;

  @NonNull
  public final RelativeLayout orderIdBlock;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final LinearLayout orderItemView;

  @NonNull
  public final TextView orderOption;

  @NonNull
  public final LinearLayout orderPayment;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final RelativeLayout orderTimeBlock;

  @NonNull
  public final TextView orderTimeLabel;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout storeNameBlock;

  @NonNull
  public final TextView storeNameLabel;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private OrderTransactionItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull Button orderHistoryCallButton, @NonNull RelativeLayout orderIdBlock,
      @NonNull TextView orderIdLabel, @NonNull TextView orderIdText,
      @NonNull LinearLayout orderItemView, @NonNull TextView orderOption,
      @NonNull LinearLayout orderPayment, @NonNull LinearLayout orderSummary,
      @NonNull RelativeLayout orderTimeBlock, @NonNull TextView orderTimeLabel,
      @NonNull TextView orderTimeText, @NonNull TextView storeName,
      @NonNull RelativeLayout storeNameBlock, @NonNull TextView storeNameLabel) {
    this.rootView = rootView;
    this.orderHistoryCallButton = orderHistoryCallButton;
    this.orderIdBlock = orderIdBlock;
    this.orderIdLabel = orderIdLabel;
    this.orderIdText = orderIdText;
    this.orderItemView = orderItemView;
    this.orderOption = orderOption;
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
  public static OrderTransactionItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params. Attaching, when asked for,
    // is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.order_transaction_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the missing view
    // instead of reporting a generic failure.
    int id;
    // Each null result breaks out of this labelled block; the return inside is reached only when
    // all fourteen views exist.
    missingId: {
      id = R.id.order_history_call_button;
      // findChildViewById searches the root's descendants. A child found with the wrong type for
      // its declared local fails with ClassCastException, not through the missing-view path.
      Button orderHistoryCallButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryCallButton == null) {
        break missingId;
      }

      id = R.id.order_id_block;
      RelativeLayout orderIdBlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.order_option;
      TextView orderOption = ViewBindings.findChildViewById(rootView, id);
      if (orderOption == null) {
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
      RelativeLayout orderTimeBlock = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout storeNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (storeNameBlock == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLabel == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a wrong root type is reported only once
      // every child has been found.
      return new OrderTransactionItemChildBinding((LinearLayout) rootView, orderHistoryCallButton,
          orderIdBlock, orderIdLabel, orderIdText, orderItemView, orderOption, orderPayment,
          orderSummary, orderTimeBlock, orderTimeLabel, orderTimeText, storeName, storeNameBlock,
          storeNameLabel);
    }
    // Example: if order_time_text is absent, ten checks pass, id holds R.id.order_time_text, and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
