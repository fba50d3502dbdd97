/*
 * Binds the views of the fragment_request_password_reset_card layout into typed final fields: a
 * label, the email input, the info text, the submit button and a LinearLayout found by id. inflate
 * builds the hierarchy and hands its root to bind. bind looks up all five children in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Unlike the non-card binding, the root here
 * must be a LinearLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentRequestPasswordResetCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final EditText fragmentRequestPasswordResetEmailValue;

  @NonNull
  public final TextView fragmentRequestPasswordResetInfoText;

  @NonNull
  public final Button fragmentRequestPasswordResetSubmitButton;

  /**
   * Filled by an id lookup through ViewBindings.findChildViewById rather than from the root cast,
   * even though it has the same type as rootView.
   */
  @NonNull
  public final LinearLayout fragmentRequestPasswordRestRootView;

  private FragmentRequestPasswordResetCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailLbl, @NonNull EditText fragmentRequestPasswordResetEmailValue,
      @NonNull TextView fragmentRequestPasswordResetInfoText,
      @NonNull Button fragmentRequestPasswordResetSubmitButton,
      @NonNull LinearLayout fragmentRequestPasswordRestRootView) {
    this.rootView = rootView;
    this.emailLbl = emailLbl;
    this.fragmentRequestPasswordResetEmailValue = fragmentRequestPasswordResetEmailValue;
    this.fragmentRequestPasswordResetInfoText = fragmentRequestPasswordResetInfoText;
    this.fragmentRequestPasswordResetSubmitButton = fragmentRequestPasswordResetSubmitButton;
    this.fragmentRequestPasswordRestRootView = fragmentRequestPasswordRestRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPasswordResetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPasswordResetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the optional addView below decides attachment; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_request_password_reset_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPasswordResetCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // emailLbl is checked first, so if both it and the email input are missing, the exception
      // names emailLbl and the later lookups never run.
      id = R.id.emailLbl;
      TextView emailLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailLbl == null) {
        break missingId;
      }

      id = R.id.fragment_request_password_reset_email_value;
      EditText fragmentRequestPasswordResetEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestPasswordResetEmailValue == null) {
        break missingId;
      }

      id = R.id.fragment_request_password_reset_info_text;
      TextView fragmentRequestPasswordResetInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestPasswordResetInfoText == null) {
        break missingId;
      }

      id = R.id.fragment_request_password_reset_submit_button;
      Button fragmentRequestPasswordResetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestPasswordResetSubmitButton == null) {
        break missingId;
      }

      id = R.id.fragment_request_password_rest_root_view;
      LinearLayout fragmentRequestPasswordRestRootView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRequestPasswordRestRootView == null) {
        break missingId;
      }

      return new FragmentRequestPasswordResetCardBinding((LinearLayout) rootView, emailLbl,
          fragmentRequestPasswordResetEmailValue, fragmentRequestPasswordResetInfoText,
          fragmentRequestPasswordResetSubmitButton, fragmentRequestPasswordRestRootView);
    }
    // getResourceName turns the id held from the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
