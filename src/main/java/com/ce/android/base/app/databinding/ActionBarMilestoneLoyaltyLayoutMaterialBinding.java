/*
 * Binds the action_bar_milestone_loyalty_layout_material layout: the material action bar's back
 * button, title and config button, plus a loyalty history text and a loyalty points text. inflate
 * creates the tree and passes its ConstraintLayout root to bind. bind resolves each child by id in
 * order and returns a holder of final references. The first child it cannot find stops it with a
 * NullPointerException naming that id's resource. The root is exposed both by getRoot() and as
 * actionBarLayoutMaterial.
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

public final class ActionBarMilestoneLoyaltyLayoutMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  /**
   * bind sets this to the root view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout actionBarLayoutMaterial;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton config;

  /**
   * Required text view; bind fails if the layout has no view with the loyaltyHistoryTextView id.
   */
  @NonNull
  public final TextView loyaltyHistoryTextView;

  /**
   * Required text view looked up by the loyaltyPoints id; like every field here it is never null
   * after a successful bind.
   */
  @NonNull
  public final TextView loyaltyPoints;

  private ActionBarMilestoneLoyaltyLayoutMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBarBackImageButton,
      @NonNull ConstraintLayout actionBarLayoutMaterial, @NonNull TextView actionBarTitle,
      @NonNull ImageButton config, @NonNull TextView loyaltyHistoryTextView,
      @NonNull TextView loyaltyPoints) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarLayoutMaterial = actionBarLayoutMaterial;
    this.actionBarTitle = actionBarTitle;
    this.config = config;
    this.loyaltyHistoryTextView = loyaltyHistoryTextView;
    this.loyaltyPoints = loyaltyPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarMilestoneLoyaltyLayoutMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMilestoneLoyaltyLayoutMaterialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with parent used only for layout parameters. Manual addView follows, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_milestone_loyalty_layout_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarMilestoneLoyaltyLayoutMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      // Cast of the root; a non-ConstraintLayout root throws ClassCastException once the back
      // button lookup has passed.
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

      // The ids from here on are spelled in camelCase in the resources, and are used exactly as
      // declared in R.id.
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

      return new ActionBarMilestoneLoyaltyLayoutMaterialBinding((ConstraintLayout) rootView,
          actionBarBackImageButton, actionBarLayoutMaterial, actionBarTitle, config,
          loyaltyHistoryTextView, loyaltyPoints);
    }
    // Builds the message from the id of the failing lookup, for example the loyaltyPoints entry
    // name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
