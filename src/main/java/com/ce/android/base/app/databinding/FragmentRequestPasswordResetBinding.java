/*
 * Binds the views of the fragment_request_password_reset layout into typed final fields, so
 * callers can reach the email input, the info text, the submit button and an inner LinearLayout
 * without looking them up again. Both inflate overloads build the view hierarchy and pass its root
 * to bind. bind finds each child by id in a fixed order and calls the private constructor only
 * when all four are present. A missing child ends binding with a NullPointerException naming that
 * id, so a partly filled binding is never returned.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentRequestPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText fragmentRequestPasswordResetEmailValue;

  @NonNull
  public final TextView fragmentRequestPasswordResetInfoText;

  @NonNull
  public final Button fragmentRequestPasswordResetSubmitButton;

  @NonNull
  public final LinearLayout fragmentRequestPasswordRestRootView;

  private FragmentRequestPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText fragmentRequestPasswordResetEmailValue,
      @NonNull TextView fragmentRequestPasswordResetInfoText,
      @NonNull Button fragmentRequestPasswordResetSubmitButton,
      @NonNull LinearLayout fragmentRequestPasswordRestRootView) {
    this.rootView = rootView;
    this.fragmentRequestPasswordResetEmailValue = fragmentRequestPasswordResetEmailValue;
    this.fragmentRequestPasswordResetInfoText = fragmentRequestPasswordResetInfoText;
    this.fragmentRequestPasswordResetSubmitButton = fragmentRequestPasswordResetSubmitButton;
    this.fragmentRequestPasswordRestRootView = fragmentRequestPasswordRestRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; the parent, if
    // given, still supplies layout params during inflation. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_request_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      return new FragmentRequestPasswordResetBinding((RelativeLayout) rootView,
          fragmentRequestPasswordResetEmailValue, fragmentRequestPasswordResetInfoText,
          fragmentRequestPasswordResetSubmitButton, fragmentRequestPasswordRestRootView);
    }
    // Turns the int id of the first missing view into its full resource name, so the message names
    // the view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
