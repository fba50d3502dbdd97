/*
 * Holds typed references to the single_group_block_view_type_list layout: a LinearLayout root with
 * four child views, a progress bar, an image, a frame layout and a loading layout. Callers either
 * inflate through one of the two inflate overloads, both ending in bind, or pass an existing view
 * to bind. bind checks the four ids in alphabetical order and constructs the instance only when
 * all are present. On the first missing id it throws a NullPointerException carrying that id's
 * resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SingleGroupBlockViewTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dingleGroupBlockProgressBar;

  /**
   * Typed as a plain ImageView, so the layout may use any ImageView subclass for this id.
   */
  @NonNull
  public final ImageView groupSquareImage;

  @NonNull
  public final FrameLayout singleGroupBlockFrameLayout;

  @NonNull
  public final LinearLayout singleGroupBlockLoadingLayout;

  private SingleGroupBlockViewTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dingleGroupBlockProgressBar, @NonNull ImageView groupSquareImage,
      @NonNull FrameLayout singleGroupBlockFrameLayout,
      @NonNull LinearLayout singleGroupBlockLoadingLayout) {
    this.rootView = rootView;
    this.dingleGroupBlockProgressBar = dingleGroupBlockProgressBar;
    this.groupSquareImage = groupSquareImage;
    this.singleGroupBlockFrameLayout = singleGroupBlockFrameLayout;
    this.singleGroupBlockLoadingLayout = singleGroupBlockLoadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGroupBlockViewTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without a container, so it comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGroupBlockViewTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params suited to parent while still
    // returning the new root, which bind needs as its search root.
    View root = inflater.inflate(R.layout.single_group_block_view_type_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the root handed to bind is the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGroupBlockViewTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Assigning id just before each lookup lets one shared throw report whichever lookup broke
    // out. If dingle_group_block_progress_bar is absent, the later three are never searched.
    missingId: {
      id = R.id.dingle_group_block_progress_bar;
      // Searches the root's children and their subtrees; a non-ViewGroup root yields null here and
      // is reported as this first id.
      ProgressBar dingleGroupBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dingleGroupBlockProgressBar == null) {
        break missingId;
      }

      id = R.id.group_square_image;
      ImageView groupSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (groupSquareImage == null) {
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

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // a ClassCastException here after all four children were found.
      return new SingleGroupBlockViewTypeListBinding((LinearLayout) rootView,
          dingleGroupBlockProgressBar, groupSquareImage, singleGroupBlockFrameLayout,
          singleGroupBlockLoadingLayout);
    }
    // getResourceName yields the package:type/entry form of the id, so a missing frame layout is
    // reported as id/single_group_block_frame_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
