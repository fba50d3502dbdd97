/*
 * Binds the views of the order_delivery_layout_card layout to typed, final fields so callers can
 * use them without repeated lookups. The two inflate methods build the view tree from that layout
 * resource, optionally add it to a parent, and pass the root to bind. bind looks up each required
 * child by ID and casts the root to LinearLayout. It constructs the binding only when every lookup
 * succeeds, so an instance never has a null field. If a required ID is absent, bind throws an
 * exception naming that ID instead of returning a partial binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

/**
 * Instances are created only through inflate or bind, because the constructor is private. All view
 * references are fixed at construction and point into one inflated tree.
 */
public final class OrderDeliveryLayoutCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same cast root object for this field
   * and for orderDeliveryMainLayout, so both always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressCaptionLayout;

  @NonNull
  public final TextView deliveryAddressTextView;

  @NonNull
  public final TextView indexTwoTextView;

  @NonNull
  public final Spinner myAddressesSpinner;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView;

  @NonNull
  public final EditText orderDeliveryAptOrSuiteEditText;

  @NonNull
  public final Button orderDeliveryBrowseMenuButton;

  @NonNull
  public final Button orderDeliveryContinueButton;

  @NonNull
  public final TextView orderDeliveryLimitTextView;

  /**
   * Unlike the other public fields, this is not found by ID: bind assigns the root view itself
   * here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout orderDeliveryMainLayout;

  @NonNull
  public final TextView orderDeliveryOrTextView;

  @NonNull
  public final ScrollView orderDeliveryScrollView;

  @NonNull
  public final EditText orderDeliveryTimeEditText;

  @NonNull
  public final TextView orderDeliveryTimeTextView;

  @NonNull
  public final LinearLayout orderOptions;

  @NonNull
  public final EditText orderOptionsEditText;

  @NonNull
  public final TextView orderOptionsLbl;

  /**
   * Typed as the project's TightTextView, so the view carrying this ID in the layout must be that
   * class. Otherwise the generic lookup's implicit cast in bind fails with a ClassCastException.
   */
  @NonNull
  public final TightTextView orderOptionsTextLbl;

  @NonNull
  public final TextView saveDeliveryAddress;

  @NonNull
  public final CheckBox saveDeliveryAddressCheckbox;

  @NonNull
  public final LinearLayout saveDeliveryAddressLayout;

  @NonNull
  public final Spinner spinnerOrderOptions;

  private OrderDeliveryLayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressCaptionLayout, @NonNull TextView deliveryAddressTextView,
      @NonNull TextView indexTwoTextView, @NonNull Spinner myAddressesSpinner,
      @NonNull LinearLayout orLayout,
      @NonNull AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView,
      @NonNull EditText orderDeliveryAptOrSuiteEditText,
      @NonNull Button orderDeliveryBrowseMenuButton, @NonNull Button orderDeliveryContinueButton,
      @NonNull TextView orderDeliveryLimitTextView, @NonNull LinearLayout orderDeliveryMainLayout,
      @NonNull TextView orderDeliveryOrTextView, @NonNull ScrollView orderDeliveryScrollView,
      @NonNull EditText orderDeliveryTimeEditText, @NonNull TextView orderDeliveryTimeTextView,
      @NonNull LinearLayout orderOptions, @NonNull EditText orderOptionsEditText,
      @NonNull TextView orderOptionsLbl, @NonNull TightTextView orderOptionsTextLbl,
      @NonNull TextView saveDeliveryAddress, @NonNull CheckBox saveDeliveryAddressCheckbox,
      @NonNull LinearLayout saveDeliveryAddressLayout, @NonNull Spinner spinnerOrderOptions) {
    this.rootView = rootView;
    this.addressCaptionLayout = addressCaptionLayout;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.indexTwoTextView = indexTwoTextView;
    this.myAddressesSpinner = myAddressesSpinner;
    this.orLayout = orLayout;
    this.orderDeliveryAddressAutoCompleteTextView = orderDeliveryAddressAutoCompleteTextView;
    this.orderDeliveryAptOrSuiteEditText = orderDeliveryAptOrSuiteEditText;
    this.orderDeliveryBrowseMenuButton = orderDeliveryBrowseMenuButton;
    this.orderDeliveryContinueButton = orderDeliveryContinueButton;
    this.orderDeliveryLimitTextView = orderDeliveryLimitTextView;
    this.orderDeliveryMainLayout = orderDeliveryMainLayout;
    this.orderDeliveryOrTextView = orderDeliveryOrTextView;
    this.orderDeliveryScrollView = orderDeliveryScrollView;
    this.orderDeliveryTimeEditText = orderDeliveryTimeEditText;
    this.orderDeliveryTimeTextView = orderDeliveryTimeTextView;
    this.orderOptions = orderOptions;
    this.orderOptionsEditText = orderOptionsEditText;
    this.orderOptionsLbl = orderOptionsLbl;
    this.orderOptionsTextLbl = orderOptionsTextLbl;
    this.saveDeliveryAddress = saveDeliveryAddress;
    this.saveDeliveryAddressCheckbox = saveDeliveryAddressCheckbox;
    this.saveDeliveryAddressLayout = saveDeliveryAddressLayout;
    this.spinnerOrderOptions = spinnerOrderOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout, which is the view a caller hands to setContentView or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static OrderDeliveryLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes from the XML
    // get no LayoutParams generated against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // inflating with attach=true returns the parent instead of the layout root, and bind needs the
    // root. The parent is still passed so its LayoutParams are generated for the root.
    View root = inflater.inflate(R.layout.order_delivery_layout_card, parent, false);
    // attachToParent true with a null parent would throw at addView, so callers must supply a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryLayoutCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this block to the error path. Falling through to the return
    // happens only when every lookup is non-null. Lookups run in a fixed order, so only the first
    // missing ID is reported. For example, if both my_addresses_spinner and spinner_order_options
    // are absent, the message names my_addresses_spinner.
    missingId: {
      id = R.id.address_caption_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is handled separately below.
      LinearLayout addressCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCaptionLayout == null) {
        break missingId;
      }

      id = R.id.delivery_address_text_view;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.indexTwoTextView;
      TextView indexTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTwoTextView == null) {
        break missingId;
      }

      id = R.id.my_addresses_spinner;
      Spinner myAddressesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesSpinner == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_auto_complete_text_view;
      AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_apt_or_suite_edit_text;
      EditText orderDeliveryAptOrSuiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAptOrSuiteEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_browse_menu_button;
      Button orderDeliveryBrowseMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryBrowseMenuButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_continue_button;
      Button orderDeliveryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryContinueButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_limit_text_view;
      TextView orderDeliveryLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryLimitTextView == null) {
        break missingId;
      }

      // The root needs no lookup or null check, since it was passed in as @NonNull. The cast
      // throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout orderDeliveryMainLayout = (LinearLayout) rootView;

      id = R.id.order_delivery_or_text_view;
      TextView orderDeliveryOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryOrTextView == null) {
        break missingId;
      }

      id = R.id.orderDeliveryScrollView;
      ScrollView orderDeliveryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryScrollView == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_edit_text;
      EditText orderDeliveryTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_text_view;
      TextView orderDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.order_options;
      LinearLayout orderOptions = ViewBindings.findChildViewById(rootView, id);
      if (orderOptions == null) {
        break missingId;
      }

      id = R.id.orderOptionsEditText;
      EditText orderOptionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsEditText == null) {
        break missingId;
      }

      id = R.id.orderOptionsLbl;
      TextView orderOptionsLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsLbl == null) {
        break missingId;
      }

      id = R.id.orderOptionsTextLbl;
      // The result is assigned to a TightTextView variable, so a view of another class with this
      // ID fails here rather than later.
      TightTextView orderOptionsTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTextLbl == null) {
        break missingId;
      }

      id = R.id.save_delivery_address;
      TextView saveDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.save_delivery_address_checkbox;
      CheckBox saveDeliveryAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.save_delivery_address_layout;
      LinearLayout saveDeliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.spinner_order_options;
      Spinner spinnerOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderOptions == null) {
        break missingId;
      }

      // Reached only after all 22 child lookups succeeded. The root is cast again for the private
      // rootView field; it is the same object already stored in orderDeliveryMainLayout.
      return new OrderDeliveryLayoutCardBinding((LinearLayout) rootView, addressCaptionLayout,
          deliveryAddressTextView, indexTwoTextView, myAddressesSpinner, orLayout,
          orderDeliveryAddressAutoCompleteTextView, orderDeliveryAptOrSuiteEditText,
          orderDeliveryBrowseMenuButton, orderDeliveryContinueButton, orderDeliveryLimitTextView,
          orderDeliveryMainLayout, orderDeliveryOrTextView, orderDeliveryScrollView,
          orderDeliveryTimeEditText, orderDeliveryTimeTextView, orderOptions, orderOptionsEditText,
          orderOptionsLbl, orderOptionsTextLbl, saveDeliveryAddress, saveDeliveryAddressCheckbox,
          saveDeliveryAddressLayout, spinnerOrderOptions);
    }
    // Converts the numeric ID left over from the failed step into its full resource name, in
    // package:id/entry form. For example, a failed or_layout lookup yields a name ending in
    // id/or_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout that lacks a required view fails immediately with a readable
    // ID, instead of a caller later dereferencing a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
