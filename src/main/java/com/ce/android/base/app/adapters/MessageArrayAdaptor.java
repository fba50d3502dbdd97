/*
 * Declares the content type enum and the row model that the offer and message lists share. Items
 * are plain carriers whose public fields are filled in by whoever builds them.
 */
package com.ce.android.base.app.adapters;

import com.ce.sdk.domain.Offers.PurchaseType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Row model of the inbox content lists (messages, offers and surveys). The lists of the loyalty,
 * tier and milestone screens and the offer detail screen all carry these items; the item travels
 * to the offer detail screen as a Serializable extra ("offer_selected_content").
 */
public class MessageArrayAdaptor {

    /**
     * Kind of an inbox row.
     */
    public enum AppContentItemType {
        MESSAGE,
        OFFER,
        SURVEY
    }

    /**
     * One inbox row. Every field type must stay serializable (PurchaseType is an enum), because the
     * item is passed through Intents. Items sort by their updated date, oldest first.
     */
    public static class AppContentArrayItem implements Comparable<AppContentArrayItem>, Serializable {

        public AppContentItemType itemType;
        public String itemID;
        public String itemTitle;
        public String itemStatus;

        // Offer properties
        public String codeFormat;
        public String offerCode;
        public String redeemType;
        public String offerId;
        public String distributedItemID;
        public Date itemRedemptionDate;
        public List<PurchaseType> purchaseTypes;
        public int pointCost;

        // App content properties
        public String redemptionEndDateType;
        public Date itemUpdatedDate;
        public String shortDescription;
        public String itemSmallImage;
        public String itemMediumImage;
        public boolean isLoyaltyOffer;
        /**
         * LoyaltyOffersAdapter reads this to grey out offers in its loyalty view.
         */
        public boolean eligible;
        public boolean universalOffer;
        public String longDescription;

        /**
         * No-argument constructor; every field starts as null, false or zero until it is assigned.
         */
        public AppContentArrayItem() {
        }

        public Date getItemRedemptionDate() {
            return itemRedemptionDate;
        }

        /**
         * Compares the two itemUpdatedDate values with Date.compareTo, so sorting puts the
         * earliest update first. An item whose updated date is null makes the comparison throw
         * NullPointerException.
         */
        @Override
        public int compareTo(AppContentArrayItem appContentArrayItem) {
            return this.itemUpdatedDate.compareTo(appContentArrayItem.itemUpdatedDate);
        }
    }
}
