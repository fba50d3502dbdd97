/*
 * Wraps the required_offers_description layout. It either inflates the layout or takes an existing
 * view, then finds the one sub-title text view under a LinearLayout root and returns a holder with
 * both references. Both inflate overloads end in bind, so bind is the one place where a missing
 * child becomes an exception.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class RequiredOffersDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyOfferSubTitle;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null.
   */
  private RequiredOffersDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyOfferSubTitle) {
    this.rootView = rootView;
    this.applyOfferSubTitle = applyOfferSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiredOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiredOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.required_offers_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiredOffersDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.apply_offer_sub_title;
      TextView applyOfferSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyOfferSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new RequiredOffersDescriptionBinding((LinearLayout) rootView, applyOfferSubTitle);
    }
    // Only a break reaches this line, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
