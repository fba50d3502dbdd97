/*
 * Holds the views of the order_history_layout: an expandable list, a text view and a
 * swipe-to-refresh container, plus the root itself. Both inflate overloads lead into bind, which
 * looks up the three children in order and fails with a NullPointerException naming the first one
 * absent. The root is used twice, as the private rootView returned by getRoot and as the public
 * orderHistoryLayout field, so both refer to one LinearLayout.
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

public final class OrderHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableOrderHistory;

  @NonNull
  public final TextView noPastOrdersTextView;

  /**
   * Same object as rootView; this id belongs to the layout's root itself, not to a child.
   */
  @NonNull
  public final LinearLayout orderHistoryLayout;

  @NonNull
  public final SwipeRefreshLayout orderHistoryLayoutSwipeToRefresh;

  private OrderHistoryLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns this layout's root and not parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.order_history_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw below, with id still holding the resource that was not
    // found.
    missingId: {
      id = R.id.expandable_order_history;
      ExpandableListView expandableOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (expandableOrderHistory == null) {
        break missingId;
      }

      id = R.id.no_past_orders_text_view;
      TextView noPastOrdersTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPastOrdersTextView == null) {
        break missingId;
      }

      // No lookup or null check happens here; the root is cast directly, so a root that is not a
      // LinearLayout fails with ClassCastException before the swipe-to-refresh lookup runs.
      LinearLayout orderHistoryLayout = (LinearLayout) rootView;

      id = R.id.order_history_layout_swipe_to_refresh;
      SwipeRefreshLayout orderHistoryLayoutSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryLayoutSwipeToRefresh == null) {
        break missingId;
      }

      return new OrderHistoryLayoutBinding((LinearLayout) rootView, expandableOrderHistory,
          noPastOrdersTextView, orderHistoryLayout, orderHistoryLayoutSwipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
