/*
 * Models an order as a flat set of strings, two flags and a status enum, plus nested customer,
 * delivery, item, total, discount and check objects. Jackson fills it from JSON through the
 * setters and skips unknown keys. The Parcel constructor and writeToParcel copy every field
 * between Android components. The two parcel methods form one contract: each field is written and
 * read at the same position, so adding, removing or moving a field means changing both in step.
 * Nested values are handled by their own Parcelable code, which has to keep the same rule.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * An order: the body of the create/update order call and an entry of the order history. The
 * history screens also build Orders from transactions. Amounts inside orderTotal are in
 * thousandths of the currency unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order implements Parcelable {

    private String orderId;
    private String orderNumber;
    private String orderType;
    /**
     * Parcelled by constant name rather than ordinal, so reordering the OrderStatus constants does
     * not change what a parcel holds.
     */
    private OrderStatus status;
    private String clientId;
    private String merchantId;
    private String locationId;
    private String locationName;
    /**
     * Times and dates stay strings exactly as received; this class does no parsing or checking of
     * them.
     */
    private String requestedFulfillTime;
    private String orderFulfillTime;
    private String orderOpenDate;
    private String closedTime;
    private String txZoneId;
    private String orderSource;
    private String trackingUrl;
    private boolean displayImHereButton;
    private String orderNote;
    private String presetOrderId;
    /**
     * The field keeps the is prefix while the accessors are isRestrictedOrder and
     * setRestrictedOrder; the JsonProperty annotations keep the JSON key equal to the field name.
     */
    private boolean isRestrictedOrder;
    private String orderOptionName;
    private String orderOptionInformation;
    private String orderOptionInstructions;
    private String orderOptionUserResponse;
    private String orderInstructions;
    /**
     * Separate from delivery.deliveryInstructions; the two are stored and parcelled independently,
     * and nothing here keeps them equal.
     */
    private String deliveryInstructions;
    private String checkStatus;
    private Customer customer;
    private DeliveryInfo delivery;
    /**
     * May be null after JSON or parcel reading. The typed-list parcel calls write a null list as a
     * marker and read it back as null, while an empty list comes back as an empty ArrayList.
     */
    private List<OrderItem> orderItems;
    /**
     * Written with writeParcelable, so the parcel stores its class name and reading it needs
     * OrderTotal's class loader.
     */
    private OrderTotal orderTotal;
    private List<OrderDiscount> orderDiscounts;
    private List<PaymentCheck> checks;

    /**
     * Jackson needs this no-argument constructor; every object field starts null and both flags
     * start false.
     */
    public Order() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected Order(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();
        orderType = in.readString();
        String statusName = in.readString();
        // A null name stays null. Any other name must match an OrderStatus constant exactly, or
        // valueOf throws IllegalArgumentException and the whole Order fails to unparcel.
        status = statusName == null ? null : OrderStatus.valueOf(statusName);
        clientId = in.readString();
        merchantId = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        requestedFulfillTime = in.readString();
        orderFulfillTime = in.readString();
        orderOpenDate = in.readString();
        closedTime = in.readString();
        txZoneId = in.readString();
        orderSource = in.readString();
        trackingUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        displayImHereButton = in.readByte() != 0;
        orderNote = in.readString();
        presetOrderId = in.readString();
        isRestrictedOrder = in.readByte() != 0;
        orderOptionName = in.readString();
        orderOptionInformation = in.readString();
        orderOptionInstructions = in.readString();
        orderOptionUserResponse = in.readString();
        orderInstructions = in.readString();
        deliveryInstructions = in.readString();
        checkStatus = in.readString();
        // Each nested Parcelable is read with its own class loader so Android can resolve the
        // class name that writeParcelable stored.
        customer = in.readParcelable(Customer.class.getClassLoader());
        delivery = in.readParcelable(DeliveryInfo.class.getClassLoader());
        // Each entry is rebuilt through the element's CREATOR, so the list must have been written
        // with writeTypedList of the same element type.
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        orderTotal = in.readParcelable(OrderTotal.class.getClassLoader());
        orderDiscounts = in.createTypedArrayList(OrderDiscount.CREATOR);
        checks = in.createTypedArrayList(PaymentCheck.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and must match the constructor field for field, with
        // orderId first and checks last.
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeString(orderType);
        // A null status is written as a null string so the constructor can tell it apart from a
        // real constant name.
        dest.writeString(status == null ? null : status.name());
        dest.writeString(clientId);
        dest.writeString(merchantId);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(requestedFulfillTime);
        dest.writeString(orderFulfillTime);
        dest.writeString(orderOpenDate);
        dest.writeString(closedTime);
        dest.writeString(txZoneId);
        dest.writeString(orderSource);
        dest.writeString(trackingUrl);
        // Each boolean goes out as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (displayImHereButton ? 1 : 0));
        dest.writeString(orderNote);
        dest.writeString(presetOrderId);
        dest.writeByte((byte) (isRestrictedOrder ? 1 : 0));
        dest.writeString(orderOptionName);
        dest.writeString(orderOptionInformation);
        dest.writeString(orderOptionInstructions);
        dest.writeString(orderOptionUserResponse);
        dest.writeString(orderInstructions);
        dest.writeString(deliveryInstructions);
        dest.writeString(checkStatus);
        // flags are passed down so nested objects see the same write context, such as whether the
        // parcel is a return value.
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(delivery, flags);
        // writeTypedList writes the size, or -1 for null, then each element without its class
        // name; that is why the constructor must name the element's CREATOR.
        dest.writeTypedList(orderItems);
        dest.writeParcelable(orderTotal, flags);
        dest.writeTypedList(orderDiscounts);
        dest.writeTypedList(checks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getRequestedFulfillTime() {
        return requestedFulfillTime;
    }

    public void setRequestedFulfillTime(String requestedFulfillTime) {
        this.requestedFulfillTime = requestedFulfillTime;
    }

    public String getOrderFulfillTime() {
        return orderFulfillTime;
    }

    public void setOrderFulfillTime(String orderFulfillTime) {
        this.orderFulfillTime = orderFulfillTime;
    }

    public String getOrderOpenDate() {
        return orderOpenDate;
    }

    public void setOrderOpenDate(String orderOpenDate) {
        this.orderOpenDate = orderOpenDate;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public String getTxZoneId() {
        return txZoneId;
    }

    public void setTxZoneId(String txZoneId) {
        this.txZoneId = txZoneId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public boolean isDisplayImHereButton() {
        return displayImHereButton;
    }

    public void setDisplayImHereButton(boolean displayImHereButton) {
        this.displayImHereButton = displayImHereButton;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getPresetOrderId() {
        return presetOrderId;
    }

    public void setPresetOrderId(String presetOrderId) {
        this.presetOrderId = presetOrderId;
    }

    /**
     * Sent as "isRestrictedOrder"; Kotlin callers use the property isRestrictedOrder.
     */
    @JsonProperty("isRestrictedOrder")
    public boolean isRestrictedOrder() {
        return isRestrictedOrder;
    }

    /**
     * Carries the same key as the getter, so JSON reading and writing use one name.
     */
    @JsonProperty("isRestrictedOrder")
    public void setRestrictedOrder(boolean restrictedOrder) {
        isRestrictedOrder = restrictedOrder;
    }

    public String getOrderOptionName() {
        return orderOptionName;
    }

    public void setOrderOptionName(String orderOptionName) {
        this.orderOptionName = orderOptionName;
    }

    public String getOrderOptionInformation() {
        return orderOptionInformation;
    }

    public void setOrderOptionInformation(String orderOptionInformation) {
        this.orderOptionInformation = orderOptionInformation;
    }

    public String getOrderOptionInstructions() {
        return orderOptionInstructions;
    }

    public void setOrderOptionInstructions(String orderOptionInstructions) {
        this.orderOptionInstructions = orderOptionInstructions;
    }

    public String getOrderOptionUserResponse() {
        return orderOptionUserResponse;
    }

    public void setOrderOptionUserResponse(String orderOptionUserResponse) {
        this.orderOptionUserResponse = orderOptionUserResponse;
    }

    public String getOrderInstructions() {
        return orderInstructions;
    }

    public void setOrderInstructions(String orderInstructions) {
        this.orderInstructions = orderInstructions;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public DeliveryInfo getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryInfo delivery) {
        this.delivery = delivery;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this Order and
     * in any later parcel.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the given reference as is, so later changes to that list affect this Order.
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

    public List<OrderDiscount> getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(List<OrderDiscount> orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public List<PaymentCheck> getChecks() {
        return checks;
    }

    public void setChecks(List<PaymentCheck> checks) {
        this.checks = checks;
    }

    /**
     * Android looks up this field by the name CREATOR, for example when an Order arrives in an
     * Intent extra or inside an OrderHistoryResponse.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
