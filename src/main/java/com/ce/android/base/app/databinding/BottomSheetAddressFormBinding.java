/*
 * Holds references to the fifteen views that the address form layout needs, so callers use fields
 * instead of looking views up by id. The one-argument inflate calls the three-argument inflate,
 * which builds the view tree from R.layout.bottom_sheet_address_form and passes its root to bind.
 * bind finds each required view beneath the root in a fixed order and passes the views to the
 * private constructor only when every one is present. A missing view ends in a
 * NullPointerException that names its id. No reference changes after construction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class BottomSheetAddressFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so a tree with
   * a different root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor to a view that bind found by id, so none of
   * them is null once an instance exists.
   */
  @NonNull
  public final MaterialButton btnAddressApply;

  @NonNull
  public final EditText editApartmentSuite;

  @NonNull
  public final EditText editNameOfAddress;

  @NonNull
  public final EditText editPostalCode;

  @NonNull
  public final EditText editStreetNo;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutApartmentSuite;

  @NonNull
  public final LinearLayout layoutNameOfAddress;

  @NonNull
  public final LinearLayout layoutPostalCode;

  @NonNull
  public final LinearLayout layoutStreetNo;

  @NonNull
  public final AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView;

  @NonNull
  public final TextView saveDeliveryAddress;

  @NonNull
  public final MaterialCheckBox saveDeliveryAddressCheckbox;

  @NonNull
  public final LinearLayout saveDeliveryAddressLayout;

  @NonNull
  public final ImageView topMoveView;

  /**
   * Private, so bind is the only way to build an instance. The arguments arrive in the same order
   * as bind's lookups.
   */
  private BottomSheetAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddressApply, @NonNull EditText editApartmentSuite,
      @NonNull EditText editNameOfAddress, @NonNull EditText editPostalCode,
      @NonNull EditText editStreetNo, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutApartmentSuite, @NonNull LinearLayout layoutNameOfAddress,
      @NonNull LinearLayout layoutPostalCode, @NonNull LinearLayout layoutStreetNo,
      @NonNull AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView,
      @NonNull TextView saveDeliveryAddress,
      @NonNull MaterialCheckBox saveDeliveryAddressCheckbox,
      @NonNull LinearLayout saveDeliveryAddressLayout, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnAddressApply = btnAddressApply;
    this.editApartmentSuite = editApartmentSuite;
    this.editNameOfAddress = editNameOfAddress;
    this.editPostalCode = editPostalCode;
    this.editStreetNo = editStreetNo;
    this.layoutAddress = layoutAddress;
    this.layoutApartmentSuite = layoutApartmentSuite;
    this.layoutNameOfAddress = layoutNameOfAddress;
    this.layoutPostalCode = layoutPostalCode;
    this.layoutStreetNo = layoutStreetNo;
    this.orderDeliveryAddressAutoCompleteTextView = orderDeliveryAddressAutoCompleteTextView;
    this.saveDeliveryAddress = saveDeliveryAddress;
    this.saveDeliveryAddressCheckbox = saveDeliveryAddressCheckbox;
    this.saveDeliveryAddressLayout = saveDeliveryAddressLayout;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container. Use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static BottomSheetAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomSheetAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be made for the root. Attachment is
    // always false here, because attaching inside inflate would return the parent rather than the
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.bottom_sheet_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere, as long as its root is a LinearLayout and it
   * holds every id below. Each step stores its id in id before the lookup, so at a break id still
   * names the missing view.
   */
  @NonNull
  public static BottomSheetAddressFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks to the throw below and skips the remaining lookups. Reaching
    // the return means all fifteen views were found.
    missingId: {
      // The lookup order decides which id is reported. If btn_address_apply is found but
      // edit_apartment_suite is not, id holds R.id.edit_apartment_suite at the break, and the
      // message names it even if later views are also missing.
      id = R.id.btn_address_apply;
      MaterialButton btnAddressApply = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressApply == null) {
        break missingId;
      }

      id = R.id.edit_apartment_suite;
      EditText editApartmentSuite = ViewBindings.findChildViewById(rootView, id);
      if (editApartmentSuite == null) {
        break missingId;
      }

      id = R.id.edit_name_of_address;
      EditText editNameOfAddress = ViewBindings.findChildViewById(rootView, id);
      if (editNameOfAddress == null) {
        break missingId;
      }

      id = R.id.edit_postal_code;
      EditText editPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostalCode == null) {
        break missingId;
      }

      id = R.id.edit_street_no;
      EditText editStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (editStreetNo == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_apartment_suite;
      LinearLayout layoutApartmentSuite = ViewBindings.findChildViewById(rootView, id);
      if (layoutApartmentSuite == null) {
        break missingId;
      }

      id = R.id.layout_name_of_address;
      LinearLayout layoutNameOfAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameOfAddress == null) {
        break missingId;
      }

      id = R.id.layout_postal_code;
      LinearLayout layoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostalCode == null) {
        break missingId;
      }

      id = R.id.layout_street_no;
      LinearLayout layoutStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreetNo == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_auto_complete_text_view;
      AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.save_delivery_address;
      TextView saveDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.save_delivery_address_checkbox;
      MaterialCheckBox saveDeliveryAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.save_delivery_address_layout;
      LinearLayout saveDeliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here instead of the exception below.
      return new BottomSheetAddressFormBinding((LinearLayout) rootView, btnAddressApply,
          editApartmentSuite, editNameOfAddress, editPostalCode, editStreetNo, layoutAddress,
          layoutApartmentSuite, layoutNameOfAddress, layoutPostalCode, layoutStreetNo,
          orderDeliveryAddressAutoCompleteTextView, saveDeliveryAddress, saveDeliveryAddressCheckbox,
          saveDeliveryAddressLayout, topMoveView);
    }
    // Turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
