/*
 * Binds the capture layout: a FrameLayout root, also exposed as captureFrame, with one required
 * ViewfinderView child. bind looks that child up and either returns the holder or throws naming
 * the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.scannerv2.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout captureFrame;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout captureFrame,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.captureFrame = captureFrame;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewfinder_view;
      // The lookup returns the ViewfinderView type directly, so a view with this id but a
      // different class causes ClassCastException here rather than the missing-id error.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // captureFrame and rootView are the same FrameLayout; the cast throws ClassCastException if
      // the layout root is some other container.
      FrameLayout captureFrame = (FrameLayout) rootView;

      return new CaptureBinding((FrameLayout) rootView, captureFrame, viewfinderView);
    }
    // Reached only through the break above, so id still holds R.id.viewfinder_view when its name
    // is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
