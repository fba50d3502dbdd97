/*
 * Holds typed references to the views of a payment screen layout made of a custom action bar, a
 * progress bar and a WebView under a LinearLayout root. Callers get an instance from inflate,
 * which builds the layout and passes its root to bind, or from bind on a root that is already
 * inflated. bind looks up each required child by ID, wraps the included action bar in its own
 * binding, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ActivityPaymentSpreedly3dsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  /**
   * Same object as rootView: bind takes it from the cast root instead of a child lookup, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final ProgressBar paymentPb;

  @NonNull
  public final WebView paymentWebView;

  private ActivityPaymentSpreedly3dsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPaymentSpreedly3dsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSpreedly3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still gives the root layout params
    // that fit that container. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_payment_spreedly_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSpreedly3dsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed. For example, if
    // payment_pb is absent, id equals R.id.payment_pb at the break, so the message names
    // payment_pb even though actionbar_view was found.
    missingId: {
      View actionbarView;
      id = R.id.actionbar_view;
      actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      // The stored field is this nested binding, not the raw included view.
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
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

      return new ActivityPaymentSpreedly3dsBinding((LinearLayout) rootView, binding_actionbarView,
          activitySelectPaymentMethod, paymentPb, paymentWebView);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
