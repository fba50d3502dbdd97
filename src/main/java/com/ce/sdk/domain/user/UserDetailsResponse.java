/*
 * Holds the signed-in user's account details as read from the backend's JSON, with unknown fields
 * ignored, and carries them between Android components as a Parcelable. Six strings go into the
 * parcel first in a fixed order, then the extendedAttributes map as a count followed by key/value
 * pairs. The Parcel constructor reads the same layout back and rebuilds the map as a HashMap.
 */
package com.ce.sdk.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's account details. extendedAttributes holds client specific flags such as
 * "EMPLOYEE" = "TRUE".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDetailsResponse implements Parcelable {

    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String accountAliasId;
    /**
     * Null when the JSON has no such field; the parcel code keeps null and an empty map apart.
     */
    private Map<String, String> extendedAttributes;

    public UserDetailsResponse() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAccountAliasId() {
        return accountAliasId;
    }

    public void setAccountAliasId(String accountAliasId) {
        this.accountAliasId = accountAliasId;
    }

    public Map<String, String> getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(Map<String, String> extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * extendedAttributes is written as a count (-1 for null) and key/value pairs, so a null map
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(accountAliasId);
        // Writing -1 for null rather than 0 lets the reader tell a missing map from an empty one.
        // A null map writes -1, an empty map writes 0, and a map with two entries writes 2
        // followed by four strings.
        if (extendedAttributes != null) {
            dest.writeInt(extendedAttributes.size());
            // Entries go out in the map's iteration order, but the reader puts them back by key,
            // so the order does not matter.
            for (Map.Entry<String, String> entry : extendedAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(-1);
        }
    }

    protected UserDetailsResponse(Parcel in) {
        userId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        accountAliasId = in.readString();
        int size = in.readInt();
        // Any negative count leaves extendedAttributes null, and a count of 0 gives an empty
        // HashMap.
        if (size >= 0) {
            extendedAttributes = new HashMap<>(size);
            // Reads exactly size pairs, each key before its value, matching the write order; if a
            // key repeats, the last value wins.
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                extendedAttributes.put(key, value);
            }
        }
    }

    public static final Creator<UserDetailsResponse> CREATOR = new Creator<UserDetailsResponse>() {
        @Override
        public UserDetailsResponse createFromParcel(Parcel in) {
            return new UserDetailsResponse(in);
        }

        @Override
        public UserDetailsResponse[] newArray(int size) {
            return new UserDetailsResponse[size];
        }
    };
}
