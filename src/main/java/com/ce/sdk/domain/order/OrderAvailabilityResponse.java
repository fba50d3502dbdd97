/*
 * Carries whether pickup and delivery can be ordered now or later, the first available time, and
 * per-date time slots for each. It is read from JSON and copied through a Parcel. The two slot
 * maps have no built-in Parcel form, so readTimeSlots and writeTimeSlots encode each one as a
 * count followed by date and slot-array pairs. The constructor and writeToParcel call these
 * helpers at the same place in the field sequence.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order availability of a location. pickupTimeSlots maps a date ("yyyy-MM-dd") to that day's
 * slots; the map keeps the server's order, first key = today, which callers rely on. The delivery
 * fields mirror the pickup ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderAvailabilityResponse implements Parcelable {

    private boolean pickupAvailable;
    private boolean pickupAsapAvailable;
    private boolean deliveryAsapAvailable;
    private String firstAvailablePickupTime;
    private String pickupDelayedMessage;
    private List<String> pickupOffDays;
    /**
     * One array per date key; an entry's array may be null or empty and is kept as it is through
     * the parcel.
     */
    private Map<String, TimeSlot[]> pickupTimeSlots;
    private boolean deliveryAvailable;
    private String firstAvailableDeliveryTime;
    private Map<String, TimeSlot[]> deliveryTimeSlots;

    public OrderAvailabilityResponse() {
    }

    protected OrderAvailabilityResponse(Parcel in) {
        pickupAvailable = in.readByte() != 0;
        pickupAsapAvailable = in.readByte() != 0;
        deliveryAsapAvailable = in.readByte() != 0;
        firstAvailablePickupTime = in.readString();
        pickupDelayedMessage = in.readString();
        // A null list stays null: writeStringList writes -1 for null and createStringArrayList
        // turns that back into null.
        pickupOffDays = in.createStringArrayList();
        // -1 marks a null map; otherwise the count of date/slots pairs that follow.
        pickupTimeSlots = readTimeSlots(in);
        deliveryAvailable = in.readByte() != 0;
        firstAvailableDeliveryTime = in.readString();
        // Delivery slots use the same encoding and must stay after firstAvailableDeliveryTime,
        // matching writeToParcel.
        deliveryTimeSlots = readTimeSlots(in);
    }

    /**
     * Rebuilds one slot map by reading the pair count, then that many date strings, each followed
     * by its TimeSlot array. For example, a count of 2 reads date, array, date, array, and put
     * keeps them in that order. A count of 0 gives an empty map, not null.
     */
    private static Map<String, TimeSlot[]> readTimeSlots(Parcel in) {
        int size = in.readInt();
        // Any negative count is treated as null, though writeTimeSlots only ever writes -1.
        if (size < 0) {
            return null;
        }
        // LinkedHashMap keeps insertion order, so the first date written is still the first key
        // after the round trip.
        Map<String, TimeSlot[]> timeSlots = new LinkedHashMap<String, TimeSlot[]>();
        for (int i = 0; i < size; i++) {
            String date = in.readString();
            TimeSlot[] slots = in.createTypedArray(TimeSlot.CREATOR);
            timeSlots.put(date, slots);
        }
        return timeSlots;
    }

    public boolean isPickupAvailable() {
        return pickupAvailable;
    }

    public void setPickupAvailable(boolean pickupAvailable) {
        this.pickupAvailable = pickupAvailable;
    }

    public boolean isPickupAsapAvailable() {
        return pickupAsapAvailable;
    }

    public void setPickupAsapAvailable(boolean pickupAsapAvailable) {
        this.pickupAsapAvailable = pickupAsapAvailable;
    }

    public boolean isDeliveryAsapAvailable() {
        return deliveryAsapAvailable;
    }

    public void setDeliveryAsapAvailable(boolean deliveryAsapAvailable) {
        this.deliveryAsapAvailable = deliveryAsapAvailable;
    }

    public String getFirstAvailablePickupTime() {
        return firstAvailablePickupTime;
    }

    public void setFirstAvailablePickupTime(String firstAvailablePickupTime) {
        this.firstAvailablePickupTime = firstAvailablePickupTime;
    }

    public String getPickupDelayedMessage() {
        return pickupDelayedMessage;
    }

    public void setPickupDelayedMessage(String pickupDelayedMessage) {
        this.pickupDelayedMessage = pickupDelayedMessage;
    }

    public List<String> getPickupOffDays() {
        return pickupOffDays;
    }

    public void setPickupOffDays(List<String> pickupOffDays) {
        this.pickupOffDays = pickupOffDays;
    }

    /**
     * Returns the stored map itself, so a caller iterating it sees the order in which the map was
     * filled.
     */
    public Map<String, TimeSlot[]> getPickupTimeSlots() {
        return pickupTimeSlots;
    }

    public void setPickupTimeSlots(Map<String, TimeSlot[]> pickupTimeSlots) {
        this.pickupTimeSlots = pickupTimeSlots;
    }

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public String getFirstAvailableDeliveryTime() {
        return firstAvailableDeliveryTime;
    }

    public void setFirstAvailableDeliveryTime(String firstAvailableDeliveryTime) {
        this.firstAvailableDeliveryTime = firstAvailableDeliveryTime;
    }

    /**
     * Delivery slots per date ("yyyy-MM-dd"), in the server's order like pickupTimeSlots.
     */
    public Map<String, TimeSlot[]> getDeliveryTimeSlots() {
        return deliveryTimeSlots;
    }

    public void setDeliveryTimeSlots(Map<String, TimeSlot[]> deliveryTimeSlots) {
        this.deliveryTimeSlots = deliveryTimeSlots;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (pickupAvailable ? 1 : 0));
        dest.writeByte((byte) (pickupAsapAvailable ? 1 : 0));
        dest.writeByte((byte) (deliveryAsapAvailable ? 1 : 0));
        dest.writeString(firstAvailablePickupTime);
        dest.writeString(pickupDelayedMessage);
        dest.writeStringList(pickupOffDays);
        writeTimeSlots(dest, pickupTimeSlots, flags);
        dest.writeByte((byte) (deliveryAvailable ? 1 : 0));
        dest.writeString(firstAvailableDeliveryTime);
        writeTimeSlots(dest, deliveryTimeSlots, flags);
    }

    /**
     * Writes the count, then each entry's key and array in the map's iteration order. For a
     * LinkedHashMap that is insertion order; any other map type writes in whatever order it
     * iterates.
     */
    private static void writeTimeSlots(Parcel dest, Map<String, TimeSlot[]> timeSlots, int flags) {
        if (timeSlots != null) {
            dest.writeInt(timeSlots.size());
            for (Map.Entry<String, TimeSlot[]> entry : timeSlots.entrySet()) {
                dest.writeString(entry.getKey());
                // writeTypedArray writes each TimeSlot without its class name, which is why
                // readTimeSlots must pass TimeSlot.CREATOR.
                dest.writeTypedArray(entry.getValue(), flags);
            }
        } else {
            // Uses -1 rather than 0 so that a null map and an empty map come back different.
            dest.writeInt(-1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderAvailabilityResponse> CREATOR = new Creator<OrderAvailabilityResponse>() {
        @Override
        public OrderAvailabilityResponse createFromParcel(Parcel in) {
            return new OrderAvailabilityResponse(in);
        }

        @Override
        public OrderAvailabilityResponse[] newArray(int size) {
            return new OrderAvailabilityResponse[size];
        }
    };
}
