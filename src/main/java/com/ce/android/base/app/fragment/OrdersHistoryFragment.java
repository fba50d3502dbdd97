package com.ce.android.base.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.adapters.OrdersHistoryArrayAdaptor;
import com.ce.android.base.app.adapters.TransactionHistoryItemArrayAdapter;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderHistoryResponse;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.ImHereListener;
import com.ce.sdk.services.order.ImHereService;
import com.ce.sdk.services.order.OrderHistoryListener;
import com.ce.sdk.services.order.OrderHistoryService;
import com.ce.sdk.services.order.OrderLocationDetailListener;
import com.ce.sdk.services.order.OrderLocationService;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;
import java.util.List;

/*
* Order History fragment class
*
* @Description: This file is responsible for displaying the orders history list
* */
public class OrdersHistoryFragment extends BaseFragment implements
        OrderHistoryListener {

    private final static String TAG = OrdersHistoryFragment.class
            .getSimpleName();
    /**
     * Request code for the CALL_PHONE permission request; onRequestPermissionsResult reacts only
     * to results carrying this code.
     */
    private static final int CALL_PERMISSIONS_REQ_CODE = 9699;
    private ExpandableListView orderHistoryList;
    private Activity activity;
    private OrdersHistoryArrayAdaptor adapter;
    /**
     * Backing list for the adapter; each loaded page is appended here, and it is cleared only by
     * swipe to refresh. Every adapter built in this class is given this same list.
     */
    List<Order> orderHistoryArrayList = new ArrayList<Order>();
    /**
     * Group expanded last, or -1 when none has been expanded yet; the expand listener uses it to
     * collapse the previous group.
     */
    private int lastExpandedPosition = -1;
    /**
     * Loading row inflated in onCreateView; attached as a list footer while a page is requested
     * and removed when the response or error arrives.
     */
    private View footerView;
    /**
     * Location id that getStoreDetails looks up; set from the clicked order on reorder, or from
     * the clicked location on call.
     */
    private String storeId;
    /**
     * Order chosen for reorder; it is put into the intent once the store lookup succeeds.
     */
    private Order order;
    private int position;
    private TextView noPastOrdersTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to true whenever a history request fails; the shared dialog listener reloads history on
     * RETRY only while this is true.
     */
    private boolean isGetOrderHistoryError = false;
    private OrderHistoryService orderHistoryService = null;
    /**
     * Null means the next request asks for page 0. Otherwise it holds the page requested last
     * (raised before each request, lowered on failure) and, after a response, the server's paging
     * with its total page count.
     */
    private Paging paging = null;
    /**
     * True from the moment a history request is sent until its success or error callback, or until
     * a refresh resets it.
     */
    private boolean isLoading = false;
    private OrderLocationService orderLocationService = null;
    /**
     * Kept in a field because markImHere may first have to bind its service and is then rerun from
     * the connection callback without arguments.
     */
    private String orderIdToMarkAsImHere;
    private ImHereService imHereService = null;
    private FrameLayout imHereButtonRootLayout = null;
    /**
     * Decides what onOrderLocationDetailSuccess does with the store: true starts a reorder, false
     * dials the store.
     */
    private boolean isReorderButtonClicked=false;
    private boolean isNewOrder=false;

    /*Order location detail listener*/
    private OrderLocationDetailListener orderLocationDetailListener = new OrderLocationDetailListener() {
        @Override
        public void onOrderLocationDetailSuccess(Store store) {
            // Closes the progress dialog that getStoreDetails opened; both callbacks close it
            // before anything else.
            stopProgressDialog();
            if (store != null) {
                if (isReorderButtonClicked) {
                    // A reorder is allowed only when the store accepts pickup or delivery orders;
                    // otherwise an error dialog with the reorder message is shown.
                    if (store.isPickupOrdersAccepted() || store.isDeliveryOrdersAccepted()) {
                        Log.v(TAG, "Position:" + position + "::" + "Order:" + String.valueOf(order));
                        Intent openOrderTabActivity = new Intent(activity, OrdersTabActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("intent_extra_store_is_reorder", true);
                        mBundle.putParcelable("intent_extra_store_reorder_item", order);
                        // For a repeat of the old order, the discounts on the clicked order object
                        // are replaced with an empty list. The bundle holds this same object and
                        // is written out when the activity starts at the end of this block.
                        if (!isNewOrder) {
                            if (order != null) {
                                if (order.getOrderDiscounts() != null) {
                                    order.setOrderDiscounts(new ArrayList<>(0));
                                }
                            }
                            // The extra tells the next screen whether the reorder was started as a
                            // new order, copying isNewOrder.
                            mBundle.putBoolean("intent_extra_store_is_reorder_with_new_order", false);
                        } else {
                            mBundle.putBoolean("intent_extra_store_is_reorder_with_new_order", true);
                        }

                        openOrderTabActivity.putExtras(mBundle);
                        /**
                         * Set the default order method in the order manager.
                         */
                        OrderManager.getOrderManagerInstance().setOrderType(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDefaultOrderMethod());
                        // Before the reorder screen opens, the order type is set to the brand's
                        // default method and any saved address and suite are cleared.
                        OrderManager.getOrderManagerInstance().setFullAddress(null);
                        OrderManager.getOrderManagerInstance().setAptSuite(null);
                        activity.startActivity(openOrderTabActivity);
                        // Resets this application flag after the reorder screen has been launched.
                        IncentivioAplication.getIncentivioAplicationInstance().setInitialAddressSetFromSharedPreferanceSavedData(false);
                    } else {
                        CommonUtils.displayAlertDialog(getActivity().getSupportFragmentManager(),
                                customAlertDialogListener,
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                getResources()
                                        .getString(
                                                R.string.past_orders_reorder_button_error_pop_up_message));
                    }
                } else {
                    // Call path: the store's phone number is handed to openCallIntent, which
                    // handles a missing number.
                    openCallIntent(store.getPhoneNumber());
                }

            } else {
                // A successful callback with no store is shown as a generic error.
                CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }

        @Override
        public void onOrderLocationDetailError(IncentivioException e) {
            stopProgressDialog();
            // Shows the server's description when it is non-empty; a null or empty description
            // falls back to the generic error dialog.
            if (e.getErrorDescription(getActivity()) != null && !e.getErrorDescription(getActivity()).equals("")) {
                CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.getErrorDescription(getActivity()));
            } else {
                CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
            Log.d(TAG, "Exception Occurred:" + e.getErrorMessage());
        }
    };

    /*Order location service connection*/
    private ServiceConnection orderLocationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes the next getStoreDetails bind again.
            orderLocationService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            orderLocationService = (OrderLocationService) ((LocalBinder) service)
                    .getService();
            if (orderLocationService != null) {
                orderLocationService
                        .setOrderLocationDetailListener(orderLocationDetailListener);
                getStoreDetails();
            }

        }
    };

    /**
     * Order history item adapter listener
     */
    private TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener orderHistoryItemAdapterListener = new TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener() {
        @Override
        public void onInstructionsClicked(OrderItem orderItem) {
            /*Shows the special instructions dialog from the order history list adaptor listener*/
            Log.v(TAG, "Show instructions:"+orderItem);
            // Opens the special instructions dialog for the tapped order item.
            showInstructionsDialog(orderItem);
        }
    };

    /*Custom alert dialog Listener*/
    private CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialog.CustomAlertDialogListener() {
        @Override
        public void onCustomAlertDialogClicked(
                CustomAlertDialog.ButtonEvent buttonEvent,
                CustomAlertDialog.CustomAlertDialogType customAlertDialogType) {
            // Dialogs of the CUSTOM_ERROR type are ignored here. For the others, RETRY reloads
            // history only after a history failure, so RETRY on a NO_INTERNET dialog from a store
            // lookup does nothing unless history had also failed.
            if (!(customAlertDialogType == CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR)) {
                switch (buttonEvent) {
                    case DISMISS:
                        Log.v(TAG, "Custom Alert Dialog dismissed.");
                        break;

                    case RETRY:
                        Log.v(TAG, "Custom Alert Dialog retry clicked.");
                        if (isGetOrderHistoryError) {
                            getOrderHistory();
                        }

                        break;

                    default:
                        break;
                }
            }
        }
    };
    /*Order history service connection*/
    private final ServiceConnection orderHistoryServiceConnection = new ServiceConnection() {

        // On connect, the fragment registers itself as listener and requests the first page; this
        // is how the first onResume call finishes when the service was not yet bound.
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            orderHistoryService = (OrderHistoryService) ((LocalBinder) service)
                    .getService();
            if (orderHistoryService != null) {
                orderHistoryService.setOrderHistoryListener(OrdersHistoryFragment.this);
                getOrderHistory();
            }

        }

        public void onServiceDisconnected(ComponentName className) {
            // With the field cleared, the next getOrderHistory binds the service again.
            orderHistoryService = null;
        }

    };

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads more only when no request is running, the list has been scrolled off its first
            // row, and the last row is visible. For example, firstVisibleItem 5 with 6 visible
            // rows out of 11 gives 11 >= 11, so a load starts.
            boolean loadMore = !isLoading && firstVisibleItem > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount);
            if (loadMore) {
                // Load more items based on pagination here
                if (paging == null
                        || (paging != null && paging.getTotalPages() > paging.getCurrentPage())) {
                    Log.d(TAG, "Loading on scroll");
                    getOrderHistory();

                    if (CommonUtils.isConnectionAvailable(getActivity())) {
                        // getOrderHistory may already have attached the footer, so it is added
                        // only when the list has no footer yet.
                        if (footerView != null && orderHistoryList.getFooterViewsCount() == 0) {
                            orderHistoryList.addFooterView(footerView, null, false);
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        }
    };

    /*Mark Im here Service Connection*/
    private final ServiceConnection markImHereServiceConnection = new ServiceConnection() {

        // On connect, markImHere runs again with the order id stored before the bind.
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            imHereService = (ImHereService) ((LocalBinder) service)
                    .getService();
            if (imHereService != null) {
                markImHere();
            }

        }

        public void onServiceDisconnected(ComponentName className) {
            imHereService = null;
        }

    };
    /*Order History Adaptor Listener*/
    private OrdersHistoryArrayAdaptor.OrderHistoryAdaptorListener orderHistoryAdaptorListener = new OrdersHistoryArrayAdaptor.OrderHistoryAdaptorListener() {
        @Override
        public void onReorderButtonClicked(int positionClicked, Order orderClicked,boolean isNew) {
           // Every field the store lookup callback reads is set before getStoreDetails starts,
           // including the flag that selects the reorder path.
           isReorderButtonClicked=true;
            order = orderClicked;
            storeId = order.getLocationId();
            isNewOrder=isNew;
            position=positionClicked;
            getStoreDetails();
        }

        @Override
        public void onCallButtonClicked(String locationIdClicked) {
            // Clears the reorder flag so that the lookup result dials the store instead.
            isReorderButtonClicked=false;
            if (CommonUtils.isTelephonyEnabled(getActivity())) {
                storeId = locationIdClicked;
                /* adding check for Android Version 6.0 */
                if (Build.VERSION.SDK_INT >= 23) {
                    // From API 23, CALL_PHONE is a runtime permission. When it is missing, the
                    // lookup waits for onRequestPermissionsResult, which reads the storeId already
                    // stored above.
                    if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Handling Runtime permission.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PERMISSIONS_REQ_CODE);
                    } else {
                        getStoreDetails();
                    }
                } else {
                    getStoreDetails();
                }
            } else {
                // Devices without telephony get a toast, and no store lookup is made.
                Toast.makeText(
                        getActivity(),
                        getResources()
                                .getString(
                                        R.string.custom_dialog_alert_no_phone_services_message),
                        Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onMarkImHere(String orderId) {
            // The id is stored first because markImHere reads it from the field, possibly after a
            // bind.
            orderIdToMarkAsImHere = orderId;
            markImHere();
        }

        @Override
        public void onimHereButtonRootLayout(FrameLayout layout) {
            imHereButtonRootLayout = layout;
        }

        public void progressShow(String message) {
            // Lets the adapter show and close this fragment's progress dialog.
            showProgressDialog(message);
        }

        public void progressDismiss() {
            stopProgressDialog();
        }
    };


    /*Swipe to refresh listener*/
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // start refresh animation from here
            paging = null;
            orderHistoryArrayList.clear();
            // Refresh starts from scratch: paging is null so the next request is page 0, the list
            // is emptied, and a new adapter is set on the same list.
            adapter = new OrdersHistoryArrayAdaptor((AppCompatActivity) getActivity(), orderHistoryArrayList, orderHistoryItemAdapterListener);
            adapter.setOrderHistoryAdaptorListener(orderHistoryAdaptorListener);
            orderHistoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Cleared so that getOrderHistory is not skipped even if an earlier request is still
            // outstanding.
            isLoading = false;
            getOrderHistory();
        }
    };

    /**
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link android.content.pm.PackageManager#PERMISSION_GRANTED}
     *                     or {@link android.content.pm.PackageManager#PERMISSION_DENIED}. Never null.
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == CALL_PERMISSIONS_REQ_CODE) {
            // Only one permission is requested, so only the first result is checked; if it is
            // granted, the pending store lookup for the call runs.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getStoreDetails();
            } else {
                Toast.makeText(
                        getActivity(),
                        getResources()
                                .getString(
                                        R.string.custom_dialog_alert_call_phone_permission_not_granted),
                        Toast.LENGTH_LONG).show();
            }
        }
        // Passes the result on to the superclass after handling it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Mark Im here
     */
    private void markImHere() {
        // Without a connection, a NO_INTERNET dialog is shown and nothing is sent.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (imHereService != null) {
                try {
                    showProgressDialog(getString(R.string.prog_title_mark_im_here));
                    // The user id comes from the application's cached user details, stored under
                    // this key.
                    UserDetailsResponse userDetailsResponse = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().get(
                            "user_details_cache");
                    // The server's reply message is shown in a CUSTOM_ERROR dialog whose own
                    // listener reacts when it is confirmed.
                    imHereService.markImHere(userDetailsResponse.getUserId(), orderIdToMarkAsImHere, new ImHereListener() {

                        @Override
                        public void onImHereResponseMessage(String message) {

                            stopProgressDialog();
                            CommonUtils.displayAlertDialog(getFragmentManager(),
                                    new CustomAlertDialog.CustomAlertDialogListener() {

                                        @Override
                                        public void onCustomAlertDialogClicked(
                                                CustomAlertDialog.ButtonEvent buttonEvent, CustomAlertDialog.CustomAlertDialogType customAlertDialogType) {
                                            // This dialog's own listener handles only OK on the
                                            // CUSTOM_ERROR dialog it opened.
                                            if (customAlertDialogType == CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) {
                                                switch (buttonEvent) {
                                                    case OK: {
                                                        Log.v(TAG, "Custom Alert Dialog ok clicked.");
                                                        for (int i = 0; i < orderHistoryArrayList.size(); i++) {
                                                            if (orderHistoryArrayList.get(i).getOrderId() == orderIdToMarkAsImHere) {
                                                                orderHistoryArrayList.get(i).setDisplayImHereButton(false);
                                                                imHereButtonRootLayout.setVisibility(View.GONE);
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                            }

                                        }
                                    }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, message);

                        }
                    });
                } catch (IncentivioException e) {
                    // If the call throws, the progress dialog is closed and a generic error is
                    // shown with no listener, so RETRY does nothing.
                    stopProgressDialog();
                    CommonUtils.displayAlertDialog(getFragmentManager(), null,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            } else {
                // The connection callback reruns markImHere once the service is bound.
                Intent imHereService = new Intent(getActivity(), ImHereService.class);
                getActivity()
                        .bindService(imHereService, markImHereServiceConnection,
                                Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }


    /**
     * Get store Details.
     */
    private void getStoreDetails() {

        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderLocationService != null) {
                try {
                    // The listener is set again on every call, not only at bind time.
                    orderLocationService
                            .setOrderLocationDetailListener(orderLocationDetailListener);
                    orderLocationService.getOrderLocationsDetail(storeId);
                    // The progress dialog opens after the request is issued. If the call throws,
                    // it is never shown, so the catch block has nothing to close.
                    showProgressDialog(getString(R.string.prog_title_get_store_details));

                } catch (IncentivioException e) {
                    Log.d(TAG, "Exception Occurred:" + e.getErrorMessage());
                    CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            } else {
                // The connection callback reruns getStoreDetails once the service is bound.
                Intent orderLocationServiceIntent = new Intent(getActivity(),
                        OrderLocationService.class);
                getActivity()
                        .bindService(orderLocationServiceIntent,
                                orderLocationServiceConnection,
                                Context.BIND_AUTO_CREATE);
            }
        } else {
            // Without a connection, the NO_INTERNET dialog is shown; its RETRY can reload only the
            // history, not the store.
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    private void openCallIntent(String phoneNumber) {
        // A null or empty number shows an error dialog with no listener instead of dialling.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            CommonUtils.displayAlertDialog(getFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getResources()
                            .getString(
                                    R.string.custom_dialog_alert_no_phone_number_available_message_text));
        } else {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission, which
            // onCallButtonClicked checks on API 23 and above before the lookup.
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(phoneIntent);
        }

    }

    private void showInstructionsDialog(OrderItem item) {
        // Shows the item's instructions in a SpecialInstructionsFragment dialog, passing null as
        // its second data argument.
        FragmentManager fragmentManager = getFragmentManager();
        SpecialInstructionsFragment instructionsFragment = new SpecialInstructionsFragment();
        instructionsFragment.setData(item,null);
        instructionsFragment.show(fragmentManager,
                SpecialInstructionsFragment.TAG);
    }


    /*Order History listener methods*/

    /**
     * Triggers when order history is received successfully
     *
     * @param orderHistoryResponse Custom bean for order history response
     */
    @Override
    public void onGetOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse) {
        // Both the swipe spinner and the loading flag are cleared first, so a later scroll or
        // resume can send the next request.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (orderHistoryResponse != null
                && orderHistoryResponse.getOrders() != null) {
            // Non-empty pages are appended. An empty page shows the no-past-orders text only when
            // it was page 0.
            if (orderHistoryResponse.getOrders().size() > 0) {
                orderHistoryArrayList.addAll(orderHistoryResponse.getOrders());
            } else {
                if (paging != null && paging.getCurrentPage() == 0) {
                    noPastOrdersTextView.setVisibility(View.VISIBLE);
                }
            }
            // The server's paging replaces the local one only when present; otherwise the locally
            // advanced page number stays.
            if (orderHistoryResponse.getPaging() != null)
                paging = orderHistoryResponse.getPaging();
        } else {
            // A null response, or one without an order list, shows a generic error that offers a
            // history reload on RETRY.
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
        // The footer is removed on every outcome, and the adapter is told to redraw.
        orderHistoryList.removeFooterView(footerView);
        footerView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Triggers when order history is failed
     *
     * @param incentivioException Exception captured while order history call
     */
    @Override
    public void onGetOrderHistoryError(IncentivioException incentivioException) {
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        // The failed page is asked for again by the next request.
        if (paging != null) {
            // For example, if page 2 fails, paging goes back to 1 and the next request asks for 2
            // again. If page 0 fails, it goes to -1 and the next request asks for 0.
            paging.setCurrentPage(paging.getCurrentPage() - 1);
        }
        isGetOrderHistoryError = true;
        // An "invalid_token" or "unauthorized" description, in any letter case, sends the user
        // back through goToBackOnAuthFailed instead of showing the error dialog.
        if (incentivioException != null && incentivioException.getErrorDescription() != null && ((incentivioException.getErrorDescription().equalsIgnoreCase("invalid_token") || incentivioException.getErrorDescription().equalsIgnoreCase("unauthorized")))) {
            CommonUtils.goToBackOnAuthFailed(getActivity(), getFragmentManager());
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
        // The footer is removed on failure too, so a later load can attach it again.
        orderHistoryList.removeFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    /**
     * Creates order history view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_history_layout, container,
                false);
        orderHistoryList = (ExpandableListView) view
                .findViewById(R.id.expandable_order_history);
        // 10 dp of padding is converted to pixels for the current screen before it is applied on
        // all four sides.
        int dpsPadding = 10;
        int paddingPixel = CommonUtils.dpToPx(dpsPadding,
                getActivity());
        LinearLayout ll = (LinearLayout) view
                .findViewById(R.id.order_history_layout);
        ll.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
        orderHistoryList.setDividerHeight(0);
        activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        // Screen width in pixels, used for the group indicator. For example, width 1080 at density
        // 3 gives 60 dp = 180 px and 5 dp = 15 px, so the indicator spans 900 to 1065.
        int width = metrics.widthPixels;

        orderHistoryList.setChildDivider(ContextCompat.getDrawable(getActivity(), R.color.order_history_item_bg));
        // Place the group indicator near the right edge of the screen
        orderHistoryList.setIndicatorBounds(width - GetPixelFromDips(60), width - GetPixelFromDips(5));
        orderHistoryList
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Expanding another group collapses the one opened before. For example,
                        // after group 2, expanding group 4 collapses 2 and stores 4.
                        if (lastExpandedPosition != -1
                                && groupPosition != lastExpandedPosition) {
                            orderHistoryList.collapseGroup(lastExpandedPosition);
                        }
                        lastExpandedPosition = groupPosition;
                        adapter.notifyDataSetChanged();
                    }
                });

        // Scrolling near the bottom triggers the next page through onScrollListener.
        orderHistoryList.setOnScrollListener(onScrollListener);
        adapter = new OrdersHistoryArrayAdaptor(
                (AppCompatActivity) getActivity(), orderHistoryArrayList,orderHistoryItemAdapterListener);
        adapter.setOrderHistoryAdaptorListener(orderHistoryAdaptorListener);
        orderHistoryList.setAdapter(adapter);
        // SWIPE REFRESH SETTINGS
        swipeRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.order_history_layout_swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // The footer starts hidden but attached; getOrderHistory removes or shows it depending on
        // whether orders are already listed.
        footerView = View.inflate(getActivity(), R.layout.loading,
                null);
        footerView.setVisibility(View.GONE);
        orderHistoryList.addFooterView(footerView, null, false);
        noPastOrdersTextView = (TextView) view.findViewById(R.id.no_past_orders_text_view);
        CommonUtils.setTextViewStyle(getActivity(), noPastOrdersTextView,
                TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        return view;
    }

    /*
    * Get pixel from dips
    * */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls getOrderHistory. Once paging exists, this asks for the page after the
        // last one and appends it to the list.
        getOrderHistory();
    }

    /**
     * Triggers before the destroy of fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each unbind has its own try block, because unbinding a connection that was never
            // bound throws IllegalArgumentException, and one failure must not skip the other
            // unbind.
            activity.unbindService(orderHistoryServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }
        try {
            activity.unbindService(markImHereServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Get order history
     */
    public void getOrderHistory() {
        // Without a connection, the loading flag is cleared, the error flag is set so that RETRY
        // reloads, and a NO_INTERNET dialog is shown.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderHistoryService != null) {
                orderHistoryService.setOrderHistoryListener(this);
                // The isLoading flag keeps overlapping triggers from advancing the page twice. It
                // is cleared again in onGetOrderHistorySuccess and onGetOrderHistoryError.
                if (!isLoading) {
                    isLoading = true;
                    try {
                        // The first request asks for page 0 with a count of 100; later requests
                        // raise the page number by one.
                        if (paging == null) {
                            paging = new Paging();
                            paging.setCount(100);
                            paging.setCurrentPage(0);
                        } else {
                            paging.setCurrentPage(paging.getCurrentPage() + 1);
                        }
                        Log.v(TAG, "Current Page: " + paging.getCurrentPage());
                        // The request is asynchronous; its result arrives in
                        // onGetOrderHistorySuccess or onGetOrderHistoryError.
                        orderHistoryService.getOrderHistory(paging, false);
                        // When orders are already shown, the footer marks the page being loaded.
                        // For an empty list, the swipe spinner is shown instead and the footer is
                        // removed.
                        if (orderHistoryArrayList.size() > 0) {
                            if (footerView != null) {
                                orderHistoryList.addFooterView(footerView, null, false);
                                footerView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            swipeRefreshLayout.setRefreshing(true);
                            if (footerView != null) {
                                // Before API 19, ListView accepted addFooterView only before
                                // setAdapter, which this branch's order of calls follows before it
                                // removes the footer again.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    orderHistoryList.addFooterView(footerView, null, false);
                                    orderHistoryList.setAdapter(adapter);
                                    orderHistoryList.removeFooterView(footerView);
                                } else {
                                    orderHistoryList.removeFooterView(footerView);
                                }
                                footerView.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (IncentivioException e) {
                        // A thrown error undoes the request's setup: the loading flag is cleared
                        // and the page number is lowered. For example, page 0 becomes -1, so the
                        // next try asks for 0 again.
                        Log.e(TAG, e.getErrorMessage());
                        isLoading = false;
                        paging.setCurrentPage(paging.getCurrentPage() - 1);
                        isGetOrderHistoryError = true;
                        CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                }
            } else {
                // The connection callback calls getOrderHistory again once the service is bound.
                this.isLoading = false;
                activity.bindService(new Intent(activity,
                                OrderHistoryService.class),
                        orderHistoryServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            this.isLoading = false;
            this.isGetOrderHistoryError = true;
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Show progressDialog
     */
    private void showProgressDialog(String progressDialogText) {
        // Delegates to the base fragment's custom progress dialog.
        showCustomProgressDialog(progressDialogText);
    }

    /**
     * Hide progress dialog
     */
    public void stopProgressDialog() {
        // Closes the dialog opened by showProgressDialog or by the adapter through progressShow.
        closeCustomProgressDialog();
    }
}
