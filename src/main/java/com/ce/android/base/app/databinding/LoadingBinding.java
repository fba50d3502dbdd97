/*
 * Binds the loading layout: a FrameLayout root containing a LinearLayout loadingFrame, a
 * ProgressBar and a text for loading messages. inflate builds the tree and passes it to bind,
 * which finds the three children by id in order and constructs the binding only when all exist;
 * the first missing one is reported by resource name in a NullPointerException. Callers reach the
 * children through the public final fields and the root through getRoot().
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

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from the FrameLayout root returned by getRoot().
   */
  @NonNull
  public final LinearLayout loadingFrame;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvLoadingText;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingFrame,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.loadingFrame = loadingFrame;
    this.progressBar1 = progressBar1;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The search stops at the first null, so with loading_frame missing neither of the later ids
    // is checked.
    missingId: {
      id = R.id.loading_frame;
      LinearLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails here with ClassCastException after
      // all three lookups succeeded.
      return new LoadingBinding((FrameLayout) rootView, loadingFrame, progressBar1, tvLoadingText);
    }
    // id holds the failed lookup, e.g. R.id.tv_loading_text when the frame and progress bar exist
    // but the text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
