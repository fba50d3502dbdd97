/*
 * Binds the sign_in_more_info_layout: a RelativeLayout root with six child views covering a back
 * ImageButton, a done Button, an action-bar RelativeLayout, two TextViews and a divider. inflate
 * creates the tree from R.layout.sign_in_more_info_layout and passes it to bind, and bind resolves
 * each id before building an instance, throwing a NullPointerException that names the first
 * missing one.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SignInMoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so any view class under the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout moreInfoActionBar;

  @NonNull
  public final TextView moreInfoDescrip;

  @NonNull
  public final TextView moreInfoTitle;

  private SignInMoreInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull View divider, @NonNull Button doneButton,
      @NonNull RelativeLayout moreInfoActionBar, @NonNull TextView moreInfoDescrip,
      @NonNull TextView moreInfoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.doneButton = doneButton;
    this.moreInfoActionBar = moreInfoActionBar;
    this.moreInfoDescrip = moreInfoDescrip;
    this.moreInfoTitle = moreInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's top view; attaching happens below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_more_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInMoreInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if done_button and more_info_title are both missing, done_button comes first and is
    // the only id reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.more_info_action_bar;
      // Only descendants of rootView are searched, so this action bar is a separate RelativeLayout
      // from the root.
      RelativeLayout moreInfoActionBar = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoActionBar == null) {
        break missingId;
      }

      id = R.id.more_info_descrip;
      TextView moreInfoDescrip = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoDescrip == null) {
        break missingId;
      }

      id = R.id.more_info_title;
      TextView moreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTitle == null) {
        break missingId;
      }

      // Cast expects a RelativeLayout root and runs only after all six lookups succeed.
      return new SignInMoreInfoLayoutBinding((RelativeLayout) rootView, backButton, divider,
          doneButton, moreInfoActionBar, moreInfoDescrip, moreInfoTitle);
    }
    // Reached only by break; getResourceName turns the remaining id into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
