/*
 * Collects the fields of a new account as plain strings: first and last name, email, password,
 * phone number and birth date. Setters or Jackson fill them, and the object travels between
 * Android components as a Parcelable. No value is checked or formatted here, so whatever the
 * setters receive is serialized as is.
 */
package com.ce.sdk.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * New user account: name, email, password, phone number and birth date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpRequest implements Parcelable {

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String phoneNumber;
    /**
     * Held as a string, so its format is whatever the caller sets; nothing here parses or checks
     * it.
     */
    private String dateOfBirth;

    public SignUpRequest() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings go out in this fixed order, and the Parcel constructor reads them back in
        // the same order. Reordering one side alone would shift values into the wrong fields, for
        // example putting the email into lastName.
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(phoneNumber);
        dest.writeString(dateOfBirth);
    }

    protected SignUpRequest(Parcel in) {
        // Mirrors writeToParcel with one read per field; null strings read back as null.
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        password = in.readString();
        phoneNumber = in.readString();
        dateOfBirth = in.readString();
    }

    public static final Creator<SignUpRequest> CREATOR = new Creator<SignUpRequest>() {
        @Override
        public SignUpRequest createFromParcel(Parcel in) {
            return new SignUpRequest(in);
        }

        @Override
        public SignUpRequest[] newArray(int size) {
            return new SignUpRequest[size];
        }
    };
}
