/*
 * Holds one offer that can be applied to an order: identifiers, display text and image,
 * variable-amount and variable-points flags, a discount amount, points numbers and a balance.
 * Jackson fills it from JSON, while offerType is an int the app sets afterwards and carries
 * through the Parcel with everything else. The Parcel constructor and writeToParcel share one
 * fixed field order: the strings, then offerType, the two flag bytes, three ints and the double.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An offer that can be applied to an order. discountAmount is in thousandths of the currency
 * unit. offerType is set by the app from the variable flags (3 fixed, 4 variable points,
 * 5 variable amount) and picks the row layout.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOffer implements Parcelable {

    private String offerId;
    private String distributedOfferId;
    private String title;
    private String smallImage;
    /**
     * Nothing in this class computes it. It stays 0 until a caller or the JSON sets it, and 0
     * matches none of the layout codes 3, 4 or 5.
     */
    private int offerType;
    /**
     * These field names lack the is prefix; the JsonProperty annotations on the accessors map them
     * to the isVariableAmount and isVariablePoints keys.
     */
    private boolean variableAmount;
    private boolean variablePoints;
    /**
     * Thousandths of the unit, so 1500 means 1.5 units.
     */
    private int discountAmount;
    private int pointsCost;
    private int availablePoints;
    /**
     * A double, unlike the int amounts, and parcelled with writeDouble as the last value.
     */
    private double availableBalance;

    public OrderOffer() {
    }

    protected OrderOffer(Parcel in) {
        offerId = in.readString();
        distributedOfferId = in.readString();
        title = in.readString();
        smallImage = in.readString();
        // offerType sits between the strings and the flags in the parcel; moving it in only one of
        // the two methods would shift every later value.
        offerType = in.readInt();
        variableAmount = in.readByte() != 0;
        variablePoints = in.readByte() != 0;
        discountAmount = in.readInt();
        pointsCost = in.readInt();
        availablePoints = in.readInt();
        availableBalance = in.readDouble();
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public void setDistributedOfferId(String distributedOfferId) {
        this.distributedOfferId = distributedOfferId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    @JsonProperty("isVariableAmount")
    public boolean isVariableAmount() {
        return variableAmount;
    }

    /**
     * The setter repeats the key so that JSON input and output both use the name isVariableAmount.
     */
    @JsonProperty("isVariableAmount")
    public void setVariableAmount(boolean variableAmount) {
        this.variableAmount = variableAmount;
    }

    @JsonProperty("isVariablePoints")
    public boolean isVariablePoints() {
        return variablePoints;
    }

    @JsonProperty("isVariablePoints")
    public void setVariablePoints(boolean variablePoints) {
        this.variablePoints = variablePoints;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getPointsCost() {
        return pointsCost;
    }

    public void setPointsCost(int pointsCost) {
        this.pointsCost = pointsCost;
    }

    public int getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(int availablePoints) {
        this.availablePoints = availablePoints;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerId);
        dest.writeString(distributedOfferId);
        dest.writeString(title);
        dest.writeString(smallImage);
        dest.writeInt(offerType);
        dest.writeByte((byte) (variableAmount ? 1 : 0));
        dest.writeByte((byte) (variablePoints ? 1 : 0));
        dest.writeInt(discountAmount);
        dest.writeInt(pointsCost);
        dest.writeInt(availablePoints);
        // Last value written; readDouble in the constructor must stay last too.
        dest.writeDouble(availableBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderOffer> CREATOR = new Creator<OrderOffer>() {
        @Override
        public OrderOffer createFromParcel(Parcel in) {
            return new OrderOffer(in);
        }

        @Override
        public OrderOffer[] newArray(int size) {
            return new OrderOffer[size];
        }
    };
}
