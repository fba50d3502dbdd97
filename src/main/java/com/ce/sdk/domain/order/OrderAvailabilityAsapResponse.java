/*
 * Pairs an order type with an integer ASAP duration, filled from JSON and copied through a Parcel.
 * The int is written first and the string second, and the Parcel constructor must read them in
 * that order; reading the string first would misread the bytes.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * How long an ASAP order of the given order type takes at a location.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderAvailabilityAsapResponse implements Parcelable {

    /**
     * Primitive int, so JSON without this key leaves 0 rather than null, and callers cannot tell a
     * missing value from zero.
     */
    private int asapDuration;
    private String orderType;

    public OrderAvailabilityAsapResponse() {
    }

    protected OrderAvailabilityAsapResponse(Parcel in) {
        asapDuration = in.readInt();
        orderType = in.readString();
    }

    public int getAsapDuration() {
        return asapDuration;
    }

    public void setAsapDuration(int asapDuration) {
        this.asapDuration = asapDuration;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(asapDuration);
        dest.writeString(orderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAvailabilityAsapResponse> CREATOR = new Creator<OrderAvailabilityAsapResponse>() {
        @Override
        public OrderAvailabilityAsapResponse createFromParcel(Parcel in) {
            return new OrderAvailabilityAsapResponse(in);
        }

        @Override
        public OrderAvailabilityAsapResponse[] newArray(int size) {
            return new OrderAvailabilityAsapResponse[size];
        }
    };
}
