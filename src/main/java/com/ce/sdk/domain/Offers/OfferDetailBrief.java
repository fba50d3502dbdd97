/*
 * Holds one offer as a Jackson-mapped bean that can also travel between Android components as a
 * Parcelable. Its fields are plain values set from JSON or by setters; nothing here validates them
 * or derives one from another. Parceling flattens everything into a fixed sequence: strings, an
 * int, boolean bytes, then a list of enum names. The parcel constructor reads these back in the
 * same order and turns the names into PurchaseType constants again.
 */
package com.ce.sdk.domain.Offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer of an app offers page: the distributed offer's details plus the loyalty fields
 * (eligible, pointsCost) used by the loyalty screens. Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferDetailBrief implements Parcelable {

    private String distributedOfferId;
    private String offerId;
    private String offerCode;
    private String codeFormat;
    private String title;
    private String shortDescription;
    private String longDescription;
    private String smallImage;
    private String mediumImage;
    private String status;
    private String redemptionEndDate;
    private String redemptionEndDateType;
    private String distributedDate;
    private String redeemType;
    /**
     * A primitive, so an offer whose JSON has no pointsCost reads as costing 0.
     */
    private int pointsCost;
    /**
     * These primitive booleans default to false when the JSON omits them.
     */
    private boolean eligible;
    private boolean loyaltyOffer;
    private boolean universalOffer;
    /**
     * Starts as an empty list, so an offer with no purchaseTypes in its JSON does not hold null
     * here.
     */
    private List<PurchaseType> purchaseTypes = new ArrayList<>();

    /**
     * No-arg constructor used by Jackson.
     */
    public OfferDetailBrief() {
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public void setDistributedOfferId(String distributedOfferId) {
        this.distributedOfferId = distributedOfferId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getCodeFormat() {
        return codeFormat;
    }

    public void setCodeFormat(String codeFormat) {
        this.codeFormat = codeFormat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRedemptionEndDate() {
        return redemptionEndDate;
    }

    public void setRedemptionEndDate(String redemptionEndDate) {
        this.redemptionEndDate = redemptionEndDate;
    }

    public String getRedemptionEndDateType() {
        return redemptionEndDateType;
    }

    public void setRedemptionEndDateType(String redemptionEndDateType) {
        this.redemptionEndDateType = redemptionEndDateType;
    }

    public String getDistributedDate() {
        return distributedDate;
    }

    public void setDistributedDate(String distributedDate) {
        this.distributedDate = distributedDate;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public int getPointsCost() {
        return pointsCost;
    }

    public void setPointsCost(int pointsCost) {
        this.pointsCost = pointsCost;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public boolean isLoyaltyOffer() {
        return loyaltyOffer;
    }

    public void setLoyaltyOffer(boolean loyaltyOffer) {
        this.loyaltyOffer = loyaltyOffer;
    }

    public boolean isUniversalOffer() {
        return universalOffer;
    }

    public void setUniversalOffer(boolean universalOffer) {
        this.universalOffer = universalOffer;
    }

    public List<PurchaseType> getPurchaseTypes() {
        return purchaseTypes;
    }

    /**
     * Stores the caller's list itself, which may be null. Later changes to that list show through
     * getPurchaseTypes.
     */
    public void setPurchaseTypes(List<PurchaseType> purchaseTypes) {
        this.purchaseTypes = purchaseTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings, the points cost, three boolean bytes, then the purchase types by enum name; the
     * parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distributedOfferId);
        dest.writeString(offerId);
        dest.writeString(offerCode);
        dest.writeString(codeFormat);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(smallImage);
        dest.writeString(mediumImage);
        dest.writeString(status);
        dest.writeString(redemptionEndDate);
        dest.writeString(redemptionEndDateType);
        dest.writeString(distributedDate);
        dest.writeString(redeemType);
        dest.writeInt(pointsCost);
        // Each boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (eligible ? 1 : 0));
        dest.writeByte((byte) (loyaltyOffer ? 1 : 0));
        dest.writeByte((byte) (universalOffer ? 1 : 0));
        // Constants are written by name() rather than by ordinal, so reading a parcel back does
        // not depend on the order of the PurchaseType constants.
        List<String> purchaseTypeNames = new ArrayList<>();
        // A null list is written as an empty list, so after a round trip purchaseTypes is empty
        // rather than null. A null element would throw NullPointerException at name().
        if (purchaseTypes != null) {
            for (PurchaseType type : purchaseTypes) {
                purchaseTypeNames.add(type.name());
            }
        }
        dest.writeStringList(purchaseTypeNames);
    }

    protected OfferDetailBrief(Parcel in) {
        distributedOfferId = in.readString();
        offerId = in.readString();
        offerCode = in.readString();
        codeFormat = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        smallImage = in.readString();
        mediumImage = in.readString();
        status = in.readString();
        redemptionEndDate = in.readString();
        redemptionEndDateType = in.readString();
        distributedDate = in.readString();
        redeemType = in.readString();
        pointsCost = in.readInt();
        // Any non-zero byte reads as true, matching the 1 written for true.
        eligible = in.readByte() != 0;
        loyaltyOffer = in.readByte() != 0;
        universalOffer = in.readByte() != 0;
        // writeToParcel never writes a null list, so a list always comes back for parcels it
        // produced.
        List<String> purchaseTypeNames = in.createStringArrayList();
        purchaseTypes = new ArrayList<>();
        for (String name : purchaseTypeNames) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so
            // both sides need the same PurchaseType constants. Example: ["PICKUP", "DELIVERY"]
            // becomes [PICKUP, DELIVERY].
            purchaseTypes.add(PurchaseType.valueOf(name));
        }
    }

    /**
     * Android rebuilds offers, and arrays of offers, from a Parcel through CREATOR.
     */
    public static final Creator<OfferDetailBrief> CREATOR = new Creator<OfferDetailBrief>() {
        @Override
        public OfferDetailBrief createFromParcel(Parcel in) {
            return new OfferDetailBrief(in);
        }

        @Override
        public OfferDetailBrief[] newArray(int size) {
            return new OfferDetailBrief[size];
        }
    };
}
