/*
 * Describes a store search: optional paging, a Location, an integer radius and three flags for
 * catering, menu browsing and within-delivery-radius. When no paging was set, getPaging creates
 * and stores a default of 20 per page starting at page 0. writeToParcel and toString both go
 * through getPaging, so a parcelled request always carries paging. Reading from a Parcel starts
 * from the no-argument constructor and fills fields through setters in the write order, with each
 * boolean encoded as the int 1 or 0.
 */
package com.ce.sdk.domain.stores;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoresRequest implements Parcelable{
	
	private Paging paging;
	private Location location;
	private int radius;
	private boolean isCatering = false, isMenuBrowsing = false, withInDeliveryRadius = false;	


	/**
	 * Leaves every field at its default; readFromParcel relies on it before filling fields through
	 * the setters.
	 */
	protected StoresRequest() {
	}
	
	public StoresRequest(Paging paging, Location location, int radius, boolean isCatering, boolean isMenuBrowsing, boolean withInDeliveryRadius) {
		super();
		this.paging = paging;
		this.location = location;
		this.radius = radius;
		this.isCatering = isCatering;
		this.isMenuBrowsing = isMenuBrowsing;
		this.withInDeliveryRadius = withInDeliveryRadius;
	}
	
	/**
	 * Passes null paging, so getPaging's default applies later, and sets withInDeliveryRadius to
	 * false.
	 */
	public StoresRequest(Location location, int radius, boolean isCatering, boolean isMenuBrowsing ) {
		this(null, location, radius, isCatering, isMenuBrowsing, false);
	}

	/**
	 * Lazily stores the default in the field, so the first call changes state; after it, paging is
	 * never null unless setPaging(null) is called again.
	 */
	public Paging getPaging() {
		if(paging == null){
			paging = new Paging();
			paging.setCount(20);
			paging.setCurrentPage(0);
		}
		return paging;
	}

	public void setPaging(Paging paging) {
		this.paging = paging;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}
	
    public boolean isCatering() {
		return isCatering;
	}

	public void setIsCatering(boolean isCatering) {
		this.isCatering = isCatering;
	}
	
	public boolean isWithInDeliveryRadius() {
		return withInDeliveryRadius;
	}

	public void setWithInDeliveryRadius(boolean withInDeliveryRadius) {
		this.withInDeliveryRadius = withInDeliveryRadius;
	}
	
	public boolean isMenuBrowsing() {
		return isMenuBrowsing;
	}

	public void setIsMenuBrowsing(boolean isMenuBrowsing) {
		this.isMenuBrowsing = isMenuBrowsing;
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Calls getPaging rather than reading the field, so a request built without paging is
		// written with the 20-per-page default.
		dest.writeParcelable(getPaging(), flags);
		dest.writeParcelable(location, flags);
		dest.writeInt(radius);
		// Each flag is written as 1 for true and 0 for false; the reader treats only 1 as true.
		dest.writeInt(isCatering ? 1 : 0);
		dest.writeInt(isMenuBrowsing ? 1 : 0);
		dest.writeInt(withInDeliveryRadius ? 1 : 0);
	}
	
	/**
	 * Static factory used by CREATOR. It reads paging, location, radius and the three flags in
	 * exactly the order writeToParcel wrote them.
	 */
	private static StoresRequest readFromParcel(Parcel in){
		StoresRequest storesRequest = new StoresRequest();
		storesRequest.setPaging(in.<Paging>readParcelable(Paging.class.getClassLoader()));	
		storesRequest.setLocation(in.<Location>readParcelable(Location.class.getClassLoader()));
		storesRequest.setRadius(in.readInt());
		storesRequest.setIsCatering(in.readInt() == 1 ? true : false);
		storesRequest.setIsMenuBrowsing(in.readInt() == 1 ? true : false);
		storesRequest.setWithInDeliveryRadius(in.readInt() == 1 ? true : false);
		
		return storesRequest;
	}

	public static final Creator<StoresRequest> CREATOR = new Creator<StoresRequest>() {
		public StoresRequest createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public StoresRequest[] newArray(int size) {
			return new StoresRequest[size];
		}
	};
	
	@Override
	public String toString() {
		// The flags are not shown, and calling this fills in the default paging as a side effect.
		return "StoresRequest [Paging=" + getPaging()
				+ ", Location=" + location + ", radius=" + radius
				+ "]";
	}

}
