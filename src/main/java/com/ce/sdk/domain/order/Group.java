/*
 * Describes the menu group an item or option came from as three strings, read from JSON with
 * unknown keys skipped and copied through a Parcel. The Parcel constructor reads the strings in
 * exactly the order writeToParcel writes them: id, name, display name. Swapping two of them in
 * only one method would silently exchange their values, because all three have the same type.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The menu group an order item or option was chosen from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group implements Parcelable {

    private String groupId;
    private String groupName;
    private String groupDisplayName;

    public Group() {
    }

    /**
     * No type checks happen on read, so a new field must be added at the same position here and in
     * writeToParcel.
     */
    protected Group(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupDisplayName = in.readString();
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDisplayName() {
        return groupDisplayName;
    }

    public void setGroupDisplayName(String groupDisplayName) {
        this.groupDisplayName = groupDisplayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupDisplayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
