/*
 * Carries a single distributedOfferId as a request body, serialized by Jackson and copyable
 * through a Parcel as one string.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of the apply discount / apply offer on next visit calls: the offer to apply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferApplyRequest implements Parcelable {

    /**
     * The only field, so the parcel holds just this string; a null id is written as null and read
     * back as null.
     */
    private String distributedOfferId;

    public OrderOfferApplyRequest() {
    }

    protected OrderOfferApplyRequest(Parcel in) {
        distributedOfferId = in.readString();
    }

    public String getDistributedOfferId() {
        return distributedOfferId;
    }

    public void setDistributedOfferId(String distributedOfferId) {
        this.distributedOfferId = distributedOfferId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distributedOfferId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the request from a Parcel.
     */
    public static final Creator<OrderOfferApplyRequest> CREATOR = new Creator<OrderOfferApplyRequest>() {
        @Override
        public OrderOfferApplyRequest createFromParcel(Parcel in) {
            return new OrderOfferApplyRequest(in);
        }

        @Override
        public OrderOfferApplyRequest[] newArray(int size) {
            return new OrderOfferApplyRequest[size];
        }
    };
}
