/*
 * Holds direct references to the views of the offer_details_card_m layout so callers skip repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order and builds an instance only when all are present;
 * otherwise it throws, naming the first missing id. Every field is final and set once by the
 * private constructor, so a binding always points into the one tree it was built from.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All view fields are
 * public and final, and none can be null, because bind checks each one before construction.
 */
public final class OfferDetailsCardMBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSaveLater;

  @NonNull
  public final MaterialButton btnStartRedeemOffer;

  @NonNull
  public final Button btnUseNow;

  @NonNull
  public final ProgressBar detailsProgress;

  @NonNull
  public final LinearLayout messageDetailShareRow;

  @NonNull
  public final ImageButton messageDetailShareViaFb;

  @NonNull
  public final ImageButton messageDetailShareViaTwitter;

  @NonNull
  public final FrameLayout offerCustomViewContainer;

  @NonNull
  public final TextView offerDetail;

  @NonNull
  public final FrameLayout offerDetailImageContainerFrameLayout;

  @NonNull
  public final TextView offerDuration;

  @NonNull
  public final TextView offerExpireDate;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final VideoEnabledWebView offerWebViewVideo;

  @NonNull
  public final MaterialToolbar toolbarDetails;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtRedeem;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewFavorite;

  @NonNull
  public final LinearLayout viewRedeem;

  @NonNull
  public final LinearLayout viewShare;

  /**
   * Private so instances come only from bind, which has already rejected nulls; the arguments are
   * stored as given, with no further checks.
   */
  private OfferDetailsCardMBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnSaveLater, @NonNull MaterialButton btnStartRedeemOffer,
      @NonNull Button btnUseNow, @NonNull ProgressBar detailsProgress,
      @NonNull LinearLayout messageDetailShareRow, @NonNull ImageButton messageDetailShareViaFb,
      @NonNull ImageButton messageDetailShareViaTwitter,
      @NonNull FrameLayout offerCustomViewContainer, @NonNull TextView offerDetail,
      @NonNull FrameLayout offerDetailImageContainerFrameLayout, @NonNull TextView offerDuration,
      @NonNull TextView offerExpireDate, @NonNull ImageView offerImage,
      @NonNull TextView offerTitle, @NonNull VideoEnabledWebView offerWebViewVideo,
      @NonNull MaterialToolbar toolbarDetails, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView txtDelete, @NonNull TextView txtFavorite, @NonNull TextView txtRedeem,
      @NonNull TextView txtShare, @NonNull LinearLayout viewDelete,
      @NonNull LinearLayout viewFavorite, @NonNull LinearLayout viewRedeem,
      @NonNull LinearLayout viewShare) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveLater = btnSaveLater;
    this.btnStartRedeemOffer = btnStartRedeemOffer;
    this.btnUseNow = btnUseNow;
    this.detailsProgress = detailsProgress;
    this.messageDetailShareRow = messageDetailShareRow;
    this.messageDetailShareViaFb = messageDetailShareViaFb;
    this.messageDetailShareViaTwitter = messageDetailShareViaTwitter;
    this.offerCustomViewContainer = offerCustomViewContainer;
    this.offerDetail = offerDetail;
    this.offerDetailImageContainerFrameLayout = offerDetailImageContainerFrameLayout;
    this.offerDuration = offerDuration;
    this.offerExpireDate = offerExpireDate;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
    this.offerWebViewVideo = offerWebViewVideo;
    this.toolbarDetails = toolbarDetails;
    this.toolbarLayout = toolbarLayout;
    this.txtDelete = txtDelete;
    this.txtFavorite = txtFavorite;
    this.txtRedeem = txtRedeem;
    this.txtShare = txtShare;
    this.viewDelete = viewDelete;
    this.viewFavorite = viewFavorite;
    this.viewRedeem = viewRedeem;
    this.viewShare = viewShare;
  }

  /**
   * Returns the same root on every call: for inflate this is the view it produced, and for bind it
   * is the view the caller passed in.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not resolved against any
   * container and the view is left unattached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static OfferDetailsCardMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static OfferDetailsCardMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching afterwards keeps the returned view as the
    // layout's own top view. With true, the inflater would return parent instead, which bind could
    // not use as this layout's root.
    View root = inflater.inflate(R.layout.offer_details_card_m, parent, false);
    // Attachment happens before binding, so if bind then throws for a missing id, the view stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, for example one inflated elsewhere. rootView
   * must be a CoordinatorLayout and must contain every listed id, or this throws.
   */
  @NonNull
  public static OfferDetailsCardMBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // Each lookup sets id first and breaks out on null, so the block either returns a complete
    // binding or exits with id naming the first missing view in this order. For example, if both
    // btn_use_now and txt_share are absent, the error names btn_use_now.
    missingId: {
      id = R.id.app_bar;
      // The generic result is cast to the local's declared type at this assignment, so an id that
      // points to a view of another class fails here with ClassCastException rather than through
      // the null check; the same holds for every lookup below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_later;
      Button btnSaveLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLater == null) {
        break missingId;
      }

      id = R.id.btn_start_redeem_offer;
      MaterialButton btnStartRedeemOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRedeemOffer == null) {
        break missingId;
      }

      id = R.id.btn_use_now;
      Button btnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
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

      id = R.id.message_detail_shareViaTwitter;
      ImageButton messageDetailShareViaTwitter = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailShareViaTwitter == null) {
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

      id = R.id.offer_duration;
      TextView offerDuration = ViewBindings.findChildViewById(rootView, id);
      if (offerDuration == null) {
        break missingId;
      }

      id = R.id.offer_expire_date;
      TextView offerExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (offerExpireDate == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.offer_web_view_video;
      // The assignment only succeeds if the layout declares this id with the app's
      // VideoEnabledWebView class or a subclass of it; a plain WebView at this id would fail the
      // cast.
      VideoEnabledWebView offerWebViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (offerWebViewVideo == null) {
        break missingId;
      }

      id = R.id.toolbar_details;
      MaterialToolbar toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_favorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView txtRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeem == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_favorite;
      LinearLayout viewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorite == null) {
        break missingId;
      }

      id = R.id.view_redeem;
      LinearLayout viewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeem == null) {
        break missingId;
      }

      id = R.id.view_share;
      LinearLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the passed view is not a CoordinatorLayout.
      return new OfferDetailsCardMBinding((CoordinatorLayout) rootView, appBar, btnSaveLater,
          btnStartRedeemOffer, btnUseNow, detailsProgress, messageDetailShareRow,
          messageDetailShareViaFb, messageDetailShareViaTwitter, offerCustomViewContainer,
          offerDetail, offerDetailImageContainerFrameLayout, offerDuration, offerExpireDate,
          offerImage, offerTitle, offerWebViewVideo, toolbarDetails, toolbarLayout, txtDelete,
          txtFavorite, txtRedeem, txtShare, viewDelete, viewFavorite, viewRedeem, viewShare);
    }
    // The label and this local can both be named missingId because Java keeps labels and variables
    // in separate namespaces. getResourceName yields the full package:type/entry name, for example
    // ending in id/btn_use_now for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException carrying a message rather than a
    // dedicated exception type, so callers that want to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
