/*
 * Carries the status code returned by an account update call. Jackson fills it through its setter
 * and ignores other response fields, and it travels between Android components as a one-int
 * Parcelable.
 */
package com.ce.sdk.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a user account update (details, password change, password reset request);
 * statusCode is the HTTP status of the call, 200 meaning success.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateUserDetailsResponse implements Parcelable {

    /**
     * Stays 0 when the response has no statusCode field, and 0 does not count as success under the
     * 200 rule.
     */
    private int statusCode;

    public UpdateUserDetailsResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This int is the only value in the parcel, and the Parcel constructor reads it back with
        // readInt.
        dest.writeInt(statusCode);
    }

    protected UpdateUserDetailsResponse(Parcel in) {
        statusCode = in.readInt();
    }

    public static final Creator<UpdateUserDetailsResponse> CREATOR = new Creator<UpdateUserDetailsResponse>() {
        @Override
        public UpdateUserDetailsResponse createFromParcel(Parcel in) {
            return new UpdateUserDetailsResponse(in);
        }

        @Override
        public UpdateUserDetailsResponse[] newArray(int size) {
            return new UpdateUserDetailsResponse[size];
        }
    };
}
