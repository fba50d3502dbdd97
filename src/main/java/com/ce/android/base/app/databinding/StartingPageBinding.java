/*
 * Binds the starting_page layout, a LinearLayout holding two buttons exposed as sighUpButton and
 * signInButton. inflate builds the layout and passes its root to bind. bind finds both buttons by
 * id and returns a binding only if both are present; otherwise it throws naming the first missing
 * one.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class StartingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sighUpButton;

  @NonNull
  public final Button signInButton;

  /**
   * Private, so instances come only from bind, after both buttons have been found.
   */
  private StartingPageBinding(@NonNull LinearLayout rootView, @NonNull Button sighUpButton,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.sighUpButton = sighUpButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done separately,
    // so parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.starting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // sigh_up_button is checked first, so if both buttons are missing the message names it; if
    // only sign_in_button is missing, id holds R.id.sign_in_button at the throw.
    missingId: {
      id = R.id.sigh_up_button;
      Button sighUpButton = ViewBindings.findChildViewById(rootView, id);
      if (sighUpButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new StartingPageBinding((LinearLayout) rootView, sighUpButton, signInButton);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
