/*
 * Empty response model: Jackson turns any JSON body into an instance with no state, and the parcel
 * form writes and reads nothing. Both sides of the parcel therefore always agree.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response of applying an offer. Its content is not read: callers only need a non-null
 * response as the success signal, so every JSON field is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferApplyResponse implements Parcelable {

    public OrderOfferApplyResponse() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing. A field added later must be
     * read here and written there in the same position.
     */
    protected OrderOfferApplyResponse(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderOfferApplyResponse> CREATOR = new Creator<OrderOfferApplyResponse>() {
        @Override
        public OrderOfferApplyResponse createFromParcel(Parcel in) {
            return new OrderOfferApplyResponse(in);
        }

        @Override
        public OrderOfferApplyResponse[] newArray(int size) {
            return new OrderOfferApplyResponse[size];
        }
    };
}
