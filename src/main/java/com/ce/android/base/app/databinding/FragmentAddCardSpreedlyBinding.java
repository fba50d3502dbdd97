/*
 * Binds the fragment_add_card_spreedly layout, a LinearLayout root containing a ProgressBar and a
 * WebView, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * payment_pb and then payment_web_view, and throws a NullPointerException naming the first that is
 * missing.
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

public final class FragmentAddCardSpreedlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root instead of by a child lookup.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final ProgressBar paymentPb;

  @NonNull
  public final WebView paymentWebView;

  private FragmentAddCardSpreedlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySelectPaymentMethod, @NonNull ProgressBar paymentPb,
      @NonNull WebView paymentWebView) {
    this.rootView = rootView;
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
  public static FragmentAddCardSpreedlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardSpreedlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout parameters. addView attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_card_spreedly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardSpreedlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong type throws a
      // ClassCastException, not the missing-view error.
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

      return new FragmentAddCardSpreedlyBinding((LinearLayout) rootView,
          activitySelectPaymentMethod, paymentPb, paymentWebView);
    }
    // id names the failed lookup, for example id/payment_web_view if the progress bar was found
    // but the web view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
