/*
 * Binds the single_message_block_card layout, rooted in a CardView, to typed fields. inflate
 * creates the view tree and passes its root to bind. bind looks up ten required children by id and
 * gives them, with the root, to the private constructor. Here the SwipeLayout is a child found by
 * id like the others, not the root, and any missing child makes bind throw.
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
import com.ce.android.base.app.util.swipe.SwipeLayout;

/**
 * All ten public view fields are final and set only by the constructor from the results of bind.
 */
public final class SingleMessageBlockCardBinding implements ViewBinding {
  /**
   * A CardView root, returned with that type by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout imageLayoutExpired;

  /**
   * A descendant of the card, located by id, so the layout must nest a SwipeLayout with
   * message_block_swipe_layout under the CardView.
   */
  @NonNull
  public final SwipeLayout messageBlockSwipeLayout;

  @NonNull
  public final TextView messageBlockSwipeToDeleteButton;

  @NonNull
  public final LinearLayout messageBlockSwipeToDeleteView;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageReceivedTimeSpanLbl;

  @NonNull
  public final TextView messageShortDescription;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressOffer;

  @NonNull
  public final TextView txtNewLabel;

  /**
   * Only bind calls this, after each reference has passed its null check.
   */
  private SingleMessageBlockCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout imageLayoutExpired, @NonNull SwipeLayout messageBlockSwipeLayout,
      @NonNull TextView messageBlockSwipeToDeleteButton,
      @NonNull LinearLayout messageBlockSwipeToDeleteView, @NonNull ImageView messageImage,
      @NonNull TextView messageReceivedTimeSpanLbl, @NonNull TextView messageShortDescription,
      @NonNull TextView messageTitle, @NonNull ProgressBar progressOffer,
      @NonNull TextView txtNewLabel) {
    this.rootView = rootView;
    this.imageLayoutExpired = imageLayoutExpired;
    this.messageBlockSwipeLayout = messageBlockSwipeLayout;
    this.messageBlockSwipeToDeleteButton = messageBlockSwipeToDeleteButton;
    this.messageBlockSwipeToDeleteView = messageBlockSwipeToDeleteView;
    this.messageImage = messageImage;
    this.messageReceivedTimeSpanLbl = messageReceivedTimeSpanLbl;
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
  public static SingleMessageBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding the returned card to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMessageBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the returned view is the card root that bind expects,
    // while the parent still informs its layout params.
    View root = inflater.inflate(R.layout.single_message_block_card, parent, false);
    // attachToParent true with a null parent fails at addView, so pass a container whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMessageBlockCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so a break carries the current id out. For
    // example, a card missing txt_new_label passes nine lookups and reports txt_new_label.
    missingId: {
      id = R.id.image_layout_expired;
      LinearLayout imageLayoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutExpired == null) {
        break missingId;
      }

      id = R.id.message_block_swipe_layout;
      SwipeLayout messageBlockSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageBlockSwipeLayout == null) {
        break missingId;
      }

      id = R.id.message_block_swipe_to_delete_button;
      TextView messageBlockSwipeToDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (messageBlockSwipeToDeleteButton == null) {
        break missingId;
      }

      id = R.id.message_block_swipe_to_delete_view;
      LinearLayout messageBlockSwipeToDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (messageBlockSwipeToDeleteView == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_received_time_span_lbl;
      TextView messageReceivedTimeSpanLbl = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedTimeSpanLbl == null) {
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

      // The root must be a CardView; any other root type fails the cast after all children were
      // found.
      return new SingleMessageBlockCardBinding((CardView) rootView, imageLayoutExpired,
          messageBlockSwipeLayout, messageBlockSwipeToDeleteButton, messageBlockSwipeToDeleteView,
          messageImage, messageReceivedTimeSpanLbl, messageShortDescription, messageTitle,
          progressOffer, txtNewLabel);
    }
    // The numeric id becomes its resource name for a readable message; the failure type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
