/*
 * Models one location from the store search, filled by Jackson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form one wire format: every
 * field, including the locally set storeClose flag, is written and read in the same fixed
 * sequence. Nested DisplayInfo, OrderHours, TemporaryOptions, OrderOptions and OrderValueLimits
 * objects are rebuilt by their own CREATORs. equals and hashCode depend on storeId, so set the id
 * before a Store enters a hash-based collection and do not change it while the Store is there.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Address;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A store (location): identity, display texts, address and position, and its pickup and delivery
 * settings (acceptance, weekly hours, off days as yyyy-MM-dd, temporary hours, order options and
 * value limits). Two stores are equal when their storeId is equal, so a store list can skip
 * stores it already holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Store implements Parcelable {

    private String storeId;
    private String title;
    private String shortDescription;
    private String longDescription;
    /**
     * Per-language display texts, parcelled as a typed list of DisplayInfo alongside the plain
     * title and description fields.
     */
    private List<DisplayInfo> displayInfo;
    private Address address;
    private String phoneNumber;
    /**
     * Coordinates default to 0.0 when the JSON omits them, the same as a real position at 0,0.
     */
    private double latitude;
    private double longitude;
    private String timeZone;
    /**
     * Kept as a raw int; this class does not interpret its values.
     */
    private int storeStatus;

    private boolean pickupOrdersAccepted;
    private boolean deliveryOrdersAccepted;
    /**
     * Supplied with the store data; this class does not compute it from latitude and longitude.
     */
    private boolean withInDeliveryRadius;
    private boolean externalOrderingEnabled;
    private String externalOrderingText;

    private List<OrderHours> pickupOrderHours;
    private List<OrderHours> deliveryOrderHours;
    /**
     * Plain strings, not parsed here. They are parcelled with writeStringList, which keeps their
     * order and keeps a null list null.
     */
    private List<String> pickupOffDays;
    private List<String> deliveryOffDays;
    /**
     * Temporary hour entries are rebuilt with TemporaryOptions.CREATOR, so that class's parcel
     * format is nested inside this one.
     */
    private List<TemporaryOptions> pickupTemporaryHours;
    private List<TemporaryOptions> deliveryTemporaryHours;

    private int pickupProcessingTime;
    private int pickupMaxDaysOut;
    private int pickupAvailabilityInterval;
    private boolean pickupSevenPlusDaysOrdering;
    private boolean pickupAsapSupported;
    private boolean showPickupTimeSlots;
    private boolean showDeliveryTimeSlots;

    private List<OrderOptions> pickupOrderOptions;
    private OrderValueLimits pickupOrderValueLimits;
    private OrderValueLimits deliveryOrderValueLimits;

    /**
     * Set on the device while sorting the store list (not part of the store data).
     */
    private boolean storeClose;

    /**
     * Jackson builds the store through this constructor and the setters. Primitives left unset
     * stay 0 or false, so a store whose JSON lacks pickupOrdersAccepted reads as not accepting
     * pickup.
     */
    public Store() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public List<DisplayInfo> getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(List<DisplayInfo> displayInfo) {
        this.displayInfo = displayInfo;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public boolean isPickupOrdersAccepted() {
        return pickupOrdersAccepted;
    }

    public void setPickupOrdersAccepted(boolean pickupOrdersAccepted) {
        this.pickupOrdersAccepted = pickupOrdersAccepted;
    }

    public boolean isDeliveryOrdersAccepted() {
        return deliveryOrdersAccepted;
    }

    public void setDeliveryOrdersAccepted(boolean deliveryOrdersAccepted) {
        this.deliveryOrdersAccepted = deliveryOrdersAccepted;
    }

    public boolean isWithInDeliveryRadius() {
        return withInDeliveryRadius;
    }

    public void setWithInDeliveryRadius(boolean withInDeliveryRadius) {
        this.withInDeliveryRadius = withInDeliveryRadius;
    }

    public boolean isExternalOrderingEnabled() {
        return externalOrderingEnabled;
    }

    public void setExternalOrderingEnabled(boolean externalOrderingEnabled) {
        this.externalOrderingEnabled = externalOrderingEnabled;
    }

    public String getExternalOrderingText() {
        return externalOrderingText;
    }

    public void setExternalOrderingText(String externalOrderingText) {
        this.externalOrderingText = externalOrderingText;
    }

    public List<OrderHours> getPickupOrderHours() {
        return pickupOrderHours;
    }

    public void setPickupOrderHours(List<OrderHours> pickupOrderHours) {
        this.pickupOrderHours = pickupOrderHours;
    }

    public List<OrderHours> getDeliveryOrderHours() {
        return deliveryOrderHours;
    }

    public void setDeliveryOrderHours(List<OrderHours> deliveryOrderHours) {
        this.deliveryOrderHours = deliveryOrderHours;
    }

    public List<String> getPickupOffDays() {
        return pickupOffDays;
    }

    public void setPickupOffDays(List<String> pickupOffDays) {
        this.pickupOffDays = pickupOffDays;
    }

    public List<String> getDeliveryOffDays() {
        return deliveryOffDays;
    }

    public void setDeliveryOffDays(List<String> deliveryOffDays) {
        this.deliveryOffDays = deliveryOffDays;
    }

    public List<TemporaryOptions> getPickupTemporaryHours() {
        return pickupTemporaryHours;
    }

    public void setPickupTemporaryHours(List<TemporaryOptions> pickupTemporaryHours) {
        this.pickupTemporaryHours = pickupTemporaryHours;
    }

    public List<TemporaryOptions> getDeliveryTemporaryHours() {
        return deliveryTemporaryHours;
    }

    public void setDeliveryTemporaryHours(List<TemporaryOptions> deliveryTemporaryHours) {
        this.deliveryTemporaryHours = deliveryTemporaryHours;
    }

    /**
     * Pickup preparation time in minutes.
     */
    public int getPickupProcessingTime() {
        return pickupProcessingTime;
    }

    public void setPickupProcessingTime(int pickupProcessingTime) {
        this.pickupProcessingTime = pickupProcessingTime;
    }

    /**
     * How many days ahead a pickup can be scheduled when seven-plus-days ordering is on.
     */
    public int getPickupMaxDaysOut() {
        return pickupMaxDaysOut;
    }

    public void setPickupMaxDaysOut(int pickupMaxDaysOut) {
        this.pickupMaxDaysOut = pickupMaxDaysOut;
    }

    /**
     * Spacing of the offered pickup times, in minutes.
     */
    public int getPickupAvailabilityInterval() {
        return pickupAvailabilityInterval;
    }

    public void setPickupAvailabilityInterval(int pickupAvailabilityInterval) {
        this.pickupAvailabilityInterval = pickupAvailabilityInterval;
    }

    public boolean isPickupSevenPlusDaysOrdering() {
        return pickupSevenPlusDaysOrdering;
    }

    public void setPickupSevenPlusDaysOrdering(boolean pickupSevenPlusDaysOrdering) {
        this.pickupSevenPlusDaysOrdering = pickupSevenPlusDaysOrdering;
    }

    public boolean isPickupAsapSupported() {
        return pickupAsapSupported;
    }

    public void setPickupAsapSupported(boolean pickupAsapSupported) {
        this.pickupAsapSupported = pickupAsapSupported;
    }

    public boolean isShowPickupTimeSlots() {
        return showPickupTimeSlots;
    }

    public void setShowPickupTimeSlots(boolean showPickupTimeSlots) {
        this.showPickupTimeSlots = showPickupTimeSlots;
    }

    public boolean isShowDeliveryTimeSlots() {
        return showDeliveryTimeSlots;
    }

    public void setShowDeliveryTimeSlots(boolean showDeliveryTimeSlots) {
        this.showDeliveryTimeSlots = showDeliveryTimeSlots;
    }

    public List<OrderOptions> getPickupOrderOptions() {
        return pickupOrderOptions;
    }

    public void setPickupOrderOptions(List<OrderOptions> pickupOrderOptions) {
        this.pickupOrderOptions = pickupOrderOptions;
    }

    public OrderValueLimits getPickupOrderValueLimits() {
        return pickupOrderValueLimits;
    }

    public void setPickupOrderValueLimits(OrderValueLimits pickupOrderValueLimits) {
        this.pickupOrderValueLimits = pickupOrderValueLimits;
    }

    public OrderValueLimits getDeliveryOrderValueLimits() {
        return deliveryOrderValueLimits;
    }

    public void setDeliveryOrderValueLimits(OrderValueLimits deliveryOrderValueLimits) {
        this.deliveryOrderValueLimits = deliveryOrderValueLimits;
    }

    public boolean isStoreClose() {
        return storeClose;
    }

    public void setStoreClose(boolean storeClose) {
        this.storeClose = storeClose;
    }

    /**
     * Stores are the same store when their ids match; a store without an id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is always equal, even when storeId is null, which keeps equals
        // reflexive for stores without an id.
        if (this == o) {
            return true;
        }
        // instanceof rejects null and also accepts subclasses, which are then compared by id as
        // well.
        if (!(o instanceof Store)) {
            return false;
        }
        Store other = (Store) o;
        // A null id on this side gives false even if the other id is also null. For example, two
        // stores with id "42" are equal, while two stores with no id are not.
        return storeId != null && storeId.equals(other.storeId);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash for a null id so that equal objects always share a hash;
        // a store without an id equals only itself. Changing storeId after the store is put in a
        // HashSet or HashMap moves it to a different bucket, and lookups then miss it.
        return storeId != null ? storeId.hashCode() : System.identityHashCode(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads in exactly this order. Booleans travel as ints 1/0. The address
     * goes through writeValue, so it is rebuilt by its own CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeTypedList(displayInfo);
        // writeValue writes a type tag before the object, so the reader must use readValue with a
        // class loader that can see Address.
        dest.writeValue(address);
        dest.writeString(phoneNumber);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(timeZone);
        dest.writeInt(storeStatus);

        // Each boolean takes one int slot. The reader treats only 1 as true, so any other value
        // comes back false.
        dest.writeInt(pickupOrdersAccepted ? 1 : 0);
        dest.writeInt(deliveryOrdersAccepted ? 1 : 0);
        dest.writeInt(withInDeliveryRadius ? 1 : 0);
        dest.writeInt(externalOrderingEnabled ? 1 : 0);
        dest.writeString(externalOrderingText);

        // Each typed list is written as a count, or -1 for null, followed by its elements, so null
        // lists come back null rather than empty.
        dest.writeTypedList(pickupOrderHours);
        dest.writeTypedList(deliveryOrderHours);
        dest.writeStringList(pickupOffDays);
        dest.writeStringList(deliveryOffDays);
        dest.writeTypedList(pickupTemporaryHours);
        dest.writeTypedList(deliveryTemporaryHours);

        dest.writeInt(pickupProcessingTime);
        dest.writeInt(pickupMaxDaysOut);
        dest.writeInt(pickupAvailabilityInterval);
        dest.writeInt(pickupSevenPlusDaysOrdering ? 1 : 0);
        dest.writeInt(pickupAsapSupported ? 1 : 0);
        dest.writeInt(showPickupTimeSlots ? 1 : 0);
        dest.writeInt(showDeliveryTimeSlots ? 1 : 0);

        dest.writeTypedList(pickupOrderOptions);
        // writeParcelable stores the class name with the object. A null limits object therefore
        // comes back as null, and readParcelable needs a class loader that can find
        // OrderValueLimits.
        dest.writeParcelable(pickupOrderValueLimits, flags);
        dest.writeParcelable(deliveryOrderValueLimits, flags);

        // Written last even though it is device state, so the reader must read it last. A new
        // field must go in at the same position on both sides.
        dest.writeInt(storeClose ? 1 : 0);
    }

    /**
     * Must read every value in the order writeToParcel writes it. A mismatch does not throw here;
     * it shifts every later field, so values land in the wrong members or the read runs past the
     * data.
     */
    protected Store(Parcel in) {
        storeId = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        displayInfo = in.createTypedArrayList(DisplayInfo.CREATOR);
        // The cast relies on readValue returning the Address that writeValue stored, or null if
        // none was written.
        address = (Address) in.readValue(Address.class.getClassLoader());
        phoneNumber = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        timeZone = in.readString();
        storeStatus = in.readInt();

        // Comparing with 1 turns the int back into a boolean, matching the 1/0 written above.
        pickupOrdersAccepted = in.readInt() == 1;
        deliveryOrdersAccepted = in.readInt() == 1;
        withInDeliveryRadius = in.readInt() == 1;
        externalOrderingEnabled = in.readInt() == 1;
        externalOrderingText = in.readString();

        pickupOrderHours = in.createTypedArrayList(OrderHours.CREATOR);
        deliveryOrderHours = in.createTypedArrayList(OrderHours.CREATOR);
        pickupOffDays = in.createStringArrayList();
        deliveryOffDays = in.createStringArrayList();
        pickupTemporaryHours = in.createTypedArrayList(TemporaryOptions.CREATOR);
        deliveryTemporaryHours = in.createTypedArrayList(TemporaryOptions.CREATOR);

        pickupProcessingTime = in.readInt();
        pickupMaxDaysOut = in.readInt();
        pickupAvailabilityInterval = in.readInt();
        pickupSevenPlusDaysOrdering = in.readInt() == 1;
        pickupAsapSupported = in.readInt() == 1;
        showPickupTimeSlots = in.readInt() == 1;
        showDeliveryTimeSlots = in.readInt() == 1;

        pickupOrderOptions = in.createTypedArrayList(OrderOptions.CREATOR);
        // Same order as written: pickup limits before delivery limits.
        pickupOrderValueLimits = in.readParcelable(OrderValueLimits.class.getClassLoader());
        deliveryOrderValueLimits = in.readParcelable(OrderValueLimits.class.getClassLoader());

        // Last value in the parcel. Reading it any earlier would consume part of the limits data
        // instead.
        storeClose = in.readInt() == 1;
    }

    /**
     * StoresResponse uses this through createTypedArrayList, and the framework uses it when a
     * single Store is unparcelled.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
