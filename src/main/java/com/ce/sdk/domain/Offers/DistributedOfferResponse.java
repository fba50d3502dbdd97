package com.ce.sdk.domain.Offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a POJO that is used to store the details of a offer that has been
 * distributed.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DistributedOfferResponse implements Parcelable {

	public static final Creator<DistributedOfferResponse> CREATOR = new Creator<DistributedOfferResponse>() {
		@Override
		public DistributedOfferResponse createFromParcel(Parcel parcel) {
			return new DistributedOfferResponse(parcel);
		}

		@Override
		public DistributedOfferResponse[] newArray(int i) {
			return new DistributedOfferResponse[i];
		}
	};


	/**
	 * The ID of this distributed offer
	 */
	private String distributedOfferId;

	/**
	 * The ID of the Offer to which this distributed object belongs.
	 */
	private String offerId;

	/**
	 * The ID of the Client to which this distributed Offer belongs
	 */
	private String clientId;

	/**
	 * The ID of the Merchant to which this distributed Offer belongs.
	 */
	private String merchantId;

	/**
	 * The offer code.
	 */
	private String offerCode;

	/**
	 * The offer code format. It is the format or type of offer code.
	 */
	private String codeFormat;

	/**
	 * The type of reward for this Offer.
	 */
	private String rewardType;

	/**
	 * The reward number specific to the reward type
	 */
	private String reward;

	/**
	 * The cost unit for this Offer.
	 */
	private String offerCostType;

	/**
	 * The number unit of the offerCostType. This is the cost of claiming the
	 * offer
	 */
	private String offerCost;

	/**
	 * The languageCode for the Offer.
	 */
	private String languageCode;

	/**
	 * The offer title
	 */
	private String title;

	/**
	 * The description of the offer
	 */
	private String shortDescription;

	/**
	 * The long description of the offer.
	 */
	private String longDescription;

	/**
	 * The link to a small image to be associated with this offer
	 */
	private String smallImage;
	/**
	 * The link to a medium image to be associated with this offer
	 */
	private String mediumImage;

	/**
	 * The status of the offer.
	 */
	private String status;

	/**
	 * The redemption end date of this Offer.
	 */
	private String redemptionEndDate;

	/**
	 * The type of End date
	 */
	private String redemptionEndDateType;

	/**
	 * The date this was distributed
	 */
	private String distributedDate;
	/**
	 * The last time of updating.
	 */
	private String updatedDate;

	/**
	 * Whether this is a loyalty offer.
	 */
	private boolean loyaltyOffer;

	/**
	 * Starts empty so an object built by JSON without this field still parcels and prints a count
	 * of 0; the setter can still store null.
	 */
	private List<PurchaseType> purchaseTypes = new ArrayList<>();

	/**
	 * These two fields are public while the rest are private; Jackson can also bind them through
	 * their getters and setters.
	 */
	public boolean universalOffer;
	public String redeemType;

	/**
	 * Also used by Jackson, which needs a no-argument constructor to build instances.
	 */
	public DistributedOfferResponse() {
		// This empty constructor is intended for the JSON deserialization
		// library. DO NOT DELETE
	}


	public boolean isLoyaltyOffer() {
		return loyaltyOffer;
	}

	public void setLoyaltyOffer(boolean loyaltyOffer) {
		this.loyaltyOffer = loyaltyOffer;
	}
	
	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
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

	public String getRewardType() {
		return rewardType;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	public String getReward() {
		return reward;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public String getOfferCostType() {
		return offerCostType;
	}

	public void setOfferCostType(String offerCostType) {
		this.offerCostType = offerCostType;
	}

	public String getOfferCost() {
		return offerCost;
	}

	public void setOfferCost(String offerCost) {
		this.offerCost = offerCost;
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

	public String getDistributedOfferId() {
		return distributedOfferId;
	}

	public void setDistributedOfferId(String distributedOfferId) {
		this.distributedOfferId = distributedOfferId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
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

	public String getDistributedDate() {
		return distributedDate;
	}

	public void setDistributedDate(String distributedDate) {
		this.distributedDate = distributedDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public boolean isUniversalOffer() {
		return universalOffer;
	}

	public void setUniversalOffer(boolean universalOffer) {
		this.universalOffer = universalOffer;
	}

	public String getRedeemType() {
		return redeemType;
	}

	public void setRedeemType(String redeemType) {
		this.redeemType = redeemType;
	}

	@Override
	public String toString() {
		StringBuilder distributedMessageResponseBuilder = new StringBuilder();
		distributedMessageResponseBuilder
				.append("DistributedMessageResponse [distributedMessageID::").append(distributedOfferId)
				.append(", offerId::").append(offerId).append(", clientId::").append(clientId)
				.append(", merchantId::").append(merchantId).append(", offerCode::").append(offerCode)
				.append(", codeFormat::").append(codeFormat).append(", rewardType::").append(rewardType)
				.append(", reward::").append(reward)
				.append(", offerCostType::").append(offerCostType)
				.append(", offerCost::").append(offerCost)
				.append(", languageCode::").append(languageCode)
				.append("title::").append(title).append(", shortDescription::")
				.append(shortDescription).append(", longDescription::")
				.append(longDescription).append(", smallImage::")
				.append(smallImage).append(", mediumImage::").append(mediumImage)
				.append(", status::").append(status).append(", redemptionEndDate::")
				.append(redemptionEndDate).append(", distributedDate::").append(distributedDate)
				.append(", updatedDate::").append(updatedDate)
				.append(", loyaltyOffer::").append(loyaltyOffer)
				.append(", universalOffer::").append(universalOffer)
				.append(", redeemType::").append(redeemType)
				.append(", purchaseTypes:").append(purchaseTypes != null ? purchaseTypes.size() : "0")
				.append("]");
		return distributedMessageResponseBuilder.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the read order in the Parcel constructor field for field;
	 * adding, removing or reordering a field in only one of them shifts every later value.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(distributedOfferId);
		parcel.writeString(offerId);
		parcel.writeString(clientId);
		parcel.writeString(merchantId);
		parcel.writeString(offerCode);
		parcel.writeString(codeFormat);
		parcel.writeString(rewardType);
		parcel.writeString(reward);
		parcel.writeString(offerCostType);
		parcel.writeString(offerCost);
		parcel.writeString(languageCode);
		parcel.writeString(title);
		parcel.writeString(shortDescription);
		parcel.writeString(longDescription);
		parcel.writeString(smallImage);
		parcel.writeString(mediumImage);
		parcel.writeString(status);
		parcel.writeString(redemptionEndDate);
		parcel.writeString(redemptionEndDateType);
		parcel.writeString(distributedDate);
		parcel.writeString(updatedDate);
		// Booleans are written as one byte each, 1 or 0, and read back as "!= 0".
		parcel.writeByte((byte)(loyaltyOffer ? 1 : 0));
		parcel.writeByte((byte)(universalOffer ? 1 : 0));
		parcel.writeString(redeemType);

		// Purchase types are parceled by enum name
		List<String> purchaseTypeStrings = new ArrayList<>();

		if (purchaseTypes != null) {
			for (PurchaseType type : purchaseTypes) {
				purchaseTypeStrings.add(type.name());
			}
		}

		// writeList stores each String with a type tag, and readList restores them as Strings.
		parcel.writeList(purchaseTypeStrings);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them.
	 */
	public DistributedOfferResponse(Parcel parcel) {
		distributedOfferId = parcel.readString();
		offerId = parcel.readString();
		clientId = parcel.readString();
		merchantId = parcel.readString();
		offerCode = parcel.readString();
		codeFormat = parcel.readString();
		rewardType = parcel.readString();
		reward = parcel.readString();
		offerCostType = parcel.readString();
		offerCost = parcel.readString();
		languageCode = parcel.readString();
		title = parcel.readString();
		shortDescription = parcel.readString();
		longDescription = parcel.readString();
		smallImage = parcel.readString();
		mediumImage = parcel.readString();
		status = parcel.readString();
		redemptionEndDate = parcel.readString();
		redemptionEndDateType = parcel.readString();
		distributedDate = parcel.readString();
		updatedDate = parcel.readString();
		loyaltyOffer = parcel.readByte() != 0;
		universalOffer = parcel.readByte() != 0;
		redeemType = parcel.readString();

		List<String> purchaseTypeStrings = new ArrayList<>();
		// A null class loader is enough because the list holds only Strings.
		parcel.readList(purchaseTypeStrings, null);

		// Always rebuilt as a new list, so an unparceled object never has null purchaseTypes.
		purchaseTypes = new ArrayList<>();

		for (String purchaseTypeString : purchaseTypeStrings) {
			// valueOf throws IllegalArgumentException for a name that is not a constant of
			// PurchaseType, so renaming a constant breaks reading parcels written with the old
			// name.
			purchaseTypes.add(PurchaseType.valueOf(purchaseTypeString));
		}
	}

	public List<PurchaseType> getPurchaseTypes() {
		return purchaseTypes;
	}

	/**
	 * Accepts null; toString and writeToParcel both handle a null list.
	 */
	public void setPurchaseTypes(List<PurchaseType> purchaseTypes) {
		this.purchaseTypes = purchaseTypes;
	}
}
