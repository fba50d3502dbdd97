/*
 * Holds typed references to the views of one credit_cards_list_item layout: a LinearLayout row
 * with a card image, an inner LinearLayout, a RadioButton and three text views. inflate creates
 * the row, optionally attaches it to a parent and passes it to bind. bind looks up the six
 * children in a fixed order, throws naming the first id it cannot find, and otherwise builds the
 * binding through the private constructor.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CreditCardsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCardImage;

  @NonNull
  public final LinearLayout llItemSelect;

  @NonNull
  public final RadioButton rbSelectPaymentMethod;

  @NonNull
  public final TextView tvCardNickname;

  @NonNull
  public final TextView tvEditCardDetails;

  @NonNull
  public final TextView tvViewCardDetails;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the six
   * fields is null.
   */
  private CreditCardsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCardImage,
      @NonNull LinearLayout llItemSelect, @NonNull RadioButton rbSelectPaymentMethod,
      @NonNull TextView tvCardNickname, @NonNull TextView tvEditCardDetails,
      @NonNull TextView tvViewCardDetails) {
    this.rootView = rootView;
    this.imgCardImage = imgCardImage;
    this.llItemSelect = llItemSelect;
    this.rbSelectPaymentMethod = rbSelectPaymentMethod;
    this.tvCardNickname = tvCardNickname;
    this.tvEditCardDetails = tvEditCardDetails;
    this.tvViewCardDetails = tvViewCardDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the row is returned unattached but still carries the parent's
   * layout params.
   */
  @NonNull
  public static CreditCardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the row itself rather than the parent. addView below
    // attaches the row only when asked.
    View root = inflater.inflate(R.layout.credit_cards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout. Otherwise the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static CreditCardsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing view
    // for the message below.
    missingId: {
      id = R.id.img_card_image;
      ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCardImage == null) {
        break missingId;
      }

      id = R.id.ll_item_select;
      LinearLayout llItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (llItemSelect == null) {
        break missingId;
      }

      id = R.id.rb_select_payment_method;
      // In this layout the selector is a RadioButton, while the material variant declares it as an
      // ImageView. Code that handles both rows cannot rely on a single field type.
      RadioButton rbSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups returned non-null. Every field is therefore set to a
      // real view.
      return new CreditCardsListItemBinding((LinearLayout) rootView, imgCardImage, llItemSelect,
          rbSelectPaymentMethod, tvCardNickname, tvEditCardDetails, tvViewCardDetails);
    }
    // The int id is resolved to its full resource name, for example one ending in
    // id/tv_card_nickname, so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
