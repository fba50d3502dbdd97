/*
 * Binds the views of the activity_change_password layout to typed fields: a RelativeLayout root
 * holding three password EditTexts, a save Button and an inner LinearLayout. Both inflate methods
 * end in bind, and bind can also be called on a view already inflated from this layout. bind looks
 * up each required child by id and calls the private constructor only once all five lookups
 * succeed, so every looked-up field is non-null in a built instance. The fields are final, so an
 * instance keeps pointing at the same views for its whole life.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText activityChangePwdEditTextConfirmNewPwd;

  @NonNull
  public final EditText activityChangePwdEditTextCurrentPwd;

  @NonNull
  public final EditText activityChangePwdEditTextNewPwd;

  @NonNull
  public final Button activityChangePwdSaveButton;

  /**
   * A child LinearLayout found by id under the root; it is a different view from the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout changePwdRootView;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText activityChangePwdEditTextConfirmNewPwd,
      @NonNull EditText activityChangePwdEditTextCurrentPwd,
      @NonNull EditText activityChangePwdEditTextNewPwd,
      @NonNull Button activityChangePwdSaveButton, @NonNull LinearLayout changePwdRootView) {
    this.rootView = rootView;
    this.activityChangePwdEditTextConfirmNewPwd = activityChangePwdEditTextConfirmNewPwd;
    this.activityChangePwdEditTextCurrentPwd = activityChangePwdEditTextCurrentPwd;
    this.activityChangePwdEditTextNewPwd = activityChangePwdEditTextNewPwd;
    this.activityChangePwdSaveButton = activityChangePwdSaveButton;
    this.changePwdRootView = changePwdRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can build layout params for the root, but
    // attachToRoot stays false and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // A break leaves this block with id still set to the failed lookup and skips the constructor.
    // Lookups run in source order, so if both the current and the new password fields are absent,
    // only the current one is named in the exception.
    missingId: {
      id = R.id.activity_change_pwd_edit_text_confirm_new_pwd;
      EditText activityChangePwdEditTextConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePwdEditTextConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.activity_change_pwd_edit_text_current_pwd;
      EditText activityChangePwdEditTextCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePwdEditTextCurrentPwd == null) {
        break missingId;
      }

      id = R.id.activity_change_pwd_edit_text_new_pwd;
      EditText activityChangePwdEditTextNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePwdEditTextNewPwd == null) {
        break missingId;
      }

      id = R.id.activity_change_pwd_save_button;
      Button activityChangePwdSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePwdSaveButton == null) {
        break missingId;
      }

      id = R.id.changePwdRootView;
      LinearLayout changePwdRootView = ViewBindings.findChildViewById(rootView, id);
      if (changePwdRootView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is a RelativeLayout, so bind
      // expects the top view of this layout and not one of its children.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView,
          activityChangePwdEditTextConfirmNewPwd, activityChangePwdEditTextCurrentPwd,
          activityChangePwdEditTextNewPwd, activityChangePwdSaveButton, changePwdRootView);
    }
    // getResourceName turns the numeric id into a "package:id/entry" name. For example, a missing
    // save button gives a message ending in id/activity_change_pwd_save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
