/*
 * Wraps a list of DisplayInfo messages for one order type. Store holds one of these for pickup and
 * one for delivery and parcels each with writeParcelable. Only the list is serialised, so the
 * parcel format is just the typed list of DisplayInfo entries.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Order value limits of a store for one order type; displayMessage holds the localised limit
 * message shown to the user (one entry per language).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderValueLimits implements Parcelable {

    private List<DisplayInfo> displayMessage;

    public OrderValueLimits() {
    }

    public List<DisplayInfo> getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(List<DisplayInfo> displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written with a -1 length and read back as null, not as an empty list.
        dest.writeTypedList(displayMessage);
    }

    protected OrderValueLimits(Parcel in) {
        // Each entry is rebuilt by DisplayInfo.CREATOR, so DisplayInfo's field order is part of
        // this format.
        displayMessage = in.createTypedArrayList(DisplayInfo.CREATOR);
    }

    public static final Creator<OrderValueLimits> CREATOR = new Creator<OrderValueLimits>() {
        @Override
        public OrderValueLimits createFromParcel(Parcel in) {
            return new OrderValueLimits(in);
        }

        @Override
        public OrderValueLimits[] newArray(int size) {
            return new OrderValueLimits[size];
        }
    };
}
