/*
 * Binds the fragment_scan_to_pay_add_gift_card layout. bind looks up eleven child views under a
 * ConstraintLayout root, among them a CreditCardEditText, a MaterialButton and a constraint
 * Barrier. It passes them to the private constructor only when all are present. Both inflate
 * overloads route through bind, so every way of getting an instance applies the same checks. Each
 * reference is final, which ties the binding to a single inflated tree.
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
import com.ce.android.base.app.util.CreditCardEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentScanToPayAddGiftCardBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton addGiftCardButton;

  /**
   * Typed as CreditCardEditText, so the view found under cardNumberEditText must be that class or
   * a subclass; a plain EditText there fails with ClassCastException.
   */
  @NonNull public final CreditCardEditText cardNumberEditText;

  @NonNull public final ImageView cardNumberImageView;

  @NonNull public final LinearLayout makePrimaryCardSection;

  @NonNull public final CheckBox makePrimaryCheckbox;

  @NonNull public final TextView makePrimaryCheckboxText;

  @NonNull public final ImageView nicNameImageView;

  @NonNull public final EditText nickNameEditText;

  /**
   * A Barrier is a ConstraintLayout helper rather than drawn content. It is still required here,
   * and its absence fails bind like any other view.
   */
  @NonNull public final Barrier securityCodeBarrier;

  @NonNull public final EditText securityCodeEditText;

  @NonNull public final ImageView securityCodeImageView;

  /**
   * Private so that every instance passes through bind's checks; the constructor only stores the
   * eleven references.
   */
  private FragmentScanToPayAddGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addGiftCardButton, @NonNull CreditCardEditText cardNumberEditText,
      @NonNull ImageView cardNumberImageView, @NonNull LinearLayout makePrimaryCardSection,
      @NonNull CheckBox makePrimaryCheckbox, @NonNull TextView makePrimaryCheckboxText,
      @NonNull ImageView nicNameImageView, @NonNull EditText nickNameEditText,
      @NonNull Barrier securityCodeBarrier, @NonNull EditText securityCodeEditText,
      @NonNull ImageView securityCodeImageView) {
    this.rootView = rootView;
    this.addGiftCardButton = addGiftCardButton;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberImageView = cardNumberImageView;
    this.makePrimaryCardSection = makePrimaryCardSection;
    this.makePrimaryCheckbox = makePrimaryCheckbox;
    this.makePrimaryCheckboxText = makePrimaryCheckboxText;
    this.nicNameImageView = nicNameImageView;
    this.nickNameEditText = nickNameEditText;
    this.securityCodeBarrier = securityCodeBarrier;
    this.securityCodeEditText = securityCodeEditText;
    this.securityCodeImageView = securityCodeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanToPayAddGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanToPayAddGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_scan_to_pay_add_gift_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanToPayAddGiftCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failed view. For example,
    // if nickNameEditText is missing, seven lookups succeed and the eighth breaks with id equal to
    // R.id.nickNameEditText.
    missingId: {
      id = R.id.addGiftCardButton;
      MaterialButton addGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardButton == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      // A view with this id but of another class causes ClassCastException at this assignment, not
      // a missing-view error.
      CreditCardEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberImageView;
      ImageView cardNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberImageView == null) {
        break missingId;
      }

      id = R.id.makePrimaryCardSection;
      LinearLayout makePrimaryCardSection = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryCardSection == null) {
        break missingId;
      }

      id = R.id.makePrimaryCheckbox;
      CheckBox makePrimaryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryCheckbox == null) {
        break missingId;
      }

      id = R.id.make_primary_checkbox_text;
      TextView makePrimaryCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (makePrimaryCheckboxText == null) {
        break missingId;
      }

      id = R.id.nicNameImageView;
      ImageView nicNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nicNameImageView == null) {
        break missingId;
      }

      id = R.id.nickNameEditText;
      EditText nickNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEditText == null) {
        break missingId;
      }

      id = R.id.securityCodeBarrier;
      Barrier securityCodeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeBarrier == null) {
        break missingId;
      }

      id = R.id.securityCodeEditText;
      EditText securityCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeEditText == null) {
        break missingId;
      }

      id = R.id.securityCodeImageView;
      ImageView securityCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeImageView == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentScanToPayAddGiftCardBinding((ConstraintLayout) rootView, addGiftCardButton,
          cardNumberEditText, cardNumberImageView, makePrimaryCardSection, makePrimaryCheckbox,
          makePrimaryCheckboxText, nicNameImageView, nickNameEditText, securityCodeBarrier,
          securityCodeEditText, securityCodeImageView);
    }
    // Resolves the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
