/*
 * Holds the offers and messages distributed for a check-in; Jackson binds it from JSON, and it
 * passes between Android components as a Parcelable. There is no paging here. Both lists are
 * written in turn with writeTypedList and read back in the same order through the element types'
 * CREATORs.
 */
package com.ce.sdk.domain.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Offers.DistributedOfferResponse;
import com.ce.sdk.domain.message.DistributedMessageResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * What a check-in brought the user: the offers and messages distributed to them for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInResponse implements Parcelable {

    private List<DistributedOfferResponse> distributedOffers;
    private List<DistributedMessageResponse> distributedMessages;

    public CheckInResponse() {
    }

    public List<DistributedOfferResponse> getDistributedOffers() {
        return distributedOffers;
    }

    public void setDistributedOffers(List<DistributedOfferResponse> distributedOffers) {
        this.distributedOffers = distributedOffers;
    }

    public List<DistributedMessageResponse> getDistributedMessages() {
        return distributedMessages;
    }

    public void setDistributedMessages(List<DistributedMessageResponse> distributedMessages) {
        this.distributedMessages = distributedMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Offers must stay ahead of messages because the Parcel constructor reads in this order.
        // Swapping only one side would hand message data to the offer CREATOR.
        dest.writeTypedList(distributedOffers);
        dest.writeTypedList(distributedMessages);
    }

    protected CheckInResponse(Parcel in) {
        // Each list comes back as a new ArrayList, or as null if it was null when written.
        distributedOffers = in.createTypedArrayList(DistributedOfferResponse.CREATOR);
        distributedMessages = in.createTypedArrayList(DistributedMessageResponse.CREATOR);
    }

    public static final Creator<CheckInResponse> CREATOR = new Creator<CheckInResponse>() {
        @Override
        public CheckInResponse createFromParcel(Parcel in) {
            return new CheckInResponse(in);
        }

        @Override
        public CheckInResponse[] newArray(int size) {
            return new CheckInResponse[size];
        }
    };
}
