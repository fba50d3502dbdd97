/*
 * Opens Square card entry as soon as the activity is created. It then turns the entered card into
 * a CreditCard and uploads it through AddCardService, attaching a reCAPTCHA token when reCAPTCHA
 * is configured for payments. The screen has no layout of its own, and a successful upload returns
 * RESULT_OK. addCard is entered twice on a first run: the first call binds the service, and
 * onServiceConnected calls it again to do the upload. The location id from the starting intent
 * travels into the card built by CommonUtils.
 */
package com.ce.android.base.app.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.appcompat.app.AppCompatActivity

import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.gms.recaptcha.RecaptchaHandle

import sqip.CardDetails
import sqip.CardEntry

//this activity is used to just receive the payment card info from square and call the add card service
class PaymentSquareEmptyActivity : AppCompatActivity() {

    /**
     * Null until binding completes and again after a disconnect. addCard uses it to choose between
     * uploading and binding.
     */
    private var addCardService: AddCardService? = null
    /**
     * Card details from the last successful card entry, read through squareCreditCard when the
     * upload runs.
     */
    private var cardResultSquare: CardDetails? = null
    private var paymentLocationId: String? = null

    /**
     * Set asynchronously by initRecaptcha. While it is still null, addCard uploads with a null
     * token.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    private val addCardConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName,
                                        iBinder: IBinder) {
            // The cast expects the service to return a LocalBinder. The listener is registered
            // before addCard so the upload's outcome reaches this activity.
            addCardService = (iBinder as LocalBinder<AddCardService>).service
            addCardService?.setAddCardListener(addCardListener)
            addCard()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            addCardService = null
        }
    }

    private val addCardListener = object : AddCardListener {
        override fun onAddCardSuccess(success: Boolean) {
            if (success) {
                setResult(RESULT_OK)
                // The result is set before onBackPressed finishes the activity, so the caller sees
                // RESULT_OK.
                onBackPressed()
            } else {
                CommonUtils.displayAlertDialog(supportFragmentManager, null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.credit_card_add_error))
            }
        }

        override fun onAddCardError(error: IncentivioException) {
            if (error.getErrorDescription(applicationContext) != null) {
                // When a description exists, messages containing INTERNAL_SERVER_ERROR get the
                // generic dialog and others show the description itself. Without a description,
                // the fixed add-card error text is used.
                if (error.errorMessage != null && error.errorMessage!!.contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(supportFragmentManager, null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null)
                } else {
                    CommonUtils.displayAlertDialog(supportFragmentManager, null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        error.getErrorDescription(applicationContext))
                }
            } else {
                CommonUtils.displayAlertDialog(supportFragmentManager, null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.credit_card_add_error))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentLocationId = intent.getStringExtra("extra_location_id")
        initRecaptcha()
        // Card entry starts immediately. Request code 1272 is matched in onActivityResult to pick
        // up its result.
        CardEntry.startCardEntryActivity(this, true, 1272)
    }

    override fun onDestroy() {
        try {
            // unbindService throws IllegalArgumentException when this connection was never bound,
            // for example when card entry is cancelled before addCard runs, so the exception is
            // swallowed.
            unbindService(addCardConnection)
        } catch (ignored: Exception) {}

        if (recaptchaHandle != null) {
            // The reCAPTCHA handle is closed only if initialization produced one.
            CaptchaManager.closeCaptcha(this, recaptchaHandle!!)
        }

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the card entry request starts the upload. A cancel for any request
        // leaves the screen, and every other combination does nothing.
        if (resultCode == RESULT_OK && requestCode == 1272) {
            // The card entry result arrives in a callback. Its success value is stored, and the
            // upload starts, binding the service first if needed.
            CardEntry.handleActivityResult(data) { cardEntryActivityResult ->
                cardResultSquare = cardEntryActivityResult.successValue
                addCard()
            }
        } else if (resultCode == RESULT_CANCELED) {
            onBackPressed()
        }
    }

    private fun addCard() {
        // When offline, nothing is bound or sent and the no-internet dialog is shown.
        if (CommonUtils.isConnectionAvailable(applicationContext)) {
            if (addCardService != null) {
                if (recaptchaHandle != null) {
                    // The token arrives in a callback, so the upload happens later. An
                    // IncentivioException thrown synchronously by addCard shows the generic error
                    // dialog.
                    CaptchaManager.getCaptchaToken(this, recaptchaHandle!!) { token ->
                        try {
                            addCardService?.addCard(
                                squareCreditCard,
                                token)
                        } catch (e: IncentivioException) {
                            CommonUtils.displayAlertDialog(supportFragmentManager, null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null)
                        }
                    }
                } else {
                    try {
                        addCardService!!.addCard(
                            squareCreditCard, null)
                    } catch (e: IncentivioException) {
                        CommonUtils.displayAlertDialog(supportFragmentManager, null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null)
                    }
                }
            } else {
                // Binds instead of uploading; onServiceConnected calls addCard again once the
                // service is available.
                bindService(
                    Intent(this,
                        AddCardService::class.java),
                    addCardConnection,
                    BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(supportFragmentManager, null,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null)
        }
    }

    /**
     * Recomputed on every read from the current location id and card details.
     */
    private val squareCreditCard: CreditCard
        get() = CommonUtils.getSquareCreditCard(paymentLocationId, cardResultSquare)

    private fun initRecaptcha() {
        val recaptcha = AppConfigs.getRecaptcha()
        // reCAPTCHA is used only when the config is active, has a non-empty key id and enables it
        // for payments. Otherwise recaptchaHandle stays null.
        if (recaptcha?.isActive == true && recaptcha.keyId != null && recaptcha.keyId.isNotEmpty() && recaptcha.enableFor != null && recaptcha.enableFor.isPayment) {
            CaptchaManager.initCaptcha(this, recaptcha.keyId) { captchaHandle ->
                recaptchaHandle = captchaHandle }
        }
    }
}
