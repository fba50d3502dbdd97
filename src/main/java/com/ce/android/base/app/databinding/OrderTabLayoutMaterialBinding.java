/*
 * Binds the order_tab_layout_material layout: a LinearLayout root holding a TabLayout, a
 * ViewPager2 and two tab item ids. bind casts the root and looks up the tab items without checking
 * them. It then requires the TabLayout and the ViewPager2, and throws an exception naming the
 * first one that is absent. Both inflate overloads end in bind.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of the order_tab_layout_material layout; all fields are set
 * once in bind. The two tab items are null: their TabLayout turns them into tabs, not child views.
 */
public final class OrderTabLayoutMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderTabMainLayout;

  @Nullable
  public final TabItem tabItemOrderDelivery;

  @Nullable
  public final TabItem tabItemOrderPickup;

  @NonNull
  public final TabLayout tablayoutOrders;

  @NonNull
  public final ViewPager2 viewPagerOrders;

  private OrderTabLayoutMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderTabMainLayout, @Nullable TabItem tabItemOrderDelivery,
      @Nullable TabItem tabItemOrderPickup, @NonNull TabLayout tablayoutOrders,
      @NonNull ViewPager2 viewPagerOrders) {
    this.rootView = rootView;
    this.orderTabMainLayout = orderTabMainLayout;
    this.tabItemOrderDelivery = tabItemOrderDelivery;
    this.tabItemOrderPickup = tabItemOrderPickup;
    this.tablayoutOrders = tablayoutOrders;
    this.viewPagerOrders = viewPagerOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTabLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTabLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching happens in
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_tab_layout_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTabLayoutMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the main layout, so it is cast rather than searched for. Any root that
      // is not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout orderTabMainLayout = (LinearLayout) rootView;

      // These two ids are stored in id but never cause a break, so a failure message can only name
      // tablayout_orders or view_pager_orders.
      id = R.id.tab_item_order_delivery;
      TabItem tabItemOrderDelivery = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab_item_order_pickup;
      TabItem tabItemOrderPickup = ViewBindings.findChildViewById(rootView, id);

      // From here on a null result is fatal: a missing TabLayout breaks out with id still set to
      // R.id.tablayout_orders.
      id = R.id.tablayout_orders;
      TabLayout tablayoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutOrders == null) {
        break missingId;
      }

      id = R.id.view_pager_orders;
      ViewPager2 viewPagerOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrders == null) {
        break missingId;
      }

      return new OrderTabLayoutMaterialBinding((LinearLayout) rootView, orderTabMainLayout,
          tabItemOrderDelivery, tabItemOrderPickup, tablayoutOrders, viewPagerOrders);
    }
    // Reached only through a break; getResourceName turns the stored int id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
