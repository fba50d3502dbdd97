/*
 * Carries a distributed offer id and the status to set on it. It is serialized to JSON by Jackson
 * and can be passed as a Parcelable, whose two strings are written and read in the same order.
 */
package com.ce.sdk.domain.Offers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of a distributed offer status change, e.g. (distributedOfferId, "DELETED").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DistributedOfferStatusUpdateRequest implements Parcelable {

    private String distributedOfferId;
    private String status;

    /**
     * No-arg constructor for Jackson, which fills the fields through the setters.
     */
    public DistributedOfferStatusUpdateRequest() {
    }

    /**
     * Neither argument is checked, so null values are sent as they are.
     */
    public DistributedOfferStatusUpdateRequest(String distributedOfferId, String status) {
        this.distributedOfferId = distributedOfferId;
        this.status = status;
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public void setDistributedOfferId(String distributedOfferId) {
        this.distributedOfferId = distributedOfferId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: the id first, then the status.
        dest.writeString(distributedOfferId);
        dest.writeString(status);
    }

    protected DistributedOfferStatusUpdateRequest(Parcel in) {
        // Reads the id first, then the status, mirroring writeToParcel.
        distributedOfferId = in.readString();
        status = in.readString();
    }

    public static final Creator<DistributedOfferStatusUpdateRequest> CREATOR = new Creator<DistributedOfferStatusUpdateRequest>() {
        @Override
        public DistributedOfferStatusUpdateRequest createFromParcel(Parcel in) {
            return new DistributedOfferStatusUpdateRequest(in);
        }

        @Override
        public DistributedOfferStatusUpdateRequest[] newArray(int size) {
            return new DistributedOfferStatusUpdateRequest[size];
        }
    };
}
