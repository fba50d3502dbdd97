/*
 * Binds the action_bar_tire_loyalty_layout_material layout. Besides the material action bar
 * controls and the loyalty history and points texts, it holds a next-status text, a detail
 * LinearLayout, a TireProgressBar and a tire text. inflate builds the tree and bind looks up each
 * of the nine children by id in order. It returns a holder of final references, with the
 * ConstraintLayout root also stored as actionBarLayoutMaterial. The first missing child makes bind
 * throw a NullPointerException naming that id's resource. A root of another type fails at the
 * cast.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.lanrevan.tireprogressbar.TireProgressBar;

public final class ActionBarTireLoyaltyLayoutMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  /**
   * The root view itself, assigned in bind without a lookup; equal to getRoot().
   */
  @NonNull
  public final ConstraintLayout actionBarLayoutMaterial;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton config;

  @NonNull
  public final TextView loyaltyHistoryTextView;

  @NonNull
  public final TextView loyaltyPoints;

  /**
   * Required text view; absent from the layout, it makes bind fail before the tire views are
   * checked.
   */
  @NonNull
  public final TextView nextStatusTextView;

  /**
   * A LinearLayout child found by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout tireDetailTextLayout;

  /**
   * A view type from the imported tireprogressbar library, found like any other child.
   * findChildViewById's generic return is cast to it, so a view of another type under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final TireProgressBar tireProgressBar;

  @NonNull
  public final TextView tireTextView;

  private ActionBarTireLoyaltyLayoutMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBarBackImageButton,
      @NonNull ConstraintLayout actionBarLayoutMaterial, @NonNull TextView actionBarTitle,
      @NonNull ImageButton config, @NonNull TextView loyaltyHistoryTextView,
      @NonNull TextView loyaltyPoints, @NonNull TextView nextStatusTextView,
      @NonNull LinearLayout tireDetailTextLayout, @NonNull TireProgressBar tireProgressBar,
      @NonNull TextView tireTextView) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarLayoutMaterial = actionBarLayoutMaterial;
    this.actionBarTitle = actionBarTitle;
    this.config = config;
    this.loyaltyHistoryTextView = loyaltyHistoryTextView;
    this.loyaltyPoints = loyaltyPoints;
    this.nextStatusTextView = nextStatusTextView;
    this.tireDetailTextLayout = tireDetailTextLayout;
    this.tireProgressBar = tireProgressBar;
    this.tireTextView = tireTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarTireLoyaltyLayoutMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarTireLoyaltyLayoutMaterialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attachToRoot is false. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.action_bar_tire_loyalty_layout_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarTireLoyaltyLayoutMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      // The cast runs after the back button check, so a wrong root type is reported only once that
      // button exists.
      ConstraintLayout actionBarLayoutMaterial = (ConstraintLayout) rootView;

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.config;
      ImageButton config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.loyaltyHistoryTextView;
      TextView loyaltyHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyPoints;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.nextStatusTextView;
      TextView nextStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusTextView == null) {
        break missingId;
      }

      // The four lookups from here cover the tire section. Each must succeed in turn, and lookups
      // after the first failing one are not performed.
      id = R.id.tireDetailTextLayout;
      LinearLayout tireDetailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tireDetailTextLayout == null) {
        break missingId;
      }

      id = R.id.tireProgressBar;
      TireProgressBar tireProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tireProgressBar == null) {
        break missingId;
      }

      id = R.id.tireTextView;
      TextView tireTextView = ViewBindings.findChildViewById(rootView, id);
      if (tireTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every public field of the result is
      // non-null.
      return new ActionBarTireLoyaltyLayoutMaterialBinding((ConstraintLayout) rootView,
          actionBarBackImageButton, actionBarLayoutMaterial, actionBarTitle, config,
          loyaltyHistoryTextView, loyaltyPoints, nextStatusTextView, tireDetailTextLayout,
          tireProgressBar, tireTextView);
    }
    // Maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
