/*
 * Holds typed references to the views of the customize_order_item_multi_selection_tile_view
 * layout. Both inflate overloads inflate that layout and pass the root to bind, and bind can also
 * be called on an existing view. bind looks up each required view under the root in a fixed order
 * and builds an instance only when all are found; otherwise it throws with the resource name of
 * the first absent id. The root is exposed twice, through getRoot and through
 * customizeItemHolderView, while rootLayout and rootLayoutInner are separate views found beneath
 * it.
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
 * The private constructor leaves bind as the only way to get an instance, so all fields are set
 * and non-null.
 */
public final class CustomizeOrderItemMultiSelectionTileViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and, after bind, the same object as customizeItemHolderView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomize;

  /**
   * Taken directly from the root in bind, so it is the root rather than a descendant of it.
   */
  @NonNull
  public final LinearLayout customizeItemHolderView;

  @NonNull
  public final LinearLayout customizeOrderItemLayoutHorizontal;

  @NonNull
  public final LinearLayout customizeOrderLoadingLayout;

  @NonNull
  public final ProgressBar customizeOrderProgressBar1;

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

  /**
   * Found by a child search, so despite its name it is a view below the root, not the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rootLayoutInner;

  @NonNull
  public final CheckBox selectRegularItemCheckBox;

  @NonNull
  public final FrameLayout subItemImageFrame;

  @NonNull
  public final TightTextView tvOptionOutOfStockText;

  /**
   * Reached only from bind, which has already null-checked every argument.
   */
  private CustomizeOrderItemMultiSelectionTileViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomize, @NonNull LinearLayout customizeItemHolderView,
      @NonNull LinearLayout customizeOrderItemLayoutHorizontal,
      @NonNull LinearLayout customizeOrderLoadingLayout,
      @NonNull ProgressBar customizeOrderProgressBar1, @NonNull ImageView groupExpandIndicator,
      @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull ImageView regularSubItemImage,
      @NonNull TextView regularSubItemName, @NonNull TextView regularSubItemPrice,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rootLayoutInner,
      @NonNull CheckBox selectRegularItemCheckBox, @NonNull FrameLayout subItemImageFrame,
      @NonNull TightTextView tvOptionOutOfStockText) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
    this.customizeItemHolderView = customizeItemHolderView;
    this.customizeOrderItemLayoutHorizontal = customizeOrderItemLayoutHorizontal;
    this.customizeOrderLoadingLayout = customizeOrderLoadingLayout;
    this.customizeOrderProgressBar1 = customizeOrderProgressBar1;
    this.groupExpandIndicator = groupExpandIndicator;
    this.itemQuantityPicker = itemQuantityPicker;
    this.itemQuantityPickerLayout = itemQuantityPickerLayout;
    this.regularSubItemImage = regularSubItemImage;
    this.regularSubItemName = regularSubItemName;
    this.regularSubItemPrice = regularSubItemPrice;
    this.rootLayout = rootLayout;
    this.rootLayoutInner = rootLayoutInner;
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
   * Passing no parent means the root's own layout_ attributes get no container to build params
   * from; callers adding it later must supply params.
   */
  @NonNull
  public static CustomizeOrderItemMultiSelectionTileViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderItemMultiSelectionTileViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.customize_order_item_multi_selection_tile_view, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeOrderItemMultiSelectionTileViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // A null lookup breaks to the throw below. The checks run in a fixed order, so if root_layout
    // and tv_option_out_of_stock_text are both absent, only root_layout is reported.
    missingId: {
      id = R.id.btn_customize;
      // findChildViewById walks the root's descendants only, returning null when the id is not
      // among them.
      Button btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      // Cast instead of looked up because a descendant search cannot return the root; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout customizeItemHolderView = (LinearLayout) rootView;

      id = R.id.customize_order_item_layout_horizontal;
      LinearLayout customizeOrderItemLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderItemLayoutHorizontal == null) {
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

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.root_layout_inner;
      RelativeLayout rootLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutInner == null) {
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

      // The root is cast again for rootView, so rootView and customizeItemHolderView are one
      // object.
      return new CustomizeOrderItemMultiSelectionTileViewBinding((LinearLayout) rootView, btnCustomize,
          customizeItemHolderView, customizeOrderItemLayoutHorizontal, customizeOrderLoadingLayout,
          customizeOrderProgressBar1, groupExpandIndicator, itemQuantityPicker,
          itemQuantityPickerLayout, regularSubItemImage, regularSubItemName, regularSubItemPrice,
          rootLayout, rootLayoutInner, selectRegularItemCheckBox, subItemImageFrame,
          tvOptionOutOfStockText);
    }
    // getResourceName gives the package:type/entry form of the failed id; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a bound view therefore fails at bind time, not through a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
