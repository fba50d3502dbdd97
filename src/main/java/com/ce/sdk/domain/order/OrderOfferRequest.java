/*
 * Request body that the order offers call serializes with Jackson. It carries the order type, the
 * language, the caller's local date and time as text, and a flag that limits evaluation to the
 * user's own offers. The class is also Parcelable, so it can cross Android component boundaries.
 * The parcel constructor and writeToParcel must stay in the same field order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the order offers call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferRequest implements Parcelable {

    private String orderType;
    private String languageCode;
    /**
     * Held as a plain String. It is never parsed here, so the caller decides its format.
     */
    private String localDateTime;
    private boolean isEvaluateOnlyUserOffers;

    public OrderOfferRequest() {
    }

    /**
     * Reads the three strings and then the flag, in exactly the order writeToParcel writes them. A
     * different order would shift every later value.
     */
    protected OrderOfferRequest(Parcel in) {
        orderType = in.readString();
        languageCode = in.readString();
        localDateTime = in.readString();
        // Parcel has no boolean write here, so the flag travels as a byte. 1 means true; any
        // nonzero byte reads back as true.
        isEvaluateOnlyUserOffers = in.readByte() != 0;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLocalDateTime() {
        return localDateTime;
    }

    public void setLocalDateTime(String localDateTime) {
        this.localDateTime = localDateTime;
    }

    /**
     * Sent as "isEvaluateOnlyUserOffers"; Kotlin callers use the property isEvaluateOnlyUserOffers.
     */
    @JsonProperty("isEvaluateOnlyUserOffers")
    public boolean isEvaluateOnlyUserOffers() {
        return isEvaluateOnlyUserOffers;
    }

    /**
     * Without this annotation Jackson would derive the key "evaluateOnlyUserOffers" from the
     * setter name. With it, incoming JSON is read from the same key the getter writes.
     */
    @JsonProperty("isEvaluateOnlyUserOffers")
    public void setEvaluateOnlyUserOffers(boolean evaluateOnlyUserOffers) {
        isEvaluateOnlyUserOffers = evaluateOnlyUserOffers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderType);
        dest.writeString(languageCode);
        dest.writeString(localDateTime);
        dest.writeByte((byte) (isEvaluateOnlyUserOffers ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderOfferRequest> CREATOR = new Creator<OrderOfferRequest>() {
        @Override
        public OrderOfferRequest createFromParcel(Parcel in) {
            return new OrderOfferRequest(in);
        }

        @Override
        public OrderOfferRequest[] newArray(int size) {
            return new OrderOfferRequest[size];
        }
    };
}
