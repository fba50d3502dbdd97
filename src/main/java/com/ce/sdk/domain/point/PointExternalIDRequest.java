package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body that sets the external id of the user's loyalty account: {"externalId": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointExternalIDRequest implements Parcelable {

    private String externalId;

    public PointExternalIDRequest() {
    }

    public PointExternalIDRequest(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(externalId);
    }

    protected PointExternalIDRequest(Parcel in) {
        externalId = in.readString();
    }

    public static final Creator<PointExternalIDRequest> CREATOR = new Creator<PointExternalIDRequest>() {
        @Override
        public PointExternalIDRequest createFromParcel(Parcel in) {
            return new PointExternalIDRequest(in);
        }

        @Override
        public PointExternalIDRequest[] newArray(int size) {
            return new PointExternalIDRequest[size];
        }
    };
}
