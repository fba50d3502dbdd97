/*
 * Binds the fragment_add_card_stripe layout, a RelativeLayout root holding a Stripe
 * CardMultilineWidget and a MaterialButton, to typed fields. inflate builds the tree and hands it
 * to bind. bind finds card_input_widget and then submit_payment_button, and throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentAddCardStripeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CardMultilineWidget, so the view under card_input_widget must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardMultilineWidget cardInputWidget;

  @NonNull
  public final MaterialButton submitPaymentButton;

  private FragmentAddCardStripeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardMultilineWidget cardInputWidget, @NonNull MaterialButton submitPaymentButton) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.submitPaymentButton = submitPaymentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching is done by addView below,
    // so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_add_card_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardStripeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // Both children were found; the root cast assumes a RelativeLayout.
      return new FragmentAddCardStripeBinding((RelativeLayout) rootView, cardInputWidget,
          submitPaymentButton);
    }
    // Reached only after a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
