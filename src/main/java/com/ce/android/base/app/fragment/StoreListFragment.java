/*
 * Shows a paged, pull-to-refresh list of stores near a chosen location and sends taps on each row
 * to the detail, call, directions, ordering or menu screens. Once the bound order-location service
 * connects, the first page is requested, and scrolling to the end requests the next page while
 * pages remain. Responses arrive in onOrderLocationSuccess or onOrderLocationError, which append
 * new stores, filter them by today's pickup hours, sort them and clear the isLoading guard. The
 * stores list object is shared with the adapter, so it is changed in place and the adapter
 * notified, except on refresh, when both are replaced together. The search location is the
 * delivery location set by the host, else the device location, else the application default, and
 * local broadcasts connect the list to the map and pager screens.
 */
package com.ce.android.base.app.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrdersTabActivity;
import com.ce.android.base.app.activity.StoreDetailActivity;
import com.ce.android.base.app.adapters.StoresRecyclerViewAdaptor;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.StoreSortUtil;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.domain.stores.TimeSlot;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderLocationListener;
import com.ce.sdk.services.order.OrderLocationService;
import com.ce.sdk.services.stores.StoresListener;
import com.ce.sdk.services.stores.StoresService;
import com.ce.sdk.util.LocalBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class StoreListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OrderLocationListener {
    private static final String TAG = StoreListFragment.class.getSimpleName();
    /**
     * Argument key under which the host passes a StoresTabFragment.StoresFragmentMode. The mode is
     * read in onCreateView, given to the sorter and written into the extras of launched screens.
     */
    public static final String STORE_FRAGMENT_MODE_TYPE = "store_fragment_mode_type";
    /**
     * Request code that onRequestPermissionsResult matches to resume a call after the CALL_PHONE
     * prompt.
     */
    private static final int CALL_PERMISSIONS_REQ_CODE = 9699;
    /**
     * Inflated once and kept, so a later onCreateView reuses the same view tree and the child
     * references found in it.
     */
    private View rootView;
    private StoresService storesService = null;
    private RecyclerView storesRecyclerView;
    /**
     * Null means no page has been requested yet, and the next load then starts at page 0. After a
     * successful response it is replaced by the paging the server returns.
     */
    private Paging paging = null;
    /**
     * Set by the host through setDeliveryLocation. A non-null value with both coordinates at 0.0
     * is treated the same as null.
     */
    private Location deliveryLocation;
    /**
     * Guards against overlapping requests: it is set before a request is sent and cleared on
     * success, on error, or when sending the request throws.
     */
    private boolean isLoading = false;
    private boolean isComingFromMenuDrawer = false;
    private boolean isCatering = false;
    private boolean isFromOrderNow = false;
    private boolean isMenuBrowsing = false;
    private boolean isFromAddressSearch = false;
    /**
     * Read from the arguments and handed back with the store list to locationStoreListener after
     * each successful load.
     */
    private int storePositionInListView = 0;
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager linearLayoutManager;
    private Context context;
    private StoresRecyclerViewAdaptor adapter;
    private RelativeLayout mainLayout;
    /**
     * The adapter holds this same list object, so in-place edits show after notifyDataSetChanged.
     * onRefresh swaps in a new list and a new adapter together.
     */
    private List<Store> stores = new ArrayList<>();
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    private OrderLocationService orderLocationService = null;
    /**
     * Page size for each request, read from the brand settings in onCreateView.
     */
    private int storeLimit;
    private TextView emptyStoreTextView;

    @Override
    public void onResume() {
        super.onResume();
        // Drops the main layout's padding once stores are shown; onOrderLocationSuccess does the
        // same on every response.
        if (stores.size() > 0) {
            mainLayout.setPadding(0, 0, 0, 0);
        }
        // loadOrderLocations can send a single store straight into that store's screen. With menu
        // browsing, exactly one store and no menu-drawer entry, coming back here finishes the host
        // activity instead of showing a one-row list.
        if (isMenuBrowsing && stores.size() == 1 && !isComingFromMenuDrawer) {
            requireActivity().finish();
        } else {
            // Starting location updates
            LocationUtil.getInstance().startLocationUpdates();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up only on first inflation; later calls keep the cached references.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stores, container, false);
            storesRecyclerView = rootView.findViewById(R.id.storesList);
            swipeLayout = rootView.findViewById(R.id.stores_swipe_container);
            mainLayout = rootView.findViewById(R.id.main_layout);
        }

        // The host activity is the context handed to the adapter.
        context = getActivity();
        storeLimit = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getLocationStoreCountPerPage();
        // Get arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When absent, each flag defaults to false and the list position defaults to 0.
            storesFragmentMode = (StoresTabFragment.StoresFragmentMode) bundle.getSerializable(STORE_FRAGMENT_MODE_TYPE);
            isComingFromMenuDrawer = bundle.getBoolean("coming_from_menu_drawer");
            isCatering = bundle.getBoolean("is_catering", false);
            isFromOrderNow = bundle.getBoolean("intent_extra_from_order_now", false);
            isMenuBrowsing = bundle.getBoolean("is_menu_browsing", false);
            isFromAddressSearch = bundle.getBoolean("is_address_search_key", false);
            storePositionInListView = bundle.getInt("store_list_position", 0);

        }
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().setBackgroundDrawable(
                    getActivity().getResources().getDrawable(R.color.action_bar_background_color));
        }
        emptyStoreTextView = rootView.findViewById(R.id.emptyStoreTextView);
        CommonUtils.setTextViewStyle(getActivity(), emptyStoreTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        // Applies the time filter to any stores already held, before the adapter is built around
        // the same list.
        filterStores();

        // The adapter gets the location used for distances, resolved with the same fallback chain
        // as the requests.
        adapter = new StoresRecyclerViewAdaptor(context, stores, isMenuBrowsing, isCatering, getLocationToDistance(),
                storesRecyclerViewAdaptorListener);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        storesRecyclerView.setLayoutManager(linearLayoutManager);

        storesRecyclerView.setHasFixedSize(true);
        storesRecyclerView.setNestedScrollingEnabled(false);
        storesRecyclerView.setAdapter(adapter);
        // Scroll events drive paging; see onScrolled.
        storesRecyclerView.addOnScrollListener(onScrollListener);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.progress_black, R.color.progress_gray, R.color.progress_black,
                R.color.progress_gray);

        // Receivers are registered here and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(onMapMakerSelectReceiver,
                new IntentFilter("com.ce.android.base.app.fragment.map_marker_click"));
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(onStoreTabChangeReceiver,
                new IntentFilter("com.ce.android.base.app.fragment.store_tab_changed"));

        return rootView;
    }

    /**
     * Keeps only stores whose pickup hours for today, matched by English weekday name, include the
     * current time once both ends of the slot are moved back by the store's pickup processing
     * time. It runs only when the brand enables time-based filtering and the list is non-empty. It
     * replaces the list's content in place, so the adapter's list object stays the same.
     */
    private void filterStores() {
        if (stores != null && stores.size() > 0
                && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTimeBasedStoreFilteringEnabled()) {
            List<Store> dupstores = new ArrayList<>(0);
            Calendar calendar = Calendar.getInstance();
            String currentDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime());
            for (Store store : stores) {
                if (store.getPickupOrderHours() != null && store.getPickupOrderHours().size() > 0) {
                    for (OrderHours orderHours : store.getPickupOrderHours()) {
                        if (orderHours.getDayOfWeek().equalsIgnoreCase(currentDay)) {
                            try {
                                // Processing time in minutes converted to milliseconds: 15 minutes
                                // gives 15 * 60 * 1000 = 900000.
                                int pickupMins = (store.getPickupProcessingTime() * 60 * 1000);
                                if (orderHours.getTimeSlots() != null && orderHours.getTimeSlots().size() > 0) {
                                    for (TimeSlot timeSlot : orderHours.getTimeSlots()) {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                                        // Only clock times are parsed, so both slot ends and the
                                        // current time fall on the same reference day and compare
                                        // directly. Example: a slot from 09:00:00 to 17:00:00 with
                                        // 15 minutes of processing gives a window from 08:45:00 to
                                        // 16:45:00. A store is left out at 16:50:00 and kept at
                                        // 12:00:00.
                                        Date arrivalDate = new Date(
                                                simpleDateFormat.parse(timeSlot.getEndTime()).getTime() - pickupMins);
                                        Date startDate = new Date(
                                                simpleDateFormat.parse(timeSlot.getStartTime()).getTime() - pickupMins);
                                        simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                                        String storeTime = simpleDateFormat.format(calendar.getTime());
                                        Date currentDate = simpleDateFormat.parse(storeTime);
                                        // Both bounds are exclusive, so a current time exactly at
                                        // the shifted start or end does not match.
                                        if ((startDate.before(currentDate) && arrivalDate.after(currentDate))) {
                                            dupstores.add(store);
                                        }
                                    }
                                }
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
            // If no store matches, the list ends up empty.
            stores.clear();
            stores.addAll(dupstores);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding leads to onServiceConnected, which registers this fragment as the listener and
        // makes the first page request.
        Intent intent = new Intent(getActivity(), OrderLocationService.class);
        requireActivity().bindService(intent, orderLocationServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onPause() {
        // Stop the location updates if running
        LocationUtil.getInstance().stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registrations in onCreateView, which run again whenever the view is
        // re-created.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(onMapMakerSelectReceiver);
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(onStoreTabChangeReceiver);
        super.onDestroyView();
    }

    /**
     * Each unbind has its own try block so a failure in one still lets the other run.
     */
    @Override
    public void onDestroy() {
        try {
            // Releases service id 17 through the application, but only when the connections holder
            // reports the stores service as connected.
            if (Objects.requireNonNull(ServiceConnectionsHolder.getInstance()).isStoresServiceConnected())
                IncentivioAplication.getIncentivioAplicationInstance().unbindService(17);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Releases the binding made in onViewCreated.
            requireActivity().unbindService(orderLocationServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Clearing paging makes the next load start again at page 0.
        paging = null;
        // Because this is a new list object, the adapter is rebuilt around it; the previous
        // adapter would keep showing the previous list.
        stores = new ArrayList<Store>();
        filterStores();
        adapter = new StoresRecyclerViewAdaptor(context, stores, isMenuBrowsing, isCatering, getLocationToDistance(),
                storesRecyclerViewAdaptorListener);
        storesRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        isLoading = false;
        // Resets the stored flag so the location-enable prompt may appear again, then runs the
        // base class permission check with true before reloading.
        CommonUtils.saveBooleanPreference(requireActivity(), "dont_show_location_enable_popup", false);
        checkForLocationPermissions(true);
        loadOrderLocations();
    }

    /*
     * onScrollListener
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Loads the next page when the end is reached. Example: 10 items, 4 attached children
            // and the first fully visible item at 6 give 6 + 4 = 10 >= 10. When no item is fully
            // visible the first position is -1, which delays the trigger.
            int visibleCount = linearLayoutManager.getChildCount();
            int totalCount = linearLayoutManager.getItemCount();
            int pastVisiblesItems = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (!isLoading && (pastVisiblesItems + visibleCount >= totalCount)) {
                // Loading stops once the current page reaches the total page count; a null paging
                // means the first page has not been requested yet.
                if (paging == null || paging.getTotalPages() > paging.getCurrentPage()) {
                    Log.d(TAG, "Loading");
                    loadOrderLocations();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Asks the order-location service for the next page of stores; the result arrives later in
     * onOrderLocationSuccess or onOrderLocationError. Without a connection it shows the
     * no-internet dialog instead, and that dialog's retry button runs onRefresh.
     */
    private void loadOrderLocations() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            // Skipped while a request is in flight or before the service is bound;
            // onServiceConnected calls this method again once the service is bound.
            if (!isLoading && orderLocationService != null) {
                isLoading = true;
                // Page numbers start at 0 and go up by one per call. The null-response and error
                // paths step back by one, so the same page is asked for again.
                if (null == paging) {
                    paging = new Paging();
                    paging.setCount(storeLimit);
                    paging.setCurrentPage(0);
                } else {
                    paging.setCurrentPage(paging.getCurrentPage() + 1);
                }
                Location orderLocation;
                boolean hasExternalOrdering = false;
                // Location fallback: the delivery location if set and not at (0.0, 0.0), else the
                // device location, else the application default. Only the delivery location marks
                // the request as having external ordering. Example: latitude 0.0 with longitude
                // 12.5 still counts as set.
                if (null == deliveryLocation) {
                    orderLocation = getLastLocation();
                    if (null == orderLocation) {
                        orderLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                    }
                } else if (deliveryLocation.getLatitude() != 0.0 || deliveryLocation.getLongitude() != 0.0) {
                    orderLocation = deliveryLocation;
                    hasExternalOrdering = true;
                } else {
                    orderLocation = getLastLocation();
                    if (null == orderLocation) {
                        orderLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                    }
                }
                try {
                    // Only sends the request; the checks below look at the stores held before this
                    // page arrives.
                    orderLocationService.getOrderLocations(
                            new StoresRequest(paging, orderLocation, 200000, isCatering, isMenuBrowsing, hasExternalOrdering));

                    // With nothing shown yet, the refresh spinner is switched on 100 ms later
                    // through a posted runnable.
                    if (stores.size() == 0) {
                        final Handler handler = new Handler();
                        handler.postDelayed(() -> swipeLayout.setRefreshing(true), 100);
                    } else if (stores.size() == 1 && IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                            .getConfigurableStoreId() == null && !isComingFromMenuDrawer) {
                        if (isMenuBrowsing) {
                            if (stores.get(0).isDeliveryOrdersAccepted() || stores.get(0).isPickupOrdersAccepted()) {
                                openOrderingFlow(stores.get(0));
                            } else {
                                openNonOrderingFlow(stores.get(0));
                            }
                        } else {
                            if (!stores.get(0).isDeliveryOrdersAccepted() && !stores.get(0).isPickupOrdersAccepted()) {
                                CommonUtils.displayAlertDialog(getFragmentManager(), (buttonEvent, customAlertDialogType) -> requireActivity().finish(),
                                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                        getResources().getString(R.string.no_ordering_support_stores_error));
                            } else {
                                // Keeps the adapter's loading row while the current page number
                                // differs from the total page count.
                                adapter.setShowLoader(paging.getTotalPages() != paging.getCurrentPage());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        adapter.setShowLoader(paging.getTotalPages() != paging.getCurrentPage());
                        adapter.notifyDataSetChanged();
                    }
                } catch (IncentivioException exception) {
                    // The request failed before it was sent, so the guard is released and a later
                    // scroll or refresh can try again.
                    exception.printStackTrace();
                    isLoading = false;
                }
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Resolves the same location as loadOrderLocations but without the external-ordering flag. It
     * is used for the adapter's distances and for the sort order.
     */
    private Location getLocationToDistance() {
        Location orderLocation;
        if (null == deliveryLocation) {
            orderLocation = getLastLocation();
            if (null == orderLocation) {
                orderLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
            }
        } else if (deliveryLocation.getLatitude() == 0.0 && deliveryLocation.getLongitude() == 0.0) {
            orderLocation = getLastLocation();
            if (null == orderLocation) {
                orderLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
            }
        } else {
            orderLocation = deliveryLocation;
        }
        return orderLocation;
    }

    /*
     * Service connection
     */
    private final ServiceConnection orderLocationServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been established, giving us the service object we can
            // use to interact with the service. The service runs in our own process, so its IBinder can be cast
            // to a concrete class and accessed directly.
            orderLocationService = (OrderLocationService) ((LocalBinder) service).getService();
            if (null != orderLocationService) {
                // Catering and regular lists register through different setters on the service.
                // After registering, the first page is requested.
                if (isCatering)
                    orderLocationService.setOrderLocationListenerForCatering(StoreListFragment.this);
                else
                    orderLocationService.setOrderLocationListener(StoreListFragment.this);
                loadOrderLocations();
            }
        }

        // With the reference cleared, loadOrderLocations does nothing until a new connection is
        // made.
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been unexpectedly disconnected.
            orderLocationService = null;
        }
    };

    /**
     * Opens the orders tab screen for a store that takes orders, through the brand-supplied intent
     * action, then finishes this activity. The static tab index is set first: 1 for the delivery
     * order type, 0 otherwise. If the launch fails, a toast is shown and this screen stays open.
     */
    private void openOrderingFlow(Store store) {
        try {
            if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                OrdersTabActivity.SELECTED_TAB_ID = 1;
            } else {
                OrdersTabActivity.SELECTED_TAB_ID = 0;
            }

            Intent intent = new Intent();
            // CLEAR_TOP removes the activities above an existing instance of the target screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance()
                    .getBrand()
                    .getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB));
            Bundle bundle = new Bundle();
            bundle.putParcelable("location.store", store);
            bundle.putBoolean("location.store_manually_changed", true);
            bundle.putBoolean("intent_extra_from_order_now", isFromOrderNow);
            bundle.putBoolean("is_catering", isCatering);
            // True only when this list was opened in MENU mode.
            bundle.putBoolean("intent_extra_store_fragment_is_type_menu", storesFragmentMode == StoresTabFragment.StoresFragmentMode.MENU);
            bundle.putBoolean("intent_extra_store_has_order_capability", true);
            intent.putExtras(bundle);
            requireActivity().startActivity(intent);
            // Finishing right after the launch means back from the orders screen does not return
            // to this list.
            requireActivity().finish();
        } catch (ActivityNotFoundException exception) {
            Log.v(TAG, "[ActivityNotFoundException:OrdersTabActivity]" + exception.getMessage());
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.unable_to_load_the_activity_error_text),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Log.v(TAG, "[Exception:OrdersTabActivity]" + exception.getMessage());
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.unable_to_load_the_activity_error_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the category list screen for a store through the brand-supplied action. It does not
     * finish this activity, so back returns to the list.
     */
    private void openNonOrderingFlow(Store store) {
        try {
            // True exactly when the store accepts neither delivery nor pickup, the opposite of its
            // order capability.
            boolean isMenuAvailable = !store.isDeliveryOrdersAccepted() && !store.isPickupOrdersAccepted();
            Intent intent = new Intent();
            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_CATEGORY_LIST));
            Bundle bundle = new Bundle();
            bundle.putParcelable("location.store", store);
            bundle.putBoolean("intent_extra_store_has_order_capability", false);
            bundle.putBoolean("intent_extra_store_menu_button_available", isMenuAvailable);
            intent.putExtras(bundle);
            requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Log.v(TAG, "[ActivityNotFoundException:GroupListingActivity]" + exception.getMessage());
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.unable_to_load_the_activity_error_text),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Log.v(TAG, "[Exception:GroupListingActivity]" + exception.getMessage());
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.unable_to_load_the_activity_error_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests a page through the stores service instead of the order-location service, sharing
     * paging and isLoading with loadOrderLocations. It still needs the order-location service
     * bound before it sends anything. If service id 17 is not yet connected, it asks the
     * application to bind it, and serviceConnectionsHolderListener calls this method again on
     * connection. Its responses go to storesListener, which only logs them.
     */
    private void loadStores() {
        ServiceConnectionsHolder.getInstance().setServiceConnectionsHolderListener(serviceConnectionsHolderListener);
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (Objects.requireNonNull(ServiceConnectionsHolder.getInstance()).isStoresServiceConnected()) {
                storesService = ServiceConnectionsHolder.getInstance().getStoresService();
                if (null != storesService) {
                    storesService.setStoresServiceListener(storesListener);

                    // Continue only if stores are currently not being loaded.
                    if (!isLoading && orderLocationService != null) {
                        isLoading = true;
                        if (null == paging) {
                            paging = new Paging();
                            paging.setCount(storeLimit);
                            paging.setCurrentPage(0);
                        } else {
                            paging.setCurrentPage(paging.getCurrentPage() + 1);
                        }

                        // Uses only the device or default location; the delivery location is not
                        // consulted and external ordering is always false here.
                        Location location = getLastLocation();
                        if (null == location) {
                            location = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                        }
                        try {
                            storesService.getStores(
                                    new StoresRequest(paging, location, 200000, isCatering, isMenuBrowsing, false));
                        } catch (IncentivioException exception) {
                            exception.printStackTrace();
                            isLoading = false;
                        }
                    }
                }
            } else {
                // Bind the stores service.
                IncentivioAplication.getIncentivioAplicationInstance()
                        .bindService(17);
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /*
     * Listener to distribute Stores listening to the service.
     */
    private final StoresListener storesListener = new StoresListener() {
        @Override
        public void onStoreServiceSuccess(StoresResponse storesResponse) {
            Log.d(TAG, "Received response: " + storesResponse);
        }

        @Override
        public void onStoreServiceError(IncentivioException exception) {
            Log.d(TAG, "Error occurred while loading stores. " + exception.getErrorMessage());
        }

    };

    /**
     * Merges one page of results into the list. A null response steps the page back. A non-empty
     * page is published to OrderManager, appended without duplicates, time-filtered and, unless
     * the list came from an address search, sorted. An empty page may show a dialog that finishes
     * the activity. After that, paging is taken from the response, the loaders stop and the host
     * listener receives the list.
     */
    @Override
    public void onOrderLocationSuccess(StoresResponse storesResponse) {
        mainLayout.setPadding(0, 0, 0, 0);
        if (null == storesResponse) {
            Log.d(TAG, "Empty response for Stores");
            // Rolling back the page makes the next load ask for the same page number again.
            paging.setCurrentPage(paging.getCurrentPage() - 1);
            isLoading = false;
            swipeLayout.setRefreshing(false);
            if (adapter != null) {
                adapter.setShowLoader(false);
                adapter.notifyDataSetChanged();
            }
        } else {
            Log.d(TAG, "Stores [" + storesResponse.getStores() + "] retrieved successfully");
            if (storesResponse.getStores().size() > 0) {
                // An empty later page leaves the orders tab the stores it has.
                OrderManager.getOrderManagerInstance().setStoresResponse(storesResponse);
                // New stores go after the ones already held, and filterStores then rechecks the
                // whole list, not only the new page.
                stores.addAll(getNonDuplicateValues(storesResponse.getStores()));
                filterStores();
                if (stores.size() > 0) {
                    // Address search results keep the order the server sent.
                    if (!isFromAddressSearch) {
                        // The sort returns a new list object, so its content is copied back into
                        // the list object the adapter holds.
                        List<Store> sortedStores = new ArrayList<>(
                                new StoreSortUtil(stores, storesFragmentMode, getLocationToDistance()).getStores());
                        stores.clear();
                        stores.addAll(sortedStores);
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else if (!isComingFromMenuDrawer && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTimeBasedStoreFilteringEnabled()) {
                    CommonUtils.displayAlertDialog(getFragmentManager(), (buttonEvent, customAlertDialogType) -> requireActivity().finish(),
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                            getResources().getString(R.string.no_ordering_support_stores_error));
                }
            } else {
                // An empty first page (page 0 or below, or no paging) shows the menu-browsing or
                // ordering message and finishes the activity when dismissed. An empty later page
                // returns here, which skips the paging update and loader reset below.
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isNoOrderingStoresMessageEnabled()) {
                    if (paging == null || paging.getCurrentPage() <= 0) {
                        String message = isMenuBrowsing ? getResources().getString(R.string.no_menu_browsing_support_stores_error) : getResources().getString(R.string.no_ordering_support_stores_error);
                        CommonUtils.displayAlertDialog(getFragmentManager(), (buttonEvent, customAlertDialogType) -> requireActivity().finish(),
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, message);
                    } else {
                        return;
                    }
                }
            }
            // From here on the server's paging replaces the local one, so the next increment
            // starts from the page the server reports.
            paging = storesResponse.getPaging();
            Log.d(TAG, "Stores loaded");
            isLoading = false;
            swipeLayout.setRefreshing(false);
            if (adapter != null) {
                adapter.setShowLoader(false);
                adapter.notifyDataSetChanged();
            }
            if (locationStoreListener != null) {
                // The host receives the shared list object itself, along with the stored list
                // position.
                locationStoreListener.setStores(stores, storePositionInListView);
            }
            if (!stores.isEmpty()) {
                emptyStoreTextView.setVisibility(TextView.GONE);
            } else {
                emptyStoreTextView.setVisibility(TextView.VISIBLE);
            }
        }
    }

    /*
     * Check if the location from service call already exists in the list.
     */
    private List<Store> getNonDuplicateValues(List<Store> checkStores) {
        // Duplicates are found with List.contains, so by Store.equals, against the stores already
        // held. Stores within the same page are not compared with each other.
        List<Store> uniqueStores = new ArrayList<>();
        for (Store store : checkStores) {
            if (!stores.contains(store)) {
                // A store with external ordering that reports neither pickup nor delivery is
                // marked as accepting both. This changes the response object and makes its row act
                // as an ordering store.
                if (store.isExternalOrderingEnabled() && !store.isPickupOrdersAccepted() && !store.isDeliveryOrdersAccepted()) {
                    store.setPickupOrdersAccepted(true);
                    store.setDeliveryOrdersAccepted(true);
                }
                uniqueStores.add(store);
            }
        }
        return uniqueStores;
    }

    @Override
    public void onOrderLocationError(IncentivioException exception) {
        // Steps the page back so the failed page is requested again on the next scroll or retry.
        paging.setCurrentPage(paging.getCurrentPage() - 1);
        isLoading = false;
        swipeLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setShowLoader(false);
            adapter.notifyDataSetChanged();
        }

        // An error description of invalid_token or unauthorized, in any letter case, goes to the
        // auth-failure handling. Any other error shows the generic error dialog, whose retry runs
        // onRefresh.
        if (null != exception && null != exception.getErrorDescription() && (
                exception.getErrorDescription().equalsIgnoreCase("invalid_token") || exception.getErrorDescription()
                        .equalsIgnoreCase("unauthorized"))) {
            CommonUtils.goToBackOnAuthFailed(getActivity(), getFragmentManager());
        } else {
            // Error occurred.
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    /**
     * Handles the row button taps that the adapter reports, one case per button type.
     */
    private final StoresRecyclerViewAdaptor.StoresRecyclerViewAdaptorListener storesRecyclerViewAdaptorListener = new StoresRecyclerViewAdaptor.StoresRecyclerViewAdaptorListener() {
        @Override
        public void onItemClicked(StoresRecyclerViewAdaptor.StoreButtonType buttonId, Store item) {
            // hasOrdering is true when the store accepts delivery or pickup, and
            // menuButtonAvailable is always its opposite.
            boolean hasOrdering = (item.isDeliveryOrdersAccepted() || item.isPickupOrdersAccepted())
                    ? true : false;
            boolean menuButtonAvailable = (item.isDeliveryOrdersAccepted() || item.isPickupOrdersAccepted())
                    ? false : true;
            switch (buttonId) {
                case BUTTON_DETAIL:
                    Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location.store", item);
                    bundle.putBoolean("intent_extra_store_fragment_is_type_menu", storesFragmentMode == StoresTabFragment.StoresFragmentMode.MENU);
                    bundle.putBoolean("intent_extra_store_has_order_capability", (hasOrdering));
                    bundle.putBoolean("is_catering", isCatering);
                    bundle.putBoolean("is_menu_browsing", isMenuBrowsing);
                    // In menu browsing the detail screen never offers the menu button.
                    if (isMenuBrowsing)
                        bundle.putBoolean("intent_extra_store_menu_button_available", false);
                    else
                        bundle.putBoolean("intent_extra_store_menu_button_available", (menuButtonAvailable));
                    intent.putExtras(bundle);
                    requireActivity().startActivity(intent);
                    break;
                case BUTTON_CALL_PHONE:
                    // A missing or empty phone number shows an alert instead of dialing.
                    if (null != item.getPhoneNumber() && !item.getPhoneNumber().equalsIgnoreCase("")) {
                        openCallIntent(item.getPhoneNumber());
                    } else {
                        CommonUtils.displayAlertDialog(getFragmentManager(), null,
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                getResources()
                                        .getString(R.string.custom_dialog_alert_no_phone_number_available_message_text));
                    }
                    break;
                case BUTTON_DIRECTION:
                    // open map
                    Location currentLocation = LocationUtil.getInstance().getCurrentLocation();
                    // Falls back to the application default when the device location is unknown.
                    if (null == currentLocation) {
                        currentLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                    }
                    // Street line: street 1 and street 2 joined when both are non-empty, otherwise
                    // whichever one is set. Example: '12 Main St' and 'Suite 4' give '12 Main St,
                    // Suite 4'. An empty street 1 gives street 2 alone, which may be null.
                    String str = !(null != item.getAddress().getStreetAddress1()
                            && !item.getAddress().getStreetAddress1().equals("")) ?
                            item.getAddress().getStreetAddress2() : (null != item.getAddress().getStreetAddress2()
                            && !item.getAddress().getStreetAddress2().equals("")) ?
                            item.getAddress().getStreetAddress1() + ",  " + item.getAddress().getStreetAddress2() :
                            item.getAddress().getStreetAddress1();
                    // Locality from city, region and postal code. Example: 'Springfield', 'IL' and
                    // '62701' give 'Springfield,  IL  62701'. With an empty postal code the result
                    // is 'Springfield,  IL'; with an empty region, city and postal code are joined
                    // by a comma; with an empty city, region and postal code are joined.
                    String cityStateZip = (null != item.getAddress().getCity()
                            && !item.getAddress().getCity().equals("")) ?
                            (null != item.getAddress().getRegion()
                                    && !item.getAddress().getRegion().equals("")) ? (null != item.getAddress()
                                    .getPostalCode() && !item.getAddress().getPostalCode().equals("")) ?
                                    item.getAddress().getCity().equals("") && item.getAddress().getRegion().equals("") ?
                                            item.getAddress().getPostalCode() :
                                            item.getAddress().getCity().equals("") && item.getAddress().getPostalCode()
                                                    .equals("") ? item.getAddress().getRegion() :
                                                    item.getAddress().getRegion().equals("") && item.getAddress()
                                                            .getPostalCode().equals("") ? item.getAddress().getCity() :
                                                            item.getAddress().getCity() + ",  " + item.getAddress()
                                                                    .getRegion() + "  " + item.getAddress()
                                                                    .getPostalCode() :
                                    item.getAddress().getCity() + ",  " + item.getAddress().getRegion() :
                                    item.getAddress().getCity() + ",  " + item.getAddress().getPostalCode() :
                            item.getAddress().getRegion() + ",  " + item.getAddress().getPostalCode();
                    // Removes the literal text 'null' left by concatenating missing parts, then
                    // collapses the doubled commas this leaves. Example: an empty city, a null
                    // region and postal code '12345' give 'null,  12345', which becomes ',
                    // 12345'.
                    String location = String.valueOf(str).replace("null", "").replace(",,", ",").replace(",  ,", ",").replace(".,", ",");
                    String locality = cityStateZip.replace("null", "").replace(",,", ",").replace(",  ,", ",")
                            .replace(".,", ",");
                    Log.d(TAG, "[StoresArrayAdaptor.StoresArrayAdaptorListener]Location " + currentLocation);

                    // Builds a maps web URL with the current coordinates as the start and the
                    // URI-encoded address as the destination; ACTION_VIEW lets the system choose
                    // an app that handles it.
                    String strUri = "http://maps.google.com/maps?saddr="
                            + currentLocation.getLatitude() + "," + currentLocation.getLongitude()
                            + "&daddr=" + Uri.encode(location + "," + locality);

                    Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUri));
                    requireActivity().startActivity(mapsIntent);
                    break;
                case ORDER_BUTTON:
                    if (hasOrdering)
                        openOrderingFlow(item);
                    else
                        openNonOrderingFlow(item);
                    break;
                case CELL:
                    // Broadcasts the tapped store under the key location_position to local
                    // receivers.
                    Intent intent1 = new Intent("com.ce.android.base.app.fragment.location_list_item_lick_listener");
                    intent1.putExtra("location_position", item);
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent1);
                    break;
            }

        }
    };

    //Map maker item broadcast receiver.
    private final BroadcastReceiver onMapMakerSelectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Scrolls to the position sent with the broadcast, or to 0 when the extra is missing.
            int position = intent.getIntExtra("map_position", 0);
            storesRecyclerView.smoothScrollToPosition(position);
        }
    };

    //Store tab changed broadcast receiver.
    private final BroadcastReceiver onStoreTabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent("com.ce.android.base.app.fragment.top_store_chose");

            // Replies with the adapter's top store only when the selected pager page matches this
            // list: page 0 for the regular list, page 1 for the catering list. Any other
            // combination sends nothing.
            int viewPagerItemPosition = intent.getIntExtra("view_pager_position_key", 0);
            if (viewPagerItemPosition == 0 && !isCatering) {
                intent1.putExtra("top_store_on_the_list", adapter.getTopStore());
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent1);
            } else if (viewPagerItemPosition == 1 && isCatering) {
                intent1.putExtra("top_store_on_the_list", adapter.getTopStore());
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent1);
            }
        }
    };

    private Location getLastLocation() {
        // Returns null when the fragment is not attached, which makes callers use the application
        // default location.
        if (isAdded()) {
            return LocationUtil.getInstance().getCurrentLocation();
        }
        return null;
    }

    public void setLocationStoreListener(StoresTabFragment.LocationStoreListener locationStoreListener) {
        // Receives the list after each successful load; it may be left null.
        this.locationStoreListener = locationStoreListener;
    }

    public void setDeliveryLocation(Location location) {
        // Takes effect on the next request and the next distance calculation; a location at (0.0,
        // 0.0) counts as unset.
        this.deliveryLocation = location;
    }

    /**
     * Kept so the call can be placed once the permission result arrives.
     */
    private String phoneNumber = null;

    /**
     * Dials directly with ACTION_CALL. On API 23 and above without CALL_PHONE, it asks for the
     * permission, and onRequestPermissionsResult calls this method again with the stored number
     * when granted. Devices without telephony get a toast instead.
     */
    private void openCallIntent(String phoneNumber) {
        if (CommonUtils.isTelephonyEnabled(requireActivity())) {
            this.phoneNumber = phoneNumber;
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            if (Build.VERSION.SDK_INT >= 23) {
                if (requireActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CALL_PHONE},
                            CALL_PERMISSIONS_REQ_CODE);
                } else {
                    startActivity(callIntent);
                }
            } else {
                startActivity(callIntent);
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_no_phone_services_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALL_PERMISSIONS_REQ_CODE) {
            // An interrupted permission request delivers empty results.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Retries with the number kept from the first call attempt.
                openCallIntent(phoneNumber);
            } else {
                Toast.makeText(getActivity(), getResources().getString(
                        R.string.custom_dialog_alert_call_phone_permission_not_granted),
                        Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialog.CustomAlertDialogListener() {
        @Override
        public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent buttonEvent, CustomAlertDialog.CustomAlertDialogType customAlertDialogType) {
            // Retry loading based on button event.
            if (customAlertDialogType != CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR && buttonEvent == CustomAlertDialog.ButtonEvent.RETRY) { // The retry logic
                // A retry tapped while a load is in flight does nothing.
                if (!isLoading) {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        }
    };

    private final ServiceConnectionsHolder.ServiceConnectionsHolderListener serviceConnectionsHolderListener = new ServiceConnectionsHolder.ServiceConnectionsHolderListener() {
        @Override
        public void onServiceConnected(int serviceId) {

            // Call again once the stores service is connected.
            if (serviceId == 17) {
                Log.v(TAG, "Starting stores service.");
                // Fetches the service reference again and reruns loadStores to send the request
                // that was waiting on the binding.
                storesService = ServiceConnectionsHolder.getInstance().getStoresService();
                if (storesService != null) {
                    storesService.setStoresServiceListener(storesListener);
                    loadStores();
                }
            }
        }

        @Override
        public void onServiceDisconnected(int serviceId) {
            // Update reference.
            if (17 == serviceId)
                storesService = null;
        }
    };
}
