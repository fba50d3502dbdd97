/*
 * Drives the checkout cart from OrderManager's shared copy of the order. onResume either redraws
 * that copy or, when another screen flagged a change, reloads it from the server first, and every
 * successful change made here ends in that same reload. Each server action follows one pattern: if
 * its service is not bound yet, the method binds it and returns. The connection callback then
 * stores the service, records the connection and calls the method again, so the pending item or
 * offer must wait in a field meanwhile. Note, table number, delivery instructions and tip write
 * straight into OrderManager, and onDestroy unbinds every recorded connection.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.ViewOrderItemArrayAdapter;
import com.ce.android.base.app.databinding.OrderCartCardBinding;
import com.ce.android.base.app.databinding.ViewOrderSummeryTextBinding;
import com.ce.android.base.app.fragment.ApplyOffersFragment;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.RecommendationFragmentBottomSheet;
import com.ce.android.base.app.fragment.TimePickerFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.Constants;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.Charge;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderOffer;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.domain.order.OrderOfferApplyResponse;
import com.ce.sdk.domain.order.OrderOfferRequest;
import com.ce.sdk.domain.order.OrderOffersResponse;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.order.UpdateOrderItem;
import com.ce.sdk.domain.order.UpdateOrderItemsRequest;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.AddOrderItemListener;
import com.ce.sdk.services.order.AddOrderItemService;
import com.ce.sdk.services.order.OrderOfferApplyListener;
import com.ce.sdk.services.order.OrderOfferApplyService;
import com.ce.sdk.services.order.OrderOfferRemoveListener;
import com.ce.sdk.services.order.OrderOfferRemoveService;
import com.ce.sdk.services.order.OrderOffersListener;
import com.ce.sdk.services.order.OrderOffersService;
import com.ce.sdk.services.order.UpdateOrderItemsListener;
import com.ce.sdk.services.order.UpdateOrderItemsService;
import com.ce.sdk.services.order.ViewOrderListener;
import com.ce.sdk.services.order.ViewOrderService;
import com.ce.sdk.services.recommendations.RecommendationListener;
import com.ce.sdk.services.recommendations.RecommendationService;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart of the open order: its items (edit opens OrderItemDetailActivity, remove takes the
 * item out of the order), the pickup or delivery details, the order note, table number and
 * delivery instructions, the tip, the offers that can be applied, and the totals. Checkout opens
 * OrderPaymentActivity; a successful payment goes on to OrderConfirmationActivity.
 * <p>
 * The cart shows OrderManager's copy of the order and reloads the order from the server
 * (ViewOrderService) after anything changes it: an item edited on the item screen
 * (IS_ORDER_UPDATED), an item removed (UpdateOrderItemsService with quantity 0), an offer applied
 * (OrderOfferApplyService) or removed (OrderOfferRemoveService). Offers are listed by
 * OrderOffersService for signed-in users. When the client has recommendations on, the items that go
 * with the basket (RecommendationService) are offered as the cart opens.
 */
public class ViewOrderCart extends RootActivity implements ViewOrderItemArrayAdapter.ViewOrderItemAdapterListener,
        ApplyOffersFragment.ApplyOfferDoneListener, ApplyOffersFragment.RemoveAppliedOfferListener,
        RecommendationFragmentBottomSheet.RecommendationActionListener {

    /**
     * Tag for the Log.v lines that record requests which could not be started and service errors
     * that are only logged.
     */
    private static final String TAG = "ViewOrderCart";
    /**
     * Request codes keep apart the screens started for a result. The edit code has no branch in
     * onActivityResult, so an edited item reaches the cart only through IS_ORDER_UPDATED in
     * onResume.
     */
    private static final int REQUEST_CODE_ORDER_PAYMENT = 3001;
    private static final int REQUEST_CODE_EDIT_ORDER_ITEM = 3002;
    private static final int REQUEST_CODE_RECOMMENDED_ITEM = 3003;

    /**
     * Set by OrderItemDetailActivity after it updated an item, so the cart reloads the order when
     * it shows again.
     */
    public static boolean IS_ORDER_UPDATED = false;
    /**
     * Set while an item is being added from the recommendations; the add success clears it.
     */
    public static boolean IS_RECOMMEND_ITEM_ADDED = false;
    /**
     * The recommended items last offered with this cart (read by the analytics events).
     */
    public static List<Item> RECOMMENDATION_ITEMS = null;
    /**
     * The payment method last chosen on the payment screen.
     */
    public static String SELECTED_PAYMENT_METHOD = null;

    /**
     * View binding inflated in onCreate. Every view access goes through it, so no drawing method
     * may run before onCreate has set it.
     */
    private OrderCartCardBinding binding;
    /**
     * Store from the launching intent, else OrderManager's selected store. It can still be null,
     * which getStoreTitle and getRecommendations both allow for.
     */
    private Store store;
    /**
     * Defaults to true when the extra is absent. False hides the checkout bar, and the value is
     * passed on to the item screen for edits and recommended items.
     */
    private boolean isStoreHasOrderCapability = true;

    /**
     * Each service field stays null until its connection reports in, and the null check in each
     * action method is what triggers the bind. A disconnect sets the field back to null, so the
     * next call binds again.
     */
    private ViewOrderService viewOrderService;
    private UpdateOrderItemsService updateOrderItemsService;
    private OrderOffersService orderOffersService;
    private OrderOfferApplyService orderOfferApplyService;
    private OrderOfferRemoveService orderOfferRemoveService;
    private RecommendationService recommendationService;
    private AddOrderItemService addOrderItemService;
    /**
     * Kept so that both the direct add result and the item screen's result can post a message into
     * the sheet that was shown.
     */
    private RecommendationFragmentBottomSheet recommendationSheet;
    /**
     * The recommended item whose add may be waiting for AddOrderItemService to bind. The
     * connection callback replays the add with it, and the success handler reads its title for the
     * sheet.
     */
    private Item itemToAdd;
    /**
     * Every connection that reached onServiceConnected, so onDestroy unbinds exactly those and no
     * others.
     */
    private final List<ServiceConnection> boundConnections = new ArrayList<>();

    /**
     * Item awaiting removal. It survives the bind round trip and is cleared only on success, so a
     * failed removal leaves it set.
     */
    private OrderItem itemToRemove;
    /**
     * Offer picked in the sheet whose apply is in flight. It moves to appliedOrderOffer on success
     * and is cleared on error.
     */
    private OrderOffer offerToApply;
    /**
     * Offer this screen last applied. Its id is what the offer sheet marks as selected, and its
     * distributed id is sent when removing.
     */
    private OrderOffer appliedOrderOffer;
    /**
     * Last offers response. It is null until the offers call returns, which makes the offer count
     * zero.
     */
    private OrderOffersResponse orderOffersResponse;
    /**
     * True after a reload failed or found no connection. The dialog listener retries a reload only
     * while it is set.
     */
    private boolean isOrderRefreshError = false;
    /**
     * Set only by the tip field's watcher. A tip proposed from the default percentage is therefore
     * not reported as applied at checkout.
     */
    private boolean isTipEdited = false;
    /**
     * Analytics action to report with the discount once the next reload returns. That reload
     * consumes it by setting it back to null, whether or not the event is sent.
     */
    private String pendingCouponAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderCartCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are optional. Without them the store comes from OrderManager and ordering stays
        // enabled.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            store = extras.getParcelable("location.store");
            isStoreHasOrderCapability = extras.getBoolean("intent_extra_store_has_order_capability", true);
        }
        if (store == null) {
            store = OrderManager.getOrderManagerInstance().getSelectedStore();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav_back);
            getSupportActionBar().setTitle(CommonUtils.getFormattedText(getString(R.string.checkout)));
        }

        // Inputs and tip are set up before onResume's first showOrder. A default tip proposed by
        // setupTip is therefore already counted in the first summary and checkout total.
        setupOrderInputs();
        setupTip();

        // Adding another item just closes the cart, uncovering the screen that opened it.
        binding.addAnotherItem.setOnClickListener(v -> finish());
        binding.lblEdit.setOnClickListener(v -> changeOrderDetails());
        binding.llPickupDetailsContainerEditIcon.setOnClickListener(v -> changeOrderDetails());
        binding.checkOutLayout.setOnClickListener(v -> checkout());
        binding.offerLayout.setOnClickListener(v -> openApplyOffers());
        binding.imgRemoveOffer.setOnClickListener(v -> onRemoveOfferButtonClicked());
        // Promo codes have no service in this app; the entry stays hidden.
        binding.promoCodeLayout.setVisibility(View.GONE);
        binding.ivScrollIndicator.setVisibility(View.GONE);
        binding.lblLoyaltySavings.setVisibility(View.GONE);
        binding.valLoyaltySavings.setVisibility(View.GONE);

        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
            HeapEvents.getInstance().callCartViewed();
        }
        // Both requests start once per creation, not on every resume. Each may bind its service
        // first and finish later through its listener, after the cart is already drawn.
        getOrderOffers();
        getRecommendations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload so a later resume only redraws. When no change was
        // flagged, the local copy is drawn without a server call.
        if (IS_ORDER_UPDATED) {
            IS_ORDER_UPDATED = false;
            refreshOrder();
        } else {
            showOrder();
        }
    }

    // region Showing the order

    private void showOrder() {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        List<OrderItem> orderItems = orderManager.getOrderItems();
        // An empty cart closes the screen instead of drawing it. This also covers the reload after
        // the last item was removed.
        if (orderItems == null || orderItems.isEmpty()) {
            // Nothing left to check out: back to the menu.
            finish();
            return;
        }

        // The adapter gets its own copy of the list and is rebuilt on every redraw. It calls back
        // into this activity for edit, delete, instructions and offer removal.
        ViewOrderItemArrayAdapter adapter = new ViewOrderItemArrayAdapter(this, new ArrayList<>(orderItems));
        adapter.setViewOrderItemAdapterListener(this);
        binding.orderItemList.setAdapter(adapter);
        fitListViewHeight(binding.orderItemList);

        showOrderDetails();
        showOrderSummary(orderManager.getOrderTotal(), orderManager.getOrderDiscounts());
        showOffers();
        updateCheckoutLayout();
    }

    /**
     * The item list sits inside the cart's scroll view, so it is given the full height of its
     * rows.
     */
    private void fitListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Rows are measured against the screen width with unlimited height, so each reports its
        // natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built fresh, without a recycled view, only to be measured.
            View row = listAdapter.getView(i, null, listView);
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Three rows of 120 px with a 2 px divider give 360 + 2 ×
        // 2 = 364 px. With no rows, Math.max keeps the divider count at zero instead of minus one.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * "Pickup @ Store - time" (or Delivery, with the delivery address) above the items.
     */
    private void showOrderDetails() {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // Any order type other than delivery is drawn as pickup.
        boolean isDelivery = orderManager.getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY;
        binding.tvPickUp.setText(CommonUtils.getFormattedText(getString(isDelivery
                ? R.string.order_tab_layout_delivery_button_title : R.string.order_tab_layout_pickup_button_title)));
        binding.tvAtText.setText(" @ ");
        binding.tvStoreText.setText(CommonUtils.getFormattedText(getStoreTitle()));
        binding.tvHyphenText.setText(" - ");
        // A null time means none was chosen, and it is shown as the ASAP text.
        java.util.Calendar orderTime = isDelivery ? orderManager.getDeliveryTime() : orderManager.getPickupTime();
        binding.tvPickUpTime.setText(CommonUtils.getFormattedText(orderTime != null
                ? TimePickerFragment.getItemDisplayTitle(orderTime, this) : getString(R.string.asap_text)));
        CommonUtils.setTextViewStyle(this, binding.tvPickUp, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvStoreText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.tvPickUpTime, TextViewUtils.TextViewTypes.LABELS);

        if (isDelivery) {
            binding.deliveryCardView.setVisibility(View.VISIBLE);
            binding.deliveryAddressLayout.setVisibility(View.VISIBLE);
            binding.lblDelivery.setText(CommonUtils.getFormattedText(getString(R.string.order_cart_delivery_label_text)));
            // The apartment or suite, when present and non-empty, goes in front of the full
            // address, separated by a comma.
            String address = orderManager.getFullAddress();
            if (orderManager.getAptSuite() != null && !orderManager.getAptSuite().isEmpty()) {
                address = orderManager.getAptSuite() + ", " + address;
            }
            binding.valDeliveryAddress.setText(address);
            CommonUtils.setTextViewStyle(this, binding.valDeliveryAddress, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        } else {
            // Only the card is hidden for pickup. The address layout's visibility is set only in
            // the delivery branch.
            binding.deliveryCardView.setVisibility(View.GONE);
        }
    }

    private String getStoreTitle() {
        if (store == null) {
            return "";
        }
        // Prefers the first display info title, then the store's own title. It falls back to an
        // empty string, so the header never gets null.
        if (store.getDisplayInfo() != null && !store.getDisplayInfo().isEmpty() && store.getDisplayInfo().get(0) != null
                && store.getDisplayInfo().get(0).getTitle() != null) {
            return store.getDisplayInfo().get(0).getTitle();
        }
        return store.getTitle() != null ? store.getTitle() : "";
    }

    /**
     * Subtotal, offer savings, each charge, taxes, tip and total. Amounts are in thousandths;
     * the total shown includes the tip, which the payment request carries separately.
     */
    private void showOrderSummary(OrderTotal orderTotal, List<OrderDiscount> orderDiscounts) {
        // Summary lines are added as views, so the container is emptied first. This method runs on
        // every tip keystroke and would otherwise stack duplicate lines.
        binding.orderSummary.removeAllViews();
        binding.lblOrderSummary.setText(CommonUtils.getFormattedText(getString(R.string.text_ordertotal)));
        CommonUtils.setTextViewStyle(this, binding.lblOrderSummary, TextViewUtils.TextViewTypes.ORDER_CART_ORDER_SUMMARY);
        // Without a total, only the heading is redrawn. The subtotal, savings and discount rows
        // keep whatever they showed before.
        if (orderTotal == null) {
            return;
        }

        binding.lblSubTotal.setText(CommonUtils.getFormattedText(getString(R.string.text_subtotal)));
        binding.valSubTotal.setText(formatAmount(orderTotal.getPreDiscountSubtotal()));
        CommonUtils.setTextViewStyle(this, binding.lblSubTotal, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.valSubTotal, TextViewUtils.TextViewTypes.PRICE);

        // Savings show only when positive, with a minus sign in front: 1500 thousandths appears as
        // a minus before the dollar amount of 1.50.
        if (orderTotal.getTotalDiscountApplied() > 0) {
            binding.llOfferSavings.setVisibility(View.VISIBLE);
            binding.llOfferSavingsDivider.setVisibility(View.VISIBLE);
            binding.labelDiscount.setText(CommonUtils.getFormattedText(getString(R.string.order_cart_offer_label_text)));
            binding.valOfferSavings.setText("-" + formatAmount(orderTotal.getTotalDiscountApplied()));
            CommonUtils.setTextViewStyle(this, binding.valOfferSavings, TextViewUtils.TextViewTypes.OFFER_DISCOUNT);
        } else {
            binding.llOfferSavings.setVisibility(View.GONE);
            binding.llOfferSavingsDivider.setVisibility(View.GONE);
        }

        // The order level discount (first one) with its remove button.
        if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null) {
            binding.llOrderDiscounts.setVisibility(View.VISIBLE);
            binding.tvOrderDiscountsTitle.setText(orderDiscounts.get(0).getDescription());
            // Only the first discount of the list is drawn, using the same thousandths formatting
            // as the other amounts.
            binding.tvOrderDiscountsPrice.setText("-" + formatAmount(orderDiscounts.get(0).getAppliedDiscount()));
            CommonUtils.setTextViewStyle(this, binding.tvOrderDiscountsTitle, TextViewUtils.TextViewTypes.LABELS);
            CommonUtils.setTextViewStyle(this, binding.tvOrderDiscountsPrice, TextViewUtils.TextViewTypes.OFFER_DISCOUNT);
        } else {
            binding.llOrderDiscounts.setVisibility(View.GONE);
        }

        boolean hasCharges = false;
        if (orderTotal.getChargeSummary() != null && orderTotal.getChargeSummary().getCharges() != null) {
            for (Charge charge : orderTotal.getChargeSummary().getCharges()) {
                // Gratuity charges are skipped because the tip line below comes from
                // OrderManager's tip, not from the order's charges.
                if (charge.isGratuity()) {
                    continue;
                }
                hasCharges = true;
                // The label uses the charge name, falling back to its description. The amount
                // formats getDisplayChargeApplied as it stands, without the division by 1000 that
                // formatAmount applies.
                addSummaryLine(charge.getChargeName() != null ? charge.getChargeName() : charge.getChargeDescription(),
                        "$" + CommonUtils.getLocale("#0.00").format(charge.getDisplayChargeApplied()));
            }
        }
        // The charges heading shows only if at least one non-gratuity charge produced a line.
        binding.lblCharges.setVisibility(hasCharges ? View.VISIBLE : View.GONE);
        binding.lblCharges.setText(CommonUtils.getFormattedText(getString(R.string.charges_text)));

        // Taxes get a line only when they are above zero.
        if (orderTotal.getTaxSummary() != null && orderTotal.getTaxSummary().getTotalTaxes() > 0) {
            addSummaryLine(getString(R.string.text_transaction_taxes), formatAmount(orderTotal.getTaxSummary().getTotalTaxes()));
        }
        int tipAmount = OrderManager.getOrderManagerInstance().getTipAmount();
        // The tip line needs both the brand's tip display setting and a positive tip.
        if (AppConfigs.isTipDisplay() && tipAmount > 0) {
            addSummaryLine(getString(R.string.order_cart_tip_label_text), formatAmount(tipAmount));
        }
        // The local tip is added to the server total: a total of 20000 with a 3000 tip gives
        // 23000, drawn as 23.00 after the dollar sign.
        addSummaryLine(getString(R.string.text_ordertotal), formatAmount(orderTotal.getTotal() + tipAmount));
    }

    private void addSummaryLine(String label, String amount) {
        // Inflated without attaching it (false) and then added explicitly, so each line is
        // attached once with the container's layout params.
        ViewOrderSummeryTextBinding line = ViewOrderSummeryTextBinding.inflate(getLayoutInflater(), binding.orderSummary, false);
        line.orderSummeryText.setText(CommonUtils.getFormattedText(label) + "  " + amount);
        CommonUtils.setTextViewStyle(this, line.orderSummeryText, TextViewUtils.TextViewTypes.ORDER_CART_ORDER_SUMMARY);
        binding.orderSummary.addView(line.getRoot());
    }

    private static String formatAmount(int thousandths) {
        // Dividing by 1000.0 keeps the fraction: 12500 thousandths becomes 12.5 before the "#0.00"
        // pattern is applied.
        return "$" + CommonUtils.getLocale("#0.00").format(thousandths / 1000.0);
    }

    /**
     * The checkout bar: item count, total with the tip, and the checkout caption.
     */
    private void updateCheckoutLayout() {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // The checkout bar's text views are looked up by id inside its layout on every call.
        TextView countTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_total_count_text_view);
        TextView totalTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_total_value_text_view);
        TextView captionTextView = binding.checkOutLayout.findViewById(R.id.custom_checkout_layout_view_order_checkout_text_view);
        countTextView.setText(String.valueOf(orderManager.getTotalItemCount()));
        // Same rule as the summary total: OrderManager's total plus the tip, so the bar follows
        // tip edits.
        totalTextView.setText(formatAmount(orderManager.getTotalAmount() + orderManager.getTipAmount()));
        captionTextView.setText(CommonUtils.getFormattedText(getString(R.string.checkout)));
        // The whole bar is hidden when the store cannot take orders, which also removes the way to
        // checkout.
        binding.checkOutLayout.setVisibility(isStoreHasOrderCapability ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region Note, table number, delivery instructions, tip

    private void setupOrderInputs() {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();

        // Each input is filled from OrderManager before its watcher is attached. The initial fill
        // therefore neither writes the value back nor counts as an edit.
        if (AppConfigs.showOrderNote()) {
            binding.orderNoteCard.setVisibility(View.VISIBLE);
            CommonUtils.setTextViewStyle(this, binding.lblOrderNote, TextViewUtils.TextViewTypes.LABELS);
            CommonUtils.setTextViewStyle(this, binding.orderCartLayoutOrderNote, TextViewUtils.TextViewTypes.EDIT_TEXT);
            binding.orderCartLayoutOrderNote.setText(orderManager.getOrderNote());
            // The note is stored trimmed on every change, while the field itself keeps exactly
            // what was typed.
            binding.orderCartLayoutOrderNote.addTextChangedListener(new SimpleTextWatcher(text ->
                    OrderManager.getOrderManagerInstance().setOrderNote(text.trim())));
        } else {
            binding.orderNoteCard.setVisibility(View.GONE);
        }

        // The table number field shows only when the brand requires it, the same setting checkout
        // enforces.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTableNumberRequired()) {
            binding.tableNumberLayout.setVisibility(View.VISIBLE);
            CommonUtils.setTextViewStyle(this, binding.orderCartLayoutAddTableNumberTextView, TextViewUtils.TextViewTypes.LABELS);
            CommonUtils.setTextViewStyle(this, binding.orderCartLayoutAddTableNumberEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
            binding.orderCartLayoutAddTableNumberEditText.setText(orderManager.getTableNumber());
            binding.orderCartLayoutAddTableNumberEditText.addTextChangedListener(new SimpleTextWatcher(text ->
                    OrderManager.getOrderManagerInstance().setTableNumber(text.trim())));
        } else {
            binding.tableNumberLayout.setVisibility(View.GONE);
        }

        boolean isDelivery = orderManager.getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY;
        // Delivery instructions need both a delivery order and the app setting. The custom
        // instructions part has its own switch within that card.
        if (isDelivery && AppConfigs.isDeliveryInstructions()) {
            binding.deliveryIncCard.setVisibility(View.VISIBLE);
            binding.lblDeliveryInc.setVisibility(View.VISIBLE);
            binding.orderCartLayoutDeliveryInstruction.setVisibility(View.VISIBLE);
            binding.customDeliveryInc.setVisibility(CommonUtils.isCustomDeliveryInstructionsEnabled() ? View.VISIBLE : View.GONE);
            CommonUtils.setTextViewStyle(this, binding.orderCartLayoutDeliveryInstruction, TextViewUtils.TextViewTypes.EDIT_TEXT);
            binding.orderCartLayoutDeliveryInstruction.setText(orderManager.getDeliveryInstructions());
            binding.orderCartLayoutDeliveryInstruction.addTextChangedListener(new SimpleTextWatcher(text ->
                    OrderManager.getOrderManagerInstance().setDeliveryInstructions(text.trim())));
        } else {
            binding.deliveryIncCard.setVisibility(View.GONE);
        }
    }

    /**
     * The tip is typed in currency units and kept in OrderManager in thousandths; the payment
     * request sends it. When no tip was given yet, the brand's default percentage of the subtotal
     * is proposed.
     */
    private void setupTip() {
        // With tips off, every tip view is hidden and no watcher is attached, so the tip held in
        // OrderManager is left as it was.
        if (!AppConfigs.isTipDisplay()) {
            binding.tipLayout.setVisibility(View.GONE);
            binding.expandTipLayout.setVisibility(View.GONE);
            binding.addTip.setVisibility(View.GONE);
            binding.dontForgetToTipNotification.setVisibility(View.GONE);
            return;
        }
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        binding.tipLayout.setVisibility(View.VISIBLE);
        binding.orderCartLayoutAddTipTextView.setText(CommonUtils.getFormattedText(getString(R.string.tip_title_text_view)));
        CommonUtils.setTextViewStyle(this, binding.orderCartLayoutAddTipTextView, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.orderCartLayoutAddTipEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        // The add tip button toggles the expanded tip area between shown and gone.
        binding.addTip.setOnClickListener(v -> binding.expandTipLayout.setVisibility(
                binding.expandTipLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        boolean isDelivery = orderManager.getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY;
        // Delivery and pickup orders read separate default percentages from the brand.
        int tipPercentage = isDelivery
                ? IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDeliveryTipPercentageOption()
                : IncentivioAplication.getIncentivioAplicationInstance().getBrand().getPickupTipPercentageOption();
        // A default is proposed only when no tip is set yet, so a tip kept in OrderManager from an
        // earlier visit stays.
        if (orderManager.getTipAmount() == 0 && tipPercentage > 0) {
            // Worked example: a base of 12340 thousandths at 15% gives 12340 × 15 / 100 = 1851.
            // Divided by 10 that is 185.1, which rounds to 185. Times 10 gives 1850, shown as
            // 1.85.
            int base = orderManager.getPreDiscountSubtotal();
            // With the brand's tax option the base also includes taxes, but only when a total with
            // a tax summary is already loaded.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTipCalculatedWithTax()
                    && orderManager.getOrderTotal() != null && orderManager.getOrderTotal().getTaxSummary() != null) {
                base += orderManager.getOrderTotal().getTaxSummary().getTotalTaxes();
            }
            // Rounded to whole cents.
            orderManager.setTipAmount(Math.round(base * tipPercentage / 100f / 10f) * 10);
        }
        // The percentage label shows only when a default percentage exists.
        if (tipPercentage > 0) {
            binding.tipPercentageText.setVisibility(View.VISIBLE);
            binding.tipPercentageText.setText(tipPercentage + "%");
        } else {
            binding.tipPercentageText.setVisibility(View.GONE);
        }
        if (orderManager.getTipAmount() > 0) {
            // A positive tip is written into the field in currency units, so 1850 appears as 1.85.
            // A zero tip leaves the field empty.
            binding.orderCartLayoutAddTipEditText.setText(CommonUtils.getLocale("#0.00").format(orderManager.getTipAmount() / 1000.0));
        }
        updateTipReminder();
        // Every change parses the field as currency and stores thousandths. "2.5" becomes 2500, an
        // empty or unparsable field becomes 0, and a negative entry is clamped to 0.
        binding.orderCartLayoutAddTipEditText.addTextChangedListener(new SimpleTextWatcher(text -> {
            int tip = 0;
            try {
                if (!text.trim().isEmpty()) {
                    tip = (int) Math.round(Double.parseDouble(text.trim()) * 1000);
                }
            } catch (NumberFormatException e) {
                tip = 0;
            }
            OrderManager.getOrderManagerInstance().setTipAmount(Math.max(tip, 0));
            isTipEdited = true;
            // The reminder, summary and checkout bar are redrawn from OrderManager on each
            // keystroke, so they follow the typed tip.
            updateTipReminder();
            showOrderSummary(OrderManager.getOrderManagerInstance().getOrderTotal(), OrderManager.getOrderManagerInstance().getOrderDiscounts());
            updateCheckoutLayout();
        }));
    }

    private void updateTipReminder() {
        // The reminder shows exactly when the tip is zero.
        binding.dontForgetToTipNotification.setVisibility(
                OrderManager.getOrderManagerInstance().getTipAmount() == 0 ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region Item actions

    @Override
    public void onDeleteButtonClicked(OrderItem orderItem) {
        // The item goes into a field because removal may first have to wait for the service to
        // bind.
        itemToRemove = orderItem;
        removeOrderItem();
    }

    @Override
    public void onEditButtonClicked(OrderItem orderItem) {
        // The item screen receives the capability, the item and its quantity. Its result is not
        // handled here; onResume reloads the order when IS_ORDER_UPDATED was set meanwhile.
        Intent intent = new Intent(this, OrderItemDetailActivity.class);
        intent.putExtra("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
        intent.putExtra("intent_extra_store_edit_order_item", orderItem);
        intent.putExtra("intent_extra_order_item_quantity", orderItem.getQuantity());
        startActivityForResult(intent, REQUEST_CODE_EDIT_ORDER_ITEM);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    public void onInstructionsClicked(OrderItem orderItem) {
        String instructions = orderItem.getItemInstructions();
        // Missing or empty instructions show the hint text rather than an empty dialog.
        if (instructions == null || instructions.isEmpty()) {
            instructions = getString(R.string.special_instructions_edit_text_hint);
        }
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, instructions);
    }

    @Override
    public void onRemoveOfferButtonClicked() {
        // Reached both from the item adapter and from the remove icon on the offer row.
        removeOrderOffer();
    }

    /**
     * Takes the item out of the order: an update of that item to quantity 0.
     */
    private void removeOrderItem() {
        // Nothing happens unless an item was picked. When the service binds, its connection calls
        // back here and finds the same item.
        if (itemToRemove == null) {
            return;
        }
        // Offline, the dialog shows and the item stays pending with no request sent.
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // The first use only binds and returns. The request is built when the connection calls
        // this method again.
        if (updateOrderItemsService == null) {
            bindService(new Intent(this, UpdateOrderItemsService.class), updateOrderItemsServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            UpdateOrderItem updateOrderItem = new UpdateOrderItem();
            updateOrderItem.setOrderItemId(itemToRemove.getOrderItemId());
            updateOrderItem.setItemId(itemToRemove.getItemId());
            updateOrderItem.setItemType(ItemType.ITEM);
            updateOrderItem.setCatalogId(itemToRemove.getCatalogId());
            if (itemToRemove.getGroup() != null) {
                updateOrderItem.setGroupId(itemToRemove.getGroup().getGroupId());
            }
            // Quantity 0 is what removes the item. The other fields identify the order line, and
            // the group id is set only for grouped items.
            updateOrderItem.setQuantity(0);
            List<UpdateOrderItem> updateOrderItems = new ArrayList<>();
            updateOrderItems.add(updateOrderItem);
            UpdateOrderItemsRequest request = new UpdateOrderItemsRequest();
            request.setOrderItems(updateOrderItems);
            updateOrderItemsService.setUpdateOrderItemsListener(updateOrderItemsListener);
            updateOrderItemsService.updateOrderItems(OrderManager.getOrderManagerInstance().getOrderID(), request);
            // The progress dialog opens only after the request was handed over. An exception skips
            // it, so no dialog is left open.
            showCustomProgressDialog(getString(R.string.prog_title_update_order));
        } catch (IncentivioException e) {
            // A request that could not be started is only logged, and itemToRemove stays set.
            Log.v(TAG, "[removeOrderItem]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final UpdateOrderItemsListener updateOrderItemsListener = new UpdateOrderItemsListener() {
        @Override
        public void onOrderItemsUpdateSuccess() {
            // The analytics event needs the removed item, so it is sent before the field is
            // cleared. The reload then redraws the cart, or closes it when it is empty.
            closeCustomProgressDialog();
            if (itemToRemove != null && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                HeapEvents.getInstance().callProductRemove(itemToRemove);
            }
            itemToRemove = null;
            refreshOrder();
        }

        @Override
        public void onOrderUpdateError(IncentivioException error) {
            // On error the cart is not reloaded and itemToRemove is kept.
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    error.getErrorDescription(ViewOrderCart.this));
        }
    };

    private final ServiceConnection updateOrderItemsServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the SDK's LocalBinder to reach the service object. The
            // connection is recorded for onDestroy, and the pending removal is replayed.
            updateOrderItemsService = ((LocalBinder<UpdateOrderItemsService>) service).getService();
            boundConnections.add(this);
            removeOrderItem();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A dropped service is bound again the next time a removal runs.
            updateOrderItemsService = null;
        }
    };

    // endregion

    // region Reloading the order

    /**
     * Loads the order again and shows it; OrderManager keeps the new items, totals and discounts.
     */
    private void refreshOrder() {
        // Offline marks a refresh error and shows the dialog with the retry listener, so its retry
        // button comes back here.
        if (!CommonUtils.isConnectionAvailable(this)) {
            isOrderRefreshError = true;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // As with the other actions, the first call only binds, and viewOrderServiceConnection
        // calls this method again.
        if (viewOrderService == null) {
            bindService(new Intent(this, ViewOrderService.class), viewOrderServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            viewOrderService.setViewOrderListener(viewOrderListener);
            viewOrderService.viewOrder(OrderManager.getOrderManagerInstance().getOrderID());
            showCustomProgressDialog(getString(R.string.loading_caption));
        } catch (IncentivioException e) {
            Log.v(TAG, "[refreshOrder]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final ViewOrderListener viewOrderListener = new ViewOrderListener() {
        @Override
        public void onViewOrderSuccess(Order order) {
            // The error flag is cleared on any success, even when the order is null and nothing is
            // redrawn.
            closeCustomProgressDialog();
            isOrderRefreshError = false;
            if (order == null) {
                return;
            }
            OrderManager orderManager = OrderManager.getOrderManagerInstance();
            // Items, total, discounts and per-item counts are all replaced, so OrderManager
            // matches the server before showOrder reads it.
            orderManager.setOrderItems(order.getOrderItems());
            orderManager.setOrderTotal(order.getOrderTotal());
            orderManager.setOrderDiscounts(order.getOrderDiscounts());
            orderManager.setItemsCountDetails(getItemsCountDetails(order.getOrderItems()));
            // The pending coupon action is reported with the first discount of the reloaded order,
            // so the event carries what the server actually applied.
            if (pendingCouponAction != null && order.getOrderDiscounts() != null && !order.getOrderDiscounts().isEmpty()
                    && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                HeapEvents.getInstance().callCouponActionView(pendingCouponAction, order.getOrderDiscounts().get(0));
            }
            pendingCouponAction = null;
            showOrder();
        }

        @Override
        public void onViewOrderError(IncentivioException exception) {
            closeCustomProgressDialog();
            // Setting the flag lets the dialog's retry button reload again.
            isOrderRefreshError = true;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(ViewOrderCart.this));
        }
    };

    /**
     * Quantities per item id, as the add item response reports them.
     */
    private static Map<String, Integer> getItemsCountDetails(List<OrderItem> orderItems) {
        // Lines sharing an item id are summed: two lines of one item with quantities 2 and 1 give
        // a count of 3 for that id.
        Map<String, Integer> itemsCountDetails = new HashMap<>();
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                Integer count = itemsCountDetails.get(orderItem.getItemId());
                itemsCountDetails.put(orderItem.getItemId(), (count != null ? count : 0) + orderItem.getQuantity());
            }
        }
        return itemsCountDetails;
    }

    private final ServiceConnection viewOrderServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is stored, the connection recorded for onDestroy, and the reload that
            // triggered the bind is run.
            viewOrderService = ((LocalBinder<ViewOrderService>) service).getService();
            boundConnections.add(this);
            refreshOrder();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            viewOrderService = null;
        }
    };

    /**
     * Only the retry button after a failed reload acts. Other dialogs pass a null listener, and
     * other buttons do nothing.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, alertDialogType) -> {
        if (event == CustomAlertDialog.ButtonEvent.RETRY && isOrderRefreshError) {
            refreshOrder();
        }
    };

    // endregion

    // region Offers

    /**
     * The offers of a signed-in user that apply to this order; their count shows on the offer
     * row.
     */
    private void getOrderOffers() {
        // Offers need a signed-in session. Without one, the offer row is hidden and no request is
        // made.
        if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() == null) {
            binding.offerLayout.setVisibility(View.GONE);
            return;
        }
        // Offline, the request is skipped without a message, leaving the offer count at zero.
        if (!CommonUtils.isConnectionAvailable(this)) {
            return;
        }
        if (orderOffersService == null) {
            bindService(new Intent(this, OrderOffersService.class), orderOffersServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            OrderOfferRequest request = new OrderOfferRequest();
            // An order without a type is sent as pickup.
            request.setOrderType(OrderManager.getOrderManagerInstance().getOrderType() != null
                    ? OrderManager.getOrderManagerInstance().getOrderType().toString()
                    : OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP.toString());
            // Only the user's own offers are evaluated, at the device's current local time and in
            // the SDK's language.
            request.setEvaluateOnlyUserOffers(true);
            request.setLocalDateTime(CommonUtils.getCurrentDateTime());
            request.setLanguageCode(SDKContext.getContextInstance().getLanguageCode());
            orderOffersService.setOrderOffersListener(orderOffersListener);
            orderOffersService.getOrderOffers(request);
            // The spinner stays until the listener reports success or error.
            binding.pbGetOffersCount.setVisibility(View.VISIBLE);
        } catch (IncentivioException e) {
            Log.v(TAG, "[getOrderOffers]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final OrderOffersListener orderOffersListener = new OrderOffersListener() {
        @Override
        public void onGetOrderOffersSuccess(OrderOffersResponse response) {
            binding.pbGetOffersCount.setVisibility(View.GONE);
            // The response is kept both for the count and for the offer sheet, then the row is
            // redrawn.
            orderOffersResponse = response;
            showOffers();
        }

        @Override
        public void onGetOrderOffersError(IncentivioException exception) {
            binding.pbGetOffersCount.setVisibility(View.GONE);
            // On error only the spinner is hidden, and the row keeps its current state.
            Log.v(TAG, "Order offers error: " + exception.getErrorMessage());
        }
    };

    private final ServiceConnection orderOffersServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The connection is recorded and the offers request that caused the bind is sent.
            orderOffersService = ((LocalBinder<OrderOffersService>) service).getService();
            boundConnections.add(this);
            getOrderOffers();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            orderOffersService = null;
        }
    };

    private int getOffersCount() {
        int count = 0;
        if (orderOffersResponse != null) {
            // Applicable offers and offers that still need an item both count. 2 and 1 give 3,
            // which selects the plural text; exactly 1 selects the singular.
            if (orderOffersResponse.getApplicableOffers() != null) {
                count += orderOffersResponse.getApplicableOffers().size();
            }
            if (orderOffersResponse.getItemRequiredOffers() != null) {
                count += orderOffersResponse.getItemRequiredOffers().size();
            }
        }
        return count;
    }

    /**
     * The offer row: the applied discount when there is one, else how many offers can be
     * applied.
     */
    private void showOffers() {
        // Same session rule as the offers request, so guests never see the row.
        if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() == null) {
            binding.offerLayout.setVisibility(View.GONE);
            return;
        }
        List<OrderDiscount> orderDiscounts = OrderManager.getOrderManagerInstance().getOrderDiscounts();
        boolean hasDiscount = orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null;
        int offersCount = getOffersCount();
        // The row shows when a discount is applied or when any offer is available.
        binding.offerLayout.setVisibility(hasDiscount || offersCount > 0 ? View.VISIBLE : View.GONE);
        if (hasDiscount) {
            binding.addedOffersCount.setVisibility(View.VISIBLE);
            binding.appliedOfferIcon.setVisibility(View.VISIBLE);
            binding.availableOfferIcon.setVisibility(View.GONE);
            binding.imgRemoveOffer.setVisibility(View.VISIBLE);
            // An applied discount shows its description and the remove icon in place of the
            // available count.
            binding.addedOffersCountText.setText(orderDiscounts.get(0).getDescription());
            binding.offerTextView.setText(CommonUtils.getFormattedText(getString(R.string.order_cart_offer_label_text)));
        } else {
            binding.addedOffersCount.setVisibility(View.GONE);
            binding.appliedOfferIcon.setVisibility(View.GONE);
            binding.availableOfferIcon.setVisibility(View.VISIBLE);
            binding.imgRemoveOffer.setVisibility(View.GONE);
            binding.offerTextView.setText(getString(offersCount == 1
                    ? R.string.apply_offer_count_text : R.string.apply_offer_counts_text, String.valueOf(offersCount)));
        }
        CommonUtils.setTextViewStyle(this, binding.offerTextView, TextViewUtils.TextViewTypes.APPLY_AVAILABLE_OFFERS_TEXT_VIEW);
        CommonUtils.setTextViewStyle(this, binding.addedOffersCountText, TextViewUtils.TextViewTypes.APPLY_AVAILABLE_OFFERS_TEXT_VIEW);
    }

    private void openApplyOffers() {
        // With no offers listed the sheet does not open, even if a discount is applied.
        if (getOffersCount() == 0) {
            return;
        }
        ApplyOffersFragment applyOffersFragment = new ApplyOffersFragment();
        applyOffersFragment.setOffersResponse(orderOffersResponse);
        // The sheet is told which offer this screen applied, and the amount of the order's first
        // discount.
        int appliedAmount = 0;
        List<OrderDiscount> orderDiscounts = OrderManager.getOrderManagerInstance().getOrderDiscounts();
        if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null) {
            appliedAmount = orderDiscounts.get(0).getAppliedDiscount();
        }
        applyOffersFragment.setSelectedOffer(appliedOrderOffer != null ? appliedOrderOffer.getOfferId() : null, appliedAmount);
        applyOffersFragment.setApplyOfferDoneListener(this);
        applyOffersFragment.setRemoveAppliedOfferListener(this);
        applyOffersFragment.setOfferType(ApplyOffersFragment.OFFER_TYPE_DEFAULT);
        applyOffersFragment.show(getSupportFragmentManager(), ApplyOffersFragment.APPLY_ORDER_OFFER_FRAGMENT_TAG);
    }

    @Override
    public void onDoneApplyOffer(OrderOffer appliedOffer, int selectedPoints, double selectedAmount) {
        if (appliedOffer == null) {
            return;
        }
        // Applying the offer already applied here again is refused with a message. The ids compare
        // ignoring case.
        if (appliedOrderOffer != null && appliedOffer.getOfferId() != null
                && appliedOffer.getOfferId().equalsIgnoreCase(appliedOrderOffer.getOfferId())) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.error_message_order_offer_already_applied));
            return;
        }
        offerToApply = appliedOffer;
        applyOrderOffer();
    }

    @Override
    public void onRemoveAppliedOffer() {
        List<OrderDiscount> orderDiscounts = OrderManager.getOrderManagerInstance().getOrderDiscounts();
        // Removal runs when this screen applied an offer or when the order carries any discount,
        // even if appliedOrderOffer is null.
        if (appliedOrderOffer != null || (orderDiscounts != null && !orderDiscounts.isEmpty())) {
            removeOrderOffer();
        }
    }

    private void applyOrderOffer() {
        // Like removal of items, the pending offer waits in its field while the service binds, and
        // the connection calls back here.
        if (offerToApply == null) {
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (orderOfferApplyService == null) {
            bindService(new Intent(this, OrderOfferApplyService.class), orderOfferApplyServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            OrderOfferApplyRequest request = new OrderOfferApplyRequest();
            request.setDistributedOfferId(offerToApply.getDistributedOfferId());
            orderOfferApplyService.setOrderOfferApplyListener(orderOfferApplyListener);
            orderOfferApplyService.applyOrderOffers(request, OrderManager.getOrderManagerInstance().getOrderID(), false);
            showCustomProgressDialog(getString(R.string.prog_title_update_order));
        } catch (IncentivioException e) {
            Log.v(TAG, "[applyOrderOffer]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final OrderOfferApplyListener orderOfferApplyListener = new OrderOfferApplyListener() {
        @Override
        public void onGetOrderOfferApplySuccess(OrderOfferApplyResponse orderOfferApplyResponse) {
            closeCustomProgressDialog();
            // Only now does the offer count as applied. The reload brings the new totals and
            // discounts.
            appliedOrderOffer = offerToApply;
            offerToApply = null;
            // The applied discount is reported once the reloaded order shows it.
            pendingCouponAction = HeapEvents.TRACK_COUPON_APPLIED;
            refreshOrder();
        }

        @Override
        public void onGetOrderOfferApplyError(IncentivioException exception) {
            closeCustomProgressDialog();
            String message = exception.getErrorDescription(ViewOrderCart.this);
            // The denied event uses the offer still held in offerToApply, so it is sent before the
            // field is cleared.
            if (offerToApply != null && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                HeapEvents.getInstance().callCouponDeniedView(offerToApply, message);
            }
            offerToApply = null;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, message);
        }
    };

    private final ServiceConnection orderOfferApplyServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            orderOfferApplyService = ((LocalBinder<OrderOfferApplyService>) service).getService();
            // The connection is recorded and the pending apply is replayed.
            boundConnections.add(this);
            applyOrderOffer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            orderOfferApplyService = null;
        }
    };

    private void removeOrderOffer() {
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (orderOfferRemoveService == null) {
            bindService(new Intent(this, OrderOfferRemoveService.class), orderOfferRemoveServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            OrderOfferApplyRequest request = new OrderOfferApplyRequest();
            // The distributed id of the offer applied here is sent; without one the request
            // carries null.
            request.setDistributedOfferId(appliedOrderOffer != null ? appliedOrderOffer.getDistributedOfferId() : null);
            orderOfferRemoveService.setOrderOfferRemoveListener(orderOfferRemoveListener);
            orderOfferRemoveService.removeOrderOffer(OrderManager.getOrderManagerInstance().getOrderID(), request);
            showCustomProgressDialog(getString(R.string.prog_title_update_order));
        } catch (IncentivioException e) {
            Log.v(TAG, "[removeOrderOffer]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final OrderOfferRemoveListener orderOfferRemoveListener = new OrderOfferRemoveListener() {
        @Override
        public void onOrderOfferRemoveSuccess() {
            closeCustomProgressDialog();
            // This reads the discounts OrderManager still holds from before the removal, which is
            // why the event is sent before refreshOrder replaces them.
            List<OrderDiscount> orderDiscounts = OrderManager.getOrderManagerInstance().getOrderDiscounts();
            if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null
                    && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                HeapEvents.getInstance().callCouponActionView(HeapEvents.TRACK_COUPON_REMOVED, orderDiscounts.get(0));
            }
            // The offer is forgotten before the reload, so the sheet no longer marks it as
            // selected.
            appliedOrderOffer = null;
            refreshOrder();
        }

        @Override
        public void onOrderOfferRemoveError(IncentivioException exception) {
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    exception.getErrorDescription(ViewOrderCart.this));
        }
    };

    private final ServiceConnection orderOfferRemoveServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            orderOfferRemoveService = ((LocalBinder<OrderOfferRemoveService>) service).getService();
            // The connection is recorded and the removal that caused the bind is run.
            boundConnections.add(this);
            removeOrderOffer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            orderOfferRemoveService = null;
        }
    };

    // endregion

    // region Checkout

    private void changeOrderDetails() {
        // The order tab screen opens in its change-time mode for the same store. The cart stays on
        // the stack and redraws when it resumes.
        Intent intent = new Intent(this, OrdersTabActivity.class);
        intent.putExtra("intent_extra_change_pickup_time", true);
        intent.putExtra("location.store", store);
        startActivity(intent);
    }

    /**
     * Checks what the brand requires (an applied offer, a table number), then goes to payment.
     */
    private void checkout() {
        CommonUtils.vibrateTheDevice(this);
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // Checks run in this order and stop at the first failure: no items, then a required offer
        // absent, then a required table number empty.
        if (orderManager.getOrderItems() == null || orderManager.getOrderItems().isEmpty()) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_ITEM_ERROR, null);
            return;
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOfferRequiredForOrdering()
                && (orderManager.getOrderDiscounts() == null || orderManager.getOrderDiscounts().isEmpty())) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.error_message_offer_required_for_ordering));
            return;
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTableNumberRequired()
                && (orderManager.getTableNumber() == null || orderManager.getTableNumber().isEmpty())) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.error_message_table_number_required));
            return;
        }
        // The tip event is sent only for a positive tip that the user typed.
        if (isTipEdited && orderManager.getTipAmount() > 0
                && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
            HeapEvents.getInstance().callTipApply(CommonUtils.getLocale("#0.00").format(orderManager.getTipAmount() / 1000.0));
        }
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
            HeapEvents.getInstance().callOrderUpdateCheckoutCompleted(HeapEvents.TRACK_CHECKOUT_START);
        }
        // Payment is started for a result, so onActivityResult decides between confirmation and
        // the gift card screen.
        startActivityForResult(new Intent(this, OrderPaymentActivity.class), REQUEST_CODE_ORDER_PAYMENT);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A recommended item added through the item screen is announced in the sheet with the
        // returned title and quantity, which defaults to 1.
        if (requestCode == REQUEST_CODE_RECOMMENDED_ITEM && resultCode == RESULT_OK && data != null && recommendationSheet != null) {
            recommendationSheet.setMessageData(data.getStringExtra(OrderItemDetailActivity.EXTRAS_ADDED_ITEM_TITLE),
                    data.getIntExtra(OrderItemDetailActivity.EXTRAS_ADDED_ITEM_QUANTITY, 1));
        }
        if (requestCode == REQUEST_CODE_ORDER_PAYMENT) {
            // A successful payment opens the confirmation and closes the cart, so back does not
            // return to the paid order.
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, OrderConfirmationActivity.class));
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                // The user chose to top up the gift card before paying.
                startActivity(new Intent(this, GiftCardViewActivity.class));
            }
        }
    }

    // endregion

    // region Recommendations

    private void getRecommendations() {
        List<OrderItem> orderItems = OrderManager.getOrderManagerInstance().getOrderItems();
        // Recommendations need the client setting, a store and an item list.
        if (!AppConfigs.isRecommendationEnabledForThisClient() || store == null || orderItems == null) {
            return;
        }
        if (recommendationService == null) {
            bindService(new Intent(this, RecommendationService.class), recommendationServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        // The request sends the item id of every line, duplicates included, together with the
        // store id.
        ArrayList<String> itemIds = new ArrayList<>();
        for (OrderItem orderItem : orderItems) {
            itemIds.add(orderItem.getItemId());
        }
        try {
            recommendationService.setRecommendationListener(recommendationListener);
            recommendationService.getRecommendations(store.getStoreId(), itemIds);
        } catch (IncentivioException e) {
            Log.v(TAG, "[getRecommendations]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final RecommendationListener recommendationListener = new RecommendationListener() {
        @Override
        public void onRecommendationsSuccess(List<Item> items) {
            // An empty result or a closing activity shows no sheet.
            if (items.isEmpty() || isFinishing()) {
                return;
            }
            // The items are kept both in the static field read by analytics and in the
            // application.
            RECOMMENDATION_ITEMS = items;
            IncentivioAplication.getIncentivioAplicationInstance().setRecommendedCatalogItems(items);
            // A new sheet is built for each result and kept, so later add results can post into
            // it.
            recommendationSheet = new RecommendationFragmentBottomSheet();
            recommendationSheet.setRecommendationList(items);
            recommendationSheet.setActionListener(ViewOrderCart.this);
            recommendationSheet.show(getSupportFragmentManager(), "recommendation_fragment_tag");
        }

        @Override
        public void onRecommendationsError(IncentivioException exception) {
            Log.v(TAG, "Recommendations error: " + exception.getErrorMessage());
        }
    };

    private final ServiceConnection recommendationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            recommendationService = ((LocalBinder<RecommendationService>) service).getService();
            // The connection is recorded and the recommendation request is sent.
            boundConnections.add(this);
            getRecommendations();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recommendationService = null;
        }
    };

    /**
     * A recommended item without required choices goes straight into the order, once.
     */
    @Override
    public void addItemToOrder(Item item, int position) {
        // The item and flag are set before the bind check, so the connection can replay the add
        // with this item.
        itemToAdd = item;
        IS_RECOMMEND_ITEM_ADDED = true;
        if (addOrderItemService == null) {
            bindService(new Intent(this, AddOrderItemService.class), addOrderItemServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            AddOrderItemRequest request = new AddOrderItemRequest();
            request.setItemType(ItemType.ITEM);
            request.setItemId(item.getItemId());
            request.setCatalogId(item.getCatalogId());
            request.setGroupId(item.getGroupId());
            // Exactly one unit is added, with the item's recommendation status as an extra
            // attribute.
            request.setQuantity(1);
            Map<String, String> additionalAttributes = new HashMap<>();
            additionalAttributes.put("recommendation_status", CommonUtils.getRecommendationStatus(item.getItemId()));
            request.setAdditionalAttributes(additionalAttributes);
            addOrderItemService.setAddOrderItemListener(addOrderItemListener);
            addOrderItemService.addOrderItem(OrderManager.getOrderManagerInstance().getOrderID(), request);
            showCustomProgressDialog(getString(R.string.prog_title_add_item));
        } catch (IncentivioException e) {
            Log.v(TAG, "[addItemToOrder]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private final AddOrderItemListener addOrderItemListener = new AddOrderItemListener() {
        @Override
        public void onOrderItemAddSuccess(AddOrderItemResponse response) {
            closeCustomProgressDialog();
            // Unlike a reload, the add response replaces OrderManager's items, total and counts
            // directly. Discounts are left as they were.
            IS_RECOMMEND_ITEM_ADDED = false;
            OrderManager.getOrderManagerInstance().setOrderItems(response.getOrderItems());
            OrderManager.getOrderManagerInstance().setOrderTotal(response.getOrderTotal());
            OrderManager.getOrderManagerInstance().setItemsCountDetails(response.getItemsCountDetails());
            showOrder();
            // The sheet then names the added item with a quantity of 1.
            recommendationSheet.setMessageData(getItemTitle(itemToAdd), 1);
        }

        @Override
        public void onOrderItemAddError(IncentivioException exception) {
            closeCustomProgressDialog();
            // On error the flag is cleared as well, and the order is neither changed nor redrawn.
            IS_RECOMMEND_ITEM_ADDED = false;
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    exception.getErrorDescription(ViewOrderCart.this));
        }
    };

    private final ServiceConnection addOrderItemServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            addOrderItemService = ((LocalBinder<AddOrderItemService>) service).getService();
            boundConnections.add(this);
            // Replays the add with the stored item; the position passed here is 0.
            addItemToOrder(itemToAdd, 0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            addOrderItemService = null;
        }
    };

    /**
     * An item with required choices opens on the item screen, which adds it and comes back here.
     */
    @Override
    public void viewItemDetailPage(Item item, int position) {
        // The item reaches the item screen both through OrderManager's selected item and through
        // the intent extras.
        IS_RECOMMEND_ITEM_ADDED = true;
        OrderManager.getOrderManagerInstance().setSelectedItem(item);
        Intent intent = new Intent(this, OrderItemDetailActivity.class);
        intent.putExtra("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
        intent.putExtra("intent_extra_store_selected_item_id", item.getItemId());
        intent.putExtra("intent_extra_store_selected_group_id", item.getGroupId());
        intent.putExtra(Constants.IS_COMING_FROM_RECOMMENDATION_PAGE, true);
        startActivityForResult(intent, REQUEST_CODE_RECOMMENDED_ITEM);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    /**
     * Closing the sheet leaves the customer in the cart with the order as it now stands.
     */
    @Override
    public void continueOrdering() {
    }

    private static String getItemTitle(Item item) {
        // Uses the first display title, or an empty string when the item has no display info.
        return item.getDisplayInfo() != null && !item.getDisplayInfo().isEmpty() ? item.getDisplayInfo().get(0).getTitle() : "";
    }

    // endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the cart the same way back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Every way out of the cart goes through finish, so all of them get the back transition.
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed first, so none outlives the activity.
        closeCustomProgressDialog();
        for (ServiceConnection connection : boundConnections) {
            try {
                // Unbinding is wrapped because a connection that is no longer bound throws
                // IllegalArgumentException. The list is cleared afterwards.
                unbindService(connection);
            } catch (IllegalArgumentException e) {
                Log.v(TAG, "Service already unbound: " + e.getMessage());
            }
        }
        boundConnections.clear();
        super.onDestroy();
    }

    /**
     * Hands the new text of an edit field to a consumer.
     */
    private static class SimpleTextWatcher implements TextWatcher {
        /**
         * A single-method interface, so each field's handler can be written as a lambda.
         */
        interface OnTextChanged {
            void onChanged(String text);
        }

        private final OnTextChanged onTextChanged;

        SimpleTextWatcher(OnTextChanged onTextChanged) {
            this.onTextChanged = onTextChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged forwards, once per edit, with the whole current text.
            onTextChanged.onChanged(s.toString());
        }
    }
}
