/*
 * Shows a payment provider's hosted card page in a WebView and turns its result into a card for
 * the host activity. onCreateView loads paymentUrl for the CLOVER method or paymentKey for the
 * VANTIV method, and hooks the matching result channel. Each result ends either in addCard or in a
 * RESULT_OK intent followed by finish(). addCard binds AddCardService on first use, fetches a
 * reCAPTCHA token when a handle exists, and sends getCreditCard(). onDestroyView unbinds the
 * service and releases the reCAPTCHA handle.
 */
package com.ce.android.base.app.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.OrderPaymentActivity
import com.ce.android.base.app.activity.PaymentWebViewActivity
import com.ce.android.base.app.databinding.FragmentPaymentWebBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.gms.recaptcha.RecaptchaHandle
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL

/**
 * Argument keys shared by newInstance and onCreate.
 */
private const val IS_FROM_SETTINGS = "from_settings"
private const val LOCATION_ID = "location_id"
private const val PAYMENT_METHOD = "paymentMethod"
private const val PAYMENT_METHOD_VATIV_TYPE = "vanity"
private const val POSTAL_CODE = "postal_code"
private const val PYAMENT_KEY = "payment_key"
private const val PYAMENT_URL = "payment_url"

/**
 * Add-card page of the web gateways (Clover's hosted card page, Vantiv's hosted payment page) for
 * the scan-to-pay add-card screen. The page reports the tokenised card (Clover through the
 * "appInterface" JavaScript bridge, Vantiv through its completion URL). From the card settings, and
 * for a signed-in user's Vantiv card, the card is saved through AddCardService and the host closes
 * with RESULT_OK; otherwise the card or token goes back to the host to pay with.
 */
class PaymentWebFragment : RootFragment() {

    private lateinit var viewBinding: FragmentPaymentWebBinding
    private var paymentMethod: String? = null
    /**
     * Read from the arguments under PAYMENT_METHOD_VATIV_TYPE. A null value makes the token come
     * from TransactionSetupID; any other value reads TransactionID.
     */
    private var vantivConnectorType: String? = null
    private var locationId: String? = null
    private var postalCode: String? = null
    private var paymentKey: String? = null
    private var paymentUrl: String? = null
    private var isFromSettings = false

    /**
     * Token read from the completion URL. getCreditCard uses it, with lastFour, when no posted
     * card exists.
     */
    private var transactionSetupId: String? = null
    private var lastFour: String? = null
    /**
     * Card posted through the JavaScript bridge; when set, getCreditCard returns it unchanged.
     */
    private var cardDetails: CreditCard? = null
    private var addCardService: AddCardService? = null
    /**
     * True from the bind call in addCard until onDestroyView unbinds the service.
     */
    private var isAddCardServiceBound = false
    /**
     * Filled asynchronously by initRecaptcha; while it is null, cards are sent without a reCAPTCHA
     * token.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    companion object {
        @JvmStatic
        fun newInstance(
            paymentMethod: String,
            vantivType: String?,
            locationId: String,
            postalCode: String?,
            paymentKey: String?,
            paymentUrl: String?,
            isFromSettings: Boolean
        ): PaymentWebFragment {
            // All inputs go into the arguments bundle, which the framework keeps across fragment
            // recreation.
            val fragment = PaymentWebFragment()
            val bundle = Bundle()
            bundle.putString(PAYMENT_METHOD, paymentMethod)
            bundle.putString(PAYMENT_METHOD_VATIV_TYPE, vantivType)
            bundle.putString(LOCATION_ID, locationId)
            bundle.putString(POSTAL_CODE, postalCode)
            bundle.putString(PYAMENT_KEY, paymentKey)
            bundle.putString(PYAMENT_URL, paymentUrl)
            bundle.putBoolean(IS_FROM_SETTINGS, isFromSettings)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val addCardConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is cast to LocalBinder, and the service it returns reports to
            // addCardListener.
            addCardService = (service as LocalBinder<*>).service as AddCardService
            addCardService?.setAddCardListener(addCardListener)
            // The card is sent now that the service is bound.
            addCard()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            addCardService = null
        }
    }

    private val addCardListener = object : AddCardListener {
        // A result of true closes the host with RESULT_OK. A result of false shows the add error,
        // and OK on that alert leaves the screen.
        override fun onAddCardSuccess(success: Boolean) {
            stopProgress()
            if (success) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, backOnOkListener,
                    CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error))
            }
        }

        // An error message containing INTERNAL_SERVER_ERROR shows the generic alert, and OK leaves
        // the screen. Any other described error shows its description and stays. An error without
        // a description shows the standard add error.
        override fun onAddCardError(error: IncentivioException) {
            stopProgress()
            val description = error.getErrorDescription(requireContext())
            if (description != null) {
                if (error.errorMessage != null && error.errorMessage.contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, backOnOkListener,
                        CustomAlertDialogType.GENERIC_ERROR, null)
                } else {
                    CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null,
                        CustomAlertDialogType.CUSTOM_ERROR, description)
                }
            } else {
                CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error))
            }
        }
    }

    /**
     * OK on this screen's failure alerts leaves the add-card screen.
     */
    private val backOnOkListener = CustomAlertDialog.CustomAlertDialogListener { event, _ ->
        if (event == CustomAlertDialog.ButtonEvent.OK) {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default: null strings and isFromSettings false.
        arguments?.let {
            paymentMethod = it.getString(PAYMENT_METHOD)
            vantivConnectorType = it.getString(PAYMENT_METHOD_VATIV_TYPE)
            locationId = it.getString(LOCATION_ID)
            postalCode = it.getString(POSTAL_CODE)
            paymentKey = it.getString(PYAMENT_KEY)
            paymentUrl = it.getString(PYAMENT_URL)
            isFromSettings = it.getBoolean(IS_FROM_SETTINGS, false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPaymentWebBinding.inflate(inflater, container, false)
        // The hosting screen shows its own action bar.
        viewBinding.actionbarView.root.visibility = View.GONE

        val webView = viewBinding.paymentWebView
        // JavaScript and DOM storage are enabled for the hosted page; the zoom and wide-viewport
        // settings let the page fit the screen.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true

        val isClover = IBrandProperties.PaymentMethod.CLOVER.name.equals(paymentMethod, ignoreCase = true)
        val isVantiv = IBrandProperties.PaymentMethod.VANTIV.name.equals(paymentMethod, ignoreCase = true)
        // The appInterface bridge is added only for the CLOVER method, so postMessage is reachable
        // only from that page.
        if (isClover) {
            webView.addJavascriptInterface(JavaScriptInterface(), "appInterface")
        }
        webView.webViewClient = object : WebViewClient() {
            // The spinner shown before loading is hidden once a page finishes, and stopProgress
            // also closes any progress dialog.
            override fun onPageFinished(view: WebView, url: String) {
                stopProgress()
                super.onPageFinished(view, url)
            }

            // Matching URLs start the completion handling, while the request itself still
            // continues through super.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // The Vantiv page ends by loading a URL that carries the card token.
                if (isVantiv && request.url.toString().contains("HostedPaymentStatus=Complete")) {
                    onVantivPaymentComplete(request.url.toString())
                }
                return super.shouldInterceptRequest(view, request)
            }
        }

        showProgress()
        // A null key or URL loads nothing, and the spinner stays visible.
        if (isVantiv) {
            paymentKey?.let { webView.loadUrl(it) }
        } else if (isClover) {
            paymentUrl?.let { webView.loadUrl(it) }
        }
        // reCAPTCHA is set up alongside page loading; a card sent before its handle arrives goes
        // without a token.
        initRecaptcha()
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Unbinds only if addCard bound the service. Any exception from unbindService is ignored,
        // and the flag and the service are reset either way.
        if (isAddCardServiceBound) {
            try {
                requireActivity().unbindService(addCardConnection)
            } catch (ignore: Exception) {
            }
            isAddCardServiceBound = false
            addCardService = null
        }
        recaptchaHandle?.let { CaptchaManager.closeCaptcha(requireContext(), it) }
        super.onDestroyView()
    }

    /**
     * Reads the token out of the Vantiv completion URL (off the main thread, where the WebView
     * reports requests). A signed-in user's card is saved; a guest's token goes back to the host.
     */
    private fun onVantivPaymentComplete(url: String) {
        try {
            val queryMap = CommonUtils.getResponseMap(URL(url))
            // Example: a completion URL with TransactionSetupID=X and LastFour=1234 gives token X
            // when vantivConnectorType is null. With a connector type, TransactionID is read
            // instead. A key that is not in the query gives null.
            transactionSetupId = if (vantivConnectorType == null) queryMap["TransactionSetupID"] else queryMap["TransactionID"]
            lastFour = queryMap["LastFour"]
            // View and activity work is posted to the UI thread. The page is hidden first. When
            // authenticationSession is set, the card is saved through addCard. Otherwise the token
            // is returned as a one-time payment, with the postal code.
            requireActivity().runOnUiThread {
                viewBinding.paymentWebView.visibility = View.INVISIBLE
                if (IncentivioAplication.getIncentivioAplicationInstance().authenticationSession != null) {
                    addCard()
                } else {
                    val intent = Intent()
                    intent.putExtra(OrderPaymentActivity.EXTRA_PAYMENT_CARD_TOKEN, transactionSetupId)
                    intent.putExtra(OrderPaymentActivity.EXTRA_IS_ONETIME_PAYMENT, true)
                    intent.putExtra("postal_code", postalCode)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // A bad encoding or malformed URL is only printed; the page stays visible and nothing
            // is returned.
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * Clover's hosted page posts the tokenised card as JSON {token, month, year, lastFour}.
     */
    private inner class JavaScriptInterface {
        /**
         * WebView calls bridge methods on a background thread of its own, so all work is posted to
         * the UI thread. The month and year must be numeric strings. A missing key or a
         * non-numeric value shows the add error, and the screen stays.
         */
        @JavascriptInterface
        fun postMessage(response: String) {
            requireActivity().runOnUiThread {
                try {
                    val obj = JSONObject(response)
                    val creditCard = CreditCard()
                    creditCard.paymentType = "Card"
                    creditCard.paymentToken = obj.getString("token")
                    creditCard.expirationMonth = obj.getString("month").toInt()
                    creditCard.expirationYear = obj.getString("year").toInt()
                    creditCard.lastFour = obj.getString("lastFour")
                    creditCard.nickname = "xxxx"
                    creditCard.setIsDefault(true)
                    creditCard.locationId = locationId
                    cardDetails = creditCard
                    // From the card settings, the posted card is saved through AddCardService.
                    if (isFromSettings) {
                        addCard()
                    } else {
                        // Outside the card settings the card goes back to the host to pay with.
                        val intent = Intent()
                        intent.putExtra(PaymentWebViewActivity.SAVE_CARD_EXTRA, false)
                        intent.putExtra(PaymentWebViewActivity.CARD_DETAILS, creditCard)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                } catch (e: JSONException) {
                    CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null,
                        CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error))
                } catch (e: NumberFormatException) {
                    CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null,
                        CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error))
                }
            }
        }
    }

    /**
     * The card sent: the one Clover posted, or the one read from Vantiv's completion URL.
     */
    private fun getCreditCard(): CreditCard {
        // A posted card takes precedence. Otherwise a card is built from transactionSetupId and
        // lastFour, with the same fixed fields as a posted card.
        cardDetails?.let { return it }
        val creditCard = CreditCard()
        creditCard.paymentType = "Card"
        creditCard.paymentToken = transactionSetupId
        creditCard.lastFour = lastFour
        creditCard.nickname = "xxxx"
        creditCard.setIsDefault(true)
        creditCard.locationId = locationId
        return creditCard
    }

    /**
     * Binds the add-card service on first use; the connection calls back in here.
     */
    private fun addCard() {
        // When offline, progress stops and a no-internet alert appears; its OK leaves the screen.
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            stopProgress()
            CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, backOnOkListener,
                CustomAlertDialogType.NO_INTERNET, null)
            return
        }
        val service = addCardService
        // The first call only binds and returns, and onServiceConnected calls addCard again, which
        // then reaches the send step. Example path: completion URL, addCard binds, connection,
        // addCard, progress dialog, token, sendCard.
        if (service == null) {
            requireActivity().bindService(Intent(requireActivity(), AddCardService::class.java),
                addCardConnection, Context.BIND_AUTO_CREATE)
            isAddCardServiceBound = true
            return
        }
        showCustomProgressDialog(getString(R.string.prog_title_add_card))
        val handle = recaptchaHandle
        // With a handle, the token is fetched first and the card is sent from the token callback.
        if (handle != null) {
            CaptchaManager.getCaptchaToken(requireContext(), handle) { token ->
                sendCard(service, token)
            }
        } else {
            sendCard(service, null)
        }
    }

    private fun sendCard(service: AddCardService, token: String?) {
        // An IncentivioException thrown while sending closes progress and shows the generic error.
        try {
            service.addCard(getCreditCard(), token)
        } catch (e: IncentivioException) {
            stopProgress()
            CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null,
                CustomAlertDialogType.GENERIC_ERROR, null)
        }
    }

    private fun initRecaptcha() {
        // With no reCAPTCHA config there is no handle. The handle is initialised only when
        // reCAPTCHA is active, has a key id and is enabled for payment.
        val recaptcha = AppConfigs.getRecaptcha() ?: return
        if (recaptcha.isActive && !recaptcha.keyId.isNullOrEmpty() && recaptcha.enableFor != null && recaptcha.enableFor.isPayment) {
            CaptchaManager.initCaptcha(requireContext(), recaptcha.keyId) { handle -> recaptchaHandle = handle }
        }
    }

    private fun showProgress() {
        viewBinding.paymentPb.visibility = View.VISIBLE
    }

    /**
     * Hides the inline spinner and also closes the custom progress dialog, so every exit path can
     * call it.
     */
    private fun stopProgress() {
        viewBinding.paymentPb.visibility = View.GONE
        closeCustomProgressDialog()
    }
}
