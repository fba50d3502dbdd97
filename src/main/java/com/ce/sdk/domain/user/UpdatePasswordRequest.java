/*
 * Pairs the current and the new password for a password change. Jackson builds it through the
 * empty constructor and setters, or a caller passes both values directly, and it travels between
 * Android components as a two-string Parcelable. Neither value is checked here.
 */
package com.ce.sdk.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Changes the signed-in user's password from currentPassword to newPassword.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePasswordRequest implements Parcelable {

    private String currentPassword;
    private String newPassword;

    public UpdatePasswordRequest() {
    }

    /**
     * Takes the current password first and the new one second; swapping the arguments would send
     * each value under the other's name.
     */
    public UpdatePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currentPassword is written before newPassword, and the Parcel constructor must read them
        // back in that order.
        dest.writeString(currentPassword);
        dest.writeString(newPassword);
    }

    protected UpdatePasswordRequest(Parcel in) {
        currentPassword = in.readString();
        newPassword = in.readString();
    }

    public static final Creator<UpdatePasswordRequest> CREATOR = new Creator<UpdatePasswordRequest>() {
        @Override
        public UpdatePasswordRequest createFromParcel(Parcel in) {
            return new UpdatePasswordRequest(in);
        }

        @Override
        public UpdatePasswordRequest[] newArray(int size) {
            return new UpdatePasswordRequest[size];
        }
    };
}
