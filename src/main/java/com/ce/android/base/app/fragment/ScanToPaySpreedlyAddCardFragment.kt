/*
 * Hosts a Spreedly Express payment form in a WebView, captures the card token it produces, and
 * either saves the card to the signed-in user's account or returns it to the calling activity as a
 * guest one-time payment. onCreate reads the HTML and location id from the arguments, and
 * onCreateView loads that HTML. Each finished page gets a script that sends name, month, year and
 * token through the JavaScript bridge, and textFromWeb splits that message into dataArray, which
 * getCreditCard reads later. Signed-in users go through addCard, AddCardService and
 * addCardListener, which finishes the activity with RESULT_OK. Guests get extras written onto the
 * activity's own intent, which is returned either directly or after PaymentSpreedly3DSActivity
 * through onActivityResult.
 */
package com.ce.android.base.app.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.PaymentSpreedly3DSActivity
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.HeapEvents
import com.ce.android.base.app.util.SegmentEvents
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.gms.recaptcha.RecaptchaHandle

class ScanToPaySpreedlyAddCardFragment : RootFragment() {
    private var htmlContent: String? = null
    private lateinit var mWebView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Filled only by textFromWeb and read by getCreditCard and the guest branch, so getCreditCard
     * must not run before a valid message has arrived; it holds name, month, year and token in
     * that order.
     */
    private lateinit var dataArray: Array<String>
    /**
     * The host activity's own intent with guest payment extras added; onActivityResult adds one
     * more extra to it before returning it as the result.
     */
    private var guestIntentData: Intent? = null
    private var isSecureEnable: Boolean = false

    private var addCardService: AddCardService? = null
    private var recaptchaHandle: RecaptchaHandle? = null
    private var locationId: String? = null

    /**
     * Binding is asynchronous, so addCard cannot use the service right after bindService; once
     * connected, the listener is attached and addCard is entered again, and this time it finds
     * addCardService set.
     */
    private val addCardConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            val binder = iBinder as LocalBinder<*>
            addCardService = binder.getService() as AddCardService?
            if (addCardService != null) {
                addCardService!!.setAddCardListener(addCardListener)
            }
            addCard()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            addCardService = null
        }
    }

    private val addCardListener = object : AddCardListener {
        // On success the activity finishes with RESULT_OK and no data. On a false result a dialog
        // is shown whose OK button leaves the screen through customAlertDialogListener.
        override fun onAddCardSuccess(isSuccess: Boolean) {
            stopProgress()
            if (isSuccess) {
                //analytics
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()) {
                    val mSegmentEvents = SegmentEvents.getInstance()
                    mSegmentEvents.callPaymentInfoAdd(requireActivity().applicationContext)
                }

                //analytics
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                    HeapEvents.getInstance().callPaymentInfoAdd()
                }
                requireActivity().setResult(RESULT_OK)
                requireActivity().finish()

            } else {
                CommonUtils.displayAlertDialog(
                    requireActivity().supportFragmentManager,
                    customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    resources.getString(R.string.credit_card_add_error)
                )
            }
        }

        override fun onAddCardError(incentivioException: IncentivioException) {
            stopProgress()
            // Three outcomes: a described error whose message contains INTERNAL_SERVER_ERROR gets
            // a generic dialog that leaves the screen on OK; any other described error shows its
            // description; an error with no description shows the stock add-card error text. The
            // last two pass no listener, so the user stays on the form.
            if (incentivioException.getErrorDescription(activity) != null) {
                val errorMessage: String? = incentivioException.getErrorMessage()
                if (errorMessage != null) {
                    if (errorMessage.contains("INTERNAL_SERVER_ERROR")) {
                        CommonUtils.displayAlertDialog(
                            requireActivity().supportFragmentManager,
                            customAlertDialogListener,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                            null
                        )
                        return
                    }
                }
                CommonUtils.displayAlertDialog(
                    requireActivity().supportFragmentManager,
                    null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    incentivioException.getErrorDescription(activity)
                )
            } else {
                CommonUtils.displayAlertDialog(
                    requireActivity().supportFragmentManager,
                    null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    resources.getString(R.string.credit_card_add_error)
                )
            }
        }
    }

    /**
     * Shared by the failure dialogs that should leave the form; only an OK press navigates back,
     * and any other button just closes the dialog.
     */
    private val customAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { buttonEvent, _ ->
            if ((buttonEvent == CustomAlertDialog.ButtonEvent.OK)) {
                requireActivity().onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values come from newInstance; a missing key leaves the field null, so no page is
        // loaded or the card is sent with a null location id.
        arguments?.getString(KEY_PAYMENT_KEY)?.let {
            htmlContent = it
        }

        arguments?.getString(KEY_LOCATION_ID)?.let {
            locationId = it
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is set before inflating so the inflated layout picks up the Material styles.
        requireActivity().setTheme(R.style.AppThemeMaterial)
        val view = inflater.inflate(R.layout.fragment_add_card_spreedly, container, false)

        mWebView = view.findViewById(R.id.payment_web_view)
        progressBar = view.findViewById(R.id.payment_pb)

        // The progress bar stays up and the WebView stays hidden until onPageFinished calls
        // stopProgress.
        showProgress()

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The script is injected after each page load because it calls SpreedlyExpress,
                // which must already be defined by the loaded page.
                injectJsScript()
                stopProgress()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only a failure of the main frame triggers this dialog, not a failed resource
                // load in the page.
                if (request?.isForMainFrame == true) {
                    showErrorDialog()
                }
                super.onReceivedError(view, request, error)
            }
        }
        // The page script reaches this object under the name key_js_obj, so KEY_JS_OBJ and the
        // string inside injectJsScript must stay the same.
        mWebView.addJavascriptInterface(
            JavaScriptInterface(),
            KEY_JS_OBJ
        )

        htmlContent?.let {
            if (it.isNotEmpty()) {
                // Encoding the markup as base64 stops loadData from reading characters such as '#'
                // or '%' in the HTML as URL syntax; an empty string loads nothing and leaves the
                // progress bar showing.
                val bytes = it.toByteArray()
                val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                mWebView.loadData(base64, "text/html; charset=UTF-8", "base64")
            }
        }


        // reCAPTCHA setup is started here but finishes asynchronously, so recaptchaHandle may
        // still be null when the first card is added.
        initRecaptcha()

        return view
    }

    private fun injectJsScript() {
        // Registers a tokenization callback that copies the token into the form data and joins
        // full_name, month, year and token with '&' into one string for textFromWeb. For example,
        // Jane Doe, 03, 2027, tok1 gives "Jane Doe&03&2027&tok1".
        mWebView.loadUrl("javascript:var onTokenizationSuccess = function(token, formData) { var data = formData;data['token']=token; key_js_obj.textFromWeb(data['full_name']+'&'+data['month']+'&'+data['year']+'&'+data['token'])};SpreedlyExpress.onPaymentMethod(onTokenizationSuccess);")
    }

    private inner class JavaScriptInterface {

        /**
         * WebView calls bridge methods on a background thread, which is why the signed-in path
         * posts addCard to the UI thread.
         */
        @JavascriptInterface
        fun textFromWeb(message: String?) {
                if ( message != null) {
                    if (message.isNotEmpty()) {
                        // Trailing empty fields are dropped after the split. Example: "msg&&&"
                        // splits into four parts and is trimmed to ["msg"], so it takes the
                        // size-mismatch branch and "msg" is shown as the error text. A name
                        // containing '&' also gives more than four fields and ends in that same
                        // branch.
                        val initialDataArray = message.split((Regex("&")))
                        dataArray = initialDataArray.take(initialDataArray.indexOfLast { it.isNotEmpty() }+1).toTypedArray()
                        if (dataArray.isNotEmpty()) {
                            if (dataArray.size == 4) {
                                // A live authentication session means the card is saved to the
                                // account; without one the token is passed back to the caller for
                                // a single payment.
                                if(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession()!=null){
                                    requireActivity().runOnUiThread { addCard() }
                                } else {
                                    guestIntentData = requireActivity().intent
                                    guestIntentData!!.putExtra("extra_is_onetime_payment", true)
                                    // The month and year strings are parsed with toInt here with
                                    // no fallback, unlike in getCreditCard.
                                    guestIntentData!!.putExtra("extra_expiration_month", dataArray[1].toInt())
                                    guestIntentData!!.putExtra("extra_expiration_year", dataArray[2].toInt())
                                    guestIntentData!!.putExtra("extra_order_card_token", dataArray[3])
                                    if(isSecureEnable) {
                                        val browserIntent = Intent(activity, PaymentSpreedly3DSActivity::class.java)
                                        // Request code 1282 is matched again in onActivityResult,
                                        // which completes the guest result after the 3DS step.
                                        startActivityForResult(browserIntent, 1282)
                                    } else {
                                        requireActivity().setResult(RESULT_OK, guestIntentData)
                                        requireActivity().finish()
                                    }
                                }
                            } else {
                                CommonUtils.displayAlertDialog(
                                    requireActivity().supportFragmentManager,
                                    null,
                                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                    dataArray[0]
                                )
                            }
                        } else {
                            CommonUtils.displayAlertDialog(
                                requireActivity().supportFragmentManager,
                                customAlertDialogListener,
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                resources.getString(R.string.credit_card_add_error)
                            )
                        }
                    }
                }
        }
    }

    private fun addCard() {
        // Connectivity is checked first. Without a bound service the method only binds, and the
        // connection callback calls it again once binding completes.
        if (CommonUtils.isConnectionAvailable(activity)) {
            if (addCardService != null) {
                showProgress()
                recaptchaHandle?.let {
                    // The token arrives through the onSuccess callback, so the card is added only
                    // after it returns. No failure callback is passed here.
                    CaptchaManager.getCaptchaToken(activity, it,
                        onSuccess = {
                            try {
                                addCardService!!.addCard(getCreditCard(), it)
                            } catch (e: IncentivioException) {
                                stopProgress()
                                CommonUtils.displayAlertDialog(
                                    requireActivity().supportFragmentManager,
                                    null,
                                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                                    null
                                )
                            }
                        })
                } ?: try {
                    // With no captcha handle set up, the card is added straight away with a null
                    // token.
                    addCardService!!.addCard(getCreditCard(), null)
                } catch (e: IncentivioException) {
                    stopProgress()
                    CommonUtils.displayAlertDialog(
                        requireActivity().supportFragmentManager,
                        null,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            } else {
                val addCardIntent = Intent(activity, AddCardService::class.java)
                requireActivity().bindService(addCardIntent, addCardConnection, BIND_AUTO_CREATE)
            }
        } else {
            stopProgress()
            CommonUtils.displayAlertDialog(
                requireActivity().supportFragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
        }
    }

    /**
     * Builds the request from dataArray; it assumes all four entries are present, so it is only
     * reached after textFromWeb has accepted a four-field message.
     */
    private fun getCreditCard(): CreditCard {
        val creditCardForService = CreditCard()
        creditCardForService.setPaymentType("Card")
        creditCardForService.setNickname(dataArray[0])
        // A month or year that does not parse is only logged, and the card is still sent without
        // that expiry value. Example: "03" and "2027" become 3 and 2027.
        try {
            creditCardForService.setExpirationMonth(dataArray[1].toInt())
            creditCardForService.setExpirationYear(dataArray[2].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        creditCardForService.setPaymentToken(dataArray[3])

        creditCardForService.setLocationId(locationId)
        // Every card saved from this screen is marked as the default.
        creditCardForService.setIsDefault(true)

        return creditCardForService
    }

    /**
     * showProgress and stopProgress toggle the two views in opposite ways, so exactly one of the
     * progress bar and the form is visible at a time.
     */
    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
    }

    private fun stopProgress() {
        progressBar.visibility = View.GONE
        mWebView.visibility = View.VISIBLE
    }

    private fun showErrorDialog() {
        stopProgress()
        CommonUtils.displayAlertDialog(
            requireActivity().supportFragmentManager,
            { _, _ ->
                requireActivity().onBackPressed()
            },
            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
            resources.getString(R.string.credit_card_secure_error),
            false
        )
    }

    override fun onDestroyView() {

        // unbindService throws if the connection was never bound, for example in the guest flow,
        // and the catch absorbs that. removeJavascriptInterface runs first, so the bridge is
        // removed either way.
        try {
            mWebView.removeJavascriptInterface(KEY_JS_OBJ)
            requireActivity().unbindService(addCardConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The captcha client is closed only if initialization succeeded and stored a handle.
        recaptchaHandle?.let {
            CaptchaManager.closeCaptcha(activity, it)
        }
        super.onDestroyView()
    }

    private fun initRecaptcha() {
        AppConfigs.getRecaptcha()?.let {
            // The captcha is used only when the config is active, has a non-empty key id and is
            // enabled for payments; otherwise recaptchaHandle stays null and cards are added
            // without a token.
            if (it.isActive && !it.keyId.isNullOrEmpty() && it.enableFor?.isPayment == true) {
                CaptchaManager.initCaptcha(activity, it.keyId,
                    onSuccess = {
                        recaptchaHandle = it
                    })
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, or that carry another request code, are ignored, and the
        // form stays open.
        if((requestCode == 1282) && (resultCode == RESULT_OK)) {
            val spreedlySessionData =
                data!!.getStringExtra(PaymentSpreedly3DSActivity.EXTRA_SPREEDLY_BROWSER_INFO)
            // The browser info from the 3DS activity is added to the same intent that already
            // holds the guest expiry and token extras.
            guestIntentData!!.putExtra("spreedly_browser_info_extra", spreedlySessionData)
            requireActivity().setResult(RESULT_OK, guestIntentData)
            requireActivity().finish()
        }
    }

    companion object {
        private const val KEY_PAYMENT_KEY = "extra_payment_key"
        private const val KEY_LOCATION_ID = "extra_location_id"
        const val KEY_JS_OBJ = "key_js_obj"

        /**
         * Arguments are stored in a Bundle so the HTML and location id survive fragment
         * recreation; onCreate reads them back under the same keys.
         */
        @JvmStatic
        fun newInstance(htmlContent: String, locationId: String): ScanToPaySpreedlyAddCardFragment {
            val spreedlyAddCardFragment = ScanToPaySpreedlyAddCardFragment()
            val bundle = Bundle()
            bundle.putString(KEY_PAYMENT_KEY, htmlContent)
            bundle.putString(KEY_LOCATION_ID, locationId)
            spreedlyAddCardFragment.arguments = bundle
            return spreedlyAddCardFragment
        }
    }
}
