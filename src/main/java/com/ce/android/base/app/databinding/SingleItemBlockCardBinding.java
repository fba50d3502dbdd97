/*
 * Binds the single_item_block_card layout to typed fields. The static inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by id and hands them all to the private constructor. A binding is only made through bind, so
 * every public field is set and non-null once an instance exists. If any child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

/**
 * Holds the root LinearLayout and eleven child views of one item card; the fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
public final class SingleItemBlockCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout under the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDirectAddItem;

  @NonNull
  public final TextView groupItemDescriptionTextView;

  @NonNull
  public final ImageView groupItemImageView;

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

  @NonNull
  public final LinearLayout singleItemContent;

  /**
   * Typed as the app's TightTextView, so the layout must declare that class at this id or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TightTextView singleItemNotInStore;

  @NonNull
  public final LinearLayout viewTitles;

  /**
   * Private, so bind is the only way to build a binding; it just stores the references bind has
   * already checked for null.
   */
  private SingleItemBlockCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDirectAddItem, @NonNull TextView groupItemDescriptionTextView,
      @NonNull ImageView groupItemImageView, @NonNull TextView groupItemPriceTextView,
      @NonNull TextView groupItemTitleTextView, @NonNull ProgressBar signleItemBlockProgressBar,
      @NonNull FrameLayout singleItemBlockFrameLayout,
      @NonNull LinearLayout singleItemBlockLoadingLayout, @NonNull LinearLayout singleItemContent,
      @NonNull TightTextView singleItemNotInStore, @NonNull LinearLayout viewTitles) {
    this.rootView = rootView;
    this.buttonDirectAddItem = buttonDirectAddItem;
    this.groupItemDescriptionTextView = groupItemDescriptionTextView;
    this.groupItemImageView = groupItemImageView;
    this.groupItemPriceTextView = groupItemPriceTextView;
    this.groupItemTitleTextView = groupItemTitleTextView;
    this.signleItemBlockProgressBar = signleItemBlockProgressBar;
    this.singleItemBlockFrameLayout = singleItemBlockFrameLayout;
    this.singleItemBlockLoadingLayout = singleItemBlockLoadingLayout;
    this.singleItemContent = singleItemContent;
    this.singleItemNotInStore = singleItemNotInStore;
    this.viewTitles = viewTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes. Attachment is always false here and is done below with addView, so the inflater
    // returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.single_item_block_card, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels through bind, so an inflated layout missing any required id
    // throws here as well.
    return bind(root);
  }

  @NonNull
  public static SingleItemBlockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported even if
    // several are absent. For example, with the button present but the description view missing,
    // the break leaves id set to group_item_description_text_view.
    missingId: {
      id = R.id.button_direct_add_item;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a view
      // with this id must sit inside the root.
      ImageButton buttonDirectAddItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectAddItem == null) {
        break missingId;
      }

      id = R.id.group_item_description_text_view;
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

      id = R.id.single_item_not_in_store;
      TightTextView singleItemNotInStore = ViewBindings.findChildViewById(rootView, id);
      if (singleItemNotInStore == null) {
        break missingId;
      }

      id = R.id.view_titles;
      LinearLayout viewTitles = ViewBindings.findChildViewById(rootView, id);
      if (viewTitles == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new SingleItemBlockCardBinding((LinearLayout) rootView, buttonDirectAddItem,
          groupItemDescriptionTextView, groupItemImageView, groupItemPriceTextView,
          groupItemTitleTextView, signleItemBlockProgressBar, singleItemBlockFrameLayout,
          singleItemBlockLoadingLayout, singleItemContent, singleItemNotInStore, viewTitles);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
