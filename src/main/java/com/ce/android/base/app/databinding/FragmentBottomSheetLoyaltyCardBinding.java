/*
 * Binds the fragment_bottom_sheet_loyalty_card layout to typed fields. It holds text views, a
 * QR-or-barcode image and two included layouts exposed as nested bindings rather than raw views.
 * inflate builds the tree and passes its root to bind. bind checks each child by ID in a fixed
 * order, hands each included view to its own binding class and then calls the private constructor.
 * A missing child ends in a NullPointerException that names it, and the root must be a CardView.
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

public final class FragmentBottomSheetLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included top-indicator layout, so callers reach its children through
   * this object and not through a raw View.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding include2;

  @NonNull
  public final ImageView ivQrOrBarCode;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLoyaltyId;

  /**
   * Nested LoadingBinding for the view with ID tv_loyalty_loading_include3, built the same way as
   * include2.
   */
  @NonNull
  public final LoadingBinding tvLoyaltyLoadingInclude3;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentBottomSheetLoyaltyCardBinding(@NonNull CardView rootView,
      @NonNull FragmentBottomSheetTopIndicatorBinding include2, @NonNull ImageView ivQrOrBarCode,
      @NonNull TextView tvHeading, @NonNull TextView tvInfo, @NonNull TextView tvLoyaltyId,
      @NonNull LoadingBinding tvLoyaltyLoadingInclude3, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.include2 = include2;
    this.ivQrOrBarCode = ivQrOrBarCode;
    this.tvHeading = tvHeading;
    this.tvInfo = tvInfo;
    this.tvLoyaltyId = tvLoyaltyId;
    this.tvLoyaltyLoadingInclude3 = tvLoyaltyLoadingInclude3;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root itself; a parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_loyalty_card, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing child for the error
    // message.
    int id;
    missingId: {
      id = R.id.include2;
      // An included layout is first found as a plain View; here only its presence is checked, and
      // its typed children are resolved by the nested bind.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups in this method.
      FragmentBottomSheetTopIndicatorBinding binding_include2 = FragmentBottomSheetTopIndicatorBinding.bind(include2);

      id = R.id.iv_qr_or_bar_code;
      ImageView ivQrOrBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrOrBarCode == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_id;
      TextView tvLoyaltyId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyId == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_loading_include3;
      View tvLoyaltyLoadingInclude3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyLoadingInclude3 == null) {
        break missingId;
      }
      // Same pattern as include2: presence is checked here, and the contents are bound by
      // LoadingBinding.
      LoadingBinding binding_tvLoyaltyLoadingInclude3 = LoadingBinding.bind(tvLoyaltyLoadingInclude3);

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all lookups have
      // succeeded.
      return new FragmentBottomSheetLoyaltyCardBinding((CardView) rootView, binding_include2,
          ivQrOrBarCode, tvHeading, tvInfo, tvLoyaltyId, binding_tvLoyaltyLoadingInclude3,
          tvUserName);
    }
    // Turns the numeric ID into its resource name; for example, a missing tv_user_name gives a
    // message ending in ":id/tv_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
