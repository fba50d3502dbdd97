/*
 * Binds the material-styled credit-card payment screen to typed fields: a nested action-bar
 * binding, a ViewPager of cards with its dot row, the no-card message, the default-card row, the
 * summary texts and the add, done and pay-now buttons. inflate builds the tree from
 * activity_credit_card_payment_material and hands it to bind. bind resolves each required view in
 * turn and throws if any view is absent. The action bar is exposed as its own binding object
 * rather than a bare View, so its children are reached through actionbarView.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCreditCardPaymentMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included action-bar layout, so its inner views are reached through
   * this field rather than through this class.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionbarView;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than from a
   * child search.
   */
  @NonNull
  public final RelativeLayout activityPaymentCardsList;

  @NonNull
  public final MaterialButton btnAddNew;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final LinearLayout layoutCardList;

  @NonNull
  public final LinearLayout llDefaultCard;

  @NonNull
  public final LinearLayout sliderDotView;

  @NonNull
  public final TextView tvCardNickname;

  @NonNull
  public final TextView tvPaymentSummaryChange;

  @NonNull
  public final TextView tvPaymentSummaryPayWith;

  @NonNull
  public final TextView txtNoCardMsg;

  @NonNull
  public final ViewPager viewpagerCreditCards;

  private ActivityCreditCardPaymentMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionbarView,
      @NonNull RelativeLayout activityPaymentCardsList, @NonNull MaterialButton btnAddNew,
      @NonNull MaterialButton btnDone, @NonNull Button btnPayNow, @NonNull ImageView imgCardImage,
      @NonNull LinearLayout layoutCardList, @NonNull LinearLayout llDefaultCard,
      @NonNull LinearLayout sliderDotView, @NonNull TextView tvCardNickname,
      @NonNull TextView tvPaymentSummaryChange, @NonNull TextView tvPaymentSummaryPayWith,
      @NonNull TextView txtNoCardMsg, @NonNull ViewPager viewpagerCreditCards) {
    this.rootView = rootView;
    this.actionbarView = actionbarView;
    this.activityPaymentCardsList = activityPaymentCardsList;
    this.btnAddNew = btnAddNew;
    this.btnDone = btnDone;
    this.btnPayNow = btnPayNow;
    this.imgCardImage = imgCardImage;
    this.layoutCardList = layoutCardList;
    this.llDefaultCard = llDefaultCard;
    this.sliderDotView = sliderDotView;
    this.tvCardNickname = tvCardNickname;
    this.tvPaymentSummaryChange = tvPaymentSummaryChange;
    this.tvPaymentSummaryPayWith = tvPaymentSummaryPayWith;
    this.txtNoCardMsg = txtNoCardMsg;
    this.viewpagerCreditCards = viewpagerCreditCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardPaymentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false and added to parent only on request, which lets
   * bind always work on the inflated root. A true flag with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityCreditCardPaymentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_card_payment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup. When a lookup fails and breaks out, id still holds
   * that view's id for the error message after the block.
   */
  @NonNull
  public static ActivityCreditCardPaymentMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionbar_view;
      // The include is fetched as a plain View first. A missing include breaks out with its own id
      // before any nested binding is attempted.
      View actionbarView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which resolves that layout's
      // children. Failures inside it are reported from there, not from the error path below.
      ActionBarCustomLayoutMaterialBinding binding_actionbarView = ActionBarCustomLayoutMaterialBinding.bind(actionbarView);

      // The root carries this id, so it is cast from rootView rather than searched for;
      // findChildViewById only looks below the root. The cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout activityPaymentCardsList = (RelativeLayout) rootView;

      id = R.id.btn_add_new;
      MaterialButton btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.img_card_image;
      ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCardImage == null) {
        break missingId;
      }

      id = R.id.layout_card_list;
      LinearLayout layoutCardList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardList == null) {
        break missingId;
      }

      id = R.id.ll_default_card;
      LinearLayout llDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCard == null) {
        break missingId;
      }

      id = R.id.slider_dot_view;
      LinearLayout sliderDotView = ViewBindings.findChildViewById(rootView, id);
      if (sliderDotView == null) {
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

      id = R.id.txt_no_card_msg;
      TextView txtNoCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCardMsg == null) {
        break missingId;
      }

      id = R.id.viewpager_credit_cards;
      ViewPager viewpagerCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCreditCards == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both this field and activityPaymentCardsList
      // therefore end up referring to the same RelativeLayout.
      return new ActivityCreditCardPaymentMaterialBinding((RelativeLayout) rootView,
          binding_actionbarView, activityPaymentCardsList, btnAddNew, btnDone, btnPayNow,
          imgCardImage, layoutCardList, llDefaultCard, sliderDotView, tvCardNickname,
          tvPaymentSummaryChange, tvPaymentSummaryPayWith, txtNoCardMsg, viewpagerCreditCards);
    }
    // Turns the failing id into its resource name so the exception names the view. For example, if
    // viewpager_credit_cards is absent, the message ends in id/viewpager_credit_cards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
