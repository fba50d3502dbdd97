/*
 * Holds one catalog as a model that Jackson fills from JSON, ignoring unknown properties, and that
 * can also pass through an Android Parcel. The Parcel constructor and writeToParcel copy all seven
 * fields in one fixed sequence. Nested lists use the CREATOR and writeToParcel of DisplayInfo,
 * GroupResponse and BaseOverride, so a whole catalog tree is flattened in one pass. The read order
 * in the Parcel constructor must match the write order in writeToParcel exactly.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class CatalogResponse implements Parcelable {

	private String catalogId;

	private List<DisplayInfo> displayInfo;

	private List<GroupResponse> groups;

	private int displayRank;

	// Information related to catalog override.

	private boolean catalogOverrideApplied;

	private List<BaseOverride> catalogOverride;

	private boolean largeMenuMode;

	/**
	 * Leaves every field at its default until setters fill it: null lists, zero rank and false
	 * flags.
	 */
	public CatalogResponse() {
	}

	/**
	 * Reads in the order writeToParcel wrote: id, rank, display info, groups, override flag,
	 * overrides, then the large-menu flag. A list written as null comes back as null rather than
	 * as an empty list.
	 */
	protected CatalogResponse(Parcel in) {
		catalogId = in.readString();
		displayRank = in.readInt();
		displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);
		groups = in.createTypedArrayList(GroupResponse.CREATOR);
		// Booleans travel as one byte, and any non-zero byte reads as true.
		catalogOverrideApplied = in.readByte() != 0;
		catalogOverride = in.createTypedArrayList(BaseOverride.CREATOR);
		largeMenuMode = in.readByte() != 0;
	}

	/**
	 * Parcel readers such as createTypedArrayList call this to rebuild instances and arrays of
	 * this type.
	 */
	public static final Creator<CatalogResponse> CREATOR = new Creator<CatalogResponse>() {
		@Override
		public CatalogResponse createFromParcel(Parcel in) {
			return new CatalogResponse(in);
		}

		@Override
		public CatalogResponse[] newArray(int size) {
			return new CatalogResponse[size];
		}

	};

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public List<DisplayInfo> getDisplayInfo() {
		return displayInfo;
	}

	public void setDisplayInfo(List<DisplayInfo> displayInfo) {
		this.displayInfo = displayInfo;
	}

	public List<GroupResponse> getGroups() {
		return groups;
	}

	public void setGroups(List<GroupResponse> groups) {
		this.groups = groups;
	}

	public int getDisplayRank() {
		return displayRank;
	}

	public void setDisplayRank(int displayRank) {
		this.displayRank = displayRank;
	}

	public boolean isCatalogOverrideApplied() {
		return catalogOverrideApplied;
	}

	public void setCatalogOverrideApplied(boolean catalogOverrideApplied) {
		this.catalogOverrideApplied = catalogOverrideApplied;
	}

	public List<BaseOverride> getCatalogOverride() {
		return catalogOverride;
	}

	public void setCatalogOverride(List<BaseOverride> catalogOverride) {
		this.catalogOverride = catalogOverride;
	}

	public boolean getLargeMenuMode() {
		return largeMenuMode;
	}

	public void setLargeMenuMode(boolean largeMenuMode) {
		this.largeMenuMode = largeMenuMode;
	}

	/**
	 * The rank goes second, right after the id, not in field declaration order. Keep this sequence
	 * in step with the Parcel constructor, because one mismatch shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel out, int i) {
		out.writeString(catalogId);
		out.writeInt(displayRank);
		out.writeTypedList(displayInfo);
		out.writeTypedList(groups);
		out.writeByte((byte) (catalogOverrideApplied ? 1 : 0));
		out.writeTypedList(catalogOverride);
		out.writeByte((byte) (largeMenuMode ? 1 : 0));
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
