/*
 * An order item, or one of its nested options, as the update order items call sends it. Options
 * reuse this same class, so one item forms a tree. Jackson serializes it, and it is also
 * Parcelable. Parcel has no direct enum or map field here, so writeToParcel stores the item type
 * by its constant name and the attribute map as a count followed by key/value string pairs. The
 * parcel constructor reverses both encodings in the same order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order item, or one of its options, as sent to the update order items call. Options nest;
 * price is in thousandths of the currency unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateOrderItem implements Parcelable {

    private String orderItemId;
    private String itemId;
    private String groupId;
    private String catalogId;
    /**
     * An enum, carried in the parcel as its name string, or as null when unset.
     */
    private ItemType itemType;
    private int quantity;
    /**
     * Thousandths of the currency unit. For example, 3990 is 3.99.
     */
    private int price;
    private String itemInstructions;
    private List<UpdateOrderItem> options;
    /**
     * Free-form string pairs. Null and empty are kept apart in the parcel.
     */
    private Map<String, String> additionalAttributes;

    public UpdateOrderItem() {
    }

    protected UpdateOrderItem(Parcel in) {
        orderItemId = in.readString();
        itemId = in.readString();
        groupId = in.readString();
        catalogId = in.readString();
        String itemTypeName = in.readString();
        // valueOf throws IllegalArgumentException for a name that matches no ItemType constant. A
        // null name is mapped to a null field instead.
        itemType = itemTypeName == null ? null : ItemType.valueOf(itemTypeName);
        quantity = in.readInt();
        price = in.readInt();
        itemInstructions = in.readString();
        // Recursive: each option is built by this same constructor through CREATOR.
        options = in.createTypedArrayList(UpdateOrderItem.CREATOR);
        // -1 marks a null map; otherwise the count of key/value string pairs that follow.
        int additionalAttributesSize = in.readInt();
        // A count of 0 still creates an empty map, so an empty map comes back empty and not null.
        // Only -1 leaves the field null.
        if (additionalAttributesSize >= 0) {
            additionalAttributes = new HashMap<String, String>(additionalAttributesSize);
            for (int i = 0; i < additionalAttributesSize; i++) {
                String key = in.readString();
                String value = in.readString();
                // HashMap keeps the last value for a repeated key. The writer takes pairs from a
                // map, so no key is ever repeated.
                additionalAttributes.put(key, value);
            }
        }
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getItemInstructions() {
        return itemInstructions;
    }

    public void setItemInstructions(String itemInstructions) {
        this.itemInstructions = itemInstructions;
    }

    public List<UpdateOrderItem> getOptions() {
        return options;
    }

    public void setOptions(List<UpdateOrderItem> options) {
        this.options = options;
    }

    public Map<String, String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderItemId);
        dest.writeString(itemId);
        dest.writeString(groupId);
        dest.writeString(catalogId);
        // The enum is written by name() so the reader can restore it with valueOf. A null type
        // becomes a null string.
        dest.writeString(itemType == null ? null : itemType.name());
        dest.writeInt(quantity);
        dest.writeInt(price);
        dest.writeString(itemInstructions);
        // The options tree is written recursively, with each child's writeToParcel called in list
        // order.
        dest.writeTypedList(options);
        // Encoding traced: {"size":"L"} writes 1, "size", "L"; an empty map writes 0; null writes
        // -1. This is the form the parcel constructor expects.
        if (additionalAttributes != null) {
            dest.writeInt(additionalAttributes.size());
            // Entry order depends on the map implementation, but the reader puts each pair back by
            // key, so order does not matter.
            for (Map.Entry<String, String> entry : additionalAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(-1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateOrderItem> CREATOR = new Creator<UpdateOrderItem>() {
        @Override
        public UpdateOrderItem createFromParcel(Parcel in) {
            return new UpdateOrderItem(in);
        }

        @Override
        public UpdateOrderItem[] newArray(int size) {
            return new UpdateOrderItem[size];
        }
    };
}
