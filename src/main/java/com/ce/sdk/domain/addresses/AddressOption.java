/*
 * Pairs an Address with a selected flag, read from JSON by Jackson. It is parceled as the nested
 * address followed by one byte for the flag, and read back in that order.
 */
package com.ce.sdk.domain.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Address;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A saved delivery address with its selected flag, one row of the delivery address list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressOption implements Parcelable {

    private Address address;
    private boolean selected;

    public AddressOption() {
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Address class along with its fields. A null address is
        // written as null and reads back as null.
        dest.writeParcelable(address, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    protected AddressOption(Parcel in) {
        // Address's class loader lets the nested object be found when the parcel is read.
        address = in.readParcelable(Address.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Creator<AddressOption> CREATOR = new Creator<AddressOption>() {
        @Override
        public AddressOption createFromParcel(Parcel in) {
            return new AddressOption(in);
        }

        @Override
        public AddressOption[] newArray(int size) {
            return new AddressOption[size];
        }
    };
}
