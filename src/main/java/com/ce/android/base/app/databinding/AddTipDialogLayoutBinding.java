/*
 * Holds typed references to every view of the add-tip dialog layout so callers do not repeat id
 * lookups. Both inflate methods end in bind, and bind can also wrap a tree inflated elsewhere.
 * bind finds each required child by id and builds the instance only when all of them are present;
 * otherwise it throws an exception that names the first missing id. Every field is final and set
 * once in the private constructor, so the object reflects the tree as it stood at bind time.
 * getRoot returns the top ConstraintLayout for the caller to place on screen.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Class to set up data binding for add_tip_dialog_layout.xml
 */
public final class AddTipDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field below, because bind passes the cast root for both;
   * getRoot reads this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Refers to the root ConstraintLayout itself rather than a child, since bind fills it from the
   * cast root instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tipAmount;

  @NonNull
  public final TextView tipDescription;

  @NonNull
  public final EditText tipEditText;

  @NonNull
  public final LinearLayout tipPercentage;

  /**
   * Each of the five option text views pairs with the checked-icon button of the same number; bind
   * requires all ten, so a layout with fewer options fails to bind.
   */
  @NonNull
  public final TextView tipPercentageOption1;

  @NonNull
  public final ImageButton tipPercentageOption1CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption2;

  @NonNull
  public final ImageButton tipPercentageOption2CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption3;

  @NonNull
  public final ImageButton tipPercentageOption3CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption4;

  @NonNull
  public final ImageButton tipPercentageOption4CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption5;

  @NonNull
  public final ImageButton tipPercentageOption5CheckedIcon;

  /**
   * Reached only from bind, which has already checked that no argument is null, so the values are
   * stored without further checks.
   */
  private AddTipDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView accessibilityText, @NonNull ImageView closeButton,
      @NonNull Button doneButton, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout rootView,
      @NonNull TextView tipAmount, @NonNull TextView tipDescription,
      @NonNull EditText tipEditText, @NonNull LinearLayout tipPercentage,
      @NonNull TextView tipPercentageOption1,
      @NonNull ImageButton tipPercentageOption1CheckedIcon,
      @NonNull TextView tipPercentageOption2,
      @NonNull ImageButton tipPercentageOption2CheckedIcon,
      @NonNull TextView tipPercentageOption3,
      @NonNull ImageButton tipPercentageOption3CheckedIcon,
      @NonNull TextView tipPercentageOption4,
      @NonNull ImageButton tipPercentageOption4CheckedIcon,
      @NonNull TextView tipPercentageOption5,
      @NonNull ImageButton tipPercentageOption5CheckedIcon) {
    this.rootView_ = rootView_;
    this.accessibilityText = accessibilityText;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
    this.rootView = rootView;
    this.tipAmount = tipAmount;
    this.tipDescription = tipDescription;
    this.tipEditText = tipEditText;
    this.tipPercentage = tipPercentage;
    this.tipPercentageOption1 = tipPercentageOption1;
    this.tipPercentageOption1CheckedIcon = tipPercentageOption1CheckedIcon;
    this.tipPercentageOption2 = tipPercentageOption2;
    this.tipPercentageOption2CheckedIcon = tipPercentageOption2CheckedIcon;
    this.tipPercentageOption3 = tipPercentageOption3;
    this.tipPercentageOption3CheckedIcon = tipPercentageOption3CheckedIcon;
    this.tipPercentageOption4 = tipPercentageOption4;
    this.tipPercentageOption4CheckedIcon = tipPercentageOption4CheckedIcon;
    this.tipPercentageOption5 = tipPercentageOption5;
    this.tipPercentageOption5CheckedIcon = tipPercentageOption5CheckedIcon;
  }

  /**
   * Returns the view that was passed to bind, or that inflate produced, typed as its
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into LayoutParams,
   * and the view stays detached.
   */
  @NonNull
  public static AddTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes become LayoutParams
   * suited to it. addView then attaches the root as a separate step, before bind runs. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AddTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTipDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found and the error message can report it.
    int id;
    // The lookups run in a fixed order. The first absent view breaks out of this labeled block,
    // which skips the constructor call and falls through to the exception. Reaching the return
    // means all nineteen lookups succeeded.
    missingId: {
      id = R.id.accessibility_text;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has this id; a view of the wrong class would fail the implicit cast with
      // ClassCastException.
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have already passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tip_amount;
      TextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tip_description;
      TextView tipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription == null) {
        break missingId;
      }

      id = R.id.tip_editText;
      EditText tipEditText = ViewBindings.findChildViewById(rootView, id);
      if (tipEditText == null) {
        break missingId;
      }

      id = R.id.tip_percentage;
      LinearLayout tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_1;
      TextView tipPercentageOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_1_checked_icon;
      ImageButton tipPercentageOption1CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2;
      TextView tipPercentageOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2_checked_icon;
      ImageButton tipPercentageOption2CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3;
      TextView tipPercentageOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3_checked_icon;
      ImageButton tipPercentageOption3CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4;
      TextView tipPercentageOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4_checked_icon;
      ImageButton tipPercentageOption4CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5;
      TextView tipPercentageOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5_checked_icon;
      ImageButton tipPercentageOption5CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5CheckedIcon == null) {
        break missingId;
      }

      // The cast root is passed twice: once as rootView_ for getRoot and once as the public
      // rootView field.
      return new AddTipDialogLayoutBinding((ConstraintLayout) rootView, accessibilityText,
          closeButton, doneButton, imageView4, linearLayout2, rootLayout, tipAmount, tipDescription,
          tipEditText, tipPercentage, tipPercentageOption1, tipPercentageOption1CheckedIcon,
          tipPercentageOption2, tipPercentageOption2CheckedIcon, tipPercentageOption3,
          tipPercentageOption3CheckedIcon, tipPercentageOption4, tipPercentageOption4CheckedIcon,
          tipPercentageOption5, tipPercentageOption5CheckedIcon);
    }
    // For example, if done_button is absent, id still holds R.id.done_button. getResourceName
    // turns it into its full package:id/done_button name, and the message becomes "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
