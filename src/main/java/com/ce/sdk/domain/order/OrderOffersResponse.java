/*
 * Response that Jackson fills from the order offers call. It holds two lists of OrderOffer, offers
 * that apply now and offers that first need an item added. Either list may stay null when the JSON
 * omits it, and unknown keys are ignored. As a Parcelable it writes the two lists in a fixed
 * order, and the parcel constructor reads them back in that same order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Offers for an order: those that apply now and those that need an item added first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOffersResponse implements Parcelable {

    private List<OrderOffer> applicableOffers;
    private List<OrderOffer> itemRequiredOffers;

    public OrderOffersResponse() {
    }

    /**
     * Each list is rebuilt through OrderOffer.CREATOR. A list written as null by writeTypedList
     * comes back as null, not as an empty list.
     */
    protected OrderOffersResponse(Parcel in) {
        applicableOffers = in.createTypedArrayList(OrderOffer.CREATOR);
        itemRequiredOffers = in.createTypedArrayList(OrderOffer.CREATOR);
    }

    public List<OrderOffer> getApplicableOffers() {
        return applicableOffers;
    }

    public void setApplicableOffers(List<OrderOffer> applicableOffers) {
        this.applicableOffers = applicableOffers;
    }

    public List<OrderOffer> getItemRequiredOffers() {
        return itemRequiredOffers;
    }

    public void setItemRequiredOffers(List<OrderOffer> itemRequiredOffers) {
        this.itemRequiredOffers = itemRequiredOffers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element. A null list is written as count -1,
        // which createTypedArrayList reads back as null.
        dest.writeTypedList(applicableOffers);
        dest.writeTypedList(itemRequiredOffers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderOffersResponse> CREATOR = new Creator<OrderOffersResponse>() {
        @Override
        public OrderOffersResponse createFromParcel(Parcel in) {
            return new OrderOffersResponse(in);
        }

        @Override
        public OrderOffersResponse[] newArray(int size) {
            return new OrderOffersResponse[size];
        }
    };
}
