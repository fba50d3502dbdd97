/*
 * Binds the credit-card payment screen to typed fields, so callers can reach its back button,
 * title, card list, default-card row, payment summary texts and the add, done and pay-now buttons
 * without calling findViewById themselves. Both inflate overloads build the view tree from
 * activity_credit_card_payment_card and pass it to bind. bind looks up every required child and
 * builds an instance only when all of them are found. The instance only holds references to the
 * views, and getRoot returns the LinearLayout to pass to setContentView or to a container.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field refers
 * to a view that bind actually found.
 */
public final class ActivityCreditCardPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * This refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout activityPaymentCardsList;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final LinearLayout llDefaultCard;

  @NonNull
  public final ListView lvCardsList;

  @NonNull
  public final TextView tvCardNickname;

  @NonNull
  public final TextView tvPaymentSummaryChange;

  @NonNull
  public final TextView tvPaymentSummaryPayWith;

  @NonNull
  public final TextView tvPaymentSummaryTotalAmount;

  @NonNull
  public final TextView tvPaymentSummaryTotalText;

  private ActivityCreditCardPaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activityPaymentCardsList, @NonNull Button btnAddNew,
      @NonNull Button btnDone, @NonNull Button btnPayNow, @NonNull RelativeLayout groupListActionBar,
      @NonNull ImageView imgCardImage, @NonNull LinearLayout llDefaultCard,
      @NonNull ListView lvCardsList, @NonNull TextView tvCardNickname,
      @NonNull TextView tvPaymentSummaryChange, @NonNull TextView tvPaymentSummaryPayWith,
      @NonNull TextView tvPaymentSummaryTotalAmount, @NonNull TextView tvPaymentSummaryTotalText) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activityPaymentCardsList = activityPaymentCardsList;
    this.btnAddNew = btnAddNew;
    this.btnDone = btnDone;
    this.btnPayNow = btnPayNow;
    this.groupListActionBar = groupListActionBar;
    this.imgCardImage = imgCardImage;
    this.llDefaultCard = llDefaultCard;
    this.lvCardsList = lvCardsList;
    this.tvCardNickname = tvCardNickname;
    this.tvPaymentSummaryChange = tvPaymentSummaryChange;
    this.tvPaymentSummaryPayWith = tvPaymentSummaryPayWith;
    this.tvPaymentSummaryTotalAmount = tvPaymentSummaryTotalAmount;
    this.tvPaymentSummaryTotalText = tvPaymentSummaryTotalText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from a
   * container; this suits a root that is handed straight to an activity.
   */
  @NonNull
  public static ActivityCreditCardPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false, and the root is added by hand afterwards. The
   * parent can still supply layout params, and bind always receives the new root rather than the
   * parent. If attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreditCardPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_card_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. A break therefore leaves id holding the
   * first view that was absent, in the order listed here, and only a full pass reaches the return.
   */
  @NonNull
  public static ActivityCreditCardPaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path
    // below the block.
    missingId: {
      id = R.id.action_bar_back_image_button;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id can never be matched this way.
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by casting rootView instead of searching
      // for it. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout activityPaymentCardsList = (LinearLayout) rootView;

      id = R.id.btn_add_new;
      Button btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.img_card_image;
      ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCardImage == null) {
        break missingId;
      }

      id = R.id.ll_default_card;
      LinearLayout llDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCard == null) {
        break missingId;
      }

      id = R.id.lv_cards_list;
      ListView lvCardsList = ViewBindings.findChildViewById(rootView, id);
      if (lvCardsList == null) {
        break missingId;
      }

      id = R.id.tv_card_nickname;
      TextView tvCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNickname == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_change;
      TextView tvPaymentSummaryChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSummaryChange == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_pay_with;
      TextView tvPaymentSummaryPayWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSummaryPayWith == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_total_amount;
      TextView tvPaymentSummaryTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSummaryTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_total_text;
      TextView tvPaymentSummaryTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSummaryTotalText == null) {
        break missingId;
      }

      return new ActivityCreditCardPaymentCardBinding((LinearLayout) rootView,
          actionBarBackImageButton, actionBarTitle, activityPaymentCardsList, btnAddNew, btnDone,
          btnPayNow, groupListActionBar, imgCardImage, llDefaultCard, lvCardsList, tvCardNickname,
          tvPaymentSummaryChange, tvPaymentSummaryPayWith, tvPaymentSummaryTotalAmount,
          tvPaymentSummaryTotalText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, for
    // example one ending in id/btn_done, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
