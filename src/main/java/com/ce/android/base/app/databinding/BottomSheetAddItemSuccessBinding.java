/*
 * Binds a bottom sheet layout with a LinearLayout root to seven typed children: two buttons, a
 * scroll view with an inner list layout, an image and two text views. inflate builds the view tree
 * and passes it to bind, which resolves each child by id. bind returns a binding only when all
 * seven are present. Any absent id ends bind with a NullPointerException naming it, so fields read
 * from a returned binding are never null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetAddItemSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnContShopping;

  @NonNull
  public final NestedScrollView itemListScrollView;

  /**
   * Looked up by its own id, not through itemListScrollView, so it is found wherever it sits under
   * rootView.
   */
  @NonNull
  public final LinearLayout itemListView;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtAddItemTitle;

  @NonNull
  public final TextView txtHeader;

  private BottomSheetAddItemSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull MaterialButton btnContShopping,
      @NonNull NestedScrollView itemListScrollView, @NonNull LinearLayout itemListView,
      @NonNull ImageView topMoveView, @NonNull TextView txtAddItemTitle,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnContShopping = btnContShopping;
    this.itemListScrollView = itemListScrollView;
    this.itemListView = itemListView;
    this.topMoveView = topMoveView;
    this.txtAddItemTitle = txtAddItemTitle;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddItemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddItemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the sheet's own LinearLayout with layout params from parent, which bind casts;
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_add_item_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddItemSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order. With btn_checkout present and btn_cont_shopping absent, the
    // break leaves id at R.id.btn_cont_shopping, and the remaining five views are not searched.
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_cont_shopping;
      MaterialButton btnContShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContShopping == null) {
        break missingId;
      }

      id = R.id.item_list_scroll_view;
      NestedScrollView itemListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemListScrollView == null) {
        break missingId;
      }

      id = R.id.item_list_view;
      LinearLayout itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      // top_move_view is the same id used in the credit card sheet; the search is confined to this
      // rootView, so only this layout's view is found.
      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txt_add_item_title;
      TextView txtAddItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all seven children are found; a different root
      // type throws ClassCastException here.
      return new BottomSheetAddItemSuccessBinding((LinearLayout) rootView, btnCheckout,
          btnContShopping, itemListScrollView, itemListView, topMoveView, txtAddItemTitle,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
