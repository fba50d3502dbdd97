/*
 * Wraps a LinearLayout root holding a TabLayout and a ViewPager, plus optional references to the
 * two tab items declared inside the tab layout. inflate inflates the layout and calls bind, which
 * requires only the tab layout and the pager and throws naming whichever of them is missing first.
 * The binding itself never connects the tab layout to the pager; callers do that with the fields
 * it exposes.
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
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class StoreTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout storeTabLayout;

  /**
   * May be null even when the layout inflated correctly, so callers must check it before use; the
   * tabs themselves are reached through storeTabLayout.
   */
  @Nullable
  public final TabItem storeTabLayoutListButton;

  @Nullable
  public final TabItem storeTabLayoutMapButton;

  /**
   * Not found by id: bind casts the root into this field, so it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout storeTabMainLayout;

  @NonNull
  public final ViewPager viewPagerStoreTab;

  private StoreTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout storeTabLayout, @Nullable TabItem storeTabLayoutListButton,
      @Nullable TabItem storeTabLayoutMapButton, @NonNull LinearLayout storeTabMainLayout,
      @NonNull ViewPager viewPagerStoreTab) {
    this.rootView = rootView;
    this.storeTabLayout = storeTabLayout;
    this.storeTabLayoutListButton = storeTabLayoutListButton;
    this.storeTabLayoutMapButton = storeTabLayoutMapButton;
    this.storeTabMainLayout = storeTabMainLayout;
    this.viewPagerStoreTab = viewPagerStoreTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.store_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only store_tab_layout and view_pager_store_tab can break out of the labelled block; id is
   * reassigned for the optional lookups, but the pager lookup sets it again, so a missing pager is
   * still reported as view_pager_store_tab.
   */
  @NonNull
  public static StoreTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.store_tab_layout;
      TabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      // The tab layout turns its tab items into tabs without keeping them as child views, so
      // these lookups may return null and are not required.
      id = R.id.store_tab_layout_list_button;
      TabItem storeTabLayoutListButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.store_tab_layout_map_button;
      TabItem storeTabLayoutMapButton = ViewBindings.findChildViewById(rootView, id);

      // No lookup here; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      LinearLayout storeTabMainLayout = (LinearLayout) rootView;

      id = R.id.view_pager_store_tab;
      ViewPager viewPagerStoreTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStoreTab == null) {
        break missingId;
      }

      // Reached only when both required lookups succeeded; the two tab item arguments may still be
      // null.
      return new StoreTabLayoutBinding((LinearLayout) rootView, storeTabLayout,
          storeTabLayoutListButton, storeTabLayoutMapButton, storeTabMainLayout,
          viewPagerStoreTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
