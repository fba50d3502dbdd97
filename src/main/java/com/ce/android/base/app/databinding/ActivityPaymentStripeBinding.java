/*
 * Holds typed references to a card payment layout: a custom action bar, a Stripe multiline card
 * entry widget and a submit button under a RelativeLayout root. inflate creates the layout and
 * hands its root to bind. bind looks up actionbar_view, card_input_widget and
 * submit_payment_button in that order and throws a NullPointerException naming the first one it
 * cannot find. The included action bar is exposed through its own nested binding object.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardMultilineWidget;

public final class ActivityPaymentStripeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding of the included action bar; reach its inner views through this object.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  @NonNull
  public final CardMultilineWidget cardInputWidget;

  @NonNull
  public final MaterialButton submitPaymentButton;

  private ActivityPaymentStripeBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionbarView,
      @NonNull CardMultilineWidget cardInputWidget,
      @NonNull MaterialButton submitPaymentButton) {
    this.rootView = rootView;
    this.actionbarView = actionbarView;
    this.cardInputWidget = cardInputWidget;
    this.submitPaymentButton = submitPaymentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives the RelativeLayout it casts. Attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_payment_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStripeBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return with id set to that lookup's ID. If
    // every view exists the block returns, and the throw below is never reached.
    missingId: {
      View actionbarView;
      id = R.id.actionbar_view;
      actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      id = R.id.card_input_widget;
      CardMultilineWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.submit_payment_button;
      MaterialButton submitPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPaymentButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityPaymentStripeBinding((RelativeLayout) rootView, binding_actionbarView,
          cardInputWidget, submitPaymentButton);
    }
    // The message carries the resource name of the failed ID, for example one ending in
    // id/card_input_widget when the card widget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
