/*
 * Gives typed access to the views of the view_order_item_layout_material layout, whose root must
 * be a CoordinatorLayout. Both inflate overloads build the tree and end in bind. bind resolves
 * every required child by id in a fixed sequence and wraps the included action bar in its own
 * binding. It then either calls the private constructor with all the references or throws on the
 * first id it cannot find. Each field is final and set once, so a binding instance always refers
 * to one inflated tree; to get a new tree, inflate or bind again and replace the binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.viewpagerindicator.CirclePageIndicator;

public final class ViewOrderItemLayoutMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given, so it is the same object
   * as storeDetailMainCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not a View but the binding of the included action bar layout; its own fields give that
   * layout's children, and its root is the view found under R.id.action_bar_view.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBarView;

  @NonNull
  public final FrameLayout addOrderButtonFrameView;

  @NonNull
  public final AppBarLayout appbarItemDetails;

  @NonNull
  public final MaterialButton btnAddOrder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarItemDetails;

  @NonNull
  public final LinearLayout detailPageOptionsContainer;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final FrameLayout itemDetailFrameLayout;

  @NonNull
  public final NestedScrollView itemDetailView;

  @NonNull
  public final TextView itemLongDescription;

  @NonNull
  public final HorizontalNumberPicker itemQuantityPicker;

  @NonNull
  public final LinearLayout itemQuantityPickerLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * The five numbered icons and the five numbered wrappers llViewItemIcon1 to llViewItemIcon5 are
   * separate required ids, so bind fails if any one of the ten is absent.
   */
  @NonNull
  public final ImageView ivViewItemIcon1;

  @NonNull
  public final ImageView ivViewItemIcon2;

  @NonNull
  public final ImageView ivViewItemIcon3;

  @NonNull
  public final ImageView ivViewItemIcon4;

  @NonNull
  public final ImageView ivViewItemIcon5;

  @NonNull
  public final LinearLayout llViewItemIcon1;

  @NonNull
  public final LinearLayout llViewItemIcon2;

  @NonNull
  public final LinearLayout llViewItemIcon3;

  @NonNull
  public final LinearLayout llViewItemIcon4;

  @NonNull
  public final LinearLayout llViewItemIcon5;

  /**
   * moreCustomizationOptions, its container, indicator and text are four distinct ids, and each is
   * looked up and required on its own.
   */
  @NonNull
  public final LinearLayout moreCustomizationOptions;

  @NonNull
  public final RelativeLayout moreCustomizationOptionsContainer;

  @NonNull
  public final ImageView moreCustomizationOptionsIndicator;

  @NonNull
  public final TextView moreCustomizationOptionsText;

  @NonNull
  public final RelativeLayout orderItemDetailImageSliderLayout;

  @NonNull
  public final LinearLayout orderItemDetailLayout;

  @NonNull
  public final SquareImageView pencilImg;

  @NonNull
  public final TextView specialInfoTitle;

  @NonNull
  public final EditText specialInstructionsEdittext;

  @NonNull
  public final LinearLayout specialInstructionsLayout;

  @NonNull
  public final TextView specialInstructionsNoteText;

  @NonNull
  public final TextView specialInstructionsTitle;

  @NonNull
  public final TextView specialInstructionsUnderneathText;

  /**
   * Set from the same cast of the root view as rootView, not from a child lookup, so both fields
   * refer to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout storeDetailMainCoordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbarItemDetails;

  @NonNull
  public final LinearLayout viewItemDescLayout;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  @NonNull
  public final ViewPager viewItemLayoutImagePager;

  @NonNull
  public final CirclePageIndicator viewItemLayoutImageSwipeIndicator;

  @NonNull
  public final LinearLayout viewItemLoadingLayout;

  @NonNull
  public final ProgressBar viewItemProgressBar;

  /**
   * This field and viewItemProgressBar share a type, as do many LinearLayout and TextView fields;
   * the constructor and bind tell them apart only by position and id.
   */
  @NonNull
  public final ProgressBar viewOrderAddToOrderProgress;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * parameter. The argument order in bind's call must match this list exactly, because
   * neighbouring parameters often share a type and a swap would still compile.
   */
  private ViewOrderItemLayoutMaterialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBarView,
      @NonNull FrameLayout addOrderButtonFrameView, @NonNull AppBarLayout appbarItemDetails,
      @NonNull MaterialButton btnAddOrder,
      @NonNull CollapsingToolbarLayout collapsingToolbarItemDetails,
      @NonNull LinearLayout detailPageOptionsContainer, @NonNull ImageView imageDefault,
      @NonNull FrameLayout itemDetailFrameLayout, @NonNull NestedScrollView itemDetailView,
      @NonNull TextView itemLongDescription, @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull TextView itemTitle,
      @NonNull ImageView ivViewItemIcon1, @NonNull ImageView ivViewItemIcon2,
      @NonNull ImageView ivViewItemIcon3, @NonNull ImageView ivViewItemIcon4,
      @NonNull ImageView ivViewItemIcon5, @NonNull LinearLayout llViewItemIcon1,
      @NonNull LinearLayout llViewItemIcon2, @NonNull LinearLayout llViewItemIcon3,
      @NonNull LinearLayout llViewItemIcon4, @NonNull LinearLayout llViewItemIcon5,
      @NonNull LinearLayout moreCustomizationOptions,
      @NonNull RelativeLayout moreCustomizationOptionsContainer,
      @NonNull ImageView moreCustomizationOptionsIndicator,
      @NonNull TextView moreCustomizationOptionsText,
      @NonNull RelativeLayout orderItemDetailImageSliderLayout,
      @NonNull LinearLayout orderItemDetailLayout, @NonNull SquareImageView pencilImg,
      @NonNull TextView specialInfoTitle, @NonNull EditText specialInstructionsEdittext,
      @NonNull LinearLayout specialInstructionsLayout,
      @NonNull TextView specialInstructionsNoteText, @NonNull TextView specialInstructionsTitle,
      @NonNull TextView specialInstructionsUnderneathText,
      @NonNull CoordinatorLayout storeDetailMainCoordinatorLayout,
      @NonNull MaterialToolbar toolbarItemDetails, @NonNull LinearLayout viewItemDescLayout,
      @NonNull LinearLayout viewItemHeaderLayout, @NonNull ViewPager viewItemLayoutImagePager,
      @NonNull CirclePageIndicator viewItemLayoutImageSwipeIndicator,
      @NonNull LinearLayout viewItemLoadingLayout, @NonNull ProgressBar viewItemProgressBar,
      @NonNull ProgressBar viewOrderAddToOrderProgress) {
    // The assignments only store references; no view is configured here, so text, listeners and
    // visibility are left to the code that holds the binding.
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.addOrderButtonFrameView = addOrderButtonFrameView;
    this.appbarItemDetails = appbarItemDetails;
    this.btnAddOrder = btnAddOrder;
    this.collapsingToolbarItemDetails = collapsingToolbarItemDetails;
    this.detailPageOptionsContainer = detailPageOptionsContainer;
    this.imageDefault = imageDefault;
    this.itemDetailFrameLayout = itemDetailFrameLayout;
    this.itemDetailView = itemDetailView;
    this.itemLongDescription = itemLongDescription;
    this.itemQuantityPicker = itemQuantityPicker;
    this.itemQuantityPickerLayout = itemQuantityPickerLayout;
    this.itemTitle = itemTitle;
    this.ivViewItemIcon1 = ivViewItemIcon1;
    this.ivViewItemIcon2 = ivViewItemIcon2;
    this.ivViewItemIcon3 = ivViewItemIcon3;
    this.ivViewItemIcon4 = ivViewItemIcon4;
    this.ivViewItemIcon5 = ivViewItemIcon5;
    this.llViewItemIcon1 = llViewItemIcon1;
    this.llViewItemIcon2 = llViewItemIcon2;
    this.llViewItemIcon3 = llViewItemIcon3;
    this.llViewItemIcon4 = llViewItemIcon4;
    this.llViewItemIcon5 = llViewItemIcon5;
    this.moreCustomizationOptions = moreCustomizationOptions;
    this.moreCustomizationOptionsContainer = moreCustomizationOptionsContainer;
    this.moreCustomizationOptionsIndicator = moreCustomizationOptionsIndicator;
    this.moreCustomizationOptionsText = moreCustomizationOptionsText;
    this.orderItemDetailImageSliderLayout = orderItemDetailImageSliderLayout;
    this.orderItemDetailLayout = orderItemDetailLayout;
    this.pencilImg = pencilImg;
    this.specialInfoTitle = specialInfoTitle;
    this.specialInstructionsEdittext = specialInstructionsEdittext;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.specialInstructionsNoteText = specialInstructionsNoteText;
    this.specialInstructionsTitle = specialInstructionsTitle;
    this.specialInstructionsUnderneathText = specialInstructionsUnderneathText;
    this.storeDetailMainCoordinatorLayout = storeDetailMainCoordinatorLayout;
    this.toolbarItemDetails = toolbarItemDetails;
    this.viewItemDescLayout = viewItemDescLayout;
    this.viewItemHeaderLayout = viewItemHeaderLayout;
    this.viewItemLayoutImagePager = viewItemLayoutImagePager;
    this.viewItemLayoutImageSwipeIndicator = viewItemLayoutImageSwipeIndicator;
    this.viewItemLoadingLayout = viewItemLoadingLayout;
    this.viewItemProgressBar = viewItemProgressBar;
    this.viewOrderAddToOrderProgress = viewOrderAddToOrderProgress;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers get a CoordinatorLayout without a
   * cast; add it to a parent or pass it to setContentView when inflate did not attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree is built without a parent, so the caller
   * must attach getRoot() itself, and layout attributes that need a parent's LayoutParams are not
   * turned into params during inflation.
   */
  @NonNull
  public static ViewOrderItemLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderItemLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is always passed, so LayoutInflater returns the layout's own root instead of parent;
    // when parent is given, it still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.view_order_item_layout_material, parent, false);
    // When attachToRoot is true, parent is used as non-null despite @Nullable, so
    // inflate(inflater, null, true) fails with NullPointerException at addView. For example,
    // inflate(inflater, container, true) appends the root as the last child of container and then
    // returns the binding.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Inflating and attaching finish before any lookup, so a missing id can throw after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewOrderItemLayoutMaterialBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups run in this fixed sequence, so when several ids are missing the error names only the
    // earliest one in it. The successful path returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.action_bar_view;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches; a null result is what triggers the break.
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so any exception from
      // ActionBarCustomLayoutMaterialBinding.bind propagates before the later ids here are tried.
      ActionBarCustomLayoutMaterialBinding binding_actionBarView = ActionBarCustomLayoutMaterialBinding.bind(actionBarView);

      id = R.id.add_order_button_frame_view;
      FrameLayout addOrderButtonFrameView = ViewBindings.findChildViewById(rootView, id);
      if (addOrderButtonFrameView == null) {
        break missingId;
      }

      id = R.id.appbar_item_details;
      AppBarLayout appbarItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarItemDetails == null) {
        break missingId;
      }

      id = R.id.btn_add_order;
      MaterialButton btnAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrder == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_item_details;
      CollapsingToolbarLayout collapsingToolbarItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarItemDetails == null) {
        break missingId;
      }

      id = R.id.detail_page_options_container;
      LinearLayout detailPageOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailPageOptionsContainer == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.item_detail_frame_layout;
      FrameLayout itemDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailFrameLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_view;
      NestedScrollView itemDetailView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailView == null) {
        break missingId;
      }

      id = R.id.item_long_description;
      TextView itemLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLongDescription == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view under this id of another class fails with ClassCastException rather than the
      // missing-view error.
      HorizontalNumberPicker itemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPicker == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker_layout;
      LinearLayout itemQuantityPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPickerLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_1;
      ImageView ivViewItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_2;
      ImageView ivViewItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_3;
      ImageView ivViewItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_4;
      ImageView ivViewItemIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_5;
      ImageView ivViewItemIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon5 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_1;
      LinearLayout llViewItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_2;
      LinearLayout llViewItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_3;
      LinearLayout llViewItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_4;
      LinearLayout llViewItemIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon4 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_5;
      LinearLayout llViewItemIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon5 == null) {
        break missingId;
      }

      id = R.id.more_customization_options;
      LinearLayout moreCustomizationOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomizationOptions == null) {
        break missingId;
      }

      id = R.id.more_customization_options_container;
      RelativeLayout moreCustomizationOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomizationOptionsContainer == null) {
        break missingId;
      }

      id = R.id.more_customization_options_indicator;
      ImageView moreCustomizationOptionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomizationOptionsIndicator == null) {
        break missingId;
      }

      id = R.id.more_customization_options_text;
      TextView moreCustomizationOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomizationOptionsText == null) {
        break missingId;
      }

      id = R.id.order_item_detail_image_slider_layout;
      RelativeLayout orderItemDetailImageSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetailImageSliderLayout == null) {
        break missingId;
      }

      id = R.id.order_item_detail_layout;
      LinearLayout orderItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.pencil_img;
      SquareImageView pencilImg = ViewBindings.findChildViewById(rootView, id);
      if (pencilImg == null) {
        break missingId;
      }

      id = R.id.special_info_title;
      TextView specialInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInfoTitle == null) {
        break missingId;
      }

      id = R.id.special_instructions_edittext;
      EditText specialInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.special_instructions_layout;
      LinearLayout specialInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.special_instructions_note_text;
      TextView specialInstructionsNoteText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsNoteText == null) {
        break missingId;
      }

      id = R.id.special_instructions_title;
      TextView specialInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.special_instructions_underneath_text;
      TextView specialInstructionsUnderneathText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsUnderneathText == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so no id is set and no null check follows.
      // A root that is not a CoordinatorLayout throws ClassCastException here, after all earlier
      // lookups have run.
      CoordinatorLayout storeDetailMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar_item_details;
      MaterialToolbar toolbarItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItemDetails == null) {
        break missingId;
      }

      id = R.id.view_item_desc_layout;
      LinearLayout viewItemDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDescLayout == null) {
        break missingId;
      }

      id = R.id.view_item_header_layout;
      LinearLayout viewItemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.view_item_layout_image_pager;
      ViewPager viewItemLayoutImagePager = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayoutImagePager == null) {
        break missingId;
      }

      id = R.id.view_item_layout_image_swipe_indicator;
      CirclePageIndicator viewItemLayoutImageSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayoutImageSwipeIndicator == null) {
        break missingId;
      }

      id = R.id.view_item_loading_layout;
      LinearLayout viewItemLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLoadingLayout == null) {
        break missingId;
      }

      id = R.id.view_item_progress_bar;
      ProgressBar viewItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProgressBar == null) {
        break missingId;
      }

      id = R.id.view_order_add_to_order_progress;
      ProgressBar viewOrderAddToOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddToOrderProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets every field
      // carry @NonNull; rootView is cast once more for the rootView parameter.
      return new ViewOrderItemLayoutMaterialBinding((CoordinatorLayout) rootView,
          binding_actionBarView, addOrderButtonFrameView, appbarItemDetails, btnAddOrder,
          collapsingToolbarItemDetails, detailPageOptionsContainer, imageDefault,
          itemDetailFrameLayout, itemDetailView, itemLongDescription, itemQuantityPicker,
          itemQuantityPickerLayout, itemTitle, ivViewItemIcon1, ivViewItemIcon2, ivViewItemIcon3,
          ivViewItemIcon4, ivViewItemIcon5, llViewItemIcon1, llViewItemIcon2, llViewItemIcon3,
          llViewItemIcon4, llViewItemIcon5, moreCustomizationOptions, moreCustomizationOptionsContainer,
          moreCustomizationOptionsIndicator, moreCustomizationOptionsText,
          orderItemDetailImageSliderLayout, orderItemDetailLayout, pencilImg, specialInfoTitle,
          specialInstructionsEdittext, specialInstructionsLayout, specialInstructionsNoteText,
          specialInstructionsTitle, specialInstructionsUnderneathText,
          storeDetailMainCoordinatorLayout, toolbarItemDetails, viewItemDescLayout,
          viewItemHeaderLayout, viewItemLayoutImagePager, viewItemLayoutImageSwipeIndicator,
          viewItemLoadingLayout, viewItemProgressBar, viewOrderAddToOrderProgress);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if the id is not a known
    // resource. For example, if btn_add_order is absent, id still holds R.id.btn_add_order and the
    // message ends with id/btn_add_order.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, so callers catching other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
