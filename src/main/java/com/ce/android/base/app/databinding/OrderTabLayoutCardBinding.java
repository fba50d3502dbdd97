/*
 * Binds the views of the order_tab_layout_card layout to typed final fields, so callers can reach
 * them without calling findViewById. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up nine required children by id in a fixed order and throws on the first one
 * that is absent. The root LinearLayout fills both rootView and orderTabMainLayout, and no field
 * changes after construction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTabLayoutCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as orderTabMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final FrameLayout orderTabContentLayout;

  @NonNull
  public final LinearLayout orderTabLayout;

  @NonNull
  public final Button orderTabLayoutDeliveryButton;

  @NonNull
  public final Button orderTabLayoutPickupButton;

  @NonNull
  public final LinearLayout orderTabMainLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OrderTabLayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull RelativeLayout groupListActionBar, @NonNull FrameLayout orderTabContentLayout,
      @NonNull LinearLayout orderTabLayout, @NonNull Button orderTabLayoutDeliveryButton,
      @NonNull Button orderTabLayoutPickupButton, @NonNull LinearLayout orderTabMainLayout) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.container = container;
    this.divider = divider;
    this.groupListActionBar = groupListActionBar;
    this.orderTabContentLayout = orderTabContentLayout;
    this.orderTabLayout = orderTabLayout;
    this.orderTabLayoutDeliveryButton = orderTabLayoutDeliveryButton;
    this.orderTabLayoutPickupButton = orderTabLayoutPickupButton;
    this.orderTabMainLayout = orderTabMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTabLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTabLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params, and the separate addView
    // below does the attaching. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.order_tab_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTabLayoutCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the exception below names
    // exactly the view that was missing.
    int id;
    // Any break leaves this labelled block and falls through to the throw; only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.order_tab_content_layout;
      FrameLayout orderTabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabContentLayout == null) {
        break missingId;
      }

      id = R.id.order_tab_layout;
      LinearLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.order_tab_layout_delivery_button;
      Button orderTabLayoutDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayoutDeliveryButton == null) {
        break missingId;
      }

      id = R.id.order_tab_layout_pickup_button;
      Button orderTabLayoutPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayoutPickupButton == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches the root's children and not
      // the root itself, so its own id is taken by casting. A ViewGroup root of another type
      // throws ClassCastException here.
      LinearLayout orderTabMainLayout = (LinearLayout) rootView;

      return new OrderTabLayoutCardBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, container, divider, groupListActionBar, orderTabContentLayout,
          orderTabLayout, orderTabLayoutDeliveryButton, orderTabLayoutPickupButton,
          orderTabMainLayout);
    }
    // Example: if only the pickup button is absent, eight checks pass and id still holds
    // R.id.order_tab_layout_pickup_button. getResourceName then turns that int into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
