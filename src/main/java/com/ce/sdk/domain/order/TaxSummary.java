/*
 * Tax part of an order total: a list of Tax lines plus an int total. Jackson fills both, and
 * parceling writes the list first and the int second. The total uses thousandths while each Tax
 * line uses currency units, so the two scales must not be mixed when comparing them.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The taxes of an order total; totalTaxes is in thousandths of the currency unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaxSummary implements Parcelable {

    private List<Tax> taxes;
    /**
     * Thousandths of the currency unit. For example, 1250 is 1.25, the same value a Tax line would
     * hold as 1.25.
     */
    private int totalTaxes;

    public TaxSummary() {
    }

    /**
     * List first, then the int, in writeToParcel's order. A null taxes list comes back as null.
     */
    protected TaxSummary(Parcel in) {
        taxes = in.createTypedArrayList(Tax.CREATOR);
        totalTaxes = in.readInt();
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public int getTotalTaxes() {
        return totalTaxes;
    }

    public void setTotalTaxes(int totalTaxes) {
        this.totalTaxes = totalTaxes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(taxes);
        dest.writeInt(totalTaxes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaxSummary> CREATOR = new Creator<TaxSummary>() {
        @Override
        public TaxSummary createFromParcel(Parcel in) {
            return new TaxSummary(in);
        }

        @Override
        public TaxSummary[] newArray(int size) {
            return new TaxSummary[size];
        }
    };
}
