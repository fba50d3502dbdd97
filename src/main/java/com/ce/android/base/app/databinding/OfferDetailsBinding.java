/*
 * Inflates the offer_details layout, or wraps a view inflated elsewhere, and holds its named views
 * in final fields so callers can reach them without calling findViewById again. Both inflate
 * overloads end in bind, which looks up each child in a fixed order and only then calls the
 * private constructor. The root must be a RelativeLayout. That root is stored twice: once as
 * rootView and once as offerDetailMainRelativeLayout. If any required child is absent, no binding
 * is built and a NullPointerException names the first missing id.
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
 * Every public field is final and set once in the constructor, so a binding always refers to the
 * views of the single inflation it was built from.
 */
public final class OfferDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as offerDetailMainRelativeLayout, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * This is not looked up by id. bind sets it to the root view itself, so changes made through it
   * also change getRoot().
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
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private OfferDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout blurLayout,
      @NonNull LinearLayout buttonRow1, @NonNull ProgressBar detailsProgress,
      @NonNull LinearLayout messageDetailShareRow, @NonNull ImageButton messageDetailShareViaFb,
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
   * The return type is narrowed to RelativeLayout, which matches the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the code dereferences it in
   * parent.addView and would throw a NullPointerException.
   */
  @NonNull
  public static OfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, even when parent is given. The parent
    // still supplies layout params, and attaching is done separately below, so the inflater always
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.offer_details, parent, false);
    // The root is attached after inflation but before bind, so the views are already in the
    // parent's hierarchy when the binding returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view that was inflated from this layout. The caller must pass the layout
   * root, because the cast to RelativeLayout throws ClassCastException for any other view type.
   */
  @NonNull
  public static OfferDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the id that failed. The lookups run in a fixed order, so only the first missing view is
    // reported even if several are missing.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView. A view is therefore
      // found however deeply it is nested under the root.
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

      // This field is taken directly from the root instead of from an id lookup. If rootView is
      // not a RelativeLayout, the cast throws here, after the checks above it have already passed.
      RelativeLayout offerDetailMainRelativeLayout = (RelativeLayout) rootView;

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

      // This line is reached only when every lookup above returned non-null, so all constructor
      // arguments meet their @NonNull contract.
      return new OfferDetailsBinding((RelativeLayout) rootView, blurLayout, buttonRow1,
          detailsProgress, messageDetailShareRow, messageDetailShareViaFb,
          messageDetailShareViaGooglePlus, messageDetailShareViaTwitter, offerBlock,
          offerCustomViewContainer, offerDetail, offerDetailImageContainerFrameLayout,
          offerDetailMainRelativeLayout, offerDetailRelativeLayout, offerDetailScrollView,
          offerDuration, offerImage, offerImageGif, offerTitle, offerWebViewVideo, toolbarDetails);
    }
    // The id is turned into its full resource name so the message shows a readable entry instead
    // of a number. For example, a missing toolbar gives "Missing required view with ID: " followed
    // by the package, ":id/" and "toolbar_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
