/*
 * Binds the views of the customize_order_item_single_selection_tile_view layout into one object of
 * typed, final references, so callers reach the tile's button, checkbox, image, price and name
 * text, loading views and out-of-stock label without repeated lookups. The static inflate methods
 * build the view tree from the layout and pass its root to bind. bind looks up each required child
 * by id and throws if any is absent; it is the only caller of the private constructor. The root
 * must be a LinearLayout, and that same root object is held both as rootView and as
 * customizeItemHolderView.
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

public final class CustomizeOrderItemSingleSelectionTileViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as customizeItemHolderView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomize;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout customizeItemHolderView;

  @NonNull
  public final LinearLayout customizeOrderLoadingLayout;

  @NonNull
  public final ProgressBar customizeOrderProgressBar1;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final CheckBox selectItemCheckBox;

  @NonNull
  public final LinearLayout selectItemCheckBoxWrapper;

  @NonNull
  public final ImageView selectItemImageView;

  @NonNull
  public final TextView selectItemPriceTextView;

  @NonNull
  public final RelativeLayout selectItemRootView;

  @NonNull
  public final TextView selectItemTextView;

  /**
   * Typed as the app's TightTextView, and the lookup result is cast to that type when assigned in
   * bind. If the layout has another view class at this id, bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final TightTextView tvOptionOutOfStockText;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these fields is null.
   */
  private CustomizeOrderItemSingleSelectionTileViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomize, @NonNull LinearLayout customizeItemHolderView,
      @NonNull LinearLayout customizeOrderLoadingLayout,
      @NonNull ProgressBar customizeOrderProgressBar1, @NonNull FrameLayout imageFrame,
      @NonNull CheckBox selectItemCheckBox, @NonNull LinearLayout selectItemCheckBoxWrapper,
      @NonNull ImageView selectItemImageView, @NonNull TextView selectItemPriceTextView,
      @NonNull RelativeLayout selectItemRootView, @NonNull TextView selectItemTextView,
      @NonNull TightTextView tvOptionOutOfStockText) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
    this.customizeItemHolderView = customizeItemHolderView;
    this.customizeOrderLoadingLayout = customizeOrderLoadingLayout;
    this.customizeOrderProgressBar1 = customizeOrderProgressBar1;
    this.imageFrame = imageFrame;
    this.selectItemCheckBox = selectItemCheckBox;
    this.selectItemCheckBoxWrapper = selectItemCheckBoxWrapper;
    this.selectItemImageView = selectItemImageView;
    this.selectItemPriceTextView = selectItemPriceTextView;
    this.selectItemRootView = selectItemRootView;
    this.selectItemTextView = selectItemTextView;
    this.tvOptionOutOfStockText = tvOptionOutOfStockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static CustomizeOrderItemSingleSelectionTileViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderItemSingleSelectionTileViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, because inflating with attach set returns the parent
    // rather than the layout root, and bind needs the root. The parent is passed only so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.customize_order_item_single_selection_tile_view, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so only one id is ever
   * reported. For example, if btn_customize is found but customize_order_loading_layout is not, id
   * still holds the loading layout's id when the block is left, and that name appears in the
   * exception.
   */
  @NonNull
  public static CustomizeOrderItemSingleSelectionTileViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_customize;
      Button btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out. A root that is not a LinearLayout throws
      // ClassCastException here, after btn_customize was found.
      LinearLayout customizeItemHolderView = (LinearLayout) rootView;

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

      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.select_item_check_box;
      CheckBox selectItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectItemCheckBox == null) {
        break missingId;
      }

      id = R.id.select_item_check_box_wrapper;
      LinearLayout selectItemCheckBoxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectItemCheckBoxWrapper == null) {
        break missingId;
      }

      id = R.id.select_item_image_view;
      ImageView selectItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemImageView == null) {
        break missingId;
      }

      id = R.id.select_item_price_text_view;
      TextView selectItemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemPriceTextView == null) {
        break missingId;
      }

      id = R.id.select_item_root_view;
      RelativeLayout selectItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemRootView == null) {
        break missingId;
      }

      id = R.id.select_item_text_view;
      TextView selectItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectItemTextView == null) {
        break missingId;
      }

      id = R.id.tv_option_out_of_stock_text;
      TightTextView tvOptionOutOfStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOutOfStockText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new CustomizeOrderItemSingleSelectionTileViewBinding((LinearLayout) rootView, btnCustomize,
          customizeItemHolderView, customizeOrderLoadingLayout, customizeOrderProgressBar1,
          imageFrame, selectItemCheckBox, selectItemCheckBoxWrapper, selectItemImageView,
          selectItemPriceTextView, selectItemRootView, selectItemTextView, tvOptionOutOfStockText);
    }
    // Reached only through a break, so id holds the last id tried. getResourceName turns it into
    // the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
