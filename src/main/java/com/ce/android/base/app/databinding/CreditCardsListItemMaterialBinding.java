/*
 * Holds typed references to the views of one credit_cards_list_item_material layout, whose root is
 * a CardView. inflate builds the card, optionally attaches it and passes it to bind. bind takes
 * the root by cast, then looks up six children in order and throws naming the first one that is
 * absent. When all are found, the private constructor stores them, with the root stored both as
 * rootView and as cardCreditCard.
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

public final class CreditCardsListItemMaterialBinding implements ViewBinding {
  /**
   * This is the same CardView as cardCreditCard, and it is returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCreditCard;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final ImageView rbSelectPaymentMethod;

  @NonNull
  public final TextView tvCardNickname;

  @NonNull
  public final TextView tvEditCardDetails;

  @NonNull
  public final TextView tvViewCardDetails;

  @NonNull
  public final TextView txtCardDelete;

  @NonNull
  public final TextView txtCardExpDate;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private CreditCardsListItemMaterialBinding(@NonNull CardView rootView,
      @NonNull CardView cardCreditCard, @NonNull ImageView imgCardImage,
      @NonNull ImageView rbSelectPaymentMethod, @NonNull TextView tvCardNickname,
      @NonNull TextView tvEditCardDetails, @NonNull TextView tvViewCardDetails,
      @NonNull TextView txtCardDelete, @NonNull TextView txtCardExpDate) {
    this.rootView = rootView;
    this.cardCreditCard = cardCreditCard;
    this.imgCardImage = imgCardImage;
    this.rbSelectPaymentMethod = rbSelectPaymentMethod;
    this.tvCardNickname = tvCardNickname;
    this.tvEditCardDetails = tvEditCardDetails;
    this.tvViewCardDetails = tvViewCardDetails;
    this.txtCardDelete = txtCardDelete;
    this.txtCardExpDate = txtCardExpDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardsListItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardsListItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, not the parent. The conditional
    // addView performs any attaching.
    View root = inflater.inflate(R.layout.credit_cards_list_item_material, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The casts throw ClassCastException for any other view type.
   */
  @NonNull
  public static CreditCardsListItemMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root carries this id and child lookups do not match the root, so it is obtained by
      // cast. No break can happen before id is first assigned below, so id is always set when the
      // throw is reached.
      CardView cardCreditCard = (CardView) rootView;

      id = R.id.img_card_image;
      ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCardImage == null) {
        break missingId;
      }

      id = R.id.rb_select_payment_method;
      // This field is an ImageView, whereas the non-material row declares it as a RadioButton. A
      // view of another class with this id would throw ClassCastException on assignment.
      ImageView rbSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_card_nickname;
      TextView tvCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNickname == null) {
        break missingId;
      }

      id = R.id.tv_edit_card_details;
      TextView tvEditCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_view_card_details;
      TextView tvViewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCardDetails == null) {
        break missingId;
      }

      id = R.id.txt_card_delete;
      // Like every lookup here, this one is required, so bind fails when it is absent.
      TextView txtCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDelete == null) {
        break missingId;
      }

      id = R.id.txt_card_exp_date;
      TextView txtCardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExpDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView is passed twice, as the private root
      // and as cardCreditCard.
      return new CreditCardsListItemMaterialBinding((CardView) rootView, cardCreditCard,
          imgCardImage, rbSelectPaymentMethod, tvCardNickname, tvEditCardDetails,
          tvViewCardDetails, txtCardDelete, txtCardExpDate);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
