/*
 * Binds the video_chapters_item_block layout, a LinearLayout with title, duration, short and long
 * description text views and a SquareImageView thumbnail. The inflate methods create the tree and
 * pass it to bind, which looks up the five ids one after another. The first absent id ends the
 * search and is reported by name in a NullPointerException; success returns an object whose fields
 * are all non-null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;

public final class VideoChaptersItemBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoChapterDuration;

  @NonNull
  public final TextView videoChapterLongDescription;

  @NonNull
  public final TextView videoChapterShortDescription;

  /**
   * Typed as the app's SquareImageView, so the view with this id in the layout has to be of that
   * class.
   */
  @NonNull
  public final SquareImageView videoChapterThumbnail;

  @NonNull
  public final TextView videoChapterTitle;

  private VideoChaptersItemBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoChapterDuration, @NonNull TextView videoChapterLongDescription,
      @NonNull TextView videoChapterShortDescription,
      @NonNull SquareImageView videoChapterThumbnail, @NonNull TextView videoChapterTitle) {
    this.rootView = rootView;
    this.videoChapterDuration = videoChapterDuration;
    this.videoChapterLongDescription = videoChapterLongDescription;
    this.videoChapterShortDescription = videoChapterShortDescription;
    this.videoChapterThumbnail = videoChapterThumbnail;
    this.videoChapterTitle = videoChapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChaptersItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChaptersItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is returned rather than the parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.video_chapters_item_block, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChaptersItemBlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_chapter_duration;
      TextView videoChapterDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterDuration == null) {
        break missingId;
      }

      id = R.id.video_chapter_long_description;
      TextView videoChapterLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterLongDescription == null) {
        break missingId;
      }

      id = R.id.video_chapter_short_description;
      TextView videoChapterShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterShortDescription == null) {
        break missingId;
      }

      id = R.id.video_chapter_thumbnail;
      // The generic lookup is assigned to a SquareImageView, so a view of another class under this
      // id throws ClassCastException here rather than the missing-view exception.
      SquareImageView videoChapterThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterThumbnail == null) {
        break missingId;
      }

      id = R.id.video_chapter_title;
      TextView videoChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoChapterTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new VideoChaptersItemBlockBinding((LinearLayout) rootView, videoChapterDuration,
          videoChapterLongDescription, videoChapterShortDescription, videoChapterThumbnail,
          videoChapterTitle);
    }
    // Runs only after a break, with id naming the first of the five views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
