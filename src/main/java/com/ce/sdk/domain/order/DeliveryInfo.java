/*
 * Holds the delivery address and instructions of an order, filled by Jackson from JSON through the
 * setters and passed between Android components as a Parcel. The Parcel constructor and
 * writeToParcel must handle the two fields in the same order, address first, because a Parcel
 * carries no field names.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Address;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Delivery part of an order or a preset order: where to deliver and the instructions for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryInfo implements Parcelable {

    /**
     * Nested Address, written as a Parcelable; a null address is written as null and read back as
     * null.
     */
    private Address deliveryAddress;
    private String deliveryInstructions;

    public DeliveryInfo() {
    }

    protected DeliveryInfo(Parcel in) {
        deliveryAddress = in.readParcelable(Address.class.getClassLoader());
        deliveryInstructions = in.readString();
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deliveryAddress, flags);
        dest.writeString(deliveryInstructions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field through reflection by the name CREATOR, so renaming it breaks
     * unparcelling of DeliveryInfo.
     */
    public static final Creator<DeliveryInfo> CREATOR = new Creator<DeliveryInfo>() {
        @Override
        public DeliveryInfo createFromParcel(Parcel in) {
            return new DeliveryInfo(in);
        }

        @Override
        public DeliveryInfo[] newArray(int size) {
            return new DeliveryInfo[size];
        }
    };
}
