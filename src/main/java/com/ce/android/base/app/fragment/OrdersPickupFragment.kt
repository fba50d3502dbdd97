/*
 * Drives the pickup tab of the order screen. It shows the store's title, image and pickup options,
 * lets the user pick a pickup method and a pickup time, and passes the chosen time on. Each
 * onResume requests availability. onCheckAvailabilityReceived stores the response and may
 * preselect ASAP or a slot through onTimeSelected, which fills pickupTimeEditText and
 * selectedTimePickerItem. The time field opens TimePickerFragment, or ScheduleOrderBottomSheet for
 * seven-plus-days stores, and both report back into the same field. Continue checks the option
 * information and the time, then continueOrdering sets the requested time and day and calls
 * OrdersFragmentListener.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.EasyCodeActivity
import com.ce.android.base.app.activity.OfficeOrderingActivity
import com.ce.android.base.app.activity.OrdersTabActivity
import com.ce.android.base.app.adapters.PickupMethodAdapter
import com.ce.android.base.app.adapters.TimePickerAdaptor
import com.ce.android.base.app.interfaces.OrdersFragmentListener
import com.ce.android.base.app.model.ScheduleTimeSlotData
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.OrderManager
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.order.OrderAvailabilityResponse
import com.ce.sdk.domain.order.TimeSlot
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig
import com.ce.sdk.domain.payment.OrderOptionInfo
import com.ce.sdk.domain.stores.OrderMethods
import com.ce.sdk.domain.stores.OrderOptions
import com.ce.sdk.domain.stores.Store
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.order.OrderLocationDetailListener
import com.ce.sdk.services.order.OrderLocationService
import com.ce.sdk.util.LocalBinder
import com.facebook.FacebookSdk
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Log tag for the availability messages written in onCheckAvailabilityReceived.
 */
private val TAG = "OrdersPickupFragment"

/**
 * The UI managment for pickup tab, this also provide the store detail info along with the order
 */
class OrdersPickupFragment : OrdersBaseFragment(), TimePickerFragment.TimePickerFragmentListener, ScheduleOrderBottomSheet.TimeSlotSelectListener {

    /**
     * Root of order_pickup_layout_material. It is assigned first in onCreateView, and every view
     * property below reads through it, so touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflatedView: View

    /**
     * Each of these properties runs findViewById on every read instead of caching the view, so
     * each read reflects the current inflatedView.
     */
    private val pickupLbl: TextView get() = inflatedView.findViewById<TextView>(R.id.pickupTextLbl)
    private val rootLinearLayout: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.container)
    private val viewPickupLocation: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.layout_pickup_location)
    private val viewPickupMethod: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.layout_pickup_method)
    private val pickupTimeProgressBar: ProgressBar get() = inflatedView.findViewById<ProgressBar>(R.id.pickup_time_progress_bar)
    private val pickupDetails: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.pickupDetails)
    private val externalLocationTextview: TextView get() = inflatedView.findViewById<TextView>(R.id.externalLocationText)
    private val pickupLimitLbl: TextView get() = inflatedView.findViewById<TextView>(R.id.pickupOptionsLimitLbl)
    private val orTextView: TextView get() = inflatedView.findViewById<TextView>(R.id.order_pickup_or_text_view)
    private val pickupTimeEditText: EditText get() = inflatedView.findViewById<EditText>(R.id.pickupTime)
    private val layoutPickupTime: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.layout_pickup_time)
    private val continueButton: MaterialButton get() = inflatedView.findViewById<MaterialButton>(R.id.order_pickup_continue_button)
    private val browseMenuButton: MaterialButton get() = inflatedView.findViewById<MaterialButton>(R.id.order_pickup_browse_menu_button)
    private val orLayout: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.or_layout)
    private val progressImage: ProgressBar get() = inflatedView.findViewById<ProgressBar>(R.id.progress_image_view)
    private val txtTitleStoreLbl: TextView get() = inflatedView.findViewById<TextView>(R.id.text_store_title_lbl)
    private val txtTitleStore: TextView get() = inflatedView.findViewById<TextView>(R.id.text_store_title)
    private val imageViewStore: ImageView get() = inflatedView.findViewById<ImageView>(R.id.image_view_store)
    private val orderOptionsTitleTextView: TextView get() = inflatedView.findViewById<TextView>(R.id.orderOptionsLbl)
    private val orderOptionsTxtSelection: TextView get() = inflatedView.findViewById<TextView>(R.id.orderOptionsTxtSelection)
    private val orderOptionsTextView: TextView get() = inflatedView.findViewById<TextView>(R.id.orderOptionsTextLbl)
    private val vehicleDetailsEdit: EditText get() = inflatedView.findViewById<EditText>(R.id.vehileDetailsEditText)
    private val vehicleDetailsLbl: TextView get() = inflatedView.findViewById<TextView>(R.id.vehileDetailsLbl)
    private val vehicleDetailsLayout: LinearLayout get() = inflatedView.findViewById<LinearLayout>(R.id.layout_order_options_vehicle_info)
    private val imgMoreOrderMethodPickup: ImageView get() = inflatedView.findViewById<ImageView>(R.id.img_more_order_method_pickup)

    /**
     * Position chosen in the schedule sheet, where -1 means nothing chosen yet. When ASAP is
     * offered, the sheet's slot list gets an ASAP entry at index 0, so 0 then stands for ASAP.
     */
    private var selectedScheduleTimeSlotItemIndex: Int = -1
    /**
     * Display rows for the pickup-method sheet, built one per entry of pickupOptions in the same
     * order, so an index in one list matches the other.
     */
    private var orderMethodsList: MutableList<OrderMethods> = arrayListOf()
    private var pickupOptions: MutableList<OrderOptions> = arrayListOf()
    /**
     * Date and time picked in ScheduleOrderBottomSheet for stores with seven-plus-days ordering;
     * continueOrdering uses it instead of selectedTimePickerItem for those stores.
     */
    private var selectedSchedulerTimeCalender: Calendar? = null
    private var isEasyOrder: Boolean = false
    /**
     * Read from the arguments only when the brand defaults to pickup. When true, the browse-menu
     * button is hidden and the automatic jump to the menu in onCheckAvailabilityReceived is
     * skipped.
     */
    private var isChangePickupTimeFlow: Boolean = false
    private var activity: WeakReference<Activity>? = null
    private var timePickerFragment: TimePickerFragment? = null
    private var ordersFragmentListener: OrdersFragmentListener? = null
    /**
     * Time currently chosen for the picker, preset by the easy-order path or by
     * onCheckAvailabilityReceived; null means no time is chosen yet.
     */
    private var selectedTimePickerItem: TimePickerAdaptor.TimePickerItem? = null
    /**
     * Header rows reported by the picker, kept so that a reopened picker gets them back.
     */
    private var timePickerHeaderItems: List<TimePickerAdaptor.TimePickerHeaderItem>? = null
    /**
     * Latest availability result. It stays null until onCheckAvailabilityReceived stores one, and
     * openTimeSelector will not open a picker while it is null.
     */
    private var orderAvailabilityResponse: OrderAvailabilityResponse? = null
    private var easyOrderFullFillTime: String? = null
    /**
     * Set from the arguments. It makes onCheckAvailabilityReceived fetch store details and open
     * the picker itself instead of preselecting a time.
     */
    private var isOrderPreparationErrorFlow: Boolean = false
    /**
     * Index into pickupOptions, not an option id. The value 0 picks the first option after sorting
     * by displayRank, and PickupMethodAdapter's callback overwrites it.
     */
    private var selectedOrderOptionId: Int = 0
    /**
     * Non-null only when the current option has an information field and an error text for it.
     * That makes the field mandatory for the continue button.
     */
    private var orderOptionsErrorMessage: String? = null
    /**
     * Set when continue is tapped before the host activity reports the catalog as loaded.
     */
    private var isContinueButtonTapped: Boolean = false
    /**
     * Bound in the order-preparation-error flow. It is null until onServiceConnected runs, and
     * null again after disconnection.
     */
    private var orderLocationService: OrderLocationService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps only a weak reference to the host activity.
        activity = WeakReference(getActivity())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Must run before any view property is read, since they all look up their views in
        // inflatedView.
        inflatedView  = inflater.inflate(R.layout.order_pickup_layout_material, container, false)

        CommonUtils.setupSurface(rootLinearLayout, getActivity())

        viewPickupMethod.setOnClickListener { openPickupMethod() }

        viewPickupLocation.setOnClickListener { openStoreTab() }

        // For stores with external ordering, the pickup details are hidden and the store's
        // external text is shown instead. Newlines become <br> so that Html.fromHtml keeps the
        // line breaks.
        if (store != null && (store as Store).isExternalOrderingEnabled()) {
            pickupDetails.visibility = View.GONE
            CommonUtils.setTextViewStyle(requireActivity().applicationContext, externalLocationTextview, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                externalLocationTextview.text = Html.fromHtml((store as Store).externalOrderingText.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT)
            } else {
                externalLocationTextview.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml((store as Store).externalOrderingText.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml((store as Store).externalOrderingText.replace("\n", "<br>"))
            }
            externalLocationTextview.visibility = View.VISIBLE
        }


        CommonUtils.setTextViewStyle(requireActivity().applicationContext, pickupLbl, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE)

        // The brand may override the pickup label per language. The label for the current
        // languageCode is lower-cased into the title; a missing or empty label keeps the layout
        // text.
        val appConfigs = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
        if(appConfigs != null && appConfigs.orderTypeLabels != null && appConfigs.orderTypeLabels.pickup != null) {
            val dictionary = appConfigs.orderTypeLabels.pickup
            if (dictionary != null && !dictionary.isEmpty()) {
                val label = appConfigs.orderTypeLabels.pickup[IncentivioAplication.getIncentivioAplicationInstance().languageCode]
                if (label != null && label.isNotEmpty())
                    pickupLbl.text = resources.getString(R.string.order_pickup_time_text_from_config, label.lowercase(Locale.getDefault()))
            }
        }

        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isAppSupportsBoldText) {
            pickupLbl.setTypeface(pickupLbl.typeface, Typeface.BOLD)
        }

        // The min/max order value message is shown only when the store defines pickup limits.
        if (store != null && (store as Store).pickupOrderValueLimits != null) {
            pickupLimitLbl.text = CommonUtils.getOrderMinMaxDisplayInfoMessage((store as Store).pickupOrderValueLimits.displayMessage,
                    IncentivioAplication.getIncentivioAplicationInstance().languageCode,
                    true)

            CommonUtils.setTextViewStyle(requireActivity().applicationContext, pickupLimitLbl, TextViewUtils.TextViewTypes.LABELS)

            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isAppSupportsBoldText) {
                pickupLimitLbl.setTypeface(pickupLbl.typeface, Typeface.BOLD)
            }
        }

        // Flags from the arguments: easy order, change of pickup time and order preparation error.
        // Each stays false when its key is absent.
        if (arguments != null && requireArguments().containsKey("is_easy_order")) {
            isEasyOrder = requireArguments().getBoolean("is_easy_order", false)
        }

        // The change-pickup-time flag counts only for brands that default to pickup; otherwise the
        // key is ignored.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isDefaultPickup
                && arguments != null && requireArguments().containsKey("intent_extra_change_pickup_time")) {
            isChangePickupTimeFlow = requireArguments().getBoolean("intent_extra_change_pickup_time", false)
        }

        setupPickupMethodOptions()

        if (arguments != null && requireArguments().containsKey("intent_extra_order_prep_error")) {
            isOrderPreparationErrorFlow = requireArguments().getBoolean("intent_extra_order_prep_error", false)
        }

        // Fixed fulfilment time of an easy order, shown formatted by checkOrderAvailability when
        // present.
        if (arguments != null && requireArguments().containsKey("fulfillmentTime_key")) {
            easyOrderFullFillTime = requireArguments().getString("fulfillmentTime_key")
        }

        CommonUtils.setTextViewStyle(requireActivity().applicationContext, orTextView, TextViewUtils.TextViewTypes.BUTTON)

        // Same per-language pickup label as above, used here in the hint of the time field.
        if(appConfigs != null && appConfigs.orderTypeLabels != null && appConfigs.orderTypeLabels.pickup != null) {
            val dictionary = appConfigs.orderTypeLabels.pickup
            if (dictionary != null && !dictionary.isEmpty()) {
                val timeLabel = appConfigs.orderTypeLabels.pickup[IncentivioAplication.getIncentivioAplicationInstance().languageCode]
                if (timeLabel != null && timeLabel.isNotEmpty())
                    pickupTimeEditText.hint = resources.getString(R.string.pickupTime_hint_config, timeLabel)
            }
        }

        // The accessibility text marks the pickup time as mandatory without using the field's
        // hint.
        CommonUtils.setContentDescriptionWithOutHint(pickupTimeEditText, getString(R.string.accessibility_pickup_time_mandatory),getActivity())

        CommonUtils.setTextViewStyle(requireActivity().applicationContext, pickupTimeEditText, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS)
        // Both the row and the field open the time selector. onCheckAvailabilityReceived may later
        // remove both listeners to lock a preselected time.
        layoutPickupTime.setOnClickListener {
            openTimeSelector()
        }
        pickupTimeEditText.setOnClickListener {
            openTimeSelector()
        }

        CommonUtils.setTextViewStyle(requireActivity().applicationContext, continueButton, TextViewUtils.TextViewTypes.BUTTON)

        // When the information field is shown and mandatory, text that trims to empty shows the
        // option's error and stops; every char up to a space is stripped. When the field is
        // optional, any text is saved and ordering goes on. Without the field, only the time is
        // checked. Example: a mandatory field holding two spaces trims to empty, so
        // orderOptionsErrorMessage is shown.
        continueButton.setOnClickListener {
            if (vehicleDetailsLayout.visibility == View.VISIBLE) {
                if (orderOptionsErrorMessage != null) {
                    if (vehicleDetailsEdit.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        saveOrderOptionInfo()
                        checkOrderingRequiredSettings()
                    } else {
                        CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                orderOptionsErrorMessage)
                    }
                } else {
                    if (vehicleDetailsEdit.text.toString().isNotEmpty()) {
                        saveOrderOptionInfo()
                    }
                    checkOrderingRequiredSettings()
                }
            } else {
                checkOrderingRequiredSettings()
            }
        }
        // Brands can hide the browse-menu path together with its OR divider.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.hideBrowseMenu()) {
            browseMenuButton.visibility = View.GONE
            orLayout.visibility = View.GONE
        } else {
            CommonUtils.setTextViewStyle(requireActivity().applicationContext, browseMenuButton, TextViewUtils.TextViewTypes.BUTTON)
            browseMenuButton.setOnClickListener {
                ordersFragmentListener?.onBrowseMenuClicked()
            }
        }

        // Changing the time of an existing order has no browse-menu path either.
        if (isChangePickupTimeFlow) {
            browseMenuButton.visibility = View.GONE
            orLayout.visibility = View.GONE
        }

        getLocationStoreTitleImage()

        // Publishes the store to OrderManager and to the host. The host must be an
        // OrdersTabActivity, or the cast throws ClassCastException.
        OrderManager.getOrderManagerInstance().setSelectedStore(store)

        (requireActivity() as OrdersTabActivity).orderPickupStore = store

        return inflatedView
    }

    /**
     * Load the store tab when the pickup location is clicked
     */
    private fun openStoreTab() {
        OrdersTabActivity.SELECTED_TAB_ID = 0
        (requireActivity() as OrdersTabActivity).openStoreTabView(getActivity(), null)
    }

    /**
     * Fill in the easy order time when it is fixed, otherwise check the pickup availability
     */
    private fun checkOrderAvailability() {
        // The easy-order config comes from the arguments under easy_order_key. It is null when
        // there are no arguments or no such entry.
        val easyOrderConfig = if (arguments != null) requireArguments().getParcelable<PresetOrderConfig>("easy_order_key") else null
        // Kotlin binds && tighter than ||, so this reads as follows. It is an easy order with a
        // config, and either the date mode is FIXED or TODAY with time mode FIXED and a requested
        // fulfil time, or the time mode is ASAP. Such orders get a fixed time and no availability
        // request.
        if (isEasyOrder && easyOrderConfig != null
                && ((easyOrderConfig.getDateSelectionMode() == "FIXED" || easyOrderConfig.getDateSelectionMode() == "TODAY")
                        && easyOrderConfig.getTimeSelectionMode() == EasyCodeActivity.TimeSelection.FIXED.value
                        && easyOrderConfig.getRequestedFulfillTime() != null || easyOrderConfig.getTimeSelectionMode() == EasyCodeActivity.TimeSelection.ASAP.value)
        ) {
            // Shows the formatted fulfilment time from the arguments, or else the raw
            // time-selection mode string. Both time controls are then disabled so the time cannot
            // be changed.
            pickupTimeEditText.setText(if (easyOrderFullFillTime != null) OfficeOrderingActivity.getFormattedTime(easyOrderFullFillTime!!, getActivity()) else easyOrderConfig.getTimeSelectionMode())
            pickupTimeEditText.isEnabled = false
            layoutPickupTime.isEnabled = false
            selectedTimePickerItem = TimePickerAdaptor.TimePickerItem()
            // itemDate comes from OrderManager's preset config; continueOrdering and
            // onEasyOrderContinue later read it.
            selectedTimePickerItem!!.itemDate = EasyCodeActivity.getFormattedTime(OrderManager.getOrderManagerInstance().presetOrderConfig)
        } else {
            // Every other case asks for availability. It passes the preset config id for easy
            // orders and the current order id when OrderManager has one, after setting the order
            // type to pickup.
            val presetOrderConfigIdForCheckAvailability = if (isEasyOrder && OrderManager.getOrderManagerInstance().presetOrderConfig != null)
                OrderManager.getOrderManagerInstance().presetOrderConfig.getPresetOrderConfigId()
            else ""
            val confirmationId = if (OrderManager.getOrderManagerInstance().hasOrderID())
                OrderManager.getOrderManagerInstance().orderID
            else
                null
            OrderManager.getOrderManagerInstance().setOrderType(OrderType.ORDER_TYPE_PICK_UP)
            checkOrderAvailability(null, presetOrderConfigIdForCheckAvailability, confirmationId)
        }
    }

    /**
     * Open time selector
     */
    private fun openTimeSelector() {
        // Refuses to open when there is no response. It also refuses when there are no pickup
        // slots and the app cannot generate them, meaning the brand flag is off or there is no
        // first available time. Example: empty slots, with generation enabled and a first
        // available time present, still lets the picker open.
        if (orderAvailabilityResponse == null
                || (orderAvailabilityResponse!!.getPickupTimeSlots() == null || orderAvailabilityResponse!!.getPickupTimeSlots()!!.isEmpty())
                        && (!IncentivioAplication.getIncentivioAplicationInstance().brand.shouldApplicationGenerateAvailableTimeSlots()
                        || orderAvailabilityResponse!!.getFirstAvailablePickupTime() == null)
        ) {
            CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager, null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    requireActivity().resources.getString(R.string.orders_pickup_not_available_error_message))
            return
        }
        // Seven-plus-days stores get the calendar sheet starting from the first available time;
        // other stores get the slot-list picker.
        if (store!!.isPickupSevenPlusDaysOrdering) {
            val pickupMaxDaysOut = store!!.pickupMaxDaysOut

            val availableDateTime = orderAvailabilityResponse!!.getFirstAvailablePickupTime()
            showScheduleOrderingTimePicker(pickupMaxDaysOut, availableDateTime)
        } else {
            showTimePickerDialog()
        }
    }

    /**
     * Display the store title and image at the top of the screen.
     */
    private fun getLocationStoreTitleImage() {
        // The title is upper-cased only for brands that ask for it.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isLocationTitleUppercase)
            txtTitleStore.isAllCaps = true
        txtTitleStore.text = (CommonUtils.getFormattedText(storeTitle))
        // setStoreImage handles the visibility of the progress bar and the image view.
        setStoreImage(storeImage, imageViewStore, progressImage)

        CommonUtils.setTextViewStyle(requireActivity().applicationContext, txtTitleStoreLbl, TextViewUtils.TextViewTypes.ORDER_SCREEN_DETAIL_TITLE)
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, txtTitleStore, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION)
    }

    /**
     * Loads the store image, or shows the default image when there is no url
     *
     * @param imagerUrl
     * @param storeImageView
     * @param bar
     */
    private fun setStoreImage(imagerUrl: String?, storeImageView: ImageView, bar: ProgressBar) = imagerUrl?.let {
        // displayImage returns Unit, which is not null, so the run block after ?: only runs for a
        // null URL. While loading, the spinner replaces the image. On success the bitmap is shown;
        // on cancel both views are hidden; on failure the image view is shown again with whatever
        // it held.
        ImageLoader.getInstance().displayImage(it, storeImageView, object : ImageLoadingListener {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                bar.visibility = View.GONE
                storeImageView.setImageBitmap(loadedImage)
                storeImageView.visibility = View.VISIBLE
            }

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                storeImageView.visibility = View.GONE
                bar.visibility = View.VISIBLE
            }

            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                bar.visibility = View.GONE
                storeImageView.visibility = View.GONE
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                bar.visibility = View.GONE
                storeImageView.visibility = View.VISIBLE
            }
        })
    } ?: kotlin.run {
        storeImageView.setImageResource(R.drawable.default_image)
        storeImageView.visibility = View.VISIBLE
        bar.visibility = View.GONE
    }

    /**
     * Sets up the pickup method options.
     */
    private fun setupPickupMethodOptions() {
        // Uses the store's pickup options when present. Otherwise pickupOptions keeps its value,
        // empty on the first call, and nothing below runs.
        if (store != null) {
            if (store!!.pickupOrderOptions != null) {
                pickupOptions = store!!.pickupOrderOptions
            }
        }

        if (!pickupOptions.isEmpty()) {
            // Sorts in place by ascending displayRank and marks the first row selected, matching
            // selectedOrderOptionId's starting value of 0. Example: ranks 3, 1, 2 become 1, 2, 3,
            // and the rank-1 option becomes the default.
            pickupOptions.sortBy { it.displayRank }
            orderMethodsList.clear()
            pickupOptions.forEachIndexed { index, options ->
                orderMethodsList.add(OrderMethods(options.title, index == 0))
            }
            if (!orderMethodsList.isEmpty()) {

                // The options title is either hidden or styled according to the brand's UI.
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isOrderOptionLabelHidden) {
                    orderOptionsTitleTextView.visibility = View.GONE
                } else {
                    if (IncentivioAplication.getIncentivioAplicationInstance().brand.isFlyPieUIEnabled) {
                        CommonUtils.setTextViewStyle(requireActivity().applicationContext, orderOptionsTitleTextView, TextViewUtils.TextViewTypes.LABELS)
                    } else {
                        CommonUtils.setTextViewStyle(requireActivity().applicationContext, orderOptionsTitleTextView, TextViewUtils.TextViewTypes.ORDER_SCREEN_ORDER_OPTIONS_TITLE)
                    }
                }

                val appConfigs = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
                if(appConfigs != null && appConfigs.orderTypeLabels != null && appConfigs.orderTypeLabels.pickup != null) {
                    val dictionary = appConfigs.orderTypeLabels.pickup
                    if (dictionary != null && !dictionary.isEmpty()) {
                        val label = appConfigs.orderTypeLabels.pickup[IncentivioAplication.getIncentivioAplicationInstance().languageCode]
                        if (label != null &&  label.isNotEmpty())
                            orderOptionsTitleTextView.text =  resources.getString(R.string.order_pickup_order_instructions_config, label.lowercase(Locale.getDefault()))
                    }
                }

                CommonUtils.setTextViewStyle(requireActivity().applicationContext, orderOptionsTextView, TextViewUtils.TextViewTypes.LABELS)

                CommonUtils.setTextViewStyle(requireActivity().applicationContext, vehicleDetailsLbl, TextViewUtils.TextViewTypes.ORDER_SCREEN_VEHICLE_DETAILS)
                CommonUtils.setTextViewStyle(requireActivity().applicationContext, vehicleDetailsEdit, TextViewUtils.TextViewTypes.EDIT_TEXT)
                CommonUtils.setTextViewStyle(requireActivity().applicationContext, orderOptionsTxtSelection, TextViewUtils.TextViewTypes.ORDER_SCREEN_OPTIONS)

                // Applies the default option to the views and to OrderManager before the user
                // picks anything.
                updatedPickupMethodView()
                // Tapping the information row reveals the edit field, focuses it and forces the
                // soft keyboard up.
                vehicleDetailsLayout.setOnClickListener {
                    vehicleDetailsEdit.visibility = View.VISIBLE
                    vehicleDetailsEdit.requestFocus()
                    showKeyboard()
                }

                // The method chooser and its drop-down icon appear only when there is more than
                // one option.
                if (orderMethodsList.size > 1) {
                    viewPickupMethod.visibility = View.VISIBLE
                }
                viewHideMoreIcon(imgMoreOrderMethodPickup)
            }
        }
    }

    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the activity's focused view; the click handler focuses
        // vehicleDetailsEdit just before calling this.
        imm.toggleSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Builds a fresh OrderOptionInfo from the option at selectedOrderOptionId and stores it, with
     * the instructions, in OrderManager; this replaces any information saved earlier. It then
     * shows the option title upper-cased, and shows or hides the information field, labelled with
     * * when mandatory. It shows instructions when present and recomputes
     * orderOptionsErrorMessage. It indexes pickupOptions directly, so that list must not be empty.
     */
    private fun updatedPickupMethodView() {
        val orderOptionPickup = OrderOptionInfo()
        orderOptionPickup.setOptionName(pickupOptions[selectedOrderOptionId].optionName)
        OrderManager.getOrderManagerInstance().orderOptionPickup = orderOptionPickup
        OrderManager.getOrderManagerInstance().orderOptionPickupInstructions = pickupOptions[selectedOrderOptionId].instructions
        orderOptionsTxtSelection.text = (CommonUtils.getFormattedText(pickupOptions[selectedOrderOptionId].getTitle().uppercase(Locale.getDefault())))
        if (pickupOptions[selectedOrderOptionId].informationField != null && pickupOptions[selectedOrderOptionId].informationField.isNotEmpty()) {
            // Switching options clears any text typed for the previous option.
            vehicleDetailsEdit.setText("")
            if (pickupOptions[selectedOrderOptionId].errorMessageIfInformationFieldIsEmpty != null &&
                    pickupOptions[selectedOrderOptionId].errorMessageIfInformationFieldIsEmpty.isNotEmpty()) {
                vehicleDetailsLbl.text = pickupOptions[selectedOrderOptionId].informationField + "*"
            } else {
                vehicleDetailsLbl.text = pickupOptions[selectedOrderOptionId].informationField
            }
            // The lower-cased field name becomes the option title, and the info is stored again
            // with it.
            orderOptionPickup.setOptionTitle(pickupOptions[selectedOrderOptionId].informationField.lowercase(Locale.ROOT))
            OrderManager.getOrderManagerInstance().orderOptionPickup = orderOptionPickup
            vehicleDetailsLayout.visibility = View.VISIBLE
        } else {
            vehicleDetailsLayout.visibility = View.GONE
        }
        if (pickupOptions[selectedOrderOptionId].instructions != null && pickupOptions[selectedOrderOptionId].instructions.isNotEmpty()) {
            orderOptionsTextView.text = pickupOptions[selectedOrderOptionId].instructions
            orderOptionsTextView.visibility = View.VISIBLE
        } else {
            orderOptionsTextView.visibility = View.GONE
        }
        // Example: an informationField of "Car color" with an error text makes a mandatory field,
        // so continue insists on text. The same field without an error text leaves this null, and
        // the text is optional.
        orderOptionsErrorMessage = if (pickupOptions[selectedOrderOptionId].informationField != null && pickupOptions[selectedOrderOptionId].informationField.isNotEmpty()
                && pickupOptions[selectedOrderOptionId].errorMessageIfInformationFieldIsEmpty != null &&
                pickupOptions[selectedOrderOptionId].errorMessageIfInformationFieldIsEmpty.isNotEmpty()) {
            pickupOptions[selectedOrderOptionId].errorMessageIfInformationFieldIsEmpty
        } else {
            null
        }
    }

    /**
     * this method will show or hide drop down icon.
     * @param imgMoreOrderMethod reference of image view
     */
    private fun viewHideMoreIcon(imgMoreOrderMethod: ImageView) {
        // Example: one method hides the icon, and two or more show it; an empty list also hides
        // it.
        if (!orderMethodsList.isEmpty()) {
            if (orderMethodsList.size > 1) {
                imgMoreOrderMethod.visibility = View.VISIBLE
            } else {
                imgMoreOrderMethod.visibility = View.GONE
            }
        } else {
            imgMoreOrderMethod.visibility = View.GONE
        }
    }

    /**
     * Open the pickup method bottom drawer
     */
    private fun openPickupMethod() {
        showBottomDialogPickupMethod()
    }

    /**
     * Create the pickup method list and display it in a bottom drawer for user to select from it
     */
    private fun showBottomDialogPickupMethod() = if (!orderMethodsList.isEmpty() && (orderMethodsList.size > 1)) {
        // The sheet opens only with two or more methods; otherwise the empty else branch does
        // nothing.
        CommonUtils.announceScreensAccessibility(requireActivity(), getString(R.string.accessibility_order_option_pickup))
        val dialog = BottomSheetDialog(requireActivity())
        val view = layoutInflater.inflate(R.layout.bottom_sheet_pickup_method, null)
        dialog.setContentView(view)

        val applyBtn: MaterialButton = view.findViewById(R.id.btn_pickup_method_apply)
        val orderMethodAdapter: PickupMethodAdapter
        val pickupMethodRecyclerView: RecyclerView = view.findViewById(R.id.recycler_view_pickup_method)
        pickupMethodRecyclerView.setHasFixedSize(true)
        pickupMethodRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isBottomSheetButtonUpperCase)
            applyBtn.isAllCaps = true
        CommonUtils.setTextViewStyle(FacebookSdk.getApplicationContext(), applyBtn, TextViewUtils.TextViewTypes.ORDER_FLOW_BOTTOM_SHEET_APPLY_BUTTON)
        // The adapter reports the tapped row, and its value is stored as the index that
        // updatedPickupMethodView reads. This works because orderMethodsList follows the order of
        // pickupOptions.
        orderMethodAdapter = PickupMethodAdapter(orderMethodsList) { selectedOrderOptionId = it }
        pickupMethodRecyclerView.adapter = orderMethodAdapter

        // Apply updates the views, and dismissal updates them again. A selection that is made and
        // then swiped away is therefore applied as well.
        applyBtn.setOnClickListener {
            updatedPickupMethodView()
            dialog.dismiss()
        }
        dialog.setOnDismissListener { updatedPickupMethodView() }
        dialog.show()
    } else {
    }

    /**
     * Used in the order-preparation-error flow. When the store details arrive, the progress dialog
     * closes and a picker opens, chosen by the fetched store's seven-plus-days flag.
     * orderAvailabilityResponse is already set here, because the service is bound only after it is
     * stored. An error only closes the dialog.
     */
    private val orderLocationDetailListener : OrderLocationDetailListener = object : OrderLocationDetailListener{
        override fun onOrderLocationDetailSuccess(storeResponse: Store) {
            closeCustomProgressDialog()
            if (storeResponse.isPickupSevenPlusDaysOrdering) {
                val pickupMaxDaysOut = storeResponse.pickupMaxDaysOut

                val availableDateTime = orderAvailabilityResponse!!.getFirstAvailablePickupTime()
                showScheduleOrderingTimePicker(pickupMaxDaysOut, availableDateTime)
            } else {
                showTimePickerDialog()
            }
        }

        override fun onOrderLocationDetailError(incentivioException: IncentivioException?) {
            closeCustomProgressDialog()
        }

    }
    /**
     * On connect, it takes the service from the LocalBinder and registers the listener above. It
     * then shows a progress dialog and requests details for the current store's id. An
     * IncentivioException from the request is only printed. Disconnection clears the service
     * reference.
     */
    private val orderLocationDetailServiceConnection : ServiceConnection = object : ServiceConnection{
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            orderLocationService =  (((service as LocalBinder<*>))).getService() as OrderLocationService
            if (orderLocationService != null) {
                orderLocationService?.setOrderLocationDetailListener(orderLocationDetailListener)
                try {
                    showCustomProgressDialog(null)

                     orderLocationService?.getOrderLocationsDetail((store as Store).storeId)
                } catch (e: IncentivioException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            orderLocationService = null
        }

    }

    private fun saveOrderOptionInfo() {
        // Reuses the OrderOptionInfo that updatedPickupMethodView put in OrderManager, so the
        // option name and title stay with the entered text. A new one is made only if none exists.
        var orderOptionPickup: OrderOptionInfo? = OrderManager.getOrderManagerInstance().orderOptionPickup
        if (orderOptionPickup == null) orderOptionPickup = OrderOptionInfo()
        orderOptionPickup.setInformation(vehicleDetailsEdit.text.toString())
        OrderManager.getOrderManagerInstance().orderOptionPickup = orderOptionPickup
    }

    /**
     * Validate that a pickup time is selected before continuing
     */
    private fun checkOrderingRequiredSettings() {
        // The field must show a time. With a time, ordering goes on once the host's catalog is
        // loaded; before that, the tap is recorded and the host shows a progress dialog.
        if (pickupTimeEditText.text.toString().isNotEmpty()) {
            if ((requireActivity() as OrdersTabActivity).isCatalogLoadingDone) {
                continueOrdering()
            } else {
                isContinueButtonTapped = true
                (requireActivity() as OrdersTabActivity).showProgressDialogOrderTab(getString(R.string.prog_title_chk_order_settings))
            }
        } else {
            // Without a time, the error names the brand's pickup label for the current language
            // when one is configured. Each missing config level falls back to the default
            // empty-time message.
            val appConfigs = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
            if(appConfigs != null) {
                if (appConfigs.orderTypeLabels != null && appConfigs.orderTypeLabels.pickup != null) {
                    val dictionary = appConfigs.orderTypeLabels.pickup
                    if (dictionary != null && !dictionary.isEmpty()) {
                        val label = appConfigs.orderTypeLabels.pickup[IncentivioAplication.getIncentivioAplicationInstance().languageCode]
                        if (label != null && label.isNotEmpty())
                            CommonUtils.displayAlertDialog(
                                    requireActivity().supportFragmentManager,
                                    null,
                                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                    requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text_config, label)
                            )
                        else
                            CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager,
                                    null,
                                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                    requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text)
                            )
                    }else{
                        CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager,
                                null,
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                                requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text)
                        )
                    }
                } else {
                    CommonUtils.displayAlertDialog(
                            requireActivity().supportFragmentManager,
                            null,
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                            requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text)
                    )
                }
            } else {
                CommonUtils.displayAlertDialog(
                        requireActivity().supportFragmentManager,
                        null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text)
                )
            }
        }
    }


    private fun continueOrdering() {
        // Nothing happens without a listener. Delivery address, suite and time are cleared first,
        // so a pickup order carries no delivery data.
        if (ordersFragmentListener != null) {
            OrderManager.getOrderManagerInstance().fullAddress = null
            OrderManager.getOrderManagerInstance().aptSuite = null
            OrderManager.getOrderManagerInstance().deliveryTime = null



            // Seven-plus-days stores use the scheduler calendar, and other stores use the picker
            // item's date.
            var selectedCal = if (store!!.isPickupSevenPlusDaysOrdering)
                selectedSchedulerTimeCalender
            else
                selectedTimePickerItem?.itemDate

            // Any field text that contains ASAP, in any letter case, counts as an ASAP time.
            val patternAsap = Pattern.compile(Pattern.quote("ASAP"), Pattern.CASE_INSENSITIVE)
            val matcherAsap = patternAsap.matcher(pickupTimeEditText.text.toString())
            val isAsapTime = matcherAsap.find()


            // The calendar becomes now when the picker item's title is ASAP and a calendar exists,
            // or when the field text contains ASAP. Otherwise it is the selected calendar, or now
            // when none is selected.
            selectedCal = if (selectedCal != null && selectedTimePickerItem != null && selectedTimePickerItem?.itemTitle != null && selectedTimePickerItem!!.itemTitle.equals("ASAP", ignoreCase = true))
                Calendar.getInstance()
            else if (isAsapTime)
                Calendar.getInstance()
            else
                selectedCal ?: run { Calendar.getInstance() }

            // Hour and minute are zero-padded to two digits. Example: 9:05 gives hour "09" and
            // minute "05", so requestedTime is "0905"; 14:30 gives "1430". requestedDate gets what
            // CommonUtils.getDayOfTheWeek returns for the calendar's DAY_OF_WEEK.
            var hour = selectedCal.get(Calendar.HOUR_OF_DAY).toString()
            var minute = selectedCal.get(Calendar.MINUTE).toString()
            if (hour.toInt() < 10) {
                hour = "0$hour"
            }
            if (minute.toInt() < 10) {
                minute = "0$minute"
            }
            val dayOfWeek = CommonUtils.getDayOfTheWeek(selectedCal.get(Calendar.DAY_OF_WEEK))
            IncentivioAplication.getIncentivioAplicationInstance().requestedTime = hour + minute
            IncentivioAplication.getIncentivioAplicationInstance().requestedDate = dayOfWeek
            // Easy orders continue only with a picker item, passing its date. For other orders,
            // seven-plus-days stores pass null for ASAP, or else the scheduler calendar. Other
            // stores pass the picker item's date and do nothing when no item is set.
            if (isEasyOrder) {
                if (ordersFragmentListener != null && selectedTimePickerItem != null) {
                    ordersFragmentListener?.onEasyOrderContinue(OrderType.ORDER_TYPE_PICK_UP, null, selectedTimePickerItem?.itemDate)
                }
            }
            else {
                if (ordersFragmentListener != null) {
                    if (store!!.isPickupSevenPlusDaysOrdering) {
                        if (isAsapTime) {
                            ordersFragmentListener?.onOrderMenuClicked(OrderType.ORDER_TYPE_PICK_UP, null ,null)
                        } else {
                            ordersFragmentListener?.onOrderMenuClicked(OrderType.ORDER_TYPE_PICK_UP, null ,selectedSchedulerTimeCalender)
                        }
                    } else if (!store!!.isPickupSevenPlusDaysOrdering) {
                        if (selectedTimePickerItem != null) {
                            ordersFragmentListener?.onOrderMenuClicked(OrderType.ORDER_TYPE_PICK_UP, null ,selectedTimePickerItem?.itemDate)
                        }
                    }
                }
            }
        }
    }


    /**
     * Display the pickup time page timer fragment
     */
    private fun showTimePickerDialog() = requireActivity().supportFragmentManager.let {
            // Builds a new TimePickerFragment on each call. It needs orderAvailabilityResponse and
            // store to be non-null. When present, server slots are passed directly.
            timePickerFragment = TimePickerFragment()
            timePickerFragment?.setOrderType(OrderType.ORDER_TYPE_PICK_UP)
            timePickerFragment?.setIsAsapSupported(orderAvailabilityResponse!!.isPickupAsapAvailable)
            timePickerFragment?.delayedMessage = orderAvailabilityResponse!!.pickupDelayedMessage
            timePickerFragment?.setEasyOrder(isEasyOrder)
            timePickerFragment?.setIsShowTimeSlots(store!!.isShowPickupTimeSlots)
            if(orderAvailabilityResponse!!.getPickupTimeSlots() != null && !orderAvailabilityResponse!!.getPickupTimeSlots()!!.isEmpty()){
                timePickerFragment?.setOrderAvailableTimes(orderAvailabilityResponse!!.getPickupTimeSlots())
            }else{
                // Without server slots, the picker builds its own list from the store's pickup
                // hours, interval and processing time, plus the response's first available time
                // and off days.
                timePickerFragment?.orderHours = store!!.pickupOrderHours
                timePickerFragment?.setAvailabilityInterval(store!!.pickupAvailabilityInterval)
                timePickerFragment?.firstAvailableTime = orderAvailabilityResponse!!.firstAvailablePickupTime
                timePickerFragment?.offDays = orderAvailabilityResponse!!.pickupOffDays
                timePickerFragment?.setProcessTime(store!!.pickupProcessingTime)
            }
            // Cached header items and the previous selection are restored, so the picker reopens
            // where it was left.
            if (timePickerHeaderItems != null) {
                timePickerFragment?.setTimePickerHeaderItems(timePickerHeaderItems!!)
            }
            if (selectedTimePickerItem != null) {
                timePickerFragment?.setSelectedTimePickerItem(selectedTimePickerItem!!)
            }
            // This fragment implements TimePickerFragment.TimePickerFragmentListener and is set as
            // the picker's target fragment.
            timePickerFragment?.setTargetFragment(this, 0)

            timePickerFragment?.show(it, "time_picker_fragment_tag")
        }

    /**
     * Show the schedule ordering calender pop up for the 7+ stores
     * @param pickupMaxDaysOut
     * @param firstAvailableDelivery
     */
    private fun showScheduleOrderingTimePicker(pickupMaxDaysOut: Int, firstAvailableDelivery: String) {
        // LocalDateTime.parse needs an ISO local date-time and throws DateTimeParseException
        // otherwise. Only the date part of the first available time is used.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date:LocalDate = LocalDateTime.parse(firstAvailableDelivery).toLocalDate()
        val currentDate: LocalDate = LocalDate.now()
        val todayDateString = currentDate.format(dtf)
        val unavailableDates = orderAvailabilityResponse!!.getPickupOffDays()
        val pickupTimeSlots = orderAvailabilityResponse!!.pickupTimeSlots

        // Collects bookable dates as yyyy-MM-dd strings, from tomorrow up to pickupMaxDaysOut days
        // out, skipping off days. Today is never added here. When the first available date falls
        // within max+1 days, earlier dates are dropped as well. Example: with max 3 and first
        // availability two days out, tomorrow is dropped and days 2 and 3 are kept. With first
        // availability ten days out, all three non-off days are kept.
        val validDateKeySet = ArrayList<String>()
        for (pickupDate in 1..pickupMaxDaysOut) {
            val nextDate:LocalDate = currentDate.plusDays(pickupDate.toLong())
            val nextDateString : String = nextDate.format(dtf)

            // Adding one extra day for TODAY
            if ((date == currentDate.plusDays((pickupMaxDaysOut + 1).toLong())
                            || date.isBefore(currentDate.plusDays((pickupMaxDaysOut + 1).toLong())))
            ) {
                if (!(unavailableDates.contains(nextDateString))) {
                    if ((nextDate.isEqual(date) || nextDate.isAfter(date))) {
                        validDateKeySet.add(nextDateString)
                    }
                }
            } else {
                if (!unavailableDates.contains(nextDateString)) {
                    validDateKeySet.add(nextDateString)
                }
            }
        }

        if (pickupTimeSlots == null || pickupTimeSlots.isEmpty()) {
            setUpScheduleOrderingWithoutTodayData(validDateKeySet)
            return
        }
        // The first key of pickupTimeSlots is taken as today's key, so this relies on the map
        // keeping its insertion order with the earliest date first. A null or empty map opens the
        // sheet with no today data.
        val todayKey = pickupTimeSlots.keys.toTypedArray()[0]
        val timeSlots = orderAvailabilityResponse!!.pickupTimeSlots!![todayKey]

        // Today's slots are offered only when that first key is really today's date. Otherwise the
        // sheet opens with dates only.
        if (timeSlots != null && todayKey == todayDateString) {
            val slots = ArrayList(timeSlots.toList())
            // When ASAP is available, an ASAP entry goes to index 0 of today's slots, and it
            // becomes the default if nothing was chosen before. onFinishScheduleTimeSelection
            // treats position 0 on today as ASAP.
            if (orderAvailabilityResponse!!.isPickupAsapAvailable) {
                val title: String = (getResources().getString(R.string.time_picker_item_as_soon_as_possible_text)
                        + CommonUtils.getFormattedAsapDuration(context, false))
                val asapSlot = TimeSlot()
                asapSlot.time = title
                asapSlot.setValid(true)
                slots.add(0, asapSlot)
            }
            val asapAvailable = orderAvailabilityResponse!!.isPickupAsapAvailable
            val scheduleTimeSlotData = ScheduleTimeSlotData(todayKey, slots, validDateKeySet, asapAvailable)
            if (orderAvailabilityResponse!!.pickupDelayedMessage != null) {
                scheduleTimeSlotData.delayMessage = orderAvailabilityResponse!!.pickupDelayedMessage
            }
            scheduleTimeSlotData.isAsapAvailable = orderAvailabilityResponse!!.isPickupAsapAvailable
            if (orderAvailabilityResponse!!.isPickupAsapAvailable && selectedScheduleTimeSlotItemIndex == -1) {
                selectedScheduleTimeSlotItemIndex = 0
            }
            scheduleTimeSlotData.defaultSelectedPosition = selectedScheduleTimeSlotItemIndex
            // The sheet opens on today, or on the last picked date formatted with df.
            if (selectedSchedulerTimeCalender == null)
                scheduleTimeSlotData.defaultSelectedDate = todayDateString
            else
                scheduleTimeSlotData.defaultSelectedDate = df.format(selectedSchedulerTimeCalender!!.time)
            val scheduleOrderBottomSheet = ScheduleOrderBottomSheet.newInstance(true, scheduleTimeSlotData, null, store!!.storeId)
            // This fragment is registered as the sheet's TimeSlotSelectListener, whose callback is
            // onFinishScheduleTimeSelection.
            scheduleOrderBottomSheet.setTimeSlotSelectListener(this)
            scheduleOrderBottomSheet.show(requireActivity().getSupportFragmentManager(), "time_picker_fragment_tag")
        } else {
            setUpScheduleOrderingWithoutTodayData(validDateKeySet)
        }
    }

    /**
     * Show the schedule ordering calender pop up if today's times are not present otherwise.
     * @param validDateKeySet
     */
    private fun setUpScheduleOrderingWithoutTodayData(validDateKeySet: ArrayList<String>) {
        // Opens with dates only: there is no today key, no slot list and no preselected position.
        // The delay message and the ASAP flag still come from the response.
        val scheduleTimeSlotData = ScheduleTimeSlotData(null, null, validDateKeySet, false)
        if (orderAvailabilityResponse!!.pickupDelayedMessage != null) {
            scheduleTimeSlotData.delayMessage = orderAvailabilityResponse!!.pickupDelayedMessage
        }
        scheduleTimeSlotData.isAsapAvailable = orderAvailabilityResponse!!.isPickupAsapAvailable
        scheduleTimeSlotData.defaultSelectedPosition = -1
        val scheduleOrderBottomSheet = ScheduleOrderBottomSheet.newInstance(true, scheduleTimeSlotData, null, store!!.storeId)
        scheduleOrderBottomSheet.setTimeSlotSelectListener(this)
        scheduleOrderBottomSheet.show(requireActivity().supportFragmentManager, "time_picker_fragment_tag")
    }

    private fun isTimeValid() {
        // Acts only when the field is blank. With no picker item, the not-available alert uses
        // customAlertDialogListener, whose OK leaves the screen. With an item, the empty-time
        // alert just closes.
        if (pickupTimeEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
            if (selectedTimePickerItem == null) {
                CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager,
                        customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        requireActivity().resources.getString(R.string.orders_pickup_not_available_error_message)
                )
            } else {
                CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager,
                        null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        requireActivity().resources.getString(R.string.order_pickup_empty_time_error_text)
                )
            }
        }
    }

    val details: Boolean
        get() {
            val clientId = IncentivioAplication.getIncentivioAplicationInstance().clientID
            return clientId.isEmpty()
        }

    /**
     * OK on the alert goes back and leaves the pickup screen; other buttons do nothing.
     */
    private val customAlertDialogListener : CustomAlertDialog.CustomAlertDialogListener = CustomAlertDialog.CustomAlertDialogListener { buttonType, dialogType ->
        if (buttonType == CustomAlertDialog.ButtonEvent.OK)
            requireActivity().onBackPressed()
    }

    /**
     * Receives the sheet's chosen date and position. Position 0 on today's date, with ASAP
     * available, shows the ASAP title with its formatted duration. Any other choice shows the
     * display title that TimePickerFragment builds for the calendar.
     */
    override fun onFinishScheduleTimeSelection(selectDate: Calendar, itemPos: Int) {
        selectedScheduleTimeSlotItemIndex = itemPos
        selectedSchedulerTimeCalender = selectDate
        if (orderAvailabilityResponse!!.isPickupAsapAvailable && itemPos == 0 && isToday(selectedSchedulerTimeCalender)) {
            val title: String = (getResources().getString(R.string.time_picker_item_as_soon_as_possible_text)
                    + CommonUtils.getFormattedAsapDuration(context, false))
            pickupTimeEditText.setText(title)
        } else {
            val timePickerItemDisplayTitle = TimePickerFragment.getItemDisplayTitle(selectDate, getActivity() as AppCompatActivity?)
            pickupTimeEditText.setText(CommonUtils.getFormattedText(timePickerItemDisplayTitle))
        }
    }

    /**
     * The picker callback goes through the same handling as automatic preselection.
     */
    override fun appliedSelectedTime(selectedTimePickerItem: TimePickerAdaptor.TimePickerItem) {
        onTimeSelected(selectedTimePickerItem)
    }

    /**
     * Depending on the java implementation we set up the time properly and display on the interface
     */
    private fun onTimeSelected(item: TimePickerAdaptor.TimePickerItem?) {
        // The item is stored first, so a null item clears the selection and leaves the field
        // untouched.
        selectedTimePickerItem = item

        if (selectedTimePickerItem != null) {
            if (isEasyOrder) {
                // An easy order switched to ASAP drops its requested fulfil time from
                // OrderManager.
                if (selectedTimePickerItem!!.displayTitle.equals("ASAP", ignoreCase = true)) {
                    OrderManager.getOrderManagerInstance().requestedFulFillTime = null
                }
            }
            val timePickerItemDisplay = CommonUtils.getFormattedText(item!!.displayTitle)
            // Upper-cased when the brand asks for it. Otherwise orderAvailabilityResponse must be
            // set, and the text is written when there is more than one slot in total, or at most
            // one slot with an ASAP title.
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isOrderScreenSelectedTimeUpperCaseEnable) {
                val space = CommonUtils.getFormattedText(item.displayTitle)

                pickupTimeEditText.setText(space.uppercase(Locale.getDefault()))
            } else if (getTimeSlotCount(orderAvailabilityResponse!!.pickupTimeSlots) <= 1
                    && item.displayTitle.contains("ASAP", ignoreCase = true)
            ) {
                val space = CommonUtils.getFormattedText(item.displayTitle)

                pickupTimeEditText.setText(space)
            } else if (getTimeSlotCount(orderAvailabilityResponse!!.pickupTimeSlots) > 1) {
                val space = CommonUtils.getFormattedText(item.displayTitle)

                pickupTimeEditText.setText(space)
            }
            // The accessibility text of the pickup label gets the chosen time appended after a
            // space.
            CommonUtils.setContentDescriptionForView(
                pickupLbl,
                pickupLbl.text.toString() + " " + timePickerItemDisplay,
                FacebookSdk.getApplicationContext()
            )
            sendBroadcast()
            // Keeps the highlighted slot of an open picker in step with the new selection.
            timePickerFragment?.updateSelectedTimeSlot(selectedTimePickerItem)
        }
    }

    fun onBackPressed() = sendBroadcast()


    /**
     * Caches the picker's header rows so showTimePickerDialog can pass them back when it reopens
     * the picker.
     */
    override fun onTimePickerListItemCreated(headerItems: List<TimePickerAdaptor.TimePickerHeaderItem>) {
        timePickerHeaderItems = headerItems
    }

    fun setOrdersFragmentListener(ordersFragmentListener: OrdersFragmentListener?) {
        this.ordersFragmentListener = ordersFragmentListener
    }

    /**
     * While availability is loading, a spinner replaces the time field and the row is disabled, so
     * the picker cannot open mid-load.
     */
    override fun onOrderTimeProgressListener(isShowProgress: Boolean) {
        if (isShowProgress) {
            layoutPickupTime.isEnabled = false
            pickupTimeProgressBar.visibility = View.VISIBLE
            pickupTimeEditText.visibility = View.GONE
        } else {
            layoutPickupTime.isEnabled = true
            pickupTimeProgressBar.visibility = View.GONE
            pickupTimeEditText.visibility = View.VISIBLE
        }
    }

    /**
     * When pickup is available, the response is stored and a time may be preselected. The branches
     * are tried in order, and the first match wins: preparation-error flow; ASAP without slot
     * display; ASAP with several slots and store ASAP support; ASAP with exactly one slot shown;
     * one slot without ASAP; easy order with several slots. When pickup is unavailable, an alert
     * appears, and its OK leaves the screen.
     */
    override fun onCheckAvailabilityReceived(response: OrderAvailabilityResponse) {
        if (response.isPickupAvailable) {
            Log.v(TAG, "Pickup available")
            response.let {
                orderAvailabilityResponse = it
                // In the preparation-error flow, OrderLocationService is bound, and its listener
                // opens a picker once the store details arrive. Meanwhile the field shows
                // OrderManager's existing fulfil time.
                if (isOrderPreparationErrorFlow) {
                    val orderLocationDetailServiceIntent =  Intent(requireActivity(), OrderLocationService::class.java)
                    requireContext().bindService(
                            orderLocationDetailServiceIntent,
                            orderLocationDetailServiceConnection,
                            Context.BIND_AUTO_CREATE
                    )
                    if (IncentivioAplication.getIncentivioAplicationInstance().brand.isOrderDetailsContainerTimeAmPmUpperCaseEnable) {
                        pickupTimeEditText.setText(CommonUtils.getFormattedText(OrderManager.getOrderManagerInstance().orderFulfillTime.uppercase(Locale.getDefault())))
                    } else {
                        pickupTimeEditText.setText(CommonUtils.getFormattedText(OrderManager.getOrderManagerInstance().orderFulfillTime))
                    }
                } else if (response.isPickupAsapAvailable && !store!!.isShowPickupTimeSlots) {
                    // ASAP with slot display off: ASAP is selected, and both click listeners are
                    // removed below so the time cannot be changed.
                    val item = TimePickerAdaptor.TimePickerItem()
                    item.itemDate = null
                    item.itemTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.displayTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.isValid = true
                    onTimeSelected(item = item)
                    pickupTimeEditText.setOnClickListener(null)
                    layoutPickupTime.setOnClickListener(null)
                } else if (response.isPickupAsapAvailable && getTimeSlotCount(response.pickupTimeSlots) > 1 && store!!.isPickupAsapSupported()) {
                    val item = TimePickerAdaptor.TimePickerItem()
                    item.itemDate = null
                    item.itemTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.displayTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.isValid = true
                    onTimeSelected(item)
                } else if (response.isPickupAsapAvailable && store!!.isShowPickupTimeSlots && getTimeSlotCount(response.pickupTimeSlots) == 1) {
                    val item = TimePickerAdaptor.TimePickerItem()
                    item.itemDate = null
                    item.itemTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.displayTitle = (((requireActivity().resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
                            + CommonUtils.getFormattedAsapDuration(context, false))))
                    item.isValid = true
                    onTimeSelected(item)
                } else if (!response.isPickupAsapAvailable && store!!.isShowPickupTimeSlots && getTimeSlotCount(response.pickupTimeSlots) == 1) {
                    // Exactly one slot and no ASAP: getFirstAvailableTimeSlot returns that slot,
                    // or null when it is invalid, which clears the selection.
                    onTimeSelected(getFirstAvailableTimeSlot(response.pickupTimeSlots))
                } else if (isEasyOrder && store!!.isShowDeliveryTimeSlots && getTimeSlotCount(response.pickupTimeSlots) > 1) {
                    onTimeSelected(getFirstAvailableTimeSlot(response.pickupTimeSlots))
                }
                // Default-pickup brands skip this tab unless they are in the change-time flow.
                // With nothing selected and slots present, the first slot is chosen and locked.
                // Otherwise isTimeValid alerts if the field is still blank. Any selection then
                // goes straight to the menu with its date.
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.isDefaultPickup && !isChangePickupTimeFlow) {
                    if (selectedTimePickerItem == null && response.pickupTimeSlots != null && !response.pickupTimeSlots!!.isEmpty()) {
                        onTimeSelected(getFirstAvailableTimeSlot(response.pickupTimeSlots))
                        pickupTimeEditText.setOnClickListener(null)
                        layoutPickupTime.setOnClickListener(null)
                    } else {
                        isTimeValid()
                    }
                    if (ordersFragmentListener != null && selectedTimePickerItem != null) {
                        ordersFragmentListener?.onOrderMenuClicked(OrderType.ORDER_TYPE_PICK_UP, null, selectedTimePickerItem?.itemDate)
                    }
                }
            }
        } else {
            Log.v(TAG, "Pickup not available")
            CommonUtils.displayAlertDialog(requireActivity().supportFragmentManager,
                    customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                requireActivity().resources.getString(R.string.orders_pickup_not_available_error_message)
            )
        }
    }

    /**
     * Counts slots across all days. Example: day A with 3 slots and day B with 2 gives 5, and a
     * null map gives 0. The preselection logic compares this total with 1.
     */
    private fun getTimeSlotCount(availableTimeSlots: Map<String, Array<TimeSlot>>?): Int {
        if (availableTimeSlots == null) {
            return 0
        }
        var timeSlotCount = 0
        val iterator: Iterator<Array<TimeSlot>> = availableTimeSlots.values.iterator()
        while (iterator.hasNext()) {
            val timeSlots: Array<TimeSlot> = iterator.next() as Array<TimeSlot>
            timeSlotCount += timeSlots.size
        }
        return timeSlotCount
    }

    /**
     * Builds a picker item from the first entry in the map's iteration order, only when that
     * entry's first slot exists and is valid; otherwise it returns null. Later slots and days are
     * not searched. The date comes from TimePickerFragment.getDate on the entry key and slot time
     * joined with "T", and both titles derive from that date.
     */
    private fun getFirstAvailableTimeSlot(
            availableTimeSlots: Map<String, Array<TimeSlot>>?
    ): TimePickerAdaptor.TimePickerItem? {
        if (availableTimeSlots != null && availableTimeSlots.entries.iterator().hasNext()) {
            val slot = availableTimeSlots.values.iterator().next()
            if (slot.isNotEmpty() && (slot.get(0)).valid) {
                val entry = availableTimeSlots.entries.iterator().next()
                val itemDate: String = entry.key
                val timeSlots = entry.value
                if (timeSlots != null && !timeSlots.isEmpty()) {
                    val item = TimePickerAdaptor.TimePickerItem()

                    // A throwaway TimePickerFragment instance serves only to call getDate and
                    // getItemTitle.
                    val timePickerFragment = TimePickerFragment()
                    val selectedTimeSlot = timeSlots[0]
                    val date = timePickerFragment.getDate(itemDate + "T" + selectedTimeSlot.getTime())

                    val itemTitle = timePickerFragment.getItemTitle(date)
                    item.itemDate = date
                    item.itemTitle = itemTitle
                    item.displayTitle =
                            TimePickerFragment.getItemDisplayTitle(date, getActivity() as AppCompatActivity?)

                    return item
                }
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        // Availability is requested again on every resume, so the preselection in
        // onCheckAvailabilityReceived can run again after the user returns to this screen.
        checkOrderAvailability()
    }

    companion object {
        /**
         * This function returns true if param[Calendar] date is equal to current date
         * @param dateSelected the selected date
         * @return Boolean
         */
        fun isToday(dateSelected: Calendar?): Boolean {
            // Both calendars are truncated to midnight and compared with Calendar.equals, which
            // also compares time zone and leniency settings. The argument is cloned, so the
            // caller's calendar is left unchanged. Example: a selection at 14:30 today truncates
            // to today's midnight and gives true; null gives false.
            val today = Calendar.getInstance()
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0

            if (dateSelected == null) {
                return false
            }
            val selectedDate = dateSelected.clone() as Calendar
            selectedDate[Calendar.HOUR_OF_DAY] = 0
            selectedDate[Calendar.MINUTE] = 0
            selectedDate[Calendar.SECOND] = 0
            selectedDate[Calendar.MILLISECOND] = 0
            return selectedDate == today
        }
    }
}
