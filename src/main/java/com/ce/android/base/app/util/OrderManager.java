/*
 * A plain holder: every setter stores the reference it is given, with no validation or copying,
 * and every getter hands the same reference back. A list, map or Calendar read from here is
 * therefore shared with whoever set it. The count and amount getters are worked out on each call
 * from the stored map and OrderTotal, and give 0 when nothing is stored yet.
 */
package com.ce.android.base.app.util;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.order.Customer;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.domain.payment.OrderOptionInfo;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The order in progress, shared by every ordering screen: store, method, requested and fulfil
 * times, items, totals, discounts, delivery address and options, and the customer who places it.
 * One instance lives for the whole process.
 * <p>
 * {@link #clearInstance()} drops the order itself (id, type, items, totals, times, options,
 * easy-order preset); the customer, the default gift card, the selected store, the store list and
 * the delivery data outlive it. {@link #clearDeliveryData()} drops the delivery address, location,
 * instructions and option; the typed address ({@link #setFullAddress}, {@link #setAptSuite}) is
 * cleared by its own setters.
 */
public class OrderManager {

    /**
     * Created once and never replaced; clearInstance and clearDeliveryData empty fields of this
     * same object.
     */
    private static OrderManager orderManagerInstance;

    // The order
    private String orderID;
    private String orderNumber;
    private String trackingUrl;
    private OrdersBaseFragment.OrderType orderType;
    private String merchantId;
    private List<OrderItem> orderItems;
    private OrderTotal orderTotal;
    /**
     * Item id to quantity; getTotalItemCount sums it.
     */
    private Map<String, Integer> itemsCountDetails;
    private List<OrderDiscount> orderDiscounts;
    private Item selectedItem;
    private String requestedFulFillTime;
    private String orderFulfillTime;
    private Calendar pickupTime;
    private Calendar deliveryTime;
    private OrderOptionInfo orderOptionPickup;
    private String orderOptionPickupInstructions;
    private String orderNote;
    private String tableNumber;
    private int tipAmount;
    private boolean isEasyOrder;
    private PresetOrderConfig presetOrderConfig;

    // Delivery
    private Address address;
    private String addressAlias;
    /**
     * fullAddress and aptSuite are reset by neither clear method, so a typed address stays until a
     * setter replaces it.
     */
    private String fullAddress;
    private String aptSuite;
    private LatLng deliveryLatLng;
    private String deliveryInstructions;
    private OrderOptionInfo orderOptionDelivery;
    private String orderOptionDeliveryInstructions;

    // Kept across orders
    private Store selectedStore;
    private StoresResponse storesResponse;
    private Customer customer;
    private GiftCardResponse defaultGiftCard;

    private OrderManager() {
    }

    /**
     * Lazy creation without synchronization; the ordering screens call this on the main thread.
     */
    public static OrderManager getOrderManagerInstance() {
        if (orderManagerInstance == null) {
            orderManagerInstance = new OrderManager();
        }
        return orderManagerInstance;
    }

    /**
     * Forgets the order in progress so the next one starts empty.
     */
    public void clearInstance() {
        // Only this object's references are dropped. Lists, totals or times a screen still holds
        // keep their contents.
        orderID = null;
        orderNumber = null;
        trackingUrl = null;
        orderType = null;
        merchantId = null;
        orderItems = null;
        orderTotal = null;
        itemsCountDetails = null;
        orderDiscounts = null;
        selectedItem = null;
        requestedFulFillTime = null;
        orderFulfillTime = null;
        pickupTime = null;
        deliveryTime = null;
        orderOptionPickup = null;
        orderOptionPickupInstructions = null;
        orderNote = null;
        tableNumber = null;
        // The tip is a primitive, so "no tip" is 0 rather than null.
        tipAmount = 0;
        isEasyOrder = false;
        presetOrderConfig = null;
    }

    /**
     * Forgets where and how the order was to be delivered.
     */
    public void clearDeliveryData() {
        address = null;
        addressAlias = null;
        deliveryLatLng = null;
        deliveryInstructions = null;
        orderOptionDelivery = null;
        orderOptionDeliveryInstructions = null;
        // deliveryTime is the one field both clear methods reset, so dropping the delivery data
        // also returns the delivery time to null.
        deliveryTime = null;
    }

    public boolean hasOrderID() {
        // Null and empty both count as no order: an id of "" gives false.
        return orderID != null && !orderID.isEmpty();
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public OrdersBaseFragment.OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrdersBaseFragment.OrderType orderType) {
        this.orderType = orderType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stored as given; SegmentEvents later reads this list to build the products of the order
     * events.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public OrderTotal getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Map<String, Integer> getItemsCountDetails() {
        return itemsCountDetails;
    }

    /**
     * Quantity of each item id in the cart, as the add-item and create-order responses give it.
     */
    public void setItemsCountDetails(Map<String, Integer> itemsCountDetails) {
        this.itemsCountDetails = itemsCountDetails;
    }

    /**
     * Number of items in the cart: the sum of the quantities per item id, 0 for an empty cart.
     */
    public int getTotalItemCount() {
        // Null quantities are skipped, so {"a": 2, "b": null, "c": 1} counts 3. A null map gives
        // 0.
        int count = 0;
        if (itemsCountDetails != null) {
            for (Integer quantity : itemsCountDetails.values()) {
                if (quantity != null) {
                    count += quantity;
                }
            }
        }
        return count;
    }

    /**
     * The total shown to the user, in currency units (for example 12.5); 0 before any total is
     * known.
     */
    public double getDisplayTotalAmount() {
        // The display total is used as it comes from OrderTotal. It falls back to 0 when no total
        // is stored, for example right after clearInstance.
        return orderTotal != null ? orderTotal.getDisplayTotal() : 0;
    }

    /**
     * The order total in thousandths of the currency unit, as the payment request carries it.
     */
    public int getTotalAmount() {
        // 12500 thousandths is 12.5 currency units. The result is 0 when no total is stored.
        return orderTotal != null ? orderTotal.getTotal() : 0;
    }

    /**
     * The subtotal before discounts, in thousandths of the currency unit.
     */
    public int getPreDiscountSubtotal() {
        // Like getTotalAmount, it gives 0 when no OrderTotal has been stored.
        return orderTotal != null ? orderTotal.getPreDiscountSubtotal() : 0;
    }

    /**
     * The tip added to the order, in thousandths of the currency unit.
     */
    public int getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(int tipAmount) {
        this.tipAmount = tipAmount;
    }

    public List<OrderDiscount> getOrderDiscounts() {
        return orderDiscounts;
    }

    /**
     * SegmentEvents reports the description of the first discount in this list as the order's
     * coupon.
     */
    public void setOrderDiscounts(List<OrderDiscount> orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    /**
     * The menu item the user opened last, handed to the item detail screen.
     */
    public Item getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Item selectedItem) {
        this.selectedItem = selectedItem;
    }

    public String getRequestedFulFillTime() {
        return requestedFulFillTime;
    }

    public void setRequestedFulFillTime(String requestedFulFillTime) {
        this.requestedFulFillTime = requestedFulFillTime;
    }

    public String getOrderFulfillTime() {
        return orderFulfillTime;
    }

    public void setOrderFulfillTime(String orderFulfillTime) {
        this.orderFulfillTime = orderFulfillTime;
    }

    /**
     * The pickup time the user chose; null means as soon as possible.
     */
    public Calendar getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Calendar pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * The delivery time the user chose; null means as soon as possible.
     */
    public Calendar getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Calendar deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public OrderOptionInfo getOrderOptionPickup() {
        return orderOptionPickup;
    }

    public void setOrderOptionPickup(OrderOptionInfo orderOptionPickup) {
        this.orderOptionPickup = orderOptionPickup;
    }

    public String getOrderOptionPickupInstructions() {
        return orderOptionPickupInstructions;
    }

    public void setOrderOptionPickupInstructions(String orderOptionPickupInstructions) {
        this.orderOptionPickupInstructions = orderOptionPickupInstructions;
    }

    public OrderOptionInfo getOrderOptionDelivery() {
        return orderOptionDelivery;
    }

    public void setOrderOptionDelivery(OrderOptionInfo orderOptionDelivery) {
        this.orderOptionDelivery = orderOptionDelivery;
    }

    public String getOrderOptionDeliveryInstructions() {
        return orderOptionDeliveryInstructions;
    }

    public void setOrderOptionDeliveryInstructions(String orderOptionDeliveryInstructions) {
        this.orderOptionDeliveryInstructions = orderOptionDeliveryInstructions;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public boolean isEasyOrder() {
        return isEasyOrder;
    }

    public void setEasyOrder(boolean easyOrder) {
        isEasyOrder = easyOrder;
    }

    /**
     * Cleared by clearInstance together with isEasyOrder, so an easy-order preset never carries
     * into the next order.
     */
    public PresetOrderConfig getPresetOrderConfig() {
        return presetOrderConfig;
    }

    public void setPresetOrderConfig(PresetOrderConfig presetOrderConfig) {
        this.presetOrderConfig = presetOrderConfig;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getAddressAlias() {
        return addressAlias;
    }

    public void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    /**
     * The delivery address as the user typed or picked it, one line.
     */
    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAptSuite() {
        return aptSuite;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }

    public LatLng getDeliveryLatLng() {
        return deliveryLatLng;
    }

    public void setDeliveryLatLng(LatLng deliveryLatLng) {
        this.deliveryLatLng = deliveryLatLng;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    /**
     * SegmentEvents reads this store's title as the affiliation of the order events, or an empty
     * string when it is null.
     */
    public Store getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(Store selectedStore) {
        this.selectedStore = selectedStore;
    }

    /**
     * The last store list loaded for ordering, used to tell whether any store takes pickup or
     * delivery orders.
     */
    public StoresResponse getStoresResponse() {
        return storesResponse;
    }

    public void setStoresResponse(StoresResponse storesResponse) {
        this.storesResponse = storesResponse;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public GiftCardResponse getDefaultGiftCard() {
        return defaultGiftCard;
    }

    public void setDefaultGiftCard(GiftCardResponse defaultGiftCard) {
        this.defaultGiftCard = defaultGiftCard;
    }
}
