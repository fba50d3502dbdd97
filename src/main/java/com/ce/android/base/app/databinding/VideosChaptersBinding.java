/*
 * Wraps an inflated videos_chapters layout so callers reach its root LinearLayout and its single
 * ListView through typed fields instead of repeated findViewById calls. Both inflate overloads
 * inflate the layout and pass the result to bind. bind can also be called directly on a view
 * inflated elsewhere, and it throws a NullPointerException naming the id when the list view is
 * absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class VideosChaptersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView videoChaptersListView;

  private VideosChaptersBinding(@NonNull LinearLayout rootView,
      @NonNull ListView videoChaptersListView) {
    this.rootView = rootView;
    this.videoChaptersListView = videoChaptersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view, so the inflated
    // root rather than the parent reaches bind; a true flag with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.videos_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosChaptersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.video_chapters_list_view;
      ListView videoChaptersListView = ViewBindings.findChildViewById(rootView, id);
      if (videoChaptersListView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so a root of another class fails with
      // ClassCastException here.
      return new VideosChaptersBinding((LinearLayout) rootView, videoChaptersListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
