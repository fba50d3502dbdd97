/*
 * Binds the use_offer_card layout: a LinearLayout root with a RelativeLayout, the barcode image,
 * close button, offer code, its label, the detail text and an inner LinearLayout. Unlike
 * use_offer, the RelativeLayout here is found by id, so bind checks seven ids in order,
 * remembering the current one, and throws naming the first that is absent. The object is built
 * only once all seven are present.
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

import com.ce.android.base.app.R;

public final class UseOfferCardBinding implements ViewBinding {
  /**
   * Root of the card; unlike in UseOfferBinding, it is a LinearLayout and is distinct from
   * useOfferRelativeLayoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView offerCode;

  @NonNull
  public final TextView offerCodeLbl;

  @NonNull
  public final TextView offerDetail;

  @NonNull
  public final LinearLayout useOfferLinearLayout;

  /**
   * Found by id beneath the root in bind, so it never refers to the root itself.
   */
  @NonNull
  public final RelativeLayout useOfferRelativeLayoutMain;

  private UseOfferCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull Button btnClose, @NonNull TextView offerCode, @NonNull TextView offerCodeLbl,
      @NonNull TextView offerDetail, @NonNull LinearLayout useOfferLinearLayout,
      @NonNull RelativeLayout useOfferRelativeLayoutMain) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.btnClose = btnClose;
    this.offerCode = offerCode;
    this.offerCodeLbl = offerCodeLbl;
    this.offerDetail = offerDetail;
    this.useOfferLinearLayout = useOfferLinearLayout;
    this.useOfferRelativeLayoutMain = useOfferRelativeLayoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card's own root is returned; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.use_offer_card, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseOfferCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids such as barcode_image and offer_code share names with use_offer, but they are resolved
      // only within this card's view tree.
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.offer_code;
      TextView offerCode = ViewBindings.findChildViewById(rootView, id);
      if (offerCode == null) {
        break missingId;
      }

      id = R.id.offer_code_lbl;
      TextView offerCodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeLbl == null) {
        break missingId;
      }

      id = R.id.offer_detail;
      TextView offerDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerDetail == null) {
        break missingId;
      }

      id = R.id.use_offer_linear_layout;
      LinearLayout useOfferLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (useOfferLinearLayout == null) {
        break missingId;
      }

      // This id is checked like any other child, so a card tree without it fails here with this id
      // named.
      id = R.id.use_offer_relative_layout_main;
      RelativeLayout useOfferRelativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (useOfferRelativeLayoutMain == null) {
        break missingId;
      }

      // All seven children exist; the cast requires the root to be a LinearLayout.
      return new UseOfferCardBinding((LinearLayout) rootView, barcodeImage, btnClose, offerCode,
          offerCodeLbl, offerDetail, useOfferLinearLayout, useOfferRelativeLayoutMain);
    }
    // id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
