/*
 * Binds the order authentication layout: a LinearLayout root holding one required FrameLayout
 * container, found by id, with the same inflate-then-bind path and a missing-view exception when
 * the container is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityOrderAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes, found by id among the root's descendants.
   */
  @NonNull
  public final FrameLayout activityOrderAuthenticationContainer;

  /**
   * Private, so the only way to get an instance is through bind, after the container lookup has
   * passed.
   */
  private ActivityOrderAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityOrderAuthenticationContainer) {
    this.rootView = rootView;
    this.activityOrderAuthenticationContainer = activityOrderAuthenticationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, when asked, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.activity_order_authentication_container;
      FrameLayout activityOrderAuthenticationContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderAuthenticationContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout follows the lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityOrderAuthenticationBinding((LinearLayout) rootView,
          activityOrderAuthenticationContainer);
    }
    // Only reached by the break, when id still holds the container's id, so the message names that
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
