/*
 * Carries the single order id returned when an order is created; it is filled from JSON and passed
 * as a Parcel.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response of the create order call; carries the id of the new order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateOrderResponse implements Parcelable {

    private String orderId;

    public CreateOrderResponse() {
    }

    /**
     * This constructor sits before the getters but only reads the one string that writeToParcel
     * writes, and a null id round-trips as null.
     */
    protected CreateOrderResponse(Parcel in) {
        orderId = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when it reads a
     * CreateOrderResponse from a Parcel.
     */
    public static final Creator<CreateOrderResponse> CREATOR = new Creator<CreateOrderResponse>() {
        @Override
        public CreateOrderResponse createFromParcel(Parcel in) {
            return new CreateOrderResponse(in);
        }

        @Override
        public CreateOrderResponse[] newArray(int size) {
            return new CreateOrderResponse[size];
        }
    };
}
