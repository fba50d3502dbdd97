/*
 * Models one page of messages that Jackson binds from JSON, and is Parcelable. The message list
 * goes through writeTypedList and comes back via MessageDetailBrief.CREATOR, followed by the
 * Paging object.
 */
package com.ce.sdk.domain.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.message.MessageDetailBrief;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's app messages: {messages: [MessageDetailBrief], paging}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppMessagesResponse implements Parcelable {

    private List<MessageDetailBrief> messages;
    private Paging paging;

    public AppMessagesResponse() {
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
        // A null messages list is written as -1 and read back as null. An empty list reads back as
        // an empty ArrayList.
        dest.writeTypedList(messages);
        dest.writeParcelable(paging, flags);
    }

    protected AppMessagesResponse(Parcel in) {
        // Reads in the same order as writeToParcel, list first and then paging, with the Paging
        // class loader resolving the stored class name.
        messages = in.createTypedArrayList(MessageDetailBrief.CREATOR);
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<AppMessagesResponse> CREATOR = new Creator<AppMessagesResponse>() {
        @Override
        public AppMessagesResponse createFromParcel(Parcel in) {
            return new AppMessagesResponse(in);
        }

        @Override
        public AppMessagesResponse[] newArray(int size) {
            return new AppMessagesResponse[size];
        }
    };
}
