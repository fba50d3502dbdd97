/*
 * Runs item lookups in the background for a bound client. getItemDetails hands four ids to
 * ItemDetailsIntentService, and the answer comes back as a local broadcast with the
 * get_item_details action. The receiver registered in onCreate turns that broadcast into one
 * listener call. A client therefore binds, sets the listener, then requests details, and onDestroy
 * unregisters the receiver.
 */
package com.ce.sdk.services.item

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.core.services.item.ItemDetailsIntentService
import com.ce.sdk.domain.mobilelist.Item
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.util.LocalBinder

class ItemDetailsService : Service() {

    private lateinit var binder: LocalBinder<ItemDetailsService>

    /**
     * The receiver reads this without a check, so it must be set before the first result broadcast
     * is delivered or the lateinit access throws.
     */
    private lateinit var itemDetailsListener: ItemDetailsListener


    override fun onCreate() {
        binder = LocalBinder(this)

        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.ce.sdk.services.item.get_item_details")
        )
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            // A broadcast without extras is dropped, and no listener call happens.
            intent.extras?.let { bundle ->

                if (intent.action != "com.ce.sdk.services.item.get_item_details") return

                // A missing is_error key reads as false, so such a broadcast takes the success
                // path.
                if (bundle.getBoolean("is_error")) {

                    // Errors carrying incentivio_code become a 1004 exception, and the return
                    // stops the 1003 report below from also firing.
                    if (bundle.containsKey("incentivio_code")) {

                        itemDetailsListener.onItemDetailsFailed(
                            IncentivioException(
                                1004,
                                bundle.getString("incentivio_code"),
                                bundle.getString("incentivio_message")
                            )
                        )
                        return
                    }

                    // Every other error becomes a 1003 exception, and either string is null when
                    // its extra is absent.
                    itemDetailsListener.onItemDetailsFailed(
                        IncentivioException(
                            1003,
                            bundle.getString("exception_code"),
                            bundle.getString("exception")
                        )
                    )

                } else {

                    // This is null when the extra is missing, and the nullable listener parameter
                    // passes that through.
                    val response = intent.getParcelableExtra<Item>("get_item_details_response_key")

                    itemDetailsListener.onItemDetailsSuccess(response)
                }

            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    fun getItemDetails(
        storeId: String,
        catalogId: String,
        groupId: String,
        itemId: String
    ) {
        // The call returns at once, and its result arrives only through the receiver above.
        val serviceIntent = Intent(applicationContext, ItemDetailsIntentService::class.java)
        serviceIntent.putExtra("store_id", storeId)
        serviceIntent.putExtra("catalog_id", catalogId)
        serviceIntent.putExtra("group_id", groupId)
        serviceIntent.putExtra("item_id", itemId)

        ItemDetailsIntentService.enqueueWork(applicationContext, serviceIntent)
    }

    fun setItemDetailsListener(itemDetailsListener: ItemDetailsListener) {
        this.itemDetailsListener = itemDetailsListener
    }



    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }
}
