/*
 * Binds adapter_home_offers_item, whose CardView root is exposed twice (as the root and as
 * homeOfferCardItem) along with seven views found under it. inflate builds the tree and defers to
 * bind. bind looks up the seven children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Callers reach each view through the returned object's fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class AdapterHomeOffersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same instance as rootView; it is not looked up by id.
   */
  @NonNull
  public final CardView homeOfferCardItem;

  @NonNull
  public final LinearLayout imageLayoutExpired;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageReceivedTime;

  @NonNull
  public final TextView messageShortDescription;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressOffer;

  @NonNull
  public final TextView txtNewLabel;

  private AdapterHomeOffersItemBinding(@NonNull CardView rootView,
      @NonNull CardView homeOfferCardItem, @NonNull LinearLayout imageLayoutExpired,
      @NonNull ImageView messageImage, @NonNull TextView messageReceivedTime,
      @NonNull TextView messageShortDescription, @NonNull TextView messageTitle,
      @NonNull ProgressBar progressOffer, @NonNull TextView txtNewLabel) {
    this.rootView = rootView;
    this.homeOfferCardItem = homeOfferCardItem;
    this.imageLayoutExpired = imageLayoutExpired;
    this.messageImage = messageImage;
    this.messageReceivedTime = messageReceivedTime;
    this.messageShortDescription = messageShortDescription;
    this.messageTitle = messageTitle;
    this.progressOffer = progressOffer;
    this.txtNewLabel = txtNewLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeOffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeOffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is the separate, optional
    // step below.
    View root = inflater.inflate(R.layout.adapter_home_offers_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeOffersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any id is recorded, so a root that is not a CardView throws
      // ClassCastException here, never the missing-view exception.
      CardView homeOfferCardItem = (CardView) rootView;

      // The lookups run image_layout_expired, message_image, message_received_time,
      // message_short_description, message_title, progress_offer and then txt_new_label. If
      // message_title and txt_new_label are both missing, the exception names message_title.
      id = R.id.image_layout_expired;
      LinearLayout imageLayoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutExpired == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_received_time;
      TextView messageReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_short_description;
      TextView messageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageShortDescription == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_offer;
      ProgressBar progressOffer = ViewBindings.findChildViewById(rootView, id);
      if (progressOffer == null) {
        break missingId;
      }

      // The last lookup; once it passes, all seven children have been found and none of the
      // constructor arguments is null.
      id = R.id.txt_new_label;
      TextView txtNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLabel == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as homeOfferCardItem;
      // this cast cannot fail because the first one already succeeded.
      return new AdapterHomeOffersItemBinding((CardView) rootView, homeOfferCardItem,
          imageLayoutExpired, messageImage, messageReceivedTime, messageShortDescription,
          messageTitle, progressOffer, txtNewLabel);
    }
    // Only a break reaches here, so id holds the value of the lookup that returned null, and
    // getResourceName turns it into the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
