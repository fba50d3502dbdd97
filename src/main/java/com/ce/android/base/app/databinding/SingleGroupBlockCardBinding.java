/*
 * Holds typed references to the nine child views of the single_group_block_card layout and to its
 * LinearLayout root. Both inflate overloads create the view and then pass it to bind, which any
 * caller can also use on a view inflated elsewhere. bind resolves the children one by one in
 * alphabetical id order, from group_item_description_text_view to sub_group_item_count_text_view.
 * It returns an instance only when all nine are found; otherwise it throws, so every public field
 * of an instance holds a view. When several ids are missing, only the first one in that order is
 * reported.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SingleGroupBlockCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupItemDescriptionTextView;

  @NonNull
  public final ImageView groupItemImageView;

  @NonNull
  public final TextView groupItemTitleTextView;

  @NonNull
  public final ProgressBar signleItemBlockProgressBar;

  @NonNull
  public final FrameLayout singleItemBlockFrameLayout;

  @NonNull
  public final LinearLayout singleItemBlockLoadingLayout;

  /**
   * Found by id among the root's descendants, never as the root itself, so this is a nested
   * LinearLayout distinct from rootView.
   */
  @NonNull
  public final LinearLayout singleItemContent;

  @NonNull
  public final CardView subGroupItemCountCardView;

  @NonNull
  public final TextView subGroupItemCountTextView;

  private SingleGroupBlockCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupItemDescriptionTextView, @NonNull ImageView groupItemImageView,
      @NonNull TextView groupItemTitleTextView, @NonNull ProgressBar signleItemBlockProgressBar,
      @NonNull FrameLayout singleItemBlockFrameLayout,
      @NonNull LinearLayout singleItemBlockLoadingLayout, @NonNull LinearLayout singleItemContent,
      @NonNull CardView subGroupItemCountCardView, @NonNull TextView subGroupItemCountTextView) {
    this.rootView = rootView;
    this.groupItemDescriptionTextView = groupItemDescriptionTextView;
    this.groupItemImageView = groupItemImageView;
    this.groupItemTitleTextView = groupItemTitleTextView;
    this.signleItemBlockProgressBar = signleItemBlockProgressBar;
    this.singleItemBlockFrameLayout = singleItemBlockFrameLayout;
    this.singleItemBlockLoadingLayout = singleItemBlockLoadingLayout;
    this.singleItemContent = singleItemContent;
    this.subGroupItemCountCardView = subGroupItemCountCardView;
    this.subGroupItemCountTextView = subGroupItemCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGroupBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGroupBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here false only stops the inflater from attaching the view. Passing parent still lets it
    // build layout params for the card's root, and inflate keeps returning the card root instead
    // of parent.
    View root = inflater.inflate(R.layout.single_group_block_card, parent, false);
    if (attachToParent) {
      // The root is added to parent manually after inflation, so bind always searches the card's
      // own tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGroupBlockCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block is left early by break on the first null lookup. Normal completion ends in
    // the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.group_item_description_text_view;
      // The view type is inferred from the declared variable. An id that exists but belongs to a
      // view of another class throws a ClassCastException here instead of reaching the
      // missing-view path.
      TextView groupItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.group_item_image_view;
      ImageView groupItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemImageView == null) {
        break missingId;
      }

      id = R.id.group_item_title_text_view;
      TextView groupItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemTitleTextView == null) {
        break missingId;
      }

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

      id = R.id.single_item_content;
      LinearLayout singleItemContent = ViewBindings.findChildViewById(rootView, id);
      if (singleItemContent == null) {
        break missingId;
      }

      id = R.id.sub_group_item_count_card_view;
      // The count card is a CardView from androidx.cardview, so the element with this id in the
      // layout must be that class or a subclass, or the cast fails.
      CardView subGroupItemCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (subGroupItemCountCardView == null) {
        break missingId;
      }

      id = R.id.sub_group_item_count_text_view;
      TextView subGroupItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (subGroupItemCountTextView == null) {
        break missingId;
      }

      // This is reached only when all nine lookups have returned non-null views, so the
      // constructor never receives null.
      return new SingleGroupBlockCardBinding((LinearLayout) rootView, groupItemDescriptionTextView,
          groupItemImageView, groupItemTitleTextView, signleItemBlockProgressBar,
          singleItemBlockFrameLayout, singleItemBlockLoadingLayout, singleItemContent,
          subGroupItemCountCardView, subGroupItemCountTextView);
    }
    // If sub_group_item_count_text_view is the only missing view, id still holds its value from
    // the last assignment, and the message names id/sub_group_item_count_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
