/*
 * Holds typed references to the recommendations bottom sheet: title, subtitle and message texts, a
 * recycler view for items, a next button and a top image. inflate inflates the layout and
 * delegates to bind. bind looks up each child beneath the root and either builds the binding or
 * throws a NullPointerException naming the first missing ID. The instance only stores the views
 * and keeps no other state.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBottomSheetRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMessageTextView;

  @NonNull
  public final MaterialButton itemsNextButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView itemsSubTitle;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final ImageView topMoveView;

  private FragmentBottomSheetRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMessageTextView, @NonNull MaterialButton itemsNextButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView itemsSubTitle,
      @NonNull TextView itemsTitle, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.itemMessageTextView = itemMessageTextView;
    this.itemsNextButton = itemsNextButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemsSubTitle = itemsSubTitle;
    this.itemsTitle = itemsTitle;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, so the method still returns a binding rooted at the inflated view.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_recommendations, parent, false);
    // A true value needs a non-null parent; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // There are six lookups, in order from item_message_text_view to top_move_view. The first null
    // stops the block and leaves id pointing at that view, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.item_message_text_view;
      TextView itemMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTextView == null) {
        break missingId;
      }

      id = R.id.items_next_button;
      MaterialButton itemsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (itemsNextButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.items_sub_title;
      TextView itemsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsSubTitle == null) {
        break missingId;
      }

      id = R.id.items_title;
      TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null as the
      // annotations promise.
      return new FragmentBottomSheetRecommendationsBinding((LinearLayout) rootView,
          itemMessageTextView, itemsNextButton, itemsRecyclerView, itemsSubTitle, itemsTitle,
          topMoveView);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, for example
    // ending in id/items_title, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
