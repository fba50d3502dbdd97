package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Loyalty points summary. No field of it is read by the app; it is passed on to the summary
 * listener as received.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointSummaryResponse implements Parcelable {

    public PointSummaryResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PointSummaryResponse(Parcel in) {
    }

    public static final Creator<PointSummaryResponse> CREATOR = new Creator<PointSummaryResponse>() {
        @Override
        public PointSummaryResponse createFromParcel(Parcel in) {
            return new PointSummaryResponse(in);
        }

        @Override
        public PointSummaryResponse[] newArray(int size) {
            return new PointSummaryResponse[size];
        }
    };
}
