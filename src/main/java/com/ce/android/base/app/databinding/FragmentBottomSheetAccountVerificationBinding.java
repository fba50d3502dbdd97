/*
 * Binds the views of the fragment_bottom_sheet_account_verification layout, a code-entry sheet
 * with a resend progress indicator, to typed fields. inflate builds the tree and passes its root
 * to bind, which resolves each required child by ID before calling the private constructor. A
 * missing child ends in a NullPointerException that names its resource, so a returned binding has
 * no null fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentBottomSheetAccountVerificationBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot and typed as NestedScrollView because bind
   * casts it to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout codeRootLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivVerifyMessage;

  /**
   * The only field whose type comes from a third-party library (circularprogressbar) rather than
   * from the platform or AndroidX.
   */
  @NonNull
  public final CircularProgressBar pbResendCode;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvResendCodeText;

  @NonNull
  public final TextView tvResendCodeTime;

  @NonNull
  public final TextView tvVerifyMessage;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * Private, so instances come only from bind, after all views have been found.
   */
  private FragmentBottomSheetAccountVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout codeRootLayout, @NonNull EditText etCode,
      @NonNull ImageView ivVerifyMessage, @NonNull CircularProgressBar pbResendCode,
      @NonNull ImageView topMoveView, @NonNull TextView tvProceed,
      @NonNull TextView tvResendCodeText, @NonNull TextView tvResendCodeTime,
      @NonNull TextView tvVerifyMessage, @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.codeRootLayout = codeRootLayout;
    this.etCode = etCode;
    this.ivVerifyMessage = ivVerifyMessage;
    this.pbResendCode = pbResendCode;
    this.topMoveView = topMoveView;
    this.tvProceed = tvProceed;
    this.tvResendCodeText = tvResendCodeText;
    this.tvResendCodeTime = tvResendCodeTime;
    this.tvVerifyMessage = tvVerifyMessage;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  /**
   * Narrows the return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which is what bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_account_verification, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetAccountVerificationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Lookups search only rootView's children, in this fixed order, and the first missing ID
      // stops the search.
      id = R.id.code_root_layout;
      FrameLayout codeRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeRootLayout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_verify_message;
      ImageView ivVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyMessage == null) {
        break missingId;
      }

      id = R.id.pb_resend_code;
      // The generic lookup casts to CircularProgressBar at assignment, so a view of another class
      // under this ID throws ClassCastException here rather than breaking out.
      CircularProgressBar pbResendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbResendCode == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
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

      id = R.id.tv_verify_message;
      TextView tvVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The root of the layout must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentBottomSheetAccountVerificationBinding((NestedScrollView) rootView,
          codeRootLayout, etCode, ivVerifyMessage, pbResendCode, topMoveView, tvProceed,
          tvResendCodeText, tvResendCodeTime, tvVerifyMessage, tvVerifyTitle);
    }
    // getResourceName gives the full name; for example, a missing tv_proceed gives a message
    // ending in ":id/tv_proceed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
