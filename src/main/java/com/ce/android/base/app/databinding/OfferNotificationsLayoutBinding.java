/*
 * Binds the four required children of the offer_notifications_layout view tree, whose root is a
 * LinearLayout, into public final fields. Callers either inflate through one of the overloads or
 * pass an existing view to bind. bind checks the views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance always has every
 * field set.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OfferNotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyOfferSubTitle;

  @NonNull
  public final ImageButton offerNotificationCloseButton;

  @NonNull
  public final TextView offerNotificationDialogTitle;

  @NonNull
  public final Button offerNotificationDoneButton;

  /**
   * Private, so it is reached only from bind after all four lookups returned non-null views.
   */
  private OfferNotificationsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyOfferSubTitle, @NonNull ImageButton offerNotificationCloseButton,
      @NonNull TextView offerNotificationDialogTitle, @NonNull Button offerNotificationDoneButton) {
    this.rootView = rootView;
    this.applyOfferSubTitle = applyOfferSubTitle;
    this.offerNotificationCloseButton = offerNotificationCloseButton;
    this.offerNotificationDialogTitle = offerNotificationDialogTitle;
    this.offerNotificationDoneButton = offerNotificationDoneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's LinearLayout root rather
    // than parent; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.offer_notifications_layout, parent, false);
    // Requires a non-null parent when true. The view is added before bind runs, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferNotificationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if offer_notification_dialog_title and the done button are both absent, it names
    // offer_notification_dialog_title.
    missingId: {
      id = R.id.apply_offer_sub_title;
      TextView applyOfferSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyOfferSubTitle == null) {
        break missingId;
      }

      id = R.id.offer_notification_close_button;
      ImageButton offerNotificationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (offerNotificationCloseButton == null) {
        break missingId;
      }

      id = R.id.offer_notification_dialog_title;
      TextView offerNotificationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerNotificationDialogTitle == null) {
        break missingId;
      }

      id = R.id.offer_notification_done_button;
      Button offerNotificationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (offerNotificationDoneButton == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new OfferNotificationsLayoutBinding((LinearLayout) rootView, applyOfferSubTitle,
          offerNotificationCloseButton, offerNotificationDialogTitle, offerNotificationDoneButton);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
