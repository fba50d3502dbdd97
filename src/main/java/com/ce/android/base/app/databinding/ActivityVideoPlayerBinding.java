/*
 * Binds activity_video_player to a RelativeLayout root and three views found under it: a
 * FrameLayout container, an inner RelativeLayout and a VideoEnabledWebView. inflate creates the
 * tree and calls bind. bind checks the container, then the inner layout, then the web view, and
 * throws a NullPointerException naming the first id it cannot find. When it succeeds, the caller
 * gets one object whose fields point at those views.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.VideoEnabledWebView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityVideoPlayerContainer;

  @NonNull
  public final RelativeLayout activityVideoPlayerRelativeLayout;

  /**
   * Typed as the app's VideoEnabledWebView, so the view under activity_video_player_view must be
   * of that class for the lookup's assignment to succeed.
   */
  @NonNull
  public final VideoEnabledWebView activityVideoPlayerView;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityVideoPlayerContainer,
      @NonNull RelativeLayout activityVideoPlayerRelativeLayout,
      @NonNull VideoEnabledWebView activityVideoPlayerView) {
    this.rootView = rootView;
    this.activityVideoPlayerContainer = activityVideoPlayerContainer;
    this.activityVideoPlayerRelativeLayout = activityVideoPlayerRelativeLayout;
    this.activityVideoPlayerView = activityVideoPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows the parent's layout params and the root is
    // attached, if at all, by the addView below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup so the catch-all throw below can report exactly the
      // view that broke the chain.
      id = R.id.activity_video_player_container;
      FrameLayout activityVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerContainer == null) {
        break missingId;
      }

      // This inner RelativeLayout is a separate view found by id, distinct from the RelativeLayout
      // returned by getRoot.
      id = R.id.activity_video_player_relative_layout;
      RelativeLayout activityVideoPlayerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.activity_video_player_view;
      VideoEnabledWebView activityVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all
      // three lookups have passed.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView,
          activityVideoPlayerContainer, activityVideoPlayerRelativeLayout,
          activityVideoPlayerView);
    }
    // If activity_video_player_relative_layout were absent, id would hold that value and the
    // message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
