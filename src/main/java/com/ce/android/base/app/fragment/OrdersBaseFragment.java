/*
 * Base for order screens that checks whether the current store can take an order for the saved
 * address, then optionally fetches the ASAP preparation duration, and finally hands the
 * availability response to the subclass. Both checks run through bound SDK services: the first
 * call only binds, and the connection callback runs the check itself. A successful availability
 * check moves on to the ASAP check only when ASAP is available for the current order type. The
 * ASAP step ends by passing the saved response to onCheckAvailabilityReceived whether it succeeds
 * or fails. Subclasses get progress through onOrderTimeProgressListener, and a local broadcast
 * asks the orders tab selector to refresh after most state changes.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.activity.EasyCodeActivity;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType;
import com.ce.android.base.app.util.OrderManager;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityAsapResponse;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderAvailabilityAsapListener;
import com.ce.sdk.services.order.OrderAvailabilityAsapService;
import com.ce.sdk.services.order.OrderAvailabilityCheckListener;
import com.ce.sdk.services.order.OrderAvailabilityCheckService;
import com.ce.sdk.util.LocalBinder;

public abstract class OrdersBaseFragment extends BaseFragment {

    private static final String TAG = OrdersBaseFragment.class.getSimpleName();
    /**
     * Last successful availability response. It stays null until one arrives and is what every
     * ASAP outcome passes to the subclass.
     */
    protected OrderAvailabilityResponse response = null;
    private OrderAvailabilityCheckService orderAvailabilityCheckService = null;
    private OrderAvailabilityAsapService orderAvailabilityAsapService = null;
    /**
     * Address from the most recent checkOrderAvailability call. It is reused by retry, by the
     * service connection callback and by the ASAP request.
     */
    private Address address = null;
    private Store store = null;
    /**
     * The check service is tracked for unbinding by its connection, and the ASAP service by its
     * bind call. Both are unbound in onDestroy.
     */
    private boolean isCheckOrderAvailabilityServiceConnected = false;
    /**
     * Holds the result of bindService. It is true only if the bind was accepted.
     */
    private boolean isOrderAvailabilityAsapServiceBound = false;

    /**
     * Closes the address bottom sheet after an availability error, unless the error message is
     * null or ORDER_PROCESSING_CONFIG_NOT_FOUND.
     */
    private CloseAddressBottomSheetListener closeAddressBottomSheetListener;

    void setCloseAddressBottomSheetListener(CloseAddressBottomSheetListener closeAddressBottomSheetListener) {
        this.closeAddressBottomSheetListener = closeAddressBottomSheetListener;
    }

    private static final String BROADCAST_ACTION_REFRESH_ORDERS_TAB_SELECTOR = "broadcast_action_refresh_orders_tab_selector";

    /**
     * toString returns the server key. The ASAP request uses it as its order type, and the ASAP
     * response is compared against it.
     */
    public enum OrderType {
        ORDER_TYPE_DELIVERY("DELIVERY"), ORDER_TYPE_PICK_UP("PICKUP");

        String key;

        OrderType(String mKey) {
            key = mKey;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Any exception while unbinding is logged and swallowed, so the progress dialog is still
        // closed and super.onDestroy still runs.
        try {
//			Unbind from the order availability check service
            if (isCheckOrderAvailabilityServiceConnected) {
                getActivity().unbindService(checkOrderAvailabilityServiceConnection);
            }
            if (isOrderAvailabilityAsapServiceBound) {
                isOrderAvailabilityAsapServiceBound = false;
                getActivity().unbindService(orderAvailabilityAsapServiceConnection);
            }
        } catch (Exception e) {
            Log.v(TAG, "Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }
        closeCustomProgressDialog();
        super.onDestroy();
    }

    private final OrderAvailabilityCheckListener orderAvailabilityCheckListener = new OrderAvailabilityCheckListener() {

        @Override
        public void checkWithinDeliveryRadiusSuccess(Boolean isWithinRadius) {
            stopProgressDialogBaseFrag();
            onOrderTimeProgressListener(false);
            if (null != isWithinRadius) {
                Log.d(TAG, "Received Response" + ":" + isWithinRadius);
            } else {
                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null);
            }

        }

        @Override
        public void orderAvailabilityCheckError(IncentivioException sdkExc) {
            stopProgressDialogBaseFrag();
            onOrderTimeProgressListener(false);

            Log.d(TAG, "Error occurred while retrieving order: " + sdkExc.getErrorMessage());

            String errorDescription = sdkExc.getErrorDescription(getActivity());
            String errorMessage = sdkExc.getErrorMessage();

            if(CommonUtils.isOrderPreparationError(sdkExc)) {
                CommonUtils.displayAlertDialog(getFragmentManager(), orderPrepErrorAlertDialogListener
                        ,CustomAlertDialogType.CUSTOM_ERROR,errorDescription);
            }else if(errorMessage != null && errorMessage.equalsIgnoreCase("DELIVERY_CONNECTOR_VALIDATION_FAILED_SPECIFIC")
                    && errorDescription != null && !errorDescription.isEmpty()) {

                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,errorDescription);

            }else if(errorMessage != null && errorMessage.equalsIgnoreCase("DELIVERY_CONNECTOR_VALIDATION_FAILED_GENERIC")
                    && errorDescription != null && !errorDescription.isEmpty()) {

                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,errorDescription);

            }else if(errorMessage != null && errorMessage.equalsIgnoreCase("ORDER_PROCESSING_CONFIG_NOT_FOUND")
                    && errorDescription != null && !errorDescription.isEmpty()) {

                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,errorDescription);

            }else{
                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR,null);

            }
            if(closeAddressBottomSheetListener != null && errorMessage != null && !errorMessage.equalsIgnoreCase("ORDER_PROCESSING_CONFIG_NOT_FOUND")){
                closeAddressBottomSheetListener.close();
            }

        }

        @Override
        public void orderAvailabilityCheckSuccess(OrderAvailabilityResponse availabilityResponse) {
            if (null != availabilityResponse) {
                response = availabilityResponse;

                if ((OrderManager.getOrderManagerInstance().getOrderType() == OrderType.ORDER_TYPE_PICK_UP && availabilityResponse.isPickupAsapAvailable())
                        || (OrderManager.getOrderManagerInstance().getOrderType() == OrderType.ORDER_TYPE_DELIVERY && availabilityResponse.isDeliveryAsapAvailable())) {
                    checkOrderAvailabilityAsap();
                } else {
                    stopProgressDialogBaseFrag();
                    onOrderTimeProgressListener(false);
                    onCheckAvailabilityReceived(availabilityResponse);
                }
            } else {
                stopProgressDialogBaseFrag();
                onOrderTimeProgressListener(false);
                CommonUtils.displayAlertDialog(getFragmentManager(),
                        customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null);
            }


        }
    };

    /**
     * Reacts only to OK on a CUSTOM_ERROR dialog in easy-order mode. It clears the back stack
     * above EasyCodeActivity, opens it and finishes the current activity.
     */
    private final CustomAlertDialogListener orderPrepErrorAlertDialogListener = new CustomAlertDialogListener() {
        @Override
        public void onCustomAlertDialogClicked(ButtonEvent event, CustomAlertDialogType customAlertDialogType) {

            switch (customAlertDialogType) {
                case CUSTOM_ERROR:
                    switch (event) {
                        case OK:
                        {
                            if (OrderManager.getOrderManagerInstance().isEasyOrder()) {
                                Intent intent = new Intent(
                                        getActivity(),
                                        EasyCodeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }
                    break;
                case GENERIC_ERROR:
                    break;
            }
        }
    };

    /**
     * Treats the ASAP check as optional: success and failure both deliver the saved availability
     * response. A positive duration is stored on the application: as the delivery duration when
     * the order type equals DELIVERY ignoring case, and as the pickup duration for any other type.
     * A zero duration leaves the stored values unchanged.
     */
    private final OrderAvailabilityAsapListener orderAvailabilityAsapListener = new OrderAvailabilityAsapListener() {
        @Override
        public void orderAvailabilityAsapSuccess(OrderAvailabilityAsapResponse response) {
            if (response != null && response.getAsapDuration() > 0) {
                if (response.getOrderType().equalsIgnoreCase(OrderType.ORDER_TYPE_DELIVERY.toString())) {
                    IncentivioAplication.getIncentivioAplicationInstance().setAsapDeliveryDuration(response.getAsapDuration());
                } else {
                    IncentivioAplication.getIncentivioAplicationInstance().setAsapPickUpDuration(response.getAsapDuration());
                }

            }
            stopProgressDialogBaseFrag();
            onOrderTimeProgressListener(false);
            // The qualified name is needed because the callback parameter, also called response,
            // shadows the field.
            onCheckAvailabilityReceived(OrdersBaseFragment.this.response);
        }

        @Override
        public void orderAvailabilityAsapError(IncentivioException sdkException) {
            stopProgressDialogBaseFrag();
            onOrderTimeProgressListener(false);
            onCheckAvailabilityReceived(OrdersBaseFragment.this.response);
        }
    };


    /**
     * For dialogs other than CUSTOM_ERROR, RETRY re-runs the availability check with the saved
     * address, the preset config id (empty string outside easy-order mode) and the order id (null
     * when there is none). The refresh broadcast is sent after every click, including on custom
     * errors.
     */
    private CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialogListener() {

        @Override
        public void onCustomAlertDialogClicked(ButtonEvent event,
                                               CustomAlertDialogType customAlertDialogType) {
            if (customAlertDialogType != CustomAlertDialogType.CUSTOM_ERROR) {
                switch (event) {
                    case DISMISS:
                        Log.v(TAG, "Custom Alert Dialog dismissed.");
                        break;
                    case RETRY:
                        Log.v(TAG, "Custom Alert Dialog retry clicked.");
                        String presetOrderConfigId = OrderManager.getOrderManagerInstance().isEasyOrder() ? OrderManager.getOrderManagerInstance().getPresetOrderConfig().getPresetOrderConfigId() : "";
                        String orderID = OrderManager.getOrderManagerInstance().hasOrderID() ? OrderManager.getOrderManagerInstance().getOrderID() : null;
                        checkOrderAvailability(address, presetOrderConfigId, orderID);
                        break;
                }
            }
            sendBroadcast();
        }
    };

    /**
     * Completes the check that triggered the bind: on connect it registers the listener and runs
     * checkOrderAvailability with the saved address. The preset config id and order id are read
     * again from OrderManager here, not taken from the original call.
     */
    private final ServiceConnection checkOrderAvailabilityServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The unchecked cast requires the service's onBind to return a LocalBinder for this
            // service type.
            orderAvailabilityCheckService = ((LocalBinder<OrderAvailabilityCheckService>) service).getService();
            if (orderAvailabilityCheckService != null) {
                isCheckOrderAvailabilityServiceConnected = true;
                orderAvailabilityCheckService.setOrderAvailabilityCheckListener(orderAvailabilityCheckListener);
                String presetOrderConfigId = OrderManager.getOrderManagerInstance().isEasyOrder() ? OrderManager.getOrderManagerInstance().getPresetOrderConfig().getPresetOrderConfigId() : "";
                String orderId = OrderManager.getOrderManagerInstance().hasOrderID() ? OrderManager.getOrderManagerInstance().getOrderID() : null;
                checkOrderAvailability(address, presetOrderConfigId, orderId);
            }
            sendBroadcast();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            orderAvailabilityCheckService = null;
            isCheckOrderAvailabilityServiceConnected = false;
            sendBroadcast();
        }
    };

    /**
     * On connect, runs the pending ASAP check. On disconnect, delivers the saved response so the
     * subclass is not left waiting for the ASAP result.
     */
    private final ServiceConnection orderAvailabilityAsapServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            orderAvailabilityAsapService = ((LocalBinder<OrderAvailabilityAsapService>) service).getService();
            if (orderAvailabilityAsapService != null) {
                orderAvailabilityAsapService.setOrderAvailabilityAsapListener(orderAvailabilityAsapListener);
                checkOrderAvailabilityAsap();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            orderAvailabilityAsapService = null;
            onCheckAvailabilityReceived(response);
        }
    };


    /**
     * Saves the address before any early return. With no store, or a store using external
     * ordering, it returns silently: no progress, no dialog, no callback. When offline it shows
     * the NO_INTERNET dialog. When the service is not yet bound it binds, and the connection
     * callback calls this method again. For example, the first call binds, then onServiceConnected
     * calls back and the request is sent.
     */
    protected void checkOrderAvailability(Address address, String presetOrderConfigId, String orderId) {
        this.address = address;

        if (getStore() == null || (getStore() != null && getStore().isExternalOrderingEnabled())) {
            return;
        }

        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderAvailabilityCheckService != null) {
                try {
                    if (store != null) {
                        // The listener is set again on each request because an earlier connection
                        // may have registered it before this instance's service reference changed.
                        orderAvailabilityCheckService.setOrderAvailabilityCheckListener(orderAvailabilityCheckListener);

                        String langCode = IncentivioAplication
                                .getIncentivioAplicationInstance()
                                .getLanguageCode();

                        orderAvailabilityCheckService
                                .checkOrderAvailability(
                                        store.getStoreId(),
                                        langCode,
                                        address,
                                        presetOrderConfigId,
                                        orderId,
                                        null);
                        // Progress is reported only after the request is issued. Every path in the
                        // check listener turns it off again.
                        onOrderTimeProgressListener(true);
                    } else {
                        CommonUtils.displayAlertDialog(getFragmentManager(),
                                customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                } catch (IncentivioException exception) {
                    // The exception is only logged. Progress was not started yet, so there is
                    // nothing to hide.
                    Log.v(TAG, "Exception Occurred:" + exception.getErrorMessage());
                    exception.printStackTrace();
                }
            } else {
                Intent intent = new Intent(getActivity(), OrderAvailabilityCheckService.class);
                getActivity().bindService(intent, checkOrderAvailabilityServiceConnection, Context.BIND_AUTO_CREATE);
            }

        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * On every path that cannot ask for ASAP (offline, no store, SDK exception), it hides progress
     * and delivers the saved response, so a missing ASAP duration never blocks the flow. When the
     * service is unbound, it binds and records whether the bind succeeded; the connection callback
     * then calls this method again.
     */
    protected void checkOrderAvailabilityAsap() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderAvailabilityAsapService != null) {
                try {
                    if (store != null) {
                        String orderID = OrderManager.getOrderManagerInstance().hasOrderID() ? OrderManager.getOrderManagerInstance().getOrderID() : null;
                        orderAvailabilityAsapService.setOrderAvailabilityAsapListener(orderAvailabilityAsapListener);
                        orderAvailabilityAsapService.checkOrderAvailabilityAsap(store.getStoreId(), address, orderID, OrderManager.getOrderManagerInstance().getOrderType().toString());
                    } else {
                        stopProgressDialogBaseFrag();
                        onOrderTimeProgressListener(false);
                        onCheckAvailabilityReceived(response);
                    }
                } catch (IncentivioException exception) {
                    stopProgressDialogBaseFrag();
                    onOrderTimeProgressListener(false);
                    onCheckAvailabilityReceived(response);
                }
            } else {
                Intent intent = new Intent(getActivity(), OrderAvailabilityAsapService.class);
                isOrderAvailabilityAsapServiceBound = getActivity().bindService(intent, orderAvailabilityAsapServiceConnection, Context.BIND_AUTO_CREATE);
            }

        } else {
            stopProgressDialogBaseFrag();
            onOrderTimeProgressListener(false);
            onCheckAvailabilityReceived(response);
        }
    }


    protected abstract void onCheckAvailabilityReceived(OrderAvailabilityResponse orderAvailabilityResponse);

    protected abstract void onOrderTimeProgressListener(boolean showProgress);

    /**
     * Prefers the title of the first display info entry, falls back to the store's own title, and
     * returns null when there is no store.
     */
    public String getStoreTitle() {
        if (store == null) {
            return null;
        }

        if (store.getDisplayInfo() != null && !store.getDisplayInfo().isEmpty()) {
            return store.getDisplayInfo().get(0).getTitle();
        }

        return store.getTitle();
    }

    /**
     * Returns a URI for the first display info's small image. It returns null when there is no
     * store, no display info, no first entry or an empty image value.
     */
    public String getStoreImage() {
        if (store == null) {
            return null;
        }

        if (store.getDisplayInfo() != null && store.getDisplayInfo().size() > 0
                && store.getDisplayInfo().get(0) != null
                && store.getDisplayInfo().get(0).getSmallImage() != null
                && !store.getDisplayInfo().get(0).getSmallImage().equals("")) {
            return CommonUtils.generateImageUri(store.getDisplayInfo().get(0).getSmallImage());
        }

        return null;
    }

    public void showProgressDialogBaseFrag(String msg) {
        showCustomProgressDialog(msg);
    }

    /**
     * Closing the dialog also sends the refresh broadcast, so each finished check refreshes the
     * tab selector.
     */
    public void stopProgressDialogBaseFrag() {
        closeCustomProgressDialog();
        sendBroadcast();
    }

    /**
     * The broadcast is local to the app, so only receivers registered with LocalBroadcastManager
     * for this action get it. It needs an attached activity to get the manager.
     */
    protected void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction(BROADCAST_ACTION_REFRESH_ORDERS_TAB_SELECTOR);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    interface CloseAddressBottomSheetListener {
        void close();
    }
}
