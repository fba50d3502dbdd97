/*
 * Carries gift card feature settings and lets Jackson fill them from JSON and Android copy them
 * between components as a Parcel. The settings are seven on/off switches, four strings (default
 * location, default merchant, min and max amount), five string lists and a QR-code switch.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * because a Parcel holds values by position, not by name. Booleans travel as inverted ints and
 * strings as plain Parcel strings. Each list is preceded by a presence byte, so null and empty
 * lists stay distinct after a round trip.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GiftCard implements Parcelable {

    private boolean isActive;
    private boolean purchaseNewGiftCard;
    private boolean sendByEmailIsActive;
    private boolean addGiftCardToWallet;
    private boolean reloadGiftCard;
    private boolean purchaseWithGiftCard;
    private boolean securityCodeEnabled;
    private String defaultLocation;
    private String defaultMerchant;
    private String minAmount;
    private String maxAmount;
    /**
     * Any of these lists may be null; the Parcel code keeps null apart from an empty list.
     */
    private List<String> giftCardTitle;
    private List<String> cardDetails;
    private List<String> walletOrder;
    private List<String> selectableAmount;
    private List<String> giftCardHeader;
    private boolean hideQrCode;

    public GiftCard() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written inverted, with true as 0 and false as 1, and the constructor
        // turns 0 back into true; for example, isActive true writes 0 and reads back as true.
        dest.writeInt(this.isActive ? 0 : 1);
        dest.writeInt(this.purchaseNewGiftCard ? 0 : 1);
        dest.writeInt(this.sendByEmailIsActive ? 0 : 1);
        dest.writeInt(this.addGiftCardToWallet ? 0 : 1);
        dest.writeInt(this.reloadGiftCard ? 0 : 1);
        dest.writeInt(this.purchaseWithGiftCard ? 0 : 1);
        dest.writeInt(this.securityCodeEnabled ? 0 : 1);
        // Strings may be null; writeString records the null and readString returns null for it.
        dest.writeString(this.defaultLocation);
        dest.writeString(this.defaultMerchant);
        dest.writeString(this.minAmount);
        dest.writeString(this.maxAmount);
        // The five lists go out in this order, which must match the five flag-and-list blocks in
        // the constructor.
        writeNullableList(dest, this.giftCardTitle);
        writeNullableList(dest, this.cardDetails);
        writeNullableList(dest, this.walletOrder);
        writeNullableList(dest, this.selectableAmount);
        writeNullableList(dest, this.giftCardHeader);
        // hideQrCode comes after the lists, so it is also read last; moving it would shift every
        // read that follows.
        dest.writeInt(this.hideQrCode ? 0 : 1);
    }

    // Presence flag followed by the list, as read back in the parcel constructor
    private static void writeNullableList(Parcel dest, List<String> list) {
        // A null list writes only the byte 0, so the next value in the Parcel follows straight
        // after it. A non-null list, even an empty one, writes 1 and then the list, so an empty
        // list comes back as an empty ArrayList, not null.
        if (list == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(list);
        }
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private GiftCard(Parcel in) {
        this.isActive = in.readInt() == 0;
        this.purchaseNewGiftCard = in.readInt() == 0;
        this.sendByEmailIsActive = in.readInt() == 0;
        this.addGiftCardToWallet = in.readInt() == 0;
        this.reloadGiftCard = in.readInt() == 0;
        this.purchaseWithGiftCard = in.readInt() == 0;
        this.securityCodeEnabled = in.readInt() == 0;
        this.defaultLocation = in.readString();
        this.defaultMerchant = in.readString();
        this.minAmount = in.readString();
        this.maxAmount = in.readString();
        // Only the byte 1 means a list follows; on 0 no list data is read, the field is null, and
        // the next flag is read at once.
        if (in.readByte() == 1) {
            this.giftCardTitle = new ArrayList<>();
            // readList appends into the fresh ArrayList and resolves the elements with the String
            // class loader.
            in.readList(this.giftCardTitle, String.class.getClassLoader());
        } else {
            this.giftCardTitle = null;
        }
        if (in.readByte() == 1) {
            this.cardDetails = new ArrayList<>();
            in.readList(this.cardDetails, String.class.getClassLoader());
        } else {
            this.cardDetails = null;
        }
        if (in.readByte() == 1) {
            this.walletOrder = new ArrayList<>();
            in.readList(this.walletOrder, String.class.getClassLoader());
        } else {
            this.walletOrder = null;
        }
        if (in.readByte() == 1) {
            this.selectableAmount = new ArrayList<>();
            in.readList(this.selectableAmount, String.class.getClassLoader());
        } else {
            this.selectableAmount = null;
        }
        if (in.readByte() == 1) {
            this.giftCardHeader = new ArrayList<>();
            in.readList(this.giftCardHeader, String.class.getClassLoader());
        } else {
            this.giftCardHeader = null;
        }
        // Read after all the lists, matching the last write in writeToParcel; 0 means true.
        this.hideQrCode = in.readInt() == 0;
    }

    /**
     * Android finds this static field by name to rebuild GiftCard objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GiftCard> CREATOR = new Parcelable.Creator<GiftCard>() {
        @Override
        public GiftCard createFromParcel(Parcel source) {
            return new GiftCard(source);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isPurchaseNewGiftCard() {
        return purchaseNewGiftCard;
    }

    public void setPurchaseNewGiftCard(boolean purchaseNewGiftCard) {
        this.purchaseNewGiftCard = purchaseNewGiftCard;
    }

    public boolean isSendByEmailIsActive() {
        return sendByEmailIsActive;
    }

    public void setSendByEmailIsActive(boolean sendByEmailIsActive) {
        this.sendByEmailIsActive = sendByEmailIsActive;
    }

    public boolean isAddGiftCardToWallet() {
        return addGiftCardToWallet;
    }

    public void setAddGiftCardToWallet(boolean addGiftCardToWallet) {
        this.addGiftCardToWallet = addGiftCardToWallet;
    }

    public boolean isReloadGiftCard() {
        return reloadGiftCard;
    }

    public void setReloadGiftCard(boolean reloadGiftCard) {
        this.reloadGiftCard = reloadGiftCard;
    }

    public boolean isPurchaseWithGiftCard() {
        return purchaseWithGiftCard;
    }

    public void setPurchaseWithGiftCard(boolean purchaseWithGiftCard) {
        this.purchaseWithGiftCard = purchaseWithGiftCard;
    }

    public boolean isSecurityCodeEnabled() {
        return securityCodeEnabled;
    }

    public void setSecurityCodeEnabled(boolean securityCodeEnabled) {
        this.securityCodeEnabled = securityCodeEnabled;
    }

    /**
     * Returns the stored list itself, so any change the caller makes alters this object.
     */
    public List<String> getGiftCardTitle() {
        return giftCardTitle;
    }

    /**
     * Keeps the caller's list reference as given; null is allowed and is parcelled as absent.
     */
    public void setGiftCardTitle(List<String> giftCardTitle) {
        this.giftCardTitle = giftCardTitle;
    }


    public String getDefaultLocation() {
        return defaultLocation;
    }

    public String getDefaultMerchant() {
        return defaultMerchant;
    }

    public void setDefaultMerchant(String defaultMerchant) {
        this.defaultMerchant = defaultMerchant;
    }

    public void setDefaultLocation(String defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public List<String> getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(List<String> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public List<String> getWalletOrder() {
        return walletOrder;
    }

    public void setWalletOrder(List<String> walletOrder) {
        this.walletOrder = walletOrder;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public List<String> getSelectableAmount() {
        return selectableAmount;
    }

    public void setSelectableAmount(List<String> selectableAmount) {
        this.selectableAmount = selectableAmount;
    }

    public boolean isHideQrCode() {
        return hideQrCode;
    }

    public List<String> getGiftCardHeader() {
        return giftCardHeader;
    }
}
