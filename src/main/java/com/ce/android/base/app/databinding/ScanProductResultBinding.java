/*
 * Wraps scan_product_result, whose LinearLayout root holds a loading layout, two progress bars, a
 * result image and two notification texts. Both inflate overloads funnel into bind. bind looks up
 * the six children in a fixed order and hands them to the private constructor only when all of
 * them exist. Callers then work the screen through the public final fields. The binding holds no
 * other state and changes no text or visibility itself.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ScanProductResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView noResultNotification;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a separate view from progressBar with its own ID, and bind checks each one on its own.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView scanProductResultNotification;

  /**
   * Private, and called only from bind, after every reference has been checked as non-null.
   */
  private ScanProductResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull TextView noResultNotification,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull ImageView resultImage, @NonNull TextView scanProductResultNotification) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.noResultNotification = noResultNotification;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.resultImage = resultImage;
    this.scanProductResultNotification = scanProductResultNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching the view, while the parent still shapes layout
    // parameters. The view is attached by hand below, and only when asked, so a null parent with
    // attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.scan_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanProductResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // Lookups stop at the first miss. If progressBar1 is missing, the loading layout,
    // noResultNotification and progressBar were found. id then equals R.id.progressBar1, and
    // resultImage and the last text are never checked.
    missingId: {
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noResultNotification;
      TextView noResultNotification = ViewBindings.findChildViewById(rootView, id);
      if (noResultNotification == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.scanProductResultNotification;
      TextView scanProductResultNotification = ViewBindings.findChildViewById(rootView, id);
      if (scanProductResultNotification == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here,
      // after all six lookups succeeded.
      return new ScanProductResultBinding((LinearLayout) rootView, loadingLayout,
          noResultNotification, progressBar, progressBar1, resultImage,
          scanProductResultNotification);
    }
    // Only a break reaches this line, so id names the first missing child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
