/*
 * Holds the status code returned for an offer status change. Jackson maps it with unknown fields
 * skipped, and it is parceled as a single int.
 */
package com.ce.sdk.domain.Offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to a distributed offer status change; callers treat statusCode 200 as done.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferStatusUpdateResponse implements Parcelable {

    /**
     * A primitive int, so a response with no statusCode in its JSON reads as 0, which is not 200.
     */
    private int statusCode;

    public OfferStatusUpdateResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, and the parcel constructor reads it back the same
        // way.
        dest.writeInt(statusCode);
    }

    protected OfferStatusUpdateResponse(Parcel in) {
        statusCode = in.readInt();
    }

    public static final Creator<OfferStatusUpdateResponse> CREATOR = new Creator<OfferStatusUpdateResponse>() {
        @Override
        public OfferStatusUpdateResponse createFromParcel(Parcel in) {
            return new OfferStatusUpdateResponse(in);
        }

        @Override
        public OfferStatusUpdateResponse[] newArray(int size) {
            return new OfferStatusUpdateResponse[size];
        }
    };
}
