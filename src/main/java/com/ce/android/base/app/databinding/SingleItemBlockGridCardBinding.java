/*
 * Binds the single_item_block_grid_card layout to typed fields; unlike the item card it has a
 * square image and no buttonDirectAddItem or viewTitles views. inflate creates the tree from the
 * layout resource and forwards the root to bind. bind resolves nine required children by id and
 * passes them with the root to the private constructor. Any missing child makes bind throw, so an
 * instance exists only with all fields non-null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.TightTextView;

/**
 * Each public field is final and set once by the constructor, so the references stay bound to the
 * views found when bind ran.
 */
public final class SingleItemBlockGridCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupItemDescriptionTextView;

  /**
   * Declared as SquareImageView rather than a plain ImageView; the view at group_item_image_view
   * must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView groupItemImageView;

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

  @NonNull
  public final TightTextView singleItemNotInStore;

  /**
   * Only bind calls this constructor, after it has confirmed that every argument is non-null.
   */
  private SingleItemBlockGridCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupItemDescriptionTextView,
      @NonNull SquareImageView groupItemImageView, @NonNull TextView groupItemPriceTextView,
      @NonNull TextView groupItemTitleTextView, @NonNull ProgressBar signleItemBlockProgressBar,
      @NonNull FrameLayout singleItemBlockFrameLayout,
      @NonNull LinearLayout singleItemBlockLoadingLayout, @NonNull LinearLayout singleItemContent,
      @NonNull TightTextView singleItemNotInStore) {
    this.rootView = rootView;
    this.groupItemDescriptionTextView = groupItemDescriptionTextView;
    this.groupItemImageView = groupItemImageView;
    this.groupItemPriceTextView = groupItemPriceTextView;
    this.groupItemTitleTextView = groupItemTitleTextView;
    this.signleItemBlockProgressBar = signleItemBlockProgressBar;
    this.singleItemBlockFrameLayout = singleItemBlockFrameLayout;
    this.singleItemBlockLoadingLayout = singleItemBlockLoadingLayout;
    this.singleItemContent = singleItemContent;
    this.singleItemNotInStore = singleItemNotInStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemBlockGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving placement of the returned
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemBlockGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from its layout attributes, while the false
    // flag keeps the returned view the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.single_item_block_grid_card, parent, false);
    // A true flag with a null parent fails on addView, so callers that ask for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemBlockGridCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from anywhere inside jumps past the return to the error code below, with id still
    // holding the lookup that failed. For example, if only the progress bar is absent, the first
    // four lookups pass and id ends as signle_item_block_progress_bar.
    missingId: {
      id = R.id.group_item_description_text_view;
      // The search covers rootView's descendants only; if rootView is not a ViewGroup, every
      // lookup returns null and the first id is reported.
      TextView groupItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.group_item_image_view;
      SquareImageView groupItemImageView = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // all children were found.
      return new SingleItemBlockGridCardBinding((LinearLayout) rootView,
          groupItemDescriptionTextView, groupItemImageView, groupItemPriceTextView,
          groupItemTitleTextView, signleItemBlockProgressBar, singleItemBlockFrameLayout,
          singleItemBlockLoadingLayout, singleItemContent, singleItemNotInStore);
    }
    // Resolves the id to its full resource name for the message; a missing view surfaces as a
    // NullPointerException rather than a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
