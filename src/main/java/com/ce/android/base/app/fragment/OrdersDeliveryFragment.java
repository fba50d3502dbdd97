/*
 * Takes a delivery address and time, and hands them to OrdersFragmentListener. Typed text is
 * geocoded on a background thread into the SDK Address. The result is posted back to the main
 * thread and goes through checkDeliveryAvailability to the inherited checkOrderAvailability. The
 * base fragment reports back through onOrderTimeProgressListener and onCheckAvailabilityReceived.
 * A positive response is kept, the address is written into OrderManager, and a default time is
 * chosen. isContinueTapped carries a Continue tap across the asynchronous lookup and check, so
 * ordering resumes in onCheckAvailabilityReceived. Times picked in TimePickerFragment come back
 * through appliedSelectedTime.
 */
package com.ce.android.base.app.fragment;

import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.EasyCodeActivity;
import com.ce.android.base.app.activity.OfficeOrderingActivity;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.adapters.TimePickerAdaptor;
import com.ce.android.base.app.databinding.OrderDeliveryLayoutMaterialBinding;
import com.ce.android.base.app.interfaces.OrdersFragmentListener;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.domain.order.TimeSlot;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Delivery tab of the order method screen (OrdersTabActivity): the store, the delivery address
 * (typed, then looked up with the platform geocoder), apartment or suite, and the delivery time
 * (TimePickerFragment, ASAP first when the store can deliver at once). The availability check of
 * OrdersBaseFragment runs with the address, which also tells whether it is within the store's
 * delivery range. Continue hands the order type, address and time to the order screen's
 * listener; browse menu opens the menu without ordering.
 */
public class OrdersDeliveryFragment extends OrdersBaseFragment implements TimePickerFragment.TimePickerFragmentListener {

    private static final String TAG = "OrdersDeliveryFragment";

    private OrderDeliveryLayoutMaterialBinding binding;
    private OrdersFragmentListener ordersFragmentListener;

    /**
     * Set from the preset, from OrderManager or by a geocoder lookup. Its rebuilt full-address
     * string is compared with the typed text to detect edits.
     */
    private Address deliveryAddress;
    /**
     * Non-null only after a check that reported delivery available; it is reset to null when a
     * check reports the address out of range.
     */
    private OrderAvailabilityResponse orderAvailabilityResponse;
    /**
     * The chosen time. The ASAP item built here has a null itemDate, and itemDate is what goes to
     * the listener.
     */
    private TimePickerAdaptor.TimePickerItem selectedTimePickerItem;
    /**
     * Headers built by the picker, handed back when it reopens; they are cleared when the address
     * changes.
     */
    private List<TimePickerAdaptor.TimePickerHeaderItem> timePickerHeaderItems;
    private TimePickerFragment timePickerFragment;

    private boolean isEasyOrder = false;
    private boolean isChangePickupTimeFlow = false;
    private boolean isOrderPreparationErrorFlow = false;
    private PresetOrderConfig presetOrderConfig;
    /**
     * Set when a lookup or check starts from Continue. It is consumed, or cleared on out-of-range,
     * in onCheckAvailabilityReceived.
     */
    private boolean isContinueTapped = false;

    /**
     * Geocoder results come back on a worker thread and are posted to the main thread through this
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The listener may stay null; the browse and continue paths check it before calling.
     */
    public void setOrdersFragmentListener(OrdersFragmentListener ordersFragmentListener) {
        this.ordersFragmentListener = ordersFragmentListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OrderDeliveryLayoutMaterialBinding.inflate(inflater, container, false);
        Context context = requireContext();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // These flags and the preset are read once, when the view is created.
            isEasyOrder = arguments.getBoolean("is_easy_order", false);
            isChangePickupTimeFlow = arguments.getBoolean("intent_extra_change_pickup_time", false);
            isOrderPreparationErrorFlow = arguments.getBoolean("intent_extra_order_prep_error", false);
            presetOrderConfig = arguments.getParcelable("easy_order_key");
        }

        CommonUtils.setupSurface(binding.orderDeliveryMainLayout, requireActivity());

        // Store
        CommonUtils.setTextViewStyle(context, binding.textStoreTitleLbl, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE);
        CommonUtils.setTextViewStyle(context, binding.textStoreTitle, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);
        binding.textStoreTitle.setText(CommonUtils.getFormattedText(getStoreTitle()));
        String storeImage = getStoreImage();
        binding.progressImageView.setVisibility(View.GONE);
        // A null image URL shows the bundled default image instead.
        if (storeImage != null) {
            ImageLoader.getInstance().displayImage(storeImage, binding.imageViewStore);
        } else {
            binding.imageViewStore.setImageResource(R.drawable.default_image);
        }

        // Stores with external ordering hide the delivery inputs and show the store's own text
        // instead.
        if (getStore() != null && getStore().isExternalOrderingEnabled()) {
            binding.deliveryDetails.setVisibility(View.GONE);
            binding.externalLocationText.setVisibility(View.VISIBLE);
            binding.externalLocationText.setText(getStore().getExternalOrderingText());
            CommonUtils.setTextViewStyle(context, binding.externalLocationText, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);
        } else {
            binding.externalLocationText.setVisibility(View.GONE);
        }

        if (getStore() != null && getStore().getDeliveryOrderValueLimits() != null) {
            binding.orderDeliveryLimitTextView.setVisibility(View.VISIBLE);
            binding.orderDeliveryLimitTextView.setText(CommonUtils.getOrderMinMaxDisplayInfoMessage(
                    getStore().getDeliveryOrderValueLimits().getDisplayMessage(),
                    IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), true));
            CommonUtils.setTextViewStyle(context, binding.orderDeliveryLimitTextView, TextViewUtils.TextViewTypes.LABELS);
        } else {
            binding.orderDeliveryLimitTextView.setVisibility(View.GONE);
        }

        // Saved addresses and order options have no data on this screen.
        binding.layoutWheretoDelivery.setVisibility(View.GONE);
        binding.layoutOrderOptions.setVisibility(View.GONE);
        binding.layoutOrderOptionsVehicleInfo.setVisibility(View.GONE);
        binding.imgMoreOrderMethod.setVisibility(View.GONE);

        // Address
        CommonUtils.setTextViewStyle(context, binding.deliveryAddressTextView, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE);
        CommonUtils.setTextViewStyle(context, binding.deliveryAddressEdit, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS);
        CommonUtils.setTextViewStyle(context, binding.deliveryAddressTitleEdit, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(context, binding.orderDeliveryAptOrSuiteEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        // The alias field is visible only under this brand flag, but saveDeliveryAddress reads it
        // either way.
        binding.deliveryAddressTitleEdit.setVisibility(
                IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSaveDeliveryAddressesEnabled() ? View.VISIBLE : View.GONE);

        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // The preset address takes precedence over any address held by OrderManager.
        if (isEasyOrder && presetOrderConfig != null && presetOrderConfig.getDeliveryInfo() != null
                && presetOrderConfig.getDeliveryInfo().getDeliveryAddress() != null) {
            // The preset's address is the delivery address; it can't be changed.
            deliveryAddress = presetOrderConfig.getDeliveryInfo().getDeliveryAddress();
            binding.deliveryAddressEdit.setText(getFullAddress(deliveryAddress));
            binding.deliveryAddressEdit.setEnabled(false);
            binding.orderDeliveryAptOrSuiteEditText.setText(deliveryAddress.getAptSuite());
        } else if (orderManager.getAddress() != null) {
            deliveryAddress = orderManager.getAddress();
            binding.deliveryAddressEdit.setText(orderManager.getFullAddress() != null
                    ? orderManager.getFullAddress() : getFullAddress(deliveryAddress));
            binding.orderDeliveryAptOrSuiteEditText.setText(orderManager.getAptSuite());
            binding.deliveryAddressTitleEdit.setText(orderManager.getAddressAlias());
        }
        // Done, Search or the Enter key start a lookup that does not continue ordering; returning
        // true consumes the action.
        binding.deliveryAddressEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                CommonUtils.hideSoftKeyboard(requireActivity());
                lookUpAddress(false);
                return true;
            }
            return false;
        });

        // Time
        CommonUtils.setTextViewStyle(context, binding.orderDeliveryTimeTextView, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE);
        CommonUtils.setTextViewStyle(context, binding.orderDeliveryTimeEditText, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS);
        binding.orderDeliveryTimeTextView.setText(CommonUtils.getFormattedText(getString(R.string.order_schedule_title_text_delivery)));
        // The row and the field both open the same selector.
        binding.layoutDeliveryTime.setOnClickListener(v -> openTimeSelector());
        binding.orderDeliveryTimeEditText.setOnClickListener(v -> openTimeSelector());
        binding.deliveryTimeProgressBar.setVisibility(View.GONE);

        // Buttons
        CommonUtils.setTextViewStyle(context, binding.orderDeliveryContinueButton, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(context, binding.orderDeliveryOrTextView, TextViewUtils.TextViewTypes.BUTTON);
        binding.orderDeliveryContinueButton.setOnClickListener(v -> onContinueClicked());
        // In the change-time flow only Continue is offered.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hideBrowseMenu() || isChangePickupTimeFlow) {
            binding.orderDeliveryBrowseMenuButton.setVisibility(View.GONE);
            binding.orLayout.setVisibility(View.GONE);
        } else {
            CommonUtils.setTextViewStyle(context, binding.orderDeliveryBrowseMenuButton, TextViewUtils.TextViewTypes.BUTTON);
            binding.orderDeliveryBrowseMenuButton.setOnClickListener(v -> {
                if (ordersFragmentListener != null) {
                    ordersFragmentListener.onBrowseMenuClicked();
                }
            });
        }

        // The orders tab reads the delivery store from its own slot when it creates the order.
        ((OrdersTabActivity) requireActivity()).setOrderDeliveryStore(getStore());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Availability is checked again on each resume for a known address.
        if (deliveryAddress != null) {
            // On the first resume this checks the preset or restored address, so range and default
            // time are known before the user acts.
            checkDeliveryAvailability();
        }
    }

    // region Address

    /**
     * Looks the typed address up with the platform geocoder (off the main thread), keeps it as the
     * delivery address and checks availability for it. With continueAfterwards, ordering goes on
     * once the check succeeds.
     */
    private void lookUpAddress(boolean continueAfterwards) {
        // Empty text sets a field error and stops; no state is changed.
        String typedAddress = binding.deliveryAddressEdit.getText().toString().trim();
        if (typedAddress.isEmpty()) {
            binding.deliveryAddressEdit.setError(getString(R.string.order_delivery_address_title_config,
                    getString(R.string.order_cart_delivery_label_text)));
            return;
        }
        // When the text still equals the rebuilt string of the current address, no geocoding is
        // done and only a new check runs.
        if (deliveryAddress != null && typedAddress.equals(getFullAddress(deliveryAddress))) {
            // Unchanged: only the apartment may differ.
            deliveryAddress.setAptSuite(binding.orderDeliveryAptOrSuiteEditText.getText().toString().trim());
            // The flag is set before the check so that its callback knows whether to continue.
            isContinueTapped = continueAfterwards;
            checkDeliveryAvailability();
            return;
        }
        // The application context is captured because the worker thread may outlive the fragment.
        Context appContext = requireContext().getApplicationContext();
        // The progress dialog is always stopped in onAddressLookedUp, whatever the result.
        showProgressDialogBaseFrag(getString(R.string.prog_title_chk_order_settings));
        new Thread(() -> {
            Address address = null;
            try {
                // getFromLocationName blocks, so it runs off the main thread; at most one result
                // is asked for.
                List<android.location.Address> results = new Geocoder(appContext, Locale.getDefault()).getFromLocationName(typedAddress, 1);
                if (results != null && !results.isEmpty()) {
                    address = toAddress(results.get(0));
                }
            } catch (Exception e) {
                Log.v(TAG, "Address lookup failed: " + e.getMessage());
            }
            final Address foundAddress = address;
            mainHandler.post(() -> onAddressLookedUp(foundAddress, typedAddress, continueAfterwards));
        }).start();
    }

    private void onAddressLookedUp(Address address, String typedAddress, boolean continueAfterwards) {
        // The dialog is stopped before the isAdded check, so it is cleared even when the view is
        // gone.
        stopProgressDialogBaseFrag();
        if (!isAdded() || binding == null) {
            return;
        }
        // A failed lookup leaves the previous address, time and isContinueTapped untouched.
        if (address == null) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.delivery_address_not_found_error));
            return;
        }
        // The apartment is read from the field at callback time, so edits made during the lookup
        // are kept.
        address.setAptSuite(binding.orderDeliveryAptOrSuiteEditText.getText().toString().trim());
        deliveryAddress = address;
        // A new address means new delivery times.
        selectedTimePickerItem = null;
        timePickerHeaderItems = null;
        binding.orderDeliveryTimeEditText.setText("");
        // The typed text is replaced with the rebuilt string, so the next comparison in
        // lookUpAddress or onContinueClicked matches and skips geocoding.
        binding.deliveryAddressEdit.setText(getFullAddress(address));
        isContinueTapped = continueAfterwards;
        checkDeliveryAvailability();
    }

    /**
     * Converts a geocoder result into the SDK Address. The house number and street name are joined
     * with a space. If the street name is missing, even when a house number exists, the first
     * address line is used instead.
     */
    private static Address toAddress(android.location.Address result) {
        Address address = new Address();
        String street = result.getThoroughfare();
        if (result.getSubThoroughfare() != null && street != null) {
            street = result.getSubThoroughfare() + " " + street;
        }
        if (street == null) {
            street = result.getAddressLine(0);
        }
        address.setStreetAddress1(street);
        // The street fills both street fields, and the admin area fills both region and state, so
        // getFullAddress finds them whichever field it reads.
        address.setStreet1(street);
        address.setCity(result.getLocality());
        address.setRegion(result.getAdminArea());
        address.setState(result.getAdminArea());
        address.setPostalCode(result.getPostalCode());
        address.setCountry(result.getCountryCode());
        address.setLat(result.getLatitude());
        address.setLon(result.getLongitude());
        return address;
    }

    /**
     * Joins the street, city, region and postal code with ", ", skipping null or empty parts. With
     * a street A, city B, no region and postal code D, the result is "A, B, D". StreetAddress1 is
     * preferred over street1, and region over state.
     */
    private static String getFullAddress(Address address) {
        StringBuilder builder = new StringBuilder();
        appendPart(builder, address.getStreetAddress1() != null ? address.getStreetAddress1() : address.getStreet1());
        appendPart(builder, address.getCity());
        appendPart(builder, address.getRegion() != null ? address.getRegion() : address.getState());
        appendPart(builder, address.getPostalCode());
        return builder.toString();
    }

    private static void appendPart(StringBuilder builder, String part) {
        if (part != null && !part.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part);
        }
    }

    private void checkDeliveryAvailability() {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        // Every check also sets the order type on the shared OrderManager to delivery.
        orderManager.setOrderType(OrderType.ORDER_TYPE_DELIVERY);
        // The preset id comes from OrderManager's preset config, not from the one in this
        // fragment's arguments.
        String presetOrderConfigId = isEasyOrder && orderManager.getPresetOrderConfig() != null
                ? orderManager.getPresetOrderConfig().getPresetOrderConfigId() : "";
        String orderId = orderManager.hasOrderID() ? orderManager.getOrderID() : null;
        // The answer comes back through onCheckAvailabilityReceived.
        checkOrderAvailability(deliveryAddress, presetOrderConfigId, orderId);
    }

    // endregion

    // region Availability and time

    @Override
    protected void onOrderTimeProgressListener(boolean showProgress) {
        if (binding == null) {
            return;
        }
        // While a check runs, the time row is disabled and the progress bar takes the place of the
        // time text.
        binding.layoutDeliveryTime.setEnabled(!showProgress);
        binding.deliveryTimeProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        binding.orderDeliveryTimeEditText.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCheckAvailabilityReceived(OrderAvailabilityResponse response) {
        // A null response changes nothing, and a pending Continue stays pending.
        if (response == null || binding == null) {
            return;
        }
        // Out of range clears the response and the pending Continue, so the time selector and
        // Continue will not go on until a later check succeeds. The address is not written to
        // OrderManager.
        if (!response.isDeliveryAvailable()) {
            isContinueTapped = false;
            orderAvailabilityResponse = null;
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.out_of_delivery_range));
            return;
        }
        orderAvailabilityResponse = response;
        // OrderManager receives the address only after a positive check.
        saveDeliveryAddress();

        // In the preparation-error flow only the field text is set from the order's fulfil time;
        // selectedTimePickerItem is left as it was.
        if (isOrderPreparationErrorFlow && OrderManager.getOrderManagerInstance().getOrderFulfillTime() != null) {
            binding.orderDeliveryTimeEditText.setText(CommonUtils.getFormattedText(OrderManager.getOrderManagerInstance().getOrderFulfillTime()));
        } else if (isEasyOrder && presetOrderConfig != null
                && (EasyCodeActivity.TimeSelection.FIXED.value.equals(presetOrderConfig.getTimeSelectionMode())
                || EasyCodeActivity.TimeSelection.ASAP.value.equals(presetOrderConfig.getTimeSelectionMode()))) {
            // The preset fixes the time: shown, not chosen.
            TimePickerAdaptor.TimePickerItem item = new TimePickerAdaptor.TimePickerItem();
            item.itemDate = EasyCodeActivity.getFormattedTime(presetOrderConfig);
            item.isValid = true;
            // With a formatted preset time the title is the requested fulfil time; otherwise it is
            // the mode value itself.
            item.itemTitle = item.itemDate != null
                    ? OfficeOrderingActivity.getFormattedTime(presetOrderConfig.getRequestedFulfillTime(), getActivity())
                    : presetOrderConfig.getTimeSelectionMode();
            item.displayTitle = item.itemTitle;
            onTimeSelected(item);
            // Both the row and the field are disabled, so the selector cannot be reopened.
            binding.layoutDeliveryTime.setEnabled(false);
            binding.orderDeliveryTimeEditText.setEnabled(false);
        } else if (selectedTimePickerItem == null && response.isDeliveryAsapAvailable()) {
            TimePickerAdaptor.TimePickerItem item = new TimePickerAdaptor.TimePickerItem();
            String asapTitle = getString(R.string.time_picker_item_as_soon_as_possible_text)
                    + CommonUtils.getFormattedAsapDuration(getContext(), false);
            item.itemDate = null;
            item.itemTitle = asapTitle;
            item.displayTitle = asapTitle;
            item.isValid = true;
            onTimeSelected(item);
        }

        // A pending Continue runs once, after the time defaults above have been applied.
        if (isContinueTapped) {
            isContinueTapped = false;
            continueOrdering();
        }
    }

    /**
     * Keeps the checked address as the order's delivery address.
     */
    private void saveDeliveryAddress() {
        // Reads the apartment and alias fields at call time; deliveryAddress must already be set,
        // which both callers ensure.
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        String aptSuite = binding.orderDeliveryAptOrSuiteEditText.getText().toString().trim();
        deliveryAddress.setAptSuite(aptSuite);
        String alias = binding.deliveryAddressTitleEdit.getText().toString().trim();
        // An empty alias leaves the alias already held by OrderManager in place.
        if (!alias.isEmpty()) {
            deliveryAddress.setAddressAlias(alias);
            orderManager.setAddressAlias(alias);
        }
        orderManager.setAddress(deliveryAddress);
        orderManager.setFullAddress(getFullAddress(deliveryAddress));
        orderManager.setAptSuite(aptSuite);
        // The coordinates set by the geocoder, or carried by a preset or restored address, are
        // copied to both OrderManager and the application object.
        LatLng latLng = new LatLng(deliveryAddress.getLat(), deliveryAddress.getLon());
        orderManager.setDeliveryLatLng(latLng);
        IncentivioAplication.getIncentivioAplicationInstance().setDeliveryLatLng(latLng);
    }

    private void openTimeSelector() {
        // With no address yet, tapping the time starts a lookup that does not continue ordering.
        if (deliveryAddress == null) {
            lookUpAddress(false);
            return;
        }
        // A missing response shows the out-of-range message, including when a check is still
        // running.
        if (orderAvailabilityResponse == null) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.out_of_delivery_range));
            return;
        }
        // A new picker is built each time, and the earlier headers and selection are passed back
        // into it.
        timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOrderType(OrderType.ORDER_TYPE_DELIVERY);
        timePickerFragment.setIsAsapSupported(orderAvailabilityResponse.isDeliveryAsapAvailable());
        timePickerFragment.setEasyOrder(isEasyOrder);
        // Time slots are shown when the store is unknown or has the slot flag set.
        timePickerFragment.setIsShowTimeSlots(getStore() == null || getStore().isShowDeliveryTimeSlots());
        Map<String, TimeSlot[]> deliveryTimeSlots = orderAvailabilityResponse.getDeliveryTimeSlots();
        // The slot map takes priority. Otherwise the store's hours, off days and the first
        // available time are given; with no store and no map, neither is set.
        if (deliveryTimeSlots != null && !deliveryTimeSlots.isEmpty()) {
            timePickerFragment.setOrderAvailableTimes(deliveryTimeSlots);
        } else if (getStore() != null) {
            timePickerFragment.setOrderHours(getStore().getDeliveryOrderHours());
            timePickerFragment.setFirstAvailableTime(orderAvailabilityResponse.getFirstAvailableDeliveryTime());
            timePickerFragment.setOffDays(getStore().getDeliveryOffDays());
        }
        if (timePickerHeaderItems != null) {
            timePickerFragment.setTimePickerHeaderItems(timePickerHeaderItems);
        }
        if (selectedTimePickerItem != null) {
            timePickerFragment.setSelectedTimePickerItem(selectedTimePickerItem);
        }
        // This fragment is the picker's target, so its choice comes back through
        // appliedSelectedTime.
        timePickerFragment.setTargetFragment(this, 0);
        timePickerFragment.show(requireActivity().getSupportFragmentManager(), "time_picker_fragment_tag");
    }

    @Override
    public void appliedSelectedTime(TimePickerAdaptor.TimePickerItem selectedTimePickerItem) {
        onTimeSelected(selectedTimePickerItem);
    }

    @Override
    public void onTimePickerListItemCreated(List<TimePickerAdaptor.TimePickerHeaderItem> headerItems) {
        timePickerHeaderItems = headerItems;
    }

    private void onTimeSelected(TimePickerAdaptor.TimePickerItem item) {
        // The item is stored even when the view is gone, so the choice survives until the view is
        // rebuilt.
        selectedTimePickerItem = item;
        if (item == null || binding == null) {
            return;
        }
        String title = CommonUtils.getFormattedText(item.displayTitle);
        // Upper-casing follows a brand flag and uses the default locale.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderScreenSelectedTimeUpperCaseEnable()) {
            title = title.toUpperCase(Locale.getDefault());
        }
        binding.orderDeliveryTimeEditText.setText(title);
        CommonUtils.setContentDescriptionForView(binding.orderDeliveryTimeTextView,
                binding.orderDeliveryTimeTextView.getText().toString() + " " + title, requireContext());
        // The choice is broadcast each time a time is set, including the ASAP and preset defaults
        // chosen automatically.
        sendBroadcast();
        if (timePickerFragment != null) {
            // An open picker is updated to mark the same item.
            timePickerFragment.updateSelectedTimeSlot(item);
        }
    }

    // endregion

    // region Continue

    private void onContinueClicked() {
        CommonUtils.vibrateTheDevice(requireContext());
        // A new lookup starts when there is no address, no positive check, or the text was edited.
        // lookUpAddress(true) then geocodes or just rechecks, and onCheckAvailabilityReceived
        // finishes by calling continueOrdering.
        String typedAddress = binding.deliveryAddressEdit.getText().toString().trim();
        if (deliveryAddress == null || orderAvailabilityResponse == null || !typedAddress.equals(getFullAddress(deliveryAddress))) {
            lookUpAddress(true);
            return;
        }
        // Saving again picks up apartment or alias edits made after the last check.
        saveDeliveryAddress();
        continueOrdering();
    }

    private void continueOrdering() {
        // Without a chosen time, ordering stops with an error dialog.
        if (selectedTimePickerItem == null) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.error_not_selecting_time_slot));
            return;
        }
        // With no listener, Continue does nothing after the checks above.
        if (ordersFragmentListener == null) {
            return;
        }
        // Easy orders and regular orders go to different listener methods with the same delivery
        // type, address and time.
        if (isEasyOrder) {
            ordersFragmentListener.onEasyOrderContinue(OrderType.ORDER_TYPE_DELIVERY, deliveryAddress, selectedTimePickerItem.itemDate);
        } else {
            ordersFragmentListener.onOrderMenuClicked(OrderType.ORDER_TYPE_DELIVERY, deliveryAddress, selectedTimePickerItem.itemDate);
        }
    }

    // endregion

    @Override
    public void onDestroyView() {
        // The geocoder and availability callbacks check for a null binding before touching views.
        binding = null;
        super.onDestroyView();
    }
}
