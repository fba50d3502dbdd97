package com.ce.sdk.services.scantopay

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.core.services.scantopay.ScanToPayOfferRemoveIntentService
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.util.LocalBinder

/**
 * Service which registers a local broadcast receiver to get the result of the
 * scan to pay offer removal and passes it to the listener
 */
class ScanToPayOfferRemoveService : Service() {

    private var removeListener: ScanToPayOfferRemoveListener? = null

    private var binder: LocalBinder<ScanToPayOfferRemoveService>? = null

    override fun onCreate() {
        super.onCreate()
        binder = LocalBinder(this)
        // Unlike the other services, the receiver is registered on the incentivio-prefixed action,
        // which the intent service must broadcast to.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.incentivio.sdk.services.scantopay.remove")
        )
    }

    override fun onBind(intent: Intent): IBinder? = binder

    /**
     * Broadcast receiver which handles the response from the intent service
     *
     */
    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // There is no action check here; any broadcast delivered with an is_error extra is
            // treated as a removal result.
            intent.extras?.let { bundle ->
                if (bundle.containsKey("is_error")) {
                    if (!bundle.getBoolean("is_error")) {
                        // The non-null assertion throws if the listener was cleared with null
                        // after removeOffer was called but before the result arrived.
                        removeListener!!.onScanToPayOfferRemoveSuccess()
                    } else {
                        removeListener!!.onScanToPayOfferRemoveError()
                    }
                }
            }
        }
    }


    /**
     * Remove the scan to pay offer
     *
     */
    @Throws(IncentivioException::class)
    fun removeOffer() {
        // Fails fast with code 1002 so a request is never sent with nobody to receive its result.
        if (removeListener == null) { throw IncentivioException(1002, "ScanToPayOfferRemoveListener not available", "ScanToPayOfferRemoveListener is not set") }
        val serviceIntent = Intent(applicationContext, ScanToPayOfferRemoveIntentService::class.java)
        // Uses job id 2000 for this work; enqueueWork requires the same id for every enqueue of a
        // given service class.
        JobIntentService.enqueueWork(this, ScanToPayOfferRemoveIntentService::class.java, 2000, serviceIntent)
    }


    /**
     * Set listener for remove operation of scan to pay service
     *
     * @param listener ScanToPayOfferRemoveListener
     */
    fun setScanToPayOfferRemoveListener(listener: ScanToPayOfferRemoveListener?) {
        // Passing null is allowed, but removeOffer then throws until a listener is set again.
        this.removeListener = listener
    }

    /**
     * Unregisters the broadcast receiver
     *
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }
}
