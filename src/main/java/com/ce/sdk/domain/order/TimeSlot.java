/*
 * One time-of-day entry of an availability response, with a flag saying whether it can still be
 * picked. Jackson fills both fields, and parceling writes the time string and then the flag as a
 * byte.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One orderable time of a day in an availability response (time of day, e.g. "10:30"), and
 * whether it can still be chosen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeSlot implements Parcelable {

    /**
     * Kept as text and never parsed here. Sorting or comparing slots is left to the caller.
     */
    private String time;
    private boolean valid;

    public TimeSlot() {
    }

    protected TimeSlot(Parcel in) {
        time = in.readString();
        // The flag is stored as a single byte: 1 for true, 0 for false. Any nonzero byte reads
        // back as true.
        valid = in.readByte() != 0;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Named getValid rather than isValid so Kotlin callers can read it as slot.valid.
     */
    public boolean getValid() {
        return valid;
    }

    /**
     * Matches the getValid getter, so Jackson sees both as the property "valid".
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeByte((byte) (valid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };
}
