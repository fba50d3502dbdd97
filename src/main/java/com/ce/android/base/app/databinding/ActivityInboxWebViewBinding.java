/*
 * Holds typed references to the inbox web-view screen, whose root is a LinearLayout holding a back
 * button, a title, a web view, a divider, an action-bar container and a progress bar. Either
 * inflate method builds the view tree and ends in bind, and bind can also take a tree inflated
 * elsewhere. bind looks up each required child by ID and builds the holder only when all of them
 * resolve, so no field of a built instance is null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityInboxWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final WebView customWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ProgressBar paymentPb;

  private ActivityInboxWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activitySelectPaymentMethod, @NonNull WebView customWebView,
      @NonNull View divider, @NonNull RelativeLayout groupListActionBar,
      @NonNull ProgressBar paymentPb) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activitySelectPaymentMethod = activitySelectPaymentMethod;
    this.customWebView = customWebView;
    this.divider = divider;
    this.groupListActionBar = groupListActionBar;
    this.paymentPb = paymentPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachToParent is false so that
    // the add happens below only when asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbox_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxWebViewBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when a lookup fails and the block breaks, it still
    // holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // This field is not looked up by ID. The root itself is cast, so this field and getRoot
      // return the same object, and a root that is not a LinearLayout fails with a
      // ClassCastException.
      LinearLayout activitySelectPaymentMethod = (LinearLayout) rootView;

      id = R.id.custom_web_view;
      WebView customWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.payment_pb;
      ProgressBar paymentPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (paymentPb == null) {
        break missingId;
      }

      return new ActivityInboxWebViewBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, activitySelectPaymentMethod, customWebView, divider, groupListActionBar,
          paymentPb);
    }
    // Reached only through a break. If custom_web_view is absent, id still holds
    // R.id.custom_web_view, so the message carries that resource's name. Lookups run in a fixed
    // order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
