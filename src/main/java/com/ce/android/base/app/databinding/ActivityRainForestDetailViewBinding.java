/*
 * Holds typed references to the views of a detail screen layout under a FrameLayout root: an image
 * container, a close image, a video thumbnail, a loading layout with a progress bar, three text
 * views and a YouTube player view. inflate builds the layout and hands its root to bind. bind
 * looks up all nine children in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find, so a complete binding exists only when every view is present. There is no
 * nested binding; each view is a direct field.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityRainForestDetailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child looked up by its own ID, distinct from the FrameLayout root held in rootView.
   */
  @NonNull
  public final FrameLayout detailImageContainerFrameLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvFirstDescription;

  @NonNull
  public final TextView tvSecondDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Player view from the YouTube Android Player library, bound like any other child view.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private: instances come only from bind, which guarantees every argument is a found, non-null
   * view.
   */
  private ActivityRainForestDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailImageContainerFrameLayout, @NonNull ImageView imgClose,
      @NonNull ImageView imgVideoThumbnail, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvFirstDescription,
      @NonNull TextView tvSecondDescription, @NonNull TextView tvTitle,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.detailImageContainerFrameLayout = detailImageContainerFrameLayout;
    this.imgClose = imgClose;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.loadingLayout = loadingLayout;
    this.progressBar1 = progressBar1;
    this.tvFirstDescription = tvFirstDescription;
    this.tvSecondDescription = tvSecondDescription;
    this.tvTitle = tvTitle;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainForestDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainForestDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own FrameLayout root, which bind needs
    // for its cast. parent only supplies layout params, and attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.activity_rain_forest_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainForestDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failing view. For example, if
    // tv_second_description is missing, the six views already found are discarded and the message
    // names tv_second_description; views after it, such as tv_title, are never checked.
    missingId: {
      id = R.id.detail_image_container_frame_layout;
      FrameLayout detailImageContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailImageContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_video_thumbnail;
      ImageView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The ID is spelled progressBar1, in camel case, unlike the snake_case IDs around it.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_first_description;
      TextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_second_description;
      TextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so an absent player is reported only after the eight earlier views are all
      // found.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityRainForestDetailViewBinding((FrameLayout) rootView,
          detailImageContainerFrameLayout, imgClose, imgVideoThumbnail, loadingLayout, progressBar1,
          tvFirstDescription, tvSecondDescription, tvTitle, youtubeView);
    }
    // Only reached by a break; the numeric ID becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
