/*
 * Supplies the pages of a ViewPager2 for choosing an order method: pickup at position 0 and
 * delivery at position 1, or a single page when one method is removed. The host sets the page
 * count, the removed method and the order context through setItemCount, setRemovedTabType and
 * setData. createFragment reads those fields only when it builds a page, so they must be set
 * before pages are created. Each page is a new fragment given the listener, the store and an
 * argument bundle built from the stored flags. The delivery page may instead be an external-link
 * page, and building it first sets up the Places SDK when a key is configured.
 */
package com.ce.android.base.app.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.fragment.ExternalDeliveryFragment
import com.ce.android.base.app.fragment.OrdersBaseFragment
import com.ce.android.base.app.fragment.OrdersDeliveryFragment
import com.ce.android.base.app.fragment.OrdersPickupFragment
import com.ce.android.base.app.interfaces.OrdersFragmentListener
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig
import com.ce.sdk.domain.stores.Store
import com.google.android.libraries.places.api.Places

/**
 * A null activity throws here, because the superclass needs a non-null FragmentActivity.
 */
class OrderMethodPagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
    /**
     * Starts at two pages. setItemCount changes it, and getItemCount reports it as is.
     */
    private var fragmentCount = 2
    private var orderListener: OrdersFragmentListener? = null
    private var store: Store? = null
    private var isChangePickupTimeFlow: Boolean = false
    private var isEasyOrder: Boolean = false
    private var isReorder: Boolean = false
    private var isOrderPreparationErrorFlow: Boolean = false
    /**
     * Read only when the count is 1, to decide which single page remains.
     */
    private var removedOrderType: OrdersBaseFragment.OrderType? = null
    private var context: Context? = null
    private var presetOrderConfig: PresetOrderConfig? = null
    private var isFromOrderNow: Boolean = false
    private var isCatering: Boolean = false

    override fun createFragment(position: Int): Fragment {
        // With one page and a removed method, every position maps to the remaining method: a
        // removed DELIVERY gives pickup, and a removed PICKUP gives delivery. With one page and no
        // removed method, position 0 gives pickup.
        return if(fragmentCount == 1 && removedOrderType != null){
            if(removedOrderType == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) //pickUp is allowed, show pickup = removed delivery.
                return  loadPickupFragment()
            else
                return loadDeliveryFragment()
        }else{
            when(position) {
                0-> loadPickupFragment()
                1-> loadDeliveryFragment()
                else -> null
            }!!
        }
    }

    override fun getItemCount(): Int = fragmentCount

    fun setRemovedTabType(type: OrdersBaseFragment.OrderType?) {
        this.removedOrderType = type
    }

    fun setItemCount(count: Int) {
        this.fragmentCount = count
    }

    /**
     * Only stores values. Fragments already created keep the arguments they were built with, and
     * only pages created later see new values.
     */
    fun setData(context: Context?,orderListener: OrdersFragmentListener?, store: Store?,
                isChangePickupTimeFlow: Boolean,
                isEasyOrder: Boolean,
                isReorder : Boolean,
                presetOrderConfig: PresetOrderConfig?,
                isOrderPreparationErrorFlow: Boolean,
                isFromOrderNow: Boolean,
                isCatering: Boolean
    ) {
        this.context = context
        this.orderListener = orderListener
        this.store = store
        this.isChangePickupTimeFlow = isChangePickupTimeFlow
        this.isEasyOrder = isEasyOrder
        this.isReorder = isReorder
        this.presetOrderConfig = presetOrderConfig
        this.isOrderPreparationErrorFlow = isOrderPreparationErrorFlow
        this.isFromOrderNow = isFromOrderNow
        this.isCatering = isCatering
    }
    private fun loadPickupFragment(): Fragment {
        val fragment = OrdersPickupFragment()
        fragment.setOrdersFragmentListener(orderListener)
        fragment.setStore(store)

        val bundle = Bundle()
        val application = IncentivioAplication.getIncentivioAplicationInstance()
        // Read as (default pickup and change-time flow) or easy order. In an easy order the key is
        // written even when the change-time flow is off, and it then holds false.
        if (application.brand.isDefaultPickup && isChangePickupTimeFlow || isEasyOrder) { //if configured for pickUp
            bundle.putBoolean("intent_extra_change_pickup_time", isChangePickupTimeFlow)
        }
        bundle.putBoolean("intent_extra_order_prep_error", isOrderPreparationErrorFlow)
        bundle.putBoolean("is_easy_order", isEasyOrder)
        // The fulfill time is copied out as its own string only when a preset config and its
        // requested time are both present. The whole config is stored under easy_order_key in
        // every case, even when it is null.
        presetOrderConfig?.let {
            it.requestedFulfillTime?.let {
                bundle.putString("fulfillmentTime_key",presetOrderConfig?.requestedFulfillTime)
            }
        }
        bundle.putParcelable("easy_order_key", presetOrderConfig)
        fragment.arguments = bundle

        return fragment
    }

    private fun loadDeliveryFragment(): Fragment {
        // Places is set up before the external-link check, so it runs for both kinds of delivery
        // page.
        initializePlacesApiInDelivery()

        if (IncentivioAplication.getIncentivioAplicationInstance().appConfigs != null) {
            val appConfigs: AppConfigResponse? = IncentivioAplication.getIncentivioAplicationInstance().appConfigs

            appConfigs?.let {
                // When external delivery links are enabled, the page gets only the store: no
                // listener and no argument bundle.
                if (it.isDeliveryExternalLinksEnabled) {
                    val fragment = ExternalDeliveryFragment()
                    fragment.setStore(store)
                    return fragment
                }
            }
        }

        val fragment = OrdersDeliveryFragment()
        fragment.setOrdersFragmentListener(orderListener)
        fragment.setStore(store)
        val application = IncentivioAplication.getIncentivioAplicationInstance()
        val bundle = Bundle()
        // Unlike the pickup page, this writes true only when the brand defaults to pickup and the
        // change-time flow is on. An easy order alone does not set it.
        if (application.brand.isDefaultPickup && isChangePickupTimeFlow) { //if configured for pickUp
            bundle.putBoolean("intent_extra_change_pickup_time", true)
        }
        bundle.putBoolean("intent_extra_order_prep_error", isOrderPreparationErrorFlow)
        bundle.putBoolean("intent_extra_store_is_reorder", isReorder)
        bundle.putBoolean("intent_extra_from_order_now", isFromOrderNow)
        bundle.putBoolean("is_catering", isCatering)
        bundle.putParcelable("easy_order_key", presetOrderConfig)
        bundle.putBoolean("is_easy_order", isEasyOrder)
        fragment.arguments = bundle

        return fragment
    }

    private fun initializePlacesApiInDelivery() {
        val places_api_key = IncentivioAplication.getIncentivioAplicationInstance().brand.placesApiKey
        // A null or empty key skips setup, and an SDK that is already initialized is left alone.
        // When setup does run, context must already have been set through setData, or the !!
        // throws.
        if (places_api_key != null && places_api_key.isNotEmpty() && !Places.isInitialized()) {
            Places.initialize(context!!, places_api_key)
        }
    }
}
