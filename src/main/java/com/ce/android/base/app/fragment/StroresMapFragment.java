/*
 * Shows stores as markers on a Google map inside a fragment and keeps that map in step with a
 * store list shown elsewhere. Stores come from the shared LocationStoreListener when it has them,
 * or else from StoresService after a delayed connection check. Both paths end in addStoreMarkers,
 * which rebuilds every marker and picks the camera position. The map is requested only after the
 * optional custom pin icon is taken from cache or downloaded; then the Maps SDK is initialized and
 * the ready callback stores the GoogleMap. Marker clicks and two local broadcasts share
 * resizedMaker and resizedStore to swap a single enlarged marker, and marker tags carry each
 * store's list index back through MapFragmentChangeListener.
 */
package com.ce.android.base.app.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.MapFragmentChangeListener;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.cache.ImageCacheStore;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.stores.StoresListener;
import com.ce.sdk.services.stores.StoresService;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the stores service listener, the marker click listener and the Maps SDK initialization
 * callback, so all three kinds of callback land on this instance.
 */
public class StroresMapFragment extends BaseFragment implements StoresListener, GoogleMap.OnMarkerClickListener, OnMapsSdkInitializedCallback{
    /**
     * Source of an already loaded store list; when it has stores, they are drawn directly instead
     * of calling the stores service.
     */
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    private static final String TAG = StroresMapFragment.class.getSimpleName();
    private GoogleMap googleMap;
    private MapView mMapView;
    /**
     * Main-thread handler used to delay the fit-to-bounds camera move.
     */
    final Handler handler = new Handler();
    /**
     * isLoading blocks a second stores request while one is in flight; zoomToFirstLocation decides
     * whether the fallback camera targets the first store or the store zoomed to before.
     */
    private boolean isLoading = false,zoomToFirstLocation=true;
    private View rootView;
    private Location deliveryLocation;
    private List<Store> stores = new ArrayList<>();
    /**
     * Marker for each store title, used to find the marker for a store picked in the list; a title
     * shared by two stores keeps only the last marker.
     */
    private HashMap<String, Marker> allMakersForStoreName = new HashMap<>();
    /**
     * Store for each marker title, used to enlarge the right store on a marker click; entries are
     * overwritten per title when markers are redrawn.
     */
    private HashMap<String, Store> allStoresForMakers = new HashMap<>();
    private StoresService storesService = null;
    /**
     * Number from the last call attempt, kept so the call can be retried once CALL_PHONE is
     * granted.
     */
    private String phoneNumber=null;
    /**
     * Request code that routes the permission result back to the call branch in
     * onRequestPermissionsResult.
     */
    private static final int CALL_PERMISSIONS_REQ_CODE =9699;
    private boolean isCatering = false, isFromOrderNow = false , isMenuBrowsing = false;
    private boolean isFromAddressSearch;
    /**
     * Latitude then longitude of the searched address; it must be set before markers are drawn
     * while isFromAddressSearch is true, because addStoreMarkers reads it in that case.
     */
    private Pair<Double,Double> searchedAddressLatLon;
    private MapFragmentChangeListener mapFragmentChangeListener;
    /**
     * The one enlarged marker and its store; both are reset when the map is cleared and swapped on
     * each selection.
     */
    private Marker resizedMaker;
    private Store resizedStore;
    private ImageCacheStore cacheStore;
    /**
     * Custom pin bitmap from cache or download; null means markers fall back to the bundled marker
     * drawable.
     */
    private Bitmap customMapIcon;
    private String downloadMapUrl;
    /**
     * Store the camera last zoomed to in the fallback case, reused when zoomToFirstLocation is
     * false.
     */
    private Store previouslyZoomedStore;
    public void setDeliveryLocation(Location location) {
        this.deliveryLocation = location;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive lifecycle calls from its host, and location updates run only
        // while the fragment is resumed.
        mMapView.onResume();
        LocationUtil.getInstance().startLocationUpdates();
        // A shared list wins over a network request; otherwise the service is checked once after
        // 3500 ms, and if it is not connected then, this resume loads nothing.
        if(locationStoreListener!=null && locationStoreListener.getStores() != null){
                loadMapDataList();
        }else{
            new Handler().postDelayed(() -> {
                if (ServiceConnectionsHolder.getInstance().isStoresServiceConnected()) {
                    storesService = ServiceConnectionsHolder.getInstance().getStoresService();
                    if (storesService != null) {
                        // Registering this fragment as listener before the request lets
                        // onStoreServiceSuccess or onStoreServiceError receive the result.
                        storesService.setStoresServiceListener(StroresMapFragment.this);
                        loadData();
                    }
                }
            }, 3500);
        }
    }

    private void loadMapDataList() {
        // The shared list replaces the field, so the ready callback can redraw the same stores if
        // the map becomes ready later.
        stores = locationStoreListener.getStores();
        addStoreMarkers(stores);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view and MapView are kept in rootView and reused when the view is created again.
            rootView = inflater.inflate(R.layout.store_map_layout_card, container, false);
            mMapView = (MapView) rootView.findViewById(R.id.mapView);
        }
        // Arguments are read again on each view creation; missing keys default to false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isCatering = bundle.getBoolean("is_catering", false);
            isFromOrderNow = bundle.getBoolean("intent_extra_from_order_now", false);
            isMenuBrowsing = bundle.getBoolean("is_menu_browsing",false) ;
        }
        // Starts MapView creation and resolves the pin icon before the map is requested.
        getWebConfigMapIcon(savedInstanceState);
        // Receivers are registered on every view creation and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(onStoreListSelectReceiver, new IntentFilter("com.ce.android.base.app.fragment.location_list_item_lick_listener"));
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(topStoreChoseReceiver, new IntentFilter("com.ce.android.base.app.fragment.top_store_chose"));
        return rootView;
    }

    private void getWebConfigMapIcon(Bundle savedInstanceState) {
        // MapView.onCreate has to run before getMapAsync, which every branch below reaches through
        // loadMapView.
        mMapView.onCreate(savedInstanceState);
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hasCustomMapMarker()) {
            AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
            if (appConfigs != null && appConfigs.getImages() != null && appConfigs.getImages().getMapPin() != null) {
                downloadMapUrl = appConfigs.getImages().getMapPin();
                cacheStore = ImageCacheStore.getInstance(getBrandPackageName());
                // A cached icon lets the map load at once; otherwise the map load waits for the
                // download task.
                customMapIcon = cacheStore.getCacheFile(downloadMapUrl);
                if (customMapIcon != null) {
                    loadMapView();
                } else {
                    new DownloadMapIconTask().execute();
                }
            } else {
                loadMapView();
            }
        } else {
            loadMapView();
        }
    }

    @Nullable
    private String getBrandPackageName() {
        try {
            // requireActivity throws when the fragment is not attached, and that case is turned
            // into null here.
            return requireActivity().getApplicationContext().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    private void loadMapView() {
        mMapView.onResume();
        try {
            // Asks for the latest renderer; onMapsSdkInitialized reports which one was given, and
            // a failure here is only logged so getMapAsync still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onMapReadyCallback runs once the GoogleMap is ready and draws any stores loaded before
        // then.
        mMapView.getMapAsync(onMapReadyCallback);
    }

    @Override
    public void onMapsSdkInitialized(@NonNull MapsInitializer.Renderer renderer) {
            // Only logs the renderer in use; it does not change how markers are drawn.
            switch (renderer) {
                case LATEST:
                    Log.d("MapsDemo", "The latest version of the renderer is used.");
                    break;
                case LEGACY:
                    Log.d("MapsDemo", "The legacy version of the renderer is used.");
                    break;
            }
        }

    /**
     * Downloads the custom pin from downloadMapUrl on a background thread, caches it, then always
     * continues to loadMapView, with or without an icon.
     */
    class DownloadMapIconTask extends AsyncTask<String , Void, Bitmap> {
        HttpURLConnection connection = null;
        InputStream input = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                URL url = new URL(downloadMapUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                // Saved under its URL so the next view creation finds it in getWebConfigMapIcon
                // and skips the download.
                cacheStore.saveCacheFile(downloadMapUrl, bitmap);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                if (bitmap != null) {
                    // The cached copy is preferred over the freshly decoded bitmap when the cache
                    // returns one.
                    Bitmap bitmapFromCache = cacheStore.getCacheFile(downloadMapUrl);
                    if (bitmapFromCache != null) {
                        customMapIcon = bitmapFromCache;
                    } else {
                        customMapIcon = bitmap;
                    }
                }
                // Stream and connection are closed here on the main thread, after the background
                // work has finished.
                if (input != null) {
                    input.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the download failed; markers then use the default drawable because
            // customMapIcon stays null.
            loadMapView();
        }
    }

    private void openCallIntent(String phone) {
        // Saved before the permission check so onRequestPermissionsResult can redial the same
        // number.
        phoneNumber = phone;
        if (CommonUtils.isTelephonyEnabled(getActivity())) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phone));
            // From Android M the CALL_PHONE permission is granted at runtime; without it a request
            // is made and the call waits for the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSIONS_REQ_CODE);
                }else{
                    startActivity(callIntent);
                }
            }else{
                startActivity(callIntent);
            }

        }else{
            Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_no_phone_services_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        // Mirror of onResume: location updates stop before the MapView pauses.
        LocationUtil.getInstance().stopLocationUpdates();
        mMapView.onPause();
        super.onPause();
    }

    private final OnMapReadyCallback onMapReadyCallback = googleMap -> {
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMapFilterEnabled()) {
            // Optional map styling from a raw JSON style resource, applied only when the brand
            // enables the filter.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_filter));
        }
        StroresMapFragment.this.googleMap = googleMap;

        // A tap on empty map reports index 0 to the list, the same index the first store's marker
        // carries.
        googleMap.setOnMapClickListener(latLng -> scrollListToSelectedMarker(0));

        googleMap.setOnMarkerClickListener(this);
            // Stores that arrived before the map was ready are drawn now, because addStoreMarkers
            // skips drawing while googleMap is null.
            if (stores != null && stores.size() > 0) {
                addStoreMarkers(stores);

            }
        };


    @Override
    public void onDestroyView() {
        // Pairs with the registrations in onCreateView so each view creation has exactly one
        // registration per receiver.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(onStoreListSelectReceiver);
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(topStoreChoseReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the MapView after the fragment's own teardown.
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    private void loadData() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (!isLoading && storesService != null) {
                isLoading = true;
                // Falls back to the app's default location when no current fix exists.
                Location lastLocation = getLastLocation();
                if (lastLocation == null)
                    lastLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
                try {
                    // The result arrives later in onStoreServiceSuccess or onStoreServiceError,
                    // which clear isLoading; if getStores throws, neither callback runs and
                    // isLoading stays true.
                    storesService.getStores(new StoresRequest(lastLocation, 200000, isCatering, isMenuBrowsing));
                } catch (IncentivioException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline: shows a no-internet dialog whose retry comes back through
            // customAlertDialogListener.
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
        // A retry from any dialog type except CUSTOM_ERROR re-runs loadData, guarded so a request
        // already in flight is not sent twice.
        if (type != CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) {
            // Take action for when the retry button on a dialog is pressed
            if (event == CustomAlertDialog.ButtonEvent.RETRY) {
                // Execute the search service again
                if (!isLoading) {
                    loadData();
                }
            }
        }
    };

    @Override
    public void onStoreServiceSuccess(StoresResponse storesResponse) {
        if (storesResponse == null) {
            // A null response returns early and leaves isLoading set.
            return;
        }
        // Results replace any earlier list, and the map is redrawn from them.
        stores = new ArrayList<>(storesResponse.getStores());
        addStoreMarkers(stores);
        isLoading = false;
    }

    @Override
    public void onStoreServiceError(IncentivioException exception) {
        isLoading = false;
        // An invalid_token or unauthorized description, in any letter case, takes the auth-failure
        // path; any other error, including a null exception, shows a retry dialog.
        if (exception != null && exception.getErrorDescription() != null && (exception.getErrorDescription().equalsIgnoreCase("invalid_token") || exception.getErrorDescription().equalsIgnoreCase("unauthorized"))) {
            CommonUtils.goToBackOnAuthFailed(getActivity(), getFragmentManager());
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }


    private void addStoreMarkers(List<Store> stores) {
        // Markers within the distance threshold of the user, used to fit the camera.
        List<Marker> considerableMarkers = new ArrayList<>();
        Location lastLocation = getLastLocation();
        if (lastLocation == null)
            lastLocation = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
        // Nothing is drawn until the map is ready; the ready callback calls this method again with
        // the stores field.
        if (googleMap != null) {
            // Clearing removes every marker, the enlarged one too, so the enlarged-marker
            // references are reset with it.
            googleMap.clear();
            resizedMaker = null;
            resizedStore = null;
            for (int i = 0; i < stores.size(); i++) {
                Marker storeMarker;
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hasCustomMapMarker()) {
                    BitmapDescriptor bitmapDescriptor = (customMapIcon != null)
                            ? BitmapDescriptorFactory.fromBitmap(customMapIcon)
                            : BitmapDescriptorFactory.fromResource(R.drawable.img_map_marker);

                    storeMarker = getStoreMarker(stores.get(i), bitmapDescriptor);
                } else {
                    storeMarker = getStoreMarker(stores.get(i), null);
                }
                // The tag is the store's index in the list, passed to the list on a marker click
                // to select the same row.
                storeMarker.setTag(i);
               // The marker title is the first display-info title when present, else the store
               // title; both lookup maps are keyed on it.
               if(stores.get(i).getDisplayInfo()!=null && stores.get(i).getDisplayInfo().size()>0) {
                   storeMarker.setTitle(stores.get(i).getDisplayInfo().get(0).getTitle());
                   allMakersForStoreName.put(stores.get(i).getDisplayInfo().get(0).getTitle(), storeMarker);
               }else {
                   storeMarker.setTitle(stores.get(i).getTitle());
                   allMakersForStoreName.put(stores.get(i).getTitle(), storeMarker);
               }
               allStoresForMakers.put(storeMarker.getTitle(),stores.get(i));
                // Only stores within range of the current or default location take part in fitting
                // the camera.
                if (isConsiderableDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), storeMarker.getPosition().latitude, storeMarker.getPosition().longitude)) {
                    considerableMarkers.add(storeMarker);
                }
            }
            // Camera order: a first move at zoom 9, which a branch below may replace; when the
            // location is exactly 0,0 the first store is the zoom-9 target instead.
            if(lastLocation.getLatitude() ==0 && lastLocation.getLongitude() ==0) {
                if(!stores.isEmpty()){
                    zoomToAPositionInAMap(stores.get(0).getLatitude(), stores.get(0).getLongitude(), 9);
                }
            }else if(!isFromAddressSearch) {
                zoomToAPositionInAMap(lastLocation.getLatitude(), lastLocation.getLongitude(), 9);
            }
            // With nearby stores and location enabled, all nearby markers are fitted into view, or
            // after a search the camera centers on the searched address at zoom 9.
            if (!considerableMarkers.isEmpty() && CommonUtils.isLocationEnabled(requireContext())) {
                if(!isFromAddressSearch) {
                    updateMapZoomLevel(considerableMarkers);
                }else {
                    zoomToAPositionInAMap(searchedAddressLatLon.first,searchedAddressLatLon.second,9);
                }
            } else {
                // With no nearby store or location off: zoom close (18) to the first store and
                // remember it, or, when zoomToFirstLocation is false, return to the store
                // remembered earlier; with neither, the zoom-9 move stands.
                if(!stores.isEmpty()) {
                    if (zoomToFirstLocation) {
                            previouslyZoomedStore = stores.get(0);
                            zoomToAPositionInAMap(previouslyZoomedStore.getLatitude(), previouslyZoomedStore.getLongitude(), 18);
                    } else if (previouslyZoomedStore != null) {
                        zoomToAPositionInAMap(previouslyZoomedStore.getLatitude(), previouslyZoomedStore.getLongitude(), 18);
                    }
                }
            }
        }
    }

    private void zoomToAPositionInAMap(double latitude, double longitude, int zoom) {
        // The position is built even without a map, but only animated when googleMap is set.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(zoom).build();
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private Marker getStoreMarker(Store store, BitmapDescriptor icon) {
        boolean isMarkerActive;
        // True when the store can't take the current order type; such markers are drawn half transparent
        isMarkerActive = !(CommonUtils.isOnlyLocationViewEnabled()) && (OrderManager.getOrderManagerInstance().getOrderType() == null ? !(store.isPickupOrdersAccepted() || store.isDeliveryOrdersAccepted() || isMenuBrowsing) :
                        !(OrderManager.getOrderManagerInstance().getOrderType() != null &&
                                OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) ?
                                (store.isWithInDeliveryRadius() && (store.isDeliveryOrdersAccepted() || isMenuBrowsing)) :
                                (store.isPickupOrdersAccepted() || isMenuBrowsing)));

        // Example: order type delivery, a store inside its radius but not accepting delivery, and
        // no menu browsing; the delivery branch yields false, negated to true, so the marker gets
        // alpha 0.5. With only-location view enabled the flag is always false.
        if (icon == null) {
            return (isMarkerActive) ? googleMap.addMarker(new MarkerOptions().alpha(0.5f).position(new LatLng(store.getLatitude(), store.getLongitude())))
                    : googleMap.addMarker(new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())));
        } else {
            return (isMarkerActive) ? googleMap.addMarker(new MarkerOptions().alpha(0.5f).icon(icon).position(new LatLng(store.getLatitude(), store.getLongitude())))
                    : googleMap.addMarker(new MarkerOptions().icon(icon).position(new LatLng(store.getLatitude(), store.getLongitude())));

        }
    }
    private void updateMapZoomLevel(final List<Marker> markers) {
        if (markers.size() > 0) {
            // Waits 2000 ms, so the bounds fit runs after the zoom-9 animation started in
            // addStoreMarkers and replaces it.
            handler.postDelayed(() -> {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker m : markers) {
                    builder.include(m.getPosition());
                }
                LatLngBounds bounds = builder.build();
                // 150 px of padding keeps edge markers away from the map border.
                int padding = 150;
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                // The bounds are applied at once with moveCamera and then again with
                // animateCamera.
                googleMap.moveCamera(cu);
                googleMap.animateCamera(cu);
            }, 2000);
        }
    }
    /**
     * Great-circle distance by the spherical law of cosines; the angle in degrees times 60 times
     * 1.1515 gives miles. Example: 0,0 to 0,1 is 1 degree, about 69.09, so true; 0,0 to 0,5 is
     * about 345.45, above 321.869, so false.
     */
    private boolean isConsiderableDistance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return 321.869 > dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Current fix from the shared LocationUtil; callers substitute the app default when it is
     * null.
     */
    private Location getLastLocation() {
        return LocationUtil.getInstance().getCurrentLocation();
    }

    public void setLocationStoreListener(StoresTabFragment.LocationStoreListener locationStoreListener) {
        this.locationStoreListener = locationStoreListener;
    }

    public void setMapFragmentChangeListener(MapFragmentChangeListener mapFragmentChangeListener) {
        this.mapFragmentChangeListener = mapFragmentChangeListener;
    }

    public void setFromAddressSearch(boolean fromAddressSearch) {
        isFromAddressSearch = fromAddressSearch;

    }

    public void setSearchedAddressLatLog(double latitude, double longitude) {
        this.searchedAddressLatLon = new Pair<>(latitude,longitude);
    }
    /**
     * Redraws from the shared list only when asked and while resumed; otherwise the next onResume
     * picks the list up.
     */
    public void isUpdateMapData(boolean isUpdateStoresData) {
        if(isUpdateStoresData){
            if(isResumed() && locationStoreListener!=null && locationStoreListener.getStores() != null){
                loadMapDataList();
            }
        }
    }

    public void setZoomToFirstLocation(boolean zoomToFirstLocation) {
        this.zoomToFirstLocation = zoomToFirstLocation;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        if(marker.getTag() != null){
            scrollListToSelectedMarker((Integer) marker.getTag());
        }
        new Handler().postDelayed(() -> zoomToAPositionInAMap(position.latitude,position.longitude,18),300);
        Object markerTag  = null;
        // The previously enlarged marker is replaced by a normal-size one that keeps its tag and
        // title, before the clicked marker is removed.
        if(resizedMaker!= null && resizedStore !=null){
            BitmapDescriptor bitmapDescriptor = (customMapIcon != null)
                    ? BitmapDescriptorFactory.fromBitmap(customMapIcon)
                    : BitmapDescriptorFactory.fromResource(R.drawable.img_map_marker);
                Marker largeMarker = getStoreMarker(resizedStore, bitmapDescriptor);
                largeMarker.setTag(resizedMaker.getTag());
                largeMarker.setTitle(resizedMaker.getTitle());
                markerTag = marker.getTag();
                resizedMaker.remove();
                marker.remove();
        }else{
            markerTag = marker.getTag();
            marker.remove();
        }

        // A clicked marker without a tag is removed and not replaced.
        if (markerTag != null) {
            BitmapDescriptor bitmapDescriptor = (customMapIcon != null)
                    ? BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(customMapIcon, 150, 150, false))
                    : BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.img_map_marker), 150, 150, false));
            // The store is looked up through allStoresForMakers by the clicked marker's title;
            // with no match, no enlarged marker is added.
            Store store =  allStoresForMakers.get(marker.getTitle());
            if(store!=null){
                resizedStore = store;
                resizedMaker = getStoreMarker(resizedStore, bitmapDescriptor);
                resizedMaker.setTag(markerTag);
                if(store.getDisplayInfo()!=null && store.getDisplayInfo().size()>0) {
                resizedMaker.setTitle(store.getDisplayInfo().get(0).getTitle());
                }else{
                    resizedMaker.setTitle(store.getTitle());
                }
            }
        }
        // Returning false keeps the Maps default click handling, which centers the camera on the
        // marker and shows its info window.
        return false;
    }

    private void scrollListToSelectedMarker(int index) {
        if(mapFragmentChangeListener!=null){
            mapFragmentChangeListener.onClickMapMaker(index);
        }
    }

    /**
     * Handles a store picked in the list: it shrinks the current enlarged marker, zooms to the
     * picked store at 18, and enlarges that store's marker, found by title, keeping the marker's
     * tag.
     */
    private final BroadcastReceiver onStoreListSelectReceiver  = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                if(resizedMaker!= null && resizedStore !=null){
                    BitmapDescriptor bitmapDescriptor = (customMapIcon != null)
                            ? BitmapDescriptorFactory.fromBitmap(customMapIcon)
                            : BitmapDescriptorFactory.fromResource(R.drawable.img_map_marker);
                    Marker largeMarker = getStoreMarker(resizedStore, bitmapDescriptor);
                    largeMarker.setTag(resizedMaker.getTag());
                    resizedMaker.remove();
                }
                // The picked store arrives as a parcel under location_position.
                Store store = arg1.getParcelableExtra("location_position");
                zoomToAPositionInAMap(store.getLatitude(),store.getLongitude(),18);
                Marker currentMarker = null;
                if(store.getDisplayInfo() !=null && store.getDisplayInfo().size()>0) {
                    currentMarker = allMakersForStoreName.get(store.getDisplayInfo().get(0).getTitle());
                }else{
                    currentMarker = allMakersForStoreName.get(store.getTitle());
                }
                Object objTag = null;
                if (currentMarker != null) {
                    objTag = currentMarker.getTag();
                    currentMarker.remove();
                }
                // If no marker matches the store's title, no enlarged marker is drawn.
                if (objTag != null) {
                    BitmapDescriptor bitmapDescriptor = (customMapIcon != null)
                            ? BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(customMapIcon, 150, 150, false))
                            : BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(arg0.getResources(), R.drawable.img_map_marker), 150, 150, false));
                    resizedStore = store;
                    resizedMaker = getStoreMarker(resizedStore, bitmapDescriptor);
                    resizedMaker.setTag(objTag);
                }
            }
        };

    /**
     * Zooms to the store at the top of the list when one is sent; a missing extra is ignored.
     */
    private final BroadcastReceiver topStoreChoseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Store store = arg1.getParcelableExtra("top_store_on_the_list");
            if(store!=null){
                zoomToAPositionInAMap(store.getLatitude(),store.getLongitude(),18);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CALL_PERMISSIONS_REQ_CODE: {
                // If the permission is granted, the call is retried with the saved number; if it
                // is denied or the result is empty, a toast is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCallIntent(phoneNumber);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_call_phone_permission_not_granted), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
