/*
 * Binds the action_bar_custom_layout_center_title layout to typed views: a back button, a title, a
 * config button, and the ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which checks three children by id. The first one absent makes it throw a NullPointerException
 * carrying that id's resource name. The root itself is exposed twice, through getRoot() and
 * through groupListActionBar.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActionBarCustomLayoutCenterTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton config;

  /**
   * Same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout groupListActionBar;

  private ActionBarCustomLayoutCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull ImageButton config, @NonNull ConstraintLayout groupListActionBar) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.config = config;
    this.groupListActionBar = groupListActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarCustomLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the view is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCustomLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here. A null parent with
    // attachToParent true throws at the addView call.
    View root = inflater.inflate(R.layout.action_bar_custom_layout_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCustomLayoutCenterTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The config button is required; if the layout lacks it, bind throws rather than returning a
      // binding with a null field.
      id = R.id.config;
      ImageButton config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      // Cast of the root, checked at run time: a root of another type ends bind with
      // ClassCastException, not the missing-view error.
      ConstraintLayout groupListActionBar = (ConstraintLayout) rootView;

      return new ActionBarCustomLayoutCenterTitleBinding((ConstraintLayout) rootView,
          actionBarBackImageButton, actionBarTitle, config, groupListActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
