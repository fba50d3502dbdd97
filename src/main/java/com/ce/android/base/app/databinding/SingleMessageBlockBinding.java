/*
 * Binds the single_message_block layout, whose root is the app's SwipeLayout, to typed fields.
 * inflate builds the view tree and sends its root to bind. bind resolves fifteen children by id,
 * reuses the root as the swipe-layout field, and passes all of them to the private constructor.
 * Because bind throws at the first missing child, a constructed binding always has every field
 * set.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.gif.GifImageView;
import com.ce.android.base.app.util.swipe.SwipeLayout;

/**
 * Carries sixteen view references plus the root. messageBlockSwipeLayout and the root are the same
 * object, so both getRoot and that field reach the swipe container.
 */
public final class SingleMessageBlockBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout, so getRoot hands callers the swipe container directly.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout imageLayoutExpired;

  @NonNull
  public final ImageView imageViewNewMsgIndicator;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout messageBlock;

  /**
   * Refers to the same view as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final SwipeLayout messageBlockSwipeLayout;

  @NonNull
  public final TextView messageBlockSwipeToDeleteButton;

  @NonNull
  public final LinearLayout messageBlockSwipeToDeleteView;

  @NonNull
  public final FrameLayout messageFrameLayout;

  @NonNull
  public final ImageView messageImage;

  /**
   * The layout must declare a GifImageView at message_image_gif, since bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final GifImageView messageImageGif;

  @NonNull
  public final LinearLayout messageLoadingLayout;

  @NonNull
  public final TextView messageReceivedTimeSpanLbl;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView offerExpireLbl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private; bind supplies every argument after checking it, including the root passed twice, once
   * as rootView and once as messageBlockSwipeLayout.
   */
  private SingleMessageBlockBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout imageLayoutExpired, @NonNull ImageView imageViewNewMsgIndicator,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout messageBlock,
      @NonNull SwipeLayout messageBlockSwipeLayout,
      @NonNull TextView messageBlockSwipeToDeleteButton,
      @NonNull LinearLayout messageBlockSwipeToDeleteView,
      @NonNull FrameLayout messageFrameLayout, @NonNull ImageView messageImage,
      @NonNull GifImageView messageImageGif, @NonNull LinearLayout messageLoadingLayout,
      @NonNull TextView messageReceivedTimeSpanLbl, @NonNull TextView messageTitle,
      @NonNull TextView offerExpireLbl, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.imageLayoutExpired = imageLayoutExpired;
    this.imageViewNewMsgIndicator = imageViewNewMsgIndicator;
    this.loadingLayout = loadingLayout;
    this.messageBlock = messageBlock;
    this.messageBlockSwipeLayout = messageBlockSwipeLayout;
    this.messageBlockSwipeToDeleteButton = messageBlockSwipeToDeleteButton;
    this.messageBlockSwipeToDeleteView = messageBlockSwipeToDeleteView;
    this.messageFrameLayout = messageFrameLayout;
    this.messageImage = messageImage;
    this.messageImageGif = messageImageGif;
    this.messageLoadingLayout = messageLoadingLayout;
    this.messageReceivedTimeSpanLbl = messageReceivedTimeSpanLbl;
    this.messageTitle = messageTitle;
    this.offerExpireLbl = offerExpireLbl;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMessageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller places the returned
    // SwipeLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMessageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the SwipeLayout root itself,
    // which bind then needs; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.single_message_block, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMessageBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable tracks the current lookup, so breaking out at a null result leaves the exact
    // failing id for the message. For example, a layout lacking message_image stops after seven
    // successful lookups with id equal to message_image.
    missingId: {
      id = R.id.image_layout_expired;
      LinearLayout imageLayoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutExpired == null) {
        break missingId;
      }

      id = R.id.image_view_new_msg_indicator;
      ImageView imageViewNewMsgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewMsgIndicator == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.message_block;
      LinearLayout messageBlock = ViewBindings.findChildViewById(rootView, id);
      if (messageBlock == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the swipe layout, which is the root, is
      // taken by casting rootView. id is not updated here, and a wrong root type raises
      // ClassCastException directly rather than going through the missing-id path.
      SwipeLayout messageBlockSwipeLayout = (SwipeLayout) rootView;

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

      id = R.id.message_frame_layout;
      FrameLayout messageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageFrameLayout == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_image_gif;
      GifImageView messageImageGif = ViewBindings.findChildViewById(rootView, id);
      if (messageImageGif == null) {
        break missingId;
      }

      id = R.id.message_loading_layout;
      LinearLayout messageLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLoadingLayout == null) {
        break missingId;
      }

      id = R.id.message_received_time_span_lbl;
      TextView messageReceivedTimeSpanLbl = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedTimeSpanLbl == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.offer_expire_lbl;
      TextView offerExpireLbl = ViewBindings.findChildViewById(rootView, id);
      if (offerExpireLbl == null) {
        break missingId;
      }

      // progressBar and progressBar1 are distinct ids and distinct fields; both must exist, and as
      // the last lookups they are reported only when every earlier view was found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; this root cast repeats the one made for
      // messageBlockSwipeLayout.
      return new SingleMessageBlockBinding((SwipeLayout) rootView, imageLayoutExpired,
          imageViewNewMsgIndicator, loadingLayout, messageBlock, messageBlockSwipeLayout,
          messageBlockSwipeToDeleteButton, messageBlockSwipeToDeleteView, messageFrameLayout,
          messageImage, messageImageGif, messageLoadingLayout, messageReceivedTimeSpanLbl,
          messageTitle, offerExpireLbl, progressBar, progressBar1);
    }
    // Converts the failing id to its package:type/entry resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
