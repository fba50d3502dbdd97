/*
 * Gives typed access to the views of the message_details_card layout. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind looks up each required child
 * in a fixed order, stops at the first one missing and throws with that ID's resource name;
 * otherwise it hands every view to the private constructor. The root must be a CoordinatorLayout,
 * and the same object is stored both as the private root and as
 * messageDetailMainCoordinatorLayout. All fields are final, so a binding never changes once built.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MessageDetailsCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object again as
   * messageDetailMainCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMessageDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarMessageDetails;

  @NonNull
  public final LinearLayout messageBlock;

  @NonNull
  public final FrameLayout messageCustomViewContainer;

  @NonNull
  public final TextView messageDetail;

  @NonNull
  public final FrameLayout messageDetailImageContainerFrameLayout;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout messageDetailMainCoordinatorLayout;

  @NonNull
  public final LinearLayout messageDetailShareRow;

  @NonNull
  public final ImageButton messageDetailShareViaFb;

  @NonNull
  public final ImageButton messageDetailShareViaTwitter;

  @NonNull
  public final NestedScrollView messageDetailView;

  @NonNull
  public final TextView messageDuration;

  @NonNull
  public final TextView messageExpireDate;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTitle;

  /**
   * App-specific view type from the util package; a view of another class under
   * message_web_view_video fails in bind with a ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public final VideoEnabledWebView messageWebViewVideo;

  @NonNull
  public final ProgressBar progressMessageDetails;

  @NonNull
  public final MaterialToolbar toolbarMessageDetails;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewFavorite;

  @NonNull
  public final LinearLayout viewShare;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field
   * therefore holds a non-null view.
   */
  private MessageDetailsCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMessageDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbarMessageDetails,
      @NonNull LinearLayout messageBlock, @NonNull FrameLayout messageCustomViewContainer,
      @NonNull TextView messageDetail, @NonNull FrameLayout messageDetailImageContainerFrameLayout,
      @NonNull CoordinatorLayout messageDetailMainCoordinatorLayout,
      @NonNull LinearLayout messageDetailShareRow, @NonNull ImageButton messageDetailShareViaFb,
      @NonNull ImageButton messageDetailShareViaTwitter,
      @NonNull NestedScrollView messageDetailView, @NonNull TextView messageDuration,
      @NonNull TextView messageExpireDate, @NonNull ImageView messageImage,
      @NonNull TextView messageTitle, @NonNull VideoEnabledWebView messageWebViewVideo,
      @NonNull ProgressBar progressMessageDetails, @NonNull MaterialToolbar toolbarMessageDetails,
      @NonNull TextView txtDelete, @NonNull TextView txtFavorite, @NonNull TextView txtShare,
      @NonNull LinearLayout viewDelete, @NonNull LinearLayout viewFavorite,
      @NonNull LinearLayout viewShare) {
    this.rootView = rootView;
    this.appbarMessageDetails = appbarMessageDetails;
    this.collapsingToolbarMessageDetails = collapsingToolbarMessageDetails;
    this.messageBlock = messageBlock;
    this.messageCustomViewContainer = messageCustomViewContainer;
    this.messageDetail = messageDetail;
    this.messageDetailImageContainerFrameLayout = messageDetailImageContainerFrameLayout;
    this.messageDetailMainCoordinatorLayout = messageDetailMainCoordinatorLayout;
    this.messageDetailShareRow = messageDetailShareRow;
    this.messageDetailShareViaFb = messageDetailShareViaFb;
    this.messageDetailShareViaTwitter = messageDetailShareViaTwitter;
    this.messageDetailView = messageDetailView;
    this.messageDuration = messageDuration;
    this.messageExpireDate = messageExpireDate;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.messageWebViewVideo = messageWebViewVideo;
    this.progressMessageDetails = progressMessageDetails;
    this.toolbarMessageDetails = toolbarMessageDetails;
    this.txtDelete = txtDelete;
    this.txtFavorite = txtFavorite;
    this.txtShare = txtShare;
    this.viewDelete = viewDelete;
    this.viewFavorite = viewFavorite;
    this.viewShare = viewShare;
  }

  /**
   * Returns the CoordinatorLayout that bind received, whether it came from inflate or from a
   * caller's own view tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific LayoutParams from its XML
   * layout attributes; use the three-argument form when the root will be placed in a known parent.
   */
  @NonNull
  public static MessageDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout attributes become LayoutParams for
   * that parent; attaching is a separate step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static MessageDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.message_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that matches the layout, not only one from inflate. The first missing
   * ID ends the search, so only that ID is reported even when others are absent too. For example,
   * if message_block is missing, id still holds R.id.message_block when the block is left. The
   * root must be a CoordinatorLayout, or the casts throw a ClassCastException.
   */
  @NonNull
  public static MessageDetailsCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it to the shared error code below, skipping
    // the constructor call.
    missingId: {
      id = R.id.appbar_message_details;
      AppBarLayout appbarMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarMessageDetails == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_message_details;
      CollapsingToolbarLayout collapsingToolbarMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarMessageDetails == null) {
        break missingId;
      }

      id = R.id.message_block;
      LinearLayout messageBlock = ViewBindings.findChildViewById(rootView, id);
      if (messageBlock == null) {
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

      id = R.id.message_detail_image_container_frame_layout;
      FrameLayout messageDetailImageContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImageContainerFrameLayout == null) {
        break missingId;
      }

      // The root itself supplies this view, so it can never be missing and id is left unchanged
      // here.
      CoordinatorLayout messageDetailMainCoordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.message_detail_view;
      NestedScrollView messageDetailView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailView == null) {
        break missingId;
      }

      id = R.id.message_duration;
      TextView messageDuration = ViewBindings.findChildViewById(rootView, id);
      if (messageDuration == null) {
        break missingId;
      }

      id = R.id.message_expire_date;
      TextView messageExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (messageExpireDate == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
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

      id = R.id.progress_message_details;
      ProgressBar progressMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressMessageDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_message_details;
      MaterialToolbar toolbarMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessageDetails == null) {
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

      id = R.id.view_share;
      LinearLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order: several neighbours share a type (txtDelete, txtFavorite and txtShare are
      // all TextViews), so a swap would still compile but bind the wrong views.
      return new MessageDetailsCardBinding((CoordinatorLayout) rootView, appbarMessageDetails,
          collapsingToolbarMessageDetails, messageBlock, messageCustomViewContainer, messageDetail,
          messageDetailImageContainerFrameLayout, messageDetailMainCoordinatorLayout,
          messageDetailShareRow, messageDetailShareViaFb, messageDetailShareViaTwitter,
          messageDetailView, messageDuration, messageExpireDate, messageImage, messageTitle,
          messageWebViewVideo, progressMessageDetails, toolbarMessageDetails, txtDelete, txtFavorite,
          txtShare, viewDelete, viewFavorite, viewShare);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches callers of bind and inflate unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
