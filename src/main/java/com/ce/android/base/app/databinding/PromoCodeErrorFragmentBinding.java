/*
 * Binds the promo_code_error_fragment layout: a ConstraintLayout root with two buttons, a close
 * image, an accessibility text and four promo-code text views. bind is the only point where a
 * binding is created. It finds each of the eight children by id in a fixed order and stops at the
 * first one that is absent, throwing NullPointerException with its resource name. Otherwise it
 * passes them all to the private constructor. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and call bind.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class PromoCodeErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final Button btnBackToOrder;

  @NonNull
  public final Button btnViewOffer;

  /**
   * Declared as ImageView, so the view with this id may be an ImageView or any subclass such as
   * ImageButton; any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvPromoCodeOfferTitle;

  @NonNull
  public final TextView tvPromoCodePostIntro;

  @NonNull
  public final TextView tvPromoCodePreIntro;

  @NonNull
  public final TextView tvPromoCodeSaved;

  /**
   * Private: callers obtain instances from bind, which has checked that none of these arguments is
   * null.
   */
  private PromoCodeErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessibilityText, @NonNull Button btnBackToOrder,
      @NonNull Button btnViewOffer, @NonNull ImageView closeButton,
      @NonNull TextView tvPromoCodeOfferTitle, @NonNull TextView tvPromoCodePostIntro,
      @NonNull TextView tvPromoCodePreIntro, @NonNull TextView tvPromoCodeSaved) {
    this.rootView = rootView;
    this.accessibilityText = accessibilityText;
    this.btnBackToOrder = btnBackToOrder;
    this.btnViewOffer = btnViewOffer;
    this.closeButton = closeButton;
    this.tvPromoCodeOfferTitle = tvPromoCodeOfferTitle;
    this.tvPromoCodePostIntro = tvPromoCodePostIntro;
    this.tvPromoCodePreIntro = tvPromoCodePreIntro;
    this.tvPromoCodeSaved = tvPromoCodeSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; the parent, when given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.promo_code_error_fragment, parent, false);
    // With attachToParent true, a null parent causes NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeErrorFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order below decides which id the error names when several views are missing;
      // accessibility_text is checked first.
      id = R.id.accessibility_text;
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.btn_back_to_order;
      Button btnBackToOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToOrder == null) {
        break missingId;
      }

      id = R.id.btn_view_offer;
      Button btnViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOffer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_offer_title;
      TextView tvPromoCodeOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_post_intro;
      TextView tvPromoCodePostIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodePostIntro == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_pre_intro;
      TextView tvPromoCodePreIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodePreIntro == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_saved;
      TextView tvPromoCodeSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeSaved == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new PromoCodeErrorFragmentBinding((ConstraintLayout) rootView, accessibilityText,
          btnBackToOrder, btnViewOffer, closeButton, tvPromoCodeOfferTitle, tvPromoCodePostIntro,
          tvPromoCodePreIntro, tvPromoCodeSaved);
    }
    // Converts the int id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
