/*
 * Binds the order_history_exp_child_card layout to typed references so callers can reach its 29
 * named child views without repeated findViewById calls. Either inflate overload builds the layout
 * and passes its root to bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up every required child in one fixed order and constructs the binding only once all of
 * them are found. The first absent view ends the lookup with a NullPointerException naming its
 * resource id. The object holds no state beyond final view references, so it needs no setup or
 * teardown.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; the
 * constructor is private, so instances come only from inflate or bind.
 */
public final class OrderHistoryExpChildCardBinding implements ViewBinding {
  /**
   * The top-level view of the card, exposed only through getRoot; bind casts its argument to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryInstructionDetailTextView;

  @NonNull
  public final LinearLayout deliveryInstructionLayout;

  @NonNull
  public final TextView deliveryInstructionTitleTextView;

  @NonNull
  public final LinearLayout imHereButtonLayout;

  @NonNull
  public final FrameLayout imHereButtonRootLayout;

  /**
   * Bound from the id main_container; like the other snake_case ids below, the field name is the
   * camel-case form of the resource name.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button orderHistoryCallButton;

  @NonNull
  public final Button orderHistoryImHere;

  @NonNull
  public final RelativeLayout orderIdBlock;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderInstructionDetailTextView;

  @NonNull
  public final LinearLayout orderInstructionLayout;

  @NonNull
  public final TextView orderInstructionTitleTextView;

  @NonNull
  public final LinearLayout orderItemView;

  /**
   * Typed as the project's TightTextView, so the view with id order_option_info must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TightTextView orderOptionInfo;

  @NonNull
  public final TextView orderOptionNameTextView;

  @NonNull
  public final LinearLayout orderPayment;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final RelativeLayout orderTimeBlock;

  @NonNull
  public final TextView orderTimeLabel;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView specialInstructionDetailTextView;

  @NonNull
  public final LinearLayout specialInstructionLayout;

  @NonNull
  public final TextView specialInstructionTitleTextView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout storeNameBlock;

  @NonNull
  public final TextView storeNameLabel;

  @NonNull
  public final Button trackOrderButton;

  private OrderHistoryExpChildCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryInstructionDetailTextView,
      @NonNull LinearLayout deliveryInstructionLayout,
      @NonNull TextView deliveryInstructionTitleTextView,
      @NonNull LinearLayout imHereButtonLayout, @NonNull FrameLayout imHereButtonRootLayout,
      @NonNull LinearLayout mainContainer, @NonNull Button orderHistoryCallButton,
      @NonNull Button orderHistoryImHere, @NonNull RelativeLayout orderIdBlock,
      @NonNull TextView orderIdLabel, @NonNull TextView orderIdText,
      @NonNull TextView orderInstructionDetailTextView,
      @NonNull LinearLayout orderInstructionLayout,
      @NonNull TextView orderInstructionTitleTextView,
      @NonNull LinearLayout orderItemView, @NonNull TightTextView orderOptionInfo,
      @NonNull TextView orderOptionNameTextView, @NonNull LinearLayout orderPayment,
      @NonNull LinearLayout orderSummary, @NonNull RelativeLayout orderTimeBlock,
      @NonNull TextView orderTimeLabel, @NonNull TextView orderTimeText,
      @NonNull TextView specialInstructionDetailTextView,
      @NonNull LinearLayout specialInstructionLayout,
      @NonNull TextView specialInstructionTitleTextView, @NonNull TextView storeName,
      @NonNull RelativeLayout storeNameBlock, @NonNull TextView storeNameLabel,
      @NonNull Button trackOrderButton) {
    this.rootView = rootView;
    this.deliveryInstructionDetailTextView = deliveryInstructionDetailTextView;
    this.deliveryInstructionLayout = deliveryInstructionLayout;
    this.deliveryInstructionTitleTextView = deliveryInstructionTitleTextView;
    this.imHereButtonLayout = imHereButtonLayout;
    this.imHereButtonRootLayout = imHereButtonRootLayout;
    this.mainContainer = mainContainer;
    this.orderHistoryCallButton = orderHistoryCallButton;
    this.orderHistoryImHere = orderHistoryImHere;
    this.orderIdBlock = orderIdBlock;
    this.orderIdLabel = orderIdLabel;
    this.orderIdText = orderIdText;
    this.orderInstructionDetailTextView = orderInstructionDetailTextView;
    this.orderInstructionLayout = orderInstructionLayout;
    this.orderInstructionTitleTextView = orderInstructionTitleTextView;
    this.orderItemView = orderItemView;
    this.orderOptionInfo = orderOptionInfo;
    this.orderOptionNameTextView = orderOptionNameTextView;
    this.orderPayment = orderPayment;
    this.orderSummary = orderSummary;
    this.orderTimeBlock = orderTimeBlock;
    this.orderTimeLabel = orderTimeLabel;
    this.orderTimeText = orderTimeText;
    this.specialInstructionDetailTextView = specialInstructionDetailTextView;
    this.specialInstructionLayout = specialInstructionLayout;
    this.specialInstructionTitleTextView = specialInstructionTitleTextView;
    this.storeName = storeName;
    this.storeNameBlock = storeNameBlock;
    this.storeNameLabel = storeNameLabel;
    this.trackOrderButton = trackOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to become LayoutParams
   * for, and the view stays detached.
   */
  @NonNull
  public static OrderHistoryExpChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout_ attributes become LayoutParams for that
   * container, but passes false and calls addView itself; when attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static OrderHistoryExpChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_exp_child_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry all the ids below, not only one produced by
   * inflate; the root itself must be a LinearLayout.
   */
  @NonNull
  public static OrderHistoryExpChildCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block can only be left by a break, because its last statement returns, so reaching the
    // code after it means a lookup failed and id still holds that lookup's id. Checks run in the
    // order shown: if both order_id_text and store_name were absent, only order_id_text would be
    // reported, since its check comes first.
    missingId: {
      id = R.id.deliveryInstructionDetailTextView;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // assigning to a typed local adds a cast, so a view with this id but an unrelated class
      // fails with ClassCastException instead of the missing-view message.
      TextView deliveryInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionLayout;
      LinearLayout deliveryInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionTitleTextView;
      TextView deliveryInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.imHereButtonLayout;
      LinearLayout imHereButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (imHereButtonLayout == null) {
        break missingId;
      }

      id = R.id.imHereButtonRootLayout;
      FrameLayout imHereButtonRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (imHereButtonRootLayout == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.order_history_call_button;
      Button orderHistoryCallButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryCallButton == null) {
        break missingId;
      }

      id = R.id.order_history_im_here;
      Button orderHistoryImHere = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryImHere == null) {
        break missingId;
      }

      id = R.id.order_id_block;
      RelativeLayout orderIdBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderIdBlock == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderInstructionDetailTextView;
      TextView orderInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.orderInstructionLayout;
      LinearLayout orderInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionLayout == null) {
        break missingId;
      }

      id = R.id.orderInstructionTitleTextView;
      TextView orderInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.order_item_view;
      LinearLayout orderItemView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemView == null) {
        break missingId;
      }

      id = R.id.order_option_info;
      TightTextView orderOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionInfo == null) {
        break missingId;
      }

      id = R.id.order_option_name_textView;
      TextView orderOptionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionNameTextView == null) {
        break missingId;
      }

      id = R.id.order_payment;
      LinearLayout orderPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderPayment == null) {
        break missingId;
      }

      id = R.id.order_summary;
      LinearLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.order_time_block;
      RelativeLayout orderTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeBlock == null) {
        break missingId;
      }

      id = R.id.order_time_label;
      TextView orderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLabel == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.specialInstructionDetailTextView;
      TextView specialInstructionDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionDetailTextView == null) {
        break missingId;
      }

      id = R.id.specialInstructionLayout;
      LinearLayout specialInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionLayout == null) {
        break missingId;
      }

      id = R.id.specialInstructionTitleTextView;
      TextView specialInstructionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionTitleTextView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_name_block;
      RelativeLayout storeNameBlock = ViewBindings.findChildViewById(rootView, id);
      if (storeNameBlock == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLabel == null) {
        break missingId;
      }

      id = R.id.track_order_button;
      Button trackOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderButton == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast assumes the layout's top element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new OrderHistoryExpChildCardBinding((LinearLayout) rootView,
          deliveryInstructionDetailTextView, deliveryInstructionLayout,
          deliveryInstructionTitleTextView, imHereButtonLayout, imHereButtonRootLayout,
          mainContainer, orderHistoryCallButton, orderHistoryImHere, orderIdBlock, orderIdLabel,
          orderIdText, orderInstructionDetailTextView, orderInstructionLayout,
          orderInstructionTitleTextView, orderItemView, orderOptionInfo, orderOptionNameTextView,
          orderPayment, orderSummary, orderTimeBlock, orderTimeLabel, orderTimeText,
          specialInstructionDetailTextView, specialInstructionLayout,
          specialInstructionTitleTextView, storeName, storeNameBlock, storeNameLabel,
          trackOrderButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for a missing track_order_button the message ends in id/track_order_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a missing view would leave a @NonNull field unfilled;
    // callers see it inside inflate or bind, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
