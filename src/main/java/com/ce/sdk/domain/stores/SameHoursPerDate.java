/*
 * Wraps a list of TimeSlot objects that can be mapped from JSON and passed through a Parcel. It
 * has the same typed-list format as DiffTimeSlot: a count, then each TimeSlot, rebuilt on read by
 * TimeSlot.CREATOR.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SameHoursPerDate implements Parcelable {
	
	private List<TimeSlot> timeSlots;

	/**
	 * @return the timeSlots
	 */
	public List<TimeSlot> getTimeSlots() {
		return timeSlots;
	}
	/**
	 * @param timeSlots the timeSlots to set
	 */
	public void setTimeSlots(List<TimeSlot> timeSlots) {
		this.timeSlots = timeSlots;
	}
	
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Element class names are not written, so the reader must know the element type in
		// advance; a null list is encoded as -1 and comes back as null.
		dest.writeTypedList(timeSlots);	
	}
	
	public void readFromParcel(Parcel in) {
		// Discards the current list and builds a fresh one from the Parcel.
		timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
	}
	
	public SameHoursPerDate() {}

	public static final Creator<SameHoursPerDate> CREATOR = new Creator<SameHoursPerDate>() {
		public SameHoursPerDate createFromParcel(Parcel source) {
			return new SameHoursPerDate(source);
		}
		public SameHoursPerDate[] newArray(int size) {
			return new SameHoursPerDate[size];
		}
	};
	
	/**
	 * Mirrors readFromParcel; used when CREATOR builds a new instance.
	 */
	protected SameHoursPerDate(Parcel in) {
		timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
	}
	

}
