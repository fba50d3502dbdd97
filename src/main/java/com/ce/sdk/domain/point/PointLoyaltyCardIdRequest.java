package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body that sets the loyalty card id of the user's loyalty account: {"loyaltyCardId": ...}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointLoyaltyCardIdRequest implements Parcelable {

    private String loyaltyCardId;

    public PointLoyaltyCardIdRequest() {
    }

    public PointLoyaltyCardIdRequest(String loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public String getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public void setLoyaltyCardId(String loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loyaltyCardId);
    }

    protected PointLoyaltyCardIdRequest(Parcel in) {
        loyaltyCardId = in.readString();
    }

    public static final Creator<PointLoyaltyCardIdRequest> CREATOR = new Creator<PointLoyaltyCardIdRequest>() {
        @Override
        public PointLoyaltyCardIdRequest createFromParcel(Parcel in) {
            return new PointLoyaltyCardIdRequest(in);
        }

        @Override
        public PointLoyaltyCardIdRequest[] newArray(int size) {
            return new PointLoyaltyCardIdRequest[size];
        }
    };
}
