/*
 * Hosts a two-tab pager of store locations, a list at position 0 and a map at position 1,
 * configured from fragment arguments and brand and app-config flags. onCreateView reads the
 * arguments and builds the pager adapter with those flags and locationStoreListener. It links
 * TabLayout and ViewPager both ways and sends local broadcasts on each tab change so other screens
 * can follow the selected position. Child pages report loaded stores through
 * locationStoreListener, which forwards them to the StoreTabFragmentChangeListener set from
 * outside; that listener must be set before stores arrive. A separate path binds
 * OrderLocationService, fetches the brand's configured store and opens either the orders tab or
 * the category list.
 */
package com.ce.android.base.app.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.adapters.StoresTabsViewPagerAdaptor;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.StoreTabFragmentChangeListener;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderLocationDetailListener;
import com.ce.sdk.services.order.OrderLocationService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class StoresTabFragment extends RootFragment {

    /**
     * Read from arguments; when true, an active custom catalog does not force menu browsing.
     */
    private boolean isComingFromMenuDrawer;
    /**
     * Read from arguments and passed to the adapter; MENU mode also sets the menu-type flag when
     * the orders tab is opened.
     */
    private StoresFragmentMode storesFragmentMode;
    public static final String STORE_FRAGMENT_MODE_TYPE = "store_fragment_mode_type";
    public static final String IS_MENU_BROWSE = "is_menu_browse";

    private View rootView;
    private TabLayout tabLayout = null;
    private StoresTabsViewPagerAdaptor viewPagerAdapter;
    private ViewPager viewPager;
    private boolean isMenuBrowsing;
    private boolean isFromAddressSearch = false;
    private OrderLocationService orderLocationService;
    private boolean isFromOrderNow;
    private boolean isCatering;
    private Location locationForDelivery;
    /**
     * Pager positions of the two tabs, also used as the values stored in
     * MainActivity.CATERING_SELECTED_TAB_ID.
     */
    public static final int TAB_ID_LIST = 0;
    public static final int TAB_ID_MAP = 1;

    private StoreTabFragmentChangeListener storeTabFragmentChangeListener;
    /**
     * Handed to the pager adapter so child pages can report the stores they loaded; it keeps only
     * the last list reported.
     */
    protected LocationStoreListener locationStoreListener = new LocationStoreListener() {

        List<Store> storeList;

        public List<Store> getStores() {
            return storeList;
        }

        // Asks for a map re-render only when the reporting page matches the selected tab and the
        // list fits on one page. Example: with 10 stores per page, list tab selected and
        // fragmentType 0, 8 stores give true and 12 give false. tabLayout must already exist and
        // storeList must not be null.
        public void setStores(List<Store> storeList, int fragmentType) {
            this.storeList = storeList;
            boolean isCallToRerenderTheView = (fragmentType == tabLayout.getSelectedTabPosition()) && (
                                                     this.storeList.size() <=
                                                              IncentivioAplication.getIncentivioAplicationInstance()
                                                                      .getBrand().getLocationStoreCountPerPage());
            storeTabFragmentChangeListener
            .onViewPagerCreated(viewPagerAdapter.getMapFragmentInstance(), isCallToRerenderTheView);
        }
    };


    public enum StoresFragmentMode {MENU, LOCATION}


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and the same hierarchy is returned on later onCreateView
        // calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.store_tab_layout, container, false);
        }

        Bundle bundle = getArguments();
        // Without arguments the flags and locationForDelivery keep their current values.
        if (bundle != null) {
            isFromAddressSearch = bundle.getBoolean("is_address_search_key");
            isMenuBrowsing = bundle.getBoolean(IS_MENU_BROWSE);
            storesFragmentMode = (StoresFragmentMode) bundle.getSerializable(STORE_FRAGMENT_MODE_TYPE);
            isComingFromMenuDrawer = bundle.getBoolean("coming_from_menu_drawer");
            isCatering = bundle.getBoolean("is_catering");
            isFromOrderNow = bundle.getBoolean("intent_extra_from_order_now");
            // The coordinates from the arguments replace the latitude and longitude of the
            // application's default Location; absent keys give 0.0.
            locationForDelivery = IncentivioAplication
                                          .getIncentivioAplicationInstance()
                                          .getDefaultLocation();

            locationForDelivery.setLatitude(bundle.getDouble("store_delivery location_lat"));
            locationForDelivery.setLongitude(bundle.getDouble("store_delivery location_log"));
        }
        // Runs after the arguments are read, so an active custom catalog turns on menu browsing
        // even when IS_MENU_BROWSE was false, unless the screen was opened from the menu drawer.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().supportCustomCatalogConfigs()) {
            AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
            if (!isComingFromMenuDrawer && (appConfigs != null) && (appConfigs.getCustomCatalog() != null)
                    && (appConfigs.getCustomCatalog().isIsActive()))
                isMenuBrowsing = true;
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_store_tab);



        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPagerAdapter = new StoresTabsViewPagerAdaptor(getChildFragmentManager());
        // Flags are set before setAdapter so the pages are built with them.
        viewPagerAdapter.setData(isCatering, isMenuBrowsing, isComingFromMenuDrawer,
                                        storesFragmentMode,
                                        locationStoreListener,
                                        locationForDelivery,
                                        isFromOrderNow,
                                        isFromAddressSearch);

        viewPager.setAdapter(viewPagerAdapter);
        tabLayout = (TabLayout) rootView.findViewById(R.id.store_tab_layout);

        // The map is hidden when menu browsing with menu-browsing maps disabled. Otherwise,
        // including menu browsing with those maps enabled, it is hidden only when maps are
        // disabled for the brand.
        if (isMenuBrowsing
                    && !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMenuBrowsingMapsEnable()) {
            Intent hideMapTitle = new Intent("com.ce.android.base.app.fragment.hide_map");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(hideMapTitle);
        } else if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                                                                    .isMapsEnable()) {
            Intent hideMapTitle = new Intent("com.ce.android.base.app.fragment.hide_map");
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(hideMapTitle);
        }
        AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        // The second tab is removed when the brand disables the catering-locations checkbox or the
        // app config says catering is off. The null check skips removal when fewer than two tabs
        // exist.
        if ((IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCateringLocationsCheckBoxDisabled()
                    || ((appConfigs != null) && (!appConfigs.isCatering()))) && (tabLayout
                                                                               .getTabAt(1) != null)) {
            tabLayout.removeTabAt(1);
        }


        // Must run after any tab removal and before a selection, since tabTextStyleChange only
        // styles tabs that already have a custom view.
        changeTabFontStyle(tabLayout);

        // Swipes update the tab, and the tab listener below moves the pager, which keeps both in
        // step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                tabTextStyleChange(tab, true);
                // The tab position is converted to a tab id and kept in MainActivity for later
                // screens.
                MainActivity.CATERING_SELECTED_TAB_ID = getSelectionTab(tab.getPosition());


                // Two broadcasts carry the same position extra, one to update the location title
                // and one to announce the tab change.
                Intent changeLocationTitle = new Intent("com.ce.android.base.app.fragment.change_location_title");
                changeLocationTitle.putExtra("view_pager_position_key", tab.getPosition());
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(changeLocationTitle);


                Intent storeTabChanged = new Intent("com.ce.android.base.app.fragment.store_tab_changed");
                storeTabChanged.putExtra("view_pager_position_key", tab.getPosition());
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(storeTabChanged);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabTextStyleChange(tab, false);
                // Only in the address-search flow does leaving a tab broadcast a reset of the
                // entered location.
                if (isFromAddressSearch) {
                    Intent locationApiTriggered =
                            new Intent("com.ce.android.base.app.fragment.location_address_reset");
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(locationApiTriggered);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabTextStyleChange(tab, true);
            }
        });

        // Registered on every onCreateView and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(locationBroadcastReceiver, new IntentFilter
                                                                                                            ("com.ce.android.base.app.util.location_util_broadcast"));
        // The initial selection happens after the listener is attached, so its callback styles the
        // tab and broadcasts the position. The catering flow opens the map tab at position 1 and
        // the default opens the list at position 0.
        if (isCatering) {
            tabLayout.getTabAt(1).select();
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super mirrors the registration in onCreateView, so each view holds
        // one registration.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(locationBroadcastReceiver);
        super.onDestroyView();
    }

    //sets a styled custom text view on each tab
    private void changeTabFontStyle(final TabLayout tabLayout) {
        // Every tab starts with the deselected colour; tabTextStyleChange later switches the
        // chosen tab to the selected colour.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            View textVw = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
            TextView tabTextTv = (TextView) textVw;
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTabTextUpperCase())
                tabTextTv.setAllCaps(true);
            CommonUtils.setTextViewStyle(getActivity(), tabTextTv, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
            tabTextTv.setTextColor(ContextCompat.getColor(getContext(),R.color.tab_item_deselected_color));
            tabLayout.getTabAt(i).setCustomView(tabTextTv);
        }
    }


    /**
     * Reapplies the tab text style and picks the selected or deselected colour, then sets the same
     * view back on the tab at that position; tabs without a custom view are left alone.
     */
    private void tabTextStyleChange(final TabLayout.Tab tab, boolean isSelected) {
        TextView tabTextTv = (TextView) tab.getCustomView();
        if (tabTextTv != null) {
            if (isSelected) {
                CommonUtils.setTextViewStyle(getContext(), tabTextTv, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
                tabTextTv.setTextColor(ContextCompat.getColor(getContext(),R.color.tab_item_selected_color));
                tabLayout.getTabAt(tab.getPosition()).setCustomView(tabTextTv);
            } else {
                CommonUtils.setTextViewStyle(getContext(), tabTextTv, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
                tabTextTv.setTextColor(ContextCompat.getColor(getContext(),R.color.tab_item_deselected_color));
                tabLayout.getTabAt(tab.getPosition()).setCustomView(tabTextTv);
            }
        }
    }


    /**
     * Must be called before any child page reports stores, since setStores calls this listener
     * without a null check.
     */
    public void setStoreTabFragmentChangeListener(StoreTabFragmentChangeListener storeTabFragmentChangeListener) {
        this.storeTabFragmentChangeListener = storeTabFragmentChangeListener;
    }


    /**
     * Contract between this fragment and its pages: pages push their store list with their page
     * type, and getStores returns the last list pushed.
     */
    public interface LocationStoreListener {
        List<Store> getStores();

        void setStores(List<Store> storeList, int fragmentType);
    }

    /**
     * On each location-util broadcast the pager is set to the page it already shows; the intent's
     * extras are not read.
     */
    private final BroadcastReceiver locationBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(viewPager.getCurrentItem());

        }
    };


    /**
     * Offline, it shows the no-internet dialog. If the service is bound, it shows progress and
     * requests the brand's configurable store. If not, it binds with BIND_AUTO_CREATE, and
     * onServiceConnected calls this method again to send the request.
     */
    private void getOrderLocationDetail() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (null != orderLocationService) {
                try {
                    showProgressDialog(getString(R.string.prog_title_get_order_locations));
                    orderLocationService.setOrderLocationDetailListener(orderLocationDetailListener);
                    orderLocationService.getOrderLocationsDetail(IncentivioAplication
                                                                         .getIncentivioAplicationInstance().getBrand()
                                                                         .getConfigurableStoreId());


                } catch (IncentivioException e) {
                    // A synchronous failure closes the progress dialog and shows a generic error
                    // whose retry button comes back here.
                    stopProgressDialog();
                    e.printStackTrace();
                    CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                                                          CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                                                          null);
                }
            } else {
                Intent intent = new Intent(getActivity(), OrderLocationService.class);
                getActivity().bindService(intent, orderLocationServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                                                  CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    //listener for the no internet and generic error dialogs
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialog.CustomAlertDialogListener() {
        @Override
        public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent event, CustomAlertDialog.CustomAlertDialogType customAlertDialogType) {
            // CUSTOM_ERROR dialogs never retry; any other type calls getOrderLocationDetail again
            // when RETRY is pressed.
            if (customAlertDialogType != CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) {
                if (event == CustomAlertDialog.ButtonEvent.RETRY) {
                    getOrderLocationDetail();
                }
            }
        }
    };

    private final OrderLocationDetailListener orderLocationDetailListener = new OrderLocationDetailListener() {

        @Override
        public void onOrderLocationDetailSuccess(Store pickupStore) {
            // Progress is closed first; a null store is treated like an error and offers retry.
            stopProgressDialog();
            if (null != pickupStore) {
                loadStoreActivity(pickupStore);
            } else {
                CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                                                      CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }

        @Override
        public void onOrderLocationDetailError(IncentivioException incentivioException) {
            // Failures reported by the service show the generic error dialog, whose retry repeats
            // the request.
            CommonUtils.displayAlertDialog(getFragmentManager(), customAlertDialogListener,
                                                  CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    };


    private final ServiceConnection orderLocationServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The binder is cast to LocalBinder to reach the service instance in the same process.
            orderLocationService = (OrderLocationService) ((LocalBinder) binder).getService();
            if (null != orderLocationService) {
                orderLocationService.setOrderLocationDetailListener(orderLocationDetailListener);
                getOrderLocationDetail();
            }


        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes the next getOrderLocationDetail call bind again.
            orderLocationService = null;
        }
    };

    /**
     * A store that accepts delivery or pickup opens the orders tab; otherwise the category list
     * opens. Example: delivery false and pickup true give hasOrderCapability true.
     * menuButtonAvailable is the exact negation, so it is true whenever the category-list branch
     * runs.
     */
    private void loadStoreActivity(Store pickupStore) {

        boolean hasOrderCapability = pickupStore.isDeliveryOrdersAccepted()
                                             || pickupStore.isPickupOrdersAccepted();

        //pass extra boolean value to decide whether to display menu button on delivery button or not
        boolean menuButtonAvailable = (!pickupStore.isDeliveryOrdersAccepted()
                                               && !pickupStore.isPickupOrdersAccepted());


        if (hasOrderCapability) {
            //has order capability
            try {
                Intent intent = new Intent();
                intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                                         .getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_ORDERS_TAB));

                Bundle bundle = new Bundle();
                bundle.putParcelable("location.store", pickupStore);
                bundle.putBoolean("intent_extra_store_fragment_is_type_menu",
                                         (storesFragmentMode == StoresFragmentMode.MENU)? true:false);
                bundle.putBoolean("intent_extra_store_has_order_capability", true);

                intent.putExtras(bundle);
                //have a default order method.
                OrderManager.getOrderManagerInstance()
                        .setOrderType(IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                                    .getDefaultOrderMethod());
                getActivity().startActivity(intent);

                //finish the activity for custom catalog enabled clients
                if (CommonUtils.isCustomCatalogEnabledFromAppConfig()) {
                    getActivity().finish();
                }


            } catch (Exception ex) {
                Toast.makeText(getActivity(),
                                      getResources().getString(R.string.unable_to_load_the_activity_error_text),
                                      Toast.LENGTH_SHORT).show();
            }
        } else {
            //does not have order capability
            try {
                Intent intent = new Intent();
                intent.setAction(IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                                         .getIntentAction(IBrandProperties.IntentAction.ACTION_OPEN_CATEGORY_LIST));

                Bundle bundle = new Bundle();
                bundle.putParcelable("location.store", pickupStore);
                bundle.putBoolean("intent_extra_store_has_order_capability", false);
                bundle.putBoolean("intent_extra_store_menu_button_available", menuButtonAvailable);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

                //finish the activity for custom catalog enabled clients
                if (CommonUtils.isCustomCatalogEnabledFromAppConfig()) {
                    getActivity().finish();
                }

            } catch (Exception ex) {
                Toast.makeText(getActivity(),
                                      getResources().getString(R.string.unable_to_load_the_activity_error_text),
                                      Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Affects the reset broadcast in onTabUnselected; onCreateView overwrites it from the
     * arguments when arguments exist.
     */
    public void setFromAddressSearch(boolean fromAddressSearch) {
        isFromAddressSearch = fromAddressSearch;
    }



    /*maps the pager position to the tab id stored as the catering selected tab*/
    private int getSelectionTab(int position) {
        // Position 0 maps to TAB_ID_LIST and every other position to TAB_ID_MAP, so position 2
        // also gives 1.
        switch (position) {
            case TAB_ID_LIST:
                return TAB_ID_LIST;
            case TAB_ID_MAP:
                return TAB_ID_MAP;
            default:
                return TAB_ID_MAP;
        }
    }

    /**
     * Shows the localized progress dialog before a request is dispatched.
     *
     * @param title progress dialog title
     */
    private void showProgressDialog(final String title) {
        this.showCustomProgressDialog(title);
    }

    /**
     * Removes the progress dialog after the request is complete.
     */
    private void stopProgressDialog() {
        this.closeCustomProgressDialog();
    }
}
