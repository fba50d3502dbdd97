/*
 * Binds the brand menu group list layout, a LinearLayout root, to nine typed child views,
 * including a GridView, an expandable description and a swipe-to-refresh container. inflate
 * expands the resource and calls bind, which resolves the ids one after another. bind fails on the
 * first absent id with its resource name, and otherwise constructs the binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.ExpandableTextView;

/**
 * Instances come only from bind, so each public field is a view confirmed present when the binding
 * was made.
 */
public final class BrandMenuGroupListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ExpandableTextView groupListDescriptionTextView;

  /**
   * A GridView rather than a RecyclerView; bind requires the id but leaves the adapter to the
   * caller.
   */
  @NonNull
  public final GridView groupListGridView;

  @NonNull
  public final LinearLayout groupListHeaderLayout;

  @NonNull
  public final ImageButton groupListLayoutBackImageButton;

  @NonNull
  public final TextView groupListStoreLocationName;

  /**
   * bind needs this container present but attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout groupListSwipeToRefresh;

  @NonNull
  public final TextView groupListTitleTextView;

  private BrandMenuGroupListLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout groupListActionBar,
      @NonNull ExpandableTextView groupListDescriptionTextView,
      @NonNull GridView groupListGridView, @NonNull LinearLayout groupListHeaderLayout,
      @NonNull ImageButton groupListLayoutBackImageButton,
      @NonNull TextView groupListStoreLocationName,
      @NonNull SwipeRefreshLayout groupListSwipeToRefresh,
      @NonNull TextView groupListTitleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupListActionBar = groupListActionBar;
    this.groupListDescriptionTextView = groupListDescriptionTextView;
    this.groupListGridView = groupListGridView;
    this.groupListHeaderLayout = groupListHeaderLayout;
    this.groupListLayoutBackImageButton = groupListLayoutBackImageButton;
    this.groupListStoreLocationName = groupListStoreLocationName;
    this.groupListSwipeToRefresh = groupListSwipeToRefresh;
    this.groupListTitleTextView = groupListTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMenuGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandMenuGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would
    // return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.brand_menu_group_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMenuGroupListLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Nine lookups in field-name order; when several ids are missing, only the earliest one here
      // is reported.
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

      id = R.id.group_list_description_text_view;
      ExpandableTextView groupListDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupListDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.group_list_grid_view;
      GridView groupListGridView = ViewBindings.findChildViewById(rootView, id);
      if (groupListGridView == null) {
        break missingId;
      }

      id = R.id.group_list_header_layout;
      LinearLayout groupListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListHeaderLayout == null) {
        break missingId;
      }

      id = R.id.group_list_layout_back_image_button;
      ImageButton groupListLayoutBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayoutBackImageButton == null) {
        break missingId;
      }

      id = R.id.group_list_store_location_name;
      TextView groupListStoreLocationName = ViewBindings.findChildViewById(rootView, id);
      if (groupListStoreLocationName == null) {
        break missingId;
      }

      id = R.id.group_list_swipe_to_refresh;
      SwipeRefreshLayout groupListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupListSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.group_list_title_text_view;
      TextView groupListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupListTitleTextView == null) {
        break missingId;
      }

      // Reached only with all nine children found; the LinearLayout cast throws ClassCastException
      // for a root of another type.
      return new BrandMenuGroupListLayoutBinding((LinearLayout) rootView, divider,
          groupListActionBar, groupListDescriptionTextView, groupListGridView,
          groupListHeaderLayout, groupListLayoutBackImageButton, groupListStoreLocationName,
          groupListSwipeToRefresh, groupListTitleTextView);
    }
    // For example, with group_list_grid_view absent, the divider, group_list_action_bar and
    // group_list_description_text_view checks pass first, and the message ends with the grid
    // view's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
