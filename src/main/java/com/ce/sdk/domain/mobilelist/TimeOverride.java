/*
 * One interval stored as two ints, start and end, deserialized from JSON and carried as a Parcel.
 * No check ensures that start is at most end, and unset values stay 0.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One time interval of a catalog/group override. Times are integers in the same form as the
 * app's requested time (e.g. 1330 for 13:30); both bounds are inclusive.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeOverride implements Parcelable {

    private int startTime;
    private int endTime;

    public TimeOverride() {
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // startTime is written first and read first. Both values are ints, so reordering either
        // side would silently swap the bounds rather than fail.
        dest.writeInt(startTime);
        dest.writeInt(endTime);
    }

    protected TimeOverride(Parcel in) {
        startTime = in.readInt();
        endTime = in.readInt();
    }

    /**
     * createTypedArrayList uses this CREATOR when a list of intervals is read back, as in the
     * override map's date entries.
     */
    public static final Creator<TimeOverride> CREATOR = new Creator<TimeOverride>() {
        @Override
        public TimeOverride createFromParcel(Parcel in) {
            return new TimeOverride(in);
        }

        @Override
        public TimeOverride[] newArray(int size) {
            return new TimeOverride[size];
        }
    };
}
