/*
 * Models one page of combined offers and messages that Jackson binds from JSON, and moves it
 * across Android components as a Parcelable. The two lists are written with writeTypedList and
 * rebuilt with createTypedArrayList using each element type's CREATOR, followed by the Paging
 * object. Read order must match write order.
 */
package com.ce.sdk.domain.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Offers.OfferDetailBrief;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.message.MessageDetailBrief;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's app content, offers and messages together:
 * {offers: [OfferDetailBrief], messages: [MessageDetailBrief], paging}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppContentResponse implements Parcelable {

    private List<OfferDetailBrief> offers;
    private List<MessageDetailBrief> messages;
    private Paging paging;

    public AppContentResponse() {
    }

    public List<OfferDetailBrief> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferDetailBrief> offers) {
        this.offers = offers;
    }

    public List<MessageDetailBrief> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageDetailBrief> messages) {
        this.messages = messages;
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
        // writeTypedList records the list size first, or -1 for a null list. A null list therefore
        // reads back as null, and an empty one as an empty ArrayList.
        dest.writeTypedList(offers);
        dest.writeTypedList(messages);
        dest.writeParcelable(paging, flags);
    }

    protected AppContentResponse(Parcel in) {
        offers = in.createTypedArrayList(OfferDetailBrief.CREATOR);
        messages = in.createTypedArrayList(MessageDetailBrief.CREATOR);
        // Paging is read last because writeToParcel writes it after both lists.
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<AppContentResponse> CREATOR = new Creator<AppContentResponse>() {
        @Override
        public AppContentResponse createFromParcel(Parcel in) {
            return new AppContentResponse(in);
        }

        @Override
        public AppContentResponse[] newArray(int size) {
            return new AppContentResponse[size];
        }
    };
}
