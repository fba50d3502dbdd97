/*
 * Binds the activity_add_credit_card layout to typed fields so callers can reach its widgets
 * without their own id lookups. inflate builds the view tree from the layout resource and hands
 * the root to bind. bind looks up each required child by id and passes all of them to the private
 * constructor, which stores them in final fields. Because bind throws before constructing when any
 * lookup fails, every field of a returned instance refers to a real view. getRoot gives the tree
 * to place on screen.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CreditCardEditText;

public final class ActivityAddCreditCardBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind fills it by casting the view it was given, so
   * it is the same object as activityAddPaymentMethod.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Not a child lookup: bind assigns the root view itself here, because the root's own id is never
   * searched for.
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
  public final View divider;

  @NonNull
  public final EditText etAddCardCvv;

  @NonNull
  public final EditText etAddCardExpDate;

  @NonNull
  public final EditText etAddCardNickname;

  /**
   * Holds the project's CreditCardEditText rather than a plain EditText, so the layout must
   * declare that class, or a subclass of it, under et_add_card_number.
   */
  @NonNull
  public final CreditCardEditText etAddCardNumber;

  @NonNull
  public final EditText etAddCardZip;

  @NonNull
  public final EditText etEditCardNumber;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final TextView warningLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ActivityAddCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull Button btnDelete,
      @NonNull Button btnDone, @NonNull CheckBox cbMakeDefaultCard, @NonNull CheckBox cbSaveThisCard,
      @NonNull View divider, @NonNull EditText etAddCardCvv, @NonNull EditText etAddCardExpDate,
      @NonNull EditText etAddCardNickname, @NonNull CreditCardEditText etAddCardNumber,
      @NonNull EditText etAddCardZip, @NonNull EditText etEditCardNumber,
      @NonNull RelativeLayout groupListActionBar, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.cbMakeDefaultCard = cbMakeDefaultCard;
    this.cbSaveThisCard = cbSaveThisCard;
    this.divider = divider;
    this.etAddCardCvv = etAddCardCvv;
    this.etAddCardExpDate = etAddCardExpDate;
    this.etAddCardNickname = etAddCardNickname;
    this.etAddCardNumber = etAddCardNumber;
    this.etAddCardZip = etAddCardZip;
    this.etEditCardNumber = etEditCardNumber;
    this.groupListActionBar = groupListActionBar;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent; the
   * caller decides where the view goes, for example through setContentView.
   */
  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // used only to build matching layout params. Attaching here would make LayoutInflater return
    // the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_add_credit_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere. Its root must be a LinearLayout, and every
   * required id must sit among its descendants.
   */
  @NonNull
  public static ActivityAddCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // just sought. A full pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.action_bar_back_image_button;
      // findChildViewById searches below rootView, not rootView itself. The result type comes from
      // the variable, so a view found under this id but of another class throws ClassCastException
      // at the assignment instead of reaching the missing-id path.
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so both root-typed fields point at one
      // object.
      return new ActivityAddCreditCardBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, activityAddPaymentMethod, btnDelete, btnDone, cbMakeDefaultCard,
          cbSaveThisCard, divider, etAddCardCvv, etAddCardExpDate, etAddCardNickname,
          etAddCardNumber, etAddCardZip, etEditCardNumber, groupListActionBar, warningLabel);
    }
    // Example: if btn_done is absent, the back-button, title and delete lookups pass, id is left
    // at R.id.btn_done, and the message ends with a name of the form package:id/btn_done. When
    // several views are missing, only the first in this lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
