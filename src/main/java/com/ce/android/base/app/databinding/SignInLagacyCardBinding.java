/*
 * Binds the sign_in_lagacy_card layout: a LinearLayout root and twelve child views, covering email
 * and password fields, a CheckBox, the sign-in button and links, and a resend container with a
 * CircularProgressBar and two text views. inflate builds the tree from
 * R.layout.sign_in_lagacy_card and passes it to bind, which may also be called on an existing
 * tree. bind resolves each id in a fixed order and constructs an instance only after all twelve
 * are found, so every public field is non-null. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class SignInLagacyCardBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailVerification;

  @NonNull
  public final EditText password;

  @NonNull
  public final CircularProgressBar pbResendCode;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final ConstraintLayout resendEmailLinkContainer;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signInLinkToResetPasswordLink;

  @NonNull
  public final TextView signInLinkToSignUp;

  @NonNull
  public final LinearLayout signInRootView;

  @NonNull
  public final TextView tvResendCodeText;

  @NonNull
  public final TextView tvResendCodeTime;

  /**
   * Private; bind is the sole caller, so arguments arrive already checked for null.
   */
  private SignInLagacyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull TextView emailVerification, @NonNull EditText password,
      @NonNull CircularProgressBar pbResendCode, @NonNull CheckBox rememberMe,
      @NonNull ConstraintLayout resendEmailLinkContainer, @NonNull Button signInButton,
      @NonNull TextView signInLinkToResetPasswordLink, @NonNull TextView signInLinkToSignUp,
      @NonNull LinearLayout signInRootView, @NonNull TextView tvResendCodeText,
      @NonNull TextView tvResendCodeTime) {
    this.rootView = rootView;
    this.email = email;
    this.emailVerification = emailVerification;
    this.password = password;
    this.pbResendCode = pbResendCode;
    this.rememberMe = rememberMe;
    this.resendEmailLinkContainer = resendEmailLinkContainer;
    this.signInButton = signInButton;
    this.signInLinkToResetPasswordLink = signInLinkToResetPasswordLink;
    this.signInLinkToSignUp = signInLinkToSignUp;
    this.signInRootView = signInRootView;
    this.tvResendCodeText = tvResendCodeText;
    this.tvResendCodeTime = tvResendCodeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLagacyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInLagacyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's root; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.sign_in_lagacy_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLagacyCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if pb_resend_code and rememberMe are both missing, pb_resend_code is checked first
    // and is the only id reported.
    missingId: {
      id = R.id.email;
      // The search covers rootView's descendants only; a view of another class under the id throws
      // ClassCastException on assignment.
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

      id = R.id.pb_resend_code;
      // The resend views are required like the inputs; hiding them in the layout still satisfies
      // the lookup, removing them does not.
      CircularProgressBar pbResendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbResendCode == null) {
        break missingId;
      }

      id = R.id.rememberMe;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.resend_email_link_container;
      ConstraintLayout resendEmailLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLinkContainer == null) {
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
      // Found among the children, so it is a different view from rootView even though both are
      // LinearLayouts.
      LinearLayout signInRootView = ViewBindings.findChildViewById(rootView, id);
      if (signInRootView == null) {
        break missingId;
      }

      id = R.id.tv_resend_code_text;
      TextView tvResendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeText == null) {
        break missingId;
      }

      id = R.id.tv_resend_code_time;
      TextView tvResendCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a different root type fails only here, after
      // all twelve lookups.
      return new SignInLagacyCardBinding((LinearLayout) rootView, email, emailVerification,
          password, pbResendCode, rememberMe, resendEmailLinkContainer, signInButton,
          signInLinkToResetPasswordLink, signInLinkToSignUp, signInRootView, tvResendCodeText,
          tvResendCodeTime);
    }
    // Only reached via break, so id names the first view not found; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
