/*
 * Turns the share bottom-sheet layout into one object of typed view references. Either inflate
 * overload expands the layout resource and passes its root to bind, which finds each required
 * child by id and hands them all to the private constructor. Callers then read the buttons and
 * texts from final fields instead of searching the view tree. A layout that lacks one of the ids,
 * or whose root is not a LinearLayout, fails inside bind.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Only bind creates instances, so once a caller holds one, every public view field refers to a
 * view that was found.
 */
public final class BottomSheetShareOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton customSocialShareDialogShareViaFacebook;

  @NonNull
  public final ImageButton customSocialShareDialogShareViaTwitter;

  @NonNull
  public final TextView customSocialShareDialogTitleTextView;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtShareMsg;

  private BottomSheetShareOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton customSocialShareDialogShareViaFacebook,
      @NonNull ImageButton customSocialShareDialogShareViaTwitter,
      @NonNull TextView customSocialShareDialogTitleTextView, @NonNull ImageView topMoveView,
      @NonNull TextView txtShareMsg) {
    this.rootView = rootView;
    this.customSocialShareDialogShareViaFacebook = customSocialShareDialogShareViaFacebook;
    this.customSocialShareDialogShareViaTwitter = customSocialShareDialogShareViaTwitter;
    this.customSocialShareDialogTitleTextView = customSocialShareDialogTitleTextView;
    this.topMoveView = topMoveView;
    this.txtShareMsg = txtShareMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent, while parent
    // still supplies the root's LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_share_option, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareOptionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.customSocialShareDialogShareViaFacebook;
      ImageButton customSocialShareDialogShareViaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogShareViaFacebook == null) {
        break missingId;
      }

      id = R.id.customSocialShareDialogShareViaTwitter;
      ImageButton customSocialShareDialogShareViaTwitter = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogShareViaTwitter == null) {
        break missingId;
      }

      id = R.id.customSocialShareDialogTitleTextView;
      TextView customSocialShareDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txtShareMsg;
      TextView txtShareMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtShareMsg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BottomSheetShareOptionBinding((LinearLayout) rootView,
          customSocialShareDialogShareViaFacebook, customSocialShareDialogShareViaTwitter,
          customSocialShareDialogTitleTextView, topMoveView, txtShareMsg);
    }
    // id still holds the check that failed first. If only the Twitter button is absent, the
    // Facebook check passed and id is customSocialShareDialogShareViaTwitter, which
    // getResourceName renders as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
