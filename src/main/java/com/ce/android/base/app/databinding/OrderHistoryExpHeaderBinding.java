/*
 * Gives typed access to the eight named child views of the order_history_exp_header layout, whose
 * root is a RelativeLayout. inflate builds the layout and hands the root to bind. bind resolves
 * date, the two dividers, header_parent, the indicator image, order_id, price and status in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderHistoryExpHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dividerOne;

  @NonNull
  public final TextView dividerTwo;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final ImageView orderHistoryIndicator;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  private OrderHistoryExpHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView dividerOne, @NonNull TextView dividerTwo,
      @NonNull LinearLayout headerParent, @NonNull ImageView orderHistoryIndicator,
      @NonNull TextView orderId, @NonNull TextView price, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.headerParent = headerParent;
    this.orderHistoryIndicator = orderHistoryIndicator;
    this.orderId = orderId;
    this.price = price;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryExpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams for that container, and adds it only
   * when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static OrderHistoryExpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_exp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already-inflated tree with these ids; bind creates a new binding object on each
   * call.
   */
  @NonNull
  public static OrderHistoryExpHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed check jumps past the return with id set to that view's id; for example, if
    // divider_two and status are both absent, only divider_two is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider_one;
      TextView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      TextView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.header_parent;
      LinearLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.order_history_indicator;
      ImageView orderHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast ties bind to trees whose root is a RelativeLayout; any other root class fails
      // here with ClassCastException after all eight lookups pass.
      return new OrderHistoryExpHeaderBinding((RelativeLayout) rootView, date, dividerOne,
          dividerTwo, headerParent, orderHistoryIndicator, orderId, price, status);
    }
    // The numeric id is turned back into its resource name so the message identifies the view, for
    // example ending in id/price when price is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
