/*
 * Binds the sign_in layout: its RelativeLayout root plus eight child views, each held in a typed
 * final field. inflate builds the view tree from R.layout.sign_in and passes it to bind, while
 * bind can also wrap a tree built elsewhere. bind resolves every id in a fixed order and calls the
 * private constructor only when all eight were found, so no field of an instance is ever null. The
 * first absent view ends binding with a NullPointerException that names its id.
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

public final class SignInBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the declared return type to RelativeLayout.
   */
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

  private SignInBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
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
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added to it.
   */
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent, which bind needs; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if both password and rememberMe are missing, the walk stops at password, so only
    // that id is reported.
    missingId: {
      id = R.id.email;
      // A view under this id that is not an EditText fails here with ClassCastException rather
      // than the missing-view error.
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

      // Cast runs after all eight lookups succeed and requires the root to be a RelativeLayout.
      return new SignInBinding((RelativeLayout) rootView, email, emailVerification, password,
          rememberMe, signInButton, signInLinkToResetPasswordLink, signInLinkToSignUp,
          signInRootView);
    }
    // Reached only by break; the resource name turns the numeric id into a readable one for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
