/*
 * Fetches the scan-to-pay card list in the background for a bound client. getScanToPayList hands a
 * tip amount to ScanToPayServiceIntentService, and the result returns as a local broadcast with
 * the get_scan_to_pay_list action. The receiver registered in onCreate converts that broadcast
 * into a ScanToPayListener call. The listener must therefore be set before the request, and
 * onDestroy unregisters the receiver.
 */
package com.ce.sdk.services.scantopay

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.core.services.scantopay.ScanToPayServiceIntentService
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.util.LocalBinder

class ScanToPayService : Service() {

    private lateinit var binder: LocalBinder<ScanToPayService>

    /**
     * The receiver dereferences this lateinit field directly, so it has to be assigned before a
     * result broadcast is handled.
     */
    private lateinit var scanToPayListener: ScanToPayListener


    override fun onCreate() {
        binder = LocalBinder(this)

        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            broadcastReceiver,
            IntentFilter("com.ce.sdk.services.scantopay.get_scan_to_pay_list")
        )
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            intent.extras?.let { bundle ->

                if (intent.action != "com.ce.sdk.services.scantopay.get_scan_to_pay_list") return

                // When is_error is missing, getBoolean returns false and the card list path runs.
                if (bundle.getBoolean("is_error")) {

                    // Errors with incentivio_code map to a 1004 exception, and the return keeps
                    // the 1003 report below from running too.
                    if (bundle.containsKey("incentivio_code")) {

                        scanToPayListener.onFailedToRetrieveScanToPayList(
                            IncentivioException(
                                1004,
                                bundle.getString("incentivio_code"),
                                bundle.getString("incentivio_message")
                            )
                        )
                        return
                    }

                    // The fallback error builds a 1003 exception from exception_code and
                    // exception, which are null when absent.
                    scanToPayListener.onFailedToRetrieveScanToPayList(
                        IncentivioException(
                            1003,
                            bundle.getString("exception_code"),
                            bundle.getString("exception")
                        )
                    )

                } else {

                    // This is null if the scan_to_pay_card_list extra is missing, and that null is
                    // still delivered as a success.
                    val response =
                        intent.getParcelableExtra<ScanToPayCardListResponse>("scan_to_pay_card_list")

                        scanToPayListener.onRetrieveScanToPayListSuccess(response)
                }

            }
        }
    }

    fun getScanToPayList(
tipAmount: Int
    ) {
        val serviceIntent = Intent(applicationContext, ScanToPayServiceIntentService::class.java)
        // The tip is sent under the same gratuity_amount key that GratuityService uses.
        serviceIntent.putExtra(
            "gratuity_amount",
            tipAmount
        )

        ScanToPayServiceIntentService.enqueueWork(applicationContext, serviceIntent)
    }

    fun setScanToPayListener(scanToPayListener: ScanToPayListener) {
        this.scanToPayListener = scanToPayListener
    }

    /**
     * Removing the receiver here prevents listener callbacks after the service is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }
}
