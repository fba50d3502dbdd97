/*
 * Binds the activity_change_password_card layout to typed fields: a LinearLayout root holding
 * three password EditTexts, a save Button and a nested LinearLayout. Both inflate overloads
 * inflate the layout, optionally attach it and pass the result to bind, which can also be used on
 * an existing view from this layout. bind fills the fields in one pass of id lookups and builds
 * the object only if none is missing. Otherwise it throws a NullPointerException naming the absent
 * view. The final fields keep their view references for the life of the binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityChangePasswordCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activityChangePwdEditTextConfirmNewPwd;

  @NonNull
  public final EditText activityChangePwdEditTextCurrentPwd;

  @NonNull
  public final EditText activityChangePwdEditTextNewPwd;

  @NonNull
  public final Button activityChangePwdSaveButton;

  /**
   * Found by id among the root's descendants, so it is a separate LinearLayout from the one
   * getRoot returns, even though both have the same type.
   */
  @NonNull
  public final LinearLayout changePwdRootView;

  private ActivityChangePasswordCardBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false. The result is detached, has no parent
    // layout params, and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater size the root's layout params
    // for that parent without adding it. The conditional addView then does the attach, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, carrying the id of
    // that lookup. Checks run top to bottom, so when the confirm field and the save button are
    // both absent, the confirm field is the one reported.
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

      // The root is cast to LinearLayout here, so binding any view of another type ends in a
      // ClassCastException after the lookups succeed.
      return new ActivityChangePasswordCardBinding((LinearLayout) rootView,
          activityChangePwdEditTextConfirmNewPwd, activityChangePwdEditTextCurrentPwd,
          activityChangePwdEditTextNewPwd, activityChangePwdSaveButton, changePwdRootView);
    }
    // The resource name in "package:id/entry" form makes the error readable. For example, a
    // missing current-password field yields a message ending in
    // id/activity_change_pwd_edit_text_current_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
