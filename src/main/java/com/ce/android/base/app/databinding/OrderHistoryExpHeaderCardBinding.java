/*
 * Holds typed references to the twelve named children of the order_history_exp_header_card layout,
 * whose LinearLayout root contains a ConstraintLayout header, a reorder button and a FrameLayout
 * spacer. inflate builds the view tree and passes its root to bind. bind checks each id in a fixed
 * order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Several ids here, such as date, order_id,
 * price, status, store_name and main_container, also appear in the other order-history bindings,
 * but each binding resolves them only within its own root.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderHistoryExpHeaderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dividerOne;

  /**
   * header_parent is bound as a ConstraintLayout here, whereas OrderHistoryExpHeaderBinding binds
   * the same id as a LinearLayout, so each binding's field types match only its own layout.
   */
  @NonNull
  public final ConstraintLayout headerParent;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView orderHistoryIndicator;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView price;

  @NonNull
  public final Button reorderButton;

  @NonNull
  public final FrameLayout spaceView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView storeName;

  private OrderHistoryExpHeaderCardBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView dividerOne, @NonNull ConstraintLayout headerParent,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout mainContainer,
      @NonNull ImageView orderHistoryIndicator, @NonNull TextView orderId, @NonNull TextView price,
      @NonNull Button reorderButton, @NonNull FrameLayout spaceView, @NonNull TextView status,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.date = date;
    this.dividerOne = dividerOne;
    this.headerParent = headerParent;
    this.linearLayout10 = linearLayout10;
    this.mainContainer = mainContainer;
    this.orderHistoryIndicator = orderHistoryIndicator;
    this.orderId = orderId;
    this.price = price;
    this.reorderButton = reorderButton;
    this.spaceView = spaceView;
    this.status = status;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryExpHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but never lets the inflater attach; addView happens only
   * when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static OrderHistoryExpHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_exp_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static OrderHistoryExpHeaderCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, and id then names that view; if date is missing, nothing
    // after it is looked up and the message names date.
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

      id = R.id.header_parent;
      // The typed local adds a cast, so a view with id header_parent that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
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

      id = R.id.reorder_button;
      Button reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.space_view;
      FrameLayout spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the layout's top element
      // to be a LinearLayout.
      return new OrderHistoryExpHeaderCardBinding((LinearLayout) rootView, date, dividerOne,
          headerParent, linearLayout10, mainContainer, orderHistoryIndicator, orderId, price,
          reorderButton, spaceView, status, storeName);
    }
    // getResourceName gives the id's package:type/entry form, so a missing reorder_button produces
    // a message ending in id/reorder_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
