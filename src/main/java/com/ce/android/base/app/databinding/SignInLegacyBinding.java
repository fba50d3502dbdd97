/*
 * Binds the sign_in_legacy layout, giving typed access to its RelativeLayout root and eight child
 * views: two EditTexts, a CheckBox, a Button, three TextViews and a LinearLayout. inflate builds
 * the tree from R.layout.sign_in_legacy and hands it to bind; bind can also wrap an existing tree.
 * bind checks every id before calling the private constructor, so a returned instance never has a
 * null field, and the first missing id raises a NullPointerException naming it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SignInLegacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailVerification;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInLinkToResetPasswordLink;

  @NonNull
  public final TextView signInLinkToSignUp;

  @NonNull
  public final LinearLayout signInRootView;

  /**
   * Private; only bind constructs instances, once every view is in hand.
   */
  private SignInLegacyBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull TextView emailVerification, @NonNull EditText password,
      @NonNull CheckBox rememberMe, @NonNull Button signInButton,
      @NonNull TextView signInLinkToResetPasswordLink, @NonNull TextView signInLinkToSignUp,
      @NonNull LinearLayout signInRootView) {
    this.rootView = rootView;
    this.email = email;
    this.emailVerification = emailVerification;
    this.password = password;
    this.rememberMe = rememberMe;
    this.signInButton = signInButton;
    this.signInLinkToResetPasswordLink = signInLinkToResetPasswordLink;
    this.signInLinkToSignUp = signInLinkToSignUp;
    this.signInRootView = signInRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view, not parent; parent, when
    // given, still informs the root's layout params.
    View root = inflater.inflate(R.layout.sign_in_legacy, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as it is dereferenced for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLegacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if emailVerification and sign_in_button are both absent, the walk stops at
    // emailVerification and only it is named.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailVerification;
      TextView emailVerification = ViewBindings.findChildViewById(rootView, id);
      if (emailVerification == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rememberMe;
      // A view under this id of another class throws ClassCastException at this assignment instead
      // of reaching the missing-view path.
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_link_to_reset_password_link;
      TextView signInLinkToResetPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (signInLinkToResetPasswordLink == null) {
        break missingId;
      }

      id = R.id.sign_in_link_to_sign_up;
      TextView signInLinkToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (signInLinkToSignUp == null) {
        break missingId;
      }

      id = R.id.signInRootView;
      LinearLayout signInRootView = ViewBindings.findChildViewById(rootView, id);
      if (signInRootView == null) {
        break missingId;
      }

      // Runs only after all eight lookups; the root must be a RelativeLayout or the cast throws.
      return new SignInLegacyBinding((RelativeLayout) rootView, email, emailVerification, password,
          rememberMe, signInButton, signInLinkToResetPasswordLink, signInLinkToSignUp,
          signInRootView);
    }
    // Reached via break only; id still holds the unresolved id, and getResourceName renders it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
