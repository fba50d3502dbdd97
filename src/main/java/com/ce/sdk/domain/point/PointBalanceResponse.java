/*
 * Carries a loyalty account's point balance: identifiers, pending and confirmed point counts, a
 * confirmed balance, a creation date string, the current and next tier objects, and two
 * tier-progress values. It can be filled from JSON with unknown properties skipped. Parcelling
 * writes the fields in one fixed order and the Parcel constructor reads them back in that same
 * order. The two nested tiers are handled by their own Parcelable code through writeParcelable and
 * readParcelable. The two Double fields are boxed so they can hold null, unlike the primitive
 * counts and balance.
 */
package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PointBalanceResponse implements Parcelable {

    private String loyaltyAccountId;
    private String loyaltyTierId;
	private String externalId;
	private String loyaltyCardId;
    /**
     * Primitive counts default to 0 when absent, so a missing value cannot be told apart from a
     * real zero.
     */
    private int pendingPoints;
    private int confirmedPoints;
    private double confirmedBalance;
    private String createdDate;
    private CurrentLoyaltyTier currentLoyaltyTier;
    private NextLoyaltyTier nextLoyaltyTier;
    private String tierBasedOnType;
    /**
     * Boxed Double so that "no value" stays null instead of collapsing to 0.0; the parcel code
     * preserves that null.
     */
    private Double numOfTypeRequiredForNextTier;
    private Double currentLoyaltyTierBasedValue;
    
	public PointBalanceResponse() {
	}

	/**
	 * confirmedBalance is not a parameter here, so it stays 0.0 unless setConfirmedBalance is
	 * called afterwards.
	 */
	public PointBalanceResponse(String loyaltyAccountId,
			String loyaltyTierId, String externalId, String loyaltyCardId, int pendingPoints,
			int confirmedPoints, String createdDate, CurrentLoyaltyTier currentLoyaltyTier,
			NextLoyaltyTier nextLoyaltyTier, String tierBasedOnType, Double numOfTypeRequiredForNextTier, Double currentLoyaltyTierBasedValue) {
		this.loyaltyAccountId = loyaltyAccountId;
		this.loyaltyTierId = loyaltyTierId;
		this.externalId = externalId;
		this.loyaltyCardId = loyaltyCardId;
		this.pendingPoints = pendingPoints;
		this.confirmedPoints = confirmedPoints;
		this.createdDate = createdDate;
		this.currentLoyaltyTier = currentLoyaltyTier;
		this.nextLoyaltyTier = nextLoyaltyTier;
		this.tierBasedOnType = tierBasedOnType;
		this.numOfTypeRequiredForNextTier = numOfTypeRequiredForNextTier;
		this.currentLoyaltyTierBasedValue = currentLoyaltyTierBasedValue;
	}

	public String getLoyaltyAccountId() {
		return loyaltyAccountId;
	}

	public void setLoyaltyAccountId(String loyaltyAccountId) {
		this.loyaltyAccountId = loyaltyAccountId;
	}

	public String getLoyaltyTierId() {
		return loyaltyTierId;
	}

	public void setLoyaltyTierId(String loyaltyTierId) {
		this.loyaltyTierId = loyaltyTierId;
	}

	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public String getLoyaltyCardId() {
		return loyaltyCardId;
	}

	public void setLoyaltyCardId(String loyaltyCardId) {
		this.loyaltyCardId = loyaltyCardId;
	}

	public int getPendingPoints() {
		return pendingPoints;
	}

	public void setPendingPoints(int pendingPoints) {
		this.pendingPoints = pendingPoints;
	}

	public int getConfirmedPoints() {
		return confirmedPoints;
	}

	public void setConfirmedPoints(int confirmedPoints) {
		this.confirmedPoints = confirmedPoints;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	
	public double getConfirmedBalance() {
		return confirmedBalance;
	}

	public void setConfirmedBalance(double confirmedBalance) {
		this.confirmedBalance = confirmedBalance;
	}

	public CurrentLoyaltyTier getCurrentLoyaltyTier() {
		return currentLoyaltyTier;
	}

	public void setCurrentLoyaltyTier(CurrentLoyaltyTier currentLoyaltyTier) {
		this.currentLoyaltyTier = currentLoyaltyTier;
	}

	public NextLoyaltyTier getNextLoyaltyTier() {
		return nextLoyaltyTier;
	}

	public void setNextLoyaltyTier(NextLoyaltyTier nextLoyaltyTier) {
		this.nextLoyaltyTier = nextLoyaltyTier;
	}

	public String getTierBasedOnType() {
		return tierBasedOnType;
	}

	public void setTierBasedOnType(String tierBasedOnType) {
		this.tierBasedOnType = tierBasedOnType;
	}

	public Double getNumOfTypeRequiredForNextTier() {
		return numOfTypeRequiredForNextTier;
	}

	public void setNumOfTypeRequiredForNextTier(Double numOfTypeRequiredForNextTier) {
		this.numOfTypeRequiredForNextTier = numOfTypeRequiredForNextTier;
	}

	public Double getCurrentLoyaltyTierBasedValue() {
		return currentLoyaltyTierBasedValue;
	}

	public void setCurrentLoyaltyTierBasedValue(Double currentLoyaltyTierBasedValue) {
		this.currentLoyaltyTierBasedValue = currentLoyaltyTierBasedValue;
	}

	/**
	 * Shows only the identifiers, point counts and created date; the balance, the tiers and the
	 * tier-progress values do not appear in the text.
	 */
	@Override
	public String toString() {
		return "PointBalanceResponse [loyaltyAccountId=" + loyaltyAccountId
				+ ", loyaltyTierId=" + loyaltyTierId + ", externalId="
				+ externalId + ", loyaltyCardId=" + loyaltyCardId
				+ ", pendingPoints=" + pendingPoints + ", confirmedPoints="
				+ confirmedPoints + ", createdDate=" + createdDate
				+ "]";
	}
	
	public int describeContents() {
		return 0;
	}


	/**
	 * Sequence is four strings, two ints, one double, one string, two parcelables, one string,
	 * then two typed values; the Parcel constructor must consume exactly this sequence.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(loyaltyAccountId);
		dest.writeString(loyaltyTierId);
		dest.writeString(externalId);
		dest.writeString(loyaltyCardId);
		dest.writeInt(pendingPoints);
		dest.writeInt(confirmedPoints);
		dest.writeDouble(confirmedBalance);
		dest.writeString(createdDate);
		// writeParcelable accepts a null tier and readParcelable then returns null, so a response
		// without tier data round-trips unchanged.
		dest.writeParcelable(this.currentLoyaltyTier, flags);
		dest.writeParcelable(this.nextLoyaltyTier, flags);
		
		dest.writeString(tierBasedOnType);
		// nullable values, written with a type marker so null survives
		dest.writeValue(numOfTypeRequiredForNextTier);
		dest.writeValue(currentLoyaltyTierBasedValue);
	}

	public static final Creator<PointBalanceResponse> CREATOR = new Creator<PointBalanceResponse>() {
		
		public PointBalanceResponse createFromParcel(Parcel source) {
			return new PointBalanceResponse(source);
		}
		public PointBalanceResponse[] newArray(int size) {
			return new PointBalanceResponse[size];
		}
	};
	
	/**
	 * Reads in writeToParcel's order. The class loaders passed to readParcelable let each nested
	 * tier be rebuilt through its own CREATOR.
	 */
	protected PointBalanceResponse(Parcel in) {
		this.loyaltyAccountId = in.readString();
		this.loyaltyTierId = in.readString();
		this.externalId = in.readString();
		this.loyaltyCardId = in.readString();
		this.pendingPoints = in.readInt();
		this.confirmedPoints =in.readInt();
		this.confirmedBalance = in.readDouble();
		this.createdDate = in.readString();
		this.currentLoyaltyTier = in.readParcelable(CurrentLoyaltyTier.class.getClassLoader());
		this.nextLoyaltyTier = in.readParcelable(NextLoyaltyTier.class.getClassLoader());
		
		this.tierBasedOnType = in.readString();
		// readValue returns Object; the cast holds because writeValue only ever wrote a Double or
		// null here, and a null comes back as null.
		this.numOfTypeRequiredForNextTier = (Double) in.readValue(Double.class.getClassLoader());
		this.currentLoyaltyTierBasedValue = (Double) in.readValue(Double.class.getClassLoader());
	}


}
