/*
 * Inflates the offer_details_card layout, or wraps a view inflated elsewhere, and keeps its named
 * views in final fields for direct access. The field set matches the non-card offer details
 * binding, but here the root must be a LinearLayout. Each view, including
 * offerDetailMainRelativeLayout, is found by id among the root's descendants. The flow is inflate,
 * then bind, then the private constructor, and bind checks twenty ids in a fixed order. The first
 * missing id stops the process with a NullPointerException that names it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.VideoEnabledWebView;
import com.ce.android.base.app.util.gif.GifImageView;

/**
 * Every public field is final and assigned once, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class OfferDetailsCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike offerDetailMainRelativeLayout, this is the root itself and not a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout blurLayout;

  @NonNull
  public final LinearLayout buttonRow1;

  @NonNull
  public final ProgressBar detailsProgress;

  @NonNull
  public final LinearLayout messageDetailShareRow;

  @NonNull
  public final ImageButton messageDetailShareViaFb;

  @NonNull
  public final ImageButton messageDetailShareViaGooglePlus;

  @NonNull
  public final ImageButton messageDetailShareViaTwitter;

  @NonNull
  public final LinearLayout offerBlock;

  @NonNull
  public final FrameLayout offerCustomViewContainer;

  @NonNull
  public final TextView offerDetail;

  @NonNull
  public final FrameLayout offerDetailImageContainerFrameLayout;

  /**
   * This field is found by its own id below the root. It is not the root, so it is a separate
   * object from getRoot().
   */
  @NonNull
  public final RelativeLayout offerDetailMainRelativeLayout;

  @NonNull
  public final RelativeLayout offerDetailRelativeLayout;

  @NonNull
  public final ScrollView offerDetailScrollView;

  @NonNull
  public final TextView offerDuration;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final GifImageView offerImageGif;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final VideoEnabledWebView offerWebViewVideo;

  @NonNull
  public final Toolbar toolbarDetails;

  /**
   * The constructor is private, so an instance can only be made by bind after every view has
   * passed the null checks.
   */
  private OfferDetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout blurLayout, @NonNull LinearLayout buttonRow1,
      @NonNull ProgressBar detailsProgress, @NonNull LinearLayout messageDetailShareRow,
      @NonNull ImageButton messageDetailShareViaFb,
      @NonNull ImageButton messageDetailShareViaGooglePlus,
      @NonNull ImageButton messageDetailShareViaTwitter, @NonNull LinearLayout offerBlock,
      @NonNull FrameLayout offerCustomViewContainer, @NonNull TextView offerDetail,
      @NonNull FrameLayout offerDetailImageContainerFrameLayout,
      @NonNull RelativeLayout offerDetailMainRelativeLayout,
      @NonNull RelativeLayout offerDetailRelativeLayout, @NonNull ScrollView offerDetailScrollView,
      @NonNull TextView offerDuration, @NonNull ImageView offerImage,
      @NonNull GifImageView offerImageGif, @NonNull TextView offerTitle,
      @NonNull VideoEnabledWebView offerWebViewVideo, @NonNull Toolbar toolbarDetails) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.buttonRow1 = buttonRow1;
    this.detailsProgress = detailsProgress;
    this.messageDetailShareRow = messageDetailShareRow;
    this.messageDetailShareViaFb = messageDetailShareViaFb;
    this.messageDetailShareViaGooglePlus = messageDetailShareViaGooglePlus;
    this.messageDetailShareViaTwitter = messageDetailShareViaTwitter;
    this.offerBlock = offerBlock;
    this.offerCustomViewContainer = offerCustomViewContainer;
    this.offerDetail = offerDetail;
    this.offerDetailImageContainerFrameLayout = offerDetailImageContainerFrameLayout;
    this.offerDetailMainRelativeLayout = offerDetailMainRelativeLayout;
    this.offerDetailRelativeLayout = offerDetailRelativeLayout;
    this.offerDetailScrollView = offerDetailScrollView;
    this.offerDuration = offerDuration;
    this.offerImage = offerImage;
    this.offerImageGif = offerImageGif;
    this.offerTitle = offerTitle;
    this.offerWebViewVideo = offerWebViewVideo;
    this.toolbarDetails = toolbarDetails;
  }

  /**
   * The return type is narrowed to LinearLayout, which matches the cast bind applies just before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static OfferDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OfferDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the inflater returns the card's own root
    // even when a parent supplies layout params. Attaching, when requested, is then done by hand.
    View root = inflater.inflate(R.layout.offer_details_card, parent, false);
    // The root is added to the parent before bind runs, so a binding that fails leaves the already
    // attached view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the root of an offer_details_card inflation. The cast to LinearLayout is
   * applied only after all twenty lookups succeed, so a wrong root type shows up as a
   * ClassCastException at that point.
   */
  @NonNull
  public static OfferDetailsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so on break the id names the view that failed.
    // Only the first missing view, in this fixed order, is reported.
    missingId: {
      // findChildViewById searches the descendants of rootView, so a view nested at any depth
      // under the root is found.
      id = R.id.blur_layout;
      RelativeLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.button_row_1;
      LinearLayout buttonRow1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow1 == null) {
        break missingId;
      }

      id = R.id.details_progress;
      ProgressBar detailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgress == null) {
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

      id = R.id.offer_block;
      LinearLayout offerBlock = ViewBindings.findChildViewById(rootView, id);
      if (offerBlock == null) {
        break missingId;
      }

      id = R.id.offer_custom_view_container;
      FrameLayout offerCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.offer_detail;
      TextView offerDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerDetail == null) {
        break missingId;
      }

      id = R.id.offer_detail_image_container_frame_layout;
      FrameLayout offerDetailImageContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailImageContainerFrameLayout == null) {
        break missingId;
      }

      // In this layout the main RelativeLayout is looked up as a child, because the root here is a
      // LinearLayout.
      id = R.id.offer_detail_main_relative_layout;
      RelativeLayout offerDetailMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.offer_detail_relative_layout;
      RelativeLayout offerDetailRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailRelativeLayout == null) {
        break missingId;
      }

      id = R.id.offer_detail_scroll_view;
      ScrollView offerDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.offer_duration;
      TextView offerDuration = ViewBindings.findChildViewById(rootView, id);
      if (offerDuration == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_image_gif;
      GifImageView offerImageGif = ViewBindings.findChildViewById(rootView, id);
      if (offerImageGif == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.offer_web_view_video;
      VideoEnabledWebView offerWebViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (offerWebViewVideo == null) {
        break missingId;
      }

      id = R.id.toolbar_details;
      Toolbar toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }

      // Every variable passed here is known to be non-null, because any null would already have
      // left the labeled block.
      return new OfferDetailsCardBinding((LinearLayout) rootView, blurLayout, buttonRow1,
          detailsProgress, messageDetailShareRow, messageDetailShareViaFb,
          messageDetailShareViaGooglePlus, messageDetailShareViaTwitter, offerBlock,
          offerCustomViewContainer, offerDetail, offerDetailImageContainerFrameLayout,
          offerDetailMainRelativeLayout, offerDetailRelativeLayout, offerDetailScrollView,
          offerDuration, offerImage, offerImageGif, offerTitle, offerWebViewVideo, toolbarDetails);
    }
    // The numeric id is resolved to its resource name for the message. For example, a missing
    // offer_title yields the package, ":id/" and "offer_title" after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
