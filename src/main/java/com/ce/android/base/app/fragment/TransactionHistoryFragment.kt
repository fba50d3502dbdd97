package com.ce.android.base.app.fragment

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.OrdersTabActivity
import com.ce.android.base.app.adapters.TransactionHistoryArrayAdaptor
import com.ce.android.base.app.adapters.TransactionHistoryArrayAdaptor.TransactionHistoryAdaptorListener
import com.ce.android.base.app.adapters.TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.OrderManager
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.sdk.domain.Paging
import com.ce.sdk.domain.order.ChargeSummary
import com.ce.sdk.domain.order.Order
import com.ce.sdk.domain.order.OrderItem
import com.ce.sdk.domain.order.OrderTransactionResponse
import com.ce.sdk.domain.order.PaymentCheck
import com.ce.sdk.domain.order.Transaction
import com.ce.sdk.domain.stores.Store
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.order.ImHereService
import com.ce.sdk.services.order.OrderLocationDetailListener
import com.ce.sdk.services.order.OrderLocationService
import com.ce.sdk.services.order.OrderTransactionListener
import com.ce.sdk.services.order.OrderTransactionsService
import com.ce.sdk.util.LocalBinder
import java.util.Locale

class TransactionHistoryFragment : BaseFragment(), OrderTransactionListener {

    /**
     * The adapter holds this same list instance, so any add or clear here only shows on screen
     * after notifyDataSetChanged.
     */
    private val orderHistoryArrayList = ArrayList<Order>()
    private var orderHistoryList: ExpandableListView? = null
    private var adapter: TransactionHistoryArrayAdaptor? = null
    /**
     * Set by the reorder callback and cleared by the call callback. The store-detail success
     * handler reads it to decide between opening the order screen and placing a phone call.
     */
    private var isReorderButtonClicked = false
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Group index that is currently expanded, or -1 when none is. The expand listener uses it to
     * collapse the previous group.
     */
    private var lastExpandedPosition = -1
    private var order: Order? = null
    /**
     * True while a transactions request is in flight. It is cleared by both transaction callbacks,
     * by refresh, and by every failure path in getOrderHistory.
     */
    private var isLoading = false
    private var footerView: View? = null
    /**
     * Null means nothing has been fetched yet, so the next request starts at page 0. Otherwise it
     * holds the server's last paging, which decides the next page and whether more pages exist.
     */
    private var paging: Paging? = null
    private var orderLocationService: OrderLocationService? = null
    private var isNewOrder = false
    private var activity: Activity? = null
    private var storeId: String? = null
    /**
     * Only while this is true does Retry in the shared dialog listener reload the history.
     */
    private var isGetOrderHistoryError = false
    private var position = 0
    private var noPastOrdersTextView: TextView? = null
    private var orderTransactionService: OrderTransactionsService? = null
    private var imHereService: ImHereService? = null
    /**
     * Order id saved by onMarkImHere, so that markImHere can still use it after a service bind
     * finishes.
     */
    private var orderIdToMarkAsImHere: String? = null
    private var imHereButtonRootLayout: FrameLayout? = null

    private val orderLocationDetailListener = object : OrderLocationDetailListener {

        // This single callback serves both flows that fetch store details. The store's pickup and
        // delivery flags gate reorder, and its phone number feeds the call flow.
        override fun onOrderLocationDetailSuccess(store: Store) {
            stopProgressDialog()
            if (isReorderButtonClicked) {
                if (store.isPickupOrdersAccepted || store.isDeliveryOrdersAccepted) {
                    val intent = Intent(activity, OrdersTabActivity::class.java)
                    val isReorder = Bundle()
                    isReorder.putBoolean("intent_extra_store_is_reorder", true)
                    // The selected order is passed as a Parcelable, together with a flag saying
                    // whether it is a reorder into a new order.
                    isReorder.putParcelable("intent_extra_store_reorder_item", this@TransactionHistoryFragment.order)
                    if (!isNewOrder) {
                        // When reordering into an existing order, the past order's discounts are
                        // replaced with an empty list so they are not applied again.
                        if (order != null && this@TransactionHistoryFragment.order!!.orderDiscounts != null) {
                            this@TransactionHistoryFragment.order!!.orderDiscounts = ArrayList(0)
                        }
                        isReorder.putBoolean("intent_extra_store_is_reorder_with_new_order", false)
                    } else {
                        isReorder.putBoolean("intent_extra_store_is_reorder_with_new_order", true)
                    }
                    intent.putExtras(isReorder)
                    // The shared OrderManager is reset to the brand's default order method and its
                    // saved address is cleared before the order screen opens.
                    OrderManager.getOrderManagerInstance().orderType = IncentivioAplication.getIncentivioAplicationInstance().brand.defaultOrderMethod
                    OrderManager.getOrderManagerInstance().fullAddress = null
                    OrderManager.getOrderManagerInstance().aptSuite = null
                    activity!!.startActivity(intent)
                } else {
                    CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, resources.getString(R.string.past_orders_reorder_button_error_pop_up_message))
                }
            } else {
                openCallIntent(store.phoneNumber)
            }
        }

        override fun onOrderLocationDetailError(error: IncentivioException) {
            stopProgressDialog()
            // A non-empty server description is shown as a custom error. A null or empty one falls
            // back to the generic error dialog.
            if (error.getErrorDescription(getActivity()) != null && error.getErrorDescription(getActivity()) != "") {
                CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, error.getErrorDescription(getActivity()))
            } else {
                CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null)
            }
        }
    }

    /**
     * Bound on demand by getStoreDetails. On connect it registers the listener and calls
     * getStoreDetails again, which reuses the storeId saved before the bind.
     */
    private val orderLocationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocalBinder<*>
            orderLocationService = binder.service as OrderLocationService?
            if (orderLocationService != null) {
                orderLocationService!!.setOrderLocationDetailListener(orderLocationDetailListener)
                getStoreDetails()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            orderLocationService = null
        }
    }

    private val transactionHistoryItemAdapterListener = object : TransactionItemAdapterListener {

        override fun onInstructionsClicked(orderItem: OrderItem) {
            // Special instructions tapped on an item row open the instructions dialog for that
            // item.
            showInstructionsDialog(orderItem!!)
        }
    }

    /**
     * If imHereService is not bound yet, it binds, and markImHereServiceConnection calls this
     * method again once connected. The user id comes from the cached user details, and the order
     * id from orderIdToMarkAsImHere.
     */
    private fun markImHere() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (imHereService != null) {
                try {
                    val title = getString(R.string.prog_title_mark_im_here)
                    showProgressDialog(title)
                    val simpleCacheManager = IncentivioAplication.getIncentivioAplicationInstance().simpleCacheManager
                    val userDetailsResponse = simpleCacheManager["user_details_cache"] as UserDetailsResponse
                    imHereService!!.markImHere(userDetailsResponse.userId, orderIdToMarkAsImHere) { status ->
                        stopProgressDialog()
                        // The status text returned by the service is shown as a custom error
                        // dialog. Pressing OK on it runs the loop below.
                        CommonUtils.displayAlertDialog(fragmentManager, CustomAlertDialogListener { event, type ->
                            if (type === CustomAlertDialogType.CUSTOM_ERROR && event === ButtonEvent.OK) {
                                // This hides the button for the matching order and also clears
                                // isDisplayImHereButton on the model, so the button stays hidden
                                // when the adapter redraws the row.
                                var position = 0
                                while (position < orderHistoryArrayList.size) {
                                    if (orderHistoryArrayList[position].orderId === orderIdToMarkAsImHere) {
                                        orderHistoryArrayList[position].isDisplayImHereButton = false
                                        imHereButtonRootLayout!!.visibility = View.GONE
                                    }
                                    position++
                                }
                            }
                        }, CustomAlertDialogType.CUSTOM_ERROR, status)
                    }
                } catch (e: IncentivioException) {
                    stopProgressDialog()
                    CommonUtils.displayAlertDialog(fragmentManager, null, CustomAlertDialogType.GENERIC_ERROR, null)
                }
            } else {
                requireActivity().bindService(Intent(getActivity(), ImHereService::class.java), markImHereServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null)
        }
    }

    /**
     * Dialogs of type CUSTOM_ERROR are ignored here. For other types, Retry reloads the history
     * only when the last failure came from loading history.
     */
    private val customAlertDialogListener = CustomAlertDialogListener { event, customAlertDialogType ->
        if (customAlertDialogType !== CustomAlertDialogType.CUSTOM_ERROR) {
            if (event === ButtonEvent.RETRY && isGetOrderHistoryError) {
                getOrderHistory()
            }
        }
    }

    /**
     * Bound from getOrderHistory when the service is missing. Once connected, it sets this
     * fragment as the listener and requests the first page.
     */
    private val orderHistoryServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(arg0: ComponentName, binder: IBinder) {
            val localBinder = binder as LocalBinder<*>
            orderTransactionService = localBinder.service as OrderTransactionsService?
            if (orderTransactionService != null) {
                orderTransactionService!!.setOrderTransactionListener(this@TransactionHistoryFragment)
                getOrderHistory()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            orderTransactionService = null
        }
    }

    private val onScrollListener = object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
        // More pages load only when no request is pending, the list has scrolled off its first
        // row, and the last visible row reaches the end. For example, first 91 + visible 10 >=
        // total 101 triggers a load.
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (!isLoading) {
                if (firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // If paging is non-null, the let block returns Unit, so the run branch below
                    // runs only when paging is null.
                    paging?.let { pagingData ->
                        if (pagingData.totalPages > pagingData.currentPage) {
                            getOrderHistory()
                            if (CommonUtils.isConnectionAvailable(getActivity())) {
                                // The loading footer is added only when the list has no footer
                                // already.
                                if (footerView != null && orderHistoryList!!.footerViewsCount == 0) {
                                    orderHistoryList!!.addFooterView(footerView, null, false)
                                    footerView!!.visibility = View.VISIBLE
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    } ?: run {
                        getOrderHistory()
                        if (CommonUtils.isConnectionAvailable(getActivity())) {
                            if (footerView != null) {
                                orderHistoryList!!.addFooterView(footerView, null, false)
                                footerView!!.visibility = View.VISIBLE
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private val markImHereServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(arg0: ComponentName, binder: IBinder) {
            val serviceBinder = binder as LocalBinder<*>
            imHereService = serviceBinder.service as ImHereService?
            if (imHereService != null) {
                markImHere()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            imHereService = null
        }
    }

    private val orderHistoryAdaptorListener = object : TransactionHistoryAdaptorListener {

        // The fragment keeps the order, its store, the new-order choice and the row position, then
        // fetches store details. The reorder itself starts in onOrderLocationDetailSuccess.
        override fun onReorderButtonClicked(position: Int, order: Order, isNewOrder: Boolean) {
            isReorderButtonClicked = true
            this@TransactionHistoryFragment.order = order
            storeId = order.locationId
            this@TransactionHistoryFragment.isNewOrder = isNewOrder
            this@TransactionHistoryFragment.position = position
            getStoreDetails()
        }

        // The call flow goes through a telephony check, then the CALL_PHONE runtime permission on
        // API 23 and higher, then a store lookup, and ends in openCallIntent with the store's
        // phone number.
        override fun onCallButtonClicked(storeId: String?) {
            isReorderButtonClicked = false
            if (CommonUtils.isTelephonyEnabled(getActivity())) {
                this@TransactionHistoryFragment.storeId = storeId
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissionCheck = requireActivity().checkSelfPermission(Manifest.permission.CALL_PHONE)
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is granted later, onRequestPermissionsResult resumes
                        // this flow with the storeId saved above.
                        this@TransactionHistoryFragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), CALL_REQ_CODE)
                    } else {
                        getStoreDetails()
                    }
                } else {
                    getStoreDetails()
                }
            } else {
                Toast.makeText(getActivity(), resources.getString(R.string.custom_dialog_alert_no_phone_services_message), Toast.LENGTH_LONG).show()
            }
        }

        override fun onMarkImHere(orderId: String?) {
            orderIdToMarkAsImHere = orderId
            markImHere()
        }

        override fun onIamHereButtonRootLayout(frameLayout: FrameLayout?) {
            imHereButtonRootLayout = frameLayout
        }

        override fun progressShow(title: String) {
            showProgressDialog(title)
        }

        override fun progressDismiss() {
            stopProgressDialog()
        }
    }

    /**
     * Clearing paging makes the next request ask for page 0. The list is emptied and given a fresh
     * adapter over the same list instance.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        paging = null
        orderHistoryArrayList.clear()
        adapter = TransactionHistoryArrayAdaptor(getActivity() as AppCompatActivity, orderHistoryArrayList, transactionHistoryItemAdapterListener)
        adapter!!.setTransactionHistoryAdaptorListener(orderHistoryAdaptorListener)
        orderHistoryList!!.setAdapter(adapter as ExpandableListAdapter)
        adapter!!.notifyDataSetChanged()
        // isLoading is reset so this refresh is not blocked by a request that is still
        // outstanding.
        isLoading = false
        getOrderHistory()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the call-permission request is handled. A grant continues the call flow, and a
        // denial or an empty result shows a toast.
        if (requestCode == CALL_REQ_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getStoreDetails()
            } else {
                Toast.makeText(getActivity(), resources.getString(R.string.custom_dialog_alert_call_phone_permission_not_granted), Toast.LENGTH_LONG).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Works for both reorder and call. storeId must be set before this runs, because the bind path
     * calls this method again with the same field.
     */
    private fun getStoreDetails() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderLocationService != null) {
                try {
                    orderLocationService!!.setOrderLocationDetailListener(orderLocationDetailListener)
                    // The progress dialog opens right after the request is issued, and the detail
                    // listener closes it on success or error.
                    orderLocationService!!.getOrderLocationsDetail(storeId)
                    val title = getString(R.string.prog_title_get_store_details)
                    showProgressDialog(title)
                } catch (e: IncentivioException) {
                    CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null)
                }
            } else {
                val intent = Intent(getActivity(), OrderLocationService::class.java)
                requireActivity().bindService(intent, orderLocationServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null)
        }
    }

    private fun openCallIntent(phoneNumber: String?) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // ACTION_CALL dials straight away, which needs the CALL_PHONE permission obtained in
            // the call flow. A null or empty number shows an error dialog instead.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } else {
            CommonUtils.displayAlertDialog(fragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR, this.resources.getString(R.string.custom_dialog_alert_no_phone_number_available_message_text))
        }
    }

    private fun showInstructionsDialog(orderItem: OrderItem) {
        val fragmentManager = fragmentManager
        val specialInstructionsFragment = SpecialInstructionsFragment()
        specialInstructionsFragment.setData(orderItem, null)
        specialInstructionsFragment.show(fragmentManager!!, "SpecialInstructionsFragment")
    }

    /**
     * Both success and error end by resetting the refresh indicator, the isLoading flag and the
     * loading footer. On success, the new page's orders are appended after the existing ones.
     */
    override fun onOrderTransactionSuccess(response: OrderTransactionResponse?) {
        if (response != null && response.transactions != null) {
            val mappedOrders = mapOrdersFromTransaction(response.transactions)
            if (!mappedOrders.isEmpty()) {
                // For this brand setting, only orders whose source exactly equals "In Store" are
                // kept. The comparison is case-sensitive, unlike the lowercase match in
                // mapOrdersFromTransaction.
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.orderHistoryType == IBrandProperties.OrderHistoryType.TRANSACTION_HISTORY_AND_PASS_ORDERS) {
                    val filteredOrders = mappedOrders.filter { it.orderSource == "In Store" }
                    orderHistoryArrayList.addAll(filteredOrders)
                } else
                    orderHistoryArrayList.addAll(mappedOrders)
            } else {
                // An empty page shows the "no past orders" text only when it was the first page,
                // that is currentPage 0 as set by getOrderHistory.
                paging?.let {
                    if (it.currentPage == 0)
                        noPastOrdersTextView!!.visibility = View.VISIBLE
                }
            }
            // The server's paging replaces the local one, so its currentPage and totalPages drive
            // the next scroll load.
            if (response.paging != null)
                paging = response.paging
        } else {
            CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null)
        }
        swipeRefreshLayout.isRefreshing = false
        isLoading = false
        orderHistoryList!!.removeFooterView(footerView)
        footerView!!.visibility = View.GONE
        adapter!!.notifyDataSetChanged()
    }

    override fun onOrderTransactionError(error: IncentivioException?) {
        swipeRefreshLayout.isRefreshing = false
        isLoading = false
        isGetOrderHistoryError = true
        // The descriptions invalid_token and unauthorized, in any letter case, send the user to
        // the auth-failure handling. Every other error shows a generic dialog with Retry.
        if (error != null && error.errorDescription != null &&
                (error.errorDescription.equals("invalid_token", true) ||
                        error.errorDescription.equals("unauthorized", true)))
            CommonUtils.goToBackOnAuthFailed(getActivity(), fragmentManager)
        else
            CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null)
        orderHistoryList!!.removeFooterView(footerView)
        footerView!!.visibility = View.GONE
    }

    /**
     * Each transaction becomes one Order. Items, customer, number, status, total, charges and
     * payments come only from the first check. With a null or empty check list, the Order has only
     * the transaction-level fields.
     */
    private fun mapOrdersFromTransaction(orderTransactions: List<Transaction>): List<Order> {
        val orders = mutableListOf<Order>()
        for (transaction in orderTransactions) {
            val order = Order()
            order.orderId = transaction.getId()
            order.orderFulfillTime = transaction.getFullFilDate()
            order.clientId = transaction.getClientId()
            order.merchantId = transaction.getMerchantId()
            order.locationId = transaction.getStoreId()
            order.locationName = transaction.getStoreName()
            if (!transaction.getSource().isNullOrEmpty()) {
                // A source of "in store" in any case gets the fixed label "In Store Order". Any
                // other source, or no source, uses the dining option.
                if (transaction.getSource().lowercase(Locale.getDefault()) == "in store")
                    order.orderOptionName = "In Store Order"
                else order.orderOptionName = transaction.getDiningOption()
            } else {
                order.orderOptionName = transaction.getDiningOption()
            }
            order.orderType = transaction.getOrderType()
            order.orderSource = transaction.getSource()
            order.orderOpenDate = transaction.getOpenedDate()
            order.txZoneId = transaction.getTxZoneId()
            transaction.checks?.let { checks ->
                if (checks.isNotEmpty() && checks[0] != null) {
                    val check = checks[0]
                    order.orderItems = check.orderItems
                    order.customer = check.customer
                    order.orderNumber = check.displayNumber
                    order.checkStatus = check.checkStatus
                    order.orderTotal = check.total

                    // The first check's total must be non-null here. Its charge summary is rebuilt
                    // to hold only that check's applied charges.
                    order.orderTotal!!.chargeSummary = ChargeSummary().apply {
                        charges = check.getAppliedCharges()
                    }

                    // The payments are wrapped in a single PaymentCheck, so the order always ends
                    // up with exactly one check.
                    order.checks = mutableListOf<PaymentCheck>().apply {
                        add(PaymentCheck().apply {
                            payments = check.getPayments()
                        })
                    }
                }
            }
            orders.add(order)
        }
        return orders
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.order_transaction_layout, container, false)
        orderHistoryList = rootView.findViewById<View>(R.id.expandable_order_history) as ExpandableListView
        val mRelativeLayout = rootView.findViewById<View>(R.id.order_history_layout) as LinearLayout
        mRelativeLayout.setPadding(CommonUtils.dpToPx(10, getActivity()), CommonUtils.dpToPx(10, getActivity()), CommonUtils.dpToPx(10, getActivity()), CommonUtils.dpToPx(10, getActivity()))
        activity = getActivity()
        orderHistoryList!!.dividerHeight = CommonUtils.dpToPx(10, activity)
        // Only one group stays expanded at a time. For example, with group 2 open, expanding group
        // 5 collapses 2 and records 5.
        orderHistoryList!!.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                orderHistoryList!!.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
            adapter!!.notifyDataSetChanged()
        }
        orderHistoryList!!.setOnScrollListener(onScrollListener)
        adapter = TransactionHistoryArrayAdaptor(getActivity() as AppCompatActivity, orderHistoryArrayList, transactionHistoryItemAdapterListener)
        adapter!!.setTransactionHistoryAdaptorListener(orderHistoryAdaptorListener)
        orderHistoryList!!.setAdapter(adapter as ExpandableListAdapter)
        swipeRefreshLayout = rootView.findViewById<View>(R.id.order_history_layout_swipe_to_refresh) as SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)
        // The loading row starts hidden. getOrderHistory and the scroll listener show it, and the
        // transaction callbacks remove it again.
        footerView = View.inflate(getActivity(), R.layout.loading, null)
        footerView!!.visibility = View.GONE
        orderHistoryList!!.addFooterView(footerView, null, false)
        noPastOrdersTextView = rootView.findViewById<View>(R.id.no_past_orders_text_view) as TextView
        CommonUtils.setTextViewStyle(getActivity(), noPastOrdersTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION)
        return rootView
    }

    private fun getPixelFromDips(pixels: Float): Int { // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    /**
     * Each resume requests a page. On the first run this binds the transactions service, and its
     * connection then loads page 0.
     */
    override fun onResume() {
        super.onResume()
        getOrderHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding a connection that was never bound throws IllegalArgumentException, so each
        // unbind call is wrapped and the error is ignored.
        try {
            requireActivity().unbindService(orderHistoryServiceConnection)
        } catch (ignored: Exception) {
        }
        try {
            requireActivity().unbindService(markImHereServiceConnection)
        } catch (ignored: Exception) {
        }
    }

    /**
     * This method is reached from onResume, pull-to-refresh, scrolling, Retry and the service
     * connection. It sends at most one request at a time, asking for the page after the current
     * one.
     */
    fun getOrderHistory() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            if (orderTransactionService != null) {
                orderTransactionService!!.setOrderTransactionListener(this)
                // The isLoading flag keeps scroll events, onResume and retries from sending a
                // second request while one is still in flight. The success and error callbacks
                // clear it again.
                if (!isLoading) {
                    isLoading = true
                    try {
                        if (paging == null) {
                            paging = Paging()
                            // The first request asks for page 0 with 100 orders per page.
                            paging!!.count = 100
                            paging!!.currentPage = 0
                        } else {
                            paging!!.currentPage = paging!!.currentPage + 1
                        }
                        orderTransactionService!!.getOrderTransactions(paging)
                        // When orders are already shown, progress appears as the footer spinner.
                        // For an empty list, the pull-to-refresh indicator is used instead.
                        if (orderHistoryArrayList.size > 0) {
                            if (footerView != null) {
                                orderHistoryList!!.addFooterView(footerView, null, false)
                                footerView!!.visibility = View.VISIBLE
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            swipeRefreshLayout.isRefreshing = true
                            if (footerView != null) {
                                orderHistoryList!!.removeFooterView(footerView)
                                footerView!!.visibility = View.GONE
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    } catch (_: IncentivioException) {
                        isLoading = false
                        // Rolling the page back means a retry asks for the same page again. For
                        // example, a failed first request leaves page -1, and the next call
                        // increments it back to 0.
                        paging!!.currentPage = paging!!.currentPage - 1
                        isGetOrderHistoryError = true
                        CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null)
                    }
                }
            } else {
                // The service is not bound yet, so no request is pending. The connection callback
                // calls this method again once binding completes.
                isLoading = false
                requireActivity().bindService(Intent(activity, OrderTransactionsService::class.java), orderHistoryServiceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            isLoading = false
            isGetOrderHistoryError = true
            CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialogType.NO_INTERNET, null)
        }
    }

    /**
     * Both progress helpers only pass through to the base fragment's custom progress dialog.
     */
    private fun showProgressDialog(progress_title: String) {
        showCustomProgressDialog(progress_title)
    }

    fun stopProgressDialog() {
        closeCustomProgressDialog()
    }

    companion object {
        /**
         * Request code that matches the CALL_PHONE permission result in
         * onRequestPermissionsResult.
         */
        private const val CALL_REQ_CODE = 9699
    }
}
