/*
 * Shows one store's details on a screen that receives the store parcelled in the launching intent,
 * along with flags that decide which bottom action appears. onCreate reads the extras, sets up the
 * window and map, and then initUI fills in the title, descriptions, formatted address, distance
 * from the user, today's pickup, delivery or catering hours and the store image, and wires the
 * route, call, done and bottom-action buttons. The map marker waits for a ready GoogleMap and, for
 * brands with a custom marker, for an optional map-pin bitmap that DownloadMapIconTask downloads
 * and caches before it asks for the map again. Shared fields such as store, location,
 * addressValue1/2 and customMapIcon link these steps, so initUI and the map callback rely on
 * onCreate having set them first.
 */
package com.ce.android.base.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.StoreSortUtil;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.cache.ImageCacheStore;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.OrderTypeLabels;
import com.ce.sdk.domain.stores.DiffTimeSlot;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.TemporaryOptions;
import com.ce.sdk.domain.stores.TimeSlot;
import com.ce.sdk.domain.user.UserDetailsResponse;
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
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * This class loads the store details for the selected store from list.
 */

public class StoreDetailActivity extends AppCompatActivity implements OnMapsSdkInitializedCallback {

    private TextView locationTitle;
    private TextView description;
    private TextView locationUrl;
    private TextView address1;
    private TextView distance;
    private ImageView storeImage;
    private Button route;
    private Button done;
    /**
     * The bottom action card. Its visibility is decided twice: first by the location-only, login
     * and employee rules in initUI, then by isStoreFragmentMenuType, which can hide it again.
     */
    private CardView orderButton;
    private TextView orderButtonText;
    /**
     * Store read from the "location.store" extra. Most of the screen and the map marker are built
     * from it, and the same object is passed to the orders or category screen.
     */
    private Store store;
    /**
     * Custom marker bitmap, either read from ImageCacheStore or set by DownloadMapIconTask; while
     * it is null, addStoreMarker uses the bundled marker drawable.
     */
    private Bitmap customMapIcon;
    /**
     * Map-pin URL from the app config; it is both the download address and the key under which the
     * bitmap is cached and read back.
     */
    private String downloadMapUrl;
    /**
     * Cache instance obtained with this app's package name; it is set only when a map-pin URL
     * exists, which is the only case where DownloadMapIconTask runs and uses it.
     */
    private ImageCacheStore cacheStore;
    private int deviceWidth = 0;

    /**
     * Label for the bottom action, chosen in onCreate from the order-capability flag and the
     * store's accepted order types; initUI applies it only for the menu store-fragment type.
     */
    private String menuBtnText;
    /**
     * Today's-hours header and the four per-type hours views; initUI either fills each one with
     * text or hides it.
     */
    private TextView todayOpeningHoursTextView, pickUpOpeningHoursTextView, deliveryOpeningHoursTextView;
    private TextView cateringPickUpOpeningHoursTextView, cateringDeliveyOpeningHoursTextView;
    private ImageButton callButton;

    /**
     * Flags copied from the launching intent, each defaulting to false when its extra is missing.
     * isMenuButtonNotAvailable is read from the extra named
     * "intent_extra_store_menu_button_available", and a true value hides the bottom action.
     */
    private boolean isStoreFragmentMenuType;
    private boolean isStoreHasOrderCapability;
    private boolean isMenuButtonNotAvailable;

    private ImageButton routeButton;
    /**
     * Origin for the distance and the route link: the current fix, or the application's default
     * location when there is none.
     */
    private Location location;

    /**
     * Request code matched in onRequestPermissionsResult to resume a call after the CALL_PHONE
     * prompt.
     */
    private static final int CALL_PERMISSIONS_REQ_CODE = 9698;
    /**
     * Sets or clears only the given bits in the window's layout flags and writes the params back
     * with setAttributes so the window applies them. Example: FLAG_TRANSLUCENT_STATUS with
     * on=false masks out just that bit and leaves the other flags as they were.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Reads the intent extras, prepares the window, picks the bottom-action label and the origin
     * location, and starts the map before initUI builds the rest. mMapView must be assigned before
     * getWebConfigMapIcon, because loadMapView uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_detail_layout_card);
        // On KitKat the status bar is made translucent. From Lollipop on, that flag is cleared and
        // a transparent status bar colour is used instead. The layout flags let content draw
        // behind the bar on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(StoreDetailActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(StoreDetailActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The store and the flags must be read before initUI and the map callback, because both
        // use them.
        store = (Store) getIntent().getParcelableExtra("location.store");
        isStoreFragmentMenuType = getIntent().getBooleanExtra("intent_extra_store_fragment_is_type_menu",false);
        isStoreHasOrderCapability = getIntent().getBooleanExtra("intent_extra_store_has_order_capability",false);
        isMenuButtonNotAvailable = getIntent().getBooleanExtra("intent_extra_store_menu_button_available",false);
        isCatering = getIntent().getBooleanExtra("is_catering", false);
        // Catering mode sets the title and decides which pair of opening-hours sections initUI
        // fills.
        if (isCatering) {
            setTitle(getString(R.string.catering_list));
        } else {
            setTitle(getString(R.string.store_detail));
        }

        // Example: a store with order capability that accepts only delivery gets the order-button
        // text. One with capability but neither pickup nor delivery gets the menu-and-orders text.
        // Without capability, the menu-browsing text is used.
        if(isStoreHasOrderCapability){
            if (store.isPickupOrdersAccepted() || store.isDeliveryOrdersAccepted()) {
                menuBtnText = getResources().getString(R.string.order_button_text);
            }else{
                menuBtnText = getResources().getString(R.string.store_menu_and_orders_btn_text);
            }
        }else{
            menuBtnText = getResources().getString(R.string.menu_browsing_button_text);
        }

        // Falling back to the application's default location gives the distance and route code a
        // Location to use when no fix is available.
        location = LocationUtil.getInstance().getCurrentLocation();
        if (location == null) {
            location = IncentivioAplication.getIncentivioAplicationInstance().getDefaultLocation();
        }

        // Asks for the latest map renderer with this activity as the callback, so
        // onMapsSdkInitialized logs which renderer was chosen. An exception here is only printed,
        // and setup continues.
        try {
            MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The MapView must receive onCreate with the saved state before it is used; the other
        // lifecycle calls are forwarded in onResume, onPause and onDestroy.
        mMapView = findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);

        // First map request. When the map is ready it gets a marker with whatever customMapIcon
        // holds at that moment. getWebConfigMapIcon then leads to loadMapView, which requests the
        // map again.
        mMapView.getMapAsync(onMapReadyCallback);
        getWebConfigMapIcon(savedInstanceState);

        initUI();

    }


    /**
     * Decides where the marker icon comes from. For brands with a custom marker and a configured
     * map pin, a cached bitmap is used at once. Otherwise DownloadMapIconTask fetches it and calls
     * loadMapView when it finishes. Every other case calls loadMapView directly.
     */
    private void getWebConfigMapIcon(Bundle savedInstanceState) {
        final IncentivioAplication application = IncentivioAplication.getIncentivioAplicationInstance();
            if (application.getBrand().hasCustomMapMarker()) {
                // Use the web configured map pin from the cache, or download it in the background if it is not cached yet
                final AppConfigResponse appConfigResponse = application.getAppConfigs();
                // Each link of the config chain is checked, so a missing config, image block or
                // pin URL leads straight to loadMapView with the default marker drawable.
                if (appConfigResponse != null && appConfigResponse.getImages() != null && appConfigResponse.getImages().getMapPin() != null) {
                    downloadMapUrl = appConfigResponse.getImages().getMapPin();
                    cacheStore = ImageCacheStore.getInstance(getBrandPackageName());
                    // A cache hit sets customMapIcon before loadMapView, so the marker uses the
                    // configured pin without a network call.
                    customMapIcon = cacheStore.getCacheFile(downloadMapUrl);
                    if (customMapIcon != null) {
                        loadMapView();
                    } else {
                        // The task is started with no arguments; it reads downloadMapUrl and
                        // cacheStore from the fields set just above.
                        new DownloadMapIconTask().execute();
                    }
                } else {
                    loadMapView();
                }
            }else{
                 loadMapView();
             }

    }

    /**
     * Package name of this app, used to pick the ImageCacheStore instance; returns null if the
     * lookup throws.
     */
    private String getBrandPackageName() {
        try {
            return getApplicationContext().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Initializes the maps SDK again with the application context and requests the map, so
     * onMapReadyCallback runs and adds a marker using the current customMapIcon.
     */
    private void loadMapView() {
        try {
            MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(onMapReadyCallback);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backToHome();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hardware back and the toolbar up arrow both go through backToHome, so both set the same
     * application flag before closing.
     */
    @Override
    public void onBackPressed() {
        backToHome();
    }

    /**
     * Marks on the application that the user is leaving the store detail screen, then finishes;
     * the overridden finish plays the back transition.
     */
    private void backToHome() {
        IncentivioAplication.getIncentivioAplicationInstance().setComingFromStoreDetail(true);
        finish();
    }

    /**
     * MapView lifecycle forwarding: resume is forwarded after super, while pause and destroy are
     * forwarded before super, so the map stops before the activity does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    private View loadingLayout;
    private FrameLayout imageContainerFrameLayout;
    private MapView mMapView;
    private GoogleMap googleMap;
    /**
     * Last number passed to openCallIntent, kept so the call can be retried with it after the
     * permission prompt returns.
     */
    private String phoneNumber = null;
    /**
     * Street line and city/region/postal line built in initUI. The route button reads them later,
     * so directions use the same cleaned text that is shown on screen.
     */
    private String addressValue1 = null;
    private String addressValue2 = null;
    private boolean isCatering = false;
    private ActionBar actionBarDetails;

    /**
     * Handler created along with the activity; addStoreMarker uses it to delay the camera
     * animation.
     */
    final Handler handler = new Handler();
    /**
     * Runs when the map is ready. It applies the brand's raw-resource map style if that is
     * enabled, keeps the map in a field and adds the store marker. The field must be set first,
     * because addStoreMarker does nothing while googleMap is null.
     */
    private final OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMapFilterEnabled()) {
                MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(StoreDetailActivity.this, R.raw.map_filter);
                googleMap.setMapStyle(mapStyleOptions);
            }
            StoreDetailActivity.this.googleMap = googleMap;
            addStoreMarker(store);
        }
    };

    /**
     * Binds and styles the views, decides which buttons appear, writes the store's texts, address,
     * distance, today's hours and image, and then attaches the click handlers. It expects store,
     * location, the intent flags and menuBtnText to have been set by onCreate.
     */
    private void initUI() {
        Toolbar toolbarListView = (Toolbar) findViewById(R.id.toolbar_store_details);

        setSupportActionBar(toolbarListView);

        // Both toolbar titles are blanked, so the bar shows only the back indicator.
        actionBarDetails = getSupportActionBar();
        if (actionBarDetails != null) {
            actionBarDetails.setDisplayHomeAsUpEnabled(true);
            actionBarDetails.setDisplayShowHomeEnabled(true);
            actionBarDetails.setHomeButtonEnabled(true);
            toolbarListView.setTitle("");
            actionBarDetails.setTitle("");
            actionBarDetails.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.nav_back));
        }

        locationTitle = findViewById(R.id.location_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), locationTitle, TextViewUtils.TextViewTypes.TITLE_ALTERNATE);
        // The title is shown in capitals if either the brand setting or the global uppercase
        // setting is on.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLocationTitleUppercase() || CommonUtils.isUpperCaseTitlesEnabled()) {
            locationTitle.setAllCaps(true);
        }

        description = findViewById(R.id.location_description1);
        CommonUtils.setTextViewStyle(getApplicationContext(), description, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

        locationUrl = findViewById(R.id.location_description2);
        CommonUtils.setTextViewStyle(getApplicationContext(), locationUrl, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);

        address1 = findViewById(R.id.location_address_1);
        CommonUtils.setTextViewStyle(getApplicationContext(), address1, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

        storeImage = findViewById(R.id.store_image);
        todayOpeningHoursTextView = findViewById(R.id.today_opening_hours_text);
        pickUpOpeningHoursTextView = findViewById(R.id.pickup_opening_hours);
        deliveryOpeningHoursTextView = findViewById(R.id.delivery_opening_hours);
        cateringPickUpOpeningHoursTextView = findViewById(R.id.catering_pickup_opening_hours);
        cateringDeliveyOpeningHoursTextView = findViewById(R.id.catering_delivery_opening_hours);
        CommonUtils.setTextViewStyle(getApplicationContext(), todayOpeningHoursTextView, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(getApplicationContext(), pickUpOpeningHoursTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(getApplicationContext(), deliveryOpeningHoursTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(getApplicationContext(), cateringPickUpOpeningHoursTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(getApplicationContext(), cateringDeliveyOpeningHoursTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

        routeButton = findViewById(R.id.route_button);
        callButton = findViewById(R.id.call_button);
        done = findViewById(R.id.btn_done);
        orderButton = findViewById(R.id.bottom_action);
        orderButtonText = findViewById(R.id.tv_bottom_action);
        // First pass on the bottom action. It is hidden in location-only mode or when the caller
        // flagged the menu button unavailable. When login is required it needs a session, and for
        // employee-only ordering it also needs cached user details. Without a login requirement it
        // is shown with button styling.
        if (CommonUtils.isOnlyLocationViewEnabled()) {
            orderButton.setVisibility(View.GONE);
        } else {
            if (isMenuButtonNotAvailable) {
                orderButton.setVisibility(View.GONE);
            } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLoginRequiredForOrdering()) {
                if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderingOnlyForEmployees()) {
                        if (IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().contains("user_details_cache")) {
                            UserDetailsResponse userDetailsResponse = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().get("user_details_cache");
                            if (userDetailsResponse != null) {
                                // Employee check: an EMPLOYEE attribute of "true" or "TRUE" shows
                                // the button. A missing key or any other value hides it.
                                if (userDetailsResponse.getExtendedAttributes().containsKey("EMPLOYEE") && userDetailsResponse.getExtendedAttributes().get("EMPLOYEE").equalsIgnoreCase("TRUE")) {
                                    orderButton.setVisibility(View.VISIBLE);
                                    CommonUtils.setTextViewStyle(getApplicationContext(), orderButtonText, TextViewUtils.TextViewTypes.LABELS);
                                } else {
                                    orderButton.setVisibility(View.GONE);
                                }
                            } else {
                                orderButton.setVisibility(View.GONE);
                            }
                        } else {
                            orderButton.setVisibility(View.GONE);
                        }

                    } else {
                        orderButton.setVisibility(View.VISIBLE);
                        CommonUtils.setTextViewStyle(getApplicationContext(), orderButtonText, TextViewUtils.TextViewTypes.LABELS);
                    }
                } else {
                    orderButton.setVisibility(View.GONE);
                }
            } else {
                orderButton.setVisibility(View.VISIBLE);
                CommonUtils.setTextViewStyle(getApplicationContext(), orderButtonText, TextViewUtils.TextViewTypes.BUTTON);
            }
        }

        // The call button appears only when the brand allows it and the store has a non-empty
        // phone number. The click handler checks the number again and shows an error dialog if it
        // is empty by then.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().shouldHideCallButton()) {
            callButton.setVisibility(View.GONE);
        } else {
            if (store.getPhoneNumber() != null && !store.getPhoneNumber().equalsIgnoreCase("")) {
                callButton.setVisibility(View.VISIBLE);
                callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (store.getPhoneNumber() != null && !store.getPhoneNumber().equalsIgnoreCase("")) {
                            openCallIntent(store.getPhoneNumber());
                        } else {
                            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getResources().getString(R.string.custom_dialog_alert_no_phone_number_available_message_text));
                        }
                    }
                });
            } else {
                callButton.setVisibility(View.GONE);
            }
        }

        loadingLayout = findViewById(R.id.loading_layout);

        imageContainerFrameLayout = (FrameLayout) findViewById(R.id.store_detail_frame_layout);

        // Everything from here to the image uses store. The first display-info entry, when
        // present, takes the place of the store's own title and descriptions.
        if (store != null) {
            // The accessibility label joins the directions prefix string with the same title that
            // is shown on screen.
            if (store.getDisplayInfo() != null && store.getDisplayInfo().size() > 0) {
                routeButton.setContentDescription(getString(R.string.accessibility_store_list_direction) + store.getDisplayInfo().get(0).getTitle());
            } else {
                routeButton.setContentDescription(getString(R.string.accessibility_store_list_direction) + store.getTitle());
            }

            if ((store.getDisplayInfo() != null) && (!store.getDisplayInfo().isEmpty())) {
                locationTitle.setText(CommonUtils.getFormattedText(store.getDisplayInfo().get(0).getTitle()));
            } else {
                locationTitle.setText(CommonUtils.getFormattedText(store.getTitle()));
            }
            if ((store.getDisplayInfo() != null) && (!store.getDisplayInfo().isEmpty())) {
                description.setText(store.getDisplayInfo().get(0).getShortDescription());
            } else {
                description.setText(store.getShortDescription());
            }
            // The long-description view is hidden, rather than left empty, when there is no long
            // description.
            if ((store.getDisplayInfo() != null) && (!store.getDisplayInfo().isEmpty())) {
                if (store.getDisplayInfo().get(0).getLongDescription() != null) {
                    locationUrl.setText(store.getDisplayInfo().get(0).getLongDescription());
                } else {
                    locationUrl.setVisibility(View.GONE);
                }
            } else {
                if (store.getLongDescription() != null) {
                    locationUrl.setText(store.getLongDescription());
                } else {
                    locationUrl.setVisibility(View.GONE);
                }

            }

            // Street line: both street fields joined by a comma and two spaces, or whichever one
            // is set. Example: "1 A St" and "Unit 4" give "1 A St,  Unit 4"; an empty first field
            // with "Unit 4" gives "Unit 4".
            if((store.getAddress().getStreetAddress1() != null) && (!store.getAddress().getStreetAddress1().equals(""))){
                if((store.getAddress().getStreetAddress2() != null) && (!store.getAddress().getStreetAddress2().equals(""))){
                    addressValue1 = store.getAddress().getStreetAddress1() + ",  " + store.getAddress().getStreetAddress2();
                }else{
                    addressValue1 = store.getAddress().getStreetAddress1();
                }
            }else{
                addressValue1 = store.getAddress().getStreetAddress2();
            }

            // Cleanup removes the text "null" left by absent parts and collapses doubled or dotted
            // commas. Example: "1 A St.,  Unit 4" becomes "1 A St,  Unit 4".
            addressValue1 = addressValue1.replace("null","");
            addressValue1 = addressValue1.replace(",,",",");
            addressValue1 = addressValue1.replace(",  ,",",");
            addressValue1 = addressValue1.replace(".,",",");

            // City line, chosen by which parts are set. City, region and postal code give "Town,
            // ST  12345". City and region give "Town,  ST". City without region gives city and
            // postal code. No city gives region and postal code. Absent parts appear as "null"
            // until the cleanup below removes them.
            if((store.getAddress().getCity() != null) && (!store.getAddress().getCity().equals(""))){
                if((store.getAddress().getRegion() != null) && (!store.getAddress().getRegion().equals(""))){
                    if((store.getAddress().getPostalCode() != null) && (!store.getAddress().getPostalCode().equals(""))){
                        if(store.getAddress().getCity().equals("") && store.getAddress().getRegion().equals("")){
                            addressValue2 = store.getAddress().getPostalCode();
                        }else if(store.getAddress().getCity().equals("") && store.getAddress().getPostalCode().equals("")){
                            addressValue2 = store.getAddress().getRegion();
                        }else if(store.getAddress().getRegion().equals("") && store.getAddress().getPostalCode().equals("")){
                            addressValue2 = store.getAddress().getCity();
                        }else{
                            addressValue2 = store.getAddress().getCity() + ",  " + store.getAddress().getRegion() + "  " + store.getAddress().getPostalCode();
                        }
                    }else{
                        addressValue2 = store.getAddress().getCity() + ",  " + store.getAddress().getRegion();
                    }
                }
                else{
                    addressValue2 = store.getAddress().getCity() + ",  " + store.getAddress().getPostalCode();
                }
            }else{
                addressValue2 = store.getAddress().getRegion() + ",  " + store.getAddress().getPostalCode();
            }

            addressValue2 = addressValue2.replace("null","");
            addressValue2 = addressValue2.replace(",,",",");
            addressValue2 = addressValue2.replace(",  ,",",");
            addressValue2 = addressValue2.replace(".,",",");

            // The provider name is left empty; this Location only carries the store's coordinates
            // for distanceTo.
            Location storeLocation = new Location("");
            storeLocation.setLatitude(store.getLatitude());
            storeLocation.setLongitude(store.getLongitude());

            // Straight-line distance in metres from the origin location to the store.
            float distanceValue = location.distanceTo(storeLocation);
            // An origin of 0,0 is treated as no usable location, so the address is then shown
            // without a distance.
            if ((location.getLatitude() != 0.0) || (location.getLongitude() != 0.0)) {

                String miles = getString(R.string.display_distance_max_miles);
                // For kilometre brands, value/1000 is formatted with the "#.##" pattern plus the
                // kilometres label, so 2500 m becomes 2.5. Once distanceValue/10000 reaches 100,
                // the max-km string is shown instead.
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isShowKilometers()) {
                    if ((distanceValue / 10000) < 100) {
                        miles = CommonUtils.getLocale("#.##").format(distanceValue / 1000) + " " + getString(R.string.location_list_kilometers);
                    } else {
                        miles = getString(R.string.display_distance_max_km);
                    }

                } else {
                    // Miles are metres divided by 1609.34, so 8046.7 m gives 5.0 miles. From 50
                    // miles on, a fixed text replaces the number.
                    double distanceAsMiles = (distanceValue / 1609.34);
                    if (distanceAsMiles < 50) {
                        miles = CommonUtils.getLocale("#.##").format(distanceAsMiles) + " " + getString(R.string.location_list_miles);
                    } else {
                        miles = "50+ miles away";
                    }
                }

                // The distance goes on its own line in brackets, and the colour span starts at the
                // length of the address part, so only the bracketed distance is tinted. Example: a
                // 20-character address part followed by a 9-character distance colours characters
                // 20 to 29.
                String addressDetail = addressValue1 + ", " + addressValue2 + "\n";
                String distanceDetail = "(" + miles + ")";
                String allAddress = addressDetail +  distanceDetail;
                Spannable spannable = new SpannableString(allAddress);
                spannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.store_detail_view_location_distance_text_color)),
                        addressDetail.length(),
                        allAddress.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                address1.setText(spannable, TextView.BufferType.SPANNABLE);
            }else{
                address1.setText(addressValue1 + ", " + addressValue2);
            }

            // Hours are shown only when the store has a time zone; otherwise all five hours views
            // are hidden.
            if (store.getTimeZone() != null && !store.getTimeZone().isEmpty()) {
                ZonedDateTime nowTime = ZonedDateTime.now(ZoneId.of(store.getTimeZone()));
                // Day name in the store's own zone, such as "MONDAY", compared with each
                // OrderHours day while ignoring case.
                String today = nowTime.getDayOfWeek().toString();

                AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                // Config labels replace the resource strings for pickup, delivery and catering
                // when the device language is English, Spanish or French. Other languages keep the
                // resource strings.
                OrderTypeLabels orderTypeLabels = appConfigs != null ? appConfigs.getOrderTypeLabels() : null;
                String pickup = getString(R.string.order_tab_layout_pickup_button_title);
                String delivery = getString(R.string.order_tab_layout_delivery_button_title);
                String catering = getString(R.string.string_catering_code);

                if (orderTypeLabels != null) {
                    // The language code is lower case, such as "en", while the label maps use
                    // upper-case keys such as "EN".
                    String language = Locale.getDefault().getLanguage();

                    switch (language) {
                        case "en":
                            if (orderTypeLabels.getPickup() != null) {
                                pickup = orderTypeLabels.getPickup().get("EN");
                            }
                            if (orderTypeLabels.getDelivery() != null) {
                                delivery = orderTypeLabels.getDelivery().get("EN");
                            }
                            if (orderTypeLabels.getCatering() != null) {
                                catering = orderTypeLabels.getCatering().get("EN");
                            }
                            break;
                        case "es":
                            if (orderTypeLabels.getPickup() != null) {
                                pickup = orderTypeLabels.getPickup().get("ES");
                            }
                            if (orderTypeLabels.getDelivery() != null) {
                                delivery = orderTypeLabels.getDelivery().get("ES");
                            }
                            if (orderTypeLabels.getCatering() != null) {
                                catering = orderTypeLabels.getCatering().get("ES");
                            }
                            break;
                        case "fr":
                            if (orderTypeLabels.getPickup() != null) {
                                pickup = orderTypeLabels.getPickup().get("FR");
                            }
                            if (orderTypeLabels.getDelivery() != null) {
                                delivery = orderTypeLabels.getDelivery().get("FR");
                            }
                            if (orderTypeLabels.getCatering() != null) {
                                catering = orderTypeLabels.getCatering().get("FR");
                            }
                            break;
                    }
                }

                // Header decision: an order type counts as offered today when it is accepted, has
                // hours, lists today's day, and StoreSortUtil does not report today as one of its
                // off days.
                boolean isPickupOrdersOffered = false;
                boolean isDeliveryOrdersOffered = false;

                if (store.isPickupOrdersAccepted() && !store.getPickupOrderHours().isEmpty()) {
                    for (OrderHours od : store.getPickupOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone())) {
                            isPickupOrdersOffered = true;
                            break;
                        }
                    }
                }

                if (store.isDeliveryOrdersAccepted() && !store.getDeliveryOrderHours().isEmpty()) {
                    for (OrderHours od : store.getDeliveryOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone())) {
                            isDeliveryOrdersOffered = true;
                            break;
                        }
                    }
                }

                if (isPickupOrdersOffered || isDeliveryOrdersOffered) {
                    todayOpeningHoursTextView.setVisibility(View.VISIBLE);
                } else {
                    todayOpeningHoursTextView.setVisibility(View.GONE);
                }

                // Pickup section for non-catering screens. Temporary hours in effect today replace
                // the regular slots of today's entry. If there is no regular entry for today but
                // temporary slots exist, the section is built from those alone and the header is
                // shown. Example: regular 09:00–17:00 plus temporary 10:00–14:00 today shows
                // "10:00 AM - 02:00 PM".
                if (store.isPickupOrdersAccepted() && !store.getPickupOrderHours().isEmpty() && !isCatering) {
                    List<TimeSlot> filterTimeSlots = processTemporaryHours(store.getPickupTemporaryHours());
                    String openingHoursData = "";
                    boolean hasOffers = false;

                    for (OrderHours od : store.getPickupOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone())) {
                            openingHoursData = openingHoursData.concat(pickup + ": \n");
                            List<TimeSlot> sortedList;
                            if (!filterTimeSlots.isEmpty()) {
                                sortedList = sortDateTimeSlots(filterTimeSlots);
                            } else {
                                sortedList = sortDateTimeSlots(od.getTimeSlots());
                            }
                            for (TimeSlot t : sortedList) {
                                // Each slot becomes one line, so "09:00:00" to "17:30:00" gives
                                // "09:00 AM - 05:30 PM".
                                openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                            }
                            hasOffers = true;
                        }
                    }

                    // An empty text means no regular entry matched today, so the temporary hours
                    // alone decide this section.
                    if (!filterTimeSlots.isEmpty() && openingHoursData.equals("")) {
                        openingHoursData = openingHoursData.concat(pickup + ": \n");
                        List<TimeSlot> sortedLis = sortDateTimeSlots(filterTimeSlots);
                        for (TimeSlot t : sortedLis) {
                            openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                        }
                        if (todayOpeningHoursTextView.getVisibility() == View.GONE) {
                            todayOpeningHoursTextView.setVisibility(View.VISIBLE);
                        }
                        hasOffers = true;
                    }

                    // The view is hidden, rather than left blank, when nothing was collected.
                    if (hasOffers) {
                        pickUpOpeningHoursTextView.setText(openingHoursData);
                    } else {
                        pickUpOpeningHoursTextView.setVisibility(View.GONE);
                    }

                } else {
                    pickUpOpeningHoursTextView.setVisibility(View.GONE);
                }

                // Delivery section for non-catering screens, built the same way as pickup but from
                // the delivery hours, off days and temporary hours.
                if (store.isDeliveryOrdersAccepted() && !store.getDeliveryOrderHours().isEmpty() && !isCatering) {
                    List<TimeSlot> filterTimeSlots = processTemporaryHours(store.getDeliveryTemporaryHours());
                    String openingHoursData = "";
                    boolean hasOffers = false;
                    for (OrderHours od : store.getDeliveryOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone())) {
                            openingHoursData = openingHoursData.concat(delivery + ": \n");
                            List<TimeSlot> sortedList;
                            if (!filterTimeSlots.isEmpty()) {
                                sortedList = sortDateTimeSlots(filterTimeSlots);
                            } else {
                                sortedList = sortDateTimeSlots(od.getTimeSlots());
                            }
                            for (TimeSlot t : sortedList) {
                                openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                            }
                            hasOffers = true;
                        }
                    }

                    if (!filterTimeSlots.isEmpty() && openingHoursData.equals("")) {
                        openingHoursData = openingHoursData.concat(delivery + ": \n");
                        List<TimeSlot> sortedLis = sortDateTimeSlots(filterTimeSlots);
                        for (TimeSlot t : sortedLis) {
                            openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                        }
                        if (todayOpeningHoursTextView.getVisibility() == View.GONE) {
                            todayOpeningHoursTextView.setVisibility(View.VISIBLE);
                        }
                        hasOffers = true;
                    }

                    if (hasOffers) {
                        deliveryOpeningHoursTextView.setText(openingHoursData);

                    } else {
                        deliveryOpeningHoursTextView.setVisibility(View.GONE);
                    }

                } else {
                    deliveryOpeningHoursTextView.setVisibility(View.GONE);
                }

                // Catering screens use the catering label joined to the pickup label, such as
                // "Catering - Pickup:", instead of the plain sections above.
                if(store.isPickupOrdersAccepted() && !store.getPickupOrderHours().isEmpty() && isCatering) {
                    List<TimeSlot> filterTimeSlots = processTemporaryHours(store.getPickupTemporaryHours());

                    String openingHoursData = "";
                    boolean hasOffers = false;
                    for (OrderHours od : store.getPickupOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getPickupOffDays(), store.getTimeZone())) {
                            openingHoursData = openingHoursData.concat(catering + " - " + pickup + ": \n");

                            List<TimeSlot> sortedList;
                            if (!filterTimeSlots.isEmpty()) {
                                sortedList = sortDateTimeSlots(filterTimeSlots);
                            } else {
                                sortedList = sortDateTimeSlots(od.getTimeSlots());
                            }

                            for(TimeSlot t : sortedList) {
                                openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                            }
                            hasOffers = true;
                        }
                    }

                    if (!filterTimeSlots.isEmpty() && openingHoursData.equals("")) {
                        openingHoursData = openingHoursData.concat(catering + " - " + pickup + ": \n");
                        List<TimeSlot> sortedLis = sortDateTimeSlots(filterTimeSlots);
                        for(TimeSlot t : sortedLis) {
                            openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                        }
                        if (todayOpeningHoursTextView.getVisibility() == View.GONE) {
                            todayOpeningHoursTextView.setVisibility(View.VISIBLE);
                        }
                        hasOffers = true;
                    }

                    if(hasOffers) {
                        cateringPickUpOpeningHoursTextView.setText(openingHoursData);
                    } else {
                        cateringPickUpOpeningHoursTextView.setVisibility(View.GONE);
                    }

                } else {
                    cateringPickUpOpeningHoursTextView.setVisibility(View.GONE);
                }

                // Catering delivery section, built with the same steps from the delivery hours,
                // off days and temporary hours.
                if(store.isDeliveryOrdersAccepted() && !store.getDeliveryOrderHours().isEmpty() && isCatering) {
                    List<TimeSlot> filterTimeSlots = processTemporaryHours(store.getDeliveryTemporaryHours());

                    String openingHoursData = "";
                    boolean hasOffers = false;
                    for (OrderHours od : store.getDeliveryOrderHours()) {
                        if (od.getDayOfWeek().equalsIgnoreCase(today) && StoreSortUtil.isTodayNotAnOffDay(store.getDeliveryOffDays(), store.getTimeZone())) {
                            openingHoursData = openingHoursData.concat(catering + " - " + delivery + ": \n");

                            List<TimeSlot> sortedList;
                            if (!filterTimeSlots.isEmpty()) {
                                sortedList = sortDateTimeSlots(filterTimeSlots);
                            } else {
                                sortedList = sortDateTimeSlots(od.getTimeSlots());
                            }

                            for(TimeSlot t : sortedList) {
                                openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                            }
                            hasOffers = true;
                        }
                    }

                    if (!filterTimeSlots.isEmpty() && openingHoursData.equals("")) {
                        openingHoursData = openingHoursData.concat(catering + " - " + delivery + ": \n");
                        List<TimeSlot> sortedLis = sortDateTimeSlots(filterTimeSlots);
                        for(TimeSlot t : sortedLis) {
                            openingHoursData = openingHoursData.concat(formatTimeSlot(t.getStartTime(), t.getEndTime())).concat("\n");
                        }
                        if (todayOpeningHoursTextView.getVisibility() == View.GONE) {
                            todayOpeningHoursTextView.setVisibility(View.VISIBLE);
                        }
                        hasOffers = true;
                    }

                    if(hasOffers) {
                        cateringDeliveyOpeningHoursTextView.setText(openingHoursData);
                    } else {
                        cateringDeliveyOpeningHoursTextView.setVisibility(View.GONE);
                    }

                } else {
                    cateringDeliveyOpeningHoursTextView.setVisibility(View.GONE);
                }

            } else {
                todayOpeningHoursTextView.setVisibility(View.GONE);
                pickUpOpeningHoursTextView.setVisibility(View.GONE);
                deliveryOpeningHoursTextView.setVisibility(View.GONE);
                cateringPickUpOpeningHoursTextView.setVisibility(View.GONE);
                cateringDeliveyOpeningHoursTextView.setVisibility(View.GONE);
            }

            // The image comes from the first display-info entry's medium image. Otherwise the
            // bundled default is set and the loading overlay is hidden at once.
            if (((store.getDisplayInfo() != null) &&
                    (store.getDisplayInfo().size() > 0)) &&
                    (store.getDisplayInfo().get(0) != null) && (store.getDisplayInfo().get(0).getMediumImage() != null) &&
                    (!store.getDisplayInfo().get(0).getMediumImage().equals(""))) {
                // When loading succeeds, the overlay is hidden and the bitmap is set on the view
                // explicitly.
                ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(store.getDisplayInfo().get(0).getMediumImage()), storeImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        loadingLayout.setVisibility(View.GONE);
                        storeImage.setImageBitmap(loadedImage);
                    }
                });
            } else {
                storeImage.setImageResource(R.drawable.img_store_default);
                loadingLayout.setVisibility(View.GONE);
            }

        }

        // Route opens a maps URL with the origin coordinates as saddr and the on-screen address as
        // daddr. It goes through the overridden startActivity, so the up transition plays.
        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an origin of 1.5,2.5 with lines "1 A St" and "Town,  ST" gives
                // saddr=1.5,2.5 and daddr set to the URL-encoded "1 A St,Town,  ST".
                String uri = "http://maps.google.com/maps?saddr=" + location.getLatitude() + "," + location.getLongitude() + "&daddr=" + Uri.encode(addressValue1 + "," + addressValue2);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });

        // Done closes the screen directly, without setting the application flag that back and up
        // set.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Second pass on the bottom action. The menu label is set only for the store-fragment menu
        // type; any other type hides the card even if the first pass showed it.
        if (!isMenuButtonNotAvailable) {
            if (isStoreFragmentMenuType) {
                orderButtonText.setText(CommonUtils.getFormattedText(menuBtnText));
            } else {
                orderButton.setVisibility(View.GONE);
            }

            // The click listener is attached to the inner view_bottom_action view, not to the card
            // itself.
            View view = findViewById(R.id.view_bottom_action);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores with order capability open the orders tab after the order state is
                    // reset; others open the category list. Both pass the store and the capability
                    // flag under the same keys this activity reads.
                    if (isStoreHasOrderCapability) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB));
                            final Bundle extras = new Bundle();
                            extras.putBoolean("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
                            extras.putParcelable("location.store", store);
                            intent.putExtras(extras);
                            // Before the orders tab opens, OrderManager's instance, delivery data,
                            // full address and apartment/suite are cleared, and the order type is
                            // set to the brand's default method.
                            OrderManager.getOrderManagerInstance().clearInstance();
                            OrderManager.getOrderManagerInstance().clearDeliveryData();
                            OrderManager.getOrderManagerInstance().setFullAddress(null);
                            OrderManager.getOrderManagerInstance().setAptSuite(null);
                            OrderManager.getOrderManagerInstance().setOrderType(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDefaultOrderMethod());
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.v("StoreDetailActivity", "[ActivityNotFoundException:OrdersTabActivity]" + e.getMessage());
                            e.printStackTrace();
                            Toast.makeText(StoreDetailActivity.this, getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.v("StoreDetailActivity", "[Exception:OrdersTabActivity]" + e.getMessage());
                            e.printStackTrace();
                            Toast.makeText(StoreDetailActivity.this, getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            Intent intent = new Intent();
                            // The action string comes from the brand, so the target screen is
                            // resolved by action. When nothing matches, the exception is caught
                            // and reported with a toast.
                            intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_CATEGORY_LIST));

                            final Bundle extras = new Bundle();
                            extras.putBoolean("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
                            extras.putParcelable("location.store", store);
                            intent.putExtras(extras);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.v("StoreDetailActivity", "[ActivityNotFoundException:GroupListingActivity]" + e.getMessage());
                            e.printStackTrace();
                            Toast.makeText(StoreDetailActivity.this, getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.v("StoreDetailActivity", "[Exception:GroupListingActivity]" + e.getMessage());
                            e.printStackTrace();
                            Toast.makeText(StoreDetailActivity.this, getResources().getString(R.string.unable_to_load_the_activity_error_text), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Collects the time slots of the first temporary-hours option whose start and end dates
     * include today, with both ends inclusive. A same-hours option contributes its slots.
     * Otherwise the per-date map is looked up with today's yyyy-MM-dd key, and a missing key
     * yields no slots. Null input or no matching option returns an empty list, which callers read
     * as no temporary hours.
     */
    private List<TimeSlot> processTemporaryHours(List<TemporaryOptions> temporaryOptions) {
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        // Today comes from Joda LocalDate in the device's default zone, whereas the day name in
        // initUI uses the store's zone.
        LocalDate todayLocalDate = new LocalDate();
        List<TimeSlot> filterTimeSlots = new ArrayList<>();
        if (temporaryOptions != null) {
            for (TemporaryOptions t : temporaryOptions) {
                // Dates must be in yyyy-MM-dd form; the Joda formatter throws on other text.
                LocalDate start = dateFormatter.parseLocalDate(t.getStartDate());
                LocalDate end = dateFormatter.parseLocalDate(t.getEndDate());
                // Example: an option running from yesterday to tomorrow, or one that starts and
                // ends today, matches; one that ended yesterday does not.
                if ((start.isEqual(todayLocalDate) || start.isBefore(todayLocalDate)) && (end.isEqual(todayLocalDate) || end.isAfter(todayLocalDate))) {
                    if (t.getSameHoursPerDate() != null) {
                        filterTimeSlots.addAll(t.getSameHoursPerDate().getTimeSlots());
                        // The loop stops at the first matching option, so later overlapping
                        // options are ignored.
                        break;
                    } else if (t.getDiffHoursPerDate() != null) {
                        // Only today's entry in the per-date map is used.
                        DiffTimeSlot diffTimeSlot = t.getDiffHoursPerDate().get(todayLocalDate.toString("yyyy-MM-dd"));
                        if (diffTimeSlot != null) {
                            filterTimeSlots.addAll(diffTimeSlot.getTimeSlots());
                        }
                        break;
                    }
                }
            }
        }
        return filterTimeSlots;
    }

    /**
     * Sorts the given list in place by start time and returns the same list, so the store's own
     * slot lists are reordered. String comparison gives time order for zero-padded HH:mm:ss, so
     * "08:00:00" sorts before "13:00:00".
     */
    private List<TimeSlot> sortDateTimeSlots(List<TimeSlot> timeSlots) {
        Collections.sort(timeSlots, new Comparator<TimeSlot>() {
        @Override
        public int compare(TimeSlot timeSlot, TimeSlot t1) {
            return timeSlot.getStartTime().compareTo(t1.getStartTime());
            }
        });

        return timeSlots;
    }

    /**
     * Turns two 24-hour HH:mm:ss strings into a 12-hour range with US AM/PM markers. If either
     * string fails to parse, the whole range becomes an empty string. New formatters are built on
     * each call.
     */
    private String formatTimeSlot(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", Locale.US);

        try {
            String t1 = sdf1.format(sdf.parse(startTime));
            String t2 = sdf1.format(sdf.parse(endTime));
            return t1 + " - " + t2;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private float getItemWidth() {
        if (deviceWidth > 0) {
            return deviceWidth;
        } else {
            deviceWidth = imageContainerFrameLayout.getWidth();
            if (deviceWidth == 0) {
                int itemHeight = (int) getResources().getDimension(R.dimen.offer_detail_image_height);
                deviceWidth = CommonUtils.dpToPx(itemHeight, this);
            }
            return deviceWidth;
        }
    }
    
    /**
     * Starts a direct call when the device has telephony. From API 23 the CALL_PHONE permission is
     * checked at run time. If it is missing, the number is kept in a field and the permission is
     * requested; on grant, onRequestPermissionsResult calls back here and the check then passes.
     */
    private void openCallIntent(String phoneNumber) {
        if (CommonUtils.isTelephonyEnabled(this)) {
            this.phoneNumber = phoneNumber;
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSIONS_REQ_CODE);

                } else {
                    startActivity(callIntent);
                }
            } else {
                startActivity(callIntent);
            }
        } else {
            // Devices without telephony get a toast and no call.
            Toast.makeText(this, getResources().getString(R.string.custom_dialog_alert_no_phone_services_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A grant retries the call with the saved number. A denial or an empty result, as when the
     * prompt is interrupted, shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CALL_PERMISSIONS_REQ_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCallIntent(phoneNumber);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.custom_dialog_alert_call_phone_permission_not_granted), Toast.LENGTH_LONG).show();
                }
                break;
            }

            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Every launch from this screen, including the route and bottom-action intents, plays the up
     * transition after starting. The overridden finish plays the back transition.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    /**
     * Adds one marker at the store's coordinates, titled with the first display-info entry or the
     * store title, then moves the camera. Brands with custom markers get the bundled marker
     * drawable unless customMapIcon is set; other brands get the default marker. Nothing happens
     * until the ready callback has set googleMap.
     */
    private void addStoreMarker(Store store) {
        if (googleMap != null) {
            Marker marker;
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().hasCustomMapMarker()) {
                BitmapDescriptor markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.img_map_marker);
                if (customMapIcon != null) {
                    markerBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(customMapIcon);
                }
                marker = googleMap.addMarker(new MarkerOptions()
                        .icon(markerBitmapDescriptor)
                        .position(new LatLng(store.getLatitude(), store.getLongitude())));
            } else {
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(store.getLatitude(), store.getLongitude())));
            }
            if ((store.getDisplayInfo() != null) && (store.getDisplayInfo().size() > 0)) {
                marker.setTitle(store.getDisplayInfo().get(0).getTitle());
            } else {
                marker.setTitle(store.getTitle());
            }
            // The camera move to zoom 18 on the store is posted to the handler with a delay of
            // 1000 ms.
            handler.postDelayed(() -> {
                 CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(store.getLatitude(), store.getLongitude()))
                        .zoom(18).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }, 1000);
        }
    }

    /**
     * Callback from MapsInitializer.initialize; it only logs which renderer the SDK chose.
     */
    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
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
     * Downloads the configured map-pin image off the main thread, stores it in the cache, and then
     * requests the map so the marker can use it. The connection and stream are held in fields so
     * onPostExecute can close them after the background step.
     */
    class DownloadMapIconTask extends AsyncTask<String, Void, Bitmap> {

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Arguments are ignored; the URL comes from downloadMapUrl. Any error, such as a bad URL
         * or a failed connection, returns null, which leaves customMapIcon as it was.
         */
        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                URL url = new URL(downloadMapUrl);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                inputStream = httpURLConnection.getInputStream();
                // BitmapFactory.decodeStream returns null for data it cannot decode; onPostExecute
                // then leaves customMapIcon unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // Caching custom map icon for future
                cacheStore.saveCacheFile(downloadMapUrl, bitmap);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the main thread. It prefers the cached copy of the pin, falls back to the
         * decoded bitmap, closes the stream and connection, and then calls loadMapView whatever
         * the outcome, so the map appears even without a custom icon.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                if (bitmap != null) {
                    // Reading the bitmap back from the cache gives the stored version when saving
                    // worked.
                    Bitmap localBitmap = cacheStore.getCacheFile(downloadMapUrl);
                    if (localBitmap != null) {
                        customMapIcon = localBitmap;
                    } else {
                        customMapIcon = bitmap;
                    }
                }

                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
           loadMapView();
        }
    }
}
