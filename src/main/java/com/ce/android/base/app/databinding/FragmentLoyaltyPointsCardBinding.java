/*
 * Holds typed references to fourteen views of the fragment_loyalty_points_card layout, plus its
 * RelativeLayout root. inflate creates R.layout.fragment_loyalty_points_card and passes the root
 * to bind. bind finds each named view among the root's descendants in a fixed order. It stops at
 * the first absent view with a NullPointerException naming it, and calls the private constructor
 * only when all fourteen are present.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentLoyaltyPointsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView displayAmount;

  @NonNull
  public final TextView displayDescription;

  @NonNull
  public final TextView displayId;

  @NonNull
  public final LinearLayout displayMode;

  @NonNull
  public final TextView displayPoints;

  @NonNull
  public final TextView displayTitle1;

  @NonNull
  public final TextView displayTitle2;

  @NonNull
  public final EditText enterCardEditText;

  @NonNull
  public final TextView enterCardTitle;

  @NonNull
  public final LinearLayout enterMode;

  /**
   * This is a FrameLayout found by id among the descendants, so it is a different object from the
   * RelativeLayout root.
   */
  @NonNull
  public final FrameLayout fragmentLoyaltyCardMainLayout;

  @NonNull
  public final TextView linkToChange;

  @NonNull
  public final ImageButton viewButton;

  /**
   * Only bind calls this constructor, so every field holds a found view. Most parameters are
   * TextViews, so a reordered argument in the call at the end of bind would compile and bind the
   * wrong view to a field.
   */
  private FragmentLoyaltyPointsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull TextView displayAmount,
      @NonNull TextView displayDescription, @NonNull TextView displayId,
      @NonNull LinearLayout displayMode, @NonNull TextView displayPoints,
      @NonNull TextView displayTitle1, @NonNull TextView displayTitle2,
      @NonNull EditText enterCardEditText, @NonNull TextView enterCardTitle,
      @NonNull LinearLayout enterMode, @NonNull FrameLayout fragmentLoyaltyCardMainLayout,
      @NonNull TextView linkToChange, @NonNull ImageButton viewButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.displayAmount = displayAmount;
    this.displayDescription = displayDescription;
    this.displayId = displayId;
    this.displayMode = displayMode;
    this.displayPoints = displayPoints;
    this.displayTitle1 = displayTitle1;
    this.displayTitle2 = displayTitle2;
    this.enterCardEditText = enterCardEditText;
    this.enterCardTitle = enterCardTitle;
    this.enterMode = enterMode;
    this.fragmentLoyaltyCardMainLayout = fragmentLoyaltyCardMainLayout;
    this.linkToChange = linkToChange;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPointsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPointsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root, and addView attaches it
    // when asked. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_loyalty_points_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPointsCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break leaves id naming the missing view, and the return inside runs only when all fourteen
    // lookups found their views.
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.display_amount;
      TextView displayAmount = ViewBindings.findChildViewById(rootView, id);
      if (displayAmount == null) {
        break missingId;
      }

      id = R.id.display_description;
      TextView displayDescription = ViewBindings.findChildViewById(rootView, id);
      if (displayDescription == null) {
        break missingId;
      }

      id = R.id.display_id;
      TextView displayId = ViewBindings.findChildViewById(rootView, id);
      if (displayId == null) {
        break missingId;
      }

      // The R.id names must match the layout's ids exactly, and they mix styles: displayMode and
      // enterMode are camelCase, while the rest are snake_case.
      id = R.id.displayMode;
      LinearLayout displayMode = ViewBindings.findChildViewById(rootView, id);
      if (displayMode == null) {
        break missingId;
      }

      id = R.id.display_points;
      TextView displayPoints = ViewBindings.findChildViewById(rootView, id);
      if (displayPoints == null) {
        break missingId;
      }

      id = R.id.display_title1;
      TextView displayTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle1 == null) {
        break missingId;
      }

      id = R.id.display_title2;
      TextView displayTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle2 == null) {
        break missingId;
      }

      id = R.id.enter_card_edit_text;
      EditText enterCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterCardEditText == null) {
        break missingId;
      }

      id = R.id.enter_card_title;
      TextView enterCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterCardTitle == null) {
        break missingId;
      }

      id = R.id.enterMode;
      LinearLayout enterMode = ViewBindings.findChildViewById(rootView, id);
      if (enterMode == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_main_layout;
      FrameLayout fragmentLoyaltyCardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardMainLayout == null) {
        break missingId;
      }

      id = R.id.link_to_change;
      TextView linkToChange = ViewBindings.findChildViewById(rootView, id);
      if (linkToChange == null) {
        break missingId;
      }

      id = R.id.view_button;
      ImageButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new FragmentLoyaltyPointsCardBinding((RelativeLayout) rootView, cancelButton,
          displayAmount, displayDescription, displayId, displayMode, displayPoints, displayTitle1,
          displayTitle2, enterCardEditText, enterCardTitle, enterMode, fragmentLoyaltyCardMainLayout,
          linkToChange, viewButton);
    }
    // Example: if cancel_button through display_id are found but displayMode is absent, id is
    // still R.id.displayMode, and the message ends with its package:type/entry name.
    // display_points and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
