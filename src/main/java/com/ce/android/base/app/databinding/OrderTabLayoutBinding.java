/*
 * Binds the views of the order_tab_layout layout, whose root is a LinearLayout, to typed, final
 * fields. The inflate overloads build the tree and pass its root to bind. bind checks nine
 * children by id in order, fills the last field from the root itself, and only then calls the
 * private constructor. The first missing id ends the lookups with a NullPointerException that
 * names it.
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

/**
 * Built only through bind, because the constructor is private, so each instance holds a complete
 * set of views from one tree.
 */
public final class OrderTabLayoutBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind passes this same object as orderTabMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View, so any view class declared under this id satisfies the lookup.
   */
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

  /**
   * Not found by id: it is the root cast to LinearLayout, the same object as rootView.
   */
  @NonNull
  public final LinearLayout orderTabMainLayout;

  /**
   * Stores the views as bind passes them, all already checked for null.
   */
  private OrderTabLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OrderTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static OrderTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout root, which bind
    // needs. Passing parent still makes the root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.order_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all nine ids below it. For example, if container is
   * missing, the two action bar lookups succeed, id is left as R.id.container, and divider and the
   * ids after it are never checked.
   */
  @NonNull
  public static OrderTabLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps straight to the throw after this block. Only a run where every view is found
    // reaches the return.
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

      // Filled by casting the root, not by an id lookup, after all nine children are found. A root
      // of another type throws ClassCastException here.
      LinearLayout orderTabMainLayout = (LinearLayout) rootView;

      return new OrderTabLayoutBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, container, divider, groupListActionBar, orderTabContentLayout,
          orderTabLayout, orderTabLayoutDeliveryButton, orderTabLayoutPickupButton,
          orderTabMainLayout);
    }
    // Gives the full resource name of the id that found no view, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
