/*
 * Binds the activity_add_credit_card_card layout to typed fields. It follows the same
 * inflate-then-bind path as the other bindings here, with one difference: the action bar is not
 * kept as a raw view. bind finds the action bar's container by id and wraps it with
 * ActionBarCustomLayoutMaterialBinding.bind, then stores that nested binding. Either inflate or
 * bind must run first, since the constructor is private and only bind calls it after every
 * required lookup has succeeded.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CreditCardEditText;

public final class ActivityAddCreditCardCardBinding implements ViewBinding {
  /**
   * The bound root. bind casts the view it receives, so this is the same object as
   * activityAddPaymentMethod.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not the view found under actionbar_view. Callers reach the action
   * bar's inner views through this object's own fields.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  /**
   * Assigned from the root view itself, since child lookups never match the root's own id.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbMakeDefaultCard;

  @NonNull
  public final CheckBox cbSaveThisCard;

  @NonNull
  public final EditText etAddCardCvv;

  @NonNull
  public final EditText etAddCardExpDate;

  @NonNull
  public final EditText etAddCardNickname;

  @NonNull
  public final CreditCardEditText etAddCardNumber;

  @NonNull
  public final EditText etAddCardZip;

  @NonNull
  public final EditText etEditCardNumber;

  @NonNull
  public final TextView warningLabel;

  /**
   * Receives only non-null values: bind returns early through the missing-id path before this call
   * if a required view is absent.
   */
  private ActivityAddCreditCardCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionbarView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull Button btnDelete,
      @NonNull Button btnDone, @NonNull CheckBox cbMakeDefaultCard, @NonNull CheckBox cbSaveThisCard,
      @NonNull EditText etAddCardCvv, @NonNull EditText etAddCardExpDate,
      @NonNull EditText etAddCardNickname, @NonNull CreditCardEditText etAddCardNumber,
      @NonNull EditText etAddCardZip, @NonNull EditText etEditCardNumber,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.actionbarView = actionbarView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.cbMakeDefaultCard = cbMakeDefaultCard;
    this.cbSaveThisCard = cbSaveThisCard;
    this.etAddCardCvv = etAddCardCvv;
    this.etAddCardExpDate = etAddCardExpDate;
    this.etAddCardNickname = etAddCardNickname;
    this.etAddCardNumber = etAddCardNumber;
    this.etAddCardZip = etAddCardZip;
    this.etEditCardNumber = etEditCardNumber;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one, and nothing is attached.
   */
  @NonNull
  public static ActivityAddCreditCardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater returns the layout's own root for bind. The
    // parent, when non-null, only shapes the layout params. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_credit_card_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout, and it must contain every required id below it. Otherwise
   * this throws, either a ClassCastException or the missing-view exception.
   */
  @NonNull
  public static ActivityAddCreditCardCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every lookup share one failure exit. id keeps the last id tried, and
    // that id is the one reported.
    missingId: {
      id = R.id.actionbar_view;
      // Typed as a plain View because only its nested binding is kept. The null check still runs
      // first, so the nested bind never sees null.
      View actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before a
      // missing btn_delete or later id is reported.
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      // Throws ClassCastException if the root is some other layout class.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_make_default_card;
      CheckBox cbMakeDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefaultCard == null) {
        break missingId;
      }

      id = R.id.cb_save_this_card;
      CheckBox cbSaveThisCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveThisCard == null) {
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
      EditText etEditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEditCardNumber == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so getRoot and
      // activityAddPaymentMethod return the same object.
      return new ActivityAddCreditCardCardBinding((LinearLayout) rootView,
          binding_actionbarView, activityAddPaymentMethod, btnDelete, btnDone, cbMakeDefaultCard,
          cbSaveThisCard, etAddCardCvv, etAddCardExpDate, etAddCardNickname, etAddCardNumber,
          etAddCardZip, etEditCardNumber, warningLabel);
    }
    // Example: with et_add_card_zip absent, every lookup through et_add_card_number passes, id
    // stays at R.id.et_add_card_zip, and the thrown message ends with a name of the form
    // package:id/et_add_card_zip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
