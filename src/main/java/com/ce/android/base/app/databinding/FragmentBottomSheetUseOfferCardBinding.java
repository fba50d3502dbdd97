/*
 * Gives typed access to the use-offer bottom sheet. It holds a barcode image, the offer code and
 * its label, the offer detail, a redeem date text, a title and two container layouts. It also
 * holds the included top indicator, wrapped in its own binding. inflate inflates the layout
 * detached, optionally adds it to the given parent, and passes the root to bind. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find;
 * the nested indicator is bound as soon as it is found.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentBottomSheetUseOfferCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  /**
   * Binding of the included indicator rather than the view itself; the indicator's LinearLayout is
   * reached through include2.getRoot().
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding include2;

  @NonNull
  public final TextView offerCode;

  @NonNull
  public final TextView offerCodeLbl;

  @NonNull
  public final TextView offerDetail;

  @NonNull
  public final TextView txtOfferRedeemDate;

  @NonNull
  public final LinearLayout useOfferLinearLayout;

  @NonNull
  public final RelativeLayout useOfferRelativeLayoutMain;

  @NonNull
  public final TextView useOfferTitleTextView;

  private FragmentBottomSheetUseOfferCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcodeImage,
      @NonNull FragmentBottomSheetTopIndicatorBinding include2, @NonNull TextView offerCode,
      @NonNull TextView offerCodeLbl, @NonNull TextView offerDetail,
      @NonNull TextView txtOfferRedeemDate, @NonNull LinearLayout useOfferLinearLayout,
      @NonNull RelativeLayout useOfferRelativeLayoutMain,
      @NonNull TextView useOfferTitleTextView) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.include2 = include2;
    this.offerCode = offerCode;
    this.offerCodeLbl = offerCodeLbl;
    this.offerDetail = offerDetail;
    this.txtOfferRedeemDate = txtOfferRedeemDate;
    this.useOfferLinearLayout = useOfferLinearLayout;
    this.useOfferRelativeLayoutMain = useOfferRelativeLayoutMain;
    this.useOfferTitleTextView = useOfferTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUseOfferCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUseOfferCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so that inflate returns the new root; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_use_offer_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUseOfferCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // If barcode_image is found but include2 is absent, the block breaks with id equal to
    // R.id.include2, and none of the offer text views are looked up.
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an include whose root is not a LinearLayout throws
      // ClassCastException even when a later required view is also missing.
      FragmentBottomSheetTopIndicatorBinding binding_include2 = FragmentBottomSheetTopIndicatorBinding.bind(include2);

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

      id = R.id.txt_offer_redeem_date;
      TextView txtOfferRedeemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferRedeemDate == null) {
        break missingId;
      }

      id = R.id.use_offer_linear_layout;
      LinearLayout useOfferLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (useOfferLinearLayout == null) {
        break missingId;
      }

      id = R.id.use_offer_relative_layout_main;
      RelativeLayout useOfferRelativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (useOfferRelativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.use_offer_title_text_view;
      TextView useOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (useOfferTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed, so the binding never holds a null view.
      return new FragmentBottomSheetUseOfferCardBinding((LinearLayout) rootView, barcodeImage,
          binding_include2, offerCode, offerCodeLbl, offerDetail, txtOfferRedeemDate,
          useOfferLinearLayout, useOfferRelativeLayoutMain, useOfferTitleTextView);
    }
    // id still holds the ID that failed, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
