/*
 * Models a single item that Jackson reads from JSON and that can pass through Android Parcels. It
 * carries a price, identifiers, selection limits, option groups and free-form string attributes.
 * The Parcel constructor and writeToParcel share one fixed field sequence. Ordering channels
 * travel as a list of enum names, and extended attributes as a count followed by key and value
 * strings. Nested option groups use SubGroup's parcel code, which can itself hold more Item
 * objects, so the two classes recurse into each other. minQuantity and maxQuantity are nullable
 * Integers whose null survives a parcel round trip distinct from zero.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)

public class Item implements Parcelable {

	private int displayRank;

	private List<DisplayInfo> displayInfo;

	private int price;

	private List<SubGroup> optionGroups;

	private boolean inheritParentOptions;

	private boolean defaultModifier;

	private boolean lockedModifier;

	private int maxItemSelections;

	private int minItemSelections;

	private boolean outOfStock;

	/**
	 * Starts empty, not null, for objects built by the no-argument constructor.
	 * setExtendedAttributes can still store null, and writeToParcel writes a null map as a count
	 * of 0.
	 */
	private Map<String, String> extendedAttributes = new HashMap<String, String>(0);

	private String sku;

	private String brandId;

	private String itemId;

	private String upc;

	private String externalId;

	private String catalogId;

	private String groupId;

	private String orderItemId;

	/**
	 * Starts empty by default. writeToParcel iterates this list, so it must be non-null whenever
	 * the item is parcelled.
	 */
	private List<OrderingChannel> orderingChannels = new ArrayList<>();

	private List<SubGroup> parentOptionGroups;

	/**
	 * Null means no value was given. These use writeValue and readValue, which keep null distinct
	 * from 0.
	 */
	private Integer minQuantity = null;
	private Integer maxQuantity = null;

	public Item() {

	}

	protected Item(Parcel in) {
		displayRank = in.readInt();
		displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);

		// Ordering channels arrive as the names of their enum constants, so the list holds plain
		// strings.
		List<String> list = new ArrayList<>();
		in.readList(list, null);

		orderingChannels = new ArrayList<>();
		Iterator<String> iter = list.iterator();
		while (iter.hasNext()) {
			// valueOf rebuilds each constant by name and throws IllegalArgumentException if a name
			// has no matching constant, for example when writer and reader disagree on the
			// constant names.
			orderingChannels.add(OrderingChannel.valueOf(iter.next()));
		}

		// Attributes arrive as a count followed by alternating key and value strings. A count of 2
		// then reads four strings, such as "a", "1", "b", "2", giving {a=1, b=2}. A null map was
		// written as count 0, so it comes back empty, never null.
		final int size = in.readInt();
		extendedAttributes = new HashMap<>();
		for (int i = 0; i < size; i++) {
			extendedAttributes.put(in.readString(), in.readString());
		}

		// From here on the order must match writeToParcel exactly. itemId comes right after the
		// attributes, not where it is declared.
		itemId = in.readString();
		price = in.readInt();
		optionGroups = in.createTypedArrayList(SubGroup.CREATOR);
		sku = in.readString();
		upc = in.readString();
		brandId = in.readString();
		maxItemSelections = in.readInt();
		minItemSelections = in.readInt();
		inheritParentOptions = in.readByte() != 0;
		defaultModifier = in.readByte() != 0;
		lockedModifier = in.readByte() != 0;
		externalId = in.readString();
		orderItemId = in.readString();
		catalogId = in.readString();
		groupId = in.readString();
		// readValue returns null when writeValue was given null, so an unset quantity stays unset.
		minQuantity = (Integer) in.readValue(Integer.class
				.getClassLoader());
		maxQuantity = (Integer) in.readValue(Integer.class
				.getClassLoader());
	}

	/**
	 * The field order in this method is the parcel format. Any added field must be written and
	 * read at the same position in both this method and the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(displayRank);

		out.writeTypedList(displayInfo);

		// Each enum is converted to its name string so the reader can restore it with valueOf.
		List<String> list = new ArrayList<String>();

		for (OrderingChannel value : orderingChannels) {
			list.add(value.name());
		}

		out.writeList(list);

		// HashMap iteration order is arbitrary, but the reader puts the pairs back into a HashMap,
		// so the order does not matter.
		if (extendedAttributes != null) {
			out.writeInt(extendedAttributes.size());
			Iterator<String> iter = extendedAttributes.keySet().iterator();
			while (iter.hasNext()) {
				String name = iter.next();
				out.writeString(name);
				out.writeString(extendedAttributes.get(name));
			}
		} else {
			out.writeInt(0);
		}

		out.writeString(itemId);
		out.writeInt(price);
		out.writeTypedList(optionGroups);
		out.writeString(sku);
		out.writeString(upc);
		out.writeString(brandId);
		out.writeInt(maxItemSelections);
		out.writeInt(minItemSelections);
		out.writeByte((byte) (inheritParentOptions ? 1 : 0));
		out.writeByte((byte) (defaultModifier ? 1 : 0));
		out.writeByte((byte) (lockedModifier ? 1 : 0));
		out.writeString(externalId);
		out.writeString(orderItemId);
		out.writeString(catalogId);
		out.writeString(groupId);
		out.writeValue(minQuantity);
		out.writeValue(maxQuantity);
	}

	/**
	 * GroupResponse and SubGroup use this through createTypedArrayList to rebuild their item
	 * lists.
	 */
	public static final Creator<Item> CREATOR = new Creator<Item>() {
		@Override
		public Item createFromParcel(Parcel in) {
			return new Item(in);
		}

		@Override
		public Item[] newArray(int size) {
			return new Item[size];
		}
	};

	public int getMinItemSelections() {
		return minItemSelections;
	}

	public void setMinItemSelections(int minItemSelections) {
		this.minItemSelections = minItemSelections;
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

	public int getDisplayRank() {
		return displayRank;
	}

	public void setDisplayRank(int displayRank) {
		this.displayRank = displayRank;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public List<SubGroup> getOptionGroups() {
		return optionGroups;
	}

	public void setOptionGroups(List<SubGroup> optionGroups) {
		this.optionGroups = optionGroups;
	}

	public int getMaxItemSelections() {
		return maxItemSelections;
	}

	public void setMaxItemSelections(int maxItemSelections) {
		this.maxItemSelections = maxItemSelections;
	}

	public boolean isInheritParentOptions() {
		return inheritParentOptions;
	}

	public void setInheritParentOptions(boolean inheritParentOptions) {
		this.inheritParentOptions = inheritParentOptions;
	}

	public boolean isDefaultModifier() {
		return defaultModifier;
	}

	public void setDefaultModifier(boolean defaultModifier) {
		this.defaultModifier = defaultModifier;
	}

	public boolean isLockedModifier() {
		return lockedModifier;
	}

	public void setLockedModifier(boolean lockedModifier) {
		this.lockedModifier = lockedModifier;
	}

	public boolean isOutOfStock() {
		return outOfStock;
	}

	public void setOutOfStock(boolean outOfStock) {
		this.outOfStock = outOfStock;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public List<DisplayInfo> getDisplayInfo() {
		return displayInfo;
	}

	public void setDisplayInfo(List<DisplayInfo> displayInfo) {
		this.displayInfo = displayInfo;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getUpc() {
		return upc;
	}

	public void setUpc(String upc) {
		this.upc = upc;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public Map<String, String> getExtendedAttributes() {
		return extendedAttributes;
	}

	public void setExtendedAttributes(Map<String, String> extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	public String getExternalId() {
		return externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public String getOrderItemId() {
		return orderItemId;
	}

	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public List<OrderingChannel> getOrderingChannels() {
		return orderingChannels;
	}

	public void setOrderingChannels(List<OrderingChannel> orderingChannels) {
		this.orderingChannels = orderingChannels;
	}

	public List<SubGroup> getParentOptionGroups() {
		return parentOptionGroups;
	}

	public void setParentOptionGroups(List<SubGroup> parentOptionGroups) {
		this.parentOptionGroups = parentOptionGroups;
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
