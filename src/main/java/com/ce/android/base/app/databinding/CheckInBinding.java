/*
 * Binds the check_in layout, which has a ConstraintLayout root and three required children: two
 * ImageViews and a caption TextView. inflate creates the tree, and bind resolves the children in
 * the order grid_view, red_line, scanning_caption, throwing with the name of the first one that is
 * absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; it is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout checkInMainLayout;

  @NonNull
  public final ImageView gridView;

  @NonNull
  public final ImageView redLine;

  @NonNull
  public final TextView scanningCaption;

  private CheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkInMainLayout, @NonNull ImageView gridView,
      @NonNull ImageView redLine, @NonNull TextView scanningCaption) {
    this.rootView = rootView;
    this.checkInMainLayout = checkInMainLayout;
    this.gridView = gridView;
    this.redLine = redLine;
    this.scanningCaption = scanningCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block with id already set to the view just tried, so
    // the throw below reports exactly that view and later lookups are skipped. For example, if
    // red_line is missing, grid_view has been found, scanning_caption is never searched, and the
    // message names red_line.
    missingId: {
      id = R.id.grid_view;
      ImageView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.red_line;
      ImageView redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.scanning_caption;
      TextView scanningCaption = ViewBindings.findChildViewById(rootView, id);
      if (scanningCaption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child was found.
      ConstraintLayout checkInMainLayout = (ConstraintLayout) rootView;

      return new CheckInBinding((ConstraintLayout) rootView, checkInMainLayout, gridView, redLine,
          scanningCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
