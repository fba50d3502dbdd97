/*
 * Wraps the add_fund_bottom_sheet_layout view tree in a holder whose final fields give typed
 * access to the 19 child views it requires. Callers either inflate the layout, which always passes
 * the new root to bind, or call bind on a root they already have. bind resolves each required id
 * in a fixed order and builds the holder only once all of them are found. The first absent id ends
 * the lookups and is reported by its resource name in a NullPointerException. The holder keeps no
 * other state, so the same view references are returned for as long as it lives.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Instances come only from bind, since the constructor is private, and bind calls it only after
 * every lookup returned non-null, so no field is ever null.
 */
public final class AddFundBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The root view itself, taken by cast in bind rather than by an id lookup; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final ConstraintLayout fundOptionLayout;

  @NonNull
  public final TextView tipDescriptionTextView;

  /**
   * The option containers are typed as ConstraintLayout; if the layout declares one of these ids
   * on another view class, the assignment in bind throws ClassCastException rather than reporting
   * a missing id.
   */
  @NonNull
  public final ConstraintLayout tipOption1;

  @NonNull
  public final ConstraintLayout tipOption2;

  @NonNull
  public final ConstraintLayout tipOption3;

  @NonNull
  public final ConstraintLayout tipOption4;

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
  public final TextView tipTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topMoveView;

  /**
   * Stores references only, so any change made through a field acts directly on the live view
   * hierarchy.
   */
  private AddFundBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button addButton,
      @NonNull EditText amountEditText, @NonNull ConstraintLayout fundOptionLayout,
      @NonNull TextView tipDescriptionTextView, @NonNull ConstraintLayout tipOption1,
      @NonNull ConstraintLayout tipOption2, @NonNull ConstraintLayout tipOption3,
      @NonNull ConstraintLayout tipOption4, @NonNull TextView tipPercentageOption1,
      @NonNull ImageButton tipPercentageOption1CheckedIcon, @NonNull TextView tipPercentageOption2,
      @NonNull ImageButton tipPercentageOption2CheckedIcon, @NonNull TextView tipPercentageOption3,
      @NonNull ImageButton tipPercentageOption3CheckedIcon, @NonNull TextView tipPercentageOption4,
      @NonNull ImageButton tipPercentageOption4CheckedIcon, @NonNull TextView tipTitleTextView,
      @NonNull TextView titleTextView, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amountEditText = amountEditText;
    this.fundOptionLayout = fundOptionLayout;
    this.tipDescriptionTextView = tipDescriptionTextView;
    this.tipOption1 = tipOption1;
    this.tipOption2 = tipOption2;
    this.tipOption3 = tipOption3;
    this.tipOption4 = tipOption4;
    this.tipPercentageOption1 = tipPercentageOption1;
    this.tipPercentageOption1CheckedIcon = tipPercentageOption1CheckedIcon;
    this.tipPercentageOption2 = tipPercentageOption2;
    this.tipPercentageOption2CheckedIcon = tipPercentageOption2CheckedIcon;
    this.tipPercentageOption3 = tipPercentageOption3;
    this.tipPercentageOption3CheckedIcon = tipPercentageOption3CheckedIcon;
    this.tipPercentageOption4 = tipPercentageOption4;
    this.tipPercentageOption4CheckedIcon = tipPercentageOption4CheckedIcon;
    this.tipTitleTextView = tipTitleTextView;
    this.titleTextView = titleTextView;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind; the cast there is what lets the return type be
    // ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches getRoot itself.
   */
  @NonNull
  public static AddFundBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFundBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than the parent,
    // which bind needs; a given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.add_fund_bottom_sheet_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind, so a layout file lacking a required id
    // fails here rather than later at a field access.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with every required id somewhere below it;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static AddFundBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps past the constructor call to the error code, with id still
    // holding the lookup that failed. For example, if add_button is found but amountEditText is
    // not, id is R.id.amountEditText when the block exits, and that name is reported.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.fundOptionLayout;
      ConstraintLayout fundOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundOptionLayout == null) {
        break missingId;
      }

      id = R.id.tipDescriptionTextView;
      TextView tipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tipOption1;
      ConstraintLayout tipOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption1 == null) {
        break missingId;
      }

      id = R.id.tipOption2;
      ConstraintLayout tipOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption2 == null) {
        break missingId;
      }

      id = R.id.tipOption3;
      ConstraintLayout tipOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption3 == null) {
        break missingId;
      }

      id = R.id.tipOption4;
      ConstraintLayout tipOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption4 == null) {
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

      id = R.id.tipTitleTextView;
      TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null; the cast throws ClassCastException if
      // the root is some other kind of view.
      return new AddFundBottomSheetLayoutBinding((ConstraintLayout) rootView, addButton,
          amountEditText, fundOptionLayout, tipDescriptionTextView, tipOption1, tipOption2,
          tipOption3, tipOption4, tipPercentageOption1, tipPercentageOption1CheckedIcon,
          tipPercentageOption2, tipPercentageOption2CheckedIcon, tipPercentageOption3,
          tipPercentageOption3CheckedIcon, tipPercentageOption4, tipPercentageOption4CheckedIcon,
          tipTitleTextView, titleTextView, topMoveView);
    }
    // getResourceName turns the failed id into its package-qualified form, a name ending in
    // id/amountEditText in the example above, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that the @NonNull contract of bind holds; only the first
    // missing id in lookup order is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
