/*
 * Models one page of offers that Jackson binds from JSON, and is Parcelable. The offer list is
 * written with writeTypedList and rebuilt from OfferDetailBrief.CREATOR, followed by the Paging
 * object.
 */
package com.ce.sdk.domain.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Offers.OfferDetailBrief;
import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's app offers: {offers: [OfferDetailBrief], paging}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppOffersResponse implements Parcelable {

    private List<OfferDetailBrief> offers;
    private Paging paging;

    public AppOffersResponse() {
    }

    public List<OfferDetailBrief> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferDetailBrief> offers) {
        this.offers = offers;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null offers list becomes a -1 size marker and reads back as null, while an empty list
        // reads back as an empty ArrayList.
        dest.writeTypedList(offers);
        dest.writeParcelable(paging, flags);
    }

    protected AppOffersResponse(Parcel in) {
        offers = in.createTypedArrayList(OfferDetailBrief.CREATOR);
        // Read after the list because writeToParcel writes paging last. A null paging round-trips
        // as null.
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<AppOffersResponse> CREATOR = new Creator<AppOffersResponse>() {
        @Override
        public AppOffersResponse createFromParcel(Parcel in) {
            return new AppOffersResponse(in);
        }

        @Override
        public AppOffersResponse[] newArray(int size) {
            return new AppOffersResponse[size];
        }
    };
}
