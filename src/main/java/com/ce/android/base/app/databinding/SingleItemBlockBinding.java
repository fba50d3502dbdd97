/*
 * Holds typed references to the single_item_block layout: a LinearLayout root with seven child
 * views, including title, description and price text views, an image and loading views. Both
 * inflate overloads inflate the layout and pass the root to bind, which can also be called on a
 * view from elsewhere. bind resolves the seven ids in alphabetical order, from
 * group_item_description_text_view to single_item_block_loading_layout. It constructs the instance
 * only after all are found, so no public field is null; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SingleItemBlockBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupItemDescriptionTextView;

  @NonNull
  public final ImageView groupItemImageView;

  /**
   * Looked up like the other children, so this layout cannot bind without a view with the price
   * id, even if a caller never sets a price.
   */
  @NonNull
  public final TextView groupItemPriceTextView;

  @NonNull
  public final TextView groupItemTitleTextView;

  @NonNull
  public final ProgressBar signleItemBlockProgressBar;

  @NonNull
  public final FrameLayout singleItemBlockFrameLayout;

  @NonNull
  public final LinearLayout singleItemBlockLoadingLayout;

  private SingleItemBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupItemDescriptionTextView, @NonNull ImageView groupItemImageView,
      @NonNull TextView groupItemPriceTextView, @NonNull TextView groupItemTitleTextView,
      @NonNull ProgressBar signleItemBlockProgressBar,
      @NonNull FrameLayout singleItemBlockFrameLayout,
      @NonNull LinearLayout singleItemBlockLoadingLayout) {
    this.rootView = rootView;
    this.groupItemDescriptionTextView = groupItemDescriptionTextView;
    this.groupItemImageView = groupItemImageView;
    this.groupItemPriceTextView = groupItemPriceTextView;
    this.groupItemTitleTextView = groupItemTitleTextView;
    this.signleItemBlockProgressBar = signleItemBlockProgressBar;
    this.singleItemBlockFrameLayout = singleItemBlockFrameLayout;
    this.singleItemBlockLoadingLayout = singleItemBlockLoadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated item root rather than parent, while parent still
    // lets the inflater create layout params for it.
    View root = inflater.inflate(R.layout.single_item_block, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the same root going to bind whether or not attachToParent
      // is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup records its id before searching, and a null result breaks out of this block to
    // the throw below.
    missingId: {
      id = R.id.group_item_description_text_view;
      // The view class comes from this variable's declared type, so a description id on a
      // non-TextView throws a ClassCastException here instead of the missing-view error.
      TextView groupItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.group_item_image_view;
      ImageView groupItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemImageView == null) {
        break missingId;
      }

      id = R.id.group_item_price_text_view;
      TextView groupItemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemPriceTextView == null) {
        break missingId;
      }

      id = R.id.group_item_title_text_view;
      TextView groupItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemTitleTextView == null) {
        break missingId;
      }

      // If this is the first lookup to return null, the four views checked before it were found
      // and the three after it are never searched.
      id = R.id.signle_item_block_progress_bar;
      ProgressBar signleItemBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signleItemBlockProgressBar == null) {
        break missingId;
      }

      id = R.id.single_item_block_frame_layout;
      FrameLayout singleItemBlockFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleItemBlockFrameLayout == null) {
        break missingId;
      }

      id = R.id.single_item_block_loading_layout;
      LinearLayout singleItemBlockLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleItemBlockLoadingLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views, so the constructor is always given
      // non-null arguments.
      return new SingleItemBlockBinding((LinearLayout) rootView, groupItemDescriptionTextView,
          groupItemImageView, groupItemPriceTextView, groupItemTitleTextView,
          signleItemBlockProgressBar, singleItemBlockFrameLayout, singleItemBlockLoadingLayout);
    }
    // A missing price view, for example, produces a message ending in
    // id/group_item_price_text_view rather than the raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
