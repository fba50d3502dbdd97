/*
 * Holds typed references to the views of the customize_order_item_single_selection_list_view
 * layout. Both inflate overloads inflate that layout and hand the root to bind, which can also be
 * called directly on an existing view. bind looks up eleven required views beneath the root in a
 * fixed order and builds an instance only when all are present, throwing with the first absent
 * id's resource name otherwise. The root is not bound to any named field and is reachable only
 * through getRoot.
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

/**
 * bind is the only route to the private constructor, so every field of an instance is non-null.
 */
public final class CustomizeOrderItemSingleSelectionListViewBinding implements ViewBinding {
  /**
   * The only reference to the root; no other field points at it, unlike the multi-selection
   * bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomize;

  @NonNull
  public final LinearLayout customizeOrderLoadingLayout;

  @NonNull
  public final ProgressBar customizeOrderProgressBar1;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final CheckBox selectItemCheckBox;

  @NonNull
  public final RelativeLayout selectItemCheckBoxWrapper;

  @NonNull
  public final ImageView selectItemImageView;

  @NonNull
  public final TextView selectItemPriceTextView;

  /**
   * Found by a child search, so despite its name it is a view below the root, not the object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout selectItemRootView;

  @NonNull
  public final TextView selectItemTextView;

  @NonNull
  public final TightTextView tvOptionOutOfStockText;

  /**
   * Called only from bind once every argument has been found non-null.
   */
  private CustomizeOrderItemSingleSelectionListViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomize, @NonNull LinearLayout customizeOrderLoadingLayout,
      @NonNull ProgressBar customizeOrderProgressBar1, @NonNull FrameLayout imageFrame,
      @NonNull CheckBox selectItemCheckBox, @NonNull RelativeLayout selectItemCheckBoxWrapper,
      @NonNull ImageView selectItemImageView, @NonNull TextView selectItemPriceTextView,
      @NonNull RelativeLayout selectItemRootView, @NonNull TextView selectItemTextView,
      @NonNull TightTextView tvOptionOutOfStockText) {
    this.rootView = rootView;
    this.btnCustomize = btnCustomize;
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
   * No parent is given, so the root's layout_ attributes are not turned into layout params until a
   * caller adds it with params.
   */
  @NonNull
  public static CustomizeOrderItemSingleSelectionListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderItemSingleSelectionListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.customize_order_item_single_selection_list_view, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeOrderItemSingleSelectionListViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Each null lookup jumps past the return to the throw. Order decides what is reported: if
    // image_frame and select_item_text_view are both absent, the message names image_frame.
    missingId: {
      id = R.id.btn_customize;
      // findChildViewById searches only the root's descendants and yields null when no descendant
      // has the id.
      Button btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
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
      RelativeLayout selectItemCheckBoxWrapper = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // lookup succeeded.
      return new CustomizeOrderItemSingleSelectionListViewBinding((LinearLayout) rootView, btnCustomize,
          customizeOrderLoadingLayout, customizeOrderProgressBar1, imageFrame, selectItemCheckBox,
          selectItemCheckBoxWrapper, selectItemImageView, selectItemPriceTextView, selectItemRootView,
          selectItemTextView, tvOptionOutOfStockText);
    }
    // getResourceName turns the failed id into its package:type/entry name; an id these resources
    // do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a bound view fails here at bind time rather than leaving a null field
    // for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
