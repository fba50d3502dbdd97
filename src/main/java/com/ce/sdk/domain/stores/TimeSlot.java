/*
 * Holds a start and end time as strings. Nothing here parses or checks them, so an end before the
 * start or an odd format passes through unchanged. OrderHours parcels a list of these through
 * CREATOR.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One opening interval of a store, as local times of day such as "09:00" or "09:00:00".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeSlot implements Parcelable {

    private String startTime;
    private String endTime;

    public TimeSlot() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes start then end, the order the Parcel constructor reads them in; null times are
        // carried as null.
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    protected TimeSlot(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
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
