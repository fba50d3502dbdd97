/*
 * Binds the activity_gift_card_view_card layout, whose LinearLayout root holds twenty-five
 * required views besides itself. Both inflate methods build the tree and pass its root to bind.
 * bind casts the root first, then looks up each child in the same order as the fields, and throws
 * on the first missing id. Several fields come in pairs, one name plain and one ending in NoQr,
 * such as the balance view, balance text, balance value, change text and message. bind requires
 * both members of every pair, so the layout must define each of them.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * All twenty-six public fields are final, non-null and set once by the private constructor that
 * bind calls.
 */
public final class ActivityGiftCardViewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  /**
   * Paired with balanceViewNoQr; bind requires both, each under its own id.
   */
  @NonNull
  public final RelativeLayout balanceView;

  @NonNull
  public final RelativeLayout balanceViewNoQr;

  @NonNull
  public final Button btnAddValue;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSendGiftCard;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final Button giftCardBtnAddCard;

  /**
   * Held only as an ImageView; this binding sets no image on it.
   */
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Required like every other field, so a root whose tree lacks progress_bar fails in bind instead
   * of leaving this field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBalanceText;

  @NonNull
  public final TextView tvBalanceTextNoQr;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvBalanceValueNoQr;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoQr;

  @NonNull
  public final TextView tvCardNoQrSecurityCode;

  @NonNull
  public final TextView tvCardSecurityCode;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvChangeTextNoQr;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageNoQr;

  /**
   * Paired with vwNoQr; both must be present under separate ids for bind to succeed.
   */
  @NonNull
  public final RelativeLayout vwMain;

  @NonNull
  public final RelativeLayout vwNoQr;

  /**
   * Parameters follow the field order. Twelve of them are TextViews and several are
   * RelativeLayouts or Buttons. Swapping two arguments of the same type still compiles but wires
   * those fields to each other's views.
   */
  private ActivityGiftCardViewCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull RelativeLayout balanceView,
      @NonNull RelativeLayout balanceViewNoQr, @NonNull Button btnAddValue,
      @NonNull Button btnPurchase, @NonNull Button btnSendGiftCard,
      @NonNull LinearLayout buttonView, @NonNull Button giftCardBtnAddCard, @NonNull ImageView ivQr,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView tvBalanceText,
      @NonNull TextView tvBalanceTextNoQr, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvBalanceValueNoQr, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardNoQr, @NonNull TextView tvCardNoQrSecurityCode,
      @NonNull TextView tvCardSecurityCode, @NonNull TextView tvChangeText,
      @NonNull TextView tvChangeTextNoQr, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageNoQr, @NonNull RelativeLayout vwMain,
      @NonNull RelativeLayout vwNoQr) {
    this.rootView = rootView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.balanceView = balanceView;
    this.balanceViewNoQr = balanceViewNoQr;
    this.btnAddValue = btnAddValue;
    this.btnPurchase = btnPurchase;
    this.btnSendGiftCard = btnSendGiftCard;
    this.buttonView = buttonView;
    this.giftCardBtnAddCard = giftCardBtnAddCard;
    this.ivQr = ivQr;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvBalanceText = tvBalanceText;
    this.tvBalanceTextNoQr = tvBalanceTextNoQr;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBalanceValueNoQr = tvBalanceValueNoQr;
    this.tvCardNo = tvCardNo;
    this.tvCardNoQr = tvCardNoQr;
    this.tvCardNoQrSecurityCode = tvCardNoQrSecurityCode;
    this.tvCardSecurityCode = tvCardSecurityCode;
    this.tvChangeText = tvChangeText;
    this.tvChangeTextNoQr = tvChangeTextNoQr;
    this.tvMessage = tvMessage;
    this.tvMessageNoQr = tvMessageNoQr;
    this.vwMain = vwMain;
    this.vwNoQr = vwNoQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to build layout params. Attaching is done below, so bind
    // receives the layout root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gift_card_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardViewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any class other than LinearLayout throws ClassCastException here, before the
      // first lookup.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      // Lookups run in field order, and a break skips all later ones, so only the first missing
      // view is reported. For example, with both iv_qr and vw_no_qr absent, the message names
      // iv_qr.
      id = R.id.balance_view;
      RelativeLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balance_view_no_qr;
      RelativeLayout balanceViewNoQr = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewNoQr == null) {
        break missingId;
      }

      id = R.id.btn_add_value;
      Button btnAddValue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddValue == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_send_gift_card;
      Button btnSendGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGiftCard == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // id is reassigned before every lookup, which is what lets the message after the block name
      // the exact view that failed.
      id = R.id.gift_card_btn_add_card;
      Button giftCardBtnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCardBtnAddCard == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      TextView tvBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance_text_no_qr;
      TextView tvBalanceTextNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTextNoQr == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_value_no_qr;
      TextView tvBalanceValueNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValueNoQr == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_no_qr;
      TextView tvCardNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoQr == null) {
        break missingId;
      }

      // This id and tv_card_security_code are separate ids; each must resolve for bind to
      // continue.
      id = R.id.tv_card_no_qr_security_code;
      TextView tvCardNoQrSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoQrSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_card_security_code;
      TextView tvCardSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_change_text;
      TextView tvChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeText == null) {
        break missingId;
      }

      id = R.id.tv_change_text_no_qr;
      TextView tvChangeTextNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTextNoQr == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_no_qr;
      TextView tvMessageNoQr = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNoQr == null) {
        break missingId;
      }

      id = R.id.vw_main;
      RelativeLayout vwMain = ViewBindings.findChildViewById(rootView, id);
      if (vwMain == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; passing it is the only way to reach the constructor call.
      id = R.id.vw_no_qr;
      RelativeLayout vwNoQr = ViewBindings.findChildViewById(rootView, id);
      if (vwNoQr == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityAddPaymentMethod, so both fields
      // refer to one view.
      return new ActivityGiftCardViewCardBinding((LinearLayout) rootView, activityAddPaymentMethod,
          balanceView, balanceViewNoQr, btnAddValue, btnPurchase, btnSendGiftCard, buttonView,
          giftCardBtnAddCard, ivQr, mainLayout, progressBar, scrollView, tvBalanceText,
          tvBalanceTextNoQr, tvBalanceValue, tvBalanceValueNoQr, tvCardNo, tvCardNoQr,
          tvCardNoQrSecurityCode, tvCardSecurityCode, tvChangeText, tvChangeTextNoQr, tvMessage,
          tvMessageNoQr, vwMain, vwNoQr);
    }
    // Reached only through a break; getResourceName converts the id of the failed lookup into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
