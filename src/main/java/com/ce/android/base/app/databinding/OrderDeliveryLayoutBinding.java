/*
 * Gives typed access to the views of the order_delivery_layout layout, under a LinearLayout root.
 * The inflate methods build the tree and pass the root to bind. bind looks up eleven child views
 * by id in a fixed order and throws with the name of the first one missing. Unlike the other
 * fields, orderDeliveryMainLayout is taken from the root itself rather than found by id. When
 * every lookup succeeds, all views go to the private constructor, and the instance holds only
 * final references.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderDeliveryLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. It is the same object as orderDeliveryMainLayout, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryAddressTextView;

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

  /**
   * Refers to the root rather than a child, so changes made through this field and through getRoot
   * affect the same view.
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
  public final TextView textView;

  /**
   * Private, so instances come only from bind. rootView and orderDeliveryMainLayout are given the
   * same object, and each field is assigned once.
   */
  private OrderDeliveryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryAddressTextView, @NonNull LinearLayout orLayout,
      @NonNull AutoCompleteTextView orderDeliveryAddressAutoCompleteTextView,
      @NonNull EditText orderDeliveryAptOrSuiteEditText,
      @NonNull Button orderDeliveryBrowseMenuButton, @NonNull Button orderDeliveryContinueButton,
      @NonNull LinearLayout orderDeliveryMainLayout, @NonNull TextView orderDeliveryOrTextView,
      @NonNull ScrollView orderDeliveryScrollView, @NonNull EditText orderDeliveryTimeEditText,
      @NonNull TextView orderDeliveryTimeTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.orLayout = orLayout;
    this.orderDeliveryAddressAutoCompleteTextView = orderDeliveryAddressAutoCompleteTextView;
    this.orderDeliveryAptOrSuiteEditText = orderDeliveryAptOrSuiteEditText;
    this.orderDeliveryBrowseMenuButton = orderDeliveryBrowseMenuButton;
    this.orderDeliveryContinueButton = orderDeliveryContinueButton;
    this.orderDeliveryMainLayout = orderDeliveryMainLayout;
    this.orderDeliveryOrTextView = orderDeliveryOrTextView;
    this.orderDeliveryScrollView = orderDeliveryScrollView;
    this.orderDeliveryTimeEditText = orderDeliveryTimeEditText;
    this.orderDeliveryTimeTextView = orderDeliveryTimeTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML have no container to produce layout
   * params, so they are not applied.
   */
  @NonNull
  public static OrderDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns this layout's root rather than the parent.
    // Passing parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.order_delivery_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so an id on the root itself cannot be found this way; that
   * is why the main layout is taken from the root directly. If rootView is not a ViewGroup, the
   * first lookup fails and delivery_address_text_view is reported.
   */
  @NonNull
  public static OrderDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the missing view can be named in the exception.
    int id;
    // break leaves this block only for a null lookup. A complete run returns inside it, so the
    // code after the block runs only to report the id of the first missing view.
    missingId: {
      id = R.id.delivery_address_text_view;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_auto_complete_text_view;
      // The lookup result is cast to AutoCompleteTextView at this assignment. A view with this id
      // of a plainer type throws ClassCastException rather than reaching the null check.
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

      // The root is cast here, partway through the lookups, with no null check. A root that is not
      // a LinearLayout therefore throws ClassCastException before the later lookups run, even if
      // one of those views is missing.
      LinearLayout orderDeliveryMainLayout = (LinearLayout) rootView;

      id = R.id.order_delivery_or_text_view;
      TextView orderDeliveryOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryOrTextView == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake case ids around it; R.id must hold a
      // matching entry.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast in the step above has
      // already succeeded.
      return new OrderDeliveryLayoutBinding((LinearLayout) rootView, deliveryAddressTextView,
          orLayout, orderDeliveryAddressAutoCompleteTextView, orderDeliveryAptOrSuiteEditText,
          orderDeliveryBrowseMenuButton, orderDeliveryContinueButton, orderDeliveryMainLayout,
          orderDeliveryOrTextView, orderDeliveryScrollView, orderDeliveryTimeEditText,
          orderDeliveryTimeTextView, textView);
    }
    // For example, if every view up to the time edit text is found but
    // order_delivery_time_text_view is absent, the message ends with that entry's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
