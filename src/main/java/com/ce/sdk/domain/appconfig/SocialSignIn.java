/*
 * Holds social sign-in settings: an enabled switch plus client identifiers and a client secret for
 * two sign-in providers, read from JSON by Jackson and passed between Android components as a
 * Parcel. writeToParcel, readFromParcel and the Parcel constructor share one field order: enabled
 * as a byte, then appleClientId, googleClientId and googleClientSecret as strings.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialSignIn implements Parcelable {
    private boolean enabled;
    private String appleClientId;
    private String googleClientId;
    private String googleClientSecret;


    public String getAppleClientId() {
        return appleClientId;
    }

    public void setAppleClientId(String appleClientId) {
        this.appleClientId = appleClientId;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public String getGoogleClientSecret() {
        return googleClientSecret;
    }

    public void setGoogleClientSecret(String googleClientSecret) {
        this.googleClientSecret = googleClientSecret;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // enabled takes one byte, 1 for true and 0 for false, ahead of the three strings, and the
        // string order here must match both read paths.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.appleClientId);
        dest.writeString(this.googleClientId);
        dest.writeString(this.googleClientSecret);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance; a non-zero byte means enabled, and null strings come back
        // as null.
        this.enabled = source.readByte() != 0;
        this.appleClientId = source.readString();
        this.googleClientId = source.readString();
        this.googleClientSecret = source.readString();
    }

    public SocialSignIn() {
    }

    /**
     * Used by CREATOR, including when ClientConfig reads its socialSignIn field through
     * readParcelable.
     */
    protected SocialSignIn(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.appleClientId = in.readString();
        this.googleClientId = in.readString();
        this.googleClientSecret = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild SocialSignIn objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SocialSignIn> CREATOR = new Parcelable.Creator<SocialSignIn>() {
        @Override
        public SocialSignIn createFromParcel(Parcel source) {
            return new SocialSignIn(source);
        }

        @Override
        public SocialSignIn[] newArray(int size) {
            return new SocialSignIn[size];
        }
    };
}
