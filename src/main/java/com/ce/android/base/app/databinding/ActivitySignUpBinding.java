/*
 * Inflates activity_sign_up and confirms its one content frame is present, returning an object
 * that holds the ScrollView root and that FrameLayout. bind does the checking; the inflate
 * overloads only build the tree and, on request, attach it, so all of them share its failure.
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
 * Binds activity_sign_up: a ScrollView root holding activity_sign_up_content_frame.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout activitySignUpContentFrame;

  private ActivitySignUpBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout activitySignUpContentFrame) {
    this.rootView = rootView;
    this.activitySignUpContentFrame = activitySignUpContentFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, but attaching is left to the explicit
    // addView so it happens at most once.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_sign_up_content_frame;
      FrameLayout activitySignUpContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (activitySignUpContentFrame == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException at this cast.
      return new ActivitySignUpBinding((ScrollView) rootView, activitySignUpContentFrame);
    }
    // Only one id is ever assigned, so the exception always names activity_sign_up_content_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
