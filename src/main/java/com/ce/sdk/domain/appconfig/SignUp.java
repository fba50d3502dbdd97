/*
 * Wraps a single date-of-birth setting, with enabled and required switches, that Jackson fills
 * from JSON and Android passes between components as a Parcel. The outer class parcels its one
 * field through the nested class, which writes its two booleans as bytes, so both levels must keep
 * their read and write order in step.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUp implements Parcelable {

    private DateOfBirth dateOfBirth;

    public SignUp() {
    }

    /**
     * Unlike the nested class's constructor, this Parcel constructor is public; it reads the
     * single nested value that writeToParcel stores, which may come back null.
     */
    public SignUp(Parcel in) {
        this.dateOfBirth = in.readParcelable(DateOfBirth.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, which lets the reads find
        // DateOfBirth.CREATOR through the given class loader.
        dest.writeParcelable(this.dateOfBirth, flags);
    }

    /**
     * Refills this instance in place from data that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.dateOfBirth = source.readParcelable(DateOfBirth.class.getClassLoader());
    }


    public DateOfBirth getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(DateOfBirth dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int describeContents() {
        return 0;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DateOfBirth implements Parcelable {
        private boolean enabled;
        private boolean required;

        public DateOfBirth() {
        }

        protected DateOfBirth(Parcel in) {
            // Bytes are read in the order writeToParcel writes them, enabled first and then
            // required; any non-zero byte counts as true.
            this.enabled = in.readByte() != 0;
            this.required = in.readByte() != 0;
        }

        public void readFromParcel(Parcel source) {
            this.enabled = source.readByte() != 0;
            this.required = source.readByte() != 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            // Each switch takes one byte, 1 for true and 0 for false.
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<DateOfBirth> CREATOR = new Parcelable.Creator<DateOfBirth>() {
            @Override
            public DateOfBirth createFromParcel(Parcel source) {
                return new DateOfBirth(source);
            }

            @Override
            public DateOfBirth[] newArray(int size) {
                return new DateOfBirth[size];
            }
        };

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public int describeContents() {
            return 0;
        }
    }

    /**
     * Android finds this static field by name to rebuild SignUp objects and arrays from a Parcel.
     */
    public static final Creator<SignUp> CREATOR = new Creator<SignUp>() {
        public SignUp createFromParcel(Parcel source) {
            return new SignUp(source);
        }

        public SignUp[] newArray(int size) {
            return new SignUp[size];
        }
    };
}
