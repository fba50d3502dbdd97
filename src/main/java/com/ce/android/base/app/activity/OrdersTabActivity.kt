/*
 * Hosts the pickup and delivery tabs for one store in a ViewPager2 with a TabLayout, and turns the
 * user's choice of method, address and time into an order through bound SDK services. Depending on
 * launch extras, it either creates a new order, replaces the time and method of the current order,
 * or creates an order and then adds a past order's items one request at a time. Each remote step
 * checks whether its service is bound; if not, it binds, and the connection callback calls the
 * same step again using values saved in fields. Results go into the shared OrderManager, and error
 * flags choose what the dialog's Retry button repeats. onCreate reads the extras, prepares the
 * tabs, either fetches the reorder store or uses the passed store, and finally binds the catalog
 * service.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.adapters.OrderMethodPagerAdapter
import com.ce.android.base.app.fragment.OrdersBaseFragment
import com.ce.android.base.app.fragment.OrdersBaseFragment.OrderType
import com.ce.android.base.app.interfaces.OrdersFragmentListener
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.FacebookEventManager
import com.ce.android.base.app.util.OrderManager
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.sdk.domain.Address
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.mobilelist.CatalogResponse
import com.ce.sdk.domain.order.AddOrderItem
import com.ce.sdk.domain.order.AddOrderItemRequest
import com.ce.sdk.domain.order.AddOrderItemResponse
import com.ce.sdk.domain.order.CreateOrderResponse
import com.ce.sdk.domain.order.Customer
import com.ce.sdk.domain.order.DeliveryInfo
import com.ce.sdk.domain.order.ItemType
import com.ce.sdk.domain.order.Order
import com.ce.sdk.domain.order.OrderStatus
import com.ce.sdk.domain.order.OrderSubItem
import com.ce.sdk.domain.order.OrderUpdateItem
import com.ce.sdk.domain.order.OrderUpdateRequest
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig
import com.ce.sdk.domain.stores.Store
import com.ce.sdk.domain.stores.StoresResponse
import com.ce.sdk.domain.user.UpdateUserDetailsResponse
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.mobilelist.CatalogRetrievalListener
import com.ce.sdk.services.mobilelist.CatalogRetrievalService
import com.ce.sdk.services.order.AddOrderItemListener
import com.ce.sdk.services.order.AddOrderItemService
import com.ce.sdk.services.order.CreateOrderService
import com.ce.sdk.services.order.OrderCreationListener
import com.ce.sdk.services.order.OrderLocationDetailListener
import com.ce.sdk.services.order.OrderLocationService
import com.ce.sdk.services.order.OrderUpdateListener
import com.ce.sdk.services.order.OrderUpdateService
import com.ce.sdk.services.user.UserManagementListener
import com.ce.sdk.services.user.UserManagementService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Log tag for the debug message written when the easy-order custom error dialog is confirmed.
 */
private const val TAG = "OrdersTabActivity"

/**
 * This show tab for the order methods.
 */
class OrdersTabActivity : BaseActivity(), View.OnTouchListener {

    /**
     * Bound on demand by createAnOrder. While it is null, createAnOrder only binds, and
     * createOrderServiceConnection sends the request once the binding is up.
     */
    private var createOrderService: CreateOrderService? = null

    /**
     * Null until bindService() connects. updateOderTime binds when it finds null, and the
     * connection then replays the request saved in selectedUpdateRequest.
     */
    private var orderUpdateService: OrderUpdateService? = null

    /**
     * Each view lookup is lazy and runs on first access. That first access has to come after
     * setContentView in onCreate, because before it no view with this id exists.
     */
    private val actionBarBackBtn: ImageButton by lazy {
        findViewById(R.id.action_bar_back_image_button)
    }

    private val containerLayout: LinearLayout by lazy {
        findViewById(R.id.container)
    }

    private val tabLayout : TabLayout by lazy {
        findViewById(R.id.tablayout_orders)
    }

    private val viewPager: ViewPager2 by lazy {
        findViewById(R.id.view_pager_orders)
    }

    private val actionBarTitle: TextView by lazy {
        findViewById(R.id.action_bar_title)
    }
    /**
     * Holds "PICKUP" or "DELIVERY" and is read only by selectTabView, which compares it ignoring
     * case. Any value other than PICKUP selects the delivery tab.
     */
    private var selectedFragment = "PICKUP"

    /**
     * NEW_ORDER opens the menu as soon as the order exists. RE_ORDER first adds the past order's
     * items. Only the plain reorder branch of onCreate sets RE_ORDER, and clearReorderFlow sets it
     * back.
     */
    private var orderMode = OrderMode.NEW_ORDER

    /**
     * These three fields hold the last arguments given to createAnOrder or updateOrder. The Retry
     * handler and the service-connection callbacks replay the request from them, so they have to
     * be written before any asynchronous step starts.
     */
    private var orderType: OrdersBaseFragment.OrderType? = null
    private var address: Address? = null
    private var orderTime: Calendar? = null
    /**
     * Set when order creation fails and cleared when it succeeds. The Retry handler checks this
     * flag first, then the location and add-item flags, and repeats the first step whose flag is
     * set.
     */
    private var isCreateOrderError: Boolean = false
    private var orderPagerAdapter: OrderMethodPagerAdapter? = null
    /**
     * Comes from the intent_extra_change_pickup_time extra. While it is set, a confirm in either
     * tab updates the existing order through updateOrder and does not create a new one.
     */
    private var isChangePickupTimeFlow = false
    /**
     * Set by the intent_extra_store_is_reorder_with_new_order extra. getOrderLocationDetail then
     * asks for the store in locationId, not for the store of reorderItem.
     */
    private var isReorderWithNewOrder = false
    private var locationId: String? = null
    /**
     * When true, tab labels and tab removal follow the pickup and delivery availability across all
     * stores, not the flags of the current store.
     */
    private var isFromOrderNow = false
    private var isCatering = false

    //Easy order variables
    private var isEasyOrder = false
    /**
     * Read from the easy_order_key extra. When it is not null, initializeOrderRequest and
     * updateOrder take the fulfil time, delivery address fallback, restriction and preset id from
     * it.
     */
    private var presetOrderConfig: PresetOrderConfig? = null
    /**
     * Set to the formatted order time by initializeOrderRequest each time a create request is
     * built. Creation success and isOrderTimeChecked read it back later.
     */
    private var requestedFulFillTime: String? = null

    /**
     * Queue of reorder items that still have to be sent. Only index 0 is sent; it is removed after
     * the server accepts it. Null means the queue has not been built yet, or the reorder flow was
     * cleared.
     */
    private var addOrderItemRequestList: MutableList<AddOrderItemRequest>? = null

    private var addOrderItemService: AddOrderItemService? = null

    private var isAddOrderItemsError = false

    private var isEasyOrderCreateError = false

    /**
     * Holds one store for the delivery method, and orderPickupStore below holds one for pickup.
     * getStore chooses between the two from orderType or the selected tab.
     */
    var orderDeliveryStore: Store? = null

    var orderPickupStore: Store? = null

    /**
     * Bound on demand by getOrderLocationDetail. The connection callback calls that method again,
     * and it then sends the request.
     */
    private var orderLocationService: OrderLocationService? = null

    /**
     * Set on any failure to fetch the reorder store and cleared on success. The Retry button then
     * fetches the store again, unless a creation error is flagged as well.
     */
    private var isOrderLocationDetailError: Boolean = false

    /**
     * Taken from the location.store_manually_changed extra in onCreate.
     */
    var isLocationManuallyChanged: Boolean = false

    /**
     * When this is true and the user confirms a delivery order, onOrderMenuClicked resets it to
     * false and always creates a new order. The flag therefore applies to a single confirm.
     */
    var isDeliveryLocationChangedViaAddressSelection = false

    /**
     * Becomes false when a catalog load starts, and true when it either succeeds or fails. It
     * shows that the load has finished, not that it worked.
     */
    var isCatalogLoadingDone = false

    private var catalogRetrievalService: CatalogRetrievalService? = null

    //Variables to check if store has availability for delivery/pick up
    private var isDeliveryStoresAvailable : Boolean = false
    /**
     * This flag and isDeliveryStoresAvailable are computed once in onCreate from OrderManager's
     * stores response. They stay false when that response is missing or when the activity starts
     * in a reorder.
     */
    private var isPickUpStoresAvailable : Boolean = false

    //Set when opened after an order preparation error
    private var isOrderPreparationErrorFlow : Boolean = false

    private var userManagementService: UserManagementService? = null

    /**
     * The past order being reordered. It is set only in the plain reorder branch of onCreate and
     * cleared again by clearReorderFlow.
     */
    private var reorderItem: Order? = null

    /**
     * The last update built by updateOrder. updateItemServiceConnection resends it when the update
     * service finishes binding.
     */
    private var selectedUpdateRequest: OrderUpdateRequest? = null

    /**
     * Null until init creates the pager adapter; after that it is the adapter's current item
     * count.
     */
    val tabCount: Int?
        get() {
            return orderPagerAdapter?.itemCount
        }

    /**
     * When orderType is known, the store matching that order type is returned. Before the first
     * create or update sets orderType, the shared SELECTED_TAB_ID decides, and any index other
     * than TAB_ID_DELIVERY returns the pickup store.
     */
    private fun getStore() : Store? {
        return if(orderType != null) {
            if(orderType == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                orderDeliveryStore
            } else {
                orderPickupStore
            }
        }else{
            if(SELECTED_TAB_ID == TAB_ID_DELIVERY) orderDeliveryStore else orderPickupStore
        }
    }

    private fun setStore(store: Store){
        if(orderType != null) {
            if(orderType == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                orderDeliveryStore = store
            } else {
                orderPickupStore = store
            }
        }
        if(SELECTED_TAB_ID == TAB_ID_DELIVERY) orderDeliveryStore = store else orderPickupStore = store
    }

    /**
     * On success, the store is saved first, because initializeOrderButtons, setupTabLayout and
     * loadCatalogs all read it through getStore.
     */
    private val orderLocationDetailListener: OrderLocationDetailListener =
        object : OrderLocationDetailListener {
            override fun onOrderLocationDetailSuccess(store: Store) {

                stopProgressDialogOrderTab()
                isOrderLocationDetailError = false

                // Set the selected Store
                setStore(store)
                initializeOrderButtons()
                setupTabLayout()
                loadCatalogs(store.storeId)
            }

            override fun onOrderLocationDetailError(error: IncentivioException) {
                isOrderLocationDetailError = true
                // A non-empty description from the server is shown as a custom error; otherwise a
                // generic one. Both dialogs use customAlertDialogListener, so Retry comes back
                // here through isOrderLocationDetailError.
                if (error.getErrorDescription(applicationContext) != null && error.getErrorDescription(
                        applicationContext
                    ) != ""
                ) {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        error.getErrorDescription(applicationContext)
                    )
                } else {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            }
        }

    /**
     * Fetches the store details for a reorder. Without a connection it flags the error and shows
     * the no-internet dialog. With no bound service it only binds, and
     * orderLocationServiceConnection calls this method again.
     */
    private fun getOrderLocationDetail() {
        val context: Context = this
        if (CommonUtils.isConnectionAvailable(context)) {
            if (orderLocationService != null) {
                try {
                    orderLocationService!!.setOrderLocationDetailListener(orderLocationDetailListener)
                    // In a plain reorder the store id comes from the past order, and reorderItem
                    // must already be set. A reorder that starts a new order uses the id kept in
                    // locationId.
                    if (!isReorderWithNewOrder) {
                        orderLocationService!!.getOrderLocationsDetail(reorderItem!!.locationId)
                    } else {
                        orderLocationService!!.getOrderLocationsDetail(locationId)
                    }
                    // The progress dialog opens after the request is sent;
                    // stopProgressDialogOrderTab in the success listener closes it.
                    showProgressDialogOrderTab(getString(R.string.prog_title_get_order_locations))
                } catch (e: IncentivioException) {
                    isOrderLocationDetailError = true
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            } else {
                val intent = Intent(context, OrderLocationService::class.java)
                bindService(intent, orderLocationServiceConnection, BIND_AUTO_CREATE)
            }
        } else {
            isOrderLocationDetailError = true
            CommonUtils.displayAlertDialog(
                supportFragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
        }
    }

    private val orderLocationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is cast to the SDK's LocalBinder to reach the service instance. The
            // listener is attached before the fetch is repeated, so the reply has somewhere to go.
            val binder = service as LocalBinder<*>
            orderLocationService = binder.service as OrderLocationService
            if (orderLocationService != null) {
                orderLocationService!!.setOrderLocationDetailListener(orderLocationDetailListener)
                getOrderLocationDetail()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            orderLocationService = null
        }
    }

    /**
     * Loads the signed-in user's account so a Customer can be put on the order. Without a
     * connection nothing is requested. A missing service is bound first, and
     * userManagementServiceConnection calls this method again.
     */
    private fun getUserDetails() {
        if (CommonUtils.isConnectionAvailable(this@OrdersTabActivity)) {
            if (userManagementService != null) {
                userManagementService!!.setUserManagementListener(userManagementListener)
                try {
                    showProgressDialogOrderTab(getString(R.string.prog_title_get_user_data))
                    userManagementService!!.getUserAccountDetails()
                } catch (e: IncentivioException) {
                }
            } else {
                bindService(
                    Intent(applicationContext, UserManagementService::class.java),
                    userManagementServiceConnection, BIND_AUTO_CREATE
                )
            }
        }
    }

    private val userManagementServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val userManagementBinder = iBinder as LocalBinder<*>
            userManagementService = userManagementBinder.service as UserManagementService
            if (null != userManagementService) {
                userManagementService!!.setUserManagementListener(userManagementListener)
                getUserDetails()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            userManagementService = null
        }
    }

    /**
     * Returns true only when last name, first name and phone number are all non-null and still
     * non-empty after trimming characters up to and including space. For example, a phone number
     * of "  " fails the check. Email and user id are not checked.
     */
    private fun isUserDetailsAvailable(userDetailsResponse: UserDetailsResponse?): Boolean {
        var isDetailsAvailable = false
        if (null != userDetailsResponse && null != userDetailsResponse.lastName && "" != userDetailsResponse.lastName.trim { it <= ' ' } && null != userDetailsResponse.firstName && "" != userDetailsResponse.firstName.trim { it <= ' ' } && null != userDetailsResponse.phoneNumber && "" != userDetailsResponse.phoneNumber.trim { it <= ' ' }) {
            isDetailsAvailable = true
        }
        return isDetailsAvailable
    }

    private val userManagementListener: UserManagementListener =
        object : UserManagementListener {
            // The Customer in OrderManager is replaced only when the details are complete.
            // Otherwise the existing customer is left as it was, and onCreate calls this only when
            // that customer is null.
            override fun onGetUserDetailsSuccess(userDetailsResponse: UserDetailsResponse) {
                stopProgressDialogOrderTab()
                if (isUserDetailsAvailable(userDetailsResponse)) {
                    val customer = Customer()
                    customer.email = userDetailsResponse.email
                    customer.firstName = userDetailsResponse.firstName
                    customer.lastName = userDetailsResponse.lastName
                    customer.phone = userDetailsResponse.phoneNumber
                    customer.customerId = userDetailsResponse.userId
                    OrderManager.getOrderManagerInstance().customer = customer
                }
            }

            override fun onGetUserDetailsError(error: IncentivioException) {
                stopProgressDialogOrderTab()
            }

            override fun onUpdateUserDetailsSuccess(updateUserDetailsResponse: UpdateUserDetailsResponse) {
            }

            override fun onUpdateUserDetailsError(error: IncentivioException) {
            }
        }

    /*
     * Dimisses the order prep error dialog and then navigates to Easy code screen.
     * */
    private val orderPrepErrorAlertDialogListener: CustomAlertDialog.CustomAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { event, type ->
            if (type == CustomAlertDialogType.CUSTOM_ERROR &&
                event == CustomAlertDialog.ButtonEvent.OK
            ) {
                // Only a preset whose date mode is TODAY or FIXED and whose time mode is FIXED
                // sends the user back to EasyCodeActivity. CLEAR_TOP removes the activities above
                // it, and finish closes this one. With any other preset, or no preset, OK just
                // closes the dialog.
                if (presetOrderConfig != null) {
                    if (presetOrderConfig!!.dateSelectionMode == "TODAY" ||
                        presetOrderConfig!!.dateSelectionMode == "FIXED"
                    ) {
                        if (presetOrderConfig!!.timeSelectionMode == "FIXED") {
                            // Finish Order tab activity and open up easy code screen again.
                            val intent = Intent(
                                this@OrdersTabActivity,
                                EasyCodeActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
        }

    private val easyOrderErrorAlertDialogListener: CustomAlertDialog.CustomAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { buttonEvent, customAlertDialogType ->

            when (customAlertDialogType) {
                CustomAlertDialogType.CUSTOM_ERROR ->
                    if (buttonEvent == CustomAlertDialog.ButtonEvent.OK) {
                        Log.d(TAG, "Custom Alert Dialog dismissed.")
                    }

                // A DISMISS on the easy-order dialog turns the preset order into a regular one,
                // but only after a PRESETORDER_CONFIG_MISMATCH creation error has set
                // isEasyOrderCreateError.
                CustomAlertDialogType.EASY_ORDER -> when (buttonEvent) {
                    CustomAlertDialog.ButtonEvent.DISMISS -> {
                        if (isEasyOrderCreateError) {
                            convertEasyOrderToOrder()
                        }
                    }
                    else -> {
                    }
                }

                else -> {
                }
            }
        }

    private val createOrderServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocalBinder<*>
            // Once bound, the listener is attached and the pending creation is sent again from the
            // saved orderType, address and orderTime.
            createOrderService = binder.service as CreateOrderService
            if (createOrderService != null) {
                createOrderService!!.setOrderCreationListener(orderCreationListener)
                createAnOrder(orderType, address, orderTime)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            createOrderService = null
        }
    }

    private val updateItemServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val orderUpdateServiceBinder = iBinder as LocalBinder<*>
            // Resends the update saved by updateOrder for the order id currently held in
            // OrderManager.
            orderUpdateService = orderUpdateServiceBinder.service as OrderUpdateService
            if (null != orderUpdateService) {
                orderUpdateService!!.setOrderUpdateListener(orderUpdateListener)
                updateOderTime(selectedUpdateRequest, OrderManager.getOrderManagerInstance().orderID)
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            orderUpdateService = null
        }
    }

    /**
     * Gets called when order time updated successfully.
     * Returns the result to the calling activity
     */
    private val orderUpdateListener: OrderUpdateListener = object : OrderUpdateListener {
        // On success the result is returned as RESULT_OK, and the new method and time are copied
        // into OrderManager before the activity closes.
        override fun onOrderUpdateSuccess() {
            stopProgressDialogOrderTab()
            val intent = Intent()
            setResult(RESULT_OK, intent)
            OrderManager.getOrderManagerInstance().orderType = orderType
            // A null address means the update changed the order to pickup. The time goes to
            // pickupTime and deliveryTime is cleared; otherwise it is the other way round.
            if (address == null) {
                OrderManager.getOrderManagerInstance().pickupTime = orderTime;
                OrderManager.getOrderManagerInstance().deliveryTime = null;
            } else {
                OrderManager.getOrderManagerInstance().deliveryTime = orderTime;
                OrderManager.getOrderManagerInstance().pickupTime = null;
            }
            finish()
        }

        override fun onOrderUpdateError(error: IncentivioException) {
            stopProgressDialogOrderTab()
            // Order-preparation errors get the listener that can return to the Easy Code screen.
            // Other errors with a description show it as a custom error, and errors without a
            // description show a generic one. The toast is shown in every case.
            if (error.getErrorDescription(applicationContext) != null && error.getErrorDescription(
                    applicationContext
                ) != ""
            ) {
                if (CommonUtils.isOrderPreparationError(error)) {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        orderPrepErrorAlertDialogListener,
                        CustomAlertDialogType.CUSTOM_ERROR,
                        error.getErrorDescription(applicationContext)
                    )
                    // On OK, the user may be navigated back to the Easy Code screen.
                } else {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialogType.CUSTOM_ERROR,
                        error.getErrorDescription(applicationContext)
                    )
                }
            } else {
                CommonUtils.displayAlertDialog(
                    supportFragmentManager,
                    customAlertDialogListener,
                    CustomAlertDialogType.GENERIC_ERROR,
                    null
                )
            }
            Toast.makeText(this@OrdersTabActivity, "Order update error", Toast.LENGTH_SHORT).show()
        }
    }

    private val orderCreationListener: OrderCreationListener =
        object : OrderCreationListener {
            // A create reply counts as success only when it carries an order id. The id, order
            // type, store and address are then copied into OrderManager before the next screen
            // opens, so that screen reads the new order.
            override fun onOrderCreationSuccess(response: CreateOrderResponse) {
                stopProgressDialogOrderTab()

                if (response.orderId != null) {
                    isCreateOrderError = false
                    OrderManager.getOrderManagerInstance().orderID = response.orderId
                    OrderManager.getOrderManagerInstance().orderType = orderType
                    OrderManager.getOrderManagerInstance().selectedStore = getStore()
                    OrderManager.getOrderManagerInstance().address = address
                    if (isEasyOrder) {
                        // Only an easy order with a TODAY or FIXED date and a FIXED time takes the
                        // preset's own fulfil time. Every other case uses the time that
                        // initializeOrderRequest formatted when it built the request.
                        if (presetOrderConfig!!.dateSelectionMode == "TODAY" ||
                            presetOrderConfig!!.dateSelectionMode == "FIXED"
                        ) {
                            if (presetOrderConfig!!.timeSelectionMode == "FIXED") {
                                OrderManager.getOrderManagerInstance().requestedFulFillTime =
                                    presetOrderConfig!!.requestedFulfillTime
                            } else {
                                OrderManager.getOrderManagerInstance().requestedFulFillTime =
                                    requestedFulFillTime
                            }
                        } else {
                            OrderManager.getOrderManagerInstance().requestedFulFillTime =
                                requestedFulFillTime
                        }
                    } else {
                        OrderManager.getOrderManagerInstance().requestedFulFillTime =
                            requestedFulFillTime
                    }
                    // Only the time field for the chosen method is written. For example, a pickup
                    // order sets pickupTime and leaves deliveryTime as it was.
                    OrderManager.getOrderManagerInstance().run {
                        if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                            deliveryTime = orderTime;
                        } else {
                            pickupTime = orderTime;
                        }
                    }

                    OrderManager.getOrderManagerInstance().isEasyOrder = isEasyOrder
                    OrderManager.getOrderManagerInstance().setPresetOrderConfig(presetOrderConfig)
                    // The delivery coordinates kept in the application object are copied to the
                    // order manager with the rest of the order state.
                    OrderManager.getOrderManagerInstance()
                        .setDeliveryLatLng(
                            IncentivioAplication.getIncentivioAplicationInstance()
                                .deliveryLatLng
                        )

                    // A new order opens the menu right away. A reorder first sends the past items,
                    // and addOrderItemListener opens the menu after the last one is accepted.
                    if (orderMode == OrderMode.NEW_ORDER) {
                        openMenuGroupListActivity(true)
                    } else {
                        initializeReorderItems()
                    }

                    // The creation event is logged with the label "Delivery" or "Pickup", read
                    // from the order type just stored in OrderManager.
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                        val orderTypeValue: String =
                            if (OrderManager.getOrderManagerInstance().orderType == OrderType.ORDER_TYPE_DELIVERY) {
                                "Delivery"
                            } else {
                                "Pickup"
                            }
                        FacebookEventManager.getInstance().logOrderCreation(
                            this@OrdersTabActivity,
                            orderTypeValue,
                            OrderManager.getOrderManagerInstance().orderID
                        )
                    }
                } else {
                    // A reply without an order id is handled like a failed call. The flag makes
                    // Retry send the creation again.
                    isCreateOrderError = true
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            }

            override fun onOrderCreationError(ex: IncentivioException) {
                stopProgressDialogOrderTab()
                isCreateOrderError = true

                // A preset mismatch on an easy order gets the EASY_ORDER dialog, and dismissing it
                // converts the order. Preparation errors may lead back to the Easy Code screen.
                // All other errors show the generic dialog with Retry.
                if (isEasyOrder && ex.errorMessage == "PRESETORDER_CONFIG_MISMATCH") {
                    isEasyOrderCreateError = true
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        easyOrderErrorAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.EASY_ORDER,
                        ex.getErrorDescription(this@OrdersTabActivity)
                    )
                } else if (CommonUtils.isOrderPreparationError(ex)) {
                    // On OK, the user may be navigated back to the Easy Code screen.
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        orderPrepErrorAlertDialogListener,
                        CustomAlertDialogType.CUSTOM_ERROR,
                        ex.getErrorDescription(this@OrdersTabActivity)
                    )
                } else {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            }
        }

    /**
     * Shared handler for most dialogs in this screen. The missing-item dialog can close the screen
     * or open the store list; every other dialog type either retries the flagged step or closes
     * the screen.
     */
    private val customAlertDialogListener: CustomAlertDialog.CustomAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { event, type ->
            when {
                type == CustomAlertDialogType.NO_ITEM_ERROR -> {
                    when (event) {
                        CustomAlertDialog.ButtonEvent.DISMISS -> {
                            stopProgressDialogOrderTab()
                            onBackPressed()
                        }
                        // The screen is left first, then the store list is opened in
                        // FragmentHostActivity with the extras that select its stores tab.
                        CustomAlertDialog.ButtonEvent.SHOW_LOCATIONS -> {
                            stopProgressDialogOrderTab()
                            onBackPressed()
                            val intent = Intent(this@OrdersTabActivity, FragmentHostActivity::class.java)
                            intent.putExtra("bottom_tab_navigation_fragment", "StoresTabFragment")
                            intent.putExtra("coming_from_menu_drawer", true)
                            startActivity(intent)
                        }
                        else -> {
                        }
                    }
                }
                else -> {

                    when (event) {
                        // Repeats one failed step. Creation is checked first, then the location
                        // fetch, then adding items. If no flag is set, Retry does nothing.
                        CustomAlertDialog.ButtonEvent.RETRY -> {
                            if (isCreateOrderError) {
                                createAnOrder(orderType, address, orderTime)
                            } else if (isOrderLocationDetailError) {
                                getOrderLocationDetail()
                            } else if (isAddOrderItemsError) {
                                addReorderItems()
                            }
                        }

                        // OK and DISMISS both close the progress dialog and leave through
                        // onBackPressed, which also resets the shared tab index.
                        CustomAlertDialog.ButtonEvent.OK -> {
                            stopProgressDialogOrderTab()
                            onBackPressed()
                        }

                        CustomAlertDialog.ButtonEvent.DISMISS -> {
                            stopProgressDialogOrderTab()
                            onBackPressed()
                        }

                        else -> {
                        }
                    }

                }
            }
        }

    /**
     * Receives the confirm actions from the tab pages and decides whether to create an order,
     * update the current one, or go on with the reorder.
     */
    private var orderListener: OrdersFragmentListener = object : OrdersFragmentListener {
        override fun onOrderMenuClicked(
            orderType: OrderType,
            address: Address?,
            orderTime: Calendar?
        ) {

            // This branch runs when OrderManager already holds an order with the same type, the
            // same store id as getStore and the same time. A reorder then goes straight to adding
            // items, and a new order still goes through createAnOrder.
            if (orderType == OrderManager.getOrderManagerInstance().orderType &&
                OrderManager.getOrderManagerInstance().hasOrderID() &&
                OrderManager.getOrderManagerInstance().selectedStore != null &&
                OrderManager.getOrderManagerInstance().selectedStore!!.storeId == getStore()!!.storeId &&
                isOrderTimeChecked(orderTime)
            ) {
                /**
                 * Order details are unchanged for the current order.
                 * For a reorder, start adding the items to the order.
                 */
                if (orderMode == OrderMode.NEW_ORDER) {
                    createAnOrder(orderType, address, orderTime)
                } else {
                    initializeReorderItems()
                }
            } else {
                // A delivery confirm after the address was changed always creates a new order.
                // Otherwise, in the change-time flow, the current order is updated, and in all
                // other cases a new order is created.
                if (orderType == OrderType.ORDER_TYPE_DELIVERY && isDeliveryLocationChangedViaAddressSelection) {
                    isDeliveryLocationChangedViaAddressSelection = false
                    createAnOrder(orderType, address, orderTime)
                } else if ((IncentivioAplication.getIncentivioAplicationInstance().getBrand().isDefaultPickup() && isChangePickupTimeFlow) ||
                    isChangePickupTimeFlow
                ) {
                    updateOrder(orderType, address, orderTime)
                } else {
                    createAnOrder(orderType, address, orderTime)
                }
            }
        }

        override fun onEasyOrderContinue(
            orderType: OrderType,
            address: Address?,
            orderTime: Calendar?
        ) {
            // In the change-time flow, an easy order updates the existing order; otherwise it
            // creates one. The store and time comparison used for menu clicks is not done here.
            if (isChangePickupTimeFlow) {
                updateOrder(orderType, address, orderTime)
            } else {
                createAnOrder(orderType, address, orderTime)
            }
        }

        override fun onBrowseMenuClicked() {
            // Browsing opens the menu without order capability, and no order is created.
            openMenuGroupListActivity(false)
        }
    }

    private val addOrderItemListener: AddOrderItemListener =
        object : AddOrderItemListener {
            // Each accepted item replaces the cart totals in OrderManager and drops the head of
            // the queue. For example, with three queued items, the third success leaves the queue
            // empty, closes the progress dialog and opens the menu.
            override fun onOrderItemAddSuccess(response: AddOrderItemResponse) {
                isAddOrderItemsError = false
                OrderManager.getOrderManagerInstance().orderItems = response.orderItems
                OrderManager.getOrderManagerInstance().orderTotal = response.orderTotal
                OrderManager.getOrderManagerInstance().itemsCountDetails =
                    response.itemsCountDetails
                addOrderItemRequestList!!.removeAt(0)
                if (addOrderItemRequestList!!.size > 0) {
                    addReorderItems()
                } else {
                    stopProgressDialogOrderTab()
                    openMenuGroupListActivity(true)
                }
            }

            // NOT_FOUND shows the missing-item dialog with its choices to go back or to see
            // locations. Other errors, except an out-of-stock modifier, show the generic dialog,
            // whose Retry resends the head item.
            override fun onOrderItemAddError(ex: IncentivioException) {
                stopProgressDialogOrderTab()
                isAddOrderItemsError = true
                if(ex.errorMessage.equals("NOT_FOUND", ignoreCase = true)){
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager, customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.NO_ITEM_ERROR,
                        resources.getString(R.string.item_not_available_message)
                    )
                } else if(ex.errorMessage.equals("MODIFIER_OUT_OF_STOCK", ignoreCase = true)){
                    // An out-of-stock modifier shows the server's message with no listener and
                    // ends the reorder flow. Later confirms are then treated as a new order.
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager, null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, ex.errorMessage
                    )
                    clearReorderFlow()
                }else{
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager, customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null
                    )
                }
            }
        }

    private val addOrderItemServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocalBinder<*>
            // Once bound, the listener is set and sending resumes with the item at the head of the
            // queue.
            addOrderItemService = binder.service as AddOrderItemService
            if (addOrderItemService != null) {
                addOrderItemService!!.setAddOrderItemListener(addOrderItemListener)
                addReorderItems()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            addOrderItemService = null
        }
    }

    private val catalogRetrievalServiceConnection = object : ServiceConnection {
        // The catalog service is bound at the end of onCreate. If a store is already known when it
        // connects, that store's catalog starts loading; in a reorder, the location listener
        // starts the load later.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocalBinder<*>
            catalogRetrievalService = binder.service as CatalogRetrievalService
            val store: Store? = getStore()
            if (store != null) {
                loadCatalogs(store.storeId)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            catalogRetrievalService = null
        }
    }

    /**
     * Loads the catalog for one store and marks when it ends. Nothing is requested without a
     * connection or before the service is bound. A new listener replaces the old one on each call.
     */
    private fun loadCatalogs(storeId: String) {
        isCatalogLoadingDone = false
        if (CommonUtils.isConnectionAvailable(application)) {
            if (catalogRetrievalService != null) {
                catalogRetrievalService?.catalogRetrievalListener = object :
                    CatalogRetrievalListener {
                    override fun onSuccess(catalogResponse: Array<out CatalogResponse>?) {
                        isCatalogLoadingDone = true
                        stopProgressDialogOrderTab()
                    }

                    override fun onError(e: IncentivioException) {
                        isCatalogLoadingDone = true
                        stopProgressDialogOrderTab()
                    }
                }
                catalogRetrievalService?.loadCatalog(storeId)
            }
        }
    }

    /**
     * Tells whether orderTime matches the fulfil time built for the current order. A null
     * orderTime matches only when the stored time was formatted from a null time. Otherwise the
     * stored string is parsed with the same pattern and compared to orderTime using
     * Calendar.equals.
     */
    private fun isOrderTimeChecked(orderTime: Calendar?): Boolean {
        if (orderTime == null) {
            if (requestedFulFillTime != null && requestedFulFillTime == "") return true
        }
        if (orderTime != null) {
            val cal = Calendar.getInstance()
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                try {
                    if (requestedFulFillTime != null) {
                        // If the stored time is null or cannot be parsed, cal keeps the current
                        // moment, so the comparison uses now.
                        val datValue = requireNotNull(sdf.parse(requestedFulFillTime))
                        cal.time = datValue
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return orderTime == cal
        }
        return false
    }

    /**
     * For brands with configurable stores, MainActivity is brought to the front with the
     * activities above it cleared. In every case the shared tab index goes back to pickup before
     * this screen closes.
     */
    override fun onBackPressed() {
        if(IncentivioAplication.getIncentivioAplicationInstance().brand.isConfigurableStoreAvailable) {
            val intent = Intent(this@OrdersTabActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        SELECTED_TAB_ID = TAB_ID_PICKUP
        finish()
    }

    /**
     * Decides which tabs to keep. A store that takes only delivery loses the pickup tab, and one
     * that takes only pickup loses the delivery tab. When it takes both, the tab matching
     * OrderManager's order type is selected. Default-pickup brands outside the change-time flow
     * use the brand's order method instead. Without a store, pickup is selected.
     */
    private fun initializeOrderButtons() {

        if (getStore() != null) {
            if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                    .isDefaultPickup()
            ) {
                when {
                    getStore()!!.isDeliveryOrdersAccepted
                            && !getStore()!!.isPickupOrdersAccepted -> {
                        removeTabView(TAB_ID_PICKUP)
                    }
                    getStore()!!.isPickupOrdersAccepted
                            && !getStore()!!.isDeliveryOrdersAccepted -> {
                        removeTabView(TAB_ID_DELIVERY)
                    }
                    else -> {
                        // Select Tab
                        selectedFragment = if (OrderManager.getOrderManagerInstance() != null
                            && OrderManager.getOrderManagerInstance().orderType != null &&
                            OrderManager.getOrderManagerInstance().orderType == OrderType.ORDER_TYPE_PICK_UP
                        ) "PICKUP" else "DELIVERY"
                        selectTabView()
                    }
                }
            } else {
                if (!isChangePickupTimeFlow) {
                    if (IncentivioAplication.getIncentivioAplicationInstance()
                            .getBrand().getOrderMethod() == IBrandProperties.OrderMethod.PICKUP
                    ) {
                        removeTabView(TAB_ID_DELIVERY)
                    } else if (IncentivioAplication.getIncentivioAplicationInstance()
                            .getBrand().getOrderMethod() == IBrandProperties.OrderMethod.DELIVERY
                    ) {
                        removeTabView(TAB_ID_PICKUP)
                    }
                } else {
                    when {
                        getStore()!!.isDeliveryOrdersAccepted
                                && !getStore()!!.isPickupOrdersAccepted -> {
                            removeTabView(TAB_ID_PICKUP)
                        }
                        getStore()!!.isPickupOrdersAccepted
                                && !getStore()!!.isDeliveryOrdersAccepted -> {
                            removeTabView(TAB_ID_DELIVERY)
                        }
                        else -> {
                            // Select Tab
                            selectedFragment = if (OrderManager.getOrderManagerInstance() != null
                                && OrderManager.getOrderManagerInstance().orderType != null &&
                                OrderManager.getOrderManagerInstance().orderType == OrderType.ORDER_TYPE_PICK_UP
                            ) "PICKUP" else "DELIVERY"
                            selectTabView()
                        }
                    }
                }
            }
        } else {
            // Select Tab
            selectedFragment = "PICKUP"
            selectTabView()
        }
    }

    /**
     * Chooses the tabs for an easy order. The preset is read again from the intent extra. A preset
     * without an order type falls back to the store's accepted methods, or selects pickup when
     * both are accepted.
     */
    private fun initEasyOrderButtons() {

        val presetOrderConfig = intent.getParcelableExtra<PresetOrderConfig>("easy_order_key")

        if (presetOrderConfig != null && getStore() != null) {
            if (presetOrderConfig.orderType == null) {
                when {
                    getStore()!!.isDeliveryOrdersAccepted
                            && !getStore()!!.isPickupOrdersAccepted -> {
                        removeTabView(TAB_ID_PICKUP)
                    }
                    getStore()!!.isPickupOrdersAccepted
                            && !getStore()!!.isDeliveryOrdersAccepted -> {
                        removeTabView(TAB_ID_DELIVERY)
                    }
                    else -> {
                        // Select Tab
                        selectedFragment = "PICKUP"
                        selectTabView()
                    }
                }
            } else {
                // The preset's order type is a string, so it is compared with the enum's toString.
                // A value that matches neither type removes no tab.
                if (presetOrderConfig.orderType == OrderType.ORDER_TYPE_PICK_UP.toString()) {
                    removeTabView(TAB_ID_DELIVERY)
                } else if (presetOrderConfig.orderType == OrderType.ORDER_TYPE_DELIVERY.toString()) {
                    removeTabView(TAB_ID_PICKUP)
                }
            }
        }
    }

    fun showProgressDialogOrderTab(progress_title: String?) {
        showCustomProgressDialog(progress_title)
    }

    fun stopProgressDialogOrderTab() {
        closeCustomProgressDialog()
    }

    /**
     * On ACTION_DOWN, touches on the pickup and delivery buttons are consumed by returning true.
     * The pickup button also hides the keyboard when a view has focus. Every other touch is passed
     * on.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            when (view.id) {
                R.id.order_tab_layout_pickup_button -> {
                    if (currentFocus != null) {
                        CommonUtils.hideSoftKeyboard(this)
                    }
                    return true
                }
                R.id.order_tab_layout_delivery_button -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the create request from the chosen store, order type and time. As a side effect it
     * stores the formatted time in requestedFulFillTime. getStore must return a store here,
     * because its id becomes the location id.
     */
    private fun initializeOrderRequest(
        orderType: OrderType?, address: Address?,
        orderTime: Calendar?
    ): Order {
        val orderJson = Order()
        orderJson.clientId = IncentivioAplication.getIncentivioAplicationInstance().clientID
        orderJson.locationId = getStore()!!.storeId
        orderJson.status = OrderStatus.OPEN
        orderJson.orderType = "$orderType"
        // Delivery orders get a DeliveryInfo with the given address and empty instructions. Pickup
        // orders carry no delivery block.
        if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
            orderJson.delivery = getDeliveryInfo(address)
        }
        requestedFulFillTime = formatOrderTime(orderTime)
        orderJson.requestedFulfillTime = requestedFulFillTime
        // A preset delivery order without an address uses the preset's delivery address. The order
        // is marked restricted only when the preset's restriction type matches RESTRICTED_ORDER,
        // and then the flag takes the value of isEasyOrder.
        if (presetOrderConfig != null) {
            if (orderJson.orderType == OrderType.ORDER_TYPE_DELIVERY.toString()) {
                if (address == null) {
                    orderJson.delivery = getDeliveryInfo(presetOrderConfig!!.deliveryInfo.deliveryAddress)
                } else {
                    orderJson.delivery = getDeliveryInfo(address)
                }
            }
            if (presetOrderConfig!!.restrictionType == EasyCodeActivity.OrderRestricMode.RESTRICTED_ORDER.value) {
                orderJson.isRestrictedOrder = isEasyOrder
            }
            orderJson.presetOrderId = presetOrderConfig!!.presetOrderConfigId
            // The ASAP mode sends an empty fulfil time and clears the time in OrderManager. TODAY
            // or FIXED dates with a FIXED time send the preset's time, overriding the formatted
            // one. Any other combination keeps the time the user chose.
            if (presetOrderConfig!!.timeSelectionMode == "ASAP") {
                orderJson.requestedFulfillTime = ""
                OrderManager.getOrderManagerInstance().requestedFulFillTime = null
            } else if ((presetOrderConfig!!.dateSelectionMode == "TODAY" ||
                        presetOrderConfig!!.dateSelectionMode == "FIXED") &&
                presetOrderConfig!!.timeSelectionMode == "FIXED"
            ) {
                orderJson.requestedFulfillTime = presetOrderConfig!!.requestedFulfillTime
            }
            // Preset instructions become the order note only when they are non-null and not empty.
            if(presetOrderConfig!!.orderInstructions != null){
                if(presetOrderConfig!!.orderInstructions.length > 0){
                    orderJson.orderNote = presetOrderConfig!!.orderInstructions
                }
            }
        }
        return orderJson
    }

    /**
     * Formats with the device locale and a seconds-precision pattern without a time zone, so 17:30
     * on the chosen day becomes the date, then T17:30:00. A null time yields the empty string.
     */
    private fun formatOrderTime(orderTime: Calendar?): String {
        return if (orderTime == null) {
            ""
        } else {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            sdf.format(orderTime.time)
        }
    }

    /**
     * Wraps the address with empty delivery instructions. A null address is stored as null.
     */
    private fun getDeliveryInfo(address: Address?): DeliveryInfo {
        val deliveryInfo = DeliveryInfo()
        deliveryInfo.deliveryAddress = address
        deliveryInfo.deliveryInstructions = ""
        return deliveryInfo
    }

    /**
     * Every activity start in this screen, including those inside the listeners, adds the
     * screen-up transition after the start.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    /**
     * Every finish adds the back transition, including the finishes that follow order updates and
     * dialog choices.
     */
    override fun finish() {
        super.finish()
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }

    /**
     * Builds one REPLACE-style patch entry; updateOrder collects several of them into one request.
     */
    private fun createUpdateOrderObject(op: String, path: String, value: String): OrderUpdateItem {
        val orderUpdateRequestItem = OrderUpdateItem()
        orderUpdateRequestItem.op = op
        orderUpdateRequestItem.path = path
        orderUpdateRequestItem.value = value
        return orderUpdateRequestItem
    }

    /**
     * Turns the user's choice into patch entries for the current order. The fulfil time comes
     * first, then the order type, then the delivery info for delivery. The request and arguments
     * are saved before sending, so a pending service binding can resend them.
     */
    private fun updateOrder(
        orderType: OrderType?, address: Address?,
        orderTime: Calendar?
    ) {
            val updateRequest = OrderUpdateRequest()
            val orderUpdateRequestItemList: MutableList<OrderUpdateItem> = ArrayList()
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            // Easy orders follow the preset. ASAP sends an empty time, while TODAY or FIXED with a
            // FIXED time sends the preset's time. In all other cases the chosen time is sent and
            // also copied into OrderManager.
            if (isEasyOrder) {
                if (presetOrderConfig!!.timeSelectionMode == "ASAP") {
                    orderUpdateRequestItemList.add(
                        createUpdateOrderObject(
                            "REPLACE", "fulfillTime",
                            ""
                        )
                    )
                } else if ((presetOrderConfig!!.dateSelectionMode == "TODAY" ||
                            presetOrderConfig!!.dateSelectionMode == "FIXED") &&
                    presetOrderConfig!!.timeSelectionMode == "FIXED"
                ) {
                    val estimatedReadyTime = presetOrderConfig!!.requestedFulfillTime
                    orderUpdateRequestItemList.add(
                        createUpdateOrderObject(
                            "REPLACE",
                            "fulfillTime",
                            estimatedReadyTime
                        )
                    )
                } else {
                    if (orderTime != null) {
                        val fulfillTime = sdf.format(orderTime.time)
                        orderUpdateRequestItemList.add(
                            createUpdateOrderObject(
                                "REPLACE",
                                "fulfillTime",
                                fulfillTime
                            )
                        )
                        OrderManager.getOrderManagerInstance().requestedFulFillTime = fulfillTime
                    } else {
                        orderUpdateRequestItemList.add(createUpdateOrderObject("REPLACE", "fulfillTime", ""))
                        OrderManager.getOrderManagerInstance().requestedFulFillTime = null
                    }

                }
            } else {
                // Regular orders send the chosen time in the same pattern as formatOrderTime, or
                // an empty time when none was picked.
                if (orderTime != null) {
                    val fulfillTime = sdf.format(orderTime.time)
                    orderUpdateRequestItemList.add(
                        createUpdateOrderObject(
                            "REPLACE", "fulfillTime",
                            fulfillTime
                        )
                    )
                } else {
                    orderUpdateRequestItemList.add(
                        createUpdateOrderObject(
                            "REPLACE", "fulfillTime", ""
                        )
                    )
                }
            }


            // A null address turns the order into pickup. Any address makes it delivery and also
            // replaces its delivery info.
            if (address == null) {
                orderUpdateRequestItemList.add(
                    createUpdateOrderObject(
                        "REPLACE",
                        "orderType",
                        "PICKUP"
                    )
                )
            } else {

                // The address is sent as a JSON string of the form {"deliveryAddress":{...}}.
                // org.json's put drops a key whose value is null, so unset address fields are left
                // out.
                var deliveryList: JSONObject = JSONObject()
                val deliveryAddress = JSONObject()
                try {
                    deliveryAddress.put("street1", address.street1)
                    deliveryAddress.put("street2",  address.street2)
                    deliveryAddress.put("city", address.city)
                    deliveryAddress.put("postalCode", address.postalCode)
                    deliveryAddress.put("country", address.country)
                    deliveryAddress.put("state",  address.state)
                    deliveryAddress.put("lat", address.lat)
                    deliveryAddress.put("lon", address.lon)
                    deliveryAddress.put("aptSuite", address.aptSuite)
                    deliveryList.put("deliveryAddress", deliveryAddress)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val deliveryListString: String = deliveryList.toString()
                orderUpdateRequestItemList.add(
                    createUpdateOrderObject(
                        "REPLACE",
                        "orderType",
                        "DELIVERY"
                    )
                )
                orderUpdateRequestItemList.add(
                    createUpdateOrderObject(
                        "REPLACE",
                        "deliveryInfo",
                        deliveryListString
                    )
                )
            }

        updateRequest.setOrderUpdateItems(orderUpdateRequestItemList)
        selectedUpdateRequest = updateRequest
        this.orderType = orderType
        this.address = address
        this.orderTime = orderTime
        updateOderTime(updateRequest, OrderManager.getOrderManagerInstance().orderID)
    }


    /**
     * Opens the store list only when the cart is empty, the order is not an easy order and no
     * reorder is running. Otherwise the change-store alert asks the user first. The delivery
     * location, when given, is passed as separate latitude and longitude extras.
     */
    fun openStoreTabView(activity: Activity?, deliveryLocation: Location?) {
        if (OrderManager.getOrderManagerInstance().totalItemCount <= 0 && !isEasyOrder && orderMode != OrderMode.RE_ORDER) {
            val intent = Intent(activity, FragmentHostActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.putExtra(
                "bottom_tab_navigation_fragment",
                "StoresTabFragment"
            )
            intent.putExtra("coming_from_menu_drawer", true)
            intent.putExtra("is_catering", isCatering);
            intent.putExtra("intent_extra_from_order_now", isFromOrderNow);
            if (deliveryLocation != null) {
                intent.putExtra(
                    "store_delivery location_lat",
                    deliveryLocation.latitude
                )
                intent.putExtra("store_delivery location_log", deliveryLocation.longitude)
            }
            startActivity(intent)
        } else {
            showLocationChangeAlert();
        }
    }

    /**
     * Only a CANCEL on the change-store dialog acts. It clears the whole order in OrderManager and
     * opens the store list; any other button just closes the dialog.
     */
    private fun showLocationChangeAlert() {
        CommonUtils.displayAlertDialog(
            supportFragmentManager,
            CustomAlertDialogListener { event, customAlertDialogType ->
                if (customAlertDialogType === CustomAlertDialogType.CHANGE_STORE) {
                    when (event) {
                        CustomAlertDialog.ButtonEvent.CANCEL -> {
                            OrderManager.getOrderManagerInstance().clearInstance()
                            val intent = Intent(this@OrdersTabActivity, FragmentHostActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            intent.putExtra("bottom_tab_navigation_fragment", "StoresTabFragment")
                            startActivity(intent)
                        }

                        else -> {}

                    }
                }
            },
            CustomAlertDialogType.CHANGE_STORE, null, false
        )
    }


    /**
     * Restarts this activity as a reorder with a new order. It carries a plain order built from
     * the current choice, with its restriction and preset id removed. OrderManager is cleared and
     * given the brand's default method before the new screen reads it.
     */
    private fun convertEasyOrderToOrder() {
        val intent = Intent(this@OrdersTabActivity, OrdersTabActivity::class.java)
        val presetBundle = Bundle()
        val orderItem = initializeOrderRequest(orderType, address, orderTime)
        orderItem.isRestrictedOrder = false
        orderItem.presetOrderId = null
        presetBundle.putBoolean("intent_extra_store_is_reorder", true)
        presetBundle.putParcelable("intent_extra_store_reorder_item", orderItem)
        presetBundle.putBoolean("intent_extra_store_is_reorder_with_new_order", true)
        intent.putExtras(presetBundle)
        OrderManager.getOrderManagerInstance().clearInstance()
        OrderManager.getOrderManagerInstance().orderType = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDefaultOrderMethod()
        startActivity(intent)
        finish()
    }

    /**
     * Ends the reorder: the queue and past order are dropped and the mode goes back to NEW_ORDER,
     * so the next confirm creates a plain order.
     */
    private fun clearReorderFlow() {
        addOrderItemRequestList = null
        reorderItem = null
        orderMode = OrderMode.NEW_ORDER
    }

    private enum class OrderMode {
        NEW_ORDER, RE_ORDER;
    }

    /**
     * Copies the option tree of an order item into add-item form, calling itself for nested
     * options. For example, a drink with a size option that has its own option becomes one
     * AddOrderItem whose options hold one more. A null option list gives an empty result.
     */
    private fun getSubItemOptions(addOrderItem: OrderSubItem): MutableList<AddOrderItem> {
        val orderSubItems = mutableListOf<AddOrderItem>()
        addOrderItem.run {
            if (addOrderItem.options != null) {
                for (item in addOrderItem.options) {
                    val addItems = AddOrderItem().apply {
                        this.itemId = item.itemId
                        this.groupId = item.group.groupId
                        this.quantity = item.quantity
                        if (item.options != null && item.options.size > 0) this.options =
                                getSubItemOptions(item)
                    }
                    orderSubItems.add(addItems)
                }
            }
        }
        return orderSubItems
    }

    /**
     * Builds the queue once from the past order's items, copying ids, quantity, catalog data,
     * options and instructions. It then starts sending. Calling it again with a queue already
     * built only resumes sending.
     */
    private fun initializeReorderItems() {
        if (addOrderItemRequestList == null) {
            addOrderItemRequestList = ArrayList()
            for (item in reorderItem!!.orderItems) {
                val addItem = AddOrderItemRequest()
                addItem.itemType = ItemType.ITEM
                addItem.itemId = item.itemId
                addItem.groupId = item.group.groupId
                addItem.quantity = item.quantity
                addItem.orderItemId = item.orderItemId
                addItem.sku= item.sku
                addItem.upc= item.upc
                addItem.catalogId= item.catalogId
                addItem.brandId= item.brandId
                
                if (item.options != null) {
                    val orderSubItems = mutableListOf<AddOrderItem>()
                    for (subItem in item.options) {
                        val addItems = AddOrderItem().apply {
                            this.itemId = subItem.itemId
                            this.groupId = subItem.group.groupId
                            this.quantity = subItem.quantity
                            
                            // Nested options are attached only when there are some; otherwise
                            // options on the sub-item are left unset.
                            if (getSubItemOptions(subItem).isNotEmpty()) {
                                this.options = getSubItemOptions(subItem)
                            }
                            orderSubItems.add(this)
                        }
                    }
                    addItem.options = orderSubItems
                }
                // Missing item instructions are sent as an empty string.
                addItem.itemInstructions = if (item.itemInstructions != null) item.itemInstructions else ""
                val additinalAttributes: MutableMap<String, String> = HashMap(0)
                val status: String? =
                    CommonUtils.getRecommendationStatus(item.itemId)
                // An empty value is used if no recommendation status is found for the item.
                additinalAttributes["recommendation_status"] = status ?: ""
                addItem.additionalAttributes = additinalAttributes
                addOrderItemRequestList?.add(addItem) }
            }
        // Sending starts with the queue's first item; each success sends the next.
        addReorderItems()
    }

    /**
     * Sends the item at the head of the queue to the current order. The queue must be non-empty.
     * Without a connection the step is flagged and the no-internet dialog shown. Without a bound
     * service it binds first, and the connection callback calls this method again.
     */
    private fun addReorderItems() {
        val context : Context = this
        if (CommonUtils.isConnectionAvailable(context)) {
            if (addOrderItemService != null) {
                try {
                    addOrderItemService!!.setAddOrderItemListener(addOrderItemListener)
                    val orderId = OrderManager.getOrderManagerInstance().orderID
                    val item = addOrderItemRequestList!![0]
                    val additinalAttributes: MutableMap<String, String> = HashMap(0)
                    additinalAttributes["recommendation_status"] = "PRE"
                    item.additionalAttributes = additinalAttributes
                    addOrderItemService!!.addOrderItem(orderId, item)
                    showProgressDialogOrderTab(getString(R.string.prog_title_add_reorder_items))
                } catch (e: IncentivioException) {
                    isAddOrderItemsError = true
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            } else {
                val intent = Intent(context, AddOrderItemService::class.java)
                bindService(intent, addOrderItemServiceConnection, BIND_AUTO_CREATE)
            }
        } else {
            isAddOrderItemsError = true
            CommonUtils.displayAlertDialog(
                supportFragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
        }
    }

    /**
     * Opens the menu for the selected store, telling it whether ordering is allowed and whether a
     * reorder is running. Brands that default to pickup close this screen after the start. A
     * reorder is cleared only after its flag has been written into the extras.
     */
    private fun openMenuGroupListActivity(hasOrderCapacity: Boolean) {
        val intent = Intent(this@OrdersTabActivity, GroupListingActivity::class.java)
        val hasOrderCapacityBundle = Bundle()
        hasOrderCapacityBundle.putBoolean("intent_extra_store_has_order_capability", hasOrderCapacity)
        hasOrderCapacityBundle.putBoolean("intent_extra_store_is_reorder", orderMode == OrderMode.RE_ORDER)
        if (reorderItem != null) {
            // The past order's gratuity is passed on only when a reorder is active.
            hasOrderCapacityBundle.putInt("gratuity_key", reorderItem!!.orderTotal.gratuity);
        }
        hasOrderCapacityBundle.putParcelable("location.store", getStore());
        hasOrderCapacityBundle.putBoolean("came.from.order.method", true);
        intent.putExtras(hasOrderCapacityBundle)
        startActivity(intent)
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isDefaultPickup()) {
            finish()
        }
        if (orderMode == OrderMode.RE_ORDER) {
            clearReorderFlow()
        }
    }

    /**
     * Saves the arguments, then either binds the service, whose connection calls this method
     * again, or sends the create request. The progress dialog is shown only when the request is
     * actually sent.
     */
    private fun createAnOrder(
        orderType: OrderType?, address: Address?,
        orderTime: Calendar?
    ) {
        // Store these in case of error and user wants to retry.
        this.orderType = orderType
        this.address = address
        this.orderTime = orderTime
        val context: Context = this
        if (CommonUtils.isConnectionAvailable(context)) {
            if (createOrderService == null) {
                // Bind the service
                val intent = Intent(context, CreateOrderService::class.java)
                bindService(intent, createOrderServiceConnection, BIND_AUTO_CREATE)
            } else {
                try {
                    showProgressDialogOrderTab(getString(R.string.prog_title_create_order))
                    createOrderService!!.setOrderCreationListener(orderCreationListener)
                    createOrderService!!.createOrder(
                        initializeOrderRequest(
                            orderType,
                            address,
                            orderTime
                        )
                    )
                } catch (e: IncentivioException) {
                    isCreateOrderError = true
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                        null
                    )
                }
            }
        } else {
            isCreateOrderError = true
            CommonUtils.displayAlertDialog(
                supportFragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET,
                null
            )
        }
    }

    /**
     * Hides the platform action bar and uses the layout's own bar instead. The title is uppercased
     * when that option is on; otherwise, if the brand asks for camel case, it is rewritten that
     * way. Back goes through onBackPressed.
     */
    private fun initActionBar() {
        val actionBar = supportActionBar
        actionBar?.hide()
        CommonUtils.setTextViewStyle(
            applicationContext,
            actionBarTitle,
            TextViewUtils.TextViewTypes.ACTION_BAR
        )
        actionBarTitle.text = CommonUtils.getFormattedText(getString(R.string.order_tab_title))

        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            actionBarTitle.isAllCaps = true
        } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand()
                .isCamelCaseInActionBarTextEnabled()
        ) {
            actionBarTitle.isAllCaps = false
            val curentString = CommonUtils.convertToCamelCase(
                actionBarTitle.text.toString()
            )
            actionBarTitle.text = curentString
        }
        actionBarBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated afterwards pick it up.
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_tab_layout_material)

        // User details are fetched only for a signed-in session with no customer in OrderManager
        // yet, and only when recommendations are enabled for this client.
        if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
            if (OrderManager.getOrderManagerInstance().customer == null) {
                if (AppConfigs.isRecommendationEnabledForThisClient()) {
                    getUserDetails()
                }
            }
        }
        if (intent.getBooleanExtra("intent_extra_change_pickup_time", false)) {
            isChangePickupTimeFlow = intent.getBooleanExtra("intent_extra_change_pickup_time", false)
        }
        if (getIntent().getBooleanExtra("intent_extra_from_order_now", false)) {
            isFromOrderNow = getIntent().getBooleanExtra("intent_extra_from_order_now", false)
        }
        if (getIntent().getBooleanExtra("is_catering", false)) {
            isCatering = getIntent().getBooleanExtra("is_catering", false)
        }
        presetOrderConfig =
            getIntent().getParcelableExtra<Parcelable>("easy_order_key") as PresetOrderConfig?
        isEasyOrder = getIntent().getBooleanExtra("is_easy_order", false)
        // After an order-preparation error, the store already in OrderManager is reused, so
        // OrderManager must hold a selected store. Its id is also kept in locationId.
        if (getIntent().getBooleanExtra("intent_extra_order_prep_error", false)) {

            setStore(OrderManager.getOrderManagerInstance().selectedStore)
            locationId = OrderManager.getOrderManagerInstance().selectedStore.storeId
            isOrderPreparationErrorFlow = true
        }
        // Default-pickup brands hide the tab container unless the time is being changed.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isDefaultPickup()) {
            if (!isChangePickupTimeFlow) {
                containerLayout.visibility = View.INVISIBLE
            }
        }
        initActionBar()
        // init() runs before the reorder store is fetched. If no store is set yet, the tab layout
        // check is skipped.
        init()
        // A reorder fetches its store from the server before the tabs are built, while a normal
        // start uses the store passed in the extras. Both paths end by building the tab layout.
        if (getIntent().getBooleanExtra("intent_extra_store_is_reorder", false)) {
            if (getIntent().getBooleanExtra("intent_extra_store_is_reorder_with_new_order", false)) {
                isReorderWithNewOrder =
                    getIntent().getBooleanExtra("intent_extra_store_is_reorder_with_new_order", false)
                // A reorder with a new order only needs the past order's location id; the past
                // order itself is not kept here.
                val reorderWithNewOrder = getIntent().getParcelableExtra<Parcelable>("intent_extra_store_reorder_item") as Order?
                locationId = reorderWithNewOrder!!.locationId
            } else {
                // Reordering a past order: select the tab matching its order type
                reorderItem =
                    getIntent().getParcelableExtra<Parcelable>("intent_extra_store_reorder_item") as Order?

                if(reorderItem!!.orderType == OrderType.ORDER_TYPE_DELIVERY.toString()){
                    SELECTED_TAB_ID = TAB_ID_DELIVERY
                    selectedFragment = "DELIVERY"
                }else {
                    SELECTED_TAB_ID = TAB_ID_PICKUP
                    selectedFragment = "PICKUP"
                }

                orderMode = OrderMode.RE_ORDER
            }
            getOrderLocationDetail()

        } else {
            // Get the location Store object

            val store = getIntent().getParcelableExtra<Store>("location.store")

            if(store != null){
                setStore(store)
            }

            // Store-wide availability is computed only on a normal start. It is used by the
            // order-now flow in tab labels and tab removal.
            val storesResponse = OrderManager.getOrderManagerInstance().storesResponse
            if(storesResponse != null){
                isDeliveryStoresAvailable = checkDeliveryAvailabilityOnAnyStore(storesResponse);
                isPickUpStoresAvailable = checkPickUpAvailabilityOnAnyStore(storesResponse);
            }

            isLocationManuallyChanged = getIntent().getBooleanExtra("location.store_manually_changed", false)

            orderMode = OrderMode.NEW_ORDER

            // Easy orders choose tabs from the preset; other orders use the store and the brand
            // settings.
            if(isEasyOrder){
                initEasyOrderButtons()
            }else{
                    initializeOrderButtons()
            }
            setupTabLayout()
        }

        // Bind the catalog service
        val intent = Intent(this, CatalogRetrievalService::class.java)
        // The catalog service is bound in every start path. Its connection loads the catalog once
        // a store is known.
        bindService(intent, catalogRetrievalServiceConnection, BIND_AUTO_CREATE)

    }

    /**
     * Returns true as soon as any store in the response accepts delivery orders, and false for an
     * empty list. The response and each store in it must be non-null.
     */
    private fun checkDeliveryAvailabilityOnAnyStore(storesResponse: StoresResponse?): Boolean {
        val stores: List<Store?> = storesResponse!!.getStores()
        var isDeliveryAvailable = false;

        for (store in stores) {
            if (store!!.isDeliveryOrdersAccepted()) {
                isDeliveryAvailable = true;
                break;
            }
        }
        return isDeliveryAvailable;
    }

    /**
     * Same scan as the delivery check, but looking for stores that accept pickup orders.
     */
    private fun checkPickUpAvailabilityOnAnyStore(storesResponse: StoresResponse?): Boolean {
        val stores: List<Store?> = storesResponse!!.getStores()
        var isPickUpAvailable = false;

        for (store in stores) {
            if (store!!.isPickupOrdersAccepted()) {
                isPickUpAvailable = true;
                break;
            }
        }
        return isPickUpAvailable;
    }

    /**
     * Creates the pager adapter. For brands that hide the tab layout, the tab strip is hidden when
     * the known store lacks either method. Without a store yet, as in a reorder, this check is
     * skipped.
     */
    private fun init() {
        orderPagerAdapter = OrderMethodPagerAdapter(this@OrdersTabActivity)

        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderTabLayoutHidden){
            if(getStore() != null && (!getStore()!!.isPickupOrdersAccepted || !getStore()!!.isDeliveryOrdersAccepted)) {
                tabLayout.visibility = View.GONE
            }
        }
    }

    //Sets up tab layout with view pager 2
    private fun setupTabLayout() {
        // Passes the store and all flow flags to the adapter before the pager is attached, because
        // the pages read them when they are created.
        orderPagerAdapter!!.setData(this.applicationContext, orderListener, getStore(), isChangePickupTimeFlow,isEasyOrder,
            orderMode == OrderMode.RE_ORDER, presetOrderConfig, isOrderPreparationErrorFlow, isFromOrderNow, isCatering)
        viewPager.adapter = orderPagerAdapter

        // The mediator builds one tab per adapter item and gives each tab its styled custom view
        // and its label. Tab removal happens later, through removeTabView.
        TabLayoutMediator(tabLayout, viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                changeTabFontStyle(tab)
                setOrderTypeTabText(tab,position)
            }).attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Selecting a tab moves the pager to it and switches its text to the selected color;
            // the tab that loses selection goes back to the deselected color.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                tabTextStyleChange(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, true)
            }
        })
        // The tab matching the shared index is selected at the end. For example, a delivery
        // reorder sets the index to 1 before this runs.
        tabLayout.selectTab(tabLayout.getTabAt(SELECTED_TAB_ID))
    }

    //Sets the custom tab view and its font style
    private fun changeTabFontStyle(tab: TabLayout.Tab) {
        val context: Context = this
        // Each tab gets a freshly inflated text view, styled for tab navigation and first given
        // the deselected color.
        val tabTextView = LayoutInflater.from(context).inflate(R.layout.orders_tab_text, null) as TextView

        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTabTextUpperCase()) {
            tabTextView.isAllCaps = true
        }

        CommonUtils.setTextViewStyle(
            context, tabTextView,
            TextViewUtils.TextViewTypes.TAB_NAVIGATION
        )

        tabTextView.setTextColor(
            ContextCompat.getColor(
                context, R.color.tab_item_deselected_color
            )
        )
        tab.customView = tabTextView
    }

    //Sets the tab text based on order type
    private fun setOrderTypeTabText(tab : Tab, position : Int) {

        // Labels each tab. When both methods are open, position 0 reads pickup and position 1
        // reads delivery. When only one is open, every tab gets that one label. In the order-now
        // flow, availability across all stores replaces the current store's flags.
        val appConfig: AppConfigResponse? = IncentivioAplication.getIncentivioAplicationInstance().appConfigs;
        var isOrderNowFlow = isFromOrderNow
        val currentStore = getStore()

            if (!isOrderNowFlow) {
                // Outside the order-now flow a current store is required here.
                if (currentStore!!.isPickupOrdersAccepted &&
                    currentStore.isDeliveryOrdersAccepted) {

                    when (position) {
                        TAB_ID_PICKUP -> setPickupTextForTab(appConfig, tab)

                        TAB_ID_DELIVERY -> setDeliveryTextForTab(appConfig, tab)
                    }
                }
                else {
                    if(currentStore.isPickupOrdersAccepted){
                        setPickupTextForTab(appConfig, tab)
                    }
                    else if(currentStore.isDeliveryOrdersAccepted) {
                        setDeliveryTextForTab(appConfig, tab)
                    }
                }
            } else {
                // In the order now flow, tabs follow the availability across all stores
                if (isPickUpStoresAvailable == true && isDeliveryStoresAvailable == true) {
                    when (position) {
                        TAB_ID_PICKUP -> setPickupTextForTab(appConfig, tab)

                        TAB_ID_DELIVERY -> setDeliveryTextForTab(appConfig, tab)
                    }
                }
                else if (isPickUpStoresAvailable == true) {
                    setPickupTextForTab(appConfig, tab)
                }
                else if (isDeliveryStoresAvailable == true) {
                    setDeliveryTextForTab(appConfig, tab)
                }
            }


    }

    /**
     * Uses the app-config pickup label for the current language when it exists and is not empty,
     * formatted through getFormattedText. Otherwise the plain string resource is used. For
     * example, labels that only have an entry for another language fall back to the resource.
     */
    private fun setPickupTextForTab(appConfig : AppConfigResponse?, tab : Tab) {
        var textViewText = getString(R.string.order_method_screen_pickup_order_method_text)
        if (appConfig != null) {
            if (appConfig.getOrderTypeLabels() != null && appConfig.getOrderTypeLabels().pickup != null) {
                if (!appConfig.getOrderTypeLabels().pickup.isEmpty()) {

                    val text_pickup = appConfig.getOrderTypeLabels().pickup[IncentivioAplication.getIncentivioAplicationInstance().languageCode];
                    if (text_pickup != null && text_pickup.length > 0) {
                        textViewText = text_pickup

                        tab.setText(CommonUtils.getFormattedText(textViewText))
                    }
                    else{
                        tab.setText(textViewText)
                    }
                }
                else {
                    tab.setText(textViewText)
                }
            }
            else {
                tab.setText(textViewText)
            }
        }else{
            tab.setText(textViewText)
        }

    }

    /**
     * Same fallback as the pickup label, using the delivery labels and the delivery string
     * resource.
     */
    private fun setDeliveryTextForTab(appConfig : AppConfigResponse?, tab : Tab) {
        var textViewText = getString(R.string.order_method_screen_delivery_order_method_text)
        if (appConfig != null) {
            if (appConfig.getOrderTypeLabels() != null && appConfig.getOrderTypeLabels().delivery != null) {
                if (!appConfig.getOrderTypeLabels().delivery.isEmpty()) {

                    val text_delivery = appConfig.getOrderTypeLabels().delivery[IncentivioAplication.getIncentivioAplicationInstance().languageCode]
                    if (text_delivery != null && text_delivery.length > 0) {
                        textViewText = text_delivery
                        tab.setText(CommonUtils.getFormattedText(textViewText))
                    }
                    else{
                        tab.setText(textViewText)
                    }
                }
                else {
                    tab.setText(textViewText)
                }
            }
            else {
                tab.setText(textViewText)
            }
        }
        else{
            tab.setText(textViewText)
        }
    }



    /**
     * Restyles the tab's custom text view with the selected or deselected color and puts it back
     * on the tab at the same position. A tab without a custom view is left unchanged.
     */
    private fun tabTextStyleChange(tab: TabLayout.Tab?, isSelected: Boolean) {

        val view = tab!!.customView as TextView?

        if (view != null) {
            if (isSelected) {

                CommonUtils.setTextViewStyle(
                    this@OrdersTabActivity, view,
                    TextViewUtils.TextViewTypes.TAB_NAVIGATION
                )
                view.setTextColor(
                    ContextCompat.getColor(
                        this@OrdersTabActivity, R.color.orders_tab_item_selected_color
                    )
                )
                val selectedTab: TabLayout.Tab = tabLayout.getTabAt(tab.position)!!
                selectedTab.customView = view
            } else {
                CommonUtils.setTextViewStyle(
                    this@OrdersTabActivity, view,
                    TextViewUtils.TextViewTypes.TAB_NAVIGATION
                )
                view.setTextColor(
                    ContextCompat.getColor(
                        this@OrdersTabActivity, R.color.tab_item_deselected_color
                    )
                );
                val selectedTab: TabLayout.Tab = tabLayout.getTabAt(tab.position)!!
                selectedTab.customView = view
            }
        }
    }

    /**
     * @param tabId to be removed from tabs
     */
    private fun removeTabView(tabId: Int) {
        // Removes one method's tab and tells the adapter which type is gone and that one page
        // remains. For example, a delivery-only store removes tab 0, marks pickup as removed and
        // sets the count to 1. In the order-now flow, a tab is removed only when no store offers
        // its method.
        var isOrderNowFlow = isFromOrderNow

        if(!isOrderNowFlow){
            if(tabId != -1) {
                tabLayout.removeTabAt(tabId)
                if (tabId == TAB_ID_DELIVERY)
                    orderPagerAdapter!!.setRemovedTabType(OrderType.ORDER_TYPE_DELIVERY)
                else
                    orderPagerAdapter!!.setRemovedTabType(OrderType.ORDER_TYPE_PICK_UP)
                orderPagerAdapter!!.setItemCount(1)

            }
        }//Order now flows for single locations, pickup will be removed if no order capacity
        else if(isPickUpStoresAvailable != true){
            if(tabId == TAB_ID_PICKUP) {
                tabLayout.removeTabAt(tabId)
                orderPagerAdapter!!.setRemovedTabType(OrderType.ORDER_TYPE_PICK_UP)
            }
            orderPagerAdapter!!.setItemCount(1)
        }//Order now flows for single locations, delivery will be removed if no order capacity
        else if(isDeliveryStoresAvailable != true){
            if(tabId == TAB_ID_DELIVERY) {
                tabLayout.removeTabAt(tabId)
                orderPagerAdapter!!.setRemovedTabType(OrderType.ORDER_TYPE_DELIVERY)
            }
            orderPagerAdapter!!.setItemCount(1)
        }
    }

    //Get current selected tab and select it in tab layout
    private fun selectTabView() {
        // Case is ignored here, so "pickup" also selects tab 0.
        if (selectedFragment.equals("PICKUP", ignoreCase = true)) {
            moveTab(TAB_ID_PICKUP)
        } else {
            moveTab(TAB_ID_DELIVERY)
        }
    }

    /**
     * Moves the pager and the tab indicator together, so that the strip shows the page that is
     * visible.
     */
    private fun moveTab(selectItemIndex: Int) {
        viewPager.currentItem = selectItemIndex
        tabLayout.setScrollPosition(selectItemIndex, 0f, true)
    }

    /**
     * Binds the order-update service only when no instance is held; the connection then resends
     * the saved update.
     */
    fun bindService() {
        if (orderUpdateService == null) {
            bindService(
                Intent(this, OrderUpdateService::class.java),
                updateItemServiceConnection, BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Each unbind is wrapped on its own, because unbindService throws for a connection that was
     * never bound, and one failure must not stop the others.
     */
    private fun unbindServices() {
        try {
            unbindService(createOrderServiceConnection)
        } catch (e: Exception) {
        }
        try {
            unbindService(orderLocationServiceConnection)
        } catch (e: Exception) {
        }
        try {
            unbindService(addOrderItemServiceConnection)
        } catch (e: Exception) {
        }
        try {
            unbindService(catalogRetrievalServiceConnection)
        } catch (e: Exception) {
        }
        try {
            unbindService(userManagementServiceConnection)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
         // Services are unbound before super.onDestroy, while the context can still release its
         // connections.
         unbindServices()
        super.onDestroy()
    }

    /**
     * This method is used to update pickup time for the order
     */
    fun updateOderTime(updateRequest: OrderUpdateRequest?, orderID: String?) {
        // Without a connection the no-internet dialog is shown and nothing is sent. The progress
        // dialog opens only after the update has been handed to the service.
        if (CommonUtils.isConnectionAvailable(this@OrdersTabActivity)) {
            if (orderUpdateService != null) {
                try {
                    orderUpdateService!!.setOrderUpdateListener(orderUpdateListener)
                    orderUpdateService!!.updateOrder(updateRequest, orderID)
                    showProgressDialogOrderTab(getString(R.string.prog_title_update_order_time))
                } catch (e: IncentivioException) {
                    CommonUtils.displayAlertDialog(
                        supportFragmentManager, customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null
                    )
                }
            } else {
                // orderUpdateService instance not available
                bindService()
            }
        } else {
            CommonUtils.displayAlertDialog(
                supportFragmentManager, customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null
            )
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Each time the screen resumes, accessibility services announce the order-method view.
        CommonUtils.announceScreensAccessibility(this, getString(R.string.accessbility_announcement_order_method_view))
    }

    companion object {
        /**
         * The tab indices assume pickup is first and delivery second. removeTabView,
         * setOrderTypeTabText and moveTab all use these positions.
         */
        const val TAB_ID_PICKUP = 0
        const val TAB_ID_DELIVERY = 1

        /**
         * Shared by every instance of this activity and exposed to Java as a static field.
         * getStore, setupTabLayout and the reorder start read or write it, and onBackPressed
         * resets it to pickup.
         */
        @JvmField
        var SELECTED_TAB_ID = TAB_ID_PICKUP
    }


    fun addPickUpTab() {
    }
}
