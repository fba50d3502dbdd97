/*
 * Binds the action_bar_custom_layout layout to typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * hands them all to the private constructor. bind can also be used on a view that was inflated
 * elsewhere. A missing child ends it with a NullPointerException, and a root that is not a
 * LinearLayout fails at the cast.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActionBarCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarActionLeft;

  @NonNull
  public final ImageView actionBarActionRight;

  @NonNull
  public final ImageView actionBarCenterLogo;

  @NonNull
  public final TextView actionBarCenterTitle;

  /**
   * bind does not look this up by id: it is the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout actionBarMainLayout;

  private ActionBarCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarActionLeft, @NonNull ImageView actionBarActionRight,
      @NonNull ImageView actionBarCenterLogo, @NonNull TextView actionBarCenterTitle,
      @NonNull LinearLayout actionBarMainLayout) {
    this.rootView = rootView;
    this.actionBarActionLeft = actionBarActionLeft;
    this.actionBarActionRight = actionBarActionRight;
    this.actionBarCenterLogo = actionBarCenterLogo;
    this.actionBarCenterTitle = actionBarCenterTitle;
    this.actionBarMainLayout = actionBarMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
    // happens by hand below, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_bar_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCustomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup stores its id in the outer variable before the check, so the break leaves the
      // id of the failing view for the error message.
      id = R.id.action_bar_action_left;
      ImageView actionBarActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionBarActionLeft == null) {
        break missingId;
      }

      id = R.id.action_bar_action_right;
      ImageView actionBarActionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionBarActionRight == null) {
        break missingId;
      }

      id = R.id.action_bar_center_logo;
      ImageView actionBarCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCenterLogo == null) {
        break missingId;
      }

      id = R.id.action_bar_center_title;
      TextView actionBarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCenterTitle == null) {
        break missingId;
      }

      // Reuses the root rather than finding a child. This cast and the one in the constructor call
      // throw ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout actionBarMainLayout = (LinearLayout) rootView;

      return new ActionBarCustomLayoutBinding((LinearLayout) rootView, actionBarActionLeft,
          actionBarActionRight, actionBarCenterLogo, actionBarCenterTitle, actionBarMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
