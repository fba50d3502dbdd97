/*
 * Models one group that Jackson reads from JSON and that can pass through Android Parcels. A group
 * can hold items, option groups and further nested groups. Nesting is recursive: subGroups holds
 * more GroupResponse objects, which the Parcel code reads and writes with this class's own
 * CREATOR, so a tree of any depth is flattened depth first. Items and option groups use the Item
 * and SubGroup parcel code. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class GroupResponse implements Parcelable {

	private String groupId;

	private List<DisplayInfo> displayInfo;

	private boolean inheritParentOptions;

	private List<SubGroup> optionGroups;

	private List<GroupResponse> subGroups;

	private List<Item> items;

	private boolean groupOverrideApplied;

	private List<BaseOverride> groupOverride;

	/**
	 * The read order is id, display info, items, option groups, sub-groups, the two flags, then
	 * overrides. This differs from field declaration order and must mirror writeToParcel.
	 */
	protected GroupResponse(Parcel in) {
		groupId = in.readString();
		displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);
		items = in.createTypedArrayList(Item.CREATOR);
		optionGroups = in.createTypedArrayList(SubGroup.CREATOR);
		// This recurses through the class's own CREATOR, so each nested group reads its full field
		// sequence before the next sibling starts.
		subGroups = in.createTypedArrayList(CREATOR);
		inheritParentOptions = in.readByte() != 0;
		groupOverrideApplied = in.readByte() != 0;
		groupOverride = in.createTypedArrayList(BaseOverride.CREATOR);
	}

	public static final Creator<GroupResponse> CREATOR = new Creator<GroupResponse>() {
		@Override
		public GroupResponse createFromParcel(Parcel in) {
			return new GroupResponse(in);
		}

		@Override
		public GroupResponse[] newArray(int size) {
			return new GroupResponse[size];
		}
	};

	/**
	 * Leaves lists null and both flags false until the setters fill them.
	 */
	public GroupResponse() {

	}

	public List<GroupResponse> getSubGroups() {
		return subGroups;
	}

	public void setSubGroups(List<GroupResponse> subGroups) {
		this.subGroups = subGroups;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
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

	public boolean isInheritParentOptions() {
		return inheritParentOptions;
	}

	public void setInheritParentOptions(boolean inheritParentOptions) {
		this.inheritParentOptions = inheritParentOptions;
	}

	public boolean isGroupOverrideApplied() {
		return groupOverrideApplied;
	}

	public void setGroupOverrideApplied(boolean groupOverrideApplied) {
		this.groupOverrideApplied = groupOverrideApplied;
	}

	public List<BaseOverride> getGroupOverride() {
		return groupOverride;
	}

	public void setGroupOverride(List<BaseOverride> groupOverride) {
		this.groupOverride = groupOverride;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each list is written as a count followed by its elements, and a null list is written as a
	 * marker that reads back as null. Flags go out as single bytes of 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(groupId);
		out.writeTypedList(displayInfo);
		out.writeTypedList(items);
		out.writeTypedList(optionGroups);
		// Nested groups are written by their own writeToParcel at this point, so a deep tree costs
		// one recursive call per level.
		out.writeTypedList(subGroups);
		out.writeByte((byte) (inheritParentOptions ? 1 : 0));
		out.writeByte((byte) (groupOverrideApplied ? 1 : 0));
		out.writeTypedList(groupOverride);
	}
}
