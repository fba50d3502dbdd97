/*
 * Holds the list of Payment entries on one check. Jackson fills it from history JSON, and it is
 * parcelled by writing and re-creating the list through Payment.CREATOR.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A check of an order as shown in history: the payments made on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentCheck implements Parcelable {

    private List<Payment> payments;

    public PaymentCheck() {
    }

    protected PaymentCheck(Parcel in) {
        // A null payments list round-trips as null. Callers iterating it must check for that.
        payments = in.createTypedArrayList(Payment.CREATOR);
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(payments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentCheck> CREATOR = new Creator<PaymentCheck>() {
        @Override
        public PaymentCheck createFromParcel(Parcel in) {
            return new PaymentCheck(in);
        }

        @Override
        public PaymentCheck[] newArray(int size) {
            return new PaymentCheck[size];
        }
    };
}
