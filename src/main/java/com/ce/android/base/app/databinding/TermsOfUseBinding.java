/*
 * Gives typed access to the views of the terms_of_use layout: the email, SMS and terms checkboxes
 * with their labels and containers, the terms text and version views, and a WebView. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * call bind on a view tree they already have. bind looks up all fifteen child ids in a fixed order
 * and builds the object only when every one is found, so every public field is non-null once an
 * instance exists. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TermsOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxEmailSubscribe;

  @NonNull
  public final LinearLayout checkBoxEmailSubscribeLayout;

  @NonNull
  public final TextView checkBoxEmailSubscribeText;

  @NonNull
  public final MaterialCheckBox checkBoxSmsMessaging;

  @NonNull
  public final TextView checkBoxSmsMessagingLabel;

  @NonNull
  public final MaterialCheckBox checkBoxTermsOfUse;

  @NonNull
  public final LinearLayout checkBoxTermsOfUseLayout;

  @NonNull
  public final TextView checkBoxTermsOfUseText;

  @NonNull
  public final LinearLayout smsMessagingCheckboxLinearLayout;

  @NonNull
  public final LinearLayout termsOfUseLinearLayout;

  @NonNull
  public final LinearLayout termsOfUseLinearLayoutWithWebView;

  @NonNull
  public final FrameLayout termsOfUseMainLayout;

  @NonNull
  public final TextView termsOfUseTextView;

  @NonNull
  public final TextView termsOfUseVersion;

  @NonNull
  public final WebView termsOfUseWebView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private TermsOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxEmailSubscribe,
      @NonNull LinearLayout checkBoxEmailSubscribeLayout,
      @NonNull TextView checkBoxEmailSubscribeText, @NonNull MaterialCheckBox checkBoxSmsMessaging,
      @NonNull TextView checkBoxSmsMessagingLabel, @NonNull MaterialCheckBox checkBoxTermsOfUse,
      @NonNull LinearLayout checkBoxTermsOfUseLayout, @NonNull TextView checkBoxTermsOfUseText,
      @NonNull LinearLayout smsMessagingCheckboxLinearLayout,
      @NonNull LinearLayout termsOfUseLinearLayout,
      @NonNull LinearLayout termsOfUseLinearLayoutWithWebView,
      @NonNull FrameLayout termsOfUseMainLayout, @NonNull TextView termsOfUseTextView,
      @NonNull TextView termsOfUseVersion, @NonNull WebView termsOfUseWebView) {
    this.rootView = rootView;
    this.checkBoxEmailSubscribe = checkBoxEmailSubscribe;
    this.checkBoxEmailSubscribeLayout = checkBoxEmailSubscribeLayout;
    this.checkBoxEmailSubscribeText = checkBoxEmailSubscribeText;
    this.checkBoxSmsMessaging = checkBoxSmsMessaging;
    this.checkBoxSmsMessagingLabel = checkBoxSmsMessagingLabel;
    this.checkBoxTermsOfUse = checkBoxTermsOfUse;
    this.checkBoxTermsOfUseLayout = checkBoxTermsOfUseLayout;
    this.checkBoxTermsOfUseText = checkBoxTermsOfUseText;
    this.smsMessagingCheckboxLinearLayout = smsMessagingCheckboxLinearLayout;
    this.termsOfUseLinearLayout = termsOfUseLinearLayout;
    this.termsOfUseLinearLayoutWithWebView = termsOfUseLinearLayoutWithWebView;
    this.termsOfUseMainLayout = termsOfUseMainLayout;
    this.termsOfUseTextView = termsOfUseTextView;
    this.termsOfUseVersion = termsOfUseVersion;
    this.termsOfUseWebView = termsOfUseWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the new root; passing parent still lets the root's layout params be built for
    // that container.
    View root = inflater.inflate(R.layout.terms_of_use, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same id checks as a view passed to bind from
    // outside.
    return bind(root);
  }

  @NonNull
  public static TermsOfUseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is left by break only when a view is missing; the success path returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.check_box_email_subscribe;
      MaterialCheckBox checkBoxEmailSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmailSubscribe == null) {
        break missingId;
      }

      id = R.id.check_box_email_subscribe_layout;
      LinearLayout checkBoxEmailSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmailSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.check_box_email_subscribe_text;
      TextView checkBoxEmailSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmailSubscribeText == null) {
        break missingId;
      }

      id = R.id.check_box_sms_messaging;
      MaterialCheckBox checkBoxSmsMessaging = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSmsMessaging == null) {
        break missingId;
      }

      id = R.id.check_box_sms_messaging_label;
      TextView checkBoxSmsMessagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSmsMessagingLabel == null) {
        break missingId;
      }

      id = R.id.check_box_terms_of_use;
      MaterialCheckBox checkBoxTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsOfUse == null) {
        break missingId;
      }

      id = R.id.check_box_terms_of_use_layout;
      LinearLayout checkBoxTermsOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsOfUseLayout == null) {
        break missingId;
      }

      id = R.id.check_box_terms_of_use_text;
      TextView checkBoxTermsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsOfUseText == null) {
        break missingId;
      }

      id = R.id.sms_messaging_checkbox_linear_layout;
      LinearLayout smsMessagingCheckboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingCheckboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_linear_layout;
      LinearLayout termsOfUseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLinearLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_linear_layout_with_web_view;
      LinearLayout termsOfUseLinearLayoutWithWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLinearLayoutWithWebView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_main_layout;
      FrameLayout termsOfUseMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseMainLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use_text_view;
      TextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_version;
      TextView termsOfUseVersion = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseVersion == null) {
        break missingId;
      }

      id = R.id.terms_of_use_web_view;
      WebView termsOfUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseWebView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new TermsOfUseBinding((LinearLayout) rootView, checkBoxEmailSubscribe,
          checkBoxEmailSubscribeLayout, checkBoxEmailSubscribeText, checkBoxSmsMessaging,
          checkBoxSmsMessagingLabel, checkBoxTermsOfUse, checkBoxTermsOfUseLayout,
          checkBoxTermsOfUseText, smsMessagingCheckboxLinearLayout, termsOfUseLinearLayout,
          termsOfUseLinearLayoutWithWebView, termsOfUseMainLayout, termsOfUseTextView,
          termsOfUseVersion, termsOfUseWebView);
    }
    // getResourceName turns the int id into a readable package:type/entry name; for example, if
    // only the WebView is absent, the name ends in id/terms_of_use_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any required id fail when bind
    // runs rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
