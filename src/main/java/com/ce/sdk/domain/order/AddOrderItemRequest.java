/*
 * Gathers what identifies an item (ids, sku, upc, brand, item type), how many to add, the chosen
 * options tree, an existing order item id, instructions and free-form string attributes. Jackson
 * fills or serializes it with unknown properties ignored, and it also travels as a Parcel.
 * writeToParcel and the Parcel constructor must list the same fields in the same order. The enum
 * and the map are encoded by hand, as described on writeToParcel.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Body of an add-item (and item price) request for an order: the item, its quantity, the
 * selected options and free-text instructions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOrderItemRequest implements Parcelable {

    private String itemId;
    private String catalogId;
    private String groupId;
    private String sku;
    private String upc;
    private String brandId;
    /**
     * The enum crosses a Parcel as its constant name, not as a parcelable value.
     */
    private ItemType itemType;
    private int quantity;
    private List<AddOrderItem> options;
    private String orderItemId;
    private String itemInstructions;
    private Map<String, String> additionalAttributes;

    public AddOrderItemRequest() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public List<AddOrderItem> getOptions() {
        return options;
    }

    public void setOptions(List<AddOrderItem> options) {
        this.options = options;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getItemInstructions() {
        return itemInstructions;
    }

    public void setItemInstructions(String itemInstructions) {
        this.itemInstructions = itemInstructions;
    }

    public Map<String, String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The item type travels by name (null as null); the attribute map as a count (-1 for null)
     * and key/value pairs. The parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(catalogId);
        dest.writeString(groupId);
        dest.writeString(sku);
        dest.writeString(upc);
        dest.writeString(brandId);
        // Because the name is written rather than the ordinal, reordering ItemType constants does
        // not change what is read back, but renaming one does.
        dest.writeString(itemType != null ? itemType.name() : null);
        dest.writeInt(quantity);
        dest.writeTypedList(options);
        dest.writeString(orderItemId);
        dest.writeString(itemInstructions);
        // -1 keeps null distinct from empty. A null map writes -1 and reads back as null, while an
        // empty map writes 0 and reads back as an empty HashMap.
        if (additionalAttributes == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(additionalAttributes.size());
            // Each entry goes out as its key, then its value. For example, a map of a to "1" and b
            // to "2" is written as the count 2, then "a", "1", "b", "2".
            for (Map.Entry<String, String> entry : additionalAttributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    protected AddOrderItemRequest(Parcel in) {
        itemId = in.readString();
        catalogId = in.readString();
        groupId = in.readString();
        sku = in.readString();
        upc = in.readString();
        brandId = in.readString();
        String itemTypeName = in.readString();
        // valueOf throws IllegalArgumentException for a name that is not a current ItemType
        // constant, such as a constant the reader's enum no longer has.
        itemType = itemTypeName != null ? ItemType.valueOf(itemTypeName) : null;
        quantity = in.readInt();
        options = in.createTypedArrayList(AddOrderItem.CREATOR);
        orderItemId = in.readString();
        itemInstructions = in.readString();
        int attributeCount = in.readInt();
        if (attributeCount >= 0) {
            // A HashMap is rebuilt, so after a round trip the attribute iteration order need not
            // match the order the writer used.
            additionalAttributes = new HashMap<>();
            for (int i = 0; i < attributeCount; i++) {
                // Java evaluates arguments left to right, so the first readString is the key and
                // the second is the value, matching the writer.
                additionalAttributes.put(in.readString(), in.readString());
            }
        }
    }

    public static final Creator<AddOrderItemRequest> CREATOR = new Creator<AddOrderItemRequest>() {
        @Override
        public AddOrderItemRequest createFromParcel(Parcel in) {
            return new AddOrderItemRequest(in);
        }

        @Override
        public AddOrderItemRequest[] newArray(int size) {
            return new AddOrderItemRequest[size];
        }
    };
}
