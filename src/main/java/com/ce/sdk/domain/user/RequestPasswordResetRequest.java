/*
 * Wraps the single email address sent to ask for a password reset. Jackson builds it through the
 * empty constructor and setter, or a caller passes the email directly, and it travels between
 * Android components as a one-string Parcelable.
 */
package com.ce.sdk.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for a password reset link for the account with this email.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestPasswordResetRequest implements Parcelable {

    private String email;

    public RequestPasswordResetRequest() {
    }

    public RequestPasswordResetRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The email is the only value in the parcel, so the Parcel constructor reads exactly one
        // string; a null email comes back as null.
        dest.writeString(email);
    }

    protected RequestPasswordResetRequest(Parcel in) {
        email = in.readString();
    }

    public static final Creator<RequestPasswordResetRequest> CREATOR = new Creator<RequestPasswordResetRequest>() {
        @Override
        public RequestPasswordResetRequest createFromParcel(Parcel in) {
            return new RequestPasswordResetRequest(in);
        }

        @Override
        public RequestPasswordResetRequest[] newArray(int size) {
            return new RequestPasswordResetRequest[size];
        }
    };
}
