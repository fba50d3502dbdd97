/*
 * Wraps a list of TimeSlot objects for JSON mapping and Parcel transfer. The list is written as a
 * typed list and read back by rebuilding each element through TimeSlot.CREATOR; readFromParcel and
 * the Parcel constructor perform the same read.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DiffTimeSlot implements Parcelable {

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
		// writeTypedList writes a count and then each element's contents without class names,
		// which is why the reader must supply TimeSlot.CREATOR; a null list is written as -1 and
		// reads back as null.
		dest.writeTypedList(timeSlots);
	}

	public void readFromParcel(Parcel in) {
		// Replaces any existing list with a newly built ArrayList rather than adding to it.
		timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
	}

	public DiffTimeSlot() {}

	public static final Creator<DiffTimeSlot> CREATOR = new Creator<DiffTimeSlot>() {
		public DiffTimeSlot createFromParcel(Parcel source) {
			return new DiffTimeSlot(source);
		}
		public DiffTimeSlot[] newArray(int size) {
			return new DiffTimeSlot[size];
		}
	};

	/**
	 * Same read as readFromParcel; keep both matched to writeToParcel.
	 */
	protected DiffTimeSlot(Parcel in) {
		timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
	}

}
