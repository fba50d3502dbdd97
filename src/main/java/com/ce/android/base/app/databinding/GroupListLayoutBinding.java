/*
 * Binds the group_list_layout resource, whose root is a LinearLayout, to twelve typed child
 * references: the checkout layout, two RecyclerViews, a swipe-to-refresh container and the
 * pickup-details views. Both inflate overloads finish in bind. bind finds every child by id in a
 * fixed order before the private constructor stores them, so each field of an instance is
 * non-null. The first id that can't be found ends the lookup with an exception naming it, and no
 * instance is made.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CustomCheckoutLayout;

public final class GroupListLayoutBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCheckoutLayout checkOutLayout;

  /**
   * Distinct from groupListRecycleView and found under its own id. bind requires both ids, so
   * removing either RecyclerView from the layout makes every bind fail.
   */
  @NonNull
  public final RecyclerView groupItemsListRecycleView;

  @NonNull
  public final RecyclerView groupListRecycleView;

  @NonNull
  public final SwipeRefreshLayout groupListSwipeToRefresh;

  @NonNull
  public final HorizontalScrollView llPickupDetailsContainer;

  @NonNull
  public final ImageView llPickupDetailsContainerEditIcon;

  @NonNull
  public final LinearLayout orderDetailsContainerLayout;

  @NonNull
  public final TextView tvAtText;

  @NonNull
  public final TextView tvHyphenText;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvStoreText;

  /**
   * Private. bind is its only caller and passes only references it has already checked for null.
   */
  private GroupListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCheckoutLayout checkOutLayout,
      @NonNull RecyclerView groupItemsListRecycleView,
      @NonNull RecyclerView groupListRecycleView,
      @NonNull SwipeRefreshLayout groupListSwipeToRefresh,
      @NonNull HorizontalScrollView llPickupDetailsContainer,
      @NonNull ImageView llPickupDetailsContainerEditIcon,
      @NonNull LinearLayout orderDetailsContainerLayout, @NonNull TextView tvAtText,
      @NonNull TextView tvHyphenText, @NonNull TextView tvPickUp, @NonNull TextView tvPickUpTime,
      @NonNull TextView tvStoreText) {
    this.rootView = rootView;
    this.checkOutLayout = checkOutLayout;
    this.groupItemsListRecycleView = groupItemsListRecycleView;
    this.groupListRecycleView = groupListRecycleView;
    this.groupListSwipeToRefresh = groupListSwipeToRefresh;
    this.llPickupDetailsContainer = llPickupDetailsContainer;
    this.llPickupDetailsContainerEditIcon = llPickupDetailsContainerEditIcon;
    this.orderDetailsContainerLayout = orderDetailsContainerLayout;
    this.tvAtText = tvAtText;
    this.tvHyphenText = tvHyphenText;
    this.tvPickUp = tvPickUp;
    this.tvPickUpTime = tvPickUpTime;
    this.tvStoreText = tvStoreText;
  }

  /**
   * Returns the LinearLayout type instead of ViewBinding's View, so calls specific to the root's
   * type need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attaching. The root is left detached and without layout params
   * derived from a parent.
   */
  @NonNull
  public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. A non-null
    // parent still supplies the root's layout params before addView attaches it.
    View root = inflater.inflate(R.layout.group_list_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is overwritten just before each lookup, so its value after a break is the failing id. For
    // example, if only tv_pick_up is absent, every earlier step passes and the message names
    // tv_pick_up.
    missingId: {
      id = R.id.check_out_layout;
      CustomCheckoutLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.group_items_list_recycle_view;
      RecyclerView groupItemsListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemsListRecycleView == null) {
        break missingId;
      }

      id = R.id.group_list_recycle_view;
      RecyclerView groupListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (groupListRecycleView == null) {
        break missingId;
      }

      id = R.id.group_list_swipe_to_refresh;
      SwipeRefreshLayout groupListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.ll_pickup_details_container;
      HorizontalScrollView llPickupDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_pickup_details_container_edit_icon;
      ImageView llPickupDetailsContainerEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailsContainerEditIcon == null) {
        break missingId;
      }

      id = R.id.order_details_container_layout;
      LinearLayout orderDetailsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_at_text;
      TextView tvAtText = ViewBindings.findChildViewById(rootView, id);
      if (tvAtText == null) {
        break missingId;
      }

      id = R.id.tv_hyphen_text;
      TextView tvHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (tvHyphenText == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_time;
      TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tv_store_text;
      TextView tvStoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreText == null) {
        break missingId;
      }

      // Runs only if all twelve lookups succeeded. The cast is the last check, made on the root
      // itself.
      return new GroupListLayoutBinding((LinearLayout) rootView, checkOutLayout,
          groupItemsListRecycleView, groupListRecycleView, groupListSwipeToRefresh,
          llPickupDetailsContainer, llPickupDetailsContainerEditIcon, orderDetailsContainerLayout,
          tvAtText, tvHyphenText, tvPickUp, tvPickUpTime, tvStoreText);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
