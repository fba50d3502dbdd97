/*
 * Binds the use_offer layout, whose root is a RelativeLayout, to fields for the barcode image,
 * bottom row, done button, offer code, its label, the detail text and an inner LinearLayout. The
 * two inflate methods lead into bind, which looks up seven child ids in order and stops at the
 * first missing one by throwing with its resource name. The eighth field,
 * useOfferRelativeLayoutMain, is the root itself, so it and getRoot always return the same view.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UseOfferBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly as useOfferRelativeLayoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageButton doneButton;

  @NonNull
  public final TextView offerCode;

  @NonNull
  public final TextView offerCodeLbl;

  @NonNull
  public final TextView offerDetail;

  @NonNull
  public final LinearLayout useOfferLinearLayout;

  /**
   * Set from the root in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout useOfferRelativeLayoutMain;

  private UseOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout bottomRow, @NonNull ImageButton doneButton,
      @NonNull TextView offerCode, @NonNull TextView offerCodeLbl, @NonNull TextView offerDetail,
      @NonNull LinearLayout useOfferLinearLayout,
      @NonNull RelativeLayout useOfferRelativeLayoutMain) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.bottomRow = bottomRow;
    this.doneButton = doneButton;
    this.offerCode = offerCode;
    this.offerCodeLbl = offerCodeLbl;
    this.offerDetail = offerDetail;
    this.useOfferLinearLayout = useOfferLinearLayout;
    this.useOfferRelativeLayoutMain = useOfferRelativeLayoutMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the inflater gets no parent, and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout root is what comes back; addView below
    // handles attaching when requested.
    View root = inflater.inflate(R.layout.use_offer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseOfferBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup wins: if barcode_image is missing, nothing after it is searched
      // and its name is reported.
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout useOfferRelativeLayoutMain = (RelativeLayout) rootView;

      // rootView in effect fills two slots, once as the private root and once as
      // useOfferRelativeLayoutMain.
      return new UseOfferBinding((RelativeLayout) rootView, barcodeImage, bottomRow, doneButton,
          offerCode, offerCodeLbl, offerDetail, useOfferLinearLayout, useOfferRelativeLayoutMain);
    }
    // Reached only through a break, so id names the first of the seven children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
