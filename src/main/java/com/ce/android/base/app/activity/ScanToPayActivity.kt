/*
 * Hosts the scan-to-pay screen: a points-balance title, a pager with a scan-and-pay tab, and a
 * scan-for-rewards tab when the loyalty card config is on. An action bar button starts adding a
 * payment card. Services are bound when first needed, each connection then sends the pending
 * request, and the bound flags let onDestroy release them. The balance load builds the tabs, the
 * QR-loaded callback fetches offers, and offer fragment callbacks drive apply and remove, with
 * results relayed to scanToPayOfferStatusListener. A successful add-card return reloads the
 * balance.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.adapters.ViewPagerAdapter
import com.ce.android.base.app.databinding.ActivityScanToPayBinding
import com.ce.android.base.app.fragment.ApplyOffersFragment
import com.ce.android.base.app.fragment.ScanAndPayFragment
import com.ce.android.base.app.fragment.ScanForRewardsFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.OnKeyboardVisibilityListener
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayOfferStatusListener
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayStatusListener
import com.ce.sdk.configs.SDKContext
import com.ce.sdk.domain.order.OrderOffer
import com.ce.sdk.domain.order.OrderOfferApplyRequest
import com.ce.sdk.domain.order.OrderOfferApplyResponse
import com.ce.sdk.domain.order.OrderOfferRequest
import com.ce.sdk.domain.order.OrderOffersResponse
import com.ce.sdk.domain.payment.InitPaymentRequest
import com.ce.sdk.domain.payment.InitPaymentResponse
import com.ce.sdk.domain.point.PointBalanceResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.order.OrderOfferApplyListener
import com.ce.sdk.services.order.OrderOfferApplyService
import com.ce.sdk.services.order.OrderOffersListener
import com.ce.sdk.services.order.OrderOffersService
import com.ce.sdk.services.payment.InitPaymentListener
import com.ce.sdk.services.payment.PaymentService
import com.ce.sdk.services.point.PointBalanceListener
import com.ce.sdk.services.point.PointService
import com.ce.sdk.services.scantopay.ScanToPayOfferRemoveListener
import com.ce.sdk.services.scantopay.ScanToPayOfferRemoveService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.tabs.TabLayout

/**
 * Single request code for every add-card launch, whatever the payment method; onActivityResult
 * matches it to reload the balance.
 */
const val REQUEST_CODE_ADD_CARDS = 1245

class ScanToPayActivity: RootActivity(), OnKeyboardVisibilityListener, OrderOffersListener, ScanToPayStatusListener,
        ApplyOffersFragment.ApplyOfferDoneListener, ApplyOffersFragment.RemoveAppliedOfferListener, OrderOfferApplyListener, ScanToPayOfferRemoveListener {

    /**
     * Read from the starting intent. When true, the balance load clicks the add-card button
     * itself, and a successful add-card result clears it.
     */
    var navigateToAddExistingCards : Boolean = false
    var isRefillBottomSheetPopped : Boolean= false
    /**
     * Receives offer load, apply and remove outcomes. It is assigned from outside this class and
     * null-checked before each call.
     */
    var scanToPayOfferStatusListener: ScanToPayOfferStatusListener? = null
    /**
     * Latest offers from getOrderOffers. The offer banner opens only when this holds applicable or
     * item-required offers.
     */
    var offersResponse: OrderOffersResponse? = null
    /**
     * The offer being applied or currently applied. It is set before the apply request so the
     * apply connection can read it after binding. It is cleared when applying fails or removal
     * succeeds, and it is used to reject re-applying the same offer.
     */
    var selectedOrderOffer: OrderOffer? = null

    private lateinit var viewBinding: ActivityScanToPayBinding
    private lateinit var initPaymentRequest : InitPaymentRequest
    /**
     * Trimmed external id from the balance response, handed to the scan-for-rewards fragment.
     */
    private var loyaltyId : String ?= null
    /**
     * Created anew for each banner click and dismissed when an apply succeeds. An apply can only
     * start from its done callback, so the fragment is set by then.
     */
    private lateinit var applyOffersFragment: ApplyOffersFragment

    /**
     * Created in the balance callback. onWindowFocusChanged checks isInitialized because focus can
     * change before the balance arrives.
     */
    private lateinit var scanAndPayFragment: ScanAndPayFragment
    private var pointBalanceService : PointService? = null
    private var paymentService : PaymentService? = null
    private var orderOffersService: OrderOffersService? = null
    private var orderOfferApplyService: OrderOfferApplyService? = null
    private var orderOfferRemoveService: ScanToPayOfferRemoveService? = null
    /**
     * Optional gift card number from the intent, passed to each new scan-and-pay fragment.
     */
    private var addedGiftCardNumber: String? = null
    /**
     * Each flag holds the bindService return value, so onDestroy unbinds only connections whose
     * binding was accepted.
     */
    private var isPointBalanceServiceBound = false
    private var isPaymentServiceBound = false
    private var isOrderOffersServiceBound = false
    private var isOrderOfferApplyServiceBound = false
    private var isOrderOfferRemoveServiceBound = false


    override fun onCreate(savedInstanceState: Bundle?) {

        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScanToPayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initActionBar()
        initialization()
        onClickConfig()
    }

    override fun onResume() {
        super.onResume()
        // Screen brightness is set to 1.0 through the SDK helper each time the screen resumes.
        com.ce.sdk.util.CommonUtils.setScreenBrightness(this, 1.0f)
    }

    override fun onDestroy() {
        // Releases each connection this screen bound, so no service keeps the screen alive.
        if (isPointBalanceServiceBound) unbindService(pointBalanceServiceConnection)
        if (isPaymentServiceBound) unbindService(paymentServiceConnection)
        if (isOrderOffersServiceBound) unbindService(offersServiceConnection)
        if (isOrderOfferApplyServiceBound) unbindService(orderOffersApplyServiceConnection)
        if (isOrderOfferRemoveServiceBound) unbindService(orderOffersRemoveServiceConnection)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (this::scanAndPayFragment.isInitialized) {
            // Forwarded only while the fragment is attached.
            if (!scanAndPayFragment.isDetached) {
                scanAndPayFragment.onWindowFocusChanged(hasFocus)
            }
        }
    }

    private fun initActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        CommonUtils.setTextViewStyle(applicationContext,
                viewBinding.actionBarLayout.actionBarTitle,
                TextViewUtils.TextViewTypes.ACTION_BAR)
        // The title stays blank until the balance callback writes the points count.
        viewBinding.actionBarLayout.actionBarTitle.text = ""
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBarLayout.actionBarTitle.isAllCaps = true
        }
        // The config button shows the add-card image, and onClickConfig wires it to initPayment.
        viewBinding.actionBarLayout.config.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.add_new_card).into(viewBinding.actionBarLayout.config)
        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener {
           onBackPressed()
        }
    }

    private fun initialization() {
        addedGiftCardNumber = intent.getStringExtra("gift_card_number")
        navigateToAddExistingCards = intent.getBooleanExtra("navigate_to_add_existing_cards", false)
        // Either balance callback closes this progress dialog. The balance request itself is sent
        // by the connection once PointService binds.
        showCustomProgressDialog("Loading point Balance")
        isPointBalanceServiceBound = bindService(Intent(this, PointService::class.java), pointBalanceServiceConnection, Context.BIND_AUTO_CREATE)
        setKeyboardVisibilityListener(this)
    }

    private fun onClickConfig() {
        viewBinding.actionBarLayout.config.setOnClickListener {
            initPayment()
        }
    }

    private fun tabSelectListener() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The pager follows the tab, since swiping is disabled on the pager.
                viewBinding.viewPager.currentItem = tab.position
                tabTextStyleChange(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
               tabTextStyleChange(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

                // Reselection is styled as selected too. After the tabs are rebuilt, the first tab
                // is already selected, so selectTab(getTabAt(0)) arrives here rather than in
                // onTabSelected.
                tabTextStyleChange(tab, true)
            }
        })
    }


    /**
     * Gives every tab a fresh TextView in the deselected color, in upper case when the brand asks
     * for it. The selected style is applied afterwards through the listener.
     */
    private fun changeTabFontStyle() {
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            val tv = (LayoutInflater.from(this@ScanToPayActivity)
                    .inflate(R.layout.tab_text, null) as TextView)
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isTabTextUpperCase) {
                tv.isAllCaps = true
            }
            CommonUtils.setTextViewStyle(this@ScanToPayActivity, tv,
                    TextViewUtils.TextViewTypes.TAB_NAVIGATION)
            tv.setTextColor(ContextCompat.getColor(this, R.color.scan_to_pay_tab_item_deselected_color))
            viewBinding.tabLayout.getTabAt(i)!!.customView = tv
        }
    }

    private fun tabTextStyleChange(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are left unchanged.
        val tabTextView = tab.customView as TextView?
        if (tabTextView != null) {
            if (isSelected) {
                CommonUtils.setTextViewStyle(this,
                        tabTextView, TextViewUtils.TextViewTypes.TAB_NAVIGATION)
                tabTextView.setTextColor(ContextCompat.getColor(this, R.color.time_picker_tab_item_selected_color))
                viewBinding.tabLayout.getTabAt(tab.position)!!.setCustomView(tabTextView)
            } else {
                CommonUtils.setTextViewStyle(this, tabTextView,
                        TextViewUtils.TextViewTypes.TAB_NAVIGATION)
                tabTextView.setTextColor(ContextCompat.getColor(this, R.color.scan_to_pay_tab_item_deselected_color))
                viewBinding.tabLayout.getTabAt(tab.position)!!.setCustomView(tabTextView)
            }
        }
    }

    /**
     * Sends the init request on the bound PaymentService, or binds the service first; in that case
     * the connection sets the listener and sends the same request.
     */
    private fun initPayment() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (paymentService != null) {
                paymentService!!.setInitPaymentListener(initPaymentListener)
                try {
                    setUpInitPaymentRequestBody()
                    paymentService!!.initPaymentOrder(initPaymentRequest)
                } catch (e: IncentivioException) {
                    // setUpInitPaymentRequestBody has opened a progress dialog by now, so a
                    // synchronous failure must close it before showing the error.
                    closeCustomProgressDialog()
                    CommonUtils.displayAlertDialog(supportFragmentManager,
                            null,
                            CustomAlertDialogType.GENERIC_ERROR,
                            null)
                }
            } else {
                isPaymentServiceBound = bindService(Intent(this, PaymentService::class.java),
                        paymentServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.NO_INTERNET,
                    null)
        }
    }


    private fun startAddCardProcess(initPaymentResponse: InitPaymentResponse?) {
        // A null response, a missing required attribute or an unlisted payment method all end in
        // the generic error dialog.
        if (initPaymentResponse != null) {

            if(IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod ==
                    IBrandProperties.PaymentMethod.SPREEDLY){

                // SPREEDLY needs a non-null hostedPaymentPageHtml attribute, which is passed to
                // the add-card screen as HTML content.
                if (initPaymentResponse.attributes != null && initPaymentResponse.attributes.isNotEmpty()
                        && initPaymentResponse.attributes.containsKey("hostedPaymentPageHtml")
                        && initPaymentResponse.attributes["hostedPaymentPageHtml"] != null
                ) {
                    val htmlForm = initPaymentResponse.attributes["hostedPaymentPageHtml"] as String?
                    val spreedlyScanToPayIntent = Intent(this, ScanToPayAddCardActivity::class.java)
                    spreedlyScanToPayIntent.putExtra(EXTRA_KEY_HTML_CONTENT, htmlForm)
                    spreedlyScanToPayIntent.putExtra(EXTRA_PAYMENT_LOCATION_ID, poolAccountLocationId)
                    spreedlyScanToPayIntent.putExtra(NAVIGATE_TO_ADD_EXISTING_CARD, navigateToAddExistingCards)
                    // REQUEST_CODE_ADD_CARDS is matched in onActivityResult to reload the point
                    // balance.
                    startActivityForResult(spreedlyScanToPayIntent, REQUEST_CODE_ADD_CARDS)
                } else {
                    CommonUtils.displayAlertDialog(supportFragmentManager,
                            null,
                            CustomAlertDialogType.GENERIC_ERROR,
                            null)
                }
            }
            else if(IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod ==
                    IBrandProperties.PaymentMethod.STRIPE){

                // STRIPE needs a non-null clientSecret attribute, which is passed on as the client
                // secret extra.
                if (initPaymentResponse.attributes != null && initPaymentResponse.attributes.isNotEmpty()
                        && initPaymentResponse.attributes.containsKey("clientSecret")
                        && initPaymentResponse.attributes["clientSecret"] != null) {
                    val clientSecret = initPaymentResponse.attributes["clientSecret"] as String?
                    val stripeScanToPayIntent = Intent(this, ScanToPayAddCardActivity::class.java)
                    stripeScanToPayIntent.putExtra(EXTRA_KEY_CLIENT_SECRET, clientSecret)
                    stripeScanToPayIntent.putExtra(EXTRA_PAYMENT_LOCATION_ID, poolAccountLocationId)
                    stripeScanToPayIntent.putExtra(NAVIGATE_TO_ADD_EXISTING_CARD, navigateToAddExistingCards)
                    startActivityForResult(stripeScanToPayIntent, REQUEST_CODE_ADD_CARDS)
                } else {
                    CommonUtils.displayAlertDialog(supportFragmentManager,
                            null,
                            CustomAlertDialogType.GENERIC_ERROR,
                            null)
                }
            }

            else if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod ==
                    IBrandProperties.PaymentMethod.CLOVER) {

                // Clover reads "hostedPaymentUrl" without a presence check, so a missing key or
                // attributes map passes a null URL extra.
                val htmlContent = initPaymentResponse.attributes?.get("hostedPaymentUrl") as String?
                val cloverScanToPayIntent = Intent(this, ScanToPayAddCardActivity::class.java)
                cloverScanToPayIntent.putExtra(EXTRA_URL, htmlContent)
                cloverScanToPayIntent.putExtra(EXTRA_PAYMENT_LOCATION_ID, poolAccountLocationId)
                cloverScanToPayIntent.putExtra(NAVIGATE_TO_ADD_EXISTING_CARD, navigateToAddExistingCards)
                startActivityForResult(cloverScanToPayIntent, REQUEST_CODE_ADD_CARDS)
            }

            else if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod ==
                    IBrandProperties.PaymentMethod.VANTIV) {
                // VANTIV passes the HostedpaymentUrl attribute, possibly null, as the transaction
                // key.
                val vanityTransactionKey = initPaymentResponse.attributes?.get("HostedpaymentUrl") as String?
                var vanitiyConnectionType: String? = null
                // The connection type is passed only when PaymentConnector is vantiv-omni in any
                // letter case, and it keeps its original spelling. For example, "Vantiv-Omni" is
                // passed as is, while "vantiv" or a missing key leaves the extra null.
                if (initPaymentResponse.attributes?.containsKey("PaymentConnector") == true &&
                        initPaymentResponse.attributes["PaymentConnector"] != null &&
                        (initPaymentResponse.attributes["PaymentConnector"] as String).equals("vantiv-omni", ignoreCase = true)) {
                    vanitiyConnectionType = initPaymentResponse.attributes["PaymentConnector"] as String?
                }

                val vanityScanToPayIntent = Intent(this@ScanToPayActivity, ScanToPayAddCardActivity::class.java)
                vanityScanToPayIntent.putExtra(EXTRA_TRANSACTION_ID, vanityTransactionKey)
                vanityScanToPayIntent.putExtra(EXTRA_CONNECTION_TYPE, vanitiyConnectionType)
                vanityScanToPayIntent.putExtra(EXTRA_PAYMENT_LOCATION_ID, poolAccountLocationId)
                vanityScanToPayIntent.putExtra(NAVIGATE_TO_ADD_EXISTING_CARD, navigateToAddExistingCards)
                startActivityForResult(vanityScanToPayIntent, REQUEST_CODE_ADD_CARDS)
            }

            else {
                CommonUtils.displayAlertDialog(supportFragmentManager,
                        null,
                        CustomAlertDialogType.GENERIC_ERROR,
                        null)
            }
        } else {
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_CARDS) {
            // The card asked for is added, so the reloaded balance does not start the flow again.
            navigateToAddExistingCards = false
            if (pointBalanceService != null) {
                // Reloading the balance also rebuilds the tabs and fragments in the balance
                // callback.
                pointBalanceService!!.getPointBalance(false)
            } else {
                isPointBalanceServiceBound = bindService(Intent(this, PointService::class.java),
                        pointBalanceServiceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Also opens the Initializing progress dialog, which the init listener or the caller's catch
     * block closes.
     */
    private fun setUpInitPaymentRequestBody() {
        showCustomProgressDialog("Initializing")
        val additionalTransactionDetails: MutableMap<String, String> = HashMap()
        additionalTransactionDetails["CLIENT_ID"] = IncentivioAplication.getIncentivioAplicationInstance().clientID
        if(IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod ==
            IBrandProperties.PaymentMethod.STRIPE){
            // Only the STRIPE method adds the USER_ID and mode entries. Every request carries
            // CLIENT_ID and the fixed pool-account merchant and location ids.
            additionalTransactionDetails["USER_ID"] = ""
            additionalTransactionDetails["mode"] = "setup"
        }

        initPaymentRequest = InitPaymentRequest(additionalTransactionDetails,
                poolAccountMerchantId,
                poolAccountLocationId, null)
    }

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        // Measures the first child of the content view, which is the inflated layout root.
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val defaultKeyboardHeightDP = 100
            // The threshold is 100 dp plus 48 dp, which is 148 dp in all.
            private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48
            private val rect = Rect()

            private var alreadyOpen = false
            override fun onGlobalLayout() {
                // Converted to pixels for the current density. At density 2.0, 148 dp is 296 px,
                // so on a 1920 px root view, a visible frame of 1000 px gives a difference of 920
                // and counts as open.
                val estimatedKeyboardHeight = TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                EstimatedKeyboardDP.toFloat(),
                                parentView.resources.displayMetrics)
                        .toInt()
                parentView.getWindowVisibleDisplayFrame(rect)
                val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight
                // Only changes of state are reported; repeated layouts with the same state are
                // logged and dropped.
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                alreadyOpen = isShown
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        })
    }

    /**
     * Offline this does nothing, and errors thrown while sending the request are discarded without
     * a dialog.
     */
    private fun getOrderOffers() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (orderOffersService != null) {
                orderOffersService?.setOrderOffersListener(this)
                try {
                    orderOffersService!!.getOrderOffers(orderOfferRequest)
                } catch (e: IncentivioException) {
                }
            } else {
                isOrderOffersServiceBound = bindService(Intent(this, OrderOffersService::class.java), offersServiceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Built fresh on each read: pickup order type, user offers only, the current date and time,
     * and the SDK language code.
     */
    private val orderOfferRequest: OrderOfferRequest
        get() {
            val offerRequest = OrderOfferRequest()
            offerRequest.orderType = "PICKUP"
            offerRequest.isEvaluateOnlyUserOffers = true
            offerRequest.localDateTime = CommonUtils.getCurrentDateTime()
            offerRequest.languageCode = SDKContext.getContextInstance().languageCode
            return offerRequest
        }

    private fun applyOrderOffer(orderOffer: OrderOffer) {
        if (CommonUtils.isConnectionAvailable(this)) {
            // The progress dialog is shown before binding, so when the connection calls this
            // method again it is shown a second time. The apply callbacks close it.
            showCustomProgressDialog("Apply offer")
            // Stored before the request and before any binding, so the apply connection can find
            // the offer.
            selectedOrderOffer = orderOffer
            if (orderOfferApplyService != null) {
                orderOfferApplyService!!.setOrderOfferApplyListener(this)
                try {
                    val orderOfferApplyRequest = OrderOfferApplyRequest()
                    orderOfferApplyRequest.distributedOfferId = orderOffer.distributedOfferId
                    orderOfferApplyService!!.applyOrderOffers(orderOfferApplyRequest, null, true)
                } catch (e: IncentivioException) {
                    // A synchronous failure goes through the same path as a service error, which
                    // also clears the selection.
                    onGetOrderOfferApplyError(e)
                }
            } else {
                isOrderOfferApplyServiceBound = bindService(Intent(this, OrderOfferApplyService::class.java),
                        orderOffersApplyServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.NO_INTERNET,
                    null)
        }
    }

    private fun removeOffer() {
        if (CommonUtils.isConnectionAvailable(this)) {
            // Shown before binding, as in applyOrderOffer; the remove callbacks close it.
            showCustomProgressDialog("Remove offer")
            if (orderOfferRemoveService != null) {
                orderOfferRemoveService!!.setScanToPayOfferRemoveListener(this)
                try {
                    orderOfferRemoveService!!.removeOffer()
                } catch (e: IncentivioException) {
                    onScanToPayOfferRemoveError()
                }
            } else {
                isOrderOfferRemoveServiceBound = bindService(Intent(this, ScanToPayOfferRemoveService::class.java),
                        orderOffersRemoveServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.NO_INTERNET,
                    null)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Each keyboard change is sent as a local broadcast carrying the open state under
        // IS_KEYBOARD_OPEN.
        val intent = Intent(SOFT_KEYBOARD_EVENT)
        intent.putExtra(IS_KEYBOARD_OPEN, visible)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onGetOrderOffersSuccess(offersResponse: OrderOffersResponse?) {
        // Stored even when null, which keeps the offer banner from opening.
        this.offersResponse = offersResponse
        if(scanToPayOfferStatusListener != null)
            scanToPayOfferStatusListener!!.onOfferLoadIsCompleted(offersResponse)
    }

    override fun onGetOrderOffersError(error: IncentivioException?) {
        // INTERNAL_SERVER_ERROR messages get the generic dialog, and other described errors show
        // their description. A null error or a null description falls back to the card-add error
        // text.
        if(error != null && error.getErrorDescription(this)!= null){
            if (error.errorMessage != null && error.errorMessage.contains("INTERNAL_SERVER_ERROR")) {
                CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null)
            } else {
                CommonUtils.displayAlertDialog(supportFragmentManager,
                    null, CustomAlertDialogType.CUSTOM_ERROR, error.getErrorDescription(this))
            }
        }
        else{
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.credit_card_add_error))
        }
    }

    override fun onGetOrderOfferApplySuccess(orderOfferApplyResponse: OrderOfferApplyResponse?) {
        closeCustomProgressDialog()
        if(scanToPayOfferStatusListener != null)
            scanToPayOfferStatusListener!!.onOfferIsAppliedSuccessfully()
        // selectedOrderOffer is kept, so it now marks the applied offer.
        applyOffersFragment.dismiss()
    }

    override fun onGetOrderOfferApplyError(error: IncentivioException?) {
        closeCustomProgressDialog()
        selectedOrderOffer = null
        if(scanToPayOfferStatusListener != null)
            scanToPayOfferStatusListener!!.onFailedToApplyOffer()
    }

    override fun onScanToPayQRLoadCompleted() {
        // Offers are fetched only after the scan-and-pay fragment reports its QR code loaded.
        getOrderOffers()
    }

    override fun onClickOfferBanner() {
        // The fragment opens only when at least one applicable or item-required offer exists;
        // otherwise the click does nothing.
        if (offersResponse != null &&
                (offersResponse!!.applicableOffers != null && offersResponse!!.applicableOffers.size > 0
                        || offersResponse!!.itemRequiredOffers != null && offersResponse!!.itemRequiredOffers.size > 0)) {

            applyOffersFragment = ApplyOffersFragment()
            applyOffersFragment.setOffersResponse(offersResponse)
            // The current selection's id is passed, or null when nothing is applied.
            applyOffersFragment.setSelectedOffer(selectedOrderOffer?.offerId, 0)
            applyOffersFragment.setApplyOfferDoneListener(this)
            applyOffersFragment.setRemoveAppliedOfferListener(this)
            applyOffersFragment.setOfferType(2)
            applyOffersFragment.show(supportFragmentManager, "apply_order_offer_fragment_tag")
        }
    }

    override fun onDoneApplyOffer(orderOffer: OrderOffer?, selectedPoints: Int, selectedAmount: Double) {
        // Only offers whose offerType is 3 are acted on; all others are ignored. An offer whose id
        // matches the applied one, ignoring case, gets the already-applied message instead of a
        // new request.
        if (orderOffer!!.offerType == 3) {
            if (selectedOrderOffer != null && orderOffer.offerId.equals(selectedOrderOffer!!.offerId, ignoreCase = true)) {
                CommonUtils.displayAlertDialog(supportFragmentManager,
                        null,
                        CustomAlertDialogType.CUSTOM_ERROR,
                        getString(R.string.error_message_order_offer_already_applied))
            } else {
                applyOrderOffer(orderOffer)
            }
        }
    }

    override fun onRemoveAppliedOffer() {
        // Removal is requested only when an offer is recorded as applied.
        if (selectedOrderOffer != null) {
            removeOffer()
        }
    }

    override fun onScanToPayOfferRemoveSuccess() {
        closeCustomProgressDialog()
        // Clearing the selection lets the same offer be applied again.
        selectedOrderOffer = null
        if(scanToPayOfferStatusListener != null)
            scanToPayOfferStatusListener!!.onOfferSuccessfullyRemove()
    }

    override fun onScanToPayOfferRemoveError() {
        closeCustomProgressDialog()
        if(scanToPayOfferStatusListener != null)
            scanToPayOfferStatusListener!!.onFailedToRemoveOffer()
    }

    private val pointBalanceServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The listener is registered before the balance request, so the response reaches
            // pointBalanceListener.
            pointBalanceService = (service as LocalBinder<*>).service as PointService
            pointBalanceService?.let {
                it.setPointBalanceListener(pointBalanceListener)
                it.getPointBalance(false)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            pointBalanceService = null
        }
    }

    private val paymentServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            paymentService = (service as LocalBinder<*>).service as PaymentService
            // Repeats the send step of initPayment now that the service exists, because
            // initPayment only bound it.
            if (paymentService != null) {
                paymentService!!.setInitPaymentListener(initPaymentListener)
                try {
                    setUpInitPaymentRequestBody()
                    paymentService!!.initPaymentOrder(initPaymentRequest)
                } catch (e: IncentivioException) {
                    closeCustomProgressDialog()
                    CommonUtils.displayAlertDialog(supportFragmentManager,
                            null,
                            CustomAlertDialogType.GENERIC_ERROR,
                            null)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            paymentService = null
        }
    }

    private val pointBalanceListener = object : PointBalanceListener {
        override fun onPointBalanceServiceSuccess(response: PointBalanceResponse?) {
            closeCustomProgressDialog()
            if (response != null) {
                // Plural text is chosen by confirmedPoints. In English, 1 selects the one form and
                // 250 the other form, each with the count filled in.
                val pointToEarnForDollarSpent = resources.getQuantityString(R.plurals.point_count,
                        response.confirmedPoints, response.confirmedPoints)
                viewBinding.actionBarLayout.actionBarTitle.text = CommonUtils.getFormattedText(pointToEarnForDollarSpent)
                loyaltyId = response.externalId.trim()
                // Tabs, fragments and the adapter are rebuilt from scratch on every successful
                // balance load, including the reload after a card is added.
                viewBinding.tabLayout.removeAllTabs()
                viewBinding.viewPager.invalidate()
                viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.scan_to_pay_tab_label))
                viewBinding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
                scanAndPayFragment = ScanAndPayFragment.newInstance(addedGiftCardNumber)
                scanAndPayFragment.scanToPayStatusListener = this@ScanToPayActivity
                // The rewards fragment is always built but joins the pager only when isLoyaltyCard
                // is true. Its tab is added at the same moment, so tabs and pages stay aligned.
                val scanForRewardsFragment: Fragment = ScanForRewardsFragment.newInstance(loyaltyId!!)
                (scanForRewardsFragment as ScanForRewardsFragment).setScanToPayStatusListener(this@ScanToPayActivity)
                val fragments: MutableList<Fragment> = ArrayList()
                fragments.add(scanAndPayFragment)
                if (IncentivioAplication.getIncentivioAplicationInstance().appConfigs != null
                        && IncentivioAplication.getIncentivioAplicationInstance().appConfigs.isLoyaltyCard != null
                        && IncentivioAplication.getIncentivioAplicationInstance().appConfigs.isLoyaltyCard == true) {
                    viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.scan_for_rewards_tab_label))
                    fragments.add(scanForRewardsFragment)
                }
                val adapter = ViewPagerAdapter(this@ScanToPayActivity, fragments)
                viewBinding.viewPager.adapter = adapter
                // Swiping is disabled, so only tab taps move the pager.
                viewBinding.viewPager.isUserInputEnabled  = false
                changeTabFontStyle()
                tabSelectListener()
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(0))
                // Starts the add-card flow as if the button were tapped.
                if(navigateToAddExistingCards){
                    viewBinding.actionBarLayout.config.performClick()
                }
            }
        }

        override fun onPointBalanceServiceError(error: IncentivioException?) {
            closeCustomProgressDialog()
            // On failure the title shows zero points and the tabs are not built.
            viewBinding.actionBarLayout.actionBarTitle.text = CommonUtils.getFormattedText("0 " +
                    getString(R.string.points_list_header_points_caption_one_point))
        }
    }

    private val initPaymentListener: InitPaymentListener = object : InitPaymentListener {
        override fun onInitPaymentServiceSuccess(initPaymentResponse: InitPaymentResponse?) {
            closeCustomProgressDialog()
            startAddCardProcess(initPaymentResponse)
        }

        override fun onInitPaymentServiceError(error: IncentivioException?) {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(supportFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null)
        }
    }

    private val orderOffersApplyServiceConnection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The stored selection is cast to non-null, relying on applyOrderOffer having set it
            // before binding.
            orderOfferApplyService = (binder as LocalBinder<*>).service as OrderOfferApplyService
            if (orderOfferApplyService != null) {
                applyOrderOffer(selectedOrderOffer as OrderOffer)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            orderOfferApplyService = null
        }
    }

    private val offersServiceConnection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            orderOffersService = (service as LocalBinder<*>).service as OrderOffersService
            if (orderOffersService != null) {
                getOrderOffers()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            orderOffersService = null
        }
    }

    private val orderOffersRemoveServiceConnection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The removal request is sent again once the service is bound.
            orderOfferRemoveService = (binder as LocalBinder<*>).service as ScanToPayOfferRemoveService?
            if (orderOfferRemoveService != null) {
                removeOffer()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            orderOfferRemoveService = null
        }
    }

    /**
     * Fixed pool-account id, used both in the init request and as the location id extra of every
     * add-card launch.
     */
    private val poolAccountLocationId: String get() {
        return "POOL_ACCOUNT"
    }

    private val poolAccountMerchantId: String get() {
        return "POOL_ACCOUNT_MERCHANT"
    }

    companion object {
        /**
         * Intent extra keys written by startAddCardProcess. SOFT_KEYBOARD_EVENT and
         * IS_KEYBOARD_OPEN name the keyboard broadcast and its flag.
         */
        const val EXTRA_KEY_HTML_CONTENT = "extra_html_content"
        const val EXTRA_KEY_CLIENT_SECRET = "extra_client_secret"
        const val EXTRA_TRANSACTION_ID = "extra_vanity_transaction_key"
        const val EXTRA_CONNECTION_TYPE = "extra_vanity_connection_type"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_PAYMENT_LOCATION_ID = "extra_location_id"
        const val SOFT_KEYBOARD_EVENT = "soft_keyboard_event"
        const val IS_KEYBOARD_OPEN = "is_open"
        const val NAVIGATE_TO_ADD_EXISTING_CARD = "navigate_to_existing_card"
    }
}
