/*
 * Binds the custom_progress_dialog layout: a LinearLayout root with a GifImageView, a ProgressBar
 * and a TextView. Callers inflate it through one of the inflate methods or pass an existing view
 * to bind. bind checks loading_gif, loading_progress and txt_progress in that order, and throws on
 * the first one missing. Once built, the three public fields and the root are fixed and non-null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView txtProgress;

  /**
   * Only bind calls this, after all three views have been found, so every argument is non-null.
   */
  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView loadingGif, @NonNull ProgressBar loadingProgress,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.loadingGif = loadingGif;
    this.loadingProgress = loadingProgress;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so layout parameters declared on the XML root element are not
   * applied. The caller must provide them if the view is added to a container later.
   */
  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given; the parent, if present, only supplies
    // layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    // Passing true with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing all three views reports loading_gif.
      id = R.id.loading_gif;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new CustomProgressDialogBinding((LinearLayout) rootView, loadingGif, loadingProgress,
          txtProgress);
    }
    // Converts the id left in id at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
