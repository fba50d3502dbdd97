/*
 * Binds the order_transaction_layout screen under a LinearLayout root. bind collects the
 * expandable order-history list, the no-past-orders text view and the swipe-to-refresh container.
 * inflate builds the layout, optionally adds it to a parent, and delegates to bind. The root is
 * reused as orderHistoryLayout rather than being searched for. Each child is checked in turn, and
 * the first absent ID ends binding with a NullPointerException naming that resource.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableOrderHistory;

  @NonNull
  public final TextView noPastOrdersTextView;

  @NonNull
  public final LinearLayout orderHistoryLayout;

  @NonNull
  public final SwipeRefreshLayout orderHistoryLayoutSwipeToRefresh;

  private OrderTransactionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableOrderHistory, @NonNull TextView noPastOrdersTextView,
      @NonNull LinearLayout orderHistoryLayout,
      @NonNull SwipeRefreshLayout orderHistoryLayoutSwipeToRefresh) {
    this.rootView = rootView;
    this.expandableOrderHistory = expandableOrderHistory;
    this.noPastOrdersTextView = noPastOrdersTextView;
    this.orderHistoryLayout = orderHistoryLayout;
    this.orderHistoryLayoutSwipeToRefresh = orderHistoryLayoutSwipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the view is added manually
    // afterwards, and then bind runs.
    View root = inflater.inflate(R.layout.order_transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTransactionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both expandable_order_history and the swipe container are missing, the error names
    // expandable_order_history, because it is checked first.
    missingId: {
      id = R.id.expandable_order_history;
      // The assignment casts the found view to ExpandableListView. A view with this ID but of
      // another type fails with ClassCastException instead of the missing-view error.
      ExpandableListView expandableOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (expandableOrderHistory == null) {
        break missingId;
      }

      id = R.id.no_past_orders_text_view;
      TextView noPastOrdersTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPastOrdersTextView == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is the order-history layout, so this field and
      // getRoot() return one object.
      LinearLayout orderHistoryLayout = (LinearLayout) rootView;

      id = R.id.order_history_layout_swipe_to_refresh;
      SwipeRefreshLayout orderHistoryLayoutSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryLayoutSwipeToRefresh == null) {
        break missingId;
      }

      return new OrderTransactionLayoutBinding((LinearLayout) rootView, expandableOrderHistory,
          noPastOrdersTextView, orderHistoryLayout, orderHistoryLayoutSwipeToRefresh);
    }
    // Builds the message from the resource name of the ID that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
