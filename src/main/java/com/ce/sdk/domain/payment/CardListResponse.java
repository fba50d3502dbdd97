/*
 * Holds the saved payment instruments that Jackson binds from the card list JSON, skipping unknown
 * fields, and carries them between Android components as a Parcelable whose parcel holds only that
 * typed list.
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The user's saved payment instruments, as returned by the card list call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardListResponse implements Parcelable {

    private List<CreditCard> paymentInstruments;

    /**
     * Jackson needs this no-argument constructor to build the object before calling the setter.
     */
    public CardListResponse() {
    }

    public List<CreditCard> getPaymentInstruments() {
        return paymentInstruments;
    }

    public void setPaymentInstruments(List<CreditCard> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(paymentInstruments);
    }

    protected CardListResponse(Parcel in) {
        // Reads in the order writeToParcel writes; each element is rebuilt through
        // CreditCard.CREATOR.
        paymentInstruments = in.createTypedArrayList(CreditCard.CREATOR);
    }

    public static final Creator<CardListResponse> CREATOR = new Creator<CardListResponse>() {
        @Override
        public CardListResponse createFromParcel(Parcel in) {
            return new CardListResponse(in);
        }

        @Override
        public CardListResponse[] newArray(int size) {
            return new CardListResponse[size];
        }
    };
}
