/*
 * Describes one applied discount by id, text and amount. It is read from JSON and copied through a
 * Parcel, with the id, the description and the amount in a fixed order that the Parcel constructor
 * and writeToParcel share.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A discount applied to an order or an order item. appliedDiscount is in thousandths of the
 * currency unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDiscount implements Parcelable {

    private String discountId;
    private String description;
    /**
     * Thousandths, so 2500 is 2.5 currency units and 500 is 0.5. As an int it tops out at
     * 2147483647, about 2.1 million units, and JSON without the key leaves it 0.
     */
    private int appliedDiscount;

    public OrderDiscount() {
    }

    protected OrderDiscount(Parcel in) {
        discountId = in.readString();
        description = in.readString();
        // Read last, after the two strings, to mirror writeToParcel.
        appliedDiscount = in.readInt();
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAppliedDiscount() {
        return appliedDiscount;
    }

    public void setAppliedDiscount(int appliedDiscount) {
        this.appliedDiscount = appliedDiscount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discountId);
        dest.writeString(description);
        dest.writeInt(appliedDiscount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDiscount> CREATOR = new Creator<OrderDiscount>() {
        @Override
        public OrderDiscount createFromParcel(Parcel in) {
            return new OrderDiscount(in);
        }

        @Override
        public OrderDiscount[] newArray(int size) {
            return new OrderDiscount[size];
        }
    };
}
