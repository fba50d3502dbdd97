/*
 * Holds typed references to the views of the order_transaction_item_header layout, so callers read
 * fields instead of repeating lookups. The inflate overloads build that layout, optionally add it
 * to a parent, and pass the root to bind. bind finds each required child by ID and stops at the
 * first one that is absent, throwing with that view's resource name. The nested child_view is
 * wrapped by its own OrderTransactionItemChildBinding, so its inner views are reached through
 * childView. The root also serves as headerLayout, so it must be a ConstraintLayout.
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

public final class OrderTransactionItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View; use childView.getRoot() to reach the child view itself.
   */
  @NonNull
  public final OrderTransactionItemChildBinding childView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDivider;

  /**
   * Same object as rootView, because bind reuses the root for this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ImageView orderHistoryIndicator;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView storeNameLabel;

  private OrderTransactionItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderTransactionItemChildBinding childView, @NonNull TextView date,
      @NonNull TextView dateDivider, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout linearLayout11, @NonNull ImageView orderHistoryIndicator,
      @NonNull TextView orderTitle, @NonNull TextView orderType, @NonNull TextView price,
      @NonNull TextView storeNameLabel) {
    this.rootView = rootView;
    this.childView = childView;
    this.date = date;
    this.dateDivider = dateDivider;
    this.headerLayout = headerLayout;
    this.linearLayout11 = linearLayout11;
    this.orderHistoryIndicator = orderHistoryIndicator;
    this.orderTitle = orderTitle;
    this.orderType = orderType;
    this.price = price;
    this.storeNameLabel = storeNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but passing parent still lets the inflater build layout
    // params of the parent's type. When attachToParent is true, the root is added to parent before
    // bind runs, so a bind failure leaves it attached.
    View root = inflater.inflate(R.layout.order_transaction_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out to the throw below with id still holding the failed ID. The
    // return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.child_view;
      View childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }
      // The nested bind checks the child's own views and throws its own missing-view error if one
      // of them is absent.
      OrderTransactionItemChildBinding binding_childView = OrderTransactionItemChildBinding.bind(childView);

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_divider;
      TextView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      // No lookup is needed because the root is the header layout itself. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.order_history_indicator;
      ImageView orderHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLabel == null) {
        break missingId;
      }

      return new OrderTransactionItemHeaderBinding((ConstraintLayout) rootView, binding_childView,
          date, dateDivider, headerLayout, linearLayout11, orderHistoryIndicator, orderTitle,
          orderType, price, storeNameLabel);
    }
    // Converts the numeric ID into its resource name for the message. For example, a missing price
    // view is reported by its id/price entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
