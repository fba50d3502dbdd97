/*
 * Binds the views of the order cart card layout to typed, public final fields so that callers can
 * reach each child without their own findViewById calls. Callers enter through either inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on a root
 * view they already hold. bind looks up every child id in a fixed order, stops at the first one
 * that is absent, and throws with that id's resource name. Only when all lookups succeed does it
 * pass the views to the private constructor, so a binding never holds a partial set of views.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CustomCheckoutLayout;
import com.ce.android.base.app.util.CustomScrollView;

/**
 * Implements ViewBinding, so getRoot returns the view tree that the rest of the fields came from.
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * exactly once, so a binding stays tied to one inflated tree for its whole life.
 */
public final class OrderCartCardBinding implements ViewBinding {
  /**
   * This is the root that bind was given, cast to LinearLayout, and every other field is a
   * descendant found under it. It is private and reached through getRoot, which declares the
   * narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityRoot;

  @NonNull
  public final Button addAnotherItem;

  @NonNull
  public final Button addTip;

  @NonNull
  public final LinearLayout addedOffersCount;

  @NonNull
  public final TextView addedOffersCountText;

  @NonNull
  public final ImageView appliedOfferIcon;

  @NonNull
  public final ImageView availableOfferIcon;

  /**
   * Its type is the project's own CustomCheckoutLayout. The lookup in bind assigns straight to
   * this type, so the view in the layout under check_out_layout has to be an instance of it.
   */
  @NonNull
  public final CustomCheckoutLayout checkOutLayout;

  @NonNull
  public final TextView customDeliveryInc;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final CardView deliveryCardView;

  @NonNull
  public final CardView deliveryIncCard;

  @NonNull
  public final TextView dontForgetToTipNotification;

  @NonNull
  public final ConstraintLayout expandTipContainer;

  @NonNull
  public final CardView expandTipLayout;

  @NonNull
  public final ImageView imgRemoveOffer;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView lblCharges;

  @NonNull
  public final TextView lblDelivery;

  @NonNull
  public final TextView lblDeliveryInc;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final TextView lblLoyaltySavings;

  @NonNull
  public final TextView lblOrderNote;

  @NonNull
  public final TextView lblOrderSummary;

  @NonNull
  public final TextView lblSubTotal;

  @NonNull
  public final LinearLayout llOfferSavings;

  /**
   * This field is declared as a plain View, not as a subclass. Its lookup therefore accepts a view
   * of any class with that id, and callers get only the View API.
   */
  @NonNull
  public final View llOfferSavingsDivider;

  @NonNull
  public final RelativeLayout llOrderDiscounts;

  @NonNull
  public final HorizontalScrollView llPickupDetailsContainer;

  @NonNull
  public final ImageView llPickupDetailsContainerEditIcon;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final EditText orderCartLayoutAddTableNumberEditText;

  @NonNull
  public final TextView orderCartLayoutAddTableNumberTextView;

  @NonNull
  public final EditText orderCartLayoutAddTipEditText;

  @NonNull
  public final TextView orderCartLayoutAddTipTextView;

  @NonNull
  public final EditText orderCartLayoutDeliveryInstruction;

  @NonNull
  public final EditText orderCartLayoutOrderNote;

  /**
   * Typed as the project's CustomScrollView, so the order_cart_layout_scroll_view entry has to
   * inflate to that class for the assignment in bind to hold.
   */
  @NonNull
  public final CustomScrollView orderCartLayoutScrollView;

  @NonNull
  public final LinearLayout orderDetailsContainerLayout;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final ListView orderItemList;

  @NonNull
  public final CardView orderNoteCard;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final ProgressBar pbGetOffersCount;

  @NonNull
  public final TextView promoCodeButton;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final LinearLayout tableNumberLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipPercentageText;

  @NonNull
  public final TextView tvAtText;

  @NonNull
  public final TextView tvHyphenText;

  @NonNull
  public final TextView tvOrderDiscountsPrice;

  @NonNull
  public final TextView tvOrderDiscountsTitle;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvStoreText;

  @NonNull
  public final TextView valDeliveryAddress;

  @NonNull
  public final TextView valLoyaltySavings;

  @NonNull
  public final TextView valOfferSavings;

  @NonNull
  public final TextView valSubTotal;

  /**
   * Receives the root and the 62 child views in the same order in which bind looks them up and
   * lists them. The constructor only stores references and does no checks, because bind has
   * already rejected any null. Adding a view means adding a parameter here, a field, an
   * assignment, a lookup in bind, and an argument in the same position of the call at the end of
   * bind.
   */
  private OrderCartCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout activityRoot,
      @NonNull Button addAnotherItem, @NonNull Button addTip, @NonNull LinearLayout addedOffersCount,
      @NonNull TextView addedOffersCountText, @NonNull ImageView appliedOfferIcon,
      @NonNull ImageView availableOfferIcon, @NonNull CustomCheckoutLayout checkOutLayout,
      @NonNull TextView customDeliveryInc, @NonNull LinearLayout deliveryAddressLayout,
      @NonNull CardView deliveryCardView, @NonNull CardView deliveryIncCard,
      @NonNull TextView dontForgetToTipNotification, @NonNull ConstraintLayout expandTipContainer,
      @NonNull CardView expandTipLayout, @NonNull ImageView imgRemoveOffer,
      @NonNull ImageView ivScrollIndicator, @NonNull TextView labelDiscount,
      @NonNull TextView lblCharges, @NonNull TextView lblDelivery, @NonNull TextView lblDeliveryInc,
      @NonNull TextView lblEdit, @NonNull TextView lblLoyaltySavings,
      @NonNull TextView lblOrderNote, @NonNull TextView lblOrderSummary,
      @NonNull TextView lblSubTotal, @NonNull LinearLayout llOfferSavings,
      @NonNull View llOfferSavingsDivider, @NonNull RelativeLayout llOrderDiscounts,
      @NonNull HorizontalScrollView llPickupDetailsContainer,
      @NonNull ImageView llPickupDetailsContainerEditIcon, @NonNull RelativeLayout offerLayout,
      @NonNull TextView offerTextView,
      @NonNull EditText orderCartLayoutAddTableNumberEditText,
      @NonNull TextView orderCartLayoutAddTableNumberTextView,
      @NonNull EditText orderCartLayoutAddTipEditText,
      @NonNull TextView orderCartLayoutAddTipTextView,
      @NonNull EditText orderCartLayoutDeliveryInstruction,
      @NonNull EditText orderCartLayoutOrderNote,
      @NonNull CustomScrollView orderCartLayoutScrollView,
      @NonNull LinearLayout orderDetailsContainerLayout, @NonNull LinearLayout orderInfo,
      @NonNull ListView orderItemList, @NonNull CardView orderNoteCard,
      @NonNull LinearLayout orderSummary, @NonNull ProgressBar pbGetOffersCount,
      @NonNull TextView promoCodeButton, @NonNull LinearLayout promoCodeLayout,
      @NonNull LinearLayout tableNumberLayout, @NonNull LinearLayout tipLayout,
      @NonNull TextView tipPercentageText, @NonNull TextView tvAtText,
      @NonNull TextView tvHyphenText, @NonNull TextView tvOrderDiscountsPrice,
      @NonNull TextView tvOrderDiscountsTitle, @NonNull TextView tvPickUp,
      @NonNull TextView tvPickUpTime, @NonNull TextView tvStoreText,
      @NonNull TextView valDeliveryAddress, @NonNull TextView valLoyaltySavings,
      @NonNull TextView valOfferSavings, @NonNull TextView valSubTotal) {
    // These are plain reference copies. Two parameters of the same type that swap places in the
    // call from bind would still compile but would bind the wrong views, so the argument order has
    // to match this parameter list.
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.addAnotherItem = addAnotherItem;
    this.addTip = addTip;
    this.addedOffersCount = addedOffersCount;
    this.addedOffersCountText = addedOffersCountText;
    this.appliedOfferIcon = appliedOfferIcon;
    this.availableOfferIcon = availableOfferIcon;
    this.checkOutLayout = checkOutLayout;
    this.customDeliveryInc = customDeliveryInc;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryCardView = deliveryCardView;
    this.deliveryIncCard = deliveryIncCard;
    this.dontForgetToTipNotification = dontForgetToTipNotification;
    this.expandTipContainer = expandTipContainer;
    this.expandTipLayout = expandTipLayout;
    this.imgRemoveOffer = imgRemoveOffer;
    this.ivScrollIndicator = ivScrollIndicator;
    this.labelDiscount = labelDiscount;
    this.lblCharges = lblCharges;
    this.lblDelivery = lblDelivery;
    this.lblDeliveryInc = lblDeliveryInc;
    this.lblEdit = lblEdit;
    this.lblLoyaltySavings = lblLoyaltySavings;
    this.lblOrderNote = lblOrderNote;
    this.lblOrderSummary = lblOrderSummary;
    this.lblSubTotal = lblSubTotal;
    this.llOfferSavings = llOfferSavings;
    this.llOfferSavingsDivider = llOfferSavingsDivider;
    this.llOrderDiscounts = llOrderDiscounts;
    this.llPickupDetailsContainer = llPickupDetailsContainer;
    this.llPickupDetailsContainerEditIcon = llPickupDetailsContainerEditIcon;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.orderCartLayoutAddTableNumberEditText = orderCartLayoutAddTableNumberEditText;
    this.orderCartLayoutAddTableNumberTextView = orderCartLayoutAddTableNumberTextView;
    this.orderCartLayoutAddTipEditText = orderCartLayoutAddTipEditText;
    this.orderCartLayoutAddTipTextView = orderCartLayoutAddTipTextView;
    this.orderCartLayoutDeliveryInstruction = orderCartLayoutDeliveryInstruction;
    this.orderCartLayoutOrderNote = orderCartLayoutOrderNote;
    this.orderCartLayoutScrollView = orderCartLayoutScrollView;
    this.orderDetailsContainerLayout = orderDetailsContainerLayout;
    this.orderInfo = orderInfo;
    this.orderItemList = orderItemList;
    this.orderNoteCard = orderNoteCard;
    this.orderSummary = orderSummary;
    this.pbGetOffersCount = pbGetOffersCount;
    this.promoCodeButton = promoCodeButton;
    this.promoCodeLayout = promoCodeLayout;
    this.tableNumberLayout = tableNumberLayout;
    this.tipLayout = tipLayout;
    this.tipPercentageText = tipPercentageText;
    this.tvAtText = tvAtText;
    this.tvHyphenText = tvHyphenText;
    this.tvOrderDiscountsPrice = tvOrderDiscountsPrice;
    this.tvOrderDiscountsTitle = tvOrderDiscountsTitle;
    this.tvPickUp = tvPickUp;
    this.tvPickUpTime = tvPickUpTime;
    this.tvStoreText = tvStoreText;
    this.valDeliveryAddress = valDeliveryAddress;
    this.valLoyaltySavings = valLoyaltySavings;
    this.valOfferSavings = valOfferSavings;
    this.valSubTotal = valSubTotal;
  }

  /**
   * Returns the same LinearLayout that bind received. Adding this object to a window or parent is
   * how the bound fields become visible.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent, the root gets no layout
   * parameters from one, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static OrderCartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the order_cart_card layout and binds it. The parent may be null only when
   * attachToParent is false, because the attach branch calls addView on it.
   */
  @NonNull
  public static OrderCartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent. A
    // non-null parent still supplies the layout parameters for that root. bind needs that root,
    // which is why attaching is done by hand below instead of by the inflater.
    View root = inflater.inflate(R.layout.order_cart_card, parent, false);
    // Attachment happens after inflation and before binding. If a lookup then fails, the root has
    // already been added to the parent when the exception leaves this method.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here. The lookup and the check for missing views happen in one place
    // for both overloads.
    return bind(root);
  }

  /**
   * Finds the layout's views under rootView and builds the binding. Each lookup runs in the listed
   * order, and a null result jumps straight to the error path with the current id, so later views
   * are never looked up. If every view is present, the root is cast to LinearLayout. rootView must
   * therefore be the root of this layout, or an equivalent tree with the same ids and classes, or
   * the cast or one of the assignments fails.
   */
  @NonNull
  public static OrderCartCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block stands in for a chain of nested ifs. A break leaves the block with id
    // still set to the failed lookup, and the normal path returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // id is assigned before each lookup, not after it, so that its value at a break is always
      // the id that came back null.
      id = R.id.activity_root;
      // ViewBindings.findChildViewById looks for the id among rootView's descendants and returns
      // null when none has it. The generic result is cast to the declared type of the variable it
      // is assigned to.
      FrameLayout activityRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.add_another_item;
      Button addAnotherItem = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherItem == null) {
        break missingId;
      }

      // For example, if add_tip is absent while activity_root and add_another_item are found, id
      // holds R.id.add_tip at the break, and the exception message names add_tip. Nothing after it
      // is looked up.
      id = R.id.add_tip;
      Button addTip = ViewBindings.findChildViewById(rootView, id);
      if (addTip == null) {
        break missingId;
      }

      id = R.id.added_offers_count;
      LinearLayout addedOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (addedOffersCount == null) {
        break missingId;
      }

      id = R.id.added_offers_count_text;
      TextView addedOffersCountText = ViewBindings.findChildViewById(rootView, id);
      if (addedOffersCountText == null) {
        break missingId;
      }

      id = R.id.applied_offer_icon;
      ImageView appliedOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferIcon == null) {
        break missingId;
      }

      id = R.id.available_offer_icon;
      ImageView availableOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (availableOfferIcon == null) {
        break missingId;
      }

      id = R.id.check_out_layout;
      // Like every lookup, this one tells only a missing id from a present one. A view that exists
      // under this id but has another class fails at the assignment with a ClassCastException, not
      // with the missing-view message below.
      CustomCheckoutLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.custom_delivery_inc;
      TextView customDeliveryInc = ViewBindings.findChildViewById(rootView, id);
      if (customDeliveryInc == null) {
        break missingId;
      }

      id = R.id.delivery_address_layout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.delivery_card_view;
      CardView deliveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCardView == null) {
        break missingId;
      }

      id = R.id.delivery_inc_card;
      CardView deliveryIncCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIncCard == null) {
        break missingId;
      }

      id = R.id.dont_forget_to_tip_notification;
      TextView dontForgetToTipNotification = ViewBindings.findChildViewById(rootView, id);
      if (dontForgetToTipNotification == null) {
        break missingId;
      }

      id = R.id.expand_tip_container;
      ConstraintLayout expandTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandTipContainer == null) {
        break missingId;
      }

      id = R.id.expand_tip_layout;
      CardView expandTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandTipLayout == null) {
        break missingId;
      }

      id = R.id.img_remove_offer;
      ImageView imgRemoveOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveOffer == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_charges;
      TextView lblCharges = ViewBindings.findChildViewById(rootView, id);
      if (lblCharges == null) {
        break missingId;
      }

      id = R.id.lbl_delivery;
      TextView lblDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lblDelivery == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_inc;
      TextView lblDeliveryInc = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryInc == null) {
        break missingId;
      }

      id = R.id.lbl_edit;
      TextView lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lbl_loyalty_savings;
      TextView lblLoyaltySavings = ViewBindings.findChildViewById(rootView, id);
      if (lblLoyaltySavings == null) {
        break missingId;
      }

      id = R.id.lbl_order_note;
      TextView lblOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNote == null) {
        break missingId;
      }

      id = R.id.lbl_order_summary;
      TextView lblOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderSummary == null) {
        break missingId;
      }

      id = R.id.lbl_sub_total;
      TextView lblSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTotal == null) {
        break missingId;
      }

      id = R.id.ll_offer_savings;
      LinearLayout llOfferSavings = ViewBindings.findChildViewById(rootView, id);
      if (llOfferSavings == null) {
        break missingId;
      }

      id = R.id.ll_offer_savings_divider;
      // Because the variable is a plain View, this lookup accepts any view class with that id.
      // Only its absence can fail it.
      View llOfferSavingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (llOfferSavingsDivider == null) {
        break missingId;
      }

      id = R.id.ll_order_discounts;
      RelativeLayout llOrderDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDiscounts == null) {
        break missingId;
      }

      id = R.id.ll_pickup_details_container;
      // The declared type here is HorizontalScrollView, so the view under this id has to be that
      // class or a subclass of it for the assignment to succeed.
      HorizontalScrollView llPickupDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_pickup_details_container_edit_icon;
      ImageView llPickupDetailsContainerEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailsContainerEditIcon == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offer_text_view;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_add_table_number_edit_text;
      EditText orderCartLayoutAddTableNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutAddTableNumberEditText == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_add_table_number_text_view;
      TextView orderCartLayoutAddTableNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutAddTableNumberTextView == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_add_tip_edit_text;
      EditText orderCartLayoutAddTipEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutAddTipEditText == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_add_tip_text_view;
      TextView orderCartLayoutAddTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutAddTipTextView == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_delivery_instruction;
      EditText orderCartLayoutDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_order_note;
      EditText orderCartLayoutOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutOrderNote == null) {
        break missingId;
      }

      id = R.id.order_cart_layout_scroll_view;
      // The lookup result is assigned to CustomCheckoutLayout's sibling project type
      // CustomScrollView, so the same class rule as for check_out_layout applies here.
      CustomScrollView orderCartLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.order_details_container_layout;
      LinearLayout orderDetailsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainerLayout == null) {
        break missingId;
      }

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_item_list;
      // Only the ListView itself is bound here. Its rows come from whatever adapter callers attach
      // and are not fields of this binding.
      ListView orderItemList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemList == null) {
        break missingId;
      }

      id = R.id.order_note_card;
      CardView orderNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteCard == null) {
        break missingId;
      }

      id = R.id.order_summary;
      LinearLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.pb_get_offers_count;
      // The progress bar is bound like any other view. This class sets no visibility or state on
      // it or on any other field, which is left to callers.
      ProgressBar pbGetOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (pbGetOffersCount == null) {
        break missingId;
      }

      id = R.id.promo_code_button;
      TextView promoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.promo_code_layout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.table_number_layout;
      LinearLayout tableNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_percentage_text;
      TextView tipPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageText == null) {
        break missingId;
      }

      id = R.id.tv_at_text;
      TextView tvAtText = ViewBindings.findChildViewById(rootView, id);
      if (tvAtText == null) {
        break missingId;
      }

      id = R.id.tv_hyphen_text;
      TextView tvHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (tvHyphenText == null) {
        break missingId;
      }

      id = R.id.tv_order_discounts_price;
      TextView tvOrderDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_discounts_title;
      TextView tvOrderDiscountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDiscountsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_time;
      TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tv_store_text;
      TextView tvStoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreText == null) {
        break missingId;
      }

      id = R.id.val_delivery_address;
      TextView valDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (valDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.val_loyalty_savings;
      TextView valLoyaltySavings = ViewBindings.findChildViewById(rootView, id);
      if (valLoyaltySavings == null) {
        break missingId;
      }

      id = R.id.val_offer_savings;
      TextView valOfferSavings = ViewBindings.findChildViewById(rootView, id);
      if (valOfferSavings == null) {
        break missingId;
      }

      id = R.id.val_sub_total;
      // This is the last lookup. If it succeeds, all 62 children are present and control falls
      // through to the return.
      TextView valSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (valSubTotal == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast to LinearLayout is the one
      // type check on the root itself. The arguments follow the constructor's parameter order
      // exactly, and 63 references in total are passed.
      return new OrderCartCardBinding((LinearLayout) rootView, activityRoot, addAnotherItem, addTip,
          addedOffersCount, addedOffersCountText, appliedOfferIcon, availableOfferIcon,
          checkOutLayout, customDeliveryInc, deliveryAddressLayout, deliveryCardView,
          deliveryIncCard, dontForgetToTipNotification, expandTipContainer, expandTipLayout,
          imgRemoveOffer, ivScrollIndicator, labelDiscount, lblCharges, lblDelivery, lblDeliveryInc,
          lblEdit, lblLoyaltySavings, lblOrderNote, lblOrderSummary, lblSubTotal, llOfferSavings,
          llOfferSavingsDivider, llOrderDiscounts, llPickupDetailsContainer,
          llPickupDetailsContainerEditIcon, offerLayout, offerTextView,
          orderCartLayoutAddTableNumberEditText, orderCartLayoutAddTableNumberTextView,
          orderCartLayoutAddTipEditText, orderCartLayoutAddTipTextView,
          orderCartLayoutDeliveryInstruction, orderCartLayoutOrderNote, orderCartLayoutScrollView,
          orderDetailsContainerLayout, orderInfo, orderItemList, orderNoteCard, orderSummary,
          pbGetOffersCount, promoCodeButton, promoCodeLayout, tableNumberLayout, tipLayout,
          tipPercentageText, tvAtText, tvHyphenText, tvOrderDiscountsPrice, tvOrderDiscountsTitle,
          tvPickUp, tvPickUpTime, tvStoreText, valDeliveryAddress, valLoyaltySavings, valOfferSavings,
          valSubTotal);
    }
    // Reached only after a break, with id holding the first missing view's id. getResourceName
    // turns the integer into its full name, such as com.ce.android.base.app:id/add_tip, so the
    // message names the view and not just a number. It throws Resources.NotFoundException if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, thrown by bind and
    // so by either inflate overload. No binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
