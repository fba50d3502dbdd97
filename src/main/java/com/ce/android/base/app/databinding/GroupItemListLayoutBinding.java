/*
 * Ties the group_item_list_layout resource to typed references for its RelativeLayout root,
 * seventeen child views and the included action bar, which is held through its own binding. Both
 * inflate overloads end in bind. bind looks up each child id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so every view field of an instance is
 * non-null. Callers either inflate a fresh tree or pass an already inflated root to bind; the
 * instance stores references to those views and creates none of its own. A missing child stops the
 * lookups and throws, so no partly filled binding is ever returned.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CustomCheckoutLayout;

public final class GroupItemListLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. The cast in bind makes it a RelativeLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the binding for the included action bar layout. It is built by passing the view
   * found under R.id.action_bar to that binding's bind; reach the action bar's children through
   * it.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBar;

  @NonNull
  public final CustomCheckoutLayout checkOutLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout groupHeaderLayout;

  @NonNull
  public final LinearLayout groupHeaderLayoutAllergenNotice;

  @NonNull
  public final TextView groupItemListAllergenNoticeView;

  @NonNull
  public final SwipeRefreshLayout groupItemListSwipeToRefresh;

  @NonNull
  public final TextView groupItemListTitleTextView;

  @NonNull
  public final LinearLayout groupItemsListLayout;

  /**
   * The RecyclerView and the swipe-to-refresh container above it are found under separate ids, and
   * bind requires both, so removing either from the layout makes every bind fail.
   */
  @NonNull
  public final RecyclerView groupItemsRecyclerView;

  /**
   * The pickup-details views from here through tvStoreText use the same ids as the matching fields
   * of GroupListLayoutBinding, so both layouts must keep those ids for their binds to succeed.
   */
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
   * Private, so only bind can create an instance, after all its lookups have passed. The
   * constructor stores the references as given and does no checks of its own.
   */
  private GroupItemListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBar,
      @NonNull CustomCheckoutLayout checkOutLayout, @NonNull View divider,
      @NonNull LinearLayout groupHeaderLayout, @NonNull LinearLayout groupHeaderLayoutAllergenNotice,
      @NonNull TextView groupItemListAllergenNoticeView,
      @NonNull SwipeRefreshLayout groupItemListSwipeToRefresh,
      @NonNull TextView groupItemListTitleTextView, @NonNull LinearLayout groupItemsListLayout,
      @NonNull RecyclerView groupItemsRecyclerView,
      @NonNull HorizontalScrollView llPickupDetailsContainer,
      @NonNull ImageView llPickupDetailsContainerEditIcon,
      @NonNull LinearLayout orderDetailsContainerLayout, @NonNull TextView tvAtText,
      @NonNull TextView tvHyphenText, @NonNull TextView tvPickUp, @NonNull TextView tvPickUpTime,
      @NonNull TextView tvStoreText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.checkOutLayout = checkOutLayout;
    this.divider = divider;
    this.groupHeaderLayout = groupHeaderLayout;
    this.groupHeaderLayoutAllergenNotice = groupHeaderLayoutAllergenNotice;
    this.groupItemListAllergenNoticeView = groupItemListAllergenNoticeView;
    this.groupItemListSwipeToRefresh = groupItemListSwipeToRefresh;
    this.groupItemListTitleTextView = groupItemListTitleTextView;
    this.groupItemsListLayout = groupItemsListLayout;
    this.groupItemsRecyclerView = groupItemsRecyclerView;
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
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params derived
   * from one, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static GroupItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent. A non-null parent is used only to build the root's layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.group_item_list_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so pass a
    // parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains these ids. ViewBindings.findChildViewById
   * returns null when an id is not found below rootView, and that null drives each break.
   */
  @NonNull
  public static GroupItemListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. The
    // order of the steps decides which id is reported when several are missing: with divider and
    // tv_store_text both absent, the message names divider.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar view is handed to its own binding before the later lookups run, so anything
      // that bind throws surfaces ahead of a missing view further down the list.
      ActionBarCustomLayoutMaterialBinding binding_actionBar = ActionBarCustomLayoutMaterialBinding.bind(actionBar);

      id = R.id.check_out_layout;
      CustomCheckoutLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_header_layout;
      LinearLayout groupHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_header_layout_allergen_notice;
      LinearLayout groupHeaderLayoutAllergenNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderLayoutAllergenNotice == null) {
        break missingId;
      }

      id = R.id.group_item_list_allergen_notice_view;
      TextView groupItemListAllergenNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemListAllergenNoticeView == null) {
        break missingId;
      }

      id = R.id.group_item_list_swipe_to_refresh;
      SwipeRefreshLayout groupItemListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupItemListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.group_item_list_title_text_view;
      TextView groupItemListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemListTitleTextView == null) {
        break missingId;
      }

      id = R.id.group_items_list_layout;
      LinearLayout groupItemsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupItemsListLayout == null) {
        break missingId;
      }

      id = R.id.group_items_recycler_view;
      RecyclerView groupItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemsRecyclerView == null) {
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

      // Reached only when every lookup succeeded. The cast is the final check, and it is made on
      // the root itself.
      return new GroupItemListLayoutBinding((RelativeLayout) rootView, binding_actionBar,
          checkOutLayout, divider, groupHeaderLayout, groupHeaderLayoutAllergenNotice,
          groupItemListAllergenNoticeView, groupItemListSwipeToRefresh, groupItemListTitleTextView,
          groupItemsListLayout, groupItemsRecyclerView, llPickupDetailsContainer,
          llPickupDetailsContainerEditIcon, orderDetailsContainerLayout, tvAtText, tvHyphenText,
          tvPickUp, tvPickUpTime, tvStoreText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/divider" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
