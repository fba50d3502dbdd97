/*
 * Binds an offers dialog layout with a LinearLayout root to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up six child views and one nested indicator layout by id.
 * The binding is constructed only when every one is found, so the public fields are non-null once
 * a binding exists. Any absent id instead ends bind with a NullPointerException naming that id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ApplyOffersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyOfferDescription;

  @NonNull
  public final TextView applyOfferTitle;

  @NonNull
  public final ListView applyOrderOfferList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView noThanksText;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under the top_bar
   * id.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topBar;

  private ApplyOffersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyOfferDescription, @NonNull TextView applyOfferTitle,
      @NonNull ListView applyOrderOfferList, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnApply, @NonNull TextView noThanksText,
      @NonNull FragmentBottomSheetTopIndicatorBinding topBar) {
    this.rootView = rootView;
    this.applyOfferDescription = applyOfferDescription;
    this.applyOfferTitle = applyOfferTitle;
    this.applyOrderOfferList = applyOrderOfferList;
    this.bottomLayout = bottomLayout;
    this.btnApply = btnApply;
    this.noThanksText = noThanksText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyOffersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyOffersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the dialog root itself, with layout params taken from parent, and bind needs
    // that root to cast to LinearLayout; attaching is done here instead, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_offers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyOffersDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in a fixed order, and the first missing one stops the search. If
    // apply_offer_description exists but apply_offer_title does not, id still holds
    // R.id.apply_offer_title at the break, so that name is reported even when later views are also
    // absent.
    missingId: {
      id = R.id.apply_offer_description;
      TextView applyOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (applyOfferDescription == null) {
        break missingId;
      }

      id = R.id.apply_offer_title;
      TextView applyOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyOfferTitle == null) {
        break missingId;
      }

      id = R.id.apply_order_offer_list;
      ListView applyOrderOfferList = ViewBindings.findChildViewById(rootView, id);
      if (applyOrderOfferList == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.no_thanks_text;
      TextView noThanksText = ViewBindings.findChildViewById(rootView, id);
      if (noThanksText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The child found under top_bar is passed to the nested binding's bind, so its contents are
      // resolved there rather than here.
      FragmentBottomSheetTopIndicatorBinding binding_topBar = FragmentBottomSheetTopIndicatorBinding.bind(topBar);

      return new ApplyOffersDialogBinding((LinearLayout) rootView, applyOfferDescription,
          applyOfferTitle, applyOrderOfferList, bottomLayout, btnApply, noThanksText, binding_topBar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows an
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
