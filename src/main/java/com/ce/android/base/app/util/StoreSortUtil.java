/*
 * Sorts a list of stores in place for a store-picker screen, ranking them by distance band and by
 * whether they are open now in their own time zone. The constructor stores the list, the reference
 * location and the screen mode, then sorts at once. sortStores chooses a comparator from the
 * current order type held by the OrderManager singleton, and each comparator calls
 * isLocationOverDistanceLimit and isStoreOpen. isStoreOpen merges weekly hours, dated temporary
 * hours from processTemporaryHours and off days from isTodayNotAnOffDay. As a side effect it also
 * writes a closed flag onto each store it checks.
 */
package com.ce.android.base.app.util;

import android.location.Location;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.sdk.domain.stores.DiffTimeSlot;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.TemporaryOptions;
import com.ce.sdk.domain.stores.TimeSlot;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class StoreSortUtil {

    /**
     * Sorted in place, so the caller's list is reordered; getStores returns this same list.
     */
    private List<Store> stores;
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;
    /**
     * Must be non-null whenever a sort branch runs, because every comparator measures distance
     * from it.
     */
    private Location locationToGetDistance;

    /**
     * Selects whose hours isStoreOpen checks: delivery only, pick-up only, or either service.
     */
    enum IsOpenConfigurationOptions {
        CONSIDER_DELIVERY_TIME_SLOTS,
        CONSIDER_PICK_UP_TIME_SLOTS,
        CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS
    };

    /**
     * Sorting happens here, so the order type and the location must already be set when the object
     * is built.
     */
    public StoreSortUtil(List<Store> stores, StoresTabFragment.StoresFragmentMode storesFragmentMode, Location locationToGetDistance) {
        this.stores = stores;
        this.storesFragmentMode = storesFragmentMode;
        this.locationToGetDistance = locationToGetDistance;
        sortStores();
    }

    /**
     * Leaves the list unsorted when the order type is neither delivery nor pick-up and the mode is
     * not MENU. Collections.sort is stable, so stores that compare as 0 keep their incoming order.
     */
    public void sortStores() {
        if(OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
            // Delivery ranking: stores inside the delivery radius come first, then stores under 30
            // miles, then stores open for delivery.
            Collections.sort(stores, (store1, store2) -> {
                if(!store1.isWithInDeliveryRadius() && store2.isWithInDeliveryRadius()) {
                    return 1;
                }
                if(store1.isWithInDeliveryRadius() && !store2.isWithInDeliveryRadius()) {
                    return -1;
                }
                // Both stores are outside the radius here, so they compare equal and are never
                // ranked by distance or open state.
                if(!store1.isWithInDeliveryRadius()) {
                    return 0;
                }
                // Stores 30 miles or more from the reference location are never ranked by open
                // state; they go after nearer stores and keep their relative order.
                if(isLocationOverDistanceLimit(store1) || isLocationOverDistanceLimit(store2)) {
                    return Boolean.compare(isLocationOverDistanceLimit(store1), isLocationOverDistanceLimit(store2));
                }
                // isStoreOpen is called again on every comparison, so each store's closed flag is
                // rewritten many times during one sort.
                if(isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)
                        && !isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)) {
                    return -1;
                }
                if(!isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)
                        && isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS)) {
                    return 1;
                }
                return 0;
            });
        } else if(OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP) {
            // Pick-up ranking skips the delivery-radius check and starts with the 30-mile band.
            Collections.sort(stores, (store1, store2) -> {
                if(isLocationOverDistanceLimit(store1) || isLocationOverDistanceLimit(store2)) {
                    return Boolean.compare(isLocationOverDistanceLimit(store1), isLocationOverDistanceLimit(store2));
                }
                if(isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)
                        && !isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)) {
                    return -1;
                }
                if(!isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)
                        && isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS)) {
                    return 1;
                }
                return 0;
            });
        }
        else if (storesFragmentMode == StoresTabFragment.StoresFragmentMode.MENU && OrderManager.getOrderManagerInstance().getOrderType() != OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP) {
            // Reached only when the order type is neither delivery nor pick-up; a store open for
            // either service ranks ahead of one open for neither.
            Collections.sort(stores, (store1, store2) -> {
                if(isLocationOverDistanceLimit(store1) || isLocationOverDistanceLimit(store2)) {
                    return Boolean.compare(isLocationOverDistanceLimit(store1), isLocationOverDistanceLimit(store2));
                }
                if(isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)
                        && !isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)) {
                   return -1;
                }
                if(!isStoreOpen(store1, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)
                        && isStoreOpen(store2, IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS)) {
                    return 1;
                }
                return 0;
            });
        }
    }

    /**
     * Builds a Location from the store's coordinates and measures the straight-line distance to
     * the reference point.
     */
    public boolean isLocationOverDistanceLimit(Store store) {
        Location storeLocation = new Location("");
        storeLocation.setLatitude(store.getLatitude());
        storeLocation.setLongitude(store.getLongitude());
        float distanceMeters = locationToGetDistance.distanceTo(storeLocation);
        // Uses 1609.34 metres per mile; for example, 40,000 m is about 24.9 miles and returns
        // false. A distance of exactly 30 miles or more returns true.
        double distanceMiles = distanceMeters / 1609.34;
        return !(distanceMiles < 30.0);
    }

    /**
     * Returns true when the current local time falls strictly inside one of the store's slots for
     * today. Temporary slots that cover today's date replace the weekly slots. Off days and a
     * disabled service count as closed. A malformed time string throws DateTimeParseException,
     * which is not caught here.
     */
    public boolean isStoreOpen(Store store, IsOpenConfigurationOptions isOpenConfigurationOptions) {

        try {
            // A null time zone throws NullPointerException, which the catch block at the end turns
            // into a false result.
            ZonedDateTime timeInTimeZone = ZonedDateTime.now(ZoneId.of(store.getTimeZone()));
            // Gives the upper-case enum name, such as MONDAY; weekly entries are matched against
            // it ignoring case.
            String today = timeInTimeZone.getDayOfWeek().toString();

            List<OrderHours> orderHoursToConsider = new ArrayList<>();

            List<OrderHours> pickUpTimeSlots = store.getPickupOrderHours();
            List<OrderHours> deliveryTimeSlots = store.getDeliveryOrderHours();

            // Each list is empty unless a temporary option's date range covers today.
            List<TimeSlot> pickupTemporaryTimeSlots = processTemporaryHours(store.getPickupTemporaryHours(), store.getTimeZone());
            List<TimeSlot> deliveryTemporaryTimeSlots = processTemporaryHours(store.getDeliveryTemporaryHours(), store.getTimeZone());

            switch (isOpenConfigurationOptions) {

                case CONSIDER_DELIVERY_TIME_SLOTS :

                    boolean isDeliveryOpenToday = false;

                    // A disabled service or a listed off-day date returns closed before any hours
                    // are read.
                    if(!(store.isDeliveryOrdersAccepted() && isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone()))) {
                        store.setStoreClose(true);
                        return isDeliveryOpenToday;
                    }
                    orderHoursToConsider.addAll(deliveryTimeSlots);
                    break;

                case CONSIDER_PICK_UP_TIME_SLOTS :

                    boolean isPickUpOpenToday = false;

                    if(!(store.isPickupOrdersAccepted() && isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone()))) {
                        store.setStoreClose(true);
                        return isPickUpOpenToday;
                    }
                    orderHoursToConsider.addAll(pickUpTimeSlots);
                    break;

                case CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS :

                    // Closed only if neither service is both accepted and free of an off day
                    // today.
                    boolean offDayCheck1 = store.isPickupOrdersAccepted() && isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone());
                    boolean offDayCheck2 = store.isDeliveryOrdersAccepted() && isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone());
                    if(!(offDayCheck1 || offDayCheck2)) {
                        store.setStoreClose(true);
                        return false;
                    }
                    break;
            }

            // In this branch a consider flag set to true means that service is treated as closed;
            // finding a matching slot sets it to false.
            if(isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_DELIVERY_AND_PICK_UP_TIME_SLOTS) {

                boolean considerPickupTimeSlots = true, considerDeliveryTimeSlots = true;

                boolean weeklyPickUpTimeSlotAvailableToday = false;
                boolean weeklyDeliveryTimeSlotAvailableToday = false;

                for (OrderHours orderHours : pickUpTimeSlots) {
                    if (orderHours.getDayOfWeek().equalsIgnoreCase(today)) {

                        weeklyPickUpTimeSlotAvailableToday = true;

                        // Walks the temporary slots in place of today's weekly slots whenever any
                        // temporary slots exist.
                        OUTERMOST_LOOP:

                        for (TimeSlot ts : (pickupTemporaryTimeSlots.isEmpty()) ? orderHours.getTimeSlots() : pickupTemporaryTimeSlots) {
                            LocalTime startTime = LocalTime.parse(ts.getStartTime());
                            LocalTime endTime = LocalTime.parse(ts.getEndTime());

                            // Both ends are strict: with a slot from 09:00 to 17:00, 09:00 exactly
                            // is closed and 09:00:01 is open. A slot whose end is not after its
                            // start matches no time.
                            if (isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone())
                                    && timeInTimeZone.toLocalTime().isAfter(startTime)
                                    && timeInTimeZone.toLocalTime().isBefore(endTime)) {
                                considerPickupTimeSlots = false;
                                break OUTERMOST_LOOP;
                            }
                        }
                        // Only the first weekly entry whose day matches today is checked.
                        break;
                    }
                }

                for (OrderHours orderHours : deliveryTimeSlots) {
                    if (orderHours.getDayOfWeek().equalsIgnoreCase(today)) {

                        weeklyDeliveryTimeSlotAvailableToday = true;

                        OUTERMOST_LOOP:

                        for (TimeSlot ts : (deliveryTemporaryTimeSlots.isEmpty()) ? orderHours.getTimeSlots() : deliveryTemporaryTimeSlots) {
                            LocalTime startTime = LocalTime.parse(ts.getStartTime());
                            LocalTime endTime = LocalTime.parse(ts.getEndTime());

                            if (isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone())
                                    && timeInTimeZone.toLocalTime().isAfter(startTime)
                                    && timeInTimeZone.toLocalTime().isBefore(endTime)) {
                                considerDeliveryTimeSlots = false;
                                break OUTERMOST_LOOP;
                            }
                        }
                        break;
                    }
                }

                // Checks the temporary slots again, which matters when no weekly entry exists for
                // today.
                if(!pickupTemporaryTimeSlots.isEmpty()){
                    for (TimeSlot ts : pickupTemporaryTimeSlots) {
                        if(decideStoreOpenHour(ts, timeInTimeZone)) {
                            considerPickupTimeSlots = false;
                            break;
                        }
                    }
                }

                if(!deliveryTemporaryTimeSlots.isEmpty()){
                    for (TimeSlot ts : deliveryTemporaryTimeSlots) {
                        if(decideStoreOpenHour(ts, timeInTimeZone)) {
                            considerDeliveryTimeSlots = false;
                            break;
                        }
                    }
                }

                // With no temporary slots and no weekly entry for today, or when the service is
                // not accepted, the service counts as closed.
                if(!store.isPickupOrdersAccepted() || (pickupTemporaryTimeSlots.isEmpty() && !weeklyPickUpTimeSlotAvailableToday)) {
                    considerPickupTimeSlots = true;
                }

                if(!store.isDeliveryOrdersAccepted() || (deliveryTemporaryTimeSlots.isEmpty() && !weeklyDeliveryTimeSlotAvailableToday)) {
                    considerDeliveryTimeSlots = true;
                }

                // The store is closed only when both services are closed; otherwise its flag is
                // cleared and it counts as open.
                if(considerDeliveryTimeSlots && considerPickupTimeSlots) {
                    store.setStoreClose(true);
                    return false;
                }
                else {
                    store.setStoreClose(false);
                    return true;
                }

            }

            else {

                // Single-service path; it returns true at the first slot that contains the current
                // time.
                for (OrderHours orderHours : orderHoursToConsider) {
                    if (orderHours.getDayOfWeek().equalsIgnoreCase(today)) {
                        for (TimeSlot ts : (isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS ? pickupTemporaryTimeSlots.isEmpty() : deliveryTemporaryTimeSlots.isEmpty()) ? orderHours.getTimeSlots() :
                                (isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS ? pickupTemporaryTimeSlots : deliveryTemporaryTimeSlots)) {
                            LocalTime startTime = LocalTime.parse(ts.getStartTime());
                            LocalTime endTime = LocalTime.parse(ts.getEndTime());

                            // These bounds are exclusive, the same as in the combined path.
                            if (timeInTimeZone.toLocalTime().isAfter(startTime)
                                    && timeInTimeZone.toLocalTime().isBefore(endTime)) {
                                return true;
                            }
                        }
                    }
                }

                // Temporary slots can open the store even when no weekly entry names today.
                if(isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_PICK_UP_TIME_SLOTS && !pickupTemporaryTimeSlots.isEmpty()) {
                    for (TimeSlot ts : pickupTemporaryTimeSlots) {
                        if(decideStoreOpenHour(ts, timeInTimeZone)) {
                            return true;
                        }
                    }
                }
                else if(isOpenConfigurationOptions == IsOpenConfigurationOptions.CONSIDER_DELIVERY_TIME_SLOTS && !deliveryTemporaryTimeSlots.isEmpty()){
                    for (TimeSlot ts : deliveryTemporaryTimeSlots) {
                        if(decideStoreOpenHour(ts, timeInTimeZone)) {
                            return true;
                        }
                    }
                }

            }

            // Reached when no slot matched for the selected service.
            store.setStoreClose(true);
            return false;

        } catch (NullPointerException exception) {
            // Any null in the store data lands here; the store reports not open for sorting, but
            // its closed flag is set to false.
            store.setStoreClose(false);
            return false;
        }

    }

    /**
     * True when the current local time is strictly after the slot's start and strictly before its
     * end.
     */
    private boolean decideStoreOpenHour(TimeSlot ts, ZonedDateTime timeInTimeZone) {
        LocalTime startTime = LocalTime.parse(ts.getStartTime());
        LocalTime endTime = LocalTime.parse(ts.getEndTime());
        return timeInTimeZone.toLocalTime().isAfter(startTime)
                && timeInTimeZone.toLocalTime().isBefore(endTime)
                && timeInTimeZone.toLocalTime().isAfter(startTime)
                && timeInTimeZone.toLocalTime().isBefore(endTime);
    }

    public static boolean isTodayNotAnOffDay(List<String> offDays, String timeZone) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        // Off days must be given as yyyy-MM-dd strings, because they are compared by exact string
        // equality with today's date in the store's zone.
        String today = LocalDate.now(DateTimeZone.forID(timeZone)).toString(fmt);
        // A null list means no off days, so today counts as a working day.
        if (offDays != null) {
            for(String offDay : offDays) {
                if(offDay.equals(today)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns today's temporary slots from the first option whose inclusive start-to-end date
     * range covers today and that has either shared hours or per-date hours. An empty result means
     * the weekly hours apply.
     */
    public static List<TimeSlot> processTemporaryHours(List<TemporaryOptions> temporaryOptions, String timeZone) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        LocalDate todayInTimeZone = LocalDate.now(DateTimeZone.forID(timeZone));
        List<TimeSlot> temporaryTimeSlots = new ArrayList<>();
        if(temporaryOptions != null) {
            for (TemporaryOptions temporaryOptions1 : temporaryOptions) {
                LocalDate startDate = fmt.parseLocalDate(temporaryOptions1.getStartDate());
                LocalDate endDate = fmt.parseLocalDate(temporaryOptions1.getEndDate());
                // Both ends are inclusive: an option that starts and ends today still applies.
                if ((startDate.isEqual(todayInTimeZone) || startDate.isBefore(todayInTimeZone))
                        && (endDate.isEqual(todayInTimeZone) || endDate.isAfter(todayInTimeZone))) {
                    // Shared hours take precedence over per-date hours within the same option.
                    if (temporaryOptions1.getSameHoursPerDate() != null) {
                        temporaryTimeSlots.addAll(temporaryOptions1.getSameHoursPerDate().getTimeSlots());
                        break;
                    } else if (temporaryOptions1.getDiffHoursPerDate() != null) {
                        // Per-date hours are keyed by today's date as yyyy-MM-dd; if there is no
                        // entry for today, the result stays empty, but later options are not
                        // searched.
                        DiffTimeSlot diffTimeSlot = temporaryOptions1.getDiffHoursPerDate().get(todayInTimeZone.toString("yyyy-MM-dd"));
                        if (diffTimeSlot != null) {
                            temporaryTimeSlots.addAll(diffTimeSlot.getTimeSlots());
                        }
                        break;
                    }
                }
            }
        }
        return temporaryTimeSlots;
    }

    /**
     * Returns the list given to the constructor, already sorted in place.
     */
    public List<Store> getStores() {
        return stores;
    }

}
