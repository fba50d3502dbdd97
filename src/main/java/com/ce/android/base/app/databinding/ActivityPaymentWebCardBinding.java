/*
 * Holds typed references to a card-in-web payment layout: an included custom action bar, a
 * progress bar and a WebView under a LinearLayout root. The static inflate methods build the
 * layout and delegate to bind. bind fetches each required child by ID, wraps the action bar in its
 * own binding, and throws a NullPointerException naming the first ID it cannot resolve. Because
 * every field is final, an instance keeps the views found at bind time.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityPaymentWebCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  /**
   * Refers to the root view itself, which bind takes from the cast root without a lookup.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final ProgressBar paymentPb;

  @NonNull
  public final WebView paymentWebView;

  private ActivityPaymentWebCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionbarView,
      @NonNull LinearLayout activitySelectPaymentMethod, @NonNull ProgressBar paymentPb,
      @NonNull WebView paymentWebView) {
    this.rootView = rootView;
    this.actionbarView = actionbarView;
    this.activitySelectPaymentMethod = activitySelectPaymentMethod;
    this.paymentPb = paymentPb;
    this.paymentWebView = paymentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed here, the inflater returns the layout root, not parent.
    // Attaching is done separately below, and a true attachToParent needs a non-null parent for
    // it.
    View root = inflater.inflate(R.layout.activity_payment_web_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup share one failure path. id is assigned before each
    // lookup, so on a break it names the view that was missing, for example R.id.payment_web_view
    // when only the WebView is absent.
    missingId: {
      View actionbarView;
      id = R.id.actionbar_view;
      actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      // The raw included view is wrapped in a nested binding, and that binding is what the field
      // keeps.
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      // The cast throws ClassCastException when the root is not a LinearLayout; it does not go
      // through the missing-ID path.
      LinearLayout activitySelectPaymentMethod = (LinearLayout) rootView;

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

      return new ActivityPaymentWebCardBinding((LinearLayout) rootView, binding_actionbarView,
          activitySelectPaymentMethod, paymentPb, paymentWebView);
    }
    // getResourceName maps the failed numeric ID back to its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
