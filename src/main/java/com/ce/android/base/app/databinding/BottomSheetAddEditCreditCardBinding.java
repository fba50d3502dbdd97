/*
 * Binds a card entry bottom sheet layout with a LinearLayout root to 22 typed child fields.
 * inflate builds the view tree and passes it to bind, which looks up each child by id in a fixed
 * order. It builds the binding only after all 22 are found, so every public field is non-null once
 * a binding exists. Fields for adding a card and for editing one sit side by side, and bind
 * requires both sets to be in the layout at once; the binding itself sets no visibility.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CreditCardEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class BottomSheetAddEditCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCheckBox cbMakeDefaultCard;

  @NonNull
  public final LinearLayout cbMakeDefaultCardLayout;

  @NonNull
  public final TextView cbMakeDefaultCardText;

  @NonNull
  public final MaterialCheckBox cbSaveThisCard;

  @NonNull
  public final LinearLayout cbSaveThisCardLayout;

  @NonNull
  public final TextView cbSaveThisCardText;

  @NonNull
  public final EditText etAddCardCvv;

  @NonNull
  public final EditText etAddCardExpDate;

  @NonNull
  public final EditText etAddCardNickname;

  /**
   * The only field of an app-defined widget type; every other input here is a plain EditText.
   */
  @NonNull
  public final CreditCardEditText etAddCardNumber;

  @NonNull
  public final EditText etAddCardZip;

  /**
   * Separate from etAddCardNumber; both are looked up and both must exist, so one layout has to
   * carry the add and edit inputs together.
   */
  @NonNull
  public final EditText etEditCardNumber;

  @NonNull
  public final LinearLayout layoutCardName;

  @NonNull
  public final LinearLayout layoutCardNumber;

  @NonNull
  public final LinearLayout layoutCardNumberLast;

  @NonNull
  public final LinearLayout layoutCvv;

  @NonNull
  public final LinearLayout layoutEditCardNumber;

  @NonNull
  public final LinearLayout layoutExpDate;

  @NonNull
  public final LinearLayout layoutZip;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView warningLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * arguments follow field order and are stored as given.
   */
  private BottomSheetAddEditCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialCheckBox cbMakeDefaultCard,
      @NonNull LinearLayout cbMakeDefaultCardLayout, @NonNull TextView cbMakeDefaultCardText,
      @NonNull MaterialCheckBox cbSaveThisCard, @NonNull LinearLayout cbSaveThisCardLayout,
      @NonNull TextView cbSaveThisCardText, @NonNull EditText etAddCardCvv,
      @NonNull EditText etAddCardExpDate, @NonNull EditText etAddCardNickname,
      @NonNull CreditCardEditText etAddCardNumber, @NonNull EditText etAddCardZip,
      @NonNull EditText etEditCardNumber, @NonNull LinearLayout layoutCardName,
      @NonNull LinearLayout layoutCardNumber, @NonNull LinearLayout layoutCardNumberLast,
      @NonNull LinearLayout layoutCvv, @NonNull LinearLayout layoutEditCardNumber,
      @NonNull LinearLayout layoutExpDate, @NonNull LinearLayout layoutZip,
      @NonNull ImageView topMoveView, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbMakeDefaultCard = cbMakeDefaultCard;
    this.cbMakeDefaultCardLayout = cbMakeDefaultCardLayout;
    this.cbMakeDefaultCardText = cbMakeDefaultCardText;
    this.cbSaveThisCard = cbSaveThisCard;
    this.cbSaveThisCardLayout = cbSaveThisCardLayout;
    this.cbSaveThisCardText = cbSaveThisCardText;
    this.etAddCardCvv = etAddCardCvv;
    this.etAddCardExpDate = etAddCardExpDate;
    this.etAddCardNickname = etAddCardNickname;
    this.etAddCardNumber = etAddCardNumber;
    this.etAddCardZip = etAddCardZip;
    this.etEditCardNumber = etEditCardNumber;
    this.layoutCardName = layoutCardName;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutCardNumberLast = layoutCardNumberLast;
    this.layoutCvv = layoutCvv;
    this.layoutEditCardNumber = layoutEditCardNumber;
    this.layoutExpDate = layoutExpDate;
    this.layoutZip = layoutZip;
    this.topMoveView = topMoveView;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddEditCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddEditCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the sheet's own LinearLayout, using parent only for layout
    // params; bind relies on that root, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_edit_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddEditCreditCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The 22 lookups run in field order and stop at the first absent id, so a layout change that
    // drops several views reports only the earliest. Losing both layout_cvv and warning_label
    // names layout_cvv, and the later views are never looked up.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_make_default_card;
      MaterialCheckBox cbMakeDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefaultCard == null) {
        break missingId;
      }

      // Each checkbox has three required parts, the box, its row layout and its label text, looked
      // up under separate ids; none is reached through another.
      id = R.id.cb_make_default_card_layout;
      LinearLayout cbMakeDefaultCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefaultCardLayout == null) {
        break missingId;
      }

      id = R.id.cb_make_default_card_text;
      TextView cbMakeDefaultCardText = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefaultCardText == null) {
        break missingId;
      }

      id = R.id.cb_save_this_card;
      MaterialCheckBox cbSaveThisCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveThisCard == null) {
        break missingId;
      }

      id = R.id.cb_save_this_card_layout;
      LinearLayout cbSaveThisCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveThisCardLayout == null) {
        break missingId;
      }

      id = R.id.cb_save_this_card_text;
      TextView cbSaveThisCardText = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveThisCardText == null) {
        break missingId;
      }

      id = R.id.et_add_card_cvv;
      EditText etAddCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardCvv == null) {
        break missingId;
      }

      id = R.id.et_add_card_exp_date;
      EditText etAddCardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardExpDate == null) {
        break missingId;
      }

      id = R.id.et_add_card_nickname;
      EditText etAddCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardNickname == null) {
        break missingId;
      }

      id = R.id.et_add_card_number;
      // The lookup casts to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException at this line instead of breaking to the error below.
      CreditCardEditText etAddCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardNumber == null) {
        break missingId;
      }

      id = R.id.et_add_card_zip;
      EditText etAddCardZip = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardZip == null) {
        break missingId;
      }

      id = R.id.et_edit_card_number;
      // Required just like the add-card inputs above; bind has no mode switch, so removing this
      // view from the layout makes every bind of it fail.
      EditText etEditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEditCardNumber == null) {
        break missingId;
      }

      id = R.id.layout_card_name;
      LinearLayout layoutCardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardName == null) {
        break missingId;
      }

      id = R.id.layout_card_number;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      // layout_card_number_last is a separate row from layout_card_number, and both must be
      // present.
      id = R.id.layout_card_number_last;
      LinearLayout layoutCardNumberLast = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumberLast == null) {
        break missingId;
      }

      id = R.id.layout_cvv;
      LinearLayout layoutCvv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvv == null) {
        break missingId;
      }

      id = R.id.layout_edit_card_number;
      LinearLayout layoutEditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCardNumber == null) {
        break missingId;
      }

      id = R.id.layout_exp_date;
      LinearLayout layoutExpDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpDate == null) {
        break missingId;
      }

      id = R.id.layout_zip;
      LinearLayout layoutZip = ViewBindings.findChildViewById(rootView, id);
      if (layoutZip == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      // top_move_view is an id that BottomSheetAddItemSuccessBinding also looks up; each search
      // runs only under its own rootView, so the two layouts do not clash.
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found, so a root of
      // another type surfaces as ClassCastException, never as a missing-id error.
      return new BottomSheetAddEditCreditCardBinding((LinearLayout) rootView, btnDone,
          cbMakeDefaultCard, cbMakeDefaultCardLayout, cbMakeDefaultCardText, cbSaveThisCard,
          cbSaveThisCardLayout, cbSaveThisCardText, etAddCardCvv, etAddCardExpDate,
          etAddCardNickname, etAddCardNumber, etAddCardZip, etEditCardNumber, layoutCardName,
          layoutCardNumber, layoutCardNumberLast, layoutCvv, layoutEditCardNumber, layoutExpDate,
          layoutZip, topMoveView, warningLabel);
    }
    // id still holds the value set just before the failing lookup. getResourceName renders it as
    // package:type/entry, for example ending in id/et_add_card_zip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
