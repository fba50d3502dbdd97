/*
 * Binds the brand menu group item list layout, rooted in a RelativeLayout, to typed fields for its
 * action bar, header, description, refreshable list and store name. Both inflate overloads end in
 * bind, which looks up each of the ten required child ids in sequence. It throws on the first
 * missing one; otherwise it constructs the binding with all the views. The fields are final, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.ce.android.base.app.util.ExpandableTextView;

/**
 * Created only via bind and never changed afterwards, so inflating the layout again needs a new
 * binding.
 */
public final class BrandMenuGroupItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout groupHeaderLayout;

  @NonNull
  public final ImageButton groupItemListBackImageButton;

  /**
   * ExpandableTextView is a project view type; bind only requires a view with this id that is
   * assignable to it.
   */
  @NonNull
  public final ExpandableTextView groupItemListDescriptionTextView;

  /**
   * Held separately from groupItemsRecyclerView; bind requires both ids but sets up neither a
   * refresh listener nor the list.
   */
  @NonNull
  public final SwipeRefreshLayout groupItemListSwipeToRefresh;

  @NonNull
  public final TextView groupItemListTitleTextView;

  @NonNull
  public final LinearLayout groupItemsListLayout;

  @NonNull
  public final RecyclerView groupItemsRecyclerView;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final TextView storeLocationName;

  private BrandMenuGroupItemListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout groupHeaderLayout,
      @NonNull ImageButton groupItemListBackImageButton,
      @NonNull ExpandableTextView groupItemListDescriptionTextView,
      @NonNull SwipeRefreshLayout groupItemListSwipeToRefresh,
      @NonNull TextView groupItemListTitleTextView, @NonNull LinearLayout groupItemsListLayout,
      @NonNull RecyclerView groupItemsRecyclerView, @NonNull RelativeLayout groupListActionBar,
      @NonNull TextView storeLocationName) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupHeaderLayout = groupHeaderLayout;
    this.groupItemListBackImageButton = groupItemListBackImageButton;
    this.groupItemListDescriptionTextView = groupItemListDescriptionTextView;
    this.groupItemListSwipeToRefresh = groupItemListSwipeToRefresh;
    this.groupItemListTitleTextView = groupItemListTitleTextView;
    this.groupItemsListLayout = groupItemsListLayout;
    this.groupItemsRecyclerView = groupItemsRecyclerView;
    this.groupListActionBar = groupListActionBar;
    this.storeLocationName = storeLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMenuGroupItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandMenuGroupItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the value returned is the layout root itself, which
    // bind casts; parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.brand_menu_group_item_list_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMenuGroupItemListLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in field-name order, so divider is checked first and store_location_name last;
      // only the first missing id reaches the error.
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

      id = R.id.group_item_list_back_image_button;
      ImageButton groupItemListBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (groupItemListBackImageButton == null) {
        break missingId;
      }

      id = R.id.group_item_list_description_text_view;
      // A found view whose class is not ExpandableTextView fails with ClassCastException here, not
      // through missingId.
      ExpandableTextView groupItemListDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemListDescriptionTextView == null) {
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

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.store_location_name;
      TextView storeLocationName = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationName == null) {
        break missingId;
      }

      // All ten children were present; the root is cast to RelativeLayout, which throws if the
      // layout root has another type.
      return new BrandMenuGroupItemListLayoutBinding((RelativeLayout) rootView, divider,
          groupHeaderLayout, groupItemListBackImageButton, groupItemListDescriptionTextView,
          groupItemListSwipeToRefresh, groupItemListTitleTextView, groupItemsListLayout,
          groupItemsRecyclerView, groupListActionBar, storeLocationName);
    }
    // For a layout missing only group_items_recycler_view, the seven earlier checks pass and the
    // message ends with that id's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
