package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply to setting the external id or the loyalty card id. No field of it is read; its arrival
 * is the success signal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointExternalIDResponse implements Parcelable {

    public PointExternalIDResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PointExternalIDResponse(Parcel in) {
    }

    public static final Creator<PointExternalIDResponse> CREATOR = new Creator<PointExternalIDResponse>() {
        @Override
        public PointExternalIDResponse createFromParcel(Parcel in) {
            return new PointExternalIDResponse(in);
        }

        @Override
        public PointExternalIDResponse[] newArray(int size) {
            return new PointExternalIDResponse[size];
        }
    };
}
