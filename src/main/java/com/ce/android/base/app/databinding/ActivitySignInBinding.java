/*
 * Inflates activity_sign_in and checks that its one content frame exists, returning an object that
 * holds the ScrollView root and that FrameLayout. Both inflate overloads end in bind, so every
 * entry point fails the same way when the frame id is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Binds activity_sign_in: a ScrollView root holding activity_sign_in_content_frame.
 */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout activitySignInContentFrame;

  private ActivitySignInBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout activitySignInContentFrame) {
    this.rootView = rootView;
    this.activitySignInContentFrame = activitySignInContentFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the root is never attached here, so the addView
    // below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_sign_in_content_frame;
      FrameLayout activitySignInContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (activitySignInContentFrame == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the inflated or supplied root is some
      // other view type.
      return new ActivitySignInBinding((ScrollView) rootView, activitySignInContentFrame);
    }
    // With a single lookup, id here can only be activity_sign_in_content_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
