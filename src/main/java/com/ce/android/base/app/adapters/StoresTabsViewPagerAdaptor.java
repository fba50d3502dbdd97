/*
 * Supplies the pages of a store-selection view pager. Position 0 is a regular store list and
 * position 1 a catering store list, each a StoreListFragment whose arguments carry the mode and
 * navigation flags stored by setData. Call setData before the pager asks for pages, because
 * getItem and getMapFragmentInstance read those fields when they build a fragment and otherwise
 * pass false and null. getCount decides from brand and app configuration whether the catering page
 * exists.
 */
package com.ce.android.base.app.adapters;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.fragment.StoreListFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.android.base.app.fragment.StroresMapFragment;
import com.ce.sdk.domain.appconfig.AppConfigResponse;

public class StoresTabsViewPagerAdaptor extends FragmentStatePagerAdapter {
    /**
     * isCatering is read only by getMapFragmentInstance; the list pages take their catering flag
     * from their position instead.
     */
    private boolean isCatering, isFromOrderNow, isMenuBrowsing, isComingFromMenuDrawer, isFromAddressSearch;
    private StoresTabFragment.StoresFragmentMode storesFragmentMode;
    private StoresTabFragment.LocationStoreListener locationStoreListener;
    private Location locationForDelivery;

    public StoresTabsViewPagerAdaptor(FragmentManager fm) {
        // With this behavior only the visible page is moved to the resumed state; the pages beside
        // it stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // These extras are the same for both pages; only is_catering and store_list_position
        // differ by position.
        Bundle extras=new Bundle();
        extras.putSerializable("store_fragment_mode_type",this.storesFragmentMode);
        extras.putBoolean("coming_from_menu_drawer",this.isComingFromMenuDrawer);
        extras.putBoolean("intent_extra_from_order_now",this.isFromOrderNow);
        extras.putBoolean("is_menu_browsing",this.isMenuBrowsing);
        extras.putBoolean("is_address_search_key",this.isFromAddressSearch);
        switch(position){
            case 0:
                extras.putBoolean("is_catering",false);
                extras.putInt("store_list_position",0);
                StoreListFragment storeFragment = new StoreListFragment();
                storeFragment.setLocationStoreListener(this.locationStoreListener);
                storeFragment.setDeliveryLocation(this.locationForDelivery);
                storeFragment.setArguments(extras);
                return storeFragment;
            case 1:
                extras.putBoolean("is_catering",true);
                extras.putInt("store_list_position",1);
                StoreListFragment cateringStoreFragment= new StoreListFragment();
                cateringStoreFragment.setLocationStoreListener(this.locationStoreListener);
                cateringStoreFragment.setDeliveryLocation(this.locationForDelivery);
                cateringStoreFragment.setArguments(extras);
                return cateringStoreFragment;
            // Pages past position 1 get no arguments, listener or delivery location; getCount
            // returns at most 2, so the pager does not request them.
            default:
                return new StoreListFragment();
        }
    }

    @Override
    public int getCount() {
        AppConfigResponse appConfig=IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        // The brand setting is checked first: when it is on there is one page whatever the app
        // configuration says.
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCateringLocationsCheckBoxDisabled())
            return 1;
        // A null configuration falls through to 2, so the catering page is shown while the config
        // has not loaded.
        if (appConfig != null && !appConfig.isCatering()) {
            return 1;
        } else {
            return 2;
        }

    }
    /**
     * The values take effect only for fragments created after this call; fragments already built
     * keep the bundle they were given.
     */
    public void setData(boolean isCatering,
                        boolean isMenuBrowsing,
                        boolean isComingFromMenuDrawer,
                        StoresTabFragment.StoresFragmentMode storesFragmentMode,
                        StoresTabFragment.LocationStoreListener locationStoreListener,
                        Location locationForDelivery,
                        boolean isFromOrderNow,
                        boolean isFromAddressSearch){
        this.isCatering=isCatering;
        this.isFromOrderNow=isFromOrderNow;
        this.isMenuBrowsing=isMenuBrowsing;
        this.isComingFromMenuDrawer=isComingFromMenuDrawer;
        this.storesFragmentMode=storesFragmentMode;
        this.locationStoreListener=locationStoreListener;
        this.locationForDelivery=locationForDelivery;
        this.isFromAddressSearch=isFromAddressSearch;
    }

    public StroresMapFragment getMapFragmentInstance(){
        Bundle extras=new Bundle();
        // Unlike getItem, the map fragment's catering flag comes from the isCatering field, and
        // the menu drawer and address search flags are not passed.
        extras.putSerializable("store_fragment_mode_type",this.storesFragmentMode);
        extras.putBoolean("is_catering",this.isCatering);
        extras.putBoolean("intent_extra_from_order_now",this.isFromOrderNow);
        extras.putBoolean("is_menu_browsing",this.isMenuBrowsing);
        StroresMapFragment mStroresMapFragment=new StroresMapFragment();
        mStroresMapFragment.setLocationStoreListener(this.locationStoreListener);
        mStroresMapFragment.setDeliveryLocation(this.locationForDelivery);
        mStroresMapFragment.setArguments(extras);
        return mStroresMapFragment;
    }
    interface onSwitchToCatering{
         void cateringSwitch(boolean isCatering);
    }
}
