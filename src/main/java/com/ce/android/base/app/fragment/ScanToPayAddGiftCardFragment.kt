/*
 * Registers a gift card from a form holding the card number, an optional security code, a nickname
 * and a primary flag, and submits it through a bound GiftCardPurchaseService. onCreateView styles
 * the form, shows or hides the security-code field from the app config, starts reCAPTCHA setup,
 * and wires the add button. A valid click builds a GiftCardPurchaseRequest and hands it to the
 * bound service, or binds the service first and lets the connection callback send it. The request
 * carries a captcha token once a handle exists, otherwise null. The listener then closes the
 * progress dialog and either finishes the activity or shows an error.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.FragmentScanToPayAddGiftCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.giftcard.GiftCardPurchaseListener
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest
import com.ce.sdk.services.giftcard.GiftCardPurchaseService
import com.ce.sdk.services.giftcard.GiftCardResponse
import com.ce.sdk.util.LocalBinder
import com.google.android.gms.recaptcha.RecaptchaHandle

class ScanToPayAddGiftCardFragment : BaseFragment() {

    private lateinit var viewBinder: FragmentScanToPayAddGiftCardBinding
    /**
     * Set asynchronously by the initCaptcha callback. It stays null when reCAPTCHA is off for
     * payments, or until that callback runs, and requests sent meanwhile go without a token.
     */
    private var recaptchaHandle: RecaptchaHandle? = null
    /**
     * Read once from the application instance on first access and may be null, so every read below
     * goes through safe calls.
     */
    private val appConfig: AppConfigResponse? by lazy { IncentivioAplication.getIncentivioAplicationInstance().appConfigs }
    /**
     * Assigned on each valid click before the service is called or bound, so the connection
     * callback always finds it initialized.
     */
    private lateinit var purchaseRequest: GiftCardPurchaseRequest
    /**
     * Null until the binding connects and again after a disconnect. While it is set, later clicks
     * reuse it instead of binding again.
     */
    private var giftCardPurchaseService: GiftCardPurchaseService? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinder = FragmentScanToPayAddGiftCardBinding.inflate(layoutInflater)
        val view = viewBinder.root
        // This runs after viewBinder is assigned because initialization and the click wiring both
        // read the inflated views.
        initialization()
        initRecaptcha()
        onClickAddGiftCard()
        return view
    }

    private val purchaseGiftTopUpConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Unwraps the LocalBinder to reach the service instance. A binder of any other type
            // would throw a ClassCastException here.
            giftCardPurchaseService = (service as LocalBinder<*>).service as GiftCardPurchaseService
            if (giftCardPurchaseService != null) {
                // The listener is attached before the request is sent, so this request's result
                // reaches gifCardPurchaseListener.
                giftCardPurchaseService!!.setGiftCardPurchaseListener(gifCardPurchaseListener)
                if (recaptchaHandle != null) {
                    // Binding is only started from a click that has already built purchaseRequest,
                    // so the request can be sent as soon as the service connects.
                    triggerPurchaseGifTCards();
                } else {
                    giftCardPurchaseService!!.purchaseGiftCard(purchaseRequest, null)
                }
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            giftCardPurchaseService = null
        }
    }

    private val gifCardPurchaseListener = object : GiftCardPurchaseListener {
        override fun onGiftCardPurchaseSuccess(response: GiftCardResponse?) {
            closeCustomProgressDialog()
            // A success response without a paymentInstrumentId is treated as a failure and shows
            // the generic error.
            if (response?.paymentInstrumentId != null) {
                // RESULT_OK with no data tells the calling activity that a card was added.
                requireActivity().setResult(Activity.RESULT_OK, null)
                requireActivity().finish()
            } else {
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                    null,
                    false
                )
            }
        }

        override fun onGiftCardPurchaseError(ex: IncentivioException?) {
            closeCustomProgressDialog()
            // The message comes from the exception. A null exception yields a null message for the
            // custom error dialog.
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                ex?.getErrorDescription(requireContext()),
                false
            )
        }
    }

    fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinder.cardNumberEditText, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinder.securityCodeEditText, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinder.nickNameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, viewBinder.addGiftCardButton, TextViewUtils.TextViewTypes.BUTTON)
        CommonUtils.setTextViewStyle(context, viewBinder.makePrimaryCheckboxText, TextViewUtils.TextViewTypes.LABELS)
        viewBinder.cardNumberEditText.setShowDrawable(false)
        // The security code is shown only when the flag is present and true. A missing config,
        // giftCard or flag hides it.
        if (appConfig?.giftCard?.isSecurityCodeEnabled != null && appConfig!!.giftCard!!.isSecurityCodeEnabled) {
            viewBinder.securityCodeImageView.visibility = View.VISIBLE
            viewBinder.securityCodeEditText.visibility = View.VISIBLE
        } else {
            viewBinder.securityCodeImageView.visibility = View.GONE
            viewBinder.securityCodeEditText.visibility = View.GONE
        }
    }

    private fun initRecaptcha() {
        val recaptcha = AppConfigs.getRecaptcha();
        // Captcha starts only when reCAPTCHA is active, has a non-empty keyId and is enabled for
        // payments.
        if (recaptcha != null && recaptcha.isActive && recaptcha.keyId != null
            && recaptcha.keyId.isNotEmpty() && recaptcha.enableFor != null && recaptcha.enableFor.isPayment) {
            CaptchaManager.initCaptcha(requireContext(), recaptcha.keyId) { handle ->
                recaptchaHandle = handle
            }
        }
    }

    /**
     * Valid when the card number is non-empty and the security code is either not required or
     * filled. For example, with the code enabled, number "6006 1234" and an empty code, the result
     * is false.
     */
    private fun isFormValid(): Boolean {
        if (viewBinder.cardNumberEditText.text.isNotEmpty()) {
            if (appConfig?.giftCard?.isSecurityCodeEnabled == null || !appConfig!!.giftCard!!.isSecurityCodeEnabled) {
                return true
            } else if (viewBinder.securityCodeEditText.text.toString().isNotEmpty()) {
                return true
            }
        }
        return false
    }

    private fun onClickAddGiftCard() {
        viewBinder.addGiftCardButton.setOnClickListener {
            if (isFormValid()) {
                purchaseRequest = GiftCardPurchaseRequest()
                purchaseRequest.clientId = IncentivioAplication.getIncentivioAplicationInstance().clientID;
                // The cached user details are cast to a non-null type, so this throws if the cache
                // holds no entry under this key.
                val details =
                    IncentivioAplication.getIncentivioAplicationInstance().simpleCacheManager.get(
                        "user_details_cache"
                    ) as UserDetailsResponse
                purchaseRequest.userId = details.userId
                purchaseRequest.locationId = appConfig?.giftCard?.defaultLocation
                // Trims the number and removes spaces, so " 6006 1234 5678 " becomes
                // "600612345678".
                purchaseRequest.paymentToken =
                    viewBinder.cardNumberEditText.text.toString().trim().replace(" ", "")
                if (appConfig?.giftCard?.isSecurityCodeEnabled != null) {
                    purchaseRequest.cardSecurityCode =
                        viewBinder.securityCodeEditText.text.toString()
                }
                purchaseRequest.paymentType = "CARD_NOT_PRESENT"
                purchaseRequest.sourceType = "MOBILE"
                purchaseRequest.nickname = viewBinder.nickNameEditText.text.toString()
                purchaseRequest.isDefault = viewBinder.makePrimaryCheckbox.isChecked
                // Takes the last four characters of the field text as typed. For "6006 1234 5678
                // 9012" that gives "9012".
                purchaseRequest.lastFour = viewBinder.cardNumberEditText.text.toString().takeLast(4)
                // Shown before the asynchronous call. Only the listener callbacks close it.
                showCustomProgressDialog("Adding Gift Card");
                if (giftCardPurchaseService != null) {
                    if (recaptchaHandle != null) {
                        triggerPurchaseGifTCards();
                    } else {
                        giftCardPurchaseService!!.purchaseGiftCard(purchaseRequest, null)
                    }
                } else {
                    // BIND_AUTO_CREATE starts the service if needed. The binding belongs to the
                    // host activity rather than this fragment.
                    val intent = Intent(requireActivity(), GiftCardPurchaseService::class.java)
                    requireActivity().bindService(
                        intent,
                        purchaseGiftTopUpConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                // An incomplete form never builds a request and shows the invalid-card message
                // instead.
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(com.ce.android.base.app.R.string.invalid_card_details),
                    false
                )
            }
        }
    }

    /**
     * Fetches a captcha token asynchronously and sends the request inside the token callback. An
     * IncentivioException thrown there is only logged.
     */
    private fun triggerPurchaseGifTCards() {
        if (recaptchaHandle != null) {
            CaptchaManager.getCaptchaToken(requireContext(), recaptchaHandle) { token ->
                try {
                    giftCardPurchaseService!!.purchaseGiftCard(purchaseRequest, token)
                } catch (exception: IncentivioException) {
                    Log.e(ScanToPayAddGiftCardFragment::class.java.name, exception.errorMessage)
                }
            }
        } else {
            // With no handle, the request is sent with a null token, the same as the callers'
            // fallback.
            giftCardPurchaseService!!.purchaseGiftCard(purchaseRequest, null)
        }
    }

}
