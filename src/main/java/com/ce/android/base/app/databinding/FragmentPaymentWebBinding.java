/*
 * Binds the fragment_payment_web layout: a LinearLayout root, an included action bar wrapped in
 * ActionBarCustomLayoutMaterialBinding, a ProgressBar and a WebView. The root also serves as
 * activitySelectPaymentMethod, so bind searches only three ids. inflate delegates to bind, which
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentPaymentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included action bar layout, not a raw view; its children are reached through
   * its fields.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final ProgressBar paymentPb;

  @NonNull
  public final WebView paymentWebView;

  private FragmentPaymentWebBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; addView then attaches it if requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.actionbar_view;
      // Found as a plain View, then wrapped by the included layout's binding.
      View actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      // The root carries this id itself, and findChildViewById only searches descendants, so the
      // root is cast instead of looked up; id is left unchanged because no null check follows.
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

      // The root is passed twice, once as rootView and once as activitySelectPaymentMethod.
      return new FragmentPaymentWebBinding((LinearLayout) rootView, binding_actionbarView,
          activitySelectPaymentMethod, paymentPb, paymentWebView);
    }
    // Names whichever of the three searched ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
