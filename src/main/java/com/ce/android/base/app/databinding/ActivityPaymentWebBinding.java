/*
 * Holds typed references to a web payment layout whose action bar is built inline: a back image
 * button and a title inside a RelativeLayout, plus a progress bar and a WebView, all under a
 * LinearLayout root. Unlike the other payment bindings here, it does not wrap a nested action bar
 * binding; bind looks up each action bar view on its own. inflate builds the layout and passes its
 * root to bind, which throws a NullPointerException naming the first required ID it cannot find.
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

public final class ActivityPaymentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Same object as rootView, taken from the cast root rather than looked up.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  /**
   * The container for the inline action bar; the back button and title are bound as separate
   * fields, not through it.
   */
  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ProgressBar paymentPb;

  @NonNull
  public final WebView paymentWebView;

  private ActivityPaymentWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activitySelectPaymentMethod,
      @NonNull RelativeLayout groupListActionBar, @NonNull ProgressBar paymentPb,
      @NonNull WebView paymentWebView) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activitySelectPaymentMethod = activitySelectPaymentMethod;
    this.groupListActionBar = groupListActionBar;
    this.paymentPb = paymentPb;
    this.paymentWebView = paymentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root. parent only shapes
    // its layout params, and attaching happens explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order back button, title, action bar container, progress bar,
    // WebView. The first null breaks out with id still naming it, so a layout missing both the
    // title and the WebView reports only the title.
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. A root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view message.
      LinearLayout activitySelectPaymentMethod = (LinearLayout) rootView;

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.payment_pb;
      ProgressBar paymentPb = ViewBindings.findChildViewById(rootView, id);
      if (paymentPb == null) {
        break missingId;
      }

      id = R.id.payment_web_view;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      return new ActivityPaymentWebBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, activitySelectPaymentMethod, groupListActionBar, paymentPb,
          paymentWebView);
    }
    // Only reached through a break; the numeric ID becomes a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
