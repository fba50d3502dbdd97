/*
 * Binds the custom_twitter_composer_dialog_layout resource into one object that holds two Buttons,
 * an EditText, a nested LinearLayout, an ImageView and two TextViews. Both inflate methods lead
 * into bind, which looks up seven children by id one after another and stops at the first one that
 * is absent. Only when all seven are found does bind call the private constructor with the cast
 * root. The root must be a LinearLayout and also serves as
 * customTwitterComposerDialogLinearLayout, so that field has no lookup of its own.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomTwitterComposerDialogLayoutBinding implements ViewBinding {
  /**
   * The same object as customTwitterComposerDialogLinearLayout; getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customTwitterComposerDialogButtonCancel;

  @NonNull
  public final Button customTwitterComposerDialogButtonPost;

  @NonNull
  public final EditText customTwitterComposerDialogEditText;

  @NonNull
  public final LinearLayout customTwitterComposerDialogHorizontalButtonsLayout;

  @NonNull
  public final ImageView customTwitterComposerDialogImage;

  @NonNull
  public final LinearLayout customTwitterComposerDialogLinearLayout;

  @NonNull
  public final TextView customTwitterComposerDialogTitle;

  /**
   * Unlike the other fields, this one has no customTwitterComposerDialog prefix; bind looks it up
   * under R.id.twitter_edit_text_count.
   */
  @NonNull
  public final TextView twitterEditTextCount;

  /**
   * Private because bind is the only caller, so the nine fields are set once from views that have
   * already been checked for null.
   */
  private CustomTwitterComposerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customTwitterComposerDialogButtonCancel,
      @NonNull Button customTwitterComposerDialogButtonPost,
      @NonNull EditText customTwitterComposerDialogEditText,
      @NonNull LinearLayout customTwitterComposerDialogHorizontalButtonsLayout,
      @NonNull ImageView customTwitterComposerDialogImage,
      @NonNull LinearLayout customTwitterComposerDialogLinearLayout,
      @NonNull TextView customTwitterComposerDialogTitle, @NonNull TextView twitterEditTextCount) {
    this.rootView = rootView;
    this.customTwitterComposerDialogButtonCancel = customTwitterComposerDialogButtonCancel;
    this.customTwitterComposerDialogButtonPost = customTwitterComposerDialogButtonPost;
    this.customTwitterComposerDialogEditText = customTwitterComposerDialogEditText;
    this.customTwitterComposerDialogHorizontalButtonsLayout = customTwitterComposerDialogHorizontalButtonsLayout;
    this.customTwitterComposerDialogImage = customTwitterComposerDialogImage;
    this.customTwitterComposerDialogLinearLayout = customTwitterComposerDialogLinearLayout;
    this.customTwitterComposerDialogTitle = customTwitterComposerDialogTitle;
    this.twitterEditTextCount = twitterEditTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTwitterComposerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to size its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTwitterComposerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below does the attaching, so bind
    // always receives the root itself.
    View root = inflater.inflate(R.layout.custom_twitter_composer_dialog_layout, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTwitterComposerDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is overwritten before each lookup, so the break carries the id of the first view not
    // found. For example, if the post button is absent, the edit text, image and title are never
    // searched, and the message names the post button's id.
    missingId: {
      id = R.id.custom_twitter_composer_dialog_button_cancel;
      Button customTwitterComposerDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.custom_twitter_composer_dialog_button_post;
      Button customTwitterComposerDialogButtonPost = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogButtonPost == null) {
        break missingId;
      }

      id = R.id.custom_twitter_composer_dialog_edit_text;
      EditText customTwitterComposerDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogEditText == null) {
        break missingId;
      }

      id = R.id.custom_twitter_composer_dialog_horizontal_buttons_layout;
      LinearLayout customTwitterComposerDialogHorizontalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogHorizontalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.custom_twitter_composer_dialog_image;
      ImageView customTwitterComposerDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogImage == null) {
        break missingId;
      }

      // Taken from the root without a search, so id still holds the image id at this point. A
      // failed cast throws ClassCastException, not the missing-view error.
      LinearLayout customTwitterComposerDialogLinearLayout = (LinearLayout) rootView;

      id = R.id.custom_twitter_composer_dialog_title;
      TextView customTwitterComposerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTwitterComposerDialogTitle == null) {
        break missingId;
      }

      id = R.id.twitter_edit_text_count;
      TextView twitterEditTextCount = ViewBindings.findChildViewById(rootView, id);
      if (twitterEditTextCount == null) {
        break missingId;
      }

      return new CustomTwitterComposerDialogLayoutBinding((LinearLayout) rootView,
          customTwitterComposerDialogButtonCancel, customTwitterComposerDialogButtonPost,
          customTwitterComposerDialogEditText, customTwitterComposerDialogHorizontalButtonsLayout,
          customTwitterComposerDialogImage, customTwitterComposerDialogLinearLayout,
          customTwitterComposerDialogTitle, twitterEditTextCount);
    }
    // The numeric id becomes its package:type/entry name for the message, so the log shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
