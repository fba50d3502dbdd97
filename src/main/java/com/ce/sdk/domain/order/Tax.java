/*
 * One tax line with a description and an amount, read by Jackson and parcelled as a string
 * followed by a double. Unlike the int thousandths used for other prices here, the amount is a
 * double already in currency units.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One tax line of an order total; the display amount is in currency units.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tax implements Parcelable {

    private String taxDescription;
    /**
     * A double in currency units, so 1.25 means 1.25 and needs no division by 1000 before display.
     */
    private double displayTaxAmountApplied;

    public Tax() {
    }

    protected Tax(Parcel in) {
        taxDescription = in.readString();
        // Read as a double right after the description, mirroring writeToParcel.
        displayTaxAmountApplied = in.readDouble();
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    public void setTaxDescription(String taxDescription) {
        this.taxDescription = taxDescription;
    }

    public double getDisplayTaxAmountApplied() {
        return displayTaxAmountApplied;
    }

    public void setDisplayTaxAmountApplied(double displayTaxAmountApplied) {
        this.displayTaxAmountApplied = displayTaxAmountApplied;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taxDescription);
        dest.writeDouble(displayTaxAmountApplied);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };
}
