/*
 * Holds a tier's name and its lower and upper boundary values. It can be filled from JSON, where
 * unknown properties are skipped rather than failing, and passed between Android components as a
 * Parcelable. Writing and both read paths use the same fixed order: name, then lower boundary,
 * then upper boundary.
 */
package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CurrentLoyaltyTier implements Parcelable{
	
    private String name;
    private double lowerBoundary;
    private double upperBoundary;
    
    
    
	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public double getLowerBoundary() {
		return lowerBoundary;
	}



	public void setLowerBoundary(double lowerBoundary) {
		this.lowerBoundary = lowerBoundary;
	}



	public double getUpperBoundary() {
		return upperBoundary;
	}



	public void setUpperBoundary(double upperBoundary) {
		this.upperBoundary = upperBoundary;
	}



	public int describeContents() {
		return 0;
	}


	/**
	 * A Parcel stores no field names, so this order must match readFromParcel and the Parcel
	 * constructor; reordering only one side shifts every later value into the wrong field.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeDouble(lowerBoundary);
		dest.writeDouble(upperBoundary);
		
	}
	
	/**
	 * Overwrites all three fields of an existing instance, reading in the same order writeToParcel
	 * used.
	 */
	public void readFromParcel(Parcel in) {
		this.name = in.readString();
		this.lowerBoundary = in.readDouble();
		this.upperBoundary = in.readDouble();
	}
	
	public CurrentLoyaltyTier(){}

	public static final Creator<CurrentLoyaltyTier> CREATOR = new Creator<CurrentLoyaltyTier>() {
		
		public CurrentLoyaltyTier createFromParcel(Parcel source) {
			return new CurrentLoyaltyTier(source);
		}
		public CurrentLoyaltyTier[] newArray(int size) {
			return new CurrentLoyaltyTier[size];
		}
	};
	
	/**
	 * Used by CREATOR and repeats readFromParcel, so a new field must be added here, there and in
	 * writeToParcel together.
	 */
	protected CurrentLoyaltyTier(Parcel in) {
		this.name = in.readString();
		this.lowerBoundary = in.readDouble();
		this.upperBoundary = in.readDouble();
	}


}
