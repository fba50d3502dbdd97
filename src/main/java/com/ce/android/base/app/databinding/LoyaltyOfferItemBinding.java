/*
 * Binds the offer item layout, whose root is a CardView, so the title, short description, received
 * time, image, progress bar, expired layout and new label can be reached by field. inflate builds
 * the tree and passes it to bind. bind takes the root as the card, looks up the seven children in
 * turn, and gives all of them to the private constructor. The first missing child aborts with a
 * NullPointerException naming its id.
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

public final class LoyaltyOfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private root. It is exposed as a field because findChildViewById only
   * searches below the root and would never return the card itself.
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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LoyaltyOfferItemBinding(@NonNull CardView rootView, @NonNull CardView homeOfferCardItem,
      @NonNull LinearLayout imageLayoutExpired, @NonNull ImageView messageImage,
      @NonNull TextView messageReceivedTime, @NonNull TextView messageShortDescription,
      @NonNull TextView messageTitle, @NonNull ProgressBar progressOffer,
      @NonNull TextView txtNewLabel) {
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
  public static LoyaltyOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.loyalty_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyOfferItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken directly as the card instead of being looked up. This cast runs before
      // any child lookup, so a root that is not a CardView throws ClassCastException even when
      // every child exists.
      CardView homeOfferCardItem = (CardView) rootView;

      // The lookups run in field-name order and stop at the first null, so only one missing id is
      // ever reported.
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

      id = R.id.txt_new_label;
      TextView txtNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLabel == null) {
        break missingId;
      }

      // The root is cast again for the private field; both of the first two arguments are the same
      // CardView.
      return new LoyaltyOfferItemBinding((CardView) rootView, homeOfferCardItem,
          imageLayoutExpired, messageImage, messageReceivedTime, messageShortDescription,
          messageTitle, progressOffer, txtNewLabel);
    }
    // Reached only by a break. getResourceName turns the failing id into package:id/name form; for
    // example, a layout without message_title yields a message ending in :id/message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
