/*
 * Wraps a list of charges for JSON binding and Parcel transport; the list is its only state.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The charges (fees such as delivery) applied to an order total.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargeSummary implements Parcelable {

    private List<Charge> charges;

    public ChargeSummary() {
    }

    public List<Charge> getCharges() {
        return charges;
    }

    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and comes back as null from createTypedArrayList. An empty
        // list comes back as an empty ArrayList.
        dest.writeTypedList(charges);
    }

    protected ChargeSummary(Parcel in) {
        // Each element is rebuilt through Charge.CREATOR, so Charge must keep its own write order
        // and read order in step.
        charges = in.createTypedArrayList(Charge.CREATOR);
    }

    public static final Creator<ChargeSummary> CREATOR = new Creator<ChargeSummary>() {
        @Override
        public ChargeSummary createFromParcel(Parcel in) {
            return new ChargeSummary(in);
        }

        @Override
        public ChargeSummary[] newArray(int size) {
            return new ChargeSummary[size];
        }
    };
}
