/*
 * Updates a tip amount in the background for a bound client. updateTipAmount hands the amount to
 * GratuityIntentService, whose outcome returns as a local broadcast with the gratuity action. The
 * receiver registered in onCreate maps that broadcast onto the GratuityListener, and onDestroy
 * unregisters it.
 */
package com.ce.sdk.services.scantopay

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.core.services.scantopay.GratuityIntentService
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.util.LocalBinder

class GratuityService : Service() {

    private lateinit var binder: LocalBinder<GratuityService>

    /**
     * This is read unguarded by the receiver, so setGratuityListenerListener must run before any
     * result arrives.
     */
    private lateinit var gratuityListener: GratuityListener


    override fun onCreate() {
        binder = LocalBinder(this)

        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.ce.sdk.services.scantopay.gratuity")
        )
    }

    override fun onBind(p0: Intent?): IBinder {
        return binder
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            intent.extras?.let { bundle ->

                if (intent.action != "com.ce.sdk.services.scantopay.gratuity") return

                // An absent is_error key counts as false, which means success.
                if (bundle.getBoolean("is_error")) {

                    // An error carrying incentivio_code yields a 1004 exception, and returning
                    // skips the 1003 fallback.
                    if (bundle.containsKey("incentivio_code")) {

                        gratuityListener.onFailedToUpdatedGratuity(
                            IncentivioException(
                                1004,
                                bundle.getString("incentivio_code"),
                                bundle.getString("incentivio_message")
                            )
                        )
                        return
                    }

                    // Other errors use exception_code and exception, and either may be null if
                    // missing.
                    gratuityListener.onFailedToUpdatedGratuity(
                        IncentivioException(
                            1003,
                            bundle.getString("exception_code"),
                            bundle.getString("exception")
                        )
                    )

                } else {

                    // A success carries no payload, so only the notification is forwarded.
                    gratuityListener.onSuccessFullGratuityUpdate()
                }

            }
        }
    }

    fun updateTipAmount(gratuityAmount: Int) {
        val serviceIntent = Intent(applicationContext, GratuityIntentService::class.java)

        // The amount travels as an Int extra, so the intent service must read it under the same
        // key.
        serviceIntent.putExtra("gratuity_amount", gratuityAmount)

        GratuityIntentService.enqueueWork(applicationContext, serviceIntent)
    }

    fun setGratuityListenerListener(gratuityListener: GratuityListener) {
        this.gratuityListener = gratuityListener
    }

    /**
     * Unregistering stops broadcasts from reaching the listener once the service is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }

}
