/*
 * Binds the layout resource mange_gift_card_bottom_sheet_layout and hands out typed references to
 * its eleven child views plus its ConstraintLayout root. Callers get an instance in one of two
 * ways: inflate inflates the layout and then passes the root to bind, or bind is called directly
 * on a view that is already inflated. bind looks up every child by id and builds the object only
 * when all of them are found, so every public field is non-null once an instance exists. The first
 * id that cannot be found ends the lookup with a NullPointerException naming that id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class MangeGiftCardBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views; it is bound and null-checked like every
   * ordinary widget, so the layout must still contain it.
   */
  @NonNull
  public final Barrier buttonTopBarrier;

  @NonNull
  public final ImageView deleteCardImageView;

  @NonNull
  public final LinearLayout makePrimaryCardSection;

  @NonNull
  public final TextView makePrimaryCheckboxText;

  @NonNull
  public final EditText nickNameEditText;

  @NonNull
  public final ImageView nickNameImageView;

  @NonNull
  public final TextView removeCardTextView;

  @NonNull
  public final MaterialButton saveCardButton;

  @NonNull
  public final CheckBox termsAndCondition;

  @NonNull
  public final TextView tipTitleTextView;

  @NonNull
  public final ImageView topMoveView;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking
   * that it is non-null.
   */
  private MangeGiftCardBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonTopBarrier, @NonNull ImageView deleteCardImageView,
      @NonNull LinearLayout makePrimaryCardSection, @NonNull TextView makePrimaryCheckboxText,
      @NonNull EditText nickNameEditText, @NonNull ImageView nickNameImageView,
      @NonNull TextView removeCardTextView, @NonNull MaterialButton saveCardButton,
      @NonNull CheckBox termsAndCondition, @NonNull TextView tipTitleTextView,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.buttonTopBarrier = buttonTopBarrier;
    this.deleteCardImageView = deleteCardImageView;
    this.makePrimaryCardSection = makePrimaryCardSection;
    this.makePrimaryCheckboxText = makePrimaryCheckboxText;
    this.nickNameEditText = nickNameEditText;
    this.nickNameImageView = nickNameImageView;
    this.removeCardTextView = removeCardTextView;
    this.saveCardButton = saveCardButton;
    this.termsAndCondition = termsAndCondition;
    this.tipTitleTextView = tipTitleTextView;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MangeGiftCardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MangeGiftCardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build matching layout params; attaching
    // is done by hand below, after inflation.
    View root = inflater.inflate(R.layout.mange_gift_card_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MangeGiftCardBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit: any null result breaks out with id still holding
    // the lookup that failed, and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing, the earliest one here, the
      // barrier, is the one reported.
      id = R.id.buttonTopBarrier;
      Barrier buttonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopBarrier == null) {
        break missingId;
      }

      id = R.id.deleteCardImageView;
      ImageView deleteCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardImageView == null) {
        break missingId;
      }

      id = R.id.makePrimaryCardSection;
      LinearLayout makePrimaryCardSection = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryCardSection == null) {
        break missingId;
      }

      id = R.id.make_primary_checkbox_text;
      TextView makePrimaryCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryCheckboxText == null) {
        break missingId;
      }

      id = R.id.nickNameEditText;
      EditText nickNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditText == null) {
        break missingId;
      }

      id = R.id.nickNameImageView;
      ImageView nickNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameImageView == null) {
        break missingId;
      }

      id = R.id.removeCardTextView;
      TextView removeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeCardTextView == null) {
        break missingId;
      }

      id = R.id.saveCardButton;
      MaterialButton saveCardButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCardButton == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      CheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.tipTitleTextView;
      TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException here rather than as a missing-view error.
      return new MangeGiftCardBottomSheetLayoutBinding((ConstraintLayout) rootView,
          buttonTopBarrier, deleteCardImageView, makePrimaryCardSection, makePrimaryCheckboxText,
          nickNameEditText, nickNameImageView, removeCardTextView, saveCardButton, termsAndCondition,
          tipTitleTextView, topMoveView);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
