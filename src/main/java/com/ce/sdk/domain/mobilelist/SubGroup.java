/*
 * Models an option group, the type that Item and GroupResponse hold in their optionGroups lists.
 * Jackson reads it from JSON, and it can pass through Android Parcels. It holds ranked items with
 * selection limits, further nested option groups, a list of id strings and an OptionGroupSetting.
 * SubGroup and Item refer to each other, so parcelling one recurses through the other until the
 * lists end. The Parcel constructor and writeToParcel keep one field sequence, with extended
 * attributes stored as a count followed by key and value strings. minQuantity and maxQuantity are
 * nullable and keep null across a round trip.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)

public class SubGroup implements Parcelable {

	private int displayRank;

	private String groupId;

	private List<DisplayInfo> displayInfo;

	/**
	 * Empty rather than null for objects built by the no-argument constructor.
	 */
	private Map<String, String> extendedAttributes = new HashMap<String, String>();

	private List<SubGroup> optionGroups;

	private List<Item> items;

	private List<String> subGroupIds;

	private boolean selectionMandatory;

	private OptionGroupSetting optionGroupSetting;

	private int maxItemSelections;

	private int minItemSelections;

	/**
	 * Null means unset. Both values are written with writeValue, so null and 0 stay distinct after
	 * a parcel round trip.
	 */
	private Integer minQuantity = null;
	private Integer maxQuantity = null;

	public List<String> getSubGroupIds() {
		return subGroupIds;
	}

	public void setSubGroupIds(List<String> subGroupIds) {
		this.subGroupIds = subGroupIds;
	}

	public SubGroup() {
	}

	/**
	 * Reads in writeToParcel's order, with the id before the rank, unlike field declaration order.
	 */
	protected SubGroup(Parcel in) {
		groupId = in.readString();
		displayRank = in.readInt();
		displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);
		// The attributes are count-prefixed pairs. A count of 1 followed by "k", "v" gives the
		// one-entry map {k=v}, and a count of 0 gives an empty map.
		final int size = in.readInt();
		extendedAttributes = new HashMap<>();
		for (int i = 0; i < size; i++) {
			extendedAttributes.put(in.readString(), in.readString());
		}
		items = in.createTypedArrayList(Item.CREATOR);
		// This recurses through the class's own CREATOR, so nested option groups are read in full
		// before subGroupIds.
		optionGroups = in.createTypedArrayList(SubGroup.CREATOR);
		// createStringArrayList returns null when writeStringList was given null.
		subGroupIds = in.createStringArrayList();
		selectionMandatory = in.readByte() != 0;
		maxItemSelections = in.readInt();
		minItemSelections = in.readInt();
		// Passing OptionGroupSetting's class loader lets readParcelable find that class. A null
		// written by writeParcelable reads back as null.
		optionGroupSetting = in.readParcelable(OptionGroupSetting.class
				.getClassLoader());
		minQuantity = (Integer) in.readValue(Integer.class
				.getClassLoader());
		maxQuantity = (Integer) in.readValue(Integer.class
				.getClassLoader());
	}

	/**
	 * The order in this method defines the parcel format shared with the Parcel constructor.
	 * Inserting a field in only one of the two shifts every read after it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(groupId);
		out.writeInt(displayRank);
		out.writeTypedList(displayInfo);
		// A null extendedAttributes set through the setter is written as a count of 0 and reads
		// back as an empty map.
		if (extendedAttributes == null) {
			out.writeInt(0);
		} else {
			out.writeInt(extendedAttributes.size());
			Iterator<String> iter = extendedAttributes.keySet().iterator();
			while (iter.hasNext()) {
				String name = iter.next();
				out.writeString(name);
				out.writeString(extendedAttributes.get(name));
			}
		}
		out.writeTypedList(items);
		out.writeTypedList(optionGroups);
		out.writeStringList(subGroupIds);
		out.writeByte((byte) (selectionMandatory ? 1 : 0));
		out.writeInt(maxItemSelections);
		out.writeInt(minItemSelections);
		// writeParcelable stores the class name before the data so the reader can find the
		// CREATOR. The flags are passed through unchanged.
		out.writeParcelable(optionGroupSetting, flags);
		out.writeValue(minQuantity);
		out.writeValue(maxQuantity);
	}

	/**
	 * Item, GroupResponse and this class's own Parcel constructor use this to rebuild SubGroup
	 * lists.
	 */
	public static final Creator<SubGroup> CREATOR = new Creator<SubGroup>() {
		@Override
		public SubGroup createFromParcel(Parcel in) {
			return new SubGroup(in);
		}

		@Override
		public SubGroup[] newArray(int size) {
			return new SubGroup[size];
		}
	};

	public Map<String, String> getExtendedAttributes() {
		return extendedAttributes;
	}

	public void setExtendedAttributes(Map<String, String> extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	public List<SubGroup> getOptionGroups() {
		return optionGroups;
	}

	public void setOptionGroups(List<SubGroup> optionGroups) {
		this.optionGroups = optionGroups;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public List<DisplayInfo> getDisplayInfo() {
		return displayInfo;
	}

	public void setDisplayInfo(List<DisplayInfo> displayInfo) {
		this.displayInfo = displayInfo;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public boolean isSelectionMandatory() {
		return selectionMandatory;
	}

	public void setSelectionMandatory(boolean selectionMandatory) {
		this.selectionMandatory = selectionMandatory;
	}

	public int getDisplayRank() {
		return displayRank;
	}

	public void setDisplayRank(int displayRank) {
		this.displayRank = displayRank;
	}

	public int getMaxItemSelections() {
		return maxItemSelections;
	}

	public void setMaxItemSelections(int maxItemSelections) {
		this.maxItemSelections = maxItemSelections;
	}

	public int getMinItemSelections() {
		return minItemSelections;
	}

	public void setMinItemSelections(int minItemSelections) {
		this.minItemSelections = minItemSelections;
	}

	public OptionGroupSetting getOptionGroupSetting() {
		return optionGroupSetting;
	}

	public void setOptionGroupSetting(OptionGroupSetting optionGroupSetting) {
		this.optionGroupSetting = optionGroupSetting;
	}

	public Integer getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(Integer minQuantity) {
		this.minQuantity = minQuantity;
	}

	public Integer getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(Integer maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
