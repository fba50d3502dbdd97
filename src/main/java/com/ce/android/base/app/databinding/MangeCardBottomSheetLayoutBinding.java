/*
 * Binds the mange_card_bottom_sheet_layout to typed, non-null references. The layout holds six
 * EditText fields, each paired with an ImageView, plus a remove label, a MaterialButton, a title
 * text, a top image and a Guideline. The binding only holds these views: reading, formatting or
 * validating the text in the fields is left to callers. Both inflate overloads pass the new view
 * to bind, which resolves every one of the eighteen IDs before the private constructor runs. A
 * missing ID throws, so no instance ever has a null field.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class MangeCardBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout of the inflated layout, returned by getRoot. It is not one of the
   * eighteen views looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with a capital letter and is used with that exact spelling, both as the field and as
   * the resource ID R.id.DeleteCardImageView.
   */
  @NonNull
  public final ImageView DeleteCardImageView;

  @NonNull
  public final EditText cardCcvEditText;

  @NonNull
  public final ImageView cardCcvImageView;

  @NonNull
  public final EditText cardExpirationDateEditText;

  @NonNull
  public final ImageView cardExpirationDateImageView;

  @NonNull
  public final EditText cardHolderEditText;

  @NonNull
  public final ImageView cardHolderImageView;

  @NonNull
  public final EditText cardNickNameEditText;

  @NonNull
  public final ImageView cardNickNameImageView;

  @NonNull
  public final EditText cardNumberEditText;

  @NonNull
  public final ImageView cardNumberImageView;

  @NonNull
  public final TextView removeCardTextView;

  /**
   * Typed as MaterialButton rather than Button, so the view under saveCardtButton in the layout
   * must be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton saveCardtButton;

  @NonNull
  public final TextView tipTitleTextView;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final Guideline vertical50guideline;

  @NonNull
  public final EditText zipCodeEditText;

  @NonNull
  public final ImageView zipCodeImageView;

  /**
   * Private, so bind is the only path to an instance. The constructor only stores the references,
   * trusting bind to have rejected every null before calling it.
   */
  private MangeCardBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView DeleteCardImageView, @NonNull EditText cardCcvEditText,
      @NonNull ImageView cardCcvImageView, @NonNull EditText cardExpirationDateEditText,
      @NonNull ImageView cardExpirationDateImageView, @NonNull EditText cardHolderEditText,
      @NonNull ImageView cardHolderImageView, @NonNull EditText cardNickNameEditText,
      @NonNull ImageView cardNickNameImageView, @NonNull EditText cardNumberEditText,
      @NonNull ImageView cardNumberImageView, @NonNull TextView removeCardTextView,
      @NonNull MaterialButton saveCardtButton, @NonNull TextView tipTitleTextView,
      @NonNull ImageView topMoveView, @NonNull Guideline vertical50guideline,
      @NonNull EditText zipCodeEditText, @NonNull ImageView zipCodeImageView) {
    this.rootView = rootView;
    this.DeleteCardImageView = DeleteCardImageView;
    this.cardCcvEditText = cardCcvEditText;
    this.cardCcvImageView = cardCcvImageView;
    this.cardExpirationDateEditText = cardExpirationDateEditText;
    this.cardExpirationDateImageView = cardExpirationDateImageView;
    this.cardHolderEditText = cardHolderEditText;
    this.cardHolderImageView = cardHolderImageView;
    this.cardNickNameEditText = cardNickNameEditText;
    this.cardNickNameImageView = cardNickNameImageView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberImageView = cardNumberImageView;
    this.removeCardTextView = removeCardTextView;
    this.saveCardtButton = saveCardtButton;
    this.tipTitleTextView = tipTitleTextView;
    this.topMoveView = topMoveView;
    this.vertical50guideline = vertical50guideline;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeImageView = zipCodeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, the ConstraintLayout to add to a container or to show in
    // a bottom sheet.
    return rootView;
  }

  @NonNull
  public static MangeCardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MangeCardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value kept is the inflated root. When attachToParent is
    // set, the view is attached by addView below.
    View root = inflater.inflate(R.layout.mange_card_bottom_sheet_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MangeCardBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after an early break it holds the ID whose view was not
    // found.
    int id;
    // Success returns from inside the labeled block, so the lines after it form the failure path
    // only.
    missingId: {
      id = R.id.DeleteCardImageView;
      // Lookups run in the order written and stop at the first null. For example, if
      // cardCcvEditText and cardCcvImageView are found but cardExpirationDateEditText is not, id
      // holds R.id.cardExpirationDateEditText at the break. Each result is cast to its declared
      // type on assignment, so a view of another class under the same ID throws
      // ClassCastException.
      ImageView DeleteCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (DeleteCardImageView == null) {
        break missingId;
      }

      id = R.id.cardCcvEditText;
      EditText cardCcvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCcvEditText == null) {
        break missingId;
      }

      id = R.id.cardCcvImageView;
      ImageView cardCcvImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardCcvImageView == null) {
        break missingId;
      }

      id = R.id.cardExpirationDateEditText;
      EditText cardExpirationDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateEditText == null) {
        break missingId;
      }

      id = R.id.cardExpirationDateImageView;
      ImageView cardExpirationDateImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateImageView == null) {
        break missingId;
      }

      id = R.id.cardHolderEditText;
      EditText cardHolderEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderEditText == null) {
        break missingId;
      }

      id = R.id.cardHolderImageView;
      ImageView cardHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderImageView == null) {
        break missingId;
      }

      id = R.id.cardNickNameEditText;
      EditText cardNickNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNickNameEditText == null) {
        break missingId;
      }

      id = R.id.cardNickNameImageView;
      ImageView cardNickNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardNickNameImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      EditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberImageView;
      ImageView cardNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberImageView == null) {
        break missingId;
      }

      id = R.id.removeCardTextView;
      TextView removeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeCardTextView == null) {
        break missingId;
      }

      id = R.id.saveCardtButton;
      // The assignment casts to MaterialButton, so a plain Button under saveCardtButton throws
      // ClassCastException here.
      MaterialButton saveCardtButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCardtButton == null) {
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

      id = R.id.vertical50guideline;
      // A Guideline is a view in the layout, so it needs an ID and is required like the visible
      // views. A missing one stops binding just the same.
      Guideline vertical50guideline = ViewBindings.findChildViewById(rootView, id);
      if (vertical50guideline == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      EditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeImageView;
      ImageView zipCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeImageView == null) {
        break missingId;
      }

      // The root cast requires mange_card_bottom_sheet_layout to have a ConstraintLayout at its
      // top, even when all eighteen lookups succeeded.
      return new MangeCardBottomSheetLayoutBinding((ConstraintLayout) rootView,
          DeleteCardImageView, cardCcvEditText, cardCcvImageView, cardExpirationDateEditText,
          cardExpirationDateImageView, cardHolderEditText, cardHolderImageView, cardNickNameEditText,
          cardNickNameImageView, cardNumberEditText, cardNumberImageView, removeCardTextView,
          saveCardtButton, tipTitleTextView, topMoveView, vertical50guideline, zipCodeEditText,
          zipCodeImageView);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends binding with a NullPointerException that names it, rather
    // than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
