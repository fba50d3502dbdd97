/*
 * Binds the activity_credit_card_payment layout to typed fields. Under a LinearLayout root it
 * holds an action bar (back ImageButton, title, RelativeLayout container), a pay-now Button, a
 * divider, and a default-card row with an ImageView, a LinearLayout and a nickname TextView, plus
 * four payment-summary TextViews. The inflate methods build the tree and pass it to bind, which
 * resolves twelve children by id in a fixed order and constructs the binding only if all are
 * found. A missing child ends bind with a NullPointerException naming it. The root is exposed both
 * through getRoot and as activityPaymentCardsList.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityCreditCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Not a child: bind assigns the root view here after casting it, so this and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout activityPaymentCardsList;

  @NonNull
  public final Button btnPayNow;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ImageView imgCardImage;

  /**
   * A LinearLayout found by id among the root's descendants, distinct from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llDefaultCard;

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

  private ActivityCreditCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activityPaymentCardsList, @NonNull Button btnPayNow,
      @NonNull View divider, @NonNull RelativeLayout groupListActionBar,
      @NonNull ImageView imgCardImage, @NonNull LinearLayout llDefaultCard,
      @NonNull TextView tvCardNickname, @NonNull TextView tvPaymentSummaryChange,
      @NonNull TextView tvPaymentSummaryPayWith, @NonNull TextView tvPaymentSummaryTotalAmount,
      @NonNull TextView tvPaymentSummaryTotalText) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activityPaymentCardsList = activityPaymentCardsList;
    this.btnPayNow = btnPayNow;
    this.divider = divider;
    this.groupListActionBar = groupListActionBar;
    this.imgCardImage = imgCardImage;
    this.llDefaultCard = llDefaultCard;
    this.tvCardNickname = tvCardNickname;
    this.tvPaymentSummaryChange = tvPaymentSummaryChange;
    this.tvPaymentSummaryPayWith = tvPaymentSummaryPayWith;
    this.tvPaymentSummaryTotalAmount = tvPaymentSummaryTotalAmount;
    this.tvPaymentSummaryTotalText = tvPaymentSummaryTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving a detached root without parent layout params
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout params; attachToRoot is false and
    // the manual addView attaches instead. When attachToParent is true, parent must be non-null
    // for that call.
    View root = inflater.inflate(R.layout.activity_credit_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // A failed null check breaks out of this block, skips the return and lands on the throw with
    // id naming the lookup that failed. Because checks run top to bottom, a layout missing both
    // the card image and the total amount reports only the card image.
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The root itself carries this field, so no lookup runs and id keeps the previous value. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout activityPaymentCardsList = (LinearLayout) rootView;

      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Looked up by id like the other children; its contents, such as the card image and
      // nickname, are also bound directly from the root rather than through this row.
      id = R.id.ll_default_card;
      LinearLayout llDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCard == null) {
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

      // Reached only when all twelve lookups returned views. The root is passed twice, as rootView
      // and as activityPaymentCardsList, and the other arguments follow the constructor's
      // parameter order.
      return new ActivityCreditCardPaymentBinding((LinearLayout) rootView,
          actionBarBackImageButton, actionBarTitle, activityPaymentCardsList, btnPayNow, divider,
          groupListActionBar, imgCardImage, llDefaultCard, tvCardNickname, tvPaymentSummaryChange,
          tvPaymentSummaryPayWith, tvPaymentSummaryTotalAmount, tvPaymentSummaryTotalText);
    }
    // getResourceName turns the numeric id into its "package:id/entry" resource name so the
    // message is readable. For example, a layout without the pay-now button fails with a message
    // ending in id/btn_pay_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
