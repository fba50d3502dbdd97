/*
 * Wraps the order_cart layout in one object whose final fields point at its named views, so
 * callers reach each view without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both routes end
 * in bind, which finds every required child by ID and only then calls the private constructor. If
 * any child is missing, bind throws before a binding exists, so a returned binding always has
 * every public view field set. The root must be a FrameLayout, and that one instance backs both
 * getRoot and activityRoot.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CustomCheckoutLayout;
import com.ce.android.base.app.util.CustomScrollView;

/**
 * Every field is final and is set once in the private constructor, so a binding keeps pointing at
 * the views it was built with even if the view hierarchy later changes.
 */
public final class OrderCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to activityRoot, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other public fields, this one is not found by ID: bind takes the root view itself
   * and casts it to FrameLayout.
   */
  @NonNull
  public final FrameLayout activityRoot;

  @NonNull
  public final Button addAnotherItem;

  @NonNull
  public final LinearLayout addedOffersCount;

  @NonNull
  public final TextView addedOffersCountText;

  @NonNull
  public final Button applyOffers;

  @NonNull
  public final LinearLayout availableOffersCount;

  @NonNull
  public final TextView availableOffersCountText;

  /**
   * Declared as the app's own CustomCheckoutLayout, so the view with ID check_out_layout must be
   * of that class, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomCheckoutLayout checkOutLayout;

  @NonNull
  public final TextView customDeliveryInc;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final ImageView ivScrollIndicator;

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
  public final TextView lblOfferSavings;

  @NonNull
  public final TextView lblOrderNote;

  @NonNull
  public final TextView lblOrderSummary;

  @NonNull
  public final TextView lblSubTotal;

  @NonNull
  public final LinearLayout llOfferSavings;

  @NonNull
  public final RelativeLayout llOrderDiscounts;

  @NonNull
  public final LinearLayout llPickupDetailsContainer;

  @NonNull
  public final RelativeLayout offerLayout;

  /**
   * The tip, delivery instruction and order note inputs are bound as EditText, so the views under
   * their IDs must be EditText or a subclass of it.
   */
  @NonNull
  public final EditText orderCartLayoutAddTipEditText;

  @NonNull
  public final TextView orderCartLayoutAddTipTextView;

  @NonNull
  public final EditText orderCartLayoutDeliveryInstruction;

  @NonNull
  public final EditText orderCartLayoutOrderNote;

  /**
   * Like checkOutLayout, this field needs the view under order_cart_layout_scroll_view to be the
   * app's CustomScrollView class rather than a plain scroll view.
   */
  @NonNull
  public final CustomScrollView orderCartLayoutScrollView;

  @NonNull
  public final LinearLayout orderInfo;

  /**
   * Only the ListView itself is bound here; its adapter and rows are not set up anywhere in this
   * class.
   */
  @NonNull
  public final ListView orderItemList;

  @NonNull
  public final LinearLayout orderNoteCard;

  @NonNull
  public final LinearLayout orderSummary;

  @NonNull
  public final ProgressBar pbGetOffersCount;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvOrderDiscountsPrice;

  @NonNull
  public final TextView tvOrderDiscountsTitle;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickUpTimeChange;

  @NonNull
  public final TextView valDeliveryAddress;

  @NonNull
  public final TextView valLoyaltySavings;

  @NonNull
  public final TextView valOfferSavings;

  @NonNull
  public final TextView valSubTotal;

  /**
   * Private, so bind is the only way to get an instance; the constructor does no lookups or checks
   * and relies on bind having already proved that every argument is non-null.
   */
  private OrderCartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityRoot,
      @NonNull Button addAnotherItem, @NonNull LinearLayout addedOffersCount,
      @NonNull TextView addedOffersCountText, @NonNull Button applyOffers,
      @NonNull LinearLayout availableOffersCount, @NonNull TextView availableOffersCountText,
      @NonNull CustomCheckoutLayout checkOutLayout, @NonNull TextView customDeliveryInc,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull ImageView ivScrollIndicator,
      @NonNull TextView lblCharges, @NonNull TextView lblDelivery, @NonNull TextView lblDeliveryInc,
      @NonNull TextView lblEdit, @NonNull TextView lblLoyaltySavings,
      @NonNull TextView lblOfferSavings, @NonNull TextView lblOrderNote,
      @NonNull TextView lblOrderSummary, @NonNull TextView lblSubTotal,
      @NonNull LinearLayout llOfferSavings, @NonNull RelativeLayout llOrderDiscounts,
      @NonNull LinearLayout llPickupDetailsContainer, @NonNull RelativeLayout offerLayout,
      @NonNull EditText orderCartLayoutAddTipEditText,
      @NonNull TextView orderCartLayoutAddTipTextView,
      @NonNull EditText orderCartLayoutDeliveryInstruction,
      @NonNull EditText orderCartLayoutOrderNote,
      @NonNull CustomScrollView orderCartLayoutScrollView, @NonNull LinearLayout orderInfo,
      @NonNull ListView orderItemList, @NonNull LinearLayout orderNoteCard,
      @NonNull LinearLayout orderSummary, @NonNull ProgressBar pbGetOffersCount,
      @NonNull LinearLayout tipLayout, @NonNull TextView tvOrderDiscountsPrice,
      @NonNull TextView tvOrderDiscountsTitle, @NonNull TextView tvPickUp,
      @NonNull TextView tvPickUpTime, @NonNull TextView tvPickUpTimeChange,
      @NonNull TextView valDeliveryAddress, @NonNull TextView valLoyaltySavings,
      @NonNull TextView valOfferSavings, @NonNull TextView valSubTotal) {
    // Pure assignments with no side effects; the parameter order must match the argument order of
    // the call in bind, because many neighbouring parameters share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.addAnotherItem = addAnotherItem;
    this.addedOffersCount = addedOffersCount;
    this.addedOffersCountText = addedOffersCountText;
    this.applyOffers = applyOffers;
    this.availableOffersCount = availableOffersCount;
    this.availableOffersCountText = availableOffersCountText;
    this.checkOutLayout = checkOutLayout;
    this.customDeliveryInc = customDeliveryInc;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.ivScrollIndicator = ivScrollIndicator;
    this.lblCharges = lblCharges;
    this.lblDelivery = lblDelivery;
    this.lblDeliveryInc = lblDeliveryInc;
    this.lblEdit = lblEdit;
    this.lblLoyaltySavings = lblLoyaltySavings;
    this.lblOfferSavings = lblOfferSavings;
    this.lblOrderNote = lblOrderNote;
    this.lblOrderSummary = lblOrderSummary;
    this.lblSubTotal = lblSubTotal;
    this.llOfferSavings = llOfferSavings;
    this.llOrderDiscounts = llOrderDiscounts;
    this.llPickupDetailsContainer = llPickupDetailsContainer;
    this.offerLayout = offerLayout;
    this.orderCartLayoutAddTipEditText = orderCartLayoutAddTipEditText;
    this.orderCartLayoutAddTipTextView = orderCartLayoutAddTipTextView;
    this.orderCartLayoutDeliveryInstruction = orderCartLayoutDeliveryInstruction;
    this.orderCartLayoutOrderNote = orderCartLayoutOrderNote;
    this.orderCartLayoutScrollView = orderCartLayoutScrollView;
    this.orderInfo = orderInfo;
    this.orderItemList = orderItemList;
    this.orderNoteCard = orderNoteCard;
    this.orderSummary = orderSummary;
    this.pbGetOffersCount = pbGetOffersCount;
    this.tipLayout = tipLayout;
    this.tvOrderDiscountsPrice = tvOrderDiscountsPrice;
    this.tvOrderDiscountsTitle = tvOrderDiscountsTitle;
    this.tvPickUp = tvPickUp;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickUpTimeChange = tvPickUpTimeChange;
    this.valDeliveryAddress = valDeliveryAddress;
    this.valLoyaltySavings = valLoyaltySavings;
    this.valOfferSavings = valOfferSavings;
    this.valSubTotal = valSubTotal;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the layout root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static OrderCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which means the addView branch is
    // never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * directly.
   */
  @NonNull
  public static OrderCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching; with false, LayoutInflater returns
    // the layout's own root rather than the parent, which is what bind needs to cast to
    // FrameLayout, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.order_cart, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view the layout root, and the root is
      // in place in the parent before bind looks up its children.
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since every lookup searches
    // only beneath the root.
    return bind(root);
  }

  /**
   * Accepts any view, so it can also bind a root that was inflated elsewhere; the root must be a
   * FrameLayout that contains all forty-three required child IDs, otherwise a cast or the
   * missing-view check fails.
   */
  @NonNull
  public static OrderCartBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, while the
    // success path returns from inside the block and never reaches it.
    missingId: {
      // Throws a ClassCastException at once if the root is not a FrameLayout, before any child is
      // looked up.
      FrameLayout activityRoot = (FrameLayout) rootView;

      // Each lookup first stores its ID in id, so that if the lookup returns null, id still names
      // the view that was missing when control leaves the block.
      id = R.id.add_another_item;
      // ViewBindings.findChildViewById searches the views under the root and returns null when
      // none has the ID; the result is cast to the declared local type by the assignment.
      Button addAnotherItem = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherItem == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first gap; for example, if
      // add_another_item is found but added_offers_count is not, id still holds
      // R.id.added_offers_count at the break, and the error names that view only, even if later
      // ones are missing too.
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

      id = R.id.apply_offers;
      Button applyOffers = ViewBindings.findChildViewById(rootView, id);
      if (applyOffers == null) {
        break missingId;
      }

      id = R.id.available_offers_count;
      LinearLayout availableOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (availableOffersCount == null) {
        break missingId;
      }

      id = R.id.available_offers_count_text;
      TextView availableOffersCountText = ViewBindings.findChildViewById(rootView, id);
      if (availableOffersCountText == null) {
        break missingId;
      }

      // This is one of the two lookups whose target type is an app class, so a view of another
      // class under this ID fails the cast here.
      id = R.id.check_out_layout;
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

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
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

      id = R.id.lbl_offer_savings;
      TextView lblOfferSavings = ViewBindings.findChildViewById(rootView, id);
      if (lblOfferSavings == null) {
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

      id = R.id.ll_order_discounts;
      RelativeLayout llOrderDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDiscounts == null) {
        break missingId;
      }

      id = R.id.ll_pickup_details_container;
      LinearLayout llPickupDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailsContainer == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      // The tip input and its label are looked up separately, so the layout must provide both IDs
      // even though they belong together.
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

      // The scroll view is looked up by its own ID instead of being taken as the root, because the
      // root here is the FrameLayout.
      id = R.id.order_cart_layout_scroll_view;
      CustomScrollView orderCartLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderCartLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_item_list;
      ListView orderItemList = ViewBindings.findChildViewById(rootView, id);
      if (orderItemList == null) {
        break missingId;
      }

      id = R.id.order_note_card;
      LinearLayout orderNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteCard == null) {
        break missingId;
      }

      id = R.id.order_summary;
      LinearLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      // Only the progress bar is bound; its visibility is left exactly as the layout sets it.
      id = R.id.pb_get_offers_count;
      ProgressBar pbGetOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (pbGetOffersCount == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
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

      id = R.id.tv_pick_up_time_change;
      TextView tvPickUpTimeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTimeChange == null) {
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

      // The last required lookup; once it succeeds, all forty-three child references are known to
      // be non-null.
      id = R.id.val_sub_total;
      TextView valSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (valSubTotal == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityRoot, matching the
      // constructor's first two parameters.
      return new OrderCartBinding((FrameLayout) rootView, activityRoot, addAnotherItem,
          addedOffersCount, addedOffersCountText, applyOffers, availableOffersCount,
          availableOffersCountText, checkOutLayout, customDeliveryInc, deliveryAddressLayout,
          ivScrollIndicator, lblCharges, lblDelivery, lblDeliveryInc, lblEdit, lblLoyaltySavings,
          lblOfferSavings, lblOrderNote, lblOrderSummary, lblSubTotal, llOfferSavings,
          llOrderDiscounts, llPickupDetailsContainer, offerLayout, orderCartLayoutAddTipEditText,
          orderCartLayoutAddTipTextView, orderCartLayoutDeliveryInstruction,
          orderCartLayoutOrderNote, orderCartLayoutScrollView, orderInfo, orderItemList,
          orderNoteCard, orderSummary, pbGetOffersCount, tipLayout, tvOrderDiscountsPrice,
          tvOrderDiscountsTitle, tvPickUp, tvPickUpTime, tvPickUpTimeChange, valDeliveryAddress,
          valLoyaltySavings, valOfferSavings, valSubTotal);
    }
    // Reached only through a break, so id is the ID of the first view that could not be found;
    // getResourceName turns it into the full resource name, whose entry part matches the layout
    // ID, such as added_offers_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name in the message,
    // so the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
