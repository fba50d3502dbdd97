/*
 * Binds the guest-or-sign-in layout, whose root is a FrameLayout, to nineteen required children.
 * These include email and password inputs with labels and a password toggle image, plus sign-in,
 * sign-up, continue-as-guest and two more sign-in buttons, and a reset-password link. There are
 * also two caption texts, an email-verification text, and a resend group made of a
 * ConstraintLayout, a CircularProgressBar and two TextViews. Both inflate overloads inflate the
 * layout and forward its root to bind, which checks the ids in a fixed order and builds the
 * binding only when all nineteen are found. The first id with no view stops the checks and is
 * reported by resource name in a NullPointerException.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentGuestOrSignInBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, separate from signInRootView below, which is a LinearLayout found
   * inside it; getRoot returns this outer view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton continueGuestButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final TextView emailVerification;

  @NonNull
  public final TextView orCaption1;

  @NonNull
  public final TextView orCaption2;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLbl;

  @NonNull
  public final ImageView passwordToggleImage;

  /**
   * Typed with the CircularProgressBar class from the imported progress-bar library, so the view
   * under pb_resend_code must be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final CircularProgressBar pbResendCode;

  @NonNull
  public final ConstraintLayout resendEmailLinkContainer;

  /**
   * signInButton and signUpButton are typed only as Button. continueGuestButton and the other two
   * sign-in buttons are typed as MaterialButton, so those three views must be MaterialButtons in
   * the layout.
   */
  @NonNull
  public final Button signInButton;

  @NonNull
  public final MaterialButton signInButtonApple;

  @NonNull
  public final MaterialButton signInButtonGoogle;

  @NonNull
  public final TextView signInLinkToResetPasswordLink;

  @NonNull
  public final LinearLayout signInRootView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView tvResendCodeText;

  @NonNull
  public final TextView tvResendCodeTime;

  /**
   * Private, so a binding exists only after bind has found all nineteen views; the parameters
   * follow the field order.
   */
  private FragmentGuestOrSignInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton continueGuestButton, @NonNull EditText email,
      @NonNull TextView emailLbl, @NonNull TextView emailVerification,
      @NonNull TextView orCaption1, @NonNull TextView orCaption2, @NonNull EditText password,
      @NonNull TextView passwordLbl, @NonNull ImageView passwordToggleImage,
      @NonNull CircularProgressBar pbResendCode,
      @NonNull ConstraintLayout resendEmailLinkContainer, @NonNull Button signInButton,
      @NonNull MaterialButton signInButtonApple, @NonNull MaterialButton signInButtonGoogle,
      @NonNull TextView signInLinkToResetPasswordLink, @NonNull LinearLayout signInRootView,
      @NonNull Button signUpButton, @NonNull TextView tvResendCodeText,
      @NonNull TextView tvResendCodeTime) {
    this.rootView = rootView;
    this.continueGuestButton = continueGuestButton;
    this.email = email;
    this.emailLbl = emailLbl;
    this.emailVerification = emailVerification;
    this.orCaption1 = orCaption1;
    this.orCaption2 = orCaption2;
    this.password = password;
    this.passwordLbl = passwordLbl;
    this.passwordToggleImage = passwordToggleImage;
    this.pbResendCode = pbResendCode;
    this.resendEmailLinkContainer = resendEmailLinkContainer;
    this.signInButton = signInButton;
    this.signInButtonApple = signInButtonApple;
    this.signInButtonGoogle = signInButtonGoogle;
    this.signInLinkToResetPasswordLink = signInLinkToResetPasswordLink;
    this.signInRootView = signInRootView;
    this.signUpButton = signUpButton;
    this.tvResendCodeText = tvResendCodeText;
    this.tvResendCodeTime = tvResendCodeTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestOrSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and without layout params built
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestOrSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root rather than parent, and that root is what
    // bind casts and stores. With attachToParent true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_guest_or_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestOrSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_guest_button;
      MaterialButton continueGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (continueGuestButton == null) {
        break missingId;
      }

      id = R.id.email;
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

      id = R.id.or_caption_1;
      TextView orCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (orCaption1 == null) {
        break missingId;
      }

      id = R.id.or_caption_2;
      TextView orCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (orCaption2 == null) {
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
      CircularProgressBar pbResendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbResendCode == null) {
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

      id = R.id.sign_in_button_apple;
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

      id = R.id.signInRootView;
      LinearLayout signInRootView = ViewBindings.findChildViewById(rootView, id);
      if (signInRootView == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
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

      // Reached only when all nineteen views exist. The cast needs the root given to bind to be a
      // FrameLayout; otherwise it throws ClassCastException.
      return new FragmentGuestOrSignInBinding((FrameLayout) rootView, continueGuestButton, email,
          emailLbl, emailVerification, orCaption1, orCaption2, password, passwordLbl,
          passwordToggleImage, pbResendCode, resendEmailLinkContainer, signInButton,
          signInButtonApple, signInButtonGoogle, signInLinkToResetPasswordLink, signInRootView,
          signUpButton, tvResendCodeText, tvResendCodeTime);
    }
    // Example: if every view through password_toggle_image is found but pb_resend_code is absent,
    // id still holds R.id.pb_resend_code. The nine later lookups are skipped, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
