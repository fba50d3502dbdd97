/*
 * Binds the sign_in_card layout: a LinearLayout root and eighteen child views, among them two
 * MaterialButtons, a CircularProgressBar, a ConstraintLayout container and several labels and text
 * fields, each kept in a typed final field. inflate builds the tree from R.layout.sign_in_card and
 * hands it to bind; bind may also wrap a tree created elsewhere. bind looks the ids up one after
 * another, leaves at the first absent one, and otherwise passes all eighteen views to the private
 * constructor. An instance therefore exists only when every listed view is present with the
 * expected type.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class SignInCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final TextView emailVerification;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLbl;

  @NonNull
  public final ImageView passwordToggleImage;

  @NonNull
  public final CircularProgressBar pbResendCode;

  @NonNull
  public final ConstraintLayout resendEmailLinkContainer;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final MaterialButton signInButtonApple;

  @NonNull
  public final MaterialButton signInButtonGoogle;

  @NonNull
  public final TextView signInLinkToResetPasswordLink;

  @NonNull
  public final TextView signInLinkToSignUp;

  @NonNull
  public final TextView signInOrText;

  @NonNull
  public final LinearLayout signInRootView;

  @NonNull
  public final TextView tvResendCodeText;

  @NonNull
  public final TextView tvResendCodeTime;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup has succeeded; the
   * nineteen arguments are stored unchanged.
   */
  private SignInCardBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull TextView emailLbl, @NonNull TextView emailVerification,
      @NonNull LinearLayout orLayout, @NonNull EditText password, @NonNull TextView passwordLbl,
      @NonNull ImageView passwordToggleImage, @NonNull CircularProgressBar pbResendCode,
      @NonNull ConstraintLayout resendEmailLinkContainer, @NonNull Button signInButton,
      @NonNull MaterialButton signInButtonApple, @NonNull MaterialButton signInButtonGoogle,
      @NonNull TextView signInLinkToResetPasswordLink, @NonNull TextView signInLinkToSignUp,
      @NonNull TextView signInOrText, @NonNull LinearLayout signInRootView,
      @NonNull TextView tvResendCodeText, @NonNull TextView tvResendCodeTime) {
    this.rootView = rootView;
    this.email = email;
    this.emailLbl = emailLbl;
    this.emailVerification = emailVerification;
    this.orLayout = orLayout;
    this.password = password;
    this.passwordLbl = passwordLbl;
    this.passwordToggleImage = passwordToggleImage;
    this.pbResendCode = pbResendCode;
    this.resendEmailLinkContainer = resendEmailLinkContainer;
    this.signInButton = signInButton;
    this.signInButtonApple = signInButtonApple;
    this.signInButtonGoogle = signInButtonGoogle;
    this.signInLinkToResetPasswordLink = signInLinkToResetPasswordLink;
    this.signInLinkToSignUp = signInLinkToSignUp;
    this.signInOrText = signInOrText;
    this.signInRootView = signInRootView;
    this.tvResendCodeText = tvResendCodeText;
    this.tvResendCodeTime = tvResendCodeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root comes back detached with no container to
   * derive layout params from.
   */
  @NonNull
  public static SignInCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching by hand afterwards keeps root as the layout's top
    // view, which is what bind expects.
    View root = inflater.inflate(R.layout.sign_in_card, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: with or_layout and password both absent, the walk stops at or_layout and the
    // message names only that id.
    missingId: {
      id = R.id.email;
      // findChildViewById checks rootView's descendants, not rootView itself; a view of another
      // type under this id throws ClassCastException at this assignment.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLbl;
      TextView emailLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailLbl == null) {
        break missingId;
      }

      id = R.id.emailVerification;
      TextView emailVerification = ViewBindings.findChildViewById(rootView, id);
      if (emailVerification == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLbl;
      TextView passwordLbl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLbl == null) {
        break missingId;
      }

      id = R.id.password_toggle_image;
      ImageView passwordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleImage == null) {
        break missingId;
      }

      id = R.id.pb_resend_code;
      // pbResendCode and the two tv_resend_code views are required too, so the resend controls
      // must exist in the layout whatever their visibility.
      CircularProgressBar pbResendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbResendCode == null) {
        break missingId;
      }

      id = R.id.resend_email_link_container;
      // Declared as ConstraintLayout, so the view under resend_email_link_container must be that
      // class or a subclass.
      ConstraintLayout resendEmailLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLinkContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button_apple;
      // The MaterialButton lookups are mandatory like the rest; a layout without either button
      // cannot be bound.
      MaterialButton signInButtonApple = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonApple == null) {
        break missingId;
      }

      id = R.id.sign_in_button_google;
      MaterialButton signInButtonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonGoogle == null) {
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

      id = R.id.sign_in_or_text;
      TextView signInOrText = ViewBindings.findChildViewById(rootView, id);
      if (signInOrText == null) {
        break missingId;
      }

      id = R.id.signInRootView;
      // signInRootView is a child found by id and differs from rootView, since the search skips
      // rootView itself.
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

      // Cast requires the inflated root to be a LinearLayout and is reached only once all eighteen
      // lookups succeed.
      return new SignInCardBinding((LinearLayout) rootView, email, emailLbl, emailVerification,
          orLayout, password, passwordLbl, passwordToggleImage, pbResendCode,
          resendEmailLinkContainer, signInButton, signInButtonApple, signInButtonGoogle,
          signInLinkToResetPasswordLink, signInLinkToSignUp, signInOrText, signInRootView,
          tvResendCodeText, tvResendCodeTime);
    }
    // Reached only through break, so id still holds the first unresolved id; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
