/*
 * Binds the activity_common_web_view layout: a ConstraintLayout root with a WebView, a ProgressBar
 * and an action bar section that is wrapped in its own binding object. inflate builds the view
 * tree and hands it to bind, which looks up each child by id, throws a NullPointerException naming
 * the first one missing, and otherwise stores them in final fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the actionBarLayout view, not the view itself, so its
   * contents are reached through this object.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBarLayout;

  @NonNull
  public final WebView htmlWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCommonWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBarLayout, @NonNull WebView htmlWebView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.htmlWebView = htmlWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. If attachToParent is true,
    // parent has to be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // A break skips the return and falls through to the throw, with id still naming the lookup
    // that found nothing.
    missingId: {
      id = R.id.actionBarLayout;
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The found view is handed to ActionBarCustomLayoutMaterialBinding.bind before the WebView
      // lookup runs. Any failure inside that call surfaces before the later children are checked.
      ActionBarCustomLayoutMaterialBinding binding_actionBarLayout = ActionBarCustomLayoutMaterialBinding.bind(actionBarLayout);

      id = R.id.htmlWebView;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityCommonWebViewBinding((ConstraintLayout) rootView, binding_actionBarLayout,
          htmlWebView, progressBar);
    }
    // Converts the failed id into its "package:id/entry" resource name. For example, an absent
    // progress bar is reported with a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
