/*
 * Holds typed references to the views of the single_group_block layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up six child views by id, in alphabetical id order. It builds the
 * instance only after every lookup succeeds, so no public field is ever null; otherwise it throws
 * a NullPointerException naming the first id it could not find.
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

public final class SingleGroupBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dingleGroupBlockProgressBar;

  @NonNull
  public final TextView groupShortDescription;

  @NonNull
  public final SquareImageView groupSquareImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final FrameLayout singleGroupBlockFrameLayout;

  @NonNull
  public final LinearLayout singleGroupBlockLoadingLayout;

  @NonNull
  public final LinearLayout singleGroupDetailLayout;

  private SingleGroupBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dingleGroupBlockProgressBar, @NonNull TextView groupShortDescription,
      @NonNull SquareImageView groupSquareImage, @NonNull TextView groupTitle,
      @NonNull FrameLayout singleGroupBlockFrameLayout,
      @NonNull LinearLayout singleGroupBlockLoadingLayout,
      @NonNull LinearLayout singleGroupDetailLayout) {
    this.rootView = rootView;
    this.dingleGroupBlockProgressBar = dingleGroupBlockProgressBar;
    this.groupShortDescription = groupShortDescription;
    this.groupSquareImage = groupSquareImage;
    this.groupTitle = groupTitle;
    this.singleGroupBlockFrameLayout = singleGroupBlockFrameLayout;
    this.singleGroupBlockLoadingLayout = singleGroupBlockLoadingLayout;
    this.singleGroupDetailLayout = singleGroupDetailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGroupBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left unattached and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGroupBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. Passing false keeps
    // inflate returning the inflated view; with true it would return parent, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.single_group_block, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so bind receives the new layout root whether or
      // not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGroupBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id before the lookup and breaks out of this labeled block on null, so
    // the throw below knows which view failed. If both group_title and
    // single_group_block_loading_layout are missing, id is group_title when the break happens, so
    // only that id is reported.
    missingId: {
      id = R.id.dingle_group_block_progress_bar;
      // findChildViewById takes its return type from this variable. A view with the right id but
      // another class therefore fails here with a ClassCastException rather than returning null.
      ProgressBar dingleGroupBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dingleGroupBlockProgressBar == null) {
        break missingId;
      }

      id = R.id.group_short_description;
      TextView groupShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupShortDescription == null) {
        break missingId;
      }

      id = R.id.group_square_image;
      SquareImageView groupSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (groupSquareImage == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.single_group_block_frame_layout;
      FrameLayout singleGroupBlockFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleGroupBlockFrameLayout == null) {
        break missingId;
      }

      id = R.id.single_group_block_loading_layout;
      LinearLayout singleGroupBlockLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleGroupBlockLoadingLayout == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, because findChildViewById searches
      // only the root's children and their subtrees and never matches the root itself.
      LinearLayout singleGroupDetailLayout = (LinearLayout) rootView;

      return new SingleGroupBlockBinding((LinearLayout) rootView, dingleGroupBlockProgressBar,
          groupShortDescription, groupSquareImage, groupTitle, singleGroupBlockFrameLayout,
          singleGroupBlockLoadingLayout, singleGroupDetailLayout);
    }
    // Turns the numeric id into its full resource name, so the message ends in something like
    // id/group_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
