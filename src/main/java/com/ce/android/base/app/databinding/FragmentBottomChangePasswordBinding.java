/*
 * Binds the views of the fragment_bottom_change_password layout to typed fields. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by ID and then
 * calls the private constructor. Callers either inflate a new tree or bind one they already hold.
 * In both paths a missing child ends in a NullPointerException, so a returned binding never holds
 * a null field; the root must be a LinearLayout because bind casts it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentBottomChangePasswordBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind stores the same object in
   * changePwdRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityChangePwdSaveButton;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout changePwdRootView;

  @NonNull
  public final ImageView confirmPasswordToggleImage;

  @NonNull
  public final ImageView currentPasswordToggleImage;

  @NonNull
  public final EditText editConfirmPw;

  @NonNull
  public final EditText editCurrentPw;

  @NonNull
  public final EditText editNewPw;

  @NonNull
  public final ImageView newPasswordToggleImage;

  @NonNull
  public final TextView newPasswordValidationErrorText;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtConfirmPw;

  @NonNull
  public final TextView txtCurrentPw;

  @NonNull
  public final TextView txtNewPw;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument.
   */
  private FragmentBottomChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityChangePwdSaveButton, @NonNull LinearLayout changePwdRootView,
      @NonNull ImageView confirmPasswordToggleImage, @NonNull ImageView currentPasswordToggleImage,
      @NonNull EditText editConfirmPw, @NonNull EditText editCurrentPw, @NonNull EditText editNewPw,
      @NonNull ImageView newPasswordToggleImage, @NonNull TextView newPasswordValidationErrorText,
      @NonNull ImageView topMoveView, @NonNull TextView txtConfirmPw,
      @NonNull TextView txtCurrentPw, @NonNull TextView txtNewPw) {
    this.rootView = rootView;
    this.activityChangePwdSaveButton = activityChangePwdSaveButton;
    this.changePwdRootView = changePwdRootView;
    this.confirmPasswordToggleImage = confirmPasswordToggleImage;
    this.currentPasswordToggleImage = currentPasswordToggleImage;
    this.editConfirmPw = editConfirmPw;
    this.editCurrentPw = editCurrentPw;
    this.editNewPw = editNewPw;
    this.newPasswordToggleImage = newPasswordToggleImage;
    this.newPasswordValidationErrorText = newPasswordValidationErrorText;
    this.topMoveView = topMoveView;
    this.txtConfirmPw = txtConfirmPw;
    this.txtCurrentPw = txtCurrentPw;
    this.txtNewPw = txtNewPw;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, so bind always gets the
    // layout's own root rather than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_change_password, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomChangePasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found, which the
    // error below reports.
    int id;
    // Each failed lookup breaks out of this labelled block, and falling out of it is the only way
    // to reach the exception; reaching the return means every required view was found.
    missingId: {
      id = R.id.activity_change_pwd_save_button;
      // findChildViewById searches rootView's children, not rootView itself. Lookups run in this
      // fixed order, so only the first missing ID is reported.
      TextView activityChangePwdSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePwdSaveButton == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout changePwdRootView = (LinearLayout) rootView;

      id = R.id.confirm_password_toggle_image;
      ImageView confirmPasswordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordToggleImage == null) {
        break missingId;
      }

      id = R.id.current_password_toggle_image;
      ImageView currentPasswordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordToggleImage == null) {
        break missingId;
      }

      id = R.id.edit_confirm_pw;
      EditText editConfirmPw = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPw == null) {
        break missingId;
      }

      id = R.id.edit_current_pw;
      EditText editCurrentPw = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPw == null) {
        break missingId;
      }

      id = R.id.edit_new_pw;
      EditText editNewPw = ViewBindings.findChildViewById(rootView, id);
      if (editNewPw == null) {
        break missingId;
      }

      id = R.id.new_password_toggle_image;
      ImageView newPasswordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordToggleImage == null) {
        break missingId;
      }

      id = R.id.new_password_validation_error_text;
      TextView newPasswordValidationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordValidationErrorText == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txt_confirm_pw;
      TextView txtConfirmPw = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPw == null) {
        break missingId;
      }

      id = R.id.txt_current_pw;
      TextView txtCurrentPw = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPw == null) {
        break missingId;
      }

      id = R.id.txt_new_pw;
      TextView txtNewPw = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPw == null) {
        break missingId;
      }

      return new FragmentBottomChangePasswordBinding((LinearLayout) rootView,
          activityChangePwdSaveButton, changePwdRootView, confirmPasswordToggleImage,
          currentPasswordToggleImage, editConfirmPw, editCurrentPw, editNewPw,
          newPasswordToggleImage, newPasswordValidationErrorText, topMoveView, txtConfirmPw,
          txtCurrentPw, txtNewPw);
    }
    // Turns the numeric ID into its full resource name; for example, a missing edit_new_pw gives a
    // message ending in ":id/edit_new_pw".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
