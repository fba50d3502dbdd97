/*
 * Wraps the view tree of the custom_social_share_dialog_layout resource in an object whose final
 * fields point at its required views. Both inflate methods build the tree and pass its root to
 * bind. bind finds each child by id in a fixed order and only then calls the private constructor,
 * so every field is set once and is never null afterwards. The root element must be a
 * LinearLayout, and that same root object fills both rootView and
 * customSocialShareDialogLinearLayout. Any absent child stops bind with an exception naming its
 * id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomSocialShareDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can narrow the View return type of ViewBinding, and
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton customSocialShareDialogCloseButton;

  /**
   * Holds the root itself rather than a nested child, because bind assigns the cast rootView here;
   * this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout customSocialShareDialogLinearLayout;

  @NonNull
  public final LinearLayout customSocialShareDialogShareLayout;

  @NonNull
  public final ImageButton customSocialShareDialogShareViaFacebook;

  @NonNull
  public final ImageButton customSocialShareDialogShareViaTwitter;

  @NonNull
  public final TextView customSocialShareDialogTitleTextView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private CustomSocialShareDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton customSocialShareDialogCloseButton,
      @NonNull LinearLayout customSocialShareDialogLinearLayout,
      @NonNull LinearLayout customSocialShareDialogShareLayout,
      @NonNull ImageButton customSocialShareDialogShareViaFacebook,
      @NonNull ImageButton customSocialShareDialogShareViaTwitter,
      @NonNull TextView customSocialShareDialogTitleTextView) {
    this.rootView = rootView;
    this.customSocialShareDialogCloseButton = customSocialShareDialogCloseButton;
    this.customSocialShareDialogLinearLayout = customSocialShareDialogLinearLayout;
    this.customSocialShareDialogShareLayout = customSocialShareDialogShareLayout;
    this.customSocialShareDialogShareViaFacebook = customSocialShareDialogShareViaFacebook;
    this.customSocialShareDialogShareViaTwitter = customSocialShareDialogShareViaTwitter;
    this.customSocialShareDialogTitleTextView = customSocialShareDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root stays detached and its XML layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static CustomSocialShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSocialShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters that
    // match the parent, while the branch below decides whether to add the view.
    View root = inflater.inflate(R.layout.custom_social_share_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSocialShareDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id always holds the last id tried, so a failed lookup breaks out with that view's id and the
    // remaining lookups never run. For example, if the close button is present and the share
    // layout is absent, the message names the share layout.
    missingId: {
      id = R.id.custom_social_share_dialog_close_button;
      ImageButton customSocialShareDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogCloseButton == null) {
        break missingId;
      }

      // No search is needed because the root is this layout; the cast throws ClassCastException if
      // the resource's root element is not a LinearLayout.
      LinearLayout customSocialShareDialogLinearLayout = (LinearLayout) rootView;

      id = R.id.custom_social_share_dialog_share_layout;
      LinearLayout customSocialShareDialogShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogShareLayout == null) {
        break missingId;
      }

      id = R.id.custom_social_share_dialog_share_via_facebook;
      ImageButton customSocialShareDialogShareViaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogShareViaFacebook == null) {
        break missingId;
      }

      id = R.id.custom_social_share_dialog__share_via_twitter;
      ImageButton customSocialShareDialogShareViaTwitter = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogShareViaTwitter == null) {
        break missingId;
      }

      id = R.id.custom_social_share_dialog_title_text_view;
      TextView customSocialShareDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSocialShareDialogTitleTextView == null) {
        break missingId;
      }

      return new CustomSocialShareDialogLayoutBinding((LinearLayout) rootView,
          customSocialShareDialogCloseButton, customSocialShareDialogLinearLayout,
          customSocialShareDialogShareLayout, customSocialShareDialogShareViaFacebook,
          customSocialShareDialogShareViaTwitter, customSocialShareDialogTitleTextView);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message, so
    // a layout that lacks a view fails here instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
