/*
 * Exposes the views of the custom_facebook_composer_dialog_layout resource as typed final fields:
 * an editable text field, an image, title and share texts, and two buttons in a horizontal row.
 * inflate builds the layout and forwards its root to bind. bind can also be given a root that is
 * already inflated. bind looks up each required child by id in a fixed order and builds the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class CustomFacebookComposerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customFacebookComposerDialogButtonCancel;

  @NonNull
  public final Button customFacebookComposerDialogButtonPost;

  /**
   * This is the only input view in the layout. Callers read the entered text from it through this
   * reference.
   */
  @NonNull
  public final EditText customFacebookComposerDialogEditText;

  @NonNull
  public final LinearLayout customFacebookComposerDialogHorizontalButtonsLayout;

  @NonNull
  public final ImageView customFacebookComposerDialogImage;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by finding a
   * child.
   */
  @NonNull
  public final LinearLayout customFacebookComposerDialogLinearLayout;

  @NonNull
  public final TextView customFacebookComposerDialogTitle;

  @NonNull
  public final TextView facebookComposerDialogShareDes;

  @NonNull
  public final TextView facebookComposerDialogShareTitle;

  /**
   * Private, so a binding exists only after bind has confirmed that every child is present.
   */
  private CustomFacebookComposerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customFacebookComposerDialogButtonCancel,
      @NonNull Button customFacebookComposerDialogButtonPost,
      @NonNull EditText customFacebookComposerDialogEditText,
      @NonNull LinearLayout customFacebookComposerDialogHorizontalButtonsLayout,
      @NonNull ImageView customFacebookComposerDialogImage,
      @NonNull LinearLayout customFacebookComposerDialogLinearLayout,
      @NonNull TextView customFacebookComposerDialogTitle,
      @NonNull TextView facebookComposerDialogShareDes,
      @NonNull TextView facebookComposerDialogShareTitle) {
    this.rootView = rootView;
    this.customFacebookComposerDialogButtonCancel = customFacebookComposerDialogButtonCancel;
    this.customFacebookComposerDialogButtonPost = customFacebookComposerDialogButtonPost;
    this.customFacebookComposerDialogEditText = customFacebookComposerDialogEditText;
    this.customFacebookComposerDialogHorizontalButtonsLayout = customFacebookComposerDialogHorizontalButtonsLayout;
    this.customFacebookComposerDialogImage = customFacebookComposerDialogImage;
    this.customFacebookComposerDialogLinearLayout = customFacebookComposerDialogLinearLayout;
    this.customFacebookComposerDialogTitle = customFacebookComposerDialogTitle;
    this.facebookComposerDialogShareDes = facebookComposerDialogShareDes;
    this.facebookComposerDialogShareTitle = facebookComposerDialogShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind, which is also
    // customFacebookComposerDialogLinearLayout.
    return rootView;
  }

  @NonNull
  public static CustomFacebookComposerDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFacebookComposerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.custom_facebook_composer_dialog_layout, parent, false);
    // When attachToParent is true, a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFacebookComposerDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. The ids starting with facebook_composer come
      // last, after all the custom_facebook_composer ids, so a missing title there is reported
      // only if everything before it was found.
      id = R.id.custom_facebook_composer_dialog_button_cancel;
      Button customFacebookComposerDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.custom_facebook_composer_dialog_button_post;
      Button customFacebookComposerDialogButtonPost = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogButtonPost == null) {
        break missingId;
      }

      id = R.id.custom_facebook_composer_dialog_edit_text;
      EditText customFacebookComposerDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogEditText == null) {
        break missingId;
      }

      id = R.id.custom_facebook_composer_dialog_horizontal_buttons_layout;
      LinearLayout customFacebookComposerDialogHorizontalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogHorizontalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.custom_facebook_composer_dialog_image;
      ImageView customFacebookComposerDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException at this point, before the remaining lookups.
      LinearLayout customFacebookComposerDialogLinearLayout = (LinearLayout) rootView;

      id = R.id.custom_facebook_composer_dialog_title;
      TextView customFacebookComposerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookComposerDialogTitle == null) {
        break missingId;
      }

      // These last two ids lack the custom_ prefix that the other ids in this layout carry. A
      // layout that only renames them to the prefixed form would fail the lookup here.
      id = R.id.facebook_composer_dialog_share_des;
      TextView facebookComposerDialogShareDes = ViewBindings.findChildViewById(rootView, id);
      if (facebookComposerDialogShareDes == null) {
        break missingId;
      }

      id = R.id.facebook_composer_dialog_share_title;
      TextView facebookComposerDialogShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookComposerDialogShareTitle == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have succeeded. The root is passed twice, as
      // rootView and as the outer linear layout.
      return new CustomFacebookComposerDialogLayoutBinding((LinearLayout) rootView,
          customFacebookComposerDialogButtonCancel, customFacebookComposerDialogButtonPost,
          customFacebookComposerDialogEditText, customFacebookComposerDialogHorizontalButtonsLayout,
          customFacebookComposerDialogImage, customFacebookComposerDialogLinearLayout,
          customFacebookComposerDialogTitle, facebookComposerDialogShareDes,
          facebookComposerDialogShareTitle);
    }
    // After a break, id holds the absent view's id. For example, a missing edit text yields a name
    // of the form <package>:id/custom_facebook_composer_dialog_edit_text, which is appended to the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
