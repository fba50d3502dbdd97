/*
 * Represents one line of an order: its ids, text, price, quantity, options, discounts, group,
 * display data, item total and two string maps. It is bound from JSON by setters and parceled for
 * Android. writeToParcel and the Parcel constructor cover every field in one shared fixed
 * sequence. Nested objects defer to their own CREATOR, and the two maps are flattened by hand as a
 * count followed by key/value pairs. equals and hashCode depend on orderItemId alone, so an item's
 * identity in collections ignores every other field.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OrderItem implements Parcelable{
	
	private String orderItemId;
	private String itemId;
	private String extItemId;
	private String itemName;
	private String displayInfoTitle;
	private ItemType itemType;
	private List<OrderSubItem> options;
	private Group group;
	private String notes;
	private String sku;
	private String upc;
    /**
     * unitPrice, quantity and total are independent ints. Nothing here multiplies or sums them, so
     * total holds whatever the source supplied.
     */
    private int unitPrice;
	private String uom;
	private int quantity;
    private int total;
	private String externalId;
	private String catalogId;
	private String categoryId;
	private String groupId;
	private String itemInstructions;
	private String instructions;
	private String displayName;
	private DisplayInfo displayInfo;
	private String brandId;
	/**
	 * Starts as an empty map, so an item built with the no-arg constructor, or bound from JSON
	 * without this property, returns an empty map rather than null. A setter can still replace it
	 * with null, which writeToParcel treats as empty.
	 */
	private Map<String, String> additionalAttributes = new HashMap<String, String>(0);
	private Map<String, String> privateAttributes = new HashMap<String, String>(0);
	private List<OrderDiscount> itemDiscounts;
	private OrderTotal itemTotal;

	public OrderItem() {

	}
	
	public String getBrandId() {
		return brandId;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public String getCatalogId() {
		return catalogId;
	}
	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}
	public OrderTotal getItemTotal() {
		return itemTotal;
	}
	public void setItemTotal(OrderTotal itemTotal) {
		this.itemTotal = itemTotal;
	}
	public Group getGroup() {
		return group;
	}
	public void setGroup(Group group) {
		this.group = group;
	}
	public List<OrderSubItem> getOptions() {
		return options;
	}
	public void setOptions(List<OrderSubItem> options) {
		this.options = options;
	}

	public Map<String, String> getPrivateAttributes() {
		return privateAttributes;
	}

	public void setPrivateAttributes(Map<String, String> privateAttributes) {
		this.privateAttributes = privateAttributes;
	}

	public ItemType getItemType() {
		return itemType;
	}
	public void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getExtItemId() {
		return extItemId;
	}
	public void setExtItemId(String extItemId) {
		this.extItemId = extItemId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getDisplayInfoTitle() {
		return displayInfoTitle;
	}
	public void setDisplayInfoTitle(String displayInfoTitle) {
		this.displayInfoTitle = displayInfoTitle;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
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

	public int getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(int unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getUom() {
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public DisplayInfo getDisplayInfo() {
		return displayInfo;
	}
	public void setDisplayInfo(DisplayInfo displayInfo) {
		this.displayInfo = displayInfo;
	}
	public List<OrderDiscount> getItemDiscounts() {
		return itemDiscounts;
	}
	public void setItemDiscounts(List<OrderDiscount> itemDiscounts) {
		this.itemDiscounts = itemDiscounts;
	}
	public Map<String, String> getAdditionalAttributes() {
		return additionalAttributes;
	}
	public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
		this.additionalAttributes = additionalAttributes;
	}
	
	public String getOrderItemId() {
		return orderItemId;
	}
	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}
	public String getExternalId() {
		return externalId;
	}
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}
	public String getItemInstructions() {
		return itemInstructions;
	}
	public void setItemInstructions(String itemInstructions) {
		this.itemInstructions = itemInstructions;
	}
	public String getInstructions() {
		return instructions;
	}
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Hashes only orderItemId, matching equals. Two items with the same id but a different
	 * quantity or different options therefore count as one entry in a HashSet or as one HashMap
	 * key. orderItemId is dereferenced directly, so it must be set before the item enters such a
	 * collection.
	 */
	@Override
	public int hashCode() {
		return orderItemId.hashCode();
	}
	
	/**
	 * Any OrderItem, including a subclass, with an equal orderItemId is equal. A non-OrderItem
	 * argument, or null, gives false because instanceof fails.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj instanceof OrderItem){
			OrderItem orderItem = (OrderItem) obj;
			return getOrderItemId().equals(orderItem.getOrderItemId());
		} else {
			return false;
		}
	}


	/**
	 * This order is the wire format. The Parcel constructor reads the same slots in the same
	 * sequence, so a field added on one side must go in at the same position on the other.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderItemId);
		dest.writeString(itemId);
		dest.writeString(extItemId);
		dest.writeString(itemName);
		dest.writeString(displayInfoTitle);
		dest.writeParcelable(group, flags);
		dest.writeTypedList(options);
		dest.writeString(notes);
		dest.writeString(sku);
		dest.writeString(upc);
		dest.writeInt(unitPrice);
		dest.writeString(uom);
		dest.writeInt(quantity);
		dest.writeString(catalogId);
		dest.writeString(brandId);
		dest.writeTypedList(itemDiscounts);
		// The map is flattened to its size followed by alternating key and value strings. For
		// example, {a=1, b=2} becomes 2, a, 1, b, 2. Pair order follows HashMap iteration, which
		// the reader does not depend on. A null map writes a count of 0 and so reads back as an
		// empty map.
		if(additionalAttributes != null) {
			dest.writeInt(additionalAttributes.size());
			for(String key : additionalAttributes.keySet()) {
				dest.writeString(key);
				dest.writeString(additionalAttributes.get(key));
			}
		} else {
			dest.writeInt(0);
		}
		dest.writeString(externalId);
		dest.writeString(itemInstructions);
		dest.writeString(instructions);
		dest.writeParcelable(displayInfo, flags);
		if(privateAttributes != null) {
			dest.writeInt(privateAttributes.size());
			for(String key : privateAttributes.keySet()) {
				dest.writeString(key);
				dest.writeString(privateAttributes.get(key));
			}
		} else {
			dest.writeInt(0);
		}
		dest.writeParcelable(itemTotal, flags);
		dest.writeString(categoryId);
		dest.writeString(groupId);
		dest.writeString(displayName);
		// writeValue stores a type tag with the value, and readValue uses that tag to rebuild it.
		// A null itemType therefore survives the round trip as null.
		dest.writeValue(itemType);
		dest.writeInt(total);
	}
	
	protected OrderItem(Parcel in) {
		orderItemId = in.readString();
		itemId = in.readString();
		extItemId = in.readString();
		itemName = in.readString();
		displayInfoTitle = in.readString();
		group = in.readParcelable(Group.class.getClassLoader());
		options = in.createTypedArrayList(OrderSubItem.CREATOR);
		notes = in.readString();
		sku = in.readString();
		upc = in.readString();
		unitPrice = in.readInt();
		uom = in.readString();
		quantity = in.readInt();
		catalogId = in.readString();
		brandId = in.readString();
		itemDiscounts = in.createTypedArrayList(OrderDiscount.CREATOR);
		// The count written earlier sizes the map and bounds the loop. Each pass consumes exactly
		// one key and one value, which keeps every later read aligned. A count of 0 yields an
		// empty map.
		int additionalAttributesSize = in.readInt();
		additionalAttributes = new HashMap<String, String>(additionalAttributesSize);
		for(int i = 0; i < additionalAttributesSize; i++) {
			String key = in.readString();
			String value = in.readString();
			additionalAttributes.put(key, value);
		}
		externalId = in.readString();
		itemInstructions = in.readString();
		instructions = in.readString();
		displayInfo = in.readParcelable(DisplayInfo.class.getClassLoader());
		int privateAttributesSize = in.readInt();
		privateAttributes = new HashMap<String, String>(privateAttributesSize);
		for(int i = 0; i< privateAttributesSize; i++) {
			String key = in.readString();
			String value = in.readString();
			privateAttributes.put(key, value);
		}
		// This is the nested OrderTotal stream. Any misalignment inside its own constructor would
		// also corrupt categoryId, groupId, displayName, itemType and total, which are read after
		// it.
		itemTotal = in.readParcelable(OrderTotal.class.getClassLoader());
		categoryId = in.readString();
		groupId = in.readString();
		displayName = in.readString();
		// The cast relies on writeToParcel putting itemType, or null, in this exact slot.
		itemType = (ItemType) in.readValue(ItemType.class.getClassLoader());
		total = in.readInt();
	}

	/**
	 * Checks uses this to rebuild its orderItems list through createTypedArrayList.
	 */
	public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
		@Override
		public OrderItem createFromParcel(Parcel in) {
			return new OrderItem(in);
		}

		@Override
		public OrderItem[] newArray(int size) {
			return new OrderItem[size];
		}
	};
}
