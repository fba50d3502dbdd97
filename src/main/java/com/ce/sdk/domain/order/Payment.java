/*
 * Payment model filled by Jackson from two different responses, so it carries both spellings of
 * the last-four-digits field. Usually only one of them is filled and the other stays null.
 * Parceling writes all three strings in declared order, and the parcel constructor reads them in
 * that order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A payment made on a check: the card type and its last four digits. Order history reads
 * lastFour, transaction history reads last4.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment implements Parcelable {

    private String cardType;
    private String lastFour;
    /**
     * Kept next to lastFour rather than merged. Readers must pick the getter that matches the
     * response they parsed.
     */
    private String last4;

    public Payment() {
    }

    /**
     * Reads cardType, lastFour, last4 in write order. A swap between the two digit fields here
     * would silently exchange their values.
     */
    protected Payment(Parcel in) {
        cardType = in.readString();
        lastFour = in.readString();
        last4 = in.readString();
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardType);
        dest.writeString(lastFour);
        dest.writeString(last4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
