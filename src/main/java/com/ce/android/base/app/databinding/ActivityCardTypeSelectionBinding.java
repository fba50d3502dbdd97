/*
 * Binds the activity_card_type_selection layout, whose root is a ConstraintLayout, to final
 * fields. inflate creates the tree and calls bind. bind wraps the action bar view in an
 * ActionBarCustomLayoutMaterialBinding, finds the remaining children by id in a fixed order, and
 * takes parentView from the root itself. A missing id stops bind with an exception naming it, so a
 * returned instance always has every field set.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityCardTypeSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view into it, so it is the same object as
   * parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the action_bar id, not the actionBar id used in
   * ActivityBaseAuthenticationBinding, so each layout must use its own spelling.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBar;

  @NonNull
  public final ImageButton amexCardSelection;

  @NonNull
  public final ImageButton masterCardSelection;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button otherCardsButton;

  /**
   * The root view itself, assigned without a lookup because child searches never match the root's
   * own id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView selectCardTitle;

  @NonNull
  public final ImageButton visaCardSelection;

  @NonNull
  public final EditText zipCode;

  @NonNull
  public final TextView zipCodeCaption;

  /**
   * Only bind calls this, after all lookups succeed, so no argument is null.
   */
  private ActivityCardTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBar,
      @NonNull ImageButton amexCardSelection, @NonNull ImageButton masterCardSelection,
      @NonNull Button nextButton, @NonNull Button otherCardsButton,
      @NonNull ConstraintLayout parentView, @NonNull TextView selectCardTitle,
      @NonNull ImageButton visaCardSelection, @NonNull EditText zipCode,
      @NonNull TextView zipCodeCaption) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amexCardSelection = amexCardSelection;
    this.masterCardSelection = masterCardSelection;
    this.nextButton = nextButton;
    this.otherCardsButton = otherCardsButton;
    this.parentView = parentView;
    this.selectCardTitle = selectCardTitle;
    this.visaCardSelection = visaCardSelection;
    this.zipCode = zipCode;
    this.zipCodeCaption = zipCodeCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's root for bind. When attachToParent
    // is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardTypeSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks here with id set to the failed lookup. The block's return runs only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built before the card buttons are looked up, so any failure in the nested bind is raised
      // before later ids are checked.
      ActionBarCustomLayoutMaterialBinding binding_actionBar = ActionBarCustomLayoutMaterialBinding.bind(actionBar);

      id = R.id.amex_card_selection;
      // Searches below rootView only. A view with this id that is not an ImageButton throws
      // ClassCastException here, not the missing-view exception.
      ImageButton amexCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (amexCardSelection == null) {
        break missingId;
      }

      id = R.id.master_card_selection;
      ImageButton masterCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (masterCardSelection == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.other_cards_button;
      Button otherCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This cast sits between
      // lookups, so it can fail even when every later id exists.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.select_card_title;
      TextView selectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCardTitle == null) {
        break missingId;
      }

      id = R.id.visa_card_selection;
      ImageButton visaCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (visaCardSelection == null) {
        break missingId;
      }

      id = R.id.zip_code;
      EditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_caption;
      TextView zipCodeCaption = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeCaption == null) {
        break missingId;
      }

      // Both root-typed fields receive the same cast object.
      return new ActivityCardTypeSelectionBinding((ConstraintLayout) rootView, binding_actionBar,
          amexCardSelection, masterCardSelection, nextButton, otherCardsButton, parentView,
          selectCardTitle, visaCardSelection, zipCode, zipCodeCaption);
    }
    // Example: with zip_code absent, the action bar and the six lookups before it pass, id stays
    // at R.id.zip_code, and the message ends with a name of the form package:id/zip_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
