package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A saved payment instrument (credit or gift card). Read from the card list and sent as the body
 * when a card is added or updated; isDefault travels under the JSON name "isDefault".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditCard implements Parcelable {

    private String paymentInstrumentId;
    private String paymentType;
    private String paymentToken;
    private String cardType;
    private String lastFour;
    private String nickname;
    private String image;
    private String locationId;
    private boolean isDefault;
    private int expirationMonth;
    private int expirationYear;

    public CreditCard() {
    }

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentInstrumentId);
        dest.writeString(paymentType);
        dest.writeString(paymentToken);
        dest.writeString(cardType);
        dest.writeString(lastFour);
        dest.writeString(nickname);
        dest.writeString(image);
        dest.writeString(locationId);
        dest.writeInt(isDefault ? 1 : 0);
        dest.writeInt(expirationMonth);
        dest.writeInt(expirationYear);
    }

    protected CreditCard(Parcel in) {
        paymentInstrumentId = in.readString();
        paymentType = in.readString();
        paymentToken = in.readString();
        cardType = in.readString();
        lastFour = in.readString();
        nickname = in.readString();
        image = in.readString();
        locationId = in.readString();
        isDefault = in.readInt() == 1;
        expirationMonth = in.readInt();
        expirationYear = in.readInt();
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
