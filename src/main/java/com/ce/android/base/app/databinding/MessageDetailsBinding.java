/*
 * Binds the message_details layout, exposing twenty-four typed views under a RelativeLayout root.
 * inflate inflates R.layout.message_details and passes the root to bind. bind walks the ids one at
 * a time and stops at the first one that findChildViewById cannot resolve, reporting it by
 * resource name in a NullPointerException; otherwise it builds the object through the private
 * constructor. Two views are the app's own types, a GifImageView and a VideoEnabledWebView, and
 * bind looks them up like any other view. One field, messageDetailMainRelativeLayout, is not
 * looked up at all but is the root itself.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.VideoEnabledWebView;
import com.ce.android.base.app.util.gif.GifImageView;

public final class MessageDetailsBinding implements ViewBinding {
  /**
   * Same object as messageDetailMainRelativeLayout: bind casts the one root view for both, so
   * changes made through either reference affect the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blurLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout messageBlock;

  @NonNull
  public final LinearLayout messageButtonRowOne;

  @NonNull
  public final LinearLayout messageButtonRowTwo;

  @NonNull
  public final FrameLayout messageCustomViewContainer;

  @NonNull
  public final TextView messageDetail;

  @NonNull
  public final ImageButton messageDetailDeleteButton;

  @NonNull
  public final ImageButton messageDetailDoneButton;

  @NonNull
  public final FrameLayout messageDetailImageContainerFrameLayout;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot() return
   * the same instance, and no id lookup or missing-view check covers it.
   */
  @NonNull
  public final RelativeLayout messageDetailMainRelativeLayout;

  /**
   * Found by id beneath the root, so unlike messageDetailMainRelativeLayout it is a separate
   * RelativeLayout that must exist in the layout.
   */
  @NonNull
  public final RelativeLayout messageDetailRelativeLayout;

  @NonNull
  public final ScrollView messageDetailScrollView;

  @NonNull
  public final ImageButton messageDetailShareButton;

  @NonNull
  public final LinearLayout messageDetailShareRow;

  @NonNull
  public final ImageButton messageDetailShareViaFb;

  @NonNull
  public final ImageButton messageDetailShareViaGooglePlus;

  @NonNull
  public final ImageButton messageDetailShareViaTwitter;

  @NonNull
  public final TextView messageDuration;

  @NonNull
  public final ImageView messageImage;

  /**
   * Typed as the app's own GifImageView; the layout must place that class at message_image_gif, or
   * the assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final GifImageView messageImageGif;

  @NonNull
  public final TextView messageTitle;

  /**
   * Typed as the app's VideoEnabledWebView, so the view at message_web_view_video must be that
   * class or a subclass of it.
   */
  @NonNull
  public final VideoEnabledWebView messageWebViewVideo;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private; bind is the only caller, and it passes the same root twice, once as rootView and once
   * as messageDetailMainRelativeLayout.
   */
  private MessageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blurLayout, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout messageBlock, @NonNull LinearLayout messageButtonRowOne,
      @NonNull LinearLayout messageButtonRowTwo, @NonNull FrameLayout messageCustomViewContainer,
      @NonNull TextView messageDetail, @NonNull ImageButton messageDetailDeleteButton,
      @NonNull ImageButton messageDetailDoneButton,
      @NonNull FrameLayout messageDetailImageContainerFrameLayout,
      @NonNull RelativeLayout messageDetailMainRelativeLayout,
      @NonNull RelativeLayout messageDetailRelativeLayout,
      @NonNull ScrollView messageDetailScrollView, @NonNull ImageButton messageDetailShareButton,
      @NonNull LinearLayout messageDetailShareRow, @NonNull ImageButton messageDetailShareViaFb,
      @NonNull ImageButton messageDetailShareViaGooglePlus,
      @NonNull ImageButton messageDetailShareViaTwitter, @NonNull TextView messageDuration,
      @NonNull ImageView messageImage, @NonNull GifImageView messageImageGif,
      @NonNull TextView messageTitle, @NonNull VideoEnabledWebView messageWebViewVideo,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.loadingLayout = loadingLayout;
    this.messageBlock = messageBlock;
    this.messageButtonRowOne = messageButtonRowOne;
    this.messageButtonRowTwo = messageButtonRowTwo;
    this.messageCustomViewContainer = messageCustomViewContainer;
    this.messageDetail = messageDetail;
    this.messageDetailDeleteButton = messageDetailDeleteButton;
    this.messageDetailDoneButton = messageDetailDoneButton;
    this.messageDetailImageContainerFrameLayout = messageDetailImageContainerFrameLayout;
    this.messageDetailMainRelativeLayout = messageDetailMainRelativeLayout;
    this.messageDetailRelativeLayout = messageDetailRelativeLayout;
    this.messageDetailScrollView = messageDetailScrollView;
    this.messageDetailShareButton = messageDetailShareButton;
    this.messageDetailShareRow = messageDetailShareRow;
    this.messageDetailShareViaFb = messageDetailShareViaFb;
    this.messageDetailShareViaGooglePlus = messageDetailShareViaGooglePlus;
    this.messageDetailShareViaTwitter = messageDetailShareViaTwitter;
    this.messageDuration = messageDuration;
    this.messageImage = messageImage;
    this.messageImageGif = messageImageGif;
    this.messageTitle = messageTitle;
    this.messageWebViewVideo = messageWebViewVideo;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment is done afterwards,
    // so bind always receives the inflated root whatever attachToParent is.
    View root = inflater.inflate(R.layout.message_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to that lookup, so the code after the block
    // knows which id was missing; the return inside is reached only when every lookup succeeds.
    missingId: {
      // Ids are checked in field order, so with several views missing, the first one listed here,
      // blur_layout, is the one reported.
      id = R.id.blur_layout;
      RelativeLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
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

      id = R.id.message_button_row_one;
      LinearLayout messageButtonRowOne = ViewBindings.findChildViewById(rootView, id);
      if (messageButtonRowOne == null) {
        break missingId;
      }

      id = R.id.message_button_row_two;
      LinearLayout messageButtonRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (messageButtonRowTwo == null) {
        break missingId;
      }

      id = R.id.message_custom_view_container;
      FrameLayout messageCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.message_detail;
      TextView messageDetail = ViewBindings.findChildViewById(rootView, id);
      if (messageDetail == null) {
        break missingId;
      }

      id = R.id.message_detail_delete_button;
      ImageButton messageDetailDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDeleteButton == null) {
        break missingId;
      }

      id = R.id.message_detail_done_button;
      ImageButton messageDetailDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDoneButton == null) {
        break missingId;
      }

      id = R.id.message_detail_image_container_frame_layout;
      FrameLayout messageDetailImageContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImageContainerFrameLayout == null) {
        break missingId;
      }

      // No id is set for this step, so it can never be reported as missing; a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout messageDetailMainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.message_detail_relative_layout;
      RelativeLayout messageDetailRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailRelativeLayout == null) {
        break missingId;
      }

      id = R.id.message_detail_scroll_view;
      ScrollView messageDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollView == null) {
        break missingId;
      }

      id = R.id.message_detail_share_button;
      ImageButton messageDetailShareButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareButton == null) {
        break missingId;
      }

      id = R.id.message_detail_share_row;
      LinearLayout messageDetailShareRow = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareRow == null) {
        break missingId;
      }

      id = R.id.message_detail_shareViaFb;
      ImageButton messageDetailShareViaFb = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareViaFb == null) {
        break missingId;
      }

      id = R.id.message_detail_shareViaGooglePlus;
      ImageButton messageDetailShareViaGooglePlus = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareViaGooglePlus == null) {
        break missingId;
      }

      id = R.id.message_detail_shareViaTwitter;
      ImageButton messageDetailShareViaTwitter = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareViaTwitter == null) {
        break missingId;
      }

      id = R.id.message_duration;
      TextView messageDuration = ViewBindings.findChildViewById(rootView, id);
      if (messageDuration == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_image_gif;
      // findChildViewById returns a generic view type that is cast at this assignment, so a
      // different class at this id throws ClassCastException here, not the missing-view exception.
      GifImageView messageImageGif = ViewBindings.findChildViewById(rootView, id);
      if (messageImageGif == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_web_view_video;
      VideoEnabledWebView messageWebViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (messageWebViewVideo == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // Final lookup; passing this check means all 23 id lookups found a view.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The root is cast again for rootView; this reference and messageDetailMainRelativeLayout
      // point at the same RelativeLayout.
      return new MessageDetailsBinding((RelativeLayout) rootView, blurLayout, loadingLayout,
          messageBlock, messageButtonRowOne, messageButtonRowTwo, messageCustomViewContainer,
          messageDetail, messageDetailDeleteButton, messageDetailDoneButton,
          messageDetailImageContainerFrameLayout, messageDetailMainRelativeLayout,
          messageDetailRelativeLayout, messageDetailScrollView, messageDetailShareButton,
          messageDetailShareRow, messageDetailShareViaFb, messageDetailShareViaGooglePlus,
          messageDetailShareViaTwitter, messageDuration, messageImage, messageImageGif, messageTitle,
          messageWebViewVideo, progressBar1);
    }
    // Reached only through a break. For example, if message_title were absent, id would hold
    // R.id.message_title at the break, and the message would end with that id's name in
    // package:id/message_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
