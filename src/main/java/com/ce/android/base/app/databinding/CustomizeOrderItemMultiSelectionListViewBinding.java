/*
 * Holds typed references to the views of the customize_order_item_multi_selection_list_view
 * layout, so callers can reach each widget without doing their own id lookups. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or call
 * bind on a view they already have. bind resolves every required view under the root in a fixed
 * order. It then either builds an instance holding all of them or throws, naming the first id it
 * could not find. Once built, an instance only hands out those references through its final fields
 * and getRoot, and never reassigns them.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class CustomizeOrderItemMultiSelectionListViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind sets it to the same object as
   * customizeItemHolderView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomize;

  @NonNull
  public final RelativeLayout customizeItemBorderView;

  /**
   * Taken directly from the root in bind rather than searched for, so it is the root itself;
   * changing its visibility or layout params changes the whole item.
   */
  @NonNull
  public final LinearLayout customizeItemHolderView;

  @NonNull
  public final LinearLayout customizeOrderItemLayout;

  @NonNull
  public final LinearLayout customizeOrderLoadingLayout;

  @NonNull
  public final ProgressBar customizeOrderProgressBar1;

  @NonNull
  public final TextView customizeOrderSelectableItemCount;

  @NonNull
  public final ImageView groupExpandIndicator;

  @NonNull
  public final HorizontalNumberPicker itemQuantityPicker;

  @NonNull
  public final LinearLayout itemQuantityPickerLayout;

  @NonNull
  public final ImageView regularSubItemImage;

  @NonNull
  public final TextView regularSubItemName;

  @NonNull
  public final TextView regularSubItemPrice;

  @NonNull
  public final CheckBox selectRegularItemCheckBox;

  @NonNull
  public final FrameLayout subItemImageFrame;

  @NonNull
  public final TightTextView tvOptionOutOfStockText;

  private CustomizeOrderItemMultiSelectionListViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomize, @NonNull RelativeLayout customizeItemBorderView,
      @NonNull LinearLayout customizeItemHolderView,
      @NonNull LinearLayout customizeOrderItemLayout,
      @NonNull LinearLayout customizeOrderLoadingLayout,
      @NonNull ProgressBar customizeOrderProgressBar1,
      @NonNull TextView customizeOrderSelectableItemCount, @NonNull ImageView groupExpandIndicator,
      @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull ImageView regularSubItemImage,
      @NonNull TextView regularSubItemName, @NonNull TextView regularSubItemPrice,
      @NonNull CheckBox selectRegularItemCheckBox, @NonNull FrameLayout subItemImageFrame,
      @NonNull TightTextView tvOptionOutOfStockText) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
    this.customizeItemBorderView = customizeItemBorderView;
    this.customizeItemHolderView = customizeItemHolderView;
    this.customizeOrderItemLayout = customizeOrderItemLayout;
    this.customizeOrderLoadingLayout = customizeOrderLoadingLayout;
    this.customizeOrderProgressBar1 = customizeOrderProgressBar1;
    this.customizeOrderSelectableItemCount = customizeOrderSelectableItemCount;
    this.groupExpandIndicator = groupExpandIndicator;
    this.itemQuantityPicker = itemQuantityPicker;
    this.itemQuantityPickerLayout = itemQuantityPickerLayout;
    this.regularSubItemImage = regularSubItemImage;
    this.regularSubItemName = regularSubItemName;
    this.regularSubItemPrice = regularSubItemPrice;
    this.selectRegularItemCheckBox = selectRegularItemCheckBox;
    this.subItemImageFrame = subItemImageFrame;
    this.tvOptionOutOfStockText = tvOptionOutOfStockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied until a caller adds it somewhere with params.
   */
  @NonNull
  public static CustomizeOrderItemMultiSelectionListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderItemMultiSelectionListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies matching layout params; any
    // attach happens separately below.
    View root = inflater.inflate(R.layout.customize_order_item_multi_selection_list_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout that lacks an expected id fails here
    // during inflation rather than later.
    return bind(root);
  }

  @NonNull
  public static CustomizeOrderItemMultiSelectionListViewBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it. Checks run in the
    // order below, so only the first absent id is reported: if both btn_customize and
    // group_expand_indicator are absent, the message names btn_customize.
    missingId: {
      id = R.id.btn_customize;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id.
      Button btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.customize_item_border_view;
      RelativeLayout customizeItemBorderView = ViewBindings.findChildViewById(rootView, id);
      if (customizeItemBorderView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search would never match the
      // root's own view. A root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout customizeItemHolderView = (LinearLayout) rootView;

      id = R.id.customize_order_item_layout;
      LinearLayout customizeOrderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderItemLayout == null) {
        break missingId;
      }

      id = R.id.customize_order_loading_layout;
      LinearLayout customizeOrderLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderLoadingLayout == null) {
        break missingId;
      }

      id = R.id.customize_order_progressBar1;
      ProgressBar customizeOrderProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderProgressBar1 == null) {
        break missingId;
      }

      id = R.id.customize_order_selectable_item_count;
      TextView customizeOrderSelectableItemCount = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderSelectableItemCount == null) {
        break missingId;
      }

      id = R.id.group_expand_indicator;
      ImageView groupExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandIndicator == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker;
      HorizontalNumberPicker itemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPicker == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker_layout;
      LinearLayout itemQuantityPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPickerLayout == null) {
        break missingId;
      }

      id = R.id.regular_sub_item_image;
      ImageView regularSubItemImage = ViewBindings.findChildViewById(rootView, id);
      if (regularSubItemImage == null) {
        break missingId;
      }

      id = R.id.regular_sub_item_name;
      TextView regularSubItemName = ViewBindings.findChildViewById(rootView, id);
      if (regularSubItemName == null) {
        break missingId;
      }

      id = R.id.regular_sub_item_price;
      TextView regularSubItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularSubItemPrice == null) {
        break missingId;
      }

      id = R.id.select_regular_item_check_box;
      CheckBox selectRegularItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectRegularItemCheckBox == null) {
        break missingId;
      }

      id = R.id.sub_item_image_frame;
      FrameLayout subItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (subItemImageFrame == null) {
        break missingId;
      }

      id = R.id.tv_option_out_of_stock_text;
      TightTextView tvOptionOutOfStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOutOfStockText == null) {
        break missingId;
      }

      // rootView receives the same cast root as customizeItemHolderView, so the two fields always
      // refer to one object.
      return new CustomizeOrderItemMultiSelectionListViewBinding((LinearLayout) rootView, btnCustomize,
          customizeItemBorderView, customizeItemHolderView, customizeOrderItemLayout,
          customizeOrderLoadingLayout, customizeOrderProgressBar1, customizeOrderSelectableItemCount,
          groupExpandIndicator, itemQuantityPicker, itemQuantityPickerLayout, regularSubItemImage,
          regularSubItemName, regularSubItemPrice, selectRegularItemCheckBox, subItemImageFrame,
          tvOptionOutOfStockText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and binding mismatch at bind time instead of as a null field
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
