/*
 * Exposes a title, a delivery button, a pickup button and an image from
 * R.layout.bottom_sheet_order_button_option_selection as final fields on a LinearLayout root.
 * inflate builds the tree, adds it to the parent only on request, and hands the root to bind. bind
 * finds each view by id in a fixed order and returns an instance only when all four are present.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class BottomSheetOrderButtonOptionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain Button, so bind works with any Button subclass at this id.
   */
  @NonNull
  public final Button deliveryOptionButton;

  @NonNull
  public final TextView orderOptionTitle;

  @NonNull
  public final Button pickupOptionButton;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetOrderButtonOptionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button deliveryOptionButton, @NonNull TextView orderOptionTitle,
      @NonNull Button pickupOptionButton, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.deliveryOptionButton = deliveryOptionButton;
    this.orderOptionTitle = orderOptionTitle;
    this.pickupOptionButton = pickupOptionButton;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the long form with a null parent and false, so the root has no parent layout params.
   */
  @NonNull
  public static BottomSheetOrderButtonOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called directly on parent when attachToParent is true, so a null parent then
   * throws.
   */
  @NonNull
  public static BottomSheetOrderButtonOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_button_option_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderButtonOptionSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits at the first null. Reaching the return means all four lookups succeeded, and
    // after a break id holds the failing id. If pickup_option_button is missing, the lookups of
    // delivery_option_button and order_option_title have already passed and top_move_view is never
    // searched.
    missingId: {
      id = R.id.delivery_option_button;
      Button deliveryOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionButton == null) {
        break missingId;
      }

      id = R.id.order_option_title;
      TextView orderOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionTitle == null) {
        break missingId;
      }

      id = R.id.pickup_option_button;
      Button pickupOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionButton == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after every view has been found.
      return new BottomSheetOrderButtonOptionSelectionBinding((LinearLayout) rootView,
          deliveryOptionButton, orderOptionTitle, pickupOptionButton, topMoveView);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
