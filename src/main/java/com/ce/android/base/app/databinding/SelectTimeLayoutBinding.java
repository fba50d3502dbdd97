/*
 * Wraps select_time_layout, a LinearLayout that holds an action bar with a back button and a
 * title, a divider and a FloatingGroupExpandableListView. Views come from inflate, which inflates
 * and then calls bind, or from bind directly on an existing view. bind checks the five children in
 * order and builds the holder only once all are found. So every public field is non-null for the
 * life of an instance.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.floating_expandable_list_view.FloatingGroupExpandableListView;

public final class SelectTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action bar is checked on its own; the back button and title below are also searched for
   * from the root, not from inside the action bar.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Typed as plain View, so a view of any class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingGroupExpandableListView selectTimeDialogAvailableTimeListView;

  /**
   * Private, so the only way in is bind, which passes references already checked as non-null.
   */
  private SelectTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull View divider,
      @NonNull FloatingGroupExpandableListView selectTimeDialogAvailableTimeListView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.divider = divider;
    this.selectTimeDialogAvailableTimeListView = selectTimeDialogAvailableTimeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to the check below while still letting the parent shape layout
    // parameters. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.select_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // The order is action bar, back button, title, divider, list view. A missing title, for
    // example, leaves id at R.id.action_bar_title, and the divider and list view are never
    // checked.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.select_time_dialog_available_time_list_view;
      // The view type comes from the assignment, so a view of another class under this ID throws
      // ClassCastException here instead of taking the null path.
      FloatingGroupExpandableListView selectTimeDialogAvailableTimeListView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeDialogAvailableTimeListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SelectTimeLayoutBinding((LinearLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarTitle, divider, selectTimeDialogAvailableTimeListView);
    }
    // The failing integer ID becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
