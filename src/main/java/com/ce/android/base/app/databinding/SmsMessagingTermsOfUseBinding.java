/*
 * Gives typed access to the sms_messaging_terms_of_use layout: three checkboxes, a text view, a
 * version text view, a web view and the layouts around them. inflate creates the layout and passes
 * its root to bind; bind can also be called on an existing view. bind looks up each of the nine
 * children and returns a binding only when all of them are found. If any lookup fails, it throws
 * naming the first missing id, so callers never see a binding with null fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SmsMessagingTermsOfUseBinding implements ViewBinding {
  /**
   * The layout's LinearLayout root, returned by getRoot; it is not one of the children that bind
   * looks up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxEmailSubscribeSms;

  @NonNull
  public final CheckBox checkBoxSmsMessagingTou;

  @NonNull
  public final CheckBox checkBoxTermsOfUseSms;

  @NonNull
  public final LinearLayout smsMessagingTermsOfUseLinearLayout;

  @NonNull
  public final LinearLayout smsMessagingTermsOfUseLinearLayoutWithWebView;

  @NonNull
  public final FrameLayout smsMessagingTermsOfUseMainLayout;

  @NonNull
  public final TextView smsMessagingTermsOfUseTextView;

  @NonNull
  public final TextView smsMessagingTermsOfUseVersion;

  @NonNull
  public final WebView smsMessagingTermsOfUseWebView;

  /**
   * Private, so instances come only from bind, which passes only views it has already found.
   */
  private SmsMessagingTermsOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxEmailSubscribeSms, @NonNull CheckBox checkBoxSmsMessagingTou,
      @NonNull CheckBox checkBoxTermsOfUseSms,
      @NonNull LinearLayout smsMessagingTermsOfUseLinearLayout,
      @NonNull LinearLayout smsMessagingTermsOfUseLinearLayoutWithWebView,
      @NonNull FrameLayout smsMessagingTermsOfUseMainLayout,
      @NonNull TextView smsMessagingTermsOfUseTextView,
      @NonNull TextView smsMessagingTermsOfUseVersion,
      @NonNull WebView smsMessagingTermsOfUseWebView) {
    this.rootView = rootView;
    this.checkBoxEmailSubscribeSms = checkBoxEmailSubscribeSms;
    this.checkBoxSmsMessagingTou = checkBoxSmsMessagingTou;
    this.checkBoxTermsOfUseSms = checkBoxTermsOfUseSms;
    this.smsMessagingTermsOfUseLinearLayout = smsMessagingTermsOfUseLinearLayout;
    this.smsMessagingTermsOfUseLinearLayoutWithWebView = smsMessagingTermsOfUseLinearLayoutWithWebView;
    this.smsMessagingTermsOfUseMainLayout = smsMessagingTermsOfUseMainLayout;
    this.smsMessagingTermsOfUseTextView = smsMessagingTermsOfUseTextView;
    this.smsMessagingTermsOfUseVersion = smsMessagingTermsOfUseVersion;
    this.smsMessagingTermsOfUseWebView = smsMessagingTermsOfUseWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsMessagingTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsMessagingTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, which bind needs, rather than
    // parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.sms_messaging_terms_of_use, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsMessagingTermsOfUseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // break missingId leaves the block with id set to the lookup that failed; for example, a
    // layout lacking only the web view reaches the throw after eight successful lookups, with id
    // equal to R.id.sms_messaging_terms_of_use_web_view.
    missingId: {
      id = R.id.check_box_email_subscribe_sms;
      CheckBox checkBoxEmailSubscribeSms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmailSubscribeSms == null) {
        break missingId;
      }

      id = R.id.check_box_sms_messaging_tou;
      CheckBox checkBoxSmsMessagingTou = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSmsMessagingTou == null) {
        break missingId;
      }

      id = R.id.check_box_terms_of_use_sms;
      CheckBox checkBoxTermsOfUseSms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsOfUseSms == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_linear_layout;
      LinearLayout smsMessagingTermsOfUseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseLinearLayout == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_linear_layout_with_web_view;
      LinearLayout smsMessagingTermsOfUseLinearLayoutWithWebView = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseLinearLayoutWithWebView == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_main_layout;
      FrameLayout smsMessagingTermsOfUseMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseMainLayout == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_text_view;
      TextView smsMessagingTermsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_version;
      TextView smsMessagingTermsOfUseVersion = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseVersion == null) {
        break missingId;
      }

      id = R.id.sms_messaging_terms_of_use_web_view;
      WebView smsMessagingTermsOfUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (smsMessagingTermsOfUseWebView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even when every child was found.
      return new SmsMessagingTermsOfUseBinding((LinearLayout) rootView, checkBoxEmailSubscribeSms,
          checkBoxSmsMessagingTou, checkBoxTermsOfUseSms, smsMessagingTermsOfUseLinearLayout,
          smsMessagingTermsOfUseLinearLayoutWithWebView, smsMessagingTermsOfUseMainLayout,
          smsMessagingTermsOfUseTextView, smsMessagingTermsOfUseVersion,
          smsMessagingTermsOfUseWebView);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
