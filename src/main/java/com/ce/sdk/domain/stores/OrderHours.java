/*
 * Pairs a day name with its list of TimeSlot intervals, and Store keeps one list of these for
 * pickup and one for delivery. The nested slots are parcelled through TimeSlot.CREATOR, so
 * TimeSlot's own field order is part of this class's parcel format.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Weekly ordering hours of a store for one day; dayOfWeek is an English day name such as
 * "MONDAY" (callers compare it ignoring case).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHours implements Parcelable {

    private String dayOfWeek;
    private List<TimeSlot> timeSlots;

    public OrderHours() {
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayOfWeek);
        // writeTypedList records the list size, or -1 for a null list, followed by each slot, so a
        // null slot list comes back null rather than empty.
        dest.writeTypedList(timeSlots);
    }

    protected OrderHours(Parcel in) {
        dayOfWeek = in.readString();
        // Must come after the day name to match the write order.
        timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
    }

    public static final Creator<OrderHours> CREATOR = new Creator<OrderHours>() {
        @Override
        public OrderHours createFromParcel(Parcel in) {
            return new OrderHours(in);
        }

        @Override
        public OrderHours[] newArray(int size) {
            return new OrderHours[size];
        }
    };
}
