/*
 * Bundles the schedule sheet's starting data as a Parcelable, so it can be passed inside a Bundle
 * or Intent. The four-argument constructor fills the date, the slots, the valid dates and the ASAP
 * flag; the delay message and the previous selection are added through setters afterwards.
 * writeToParcel and the Parcel constructor must handle the seven fields in exactly the same order
 * and with matching types. Otherwise every later field is read from the wrong bytes.
 */
package com.ce.android.base.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.order.TimeSlot;

import java.util.ArrayList;

/**
 * What the schedule-order sheet opens with: today's date key ("yyyy-MM-dd") and its time slots
 * (both null when today has no slots; with ASAP available, slot 0 is the ASAP entry), the dates
 * that can be picked in the calendar, whether ASAP is offered, the store's delay message, and the
 * slot and date selected before (position -1 means nothing selected yet).
 */
public class ScheduleTimeSlotData implements Parcelable {

    private String date;
    private ArrayList<TimeSlot> timeSlots;
    private ArrayList<String> validDates;
    private boolean isAsapAvailable;
    private String delayMessage;
    /**
     * Starts at -1, so a freshly built object reports no prior selection until the setter is
     * called.
     */
    private int defaultSelectedPosition = -1;
    private String defaultSelectedDate;

    public ScheduleTimeSlotData(String date, ArrayList<TimeSlot> timeSlots, ArrayList<String> validDates, boolean isAsapAvailable) {
        this.date = date;
        this.timeSlots = timeSlots;
        this.validDates = validDates;
        this.isAsapAvailable = isAsapAvailable;
    }

    protected ScheduleTimeSlotData(Parcel in) {
        date = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a day without
        // slots stays null after the round trip.
        timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
        // Same pairing as the slots: a null list of valid dates is written and read back as null.
        validDates = in.createStringArrayList();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeByte in
        // writeToParcel.
        isAsapAvailable = in.readByte() != 0;
        delayMessage = in.readString();
        defaultSelectedPosition = in.readInt();
        defaultSelectedDate = in.readString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public ArrayList<String> getValidDates() {
        return validDates;
    }

    public void setValidDates(ArrayList<String> validDates) {
        this.validDates = validDates;
    }

    public boolean isAsapAvailable() {
        return isAsapAvailable;
    }

    public void setAsapAvailable(boolean asapAvailable) {
        isAsapAvailable = asapAvailable;
    }

    public String getDelayMessage() {
        return delayMessage;
    }

    public void setDelayMessage(String delayMessage) {
        this.delayMessage = delayMessage;
    }

    public int getDefaultSelectedPosition() {
        return defaultSelectedPosition;
    }

    public void setDefaultSelectedPosition(int defaultSelectedPosition) {
        this.defaultSelectedPosition = defaultSelectedPosition;
    }

    public String getDefaultSelectedDate() {
        return defaultSelectedDate;
    }

    public void setDefaultSelectedDate(String defaultSelectedDate) {
        this.defaultSelectedDate = defaultSelectedDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // Paired with createTypedArrayList(TimeSlot.CREATOR) in the Parcel constructor, so each
        // TimeSlot is written through its own Parcelable code.
        dest.writeTypedList(timeSlots);
        dest.writeStringList(validDates);
        dest.writeByte((byte) (isAsapAvailable ? 1 : 0));
        dest.writeString(delayMessage);
        // Written even while still -1, so the reader always finds an int in this position.
        dest.writeInt(defaultSelectedPosition);
        dest.writeString(defaultSelectedDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<ScheduleTimeSlotData> CREATOR = new Creator<ScheduleTimeSlotData>() {
        @Override
        public ScheduleTimeSlotData createFromParcel(Parcel in) {
            return new ScheduleTimeSlotData(in);
        }

        @Override
        public ScheduleTimeSlotData[] newArray(int size) {
            return new ScheduleTimeSlotData[size];
        }
    };
}
