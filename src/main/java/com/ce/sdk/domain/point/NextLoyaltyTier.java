/*
 * Holds a name plus lower and upper boundary values for a tier, mapped from JSON with unknown
 * properties ignored and sent through a Parcel. It mirrors CurrentLoyaltyTier field for field,
 * with the same write and read order.
 */
package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NextLoyaltyTier implements Parcelable{
	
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
	 * Writes name, lower boundary and upper boundary in that order; both read paths below depend
	 * on this exact sequence.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeDouble(lowerBoundary);
		dest.writeDouble(upperBoundary);
		
	}
	
	/**
	 * Refills an existing instance from a Parcel, consuming values in writeToParcel's order.
	 */
	public void readFromParcel(Parcel in) {
		this.name = in.readString();
		this.lowerBoundary = in.readDouble();
		this.upperBoundary = in.readDouble();
	}
	
	public NextLoyaltyTier(){}

	public static final Creator<NextLoyaltyTier> CREATOR = new Creator<NextLoyaltyTier>() {
		public NextLoyaltyTier createFromParcel(Parcel source) {
			return new NextLoyaltyTier(source);
		}
		public NextLoyaltyTier[] newArray(int size) {
			return new NextLoyaltyTier[size];
		}
	};
	
	/**
	 * Reached through CREATOR; it reads the same sequence as readFromParcel, so the two must stay
	 * in step.
	 */
	protected NextLoyaltyTier(Parcel in) {
		this.name = in.readString();
		this.lowerBoundary = in.readDouble();
		this.upperBoundary = in.readDouble();
	}

}
