/*
 * Holds a start and end date as strings, a map from string keys to DiffTimeSlot, and a
 * SameHoursPerDate. In parcel form this is two strings, an entry count, that many key/value pairs
 * (each a string followed by a parcelable DiffTimeSlot), and then the SameHoursPerDate.
 * readFromParcel and the Parcel constructor decode this identically, so both must change whenever
 * writeToParcel does.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TemporaryOptions implements Parcelable{
	
	private String startDate;
	private String endDate;
	private Map<String , DiffTimeSlot> diffHoursPerDate;	
	private SameHoursPerDate sameHoursPerDate;
	
	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * @return the diffHoursPerDate
	 */
	public Map<String, DiffTimeSlot> getDiffHoursPerDate() {
		return diffHoursPerDate;
	}
	/**
	 * @param diffHoursPerDate the diffHoursPerDate to set
	 */
	public void setDiffHoursPerDate(Map<String, DiffTimeSlot> diffHoursPerDate) {
		this.diffHoursPerDate = diffHoursPerDate;
	}
	/**
	 * @return the sameHoursPerDate
	 */
	public SameHoursPerDate getSameHoursPerDate() {
		return sameHoursPerDate;
	}
	/**
	 * @param sameHoursPerDate the sameHoursPerDate to set
	 */
	public void setSameHoursPerDate(SameHoursPerDate sameHoursPerDate) {
		this.sameHoursPerDate = sameHoursPerDate;
	}
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(startDate);
		dest.writeString(endDate);
		
		// The local reference ensures the count and the loop below see the same map.
		Map<String, DiffTimeSlot> diffHoursPerDate = this.diffHoursPerDate;
		// A null map is written as count 0, so after a round trip it becomes an empty HashMap
		// rather than null; for example, null is written as 0 and read back as {}.
		dest.writeInt((diffHoursPerDate != null) ? diffHoursPerDate.size() : 0);
        if (diffHoursPerDate != null) {
            // Entries follow this map's iteration order. The reader puts them into a HashMap, so
            // the original ordering is not kept.
            for(Map.Entry<String, DiffTimeSlot> entry : diffHoursPerDate.entrySet()) {
            	dest.writeString(entry.getKey());
            	// Each value goes through writeParcelable, so a null DiffTimeSlot is read back as
            	// a null map value.
            	dest.writeParcelable(entry.getValue(), flags);                
            }
        }
        
        dest.writeParcelable(sameHoursPerDate, flags);
	}
	
	public void readFromParcel(Parcel in) {
		this.startDate = in.readString();
		this.endDate = in.readString();		
		int size = in.readInt();		
		// The count read above sizes the HashMap; a count of 0 yields an empty map, and the loop
		// then reads one key and one DiffTimeSlot per entry.
		diffHoursPerDate = new HashMap<String,DiffTimeSlot>(size);
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			DiffTimeSlot timeSlot = in.readParcelable(DiffTimeSlot.class.getClassLoader());
			diffHoursPerDate.put(key, timeSlot);
		}
		
		// Must be read last, after every map entry has been consumed, to stay aligned with
		// writeToParcel.
		sameHoursPerDate = in.readParcelable(SameHoursPerDate.class.getClassLoader());
            
	}
	
	public TemporaryOptions() {}

	public static final Creator<TemporaryOptions> CREATOR = new Creator<TemporaryOptions>() {
		public TemporaryOptions createFromParcel(Parcel source) {
			return new TemporaryOptions(source);
		}
		public TemporaryOptions[] newArray(int size) {
			return new TemporaryOptions[size];
		}
	};
	
	
	/**
	 * Duplicates readFromParcel for CREATOR; any change to the map encoding has to be made in both
	 * places.
	 */
	protected TemporaryOptions(Parcel in) {
		this.startDate = in.readString();
		this.endDate = in.readString();		
		int size = in.readInt();		
		diffHoursPerDate = new HashMap<String,DiffTimeSlot>(size);
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			DiffTimeSlot timeSlot = in.<DiffTimeSlot>readParcelable(DiffTimeSlot.class.getClassLoader());
			diffHoursPerDate.put(key, timeSlot);
		}
		
		// Read after the map loop for the same alignment reason as in readFromParcel.
		sameHoursPerDate = in.readParcelable(SameHoursPerDate.class.getClassLoader());
            
	}

}
