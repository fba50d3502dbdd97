/*
 * Splits the screen between a store list and a map. It hosts StoresTabFragment in one container
 * and places the StroresMapFragment that the list hands back through onViewPagerCreated into the
 * other. Each time the list reports its pager, the address-search state read from the arguments is
 * pushed into both children. Map marker taps go out as a local map_marker_click broadcast, and a
 * local hide_map broadcast collapses the map. The receiver's lifetime follows the view.
 */
package com.ce.android.base.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.FragmentLocationsAndMapBinding
import com.ce.android.base.app.util.MapFragmentChangeListener
import com.ce.android.base.app.util.StoreTabFragmentChangeListener

class LocationsAndMapFragment : BaseFragment(), StoreTabFragmentChangeListener,
    MapFragmentChangeListener {

    private var searchAddressLatitude: Double = 0.0
    private var searchAddressLongitude: Double = 0.0
    private lateinit var storesTabFragment: StoresTabFragment
    private var mapFragment: StroresMapFragment? = null
    private var isFromAddressSearch = false
    private lateinit var viewBinding: FragmentLocationsAndMapBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentLocationsAndMapBinding.inflate(layoutInflater)
        initialization()
        checkForLocationPermissions(true)
        return viewBinding.root
    }

    private fun initialization() {
        // The same arguments bundle is shared with StoresTabFragment. getDouble yields 0.0 for a
        // missing coordinate key, which matches the fields' defaults.
        val bundle = arguments
        storesTabFragment = StoresTabFragment()
        storesTabFragment.arguments = bundle
        childFragmentManager.beginTransaction().replace(
            R.id.locationFragmentContainer, storesTabFragment, "Locations").commit()

        storesTabFragment.setStoreTabFragmentChangeListener(this)
        if(bundle != null) {
            isFromAddressSearch = bundle.getBoolean("is_address_search_key", false)
            searchAddressLatitude = bundle.getDouble("store_delivery location_lat")
            searchAddressLongitude = bundle.getDouble("store_delivery location_log")
        }
        // Registered in onCreateView and removed in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(hideMapBroadcastReceiver, IntentFilter("com.ce.android.base.app.fragment.hide_map"))
    }

    /**
     * Only the first map fragment offered is installed. On later calls the new instance is
     * ignored, and the stored one is told to rezoom and refresh its data instead. Either way, the
     * search flag and coordinates are pushed afresh.
     */
    override fun onViewPagerCreated(
        mapFragment: StroresMapFragment,
        zoomToFirstLocationInThisList: Boolean
    ) {
        if (this.mapFragment != null) {
            this.mapFragment?.setZoomToFirstLocation(zoomToFirstLocationInThisList)
            this.mapFragment?.isUpdateMapData(true)
        } else {
            this.mapFragment = mapFragment
            childFragmentManager.beginTransaction().replace(
                R.id.mapFragmentContainer, mapFragment, "Map"
            ).commit()
            mapFragment.setMapFragmentChangeListener(this)
        }
        storesTabFragment.setFromAddressSearch(isFromAddressSearch)
        this.mapFragment?.setSearchedAddressLatLog(searchAddressLatitude, searchAddressLongitude)
        this.mapFragment?.setFromAddressSearch(isFromAddressSearch)

    }

    override fun onClickMapMaker(position: Int) {
        // Negative positions are dropped: for example, -1 sends nothing, while 0 broadcasts
        // map_position 0.
        if(position >= 0){
            val intent = Intent("com.ce.android.base.app.fragment.map_marker_click")
            intent.putExtra("map_position", position)
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        }
    }

    private val hideMapBroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Removes the map container from the layout and moves the guideline to 0 percent of
            // its parent.
            viewBinding.mapFragmentContainer.visibility = View.GONE
            viewBinding.guideline.setGuidelinePercent(0.0f)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(hideMapBroadcastReceiver)
    }

}
