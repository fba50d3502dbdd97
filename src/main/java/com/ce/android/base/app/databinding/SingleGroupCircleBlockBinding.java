/*
 * Holds typed references to the views of the single_group_circle_block layout, whose root is a
 * ConstraintLayout. The two inflate overloads inflate the layout and pass its root to bind, which
 * can also be called directly on an existing view. bind looks up seven descendants by id in
 * alphabetical order and returns an instance only when all seven exist. Otherwise it throws a
 * NullPointerException with the first missing id's resource name, so a constructed instance never
 * has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SingleGroupCircleBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dingleGroupBlockProgressBar;

  @NonNull
  public final LinearLayout groupItemLayout;

  /**
   * A ShapeableImageView from the Material library; the view in the layout with this id must be
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final ShapeableImageView groupSquareImage;

  @NonNull
  public final TextView groupTitle;

  /**
   * Found among the root's descendants, never as the root itself, so this ConstraintLayout is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout selectGroupCircleLayout;

  @NonNull
  public final FrameLayout singleGroupBlockFrameLayout;

  @NonNull
  public final LinearLayout singleGroupBlockLoadingLayout;

  private SingleGroupCircleBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dingleGroupBlockProgressBar, @NonNull LinearLayout groupItemLayout,
      @NonNull ShapeableImageView groupSquareImage, @NonNull TextView groupTitle,
      @NonNull ConstraintLayout selectGroupCircleLayout,
      @NonNull FrameLayout singleGroupBlockFrameLayout,
      @NonNull LinearLayout singleGroupBlockLoadingLayout) {
    this.rootView = rootView;
    this.dingleGroupBlockProgressBar = dingleGroupBlockProgressBar;
    this.groupItemLayout = groupItemLayout;
    this.groupSquareImage = groupSquareImage;
    this.groupTitle = groupTitle;
    this.selectGroupCircleLayout = selectGroupCircleLayout;
    this.singleGroupBlockFrameLayout = singleGroupBlockFrameLayout;
    this.singleGroupBlockLoadingLayout = singleGroupBlockLoadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGroupCircleBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGroupCircleBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent while inflate still
    // returns the root rather than parent.
    View root = inflater.inflate(R.layout.single_group_circle_block, parent, false);
    if (attachToParent) {
      // Added by hand here so the attach step does not change which view bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGroupCircleBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Leaving the block by break skips the constructor call and lands on the throw, with id
    // holding the value set just before the failing lookup.
    missingId: {
      id = R.id.dingle_group_block_progress_bar;
      // Only the root's children and their subtrees are searched; if the root is not a ViewGroup
      // every lookup returns null, so the first id is reported.
      ProgressBar dingleGroupBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dingleGroupBlockProgressBar == null) {
        break missingId;
      }

      id = R.id.group_item_layout;
      LinearLayout groupItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupItemLayout == null) {
        break missingId;
      }

      id = R.id.group_square_image;
      ShapeableImageView groupSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (groupSquareImage == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // Even if the root also carries this id, the search never looks at the root, so a child with
      // this id is still required.
      id = R.id.select_group_circle_layout;
      ConstraintLayout selectGroupCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupCircleLayout == null) {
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

      // Reached only when all seven lookups succeed. The root is cast once here and the children
      // are passed in constructor parameter order.
      return new SingleGroupCircleBlockBinding((ConstraintLayout) rootView,
          dingleGroupBlockProgressBar, groupItemLayout, groupSquareImage, groupTitle,
          selectGroupCircleLayout, singleGroupBlockFrameLayout, singleGroupBlockLoadingLayout);
    }
    // With group_item_layout and group_title both missing, id is group_item_layout at the break,
    // so that id alone is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
