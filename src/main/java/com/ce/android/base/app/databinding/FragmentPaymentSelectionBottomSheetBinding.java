/*
 * Binds the fragment_payment_selection_bottom_sheet layout: a CardView root with four
 * MaterialButtons, a Google Pay PayButton, a heading TextView and a top ImageView. Both inflate
 * overloads end in bind, which looks up the seven views in declaration order and passes them to
 * the private constructor. This class registers no listeners and holds only the view references.
 * Any absent id makes bind throw a NullPointerException naming the first one missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentPaymentSelectionBottomSheetBinding implements ViewBinding {
  /**
   * The view given to bind is cast to CardView to fill this, so the layout's root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCreditOrDebitCard;

  @NonNull
  public final MaterialButton btnMyCard;

  @NonNull
  public final MaterialButton btnOtherCard;

  @NonNull
  public final MaterialButton btnPayLater;

  /**
   * Comes from the Google Pay wallet library; this binding only locates it.
   */
  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final TextView lblHeadingChoosePaymentMethodTitle;

  @NonNull
  public final ImageView topMoveView;

  private FragmentPaymentSelectionBottomSheetBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCreditOrDebitCard, @NonNull MaterialButton btnMyCard,
      @NonNull MaterialButton btnOtherCard, @NonNull MaterialButton btnPayLater,
      @NonNull PayButton googlePayButton, @NonNull TextView lblHeadingChoosePaymentMethodTitle,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnCreditOrDebitCard = btnCreditOrDebitCard;
    this.btnMyCard = btnMyCard;
    this.btnOtherCard = btnOtherCard;
    this.btnPayLater = btnPayLater;
    this.googlePayButton = googlePayButton;
    this.lblHeadingChoosePaymentMethodTitle = lblHeadingChoosePaymentMethodTitle;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of the parent; the parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_payment_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as it is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins; if both btn_pay_later and
      // top_move_view are absent, the fourth lookup breaks and only btn_pay_later is reported.
      id = R.id.btn_credit_or_debit_card;
      MaterialButton btnCreditOrDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditOrDebitCard == null) {
        break missingId;
      }

      id = R.id.btn_my_card;
      MaterialButton btnMyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCard == null) {
        break missingId;
      }

      id = R.id.btn_other_card;
      MaterialButton btnOtherCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherCard == null) {
        break missingId;
      }

      id = R.id.btn_pay_later;
      MaterialButton btnPayLater = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLater == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.lbl_heading_choose_payment_method_title;
      TextView lblHeadingChoosePaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblHeadingChoosePaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new FragmentPaymentSelectionBottomSheetBinding((CardView) rootView,
          btnCreditOrDebitCard, btnMyCard, btnOtherCard, btnPayLater, googlePayButton,
          lblHeadingChoosePaymentMethodTitle, topMoveView);
    }
    // Names the id held at the break, which is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
