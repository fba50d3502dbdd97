/*
 * Binds the bottom_sheet_whereto_option layout, a ConstraintLayout, to typed fields for its list,
 * button, texts, dividers and images. The inflate overloads expand the layout and call bind, which
 * resolves ten child ids in turn. On the first absent id it jumps to a descriptive
 * NullPointerException; otherwise it passes every view to the private constructor. The binding
 * holds no other state and its fields are final, so it stays tied to the one view tree it was
 * built from.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetWheretoOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressSelectionTextView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id; topDividerView works the
   * same way.
   */
  @NonNull
  public final View bottomDividerView;

  /**
   * Unlike the divider views, this needs a MaterialButton: a view with the id but another class
   * would fail with ClassCastException at the assignment in bind, not through missingId.
   */
  @NonNull
  public final MaterialButton btnWheretoApply;

  @NonNull
  public final ConstraintLayout differentAddressSelectionLayout;

  @NonNull
  public final TextView emptyAddressMessage;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RecyclerView recyclerViewWhereto;

  @NonNull
  public final TextView selectDifferentAddressTextView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetWheretoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressSelectionTextView, @NonNull View bottomDividerView,
      @NonNull MaterialButton btnWheretoApply,
      @NonNull ConstraintLayout differentAddressSelectionLayout,
      @NonNull TextView emptyAddressMessage, @NonNull ImageView imageView5,
      @NonNull RecyclerView recyclerViewWhereto, @NonNull TextView selectDifferentAddressTextView,
      @NonNull View topDividerView, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.addressSelectionTextView = addressSelectionTextView;
    this.bottomDividerView = bottomDividerView;
    this.btnWheretoApply = btnWheretoApply;
    this.differentAddressSelectionLayout = differentAddressSelectionLayout;
    this.emptyAddressMessage = emptyAddressMessage;
    this.imageView5 = imageView5;
    this.recyclerViewWhereto = recyclerViewWhereto;
    this.selectDifferentAddressTextView = selectDifferentAddressTextView;
    this.topDividerView = topDividerView;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing false makes it return this layout's root, which bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_whereto_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWheretoOptionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Checks follow the field names alphabetically, so when both address_selection_text_view and
      // top_move_view are absent, the error names address_selection_text_view.
      id = R.id.address_selection_text_view;
      TextView addressSelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionTextView == null) {
        break missingId;
      }

      id = R.id.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.btn_whereto_apply;
      MaterialButton btnWheretoApply = ViewBindings.findChildViewById(rootView, id);
      if (btnWheretoApply == null) {
        break missingId;
      }

      id = R.id.different_address_selection_layout;
      ConstraintLayout differentAddressSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (differentAddressSelectionLayout == null) {
        break missingId;
      }

      id = R.id.empty_address_message;
      TextView emptyAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressMessage == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.recycler_view_whereto;
      // Found and required here, but the binding sets no adapter or layout manager; that stays
      // with the caller.
      RecyclerView recyclerViewWhereto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWhereto == null) {
        break missingId;
      }

      id = R.id.select_different_address_text_view;
      TextView selectDifferentAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectDifferentAddressTextView == null) {
        break missingId;
      }

      id = R.id.top_divider_view;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new BottomSheetWheretoOptionBinding((ConstraintLayout) rootView,
          addressSelectionTextView, bottomDividerView, btnWheretoApply,
          differentAddressSelectionLayout, emptyAddressMessage, imageView5, recyclerViewWhereto,
          selectDifferentAddressTextView, topDividerView, topMoveView);
    }
    // getResourceName gives the package:id/name form of the failing id, for example ending in
    // btn_whereto_apply when the apply button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
