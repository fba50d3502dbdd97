/*
 * Wraps the single verification method string from the configuration JSON, which Jackson binds,
 * and lets it cross Android components as a Parcelable.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * How new accounts are verified; method holds one of the AppConfigResponse.UserAccountVerificationType
 * names (EMAIL_LINK, EMAIL_CODE, SMS_LINK, SMS_CODE).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAccountVerification implements Parcelable {

    private String method;

    public UserAccountVerification() {
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset method is written and read back as null. The value
        // passes through as is, with no check that it is one of the known names.
        dest.writeString(method);
    }

    protected UserAccountVerification(Parcel in) {
        method = in.readString();
    }

    public static final Creator<UserAccountVerification> CREATOR = new Creator<UserAccountVerification>() {
        @Override
        public UserAccountVerification createFromParcel(Parcel in) {
            return new UserAccountVerification(in);
        }

        @Override
        public UserAccountVerification[] newArray(int size) {
            return new UserAccountVerification[size];
        }
    };
}
