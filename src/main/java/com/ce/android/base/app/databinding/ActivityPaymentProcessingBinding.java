/*
 * Binds the activity_payment_processing layout, whose RelativeLayout root holds a loading area (a
 * FrameLayout container, a GifImageView and a ProgressBar) and two text views. inflate creates the
 * tree and optionally attaches it, then bind finds the five children by id in a fixed order and
 * passes them to the private constructor. If one is missing, bind throws a NullPointerException
 * naming the first missing id instead of returning a binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPaymentProcessingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot also returns, so bind requires the layout root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library; loading_gif must be declared as that
   * class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityPaymentProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull GifImageView loadingGif,
      @NonNull ProgressBar loadingProgress, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingGif = loadingGif;
    this.loadingProgress = loadingProgress;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and attached below only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentProcessingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The loading views are checked before the title views, so if both loading_progress and
      // title_text_view are missing, the message names loading_progress.
      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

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

      id = R.id.sub_title_text_view;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five lookups succeed; a different root type
      // throws ClassCastException here.
      return new ActivityPaymentProcessingBinding((RelativeLayout) rootView, loadingContainer,
          loadingGif, loadingProgress, subTitleTextView, titleTextView);
    }
    // Reached only through a break, with id still holding the lookup that returned null; the
    // exception reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
