/*
 * Gives typed access to the views of the activity_order_confirmation_card layout, so callers skip
 * repeated findViewById calls and casts. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, wraps the included action bar in its own
 * binding and hands everything to the private constructor. All fields are final and set once, so a
 * binding describes one inflated tree for its whole life. If any required view is absent, bind
 * throws instead of returning a partly filled binding, and the message names the first id that was
 * not found.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;
import com.google.android.material.button.MaterialButton;

/**
 * bind throws before it reaches the constructor if any lookup returns null, so every public field
 * of an instance is non-null.
 */
public final class ActivityOrderConfirmationCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included action bar layout, not a View; bind builds it from the view
   * with id actionBarLayout, and callers reach the included children through this object.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBarLayout;

  @NonNull
  public final TextView activityOrderConfirmationDateAndTime;

  @NonNull
  public final Button activityOrderConfirmationDoneButton;

  /**
   * Declared as MaterialButton, unlike the plain Button field above, so the layout must put a
   * MaterialButton (or a subclass) under this id, or bind throws ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final MaterialButton activityOrderConfirmationDoneButtonNew;

  @NonNull
  public final TextView activityOrderConfirmationOrderCollectionInfoTextView;

  @NonNull
  public final TextView activityOrderConfirmationOrderReadyTimeTextView;

  @NonNull
  public final TextView activityOrderConfirmationOrderReadyTimeTextViewForAsap;

  @NonNull
  public final TextView activityOrderConfirmationOrderStatusTextView;

  @NonNull
  public final TextView activityOrderConfirmationOrderStatusTextViewNew;

  @NonNull
  public final TextView activityOrderConfirmationPickupLocation;

  /**
   * bind requires both defaultLayout and legacyLayout, so the layout must contain both containers;
   * this class only holds the references and does not choose which one is shown.
   */
  @NonNull
  public final RelativeLayout defaultLayout;

  /**
   * Typed as a FrameLayout even though its name says scrollview; mainScrollView below is the field
   * typed as ScrollView.
   */
  @NonNull
  public final FrameLayout defaultLayoutScrollview;

  @NonNull
  public final TextView deliveryInstructionDescriptionTextView;

  @NonNull
  public final TextView deliveryInstructionTitleTextView;

  @NonNull
  public final RelativeLayout legacyLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView orderConfirmationCustomText;

  @NonNull
  public final TextView orderDeliveryAddressTextView;

  @NonNull
  public final TextView orderDeliveryAddressTitleTextView;

  @NonNull
  public final TextView orderInstructionDescriptionTextView;

  @NonNull
  public final TextView orderInstructionTitleTextView;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderNumberTitleText;

  /**
   * Uses the app's TightTextView type, so order_option_info must be declared as that class (or a
   * subclass) in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TightTextView orderOptionInfo;

  /**
   * Also a TightTextView; it has the same type rule as orderOptionInfo, under the
   * order_option_info_legacy id.
   */
  @NonNull
  public final TightTextView orderOptionInfoLegacy;

  @NonNull
  public final TextView orderOptionTitleTextView;

  @NonNull
  public final TextView orderScheduledText;

  @NonNull
  public final TextView orderScheduledTitleText;

  @NonNull
  public final TextView orderTypeLocation;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView specialInstructionDescriptionTextView;

  @NonNull
  public final TextView specialInstructionTitleTextView;

  @NonNull
  public final TextView storeAddressTextView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final Button trackOrderButton;

  /**
   * Private, so bind is the only way to get an instance, and bind supplies only views it has
   * already found; the constructor just stores the references and does no checks itself.
   */
  private ActivityOrderConfirmationCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBarLayout,
      @NonNull TextView activityOrderConfirmationDateAndTime,
      @NonNull Button activityOrderConfirmationDoneButton,
      @NonNull MaterialButton activityOrderConfirmationDoneButtonNew,
      @NonNull TextView activityOrderConfirmationOrderCollectionInfoTextView,
      @NonNull TextView activityOrderConfirmationOrderReadyTimeTextView,
      @NonNull TextView activityOrderConfirmationOrderReadyTimeTextViewForAsap,
      @NonNull TextView activityOrderConfirmationOrderStatusTextView,
      @NonNull TextView activityOrderConfirmationOrderStatusTextViewNew,
      @NonNull TextView activityOrderConfirmationPickupLocation,
      @NonNull RelativeLayout defaultLayout, @NonNull FrameLayout defaultLayoutScrollview,
      @NonNull TextView deliveryInstructionDescriptionTextView,
      @NonNull TextView deliveryInstructionTitleTextView, @NonNull RelativeLayout legacyLayout,
      @NonNull LinearLayout linearLayout6, @NonNull ScrollView mainScrollView,
      @NonNull TextView orderConfirmationCustomText,
      @NonNull TextView orderDeliveryAddressTextView,
      @NonNull TextView orderDeliveryAddressTitleTextView,
      @NonNull TextView orderInstructionDescriptionTextView,
      @NonNull TextView orderInstructionTitleTextView, @NonNull TextView orderNumberText,
      @NonNull TextView orderNumberTitleText, @NonNull TightTextView orderOptionInfo,
      @NonNull TightTextView orderOptionInfoLegacy, @NonNull TextView orderOptionTitleTextView,
      @NonNull TextView orderScheduledText, @NonNull TextView orderScheduledTitleText,
      @NonNull TextView orderTypeLocation, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull TextView specialInstructionDescriptionTextView,
      @NonNull TextView specialInstructionTitleTextView,
      @NonNull TextView storeAddressTextView, @NonNull TextView storeName,
      @NonNull Button trackOrderButton) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.activityOrderConfirmationDateAndTime = activityOrderConfirmationDateAndTime;
    this.activityOrderConfirmationDoneButton = activityOrderConfirmationDoneButton;
    this.activityOrderConfirmationDoneButtonNew = activityOrderConfirmationDoneButtonNew;
    this.activityOrderConfirmationOrderCollectionInfoTextView = activityOrderConfirmationOrderCollectionInfoTextView;
    this.activityOrderConfirmationOrderReadyTimeTextView = activityOrderConfirmationOrderReadyTimeTextView;
    this.activityOrderConfirmationOrderReadyTimeTextViewForAsap = activityOrderConfirmationOrderReadyTimeTextViewForAsap;
    this.activityOrderConfirmationOrderStatusTextView = activityOrderConfirmationOrderStatusTextView;
    this.activityOrderConfirmationOrderStatusTextViewNew = activityOrderConfirmationOrderStatusTextViewNew;
    this.activityOrderConfirmationPickupLocation = activityOrderConfirmationPickupLocation;
    this.defaultLayout = defaultLayout;
    this.defaultLayoutScrollview = defaultLayoutScrollview;
    this.deliveryInstructionDescriptionTextView = deliveryInstructionDescriptionTextView;
    this.deliveryInstructionTitleTextView = deliveryInstructionTitleTextView;
    this.legacyLayout = legacyLayout;
    this.linearLayout6 = linearLayout6;
    this.mainScrollView = mainScrollView;
    this.orderConfirmationCustomText = orderConfirmationCustomText;
    this.orderDeliveryAddressTextView = orderDeliveryAddressTextView;
    this.orderDeliveryAddressTitleTextView = orderDeliveryAddressTitleTextView;
    this.orderInstructionDescriptionTextView = orderInstructionDescriptionTextView;
    this.orderInstructionTitleTextView = orderInstructionTitleTextView;
    this.orderNumberText = orderNumberText;
    this.orderNumberTitleText = orderNumberTitleText;
    this.orderOptionInfo = orderOptionInfo;
    this.orderOptionInfoLegacy = orderOptionInfoLegacy;
    this.orderOptionTitleTextView = orderOptionTitleTextView;
    this.orderScheduledText = orderScheduledText;
    this.orderScheduledTitleText = orderScheduledTitleText;
    this.orderTypeLocation = orderTypeLocation;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.specialInstructionDescriptionTextView = specialInstructionDescriptionTextView;
    this.specialInstructionTitleTextView = specialInstructionTitleTextView;
    this.storeAddressTextView = storeAddressTextView;
    this.storeName = storeName;
    this.trackOrderButton = trackOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind; after the one-argument inflate, the caller
    // still has to attach it, for example with setContentView or addView.
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater ignores the root's layout_ attributes and the returned
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done below with addView; a non-null
    // parent is still used to build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_order_confirmation_card, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's LinearLayout root; the cast comes only at the
   * end, so another root type throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityOrderConfirmationCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block with the id of the first one missing.
    int id;
    // Each failed check breaks out of this labeled block to the shared throw below, and the
    // success path returns from inside, so code after the block runs only on failure; id is set
    // before each lookup so it still holds the failing id when control leaves.
    missingId: {
      id = R.id.actionBarLayout;
      // The include is fetched as a plain View because only its binding is kept; the nested bind
      // then resolves the include's own children.
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining lookups; any failure inside this nested bind
      // comes out of this call and does not go through missingId.
      ActionBarCustomLayoutMaterialBinding binding_actionBarLayout = ActionBarCustomLayoutMaterialBinding.bind(actionBarLayout);

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: if both store_name and track_order_button are absent, the message names
      // store_name.
      id = R.id.activity_order_confirmation_date_and_time;
      TextView activityOrderConfirmationDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDateAndTime == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_done_button;
      Button activityOrderConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDoneButton == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_done_button_new;
      MaterialButton activityOrderConfirmationDoneButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationDoneButtonNew == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_collection_info_text_view;
      TextView activityOrderConfirmationOrderCollectionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderCollectionInfoTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_ready_time_text_view;
      TextView activityOrderConfirmationOrderReadyTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderReadyTimeTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_ready_time_text_view_for_asap;
      TextView activityOrderConfirmationOrderReadyTimeTextViewForAsap = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderReadyTimeTextViewForAsap == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_status_text_view;
      TextView activityOrderConfirmationOrderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderStatusTextView == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_order_status_text_view_new;
      TextView activityOrderConfirmationOrderStatusTextViewNew = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationOrderStatusTextViewNew == null) {
        break missingId;
      }

      id = R.id.activity_order_confirmation_pickup_location;
      TextView activityOrderConfirmationPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderConfirmationPickupLocation == null) {
        break missingId;
      }

      // defaultLayout and legacy_layout below are both checked the same way, so a layout variant
      // that drops either container fails in bind.
      id = R.id.defaultLayout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_layout_scrollview;
      FrameLayout defaultLayoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayoutScrollview == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_description_text_view;
      TextView deliveryInstructionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.delivery_instruction_title_text_view;
      TextView deliveryInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.legacy_layout;
      RelativeLayout legacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (legacyLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.order_confirmation_custom_text;
      TextView orderConfirmationCustomText = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCustomText == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_text_view;
      TextView orderDeliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_address_title_text_view;
      TextView orderDeliveryAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_instruction_description_text_view;
      TextView orderInstructionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.order_instruction_title_text_view;
      TextView orderInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_number_text;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.order_number_title_text;
      TextView orderNumberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitleText == null) {
        break missingId;
      }

      // The two option-info views are looked up as TightTextView; if either is declared as a plain
      // TextView in the layout, the assignment on this or the next lookup throws
      // ClassCastException.
      id = R.id.order_option_info;
      TightTextView orderOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionInfo == null) {
        break missingId;
      }

      id = R.id.order_option_info_legacy;
      TightTextView orderOptionInfoLegacy = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionInfoLegacy == null) {
        break missingId;
      }

      id = R.id.order_option_title_text_view;
      TextView orderOptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_scheduled_text;
      TextView orderScheduledText = ViewBindings.findChildViewById(rootView, id);
      if (orderScheduledText == null) {
        break missingId;
      }

      id = R.id.order_scheduled_title_text;
      TextView orderScheduledTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderScheduledTitleText == null) {
        break missingId;
      }

      id = R.id.order_type_location;
      TextView orderTypeLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLocation == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.special_instruction_description_text_view;
      TextView specialInstructionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.special_instruction_title_text_view;
      TextView specialInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.store_address_text_view;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 36 child views and the include were
      // found.
      id = R.id.track_order_button;
      Button trackOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here; arguments must follow the constructor's
      // parameter order exactly, because most of them are TextView and a swapped pair would still
      // compile and bind the wrong views.
      return new ActivityOrderConfirmationCardBinding((LinearLayout) rootView, binding_actionBarLayout,
          activityOrderConfirmationDateAndTime, activityOrderConfirmationDoneButton,
          activityOrderConfirmationDoneButtonNew, activityOrderConfirmationOrderCollectionInfoTextView,
          activityOrderConfirmationOrderReadyTimeTextView,
          activityOrderConfirmationOrderReadyTimeTextViewForAsap,
          activityOrderConfirmationOrderStatusTextView,
          activityOrderConfirmationOrderStatusTextViewNew, activityOrderConfirmationPickupLocation,
          defaultLayout, defaultLayoutScrollview, deliveryInstructionDescriptionTextView,
          deliveryInstructionTitleTextView, legacyLayout, linearLayout6, mainScrollView,
          orderConfirmationCustomText, orderDeliveryAddressTextView, orderDeliveryAddressTitleTextView,
          orderInstructionDescriptionTextView, orderInstructionTitleTextView, orderNumberText,
          orderNumberTitleText, orderOptionInfo, orderOptionInfoLegacy, orderOptionTitleTextView,
          orderScheduledText, orderScheduledTitleText, orderTypeLocation, relativeLayoutContainer,
          specialInstructionDescriptionTextView, specialInstructionTitleTextView,
          storeAddressTextView, storeName, trackOrderButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name such as one ending in id/store_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it reaches the caller of bind or of either inflate overload, with the
    // resolved name added after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
