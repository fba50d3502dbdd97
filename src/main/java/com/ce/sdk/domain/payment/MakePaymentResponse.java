/*
 * Models the result of a payment: an OrderStatus, order identifiers and times, a string attribute
 * map and a nested ExternalStatuses. It is bound from JSON and parceled for Android components.
 * The parcel layout is not the declaration order: after the plain fields comes the attribute
 * count, then the ExternalStatuses object, then the attribute key/value pairs. writeToParcel and
 * the Parcel constructor both follow that sequence, so changing one alone misreads every value
 * after the point of change.
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MakePaymentResponse implements Parcelable {

    private OrderStatus orderStatus;

    private String orderCreatedDate;

    private String externalOrderId;

    private String orderId;

    private String orderNumber;

    private int amountTendered;

    private String orderFulfillTime;

    private String locationName;

    private String trackingUrl;

    /**
     * Both constructors start this as an empty map. The setter may store null here, which
     * writeToParcel treats as an empty map.
     */
    private HashMap<String, String> attributes;

    private ExternalStatuses externalStatuses;

    public MakePaymentResponse() {
        attributes = new HashMap<>(0);
    }

    protected MakePaymentResponse(Parcel in) {
        attributes = new HashMap<>(0);

        // OrderStatus parcels itself as its ordinal, so this read returns the constant at that
        // position. It returns null if null was written.
        orderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
        orderCreatedDate = in.readString();
        externalOrderId = in.readString();
        orderId = in.readString();
        orderNumber = in.readString();
        amountTendered = in.readInt();
        orderFulfillTime = in.readString();
        locationName = in.readString();
        trackingUrl = in.readString();

        //attribute count
        int attributeSize = in.readInt();
        // The count just read belongs to the pairs that come after this object, so it is held in a
        // local until externalStatuses has been read.
        externalStatuses = in.readParcelable(ExternalStatuses.class.getClassLoader());

        //Read the attributes
        attributes = new HashMap<>();
        // Loops attributeSize times, taking two strings each pass. For a count of 2, it reads key,
        // value, key, value.
        int i=0;
        while ( i< attributeSize){
            String key = in.readString();
            String value = in.readString();
            attributes.put(key,value);
            i++;
        }
    }

    public static final Creator<MakePaymentResponse> CREATOR = new Creator<MakePaymentResponse>() {
        @Override
        public MakePaymentResponse createFromParcel(Parcel in) {
            return new MakePaymentResponse(in);
        }

        @Override
        public MakePaymentResponse[] newArray(int size) {
            return new MakePaymentResponse[size];
        }
    };

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderCreatedDate() {
        return orderCreatedDate;
    }

    public void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public String getExternalOrderId() {
        return externalOrderId;
    }

    public void setExternalOrderId(String externalOrderId) {
        this.externalOrderId = externalOrderId;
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

    public int getAmountTendered() {
        return amountTendered;
    }

    public void setAmountTendered(int amountTendered) {
        this.amountTendered = amountTendered;
    }

    public String getOrderFulfillTime() {
        return orderFulfillTime;
    }

    public void setOrderFulfillTime(String orderFulfillTime) {
        this.orderFulfillTime = orderFulfillTime;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
    
    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public ExternalStatuses getExternalStatuses() {
        return externalStatuses;
    }

    public void setExternalStatuses(ExternalStatuses externalStatuses) {
        this.externalStatuses = externalStatuses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes here defines the layout the Parcel constructor reads.
        dest.writeParcelable(orderStatus, flags);
        dest.writeString(orderCreatedDate);
        dest.writeString(externalOrderId);
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeInt(amountTendered);
        dest.writeString(orderFulfillTime);
        dest.writeString(locationName);
        dest.writeString(trackingUrl);

        //attribute count, read back before externalStatuses
        dest.writeInt(attributes != null ? attributes.size() : 0);
        // Written between the count and the pairs to match the read order in the Parcel
        // constructor. A null value is allowed.
        dest.writeParcelable(externalStatuses, flags);
        //attributes
        for(String key : (attributes != null ? attributes : new HashMap<String, String>(0)).keySet()){
            // When attributes is null, the loop runs over an empty map, so attributes.get is never
            // reached. Otherwise each key is followed by its value.
            dest.writeString(key);
            dest.writeString(attributes.get(key));
        }

    }

    @Override
    public String toString() {
        // Prints the attribute count rather than the entries, and leaves out locationName and
        // externalStatuses. A null map shows as 0.
        return "MakePaymentResponse [orderStatus:" + orderStatus
                + ", orderCreatedDate:" + orderCreatedDate + ", externalOrderId:"
                + externalOrderId + ", orderId:" + orderId + ", orderNumber:"
                + orderNumber + ", amountTendered:" + amountTendered
                + ", orderFulfillTime:" + orderFulfillTime + ", trackingUrl:"
                + trackingUrl + ", attributes:" + (attributes!=null?attributes.size():"0") + "]";
    }
}
