/*
 * Holds typed references to the order confirmation screen's views, with a RelativeLayout as the
 * root. A caller gets one by inflating the layout through either inflate overload, which then
 * calls bind, or by calling bind on an existing tree. bind looks up ten required views one by one,
 * in a fixed order, under the root. It stops at the first absent view and throws with that view's
 * resource name. Instances cannot change after construction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action bar is a plain LinearLayout; its back button and title get their own fields and
   * lookups instead of coming through a nested binding.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView activityOrderConfirmationDateAndTime;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id.
   */
  @NonNull
  public final View activityOrderConfirmationDivider;

  @NonNull
  public final Button activityOrderConfirmationDoneButton;

  @NonNull
  public final TextView activityOrderConfirmationOrderCollectionInfoTextView;

  @NonNull
  public final TextView activityOrderConfirmationOrderReadyTimeTextView;

  @NonNull
  public final TextView activityOrderConfirmationOrderStatusTextView;

  @NonNull
  public final TextView activityOrderConfirmationPickupLocation;

  /**
   * Private, so every instance comes from bind with all ten references already checked as
   * non-null; the parameter order must match the call in bind.
   */
  private ActivityOrderConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull TextView activityOrderConfirmationDateAndTime,
      @NonNull View activityOrderConfirmationDivider,
      @NonNull Button activityOrderConfirmationDoneButton,
      @NonNull TextView activityOrderConfirmationOrderCollectionInfoTextView,
      @NonNull TextView activityOrderConfirmationOrderReadyTimeTextView,
      @NonNull TextView activityOrderConfirmationOrderStatusTextView,
      @NonNull TextView activityOrderConfirmationPickupLocation) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activityOrderConfirmationDateAndTime = activityOrderConfirmationDateAndTime;
    this.activityOrderConfirmationDivider = activityOrderConfirmationDivider;
    this.activityOrderConfirmationDoneButton = activityOrderConfirmationDoneButton;
    this.activityOrderConfirmationOrderCollectionInfoTextView = activityOrderConfirmationOrderCollectionInfoTextView;
    this.activityOrderConfirmationOrderReadyTimeTextView = activityOrderConfirmationOrderReadyTimeTextView;
    this.activityOrderConfirmationOrderStatusTextView = activityOrderConfirmationOrderStatusTextView;
    this.activityOrderConfirmationPickupLocation = activityOrderConfirmationPickupLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Every lookup, including the back button and title, searches from rootView rather than from
      // inside actionBar, so each is found wherever it sits in the tree.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.activity_order_confirmation_date_and_time;
      TextView activityOrderConfirmationDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDateAndTime == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_divider;
      View activityOrderConfirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDivider == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_done_button;
      Button activityOrderConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDoneButton == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_collection_info_text_view;
      TextView activityOrderConfirmationOrderCollectionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderCollectionInfoTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_ready_time_text_view;
      TextView activityOrderConfirmationOrderReadyTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderReadyTimeTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_status_text_view;
      TextView activityOrderConfirmationOrderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderStatusTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_pickup_location;
      TextView activityOrderConfirmationPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationPickupLocation == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups pass, so a root of the wrong type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityOrderConfirmationBinding((RelativeLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarTitle, activityOrderConfirmationDateAndTime,
          activityOrderConfirmationDivider, activityOrderConfirmationDoneButton,
          activityOrderConfirmationOrderCollectionInfoTextView,
          activityOrderConfirmationOrderReadyTimeTextView,
          activityOrderConfirmationOrderStatusTextView, activityOrderConfirmationPickupLocation);
    }
    // Reached only by a break, with id holding the failed lookup's id. For example, if only the
    // pickup location view is absent, the nine earlier checks pass and the message names the
    // pickup location's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
