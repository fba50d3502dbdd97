/*
 * Binds the tire-details bottom-sheet layout, whose root is a CoordinatorLayout, to ten typed view
 * fields. inflate expands the layout resource and forwards the root to bind. bind checks each
 * required id in a fixed order and stops at the first one not found; otherwise it builds the
 * immutable binding through the private constructor. Callers then reach the text, web, progress
 * and tire views through the fields and use getRoot() as the view to display.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.lanrevan.tireprogressbar.TireProgressBar;

public final class BottomSheetTireDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView currentStatusTextView;

  @NonNull
  public final WebView htmlWebView;

  /**
   * Refers to the same object as rootView: bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind still requires it to be present like the
   * visible children.
   */
  @NonNull
  public final Barrier rewardsStatusBarrier;

  @NonNull
  public final TextView rewardsStatusTextView;

  @NonNull
  public final ConstraintLayout textDetailLayout;

  @NonNull
  public final TireProgressBar tireProgressBar;

  @NonNull
  public final TextView tireTextView;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetTireDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView currentStatusTextView, @NonNull WebView htmlWebView,
      @NonNull CoordinatorLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull Barrier rewardsStatusBarrier, @NonNull TextView rewardsStatusTextView,
      @NonNull ConstraintLayout textDetailLayout, @NonNull TireProgressBar tireProgressBar,
      @NonNull TextView tireTextView, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.currentStatusTextView = currentStatusTextView;
    this.htmlWebView = htmlWebView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rewardsStatusBarrier = rewardsStatusBarrier;
    this.rewardsStatusTextView = rewardsStatusTextView;
    this.textDetailLayout = textDetailLayout;
    this.tireProgressBar = tireProgressBar;
    this.tireTextView = tireTextView;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root, which bind needs, with parent used only
    // for LayoutParams; attachment is done by hand after.
    View root = inflater.inflate(R.layout.bottom_sheet_tire_details_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTireDetailsLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.currentStatusTextView;
      TextView currentStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusTextView == null) {
        break missingId;
      }

      id = R.id.htmlWebView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      // Cast rather than looked up because the root is this layout itself, so it can never be the
      // reported missing id. A root of another type throws ClassCastException here, before the
      // remaining ids are checked.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardsStatusBarrier;
      Barrier rewardsStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStatusBarrier == null) {
        break missingId;
      }

      id = R.id.rewardsStatusTextView;
      TextView rewardsStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsStatusTextView == null) {
        break missingId;
      }

      id = R.id.textDetailLayout;
      ConstraintLayout textDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (textDetailLayout == null) {
        break missingId;
      }

      id = R.id.tireProgressBar;
      // TireProgressBar comes from an external library; it is required here like every other
      // child.
      TireProgressBar tireProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tireProgressBar == null) {
        break missingId;
      }

      id = R.id.tireTextView;
      TextView tireTextView = ViewBindings.findChildViewById(rootView, id);
      if (tireTextView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // All nine looked-up children were found; the root is passed twice, once as rootView and
      // once as parentLayout.
      return new BottomSheetTireDetailsLayoutBinding((CoordinatorLayout) rootView,
          currentStatusTextView, htmlWebView, parentLayout, progressBar, rewardsStatusBarrier,
          rewardsStatusTextView, textDetailLayout, tireProgressBar, tireTextView, topMoveView);
    }
    // If only tireTextView is missing, the first eight checks pass and the message names
    // R.id.tireTextView; when several ids are missing, only the earliest in this order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
