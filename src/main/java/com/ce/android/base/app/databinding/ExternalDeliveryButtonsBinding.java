/*
 * Binds the external_delivery_buttons layout, a LinearLayout root holding a single required
 * Button, to a typed field. inflate builds the tree and passes it to bind. bind returns a binding
 * only if delivery_external_link_button is found, and otherwise throws a NullPointerException
 * naming that id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ExternalDeliveryButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deliveryExternalLinkButton;

  private ExternalDeliveryButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button deliveryExternalLinkButton) {
    this.rootView = rootView;
    this.deliveryExternalLinkButton = deliveryExternalLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalDeliveryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalDeliveryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout parameters. addView attaches when
    // requested, and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.external_delivery_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalDeliveryButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delivery_external_link_button;
      Button deliveryExternalLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExternalLinkButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException.
      return new ExternalDeliveryButtonsBinding((LinearLayout) rootView,
          deliveryExternalLinkButton);
    }
    // With a single lookup, id here is always delivery_external_link_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
