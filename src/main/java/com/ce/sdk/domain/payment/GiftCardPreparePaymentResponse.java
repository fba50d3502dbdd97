/*
 * Holds a string-to-string attribute map returned when a gift card payment is prepared. The map is
 * filled from JSON and parceled as a count followed by key/value pairs. The writer and both
 * readers, readFromParcel and the Parcel constructor, must agree on that layout. For example, the
 * map {"a":"1"} is written as the int 1, then "a", then "1".
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GiftCardPreparePaymentResponse implements Parcelable {

    private Map<String, String> attributes;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        //Write the attributes
        dest.writeInt(attributes.size());
        // Each entry adds exactly two strings, key then value. The reader's loop runs once per
        // counted entry, so it consumes exactly what was written.
        for(Map.Entry<String, String> entry : attributes.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

    }

    /**
     * Replaces the current map with a new one rebuilt from the parcel and presized to the stored
     * count. Any entries held before the call are dropped.
     */
    public void readFromParcel(Parcel in) {

        //Read the attributes
        int attributeSize = in.readInt();
        attributes = new HashMap<>(attributeSize);
        int i=0;
        while ( i< attributeSize){
            String key = in.readString();
            String value = in.readString();
            attributes.put(key,value);
            i++;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftCardPreparePaymentResponse> CREATOR = new Creator<GiftCardPreparePaymentResponse>()
    {
        @Override
        public GiftCardPreparePaymentResponse createFromParcel(Parcel in) {
            return new GiftCardPreparePaymentResponse(in);
        }

        @Override
        public GiftCardPreparePaymentResponse[] newArray(int size) {
            return new GiftCardPreparePaymentResponse[size];
        }
    }
    ;

    public GiftCardPreparePaymentResponse() {
    }

    /**
     * Uses the same layout as readFromParcel. A stored count of 0 gives an empty, non-null map.
     */
    protected GiftCardPreparePaymentResponse(Parcel in) {
        //Read the attributes
        int attributeSize = in.readInt();
        attributes = new HashMap<>(attributeSize);
        int i=0;
        while ( i< attributeSize){
            String key = in.readString();
            String value = in.readString();
            attributes.put(key,value);
            i++;
        }
    }
}
