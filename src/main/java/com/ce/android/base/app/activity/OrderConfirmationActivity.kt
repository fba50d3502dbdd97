/*
 * Shows the summary screen after an order is placed, reading all order data from the shared order
 * manager singleton and the display choices from the application's brand flags and app config.
 * onCreate does all the work in one pass: it fires analytics, starts the recommendation report,
 * styles every text view, and then fills either the default or the legacy layout depending on the
 * brand's view type. The recommendation report binds RecommendationSendService on first use and
 * builds and sends the request once the connection callback arrives. Every exit path clears the
 * order manager and routes to MainActivity or StarterActivity. The subtitle case style lives in a
 * companion field, so onCreate must set it before any title is formatted.
 */
package com.ce.android.base.app.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ce.android.base.app.IncentivioAplication.getIncentivioAplicationInstance
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.ActivityOrderConfirmationCardBinding
import com.ce.android.base.app.fragment.OrdersBaseFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.HeapEvents
import com.ce.android.base.app.util.OrderManager.getOrderManagerInstance
import com.ce.android.base.app.util.SegmentEvents
import com.ce.android.base.app.util.TextViewUtils.TextViewTypes
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.mobilelist.Item
import com.ce.sdk.domain.order.OrderItem
import com.ce.sdk.domain.recommendations.RecommendationSendRequest
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.services.recommendations.RecommendationSendService
import com.ce.sdk.util.LocalBinder
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Objects

/**
 * Log tag used by the button click and unbind-failure messages below.
 */
private const val TAG = "OrderConfirmationActivity"

/**
 * This activity will show up all the information about an order once the order is finished.
 * The user could see the order details here.
 */
class OrderConfirmationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched; every other method here assumes onCreate
     * has already run.
     */
    private lateinit var viewBinding: ActivityOrderConfirmationCardBinding
    /**
     * Null until the bind started in sendRecommendationDetailToServer connects, and null again
     * after a disconnect; while it is null, sending triggers a bind instead of a request.
     */
    private var recommendationSendService: RecommendationSendService? = null
    /**
     * Set by checkRecommendedItemsForSendRecommendedData before the request is built, and sent as
     * "1" or "0" in recommendationAccepted.
     */
    private var recommendationUsed = false

    /**
     * Read once when the activity is constructed, before onCreate. The value therefore stays fixed
     * for this screen even after closeConfirmationScreen clears the order manager.
     */
    private val orderType: OrdersBaseFragment.OrderType? = getOrderManagerInstance().orderType
    /**
     * Lazy so the private "myPreference" file is opened only when a delivery order needs to
     * persist its address.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("myPreference", Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the inflated views pick
        // up the material theme's attributes.
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOrderConfirmationCardBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)

        // This must run before any applyTextCaseForSubtitle call below, because that method reads
        // this shared companion field. A value set here also stays visible to later instances of
        // the screen.
        subtitleTextType = getIncentivioAplicationInstance().brand.getOrderConfirmationSubtitleTextType()

        initActionBar()

        // Each enabled analytics path reports two events in order: "Order Updated" and then "Order
        // Completed".
        if (getIncentivioAplicationInstance().brand.isSegmentEventsTrackEnabled) {
            callSegmentEvent()
        }
        if (getIncentivioAplicationInstance().brand.isHeapAnalyticsEnabled) {
            callHeapEvent()
        }

        // Runs early so that the service bind, when it is needed, is already in flight while the
        // rest of the screen is built.
        checkRecommendedItemsForSendRecommendedData()

        // This long run of calls only applies brand text styles. Text and visibility are decided
        // further down, so moving a view between these style groups changes only its look.
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationOrderStatusTextView,
            TextViewTypes.SHORT_DESCRIPTION
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationOrderStatusTextViewNew,
            TextViewTypes.SHORT_DESCRIPTION
        )
        // The greeting is set only when user details are cached under "user_details_cache". The
        // cached first name wins, then the order's customer first name, then a generic status
        // text. Without a cache entry, the view keeps its layout text.
        val userInformationResponse =
            getIncentivioAplicationInstance().simpleCacheManager.get("user_details_cache")
        if (userInformationResponse != null) {
            val userDetails = userInformationResponse as UserDetailsResponse
            val customer = getOrderManagerInstance().customer
            if (!CommonUtils.isStringEmpty(userDetails.firstName)) {
                viewBinding.activityOrderConfirmationOrderStatusTextViewNew.text =
                    getString(R.string.order_status_text_with_first_name, userDetails.firstName)
            } else if (customer != null && !CommonUtils.isStringEmpty(customer.firstName)) {
                viewBinding.activityOrderConfirmationOrderStatusTextViewNew.text = getString(
                    R.string.order_status_text_with_first_name,
                    customer.firstName
                )
            } else {
                viewBinding.activityOrderConfirmationOrderStatusTextViewNew.text = getString(R.string.order_status_text)
            }
        }
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderNumberTitleText,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
        )
        viewBinding.orderNumberTitleText.text = applyTextCaseForSubtitle(getString(R.string.order_number_title_text))

        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderScheduledTitleText,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderDeliveryAddressTitleTextView,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderTypeLocation,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.storeAddressTextView,
            TextViewTypes.SHORT_DESCRIPTION
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderNumberText,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderScheduledText,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderDeliveryAddressTextView,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.storeName,
            TextViewTypes.ORDER_CONFIRMATION_DETAILS
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationOrderCollectionInfoTextView,
            TextViewTypes.SHORT_DESCRIPTION
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.orderConfirmationCustomText,
            TextViewTypes.SHORT_DESCRIPTION
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationOrderReadyTimeTextView,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationOrderReadyTimeTextViewForAsap,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.activityOrderConfirmationDateAndTime,
            TextViewTypes.SHORT_DESCRIPTION
        )
        // Only delivery orders take the first branch. Pickup, any other type and a null orderType
        // all fall into the else branch.
        if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
            if (getIncentivioAplicationInstance().brand.isOrderConfirmationCustomTextEnabled) {
                viewBinding.orderConfirmationCustomText.visibility = View.VISIBLE
                viewBinding.orderConfirmationCustomText.text = resources.getString(R.string.confirmation_custom_text_delivery)
            }
            // Delivery orders never show the collection info label.
            viewBinding.activityOrderConfirmationOrderCollectionInfoTextView.visibility = View.GONE
        } else {
            if (getIncentivioAplicationInstance().brand.isOrderConfirmationCustomTextEnabled) {
                viewBinding.orderConfirmationCustomText.visibility = View.VISIBLE
                viewBinding.orderConfirmationCustomText.text = resources.getString(R.string.confirmation_custom_text_pick_up)
            }
            if (getIncentivioAplicationInstance().brand.isOrderInfoLabelHidden) {
                viewBinding.activityOrderConfirmationOrderCollectionInfoTextView.visibility = View.GONE
            } else {
                viewBinding.activityOrderConfirmationOrderCollectionInfoTextView.visibility = View.VISIBLE
                // Picks between two collection messages based on whether the order has a number,
                // so the text never points to a number that is not shown.
                if (getOrderManagerInstance().orderNumber != null) {
                    viewBinding.activityOrderConfirmationOrderCollectionInfoTextView.setText(R.string.order_collect_info_text)
                } else {
                    viewBinding.activityOrderConfirmationOrderCollectionInfoTextView.setText(R.string.order_collect_info_text_without_order_number)
                }
            }
        }
        // When this brand flag is off, the whole detail section is skipped and only the generic
        // ready-time text further down is filled. When it is on, DEFAULT and LEGACY view types
        // fill different layouts.
        if (getIncentivioAplicationInstance().brand.isShowPickupLocationInOrderConfirmation) {
            if (getIncentivioAplicationInstance().brand.orderConfirmationViewType === IBrandProperties.OrderConfirmationViewType.DEFAULT) {
                // Holds the instruction text of the delivery or pickup option that was chosen,
                // despite its name.
                val orderOptionTime: String? =
                    if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                        getOrderManagerInstance().orderOptionDeliveryInstructions
                    } else {
                        getOrderManagerInstance().orderOptionPickupInstructions
                    }
                // The instructions row appears only for non-empty text; otherwise it keeps its
                // layout visibility.
                if (orderOptionTime != null && orderOptionTime.isNotEmpty()) {
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.orderOptionInfo as TextView?,
                        TextViewTypes.SHORT_DESCRIPTION
                    )
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.orderOptionTitleTextView,
                        TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                    )
                    viewBinding.orderOptionTitleTextView.text =
                        applyTextCaseForSubtitle(getString(R.string.instruction_receipt_title))
                    viewBinding.orderOptionInfo.text = orderOptionTime
                    viewBinding.orderOptionInfo.visibility = View.VISIBLE
                    viewBinding.orderOptionTitleTextView.visibility = View.VISIBLE
                }
                // A null requestedFulFillTime skips the whole scheduled-time, address and
                // instruction block.
                if (getOrderManagerInstance().requestedFulFillTime != null) {
                    // The confirmed fulfil time is preferred. The requested time is used when the
                    // confirmed one is null or empty. An empty result later shows the
                    // as-soon-as-possible text in getItemDisplayTitle.
                    var time = getOrderManagerInstance().orderFulfillTime
                    if (time == null || time == "") {
                        time = getOrderManagerInstance().requestedFulFillTime
                    }
                    // The first displayInfo entry's title replaces the store title when that list
                    // is non-empty. The result is only shown in the pickup branch below.
                    var title = getOrderManagerInstance().selectedStore.title
                    if (getOrderManagerInstance().selectedStore.displayInfo != null && getOrderManagerInstance().selectedStore.displayInfo.size > 0) {
                        title = getOrderManagerInstance().selectedStore.displayInfo[0].title
                    }
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.deliveryInstructionTitleTextView,
                        TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                    )
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.deliveryInstructionDescriptionTextView,
                        TextViewTypes.SHORT_DESCRIPTION
                    )
                    viewBinding.deliveryInstructionTitleTextView.text =
                        applyTextCaseForSubtitle(getString(R.string.delivery_instruction_receipt_title))
                    val deliveryInstruction = getOrderManagerInstance().deliveryInstructions
                    // Delivery instructions are shown only for delivery orders that have them, and
                    // are hidden in every other case.
                    if (deliveryInstruction != null && orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                        viewBinding.deliveryInstructionTitleTextView.visibility = View.VISIBLE
                        viewBinding.deliveryInstructionDescriptionTextView.visibility = View.VISIBLE
                        viewBinding.deliveryInstructionDescriptionTextView.text = deliveryInstruction
                    } else {
                        viewBinding.deliveryInstructionTitleTextView.visibility = View.GONE
                        viewBinding.deliveryInstructionDescriptionTextView.visibility = View.GONE
                    }
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.specialInstructionTitleTextView,
                        TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                    )
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.specialInstructionDescriptionTextView,
                        TextViewTypes.SHORT_DESCRIPTION
                    )
                    // Both start as empty strings and are filled from the delivery or pickup
                    // option object when it exists. The section is hidden only when the chosen
                    // option reports null information.
                    var title1: String? = ""
                    var description: String? = ""
                    if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                        if (getOrderManagerInstance().orderOptionDelivery != null) {
                            title1 = getOrderManagerInstance().orderOptionDelivery.optionTitle
                            description = getOrderManagerInstance().orderOptionDelivery.information
                        }
                    } else {
                        if (getOrderManagerInstance().orderOptionPickup != null) {
                            title1 = getOrderManagerInstance().orderOptionPickup.optionTitle
                            description = getOrderManagerInstance().orderOptionPickup.information
                        }
                    }
                    if (description != null) {
                        viewBinding.specialInstructionTitleTextView.visibility = View.VISIBLE
                        viewBinding.specialInstructionDescriptionTextView.visibility = View.VISIBLE
                        // A null option title leaves the title view empty rather than failing in
                        // the case conversion.
                        viewBinding.specialInstructionTitleTextView.text = title1?.let { applyTextCaseForSubtitle(it) }
                        viewBinding.specialInstructionDescriptionTextView.text = description
                    } else {
                        viewBinding.specialInstructionTitleTextView.visibility = View.GONE
                        viewBinding.specialInstructionDescriptionTextView.visibility = View.GONE
                    }
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.orderInstructionTitleTextView,
                        TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                    )
                    CommonUtils.setTextViewStyle(
                        applicationContext,
                        viewBinding.orderInstructionDescriptionTextView,
                        TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                    )
                    viewBinding.orderInstructionTitleTextView.text =
                        applyTextCaseForSubtitle(getString(R.string.order_instruction_receipt_title))
                    // The customer's order note gets its own titled row, which is shown only when
                    // the note is non-null.
                    val orderNote = getOrderManagerInstance().orderNote
                    if (orderNote != null) {
                        viewBinding.orderInstructionTitleTextView.visibility = View.VISIBLE
                        viewBinding.orderInstructionDescriptionTextView.visibility = View.VISIBLE
                        viewBinding.orderInstructionDescriptionTextView.text = orderNote
                    } else {
                        viewBinding.orderInstructionTitleTextView.visibility = View.GONE
                        viewBinding.orderInstructionDescriptionTextView.visibility = View.GONE
                    }
                    // Becomes the prefix of the scheduled text, such as the option name followed
                    // by ", ". It stays null for easy orders or when the chosen option has no
                    // name.
                    var orderOptionTitle: String? = null
                    val easyOrder = getOrderManagerInstance().isEasyOrder
                    if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                        if (!easyOrder && getOrderManagerInstance().orderOptionDelivery != null && getOrderManagerInstance().orderOptionDelivery.optionName != null && getOrderManagerInstance().orderOptionDelivery.optionName.isNotEmpty()) {
                            orderOptionTitle = getOrderManagerInstance().orderOptionDelivery.optionName
                        }
                        // The one-line full address is preferred, prefixed with the apartment or
                        // suite when that is non-blank. Blank means empty after trimming
                        // characters up to a space. Otherwise the structured address fields are
                        // joined with spaces and commas.
                        if (getOrderManagerInstance().orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY && getOrderManagerInstance().fullAddress != null) {
                            if (getOrderManagerInstance().aptSuite != null && getOrderManagerInstance().aptSuite.trim { it <= ' ' } != "") {
                                viewBinding.orderDeliveryAddressTextView.text =
                                    getOrderManagerInstance().aptSuite + ", " + getOrderManagerInstance().fullAddress
                            } else {
                                viewBinding.orderDeliveryAddressTextView.text = getOrderManagerInstance().fullAddress
                            }
                        } else {
                            val deliveryAddress = getOrderManagerInstance().address
                            viewBinding.orderDeliveryAddressTextView.text =
                                (deliveryAddress.street1 + " " + deliveryAddress.street2 + ", " + deliveryAddress.city + ", "
                                        + deliveryAddress.state + ", " + deliveryAddress.postalCode)
                        }
                        // The delivery address is stored as Gson JSON, together with its alias, in
                        // the private preferences. This way both values remain after
                        // closeConfirmationScreen clears the order manager's delivery data.
                        val gson = Gson()
                        val userAddressString = gson.toJson(getOrderManagerInstance().address)
                        val sharedPrefEditor = sharedPreferences.edit()
                        sharedPrefEditor.putString("delivery_address_key", userAddressString)
                        sharedPrefEditor.putString("delivery_address_alias_key", getOrderManagerInstance().addressAlias)
                        sharedPrefEditor.apply()
                        // With no order number, both the number title and its value are hidden
                        // instead of showing an empty field.
                        if (getOrderManagerInstance().orderNumber != null) {
                            viewBinding.orderNumberText.text = getOrderManagerInstance().orderNumber
                        } else {
                            viewBinding.orderNumberTitleText.visibility = View.GONE
                            viewBinding.orderNumberText.visibility = View.GONE
                        }
                        // The scheduled title uses the config's delivery label for the current
                        // language code when there is one. A missing config, a missing or empty
                        // label map, or a missing or empty entry for that language all fall back
                        // to the plain delivery title.
                        val appConfigurationResponse: AppConfigResponse? =
                            getIncentivioAplicationInstance().appConfigs
                        if (appConfigurationResponse != null) {
                            if (appConfigurationResponse.orderTypeLabels != null && appConfigurationResponse.orderTypeLabels.delivery != null && appConfigurationResponse.orderTypeLabels.delivery.isNotEmpty()) {
                                val orderTypeConfigLabel = appConfigurationResponse.orderTypeLabels.delivery[getIncentivioAplicationInstance().languageCode]
                                if (orderTypeConfigLabel != null && orderTypeConfigLabel.isNotEmpty()) {
                                    viewBinding.orderScheduledTitleText.text =
                                        applyTextCaseForSubtitle(resources.getString(R.string.order_schedule_title_text_pickup_config,
                                                orderTypeConfigLabel
                                        ))
                                } else {
                                    viewBinding.orderScheduledTitleText.text =
                                        applyTextCaseForSubtitle(getString(R.string.order_schedule_title_text_delivery))
                                }
                            } else {
                                viewBinding.orderScheduledTitleText.text =
                                    applyTextCaseForSubtitle(getString(R.string.order_schedule_title_text_delivery))
                            }
                        } else {
                            viewBinding.orderScheduledTitleText.text =
                                applyTextCaseForSubtitle(getString(R.string.order_schedule_title_text_delivery))
                        }
                        viewBinding.orderDeliveryAddressTextView.visibility = View.VISIBLE
                        viewBinding.orderDeliveryAddressTitleTextView.visibility = View.VISIBLE
                        // The delivery address title is replaced only when a config label exists
                        // for the current language; otherwise it keeps its layout text.
                        if (appConfigurationResponse != null) {
                            if (appConfigurationResponse.orderTypeLabels != null && appConfigurationResponse.orderTypeLabels.delivery != null && appConfigurationResponse.orderTypeLabels.delivery.isNotEmpty()) {
                                val orderTypeConfigLabel = appConfigurationResponse.orderTypeLabels.delivery[getIncentivioAplicationInstance().languageCode]
                                if (orderTypeConfigLabel != null && orderTypeConfigLabel.isNotEmpty()) {
                                    viewBinding.orderDeliveryAddressTitleTextView.text =
                                        applyTextCaseForSubtitle(resources.getString(R.string.order_delivery_address_title_config,
                                                orderTypeConfigLabel
                                        ))
                                }
                            }
                        }
                    } else {
                        if (!easyOrder && getOrderManagerInstance().orderOptionPickup != null && getOrderManagerInstance().orderOptionPickup.optionName != null && getOrderManagerInstance().orderOptionPickup.optionName.isNotEmpty()) {
                            orderOptionTitle = getOrderManagerInstance().orderOptionPickup.optionName
                        }
                        // When the brand enables custom text, the number is shown under it after
                        // one blank line. For custom text "X" and number "42", trimIndent yields
                        // "X\n\n42".
                        if (getOrderManagerInstance().orderNumber != null) {
                            if (getIncentivioAplicationInstance().brand.isOrderReciptOrderNumberCustomTextEnabled) {
                                val customTextMsg =
                                    resources.getString(R.string.order_recipt_order_number_custom_text)

                                viewBinding.orderNumberText.text = """
                                    $customTextMsg
                                    
                                    ${getOrderManagerInstance().orderNumber}
                                    """.trimIndent()
                            } else {
                                viewBinding.orderNumberText.text = getOrderManagerInstance().orderNumber
                            }
                        } else {
                            viewBinding.orderNumberTitleText.visibility = View.GONE
                            viewBinding.orderNumberText.visibility = View.GONE
                        }
                        // Pickup label handling: if the map is missing or empty, default texts are
                        // used and the location label is shown. If the map has entries but none
                        // for the current language, neither view is changed and the location label
                        // keeps its layout visibility.
                        val appConfigurationResponse: AppConfigResponse? = getIncentivioAplicationInstance().appConfigs
                        if (appConfigurationResponse != null) {
                            if (appConfigurationResponse.orderTypeLabels != null && appConfigurationResponse.orderTypeLabels.pickup != null && appConfigurationResponse.orderTypeLabels.pickup.isNotEmpty()) {
                                val orderTypeConfigLabel = appConfigurationResponse.orderTypeLabels.pickup[getIncentivioAplicationInstance().languageCode]
                                if (orderTypeConfigLabel != null && orderTypeConfigLabel.isNotEmpty()) {
                                    viewBinding.orderScheduledTitleText.text =
                                        applyTextCaseForSubtitle(resources.getString(R.string.order_schedule_title_text_pickup_config,
                                                orderTypeConfigLabel
                                        ))
                                    viewBinding.orderTypeLocation.text =
                                        applyTextCaseForSubtitle(resources.getString(R.string.pickup_location_config, orderTypeConfigLabel))
                                    viewBinding.orderTypeLocation.visibility = View.VISIBLE
                                }
                            } else {
                                viewBinding.orderScheduledTitleText.text =
                                    applyTextCaseForSubtitle(getString(R.string.order_schedule_title_text_pickup))
                                viewBinding.orderTypeLocation.text =
                                    applyTextCaseForSubtitle(getString(R.string.pickup_location))
                                viewBinding.orderTypeLocation.visibility = View.VISIBLE
                            }
                        } else {
                            viewBinding.orderScheduledTitleText.text =
                                applyTextCaseForSubtitle(getString(R.string.order_schedule_title_text_pickup))
                            viewBinding.orderTypeLocation.text = applyTextCaseForSubtitle(getString(R.string.pickup_location))
                            viewBinding.orderTypeLocation.visibility = View.VISIBLE
                        }
                        // Store name and address appear only for non-delivery orders. The address
                        // is built by the storePickupAddress getter.
                        viewBinding.storeName.text = title
                        viewBinding.storeName.visibility = View.VISIBLE
                        viewBinding.storeAddressTextView.text = storePickupAddress
                        viewBinding.storeAddressTextView.visibility = View.VISIBLE
                    }
                    // This produces "option, MM/dd at h:mma" or, without an option name, just
                    // "MM/dd at h:mma". A time of T14:30:00 gives "2:30PM" for the time part.
                    if (orderOptionTitle != null && orderOptionTitle.length > 0) {
                        viewBinding.orderScheduledText.text = (orderOptionTitle + ", "
                                + getItemDisplayTitle(time, false, true) + " at "
                                + getItemDisplayTitle(time, true, false))
                    } else {
                        viewBinding.orderScheduledText.text = (getItemDisplayTitle(time, false, true) + " at "
                                + getItemDisplayTitle(time, true, false))
                    }
                }
            } else {
                // The legacy type hides the default layout and fills the legacy views instead. Any
                // view type other than DEFAULT or LEGACY leaves this section untouched.
                if (getIncentivioAplicationInstance().brand.orderConfirmationViewType === IBrandProperties.OrderConfirmationViewType.LEGACY) {
                    viewBinding.defaultLayout.visibility = View.GONE
                    viewBinding.legacyLayout.visibility = View.VISIBLE
                    val orderOptionTime: String? =
                        if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                            getOrderManagerInstance().orderOptionDeliveryInstructions
                        } else {
                            getOrderManagerInstance().orderOptionPickupInstructions
                        }
                    if (orderOptionTime != null && orderOptionTime.isNotEmpty()) {
                        CommonUtils.setTextViewStyle(
                            applicationContext,
                            viewBinding.orderOptionTitleTextView,
                            TextViewTypes.ORDER_CONFIRMATION_DETAILS_TITLE
                        )
                        CommonUtils.setTextViewStyle(
                            applicationContext,
                            viewBinding.orderOptionInfoLegacy as TextView?,
                            TextViewTypes.SHORT_DESCRIPTION
                        )
                        viewBinding.orderOptionTitleTextView.text =
                            applyTextCaseForSubtitle(getString(R.string.instruction_receipt_title))
                        viewBinding.orderOptionInfoLegacy.visibility = View.VISIBLE
                        viewBinding.orderOptionTitleTextView.visibility = View.VISIBLE
                        viewBinding.orderOptionInfoLegacy.text = orderOptionTime
                    }
                    if (getOrderManagerInstance().requestedFulFillTime != null) {
                        val builder = StringBuilder()
                        var time = getOrderManagerInstance().orderFulfillTime
                        if (time == null || time == "") {
                            time = getOrderManagerInstance().requestedFulFillTime
                        }
                        // The as-soon-as-possible label is shown when the brand wants it and the
                        // order manager has no chosen delivery or pickup time for the order's
                        // type.
                        if (getIncentivioAplicationInstance().brand.isASAPMessageRequiredForOrderConfirmation) {
                            if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                                if (getOrderManagerInstance().deliveryTime == null) {
                                    viewBinding.activityOrderConfirmationOrderReadyTimeTextViewForAsap.visibility = View.VISIBLE
                                }
                            } else {
                                if (getOrderManagerInstance().pickupTime == null) {
                                    viewBinding.activityOrderConfirmationOrderReadyTimeTextViewForAsap.visibility = View.VISIBLE
                                }
                            }
                        }

                        // The message is picked from four format resources: delivery or pickup,
                        // each with or without an order number. Each one is filled with the date
                        // (reordered by orderReadyDateFormat) and the h:mma time, and pickup
                        // messages also get the store title.
                        if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                            builder.append("")
                            if (getOrderManagerInstance().orderNumber != null) {
                                builder.append(
                                    String.format(resources.getString(R.string.order_delivery_time_message_text),
                                        getOrderManagerInstance().orderNumber,
                                        orderReadyDateFormat(getItemDisplayTitle(time, false, false)),
                                        getItemDisplayTitle(time, true, false)))
                            } else {
                                builder.append(
                                    String.format(resources.getString(R.string.order_delivery_time_message_text_without_order_number),
                                        orderReadyDateFormat(getItemDisplayTitle(time, false, false)),
                                        getItemDisplayTitle(time, true, false)))
                            }
                            viewBinding.activityOrderConfirmationOrderStatusTextView.text =
                                getString(R.string.order_deliver_status)
                        } else {
                            var title = getOrderManagerInstance().selectedStore.title
                            if (getOrderManagerInstance().selectedStore.displayInfo != null && getOrderManagerInstance().selectedStore.displayInfo.size > 0) {
                                title = getOrderManagerInstance().selectedStore.displayInfo[0].title
                            }
                            builder.append("")
                            if (getOrderManagerInstance().orderNumber != null) {
                                builder.append(
                                    java.lang.String.format(resources.getString(R.string.order_pickup_time_message_text),
                                        getOrderManagerInstance().orderNumber,
                                        title,
                                        orderReadyDateFormat(getItemDisplayTitle(time, false, false)),
                                        getItemDisplayTitle(time, true, false)))
                            } else {
                                builder.append(
                                    String.format(resources.getString(R.string.order_pickup_time_message_text_without_order_number),
                                        title,
                                        orderReadyDateFormat(getItemDisplayTitle(time, false, false)),
                                        getItemDisplayTitle(time, true, false)))
                            }
                            viewBinding.activityOrderConfirmationOrderStatusTextView.text =
                                getString(R.string.order_pickup_status)
                        }
                        // The built text is parsed as HTML, so markup inside the format resources
                        // is rendered rather than shown as tags.
                        viewBinding.activityOrderConfirmationOrderReadyTimeTextView.text = Html.fromHtml(builder.toString())
                    }
                }
            }
        } else {
            // Without the pickup-location section, the ready-time view gets the bare delivery or
            // pickup resource text. Only the legacy view type also shows the date, in dd-MMM-yyyy
            // form.
            if (getOrderManagerInstance().requestedFulFillTime != null) {
                if (orderType === OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                    viewBinding.activityOrderConfirmationOrderReadyTimeTextView.text = resources.getString(R.string.order_delivery_time_message_text)
                } else {
                    viewBinding.activityOrderConfirmationOrderReadyTimeTextView.text = resources.getString(R.string.order_ready_time_text)
                }
                var time = getOrderManagerInstance().orderFulfillTime
                if (time == null || time == "") {
                    time = getOrderManagerInstance().requestedFulFillTime
                }
                if (getIncentivioAplicationInstance().brand.orderConfirmationViewType === IBrandProperties.OrderConfirmationViewType.LEGACY) {
                    viewBinding.activityOrderConfirmationDateAndTime.text = getItemDisplayTitle(time, false, false)
                    viewBinding.activityOrderConfirmationDateAndTime.visibility = View.VISIBLE
                }
            }
        }
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.activityOrderConfirmationDoneButton as TextView,
            TextViewTypes.BUTTON
        )

        // Clearing and navigating happen before the local "refresh_request" broadcast. Both done
        // buttons and the header back button share this exact sequence, while system back does not
        // send the broadcast.
        viewBinding.activityOrderConfirmationDoneButton.setOnClickListener {
            Log.v(TAG, "Done Button Clicked.")
            closeConfirmationScreen()
            val myIntent = Intent().setAction("refresh_request")
            LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent)
        }

        // Gives screen readers a formatted label for the second done button.
        viewBinding.activityOrderConfirmationDoneButtonNew.contentDescription =
            CommonUtils.getFormattedText(getString(R.string.button_done))
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.activityOrderConfirmationDoneButtonNew as TextView,
            TextViewTypes.BUTTON
        )
        viewBinding.activityOrderConfirmationDoneButtonNew.setOnClickListener {
            Log.v(TAG, "Done Button Clicked.")
            closeConfirmationScreen()
            val myIntent = Intent().setAction("refresh_request")
            LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent)
        }
        CommonUtils.setTextViewStyle(this, viewBinding.trackOrderButton as TextView, TextViewTypes.BUTTON)
        // The track button appears only when the order manager holds a tracking URL. Tapping it
        // opens the URL with ACTION_VIEW, which also runs the upward transition from the
        // startActivity override.
        val trackingUrl = getOrderManagerInstance().trackingUrl
        if (trackingUrl != null) {
            viewBinding.trackOrderButton.visibility = View.VISIBLE
            viewBinding.trackOrderButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl)))
            }
        } else {
            viewBinding.trackOrderButton.visibility = View.GONE
        }
    }

    /**
     * The confirmation is announced for accessibility after every resume, not only on the first
     * display.
     */
    override fun onPostResume() {
        super.onPostResume()
        CommonUtils.announceScreensAccessibility(
            this,
            getString(R.string.accessbility_announcement_order_confirm)
        )
    }

    /**
     * The platform action bar is hidden, and the custom title bar in the layout takes its place;
     * its back button closes the screen the same way the done buttons do.
     */
    private fun initActionBar() {
        supportActionBar?.hide()
        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.actionBarLayout.actionBarTitle,
            TextViewTypes.ACTION_BAR
        )
        viewBinding.actionBarLayout.actionBarTitle.text =
            getString(R.string.accessibility_confirmation)
        // All caps is only switched on here, never off, so the layout default applies when
        // upper-case titles are disabled.
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBarLayout.actionBarTitle.isAllCaps = true
        }
        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener {
            Log.v(TAG, "Close Button Clicked.")
            closeConfirmationScreen()
            val myIntent = Intent().setAction("refresh_request")
            LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent)
        }
    }

    /*
        This method will return the display title for each selected order option.
    */
    private fun getItemDisplayTitle(
        title: String?,
        displayTime: Boolean,
        displayDateWithoutYear: Boolean
    ): String {
        // The input is parsed as yyyy-MM-dd'T'HH:mm:ss in the US locale. When displayTime is true,
        // only the h:mma time is returned and the date flag is ignored; otherwise the date is
        // returned as MM/dd or dd-MMM-yyyy. A null or empty input returns the as-soon-as-possible
        // text for every flag combination.
        val itemDisplayTitle: String
        if (title != null && title != "") {
            // A new formatter is created on each call, since SimpleDateFormat keeps parse state
            // and is not meant to be shared between calls.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val calendar = Calendar.getInstance()
            try {
                calendar.time = Objects.requireNonNull(dateFormatter.parse(title))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var formatter: SimpleDateFormat
            formatter = if (displayDateWithoutYear) {
                SimpleDateFormat("MM/dd", Locale.US)
            } else {
                // The dash-separated dd-MMM-yyyy form is the layout orderReadyDateFormat expects
                // when it splits on "-".
                SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            }
            // The time pattern has no space before the marker, so T09:05:00 becomes "9:05AM".
            val formatter1 = SimpleDateFormat("h:mma", Locale.US)
            itemDisplayTitle = if (displayTime) {
                formatter1.format(calendar.time)
            } else {
                formatter.format(calendar.time)
            }
        } else {
            itemDisplayTitle = resources.getString(R.string.time_picker_item_as_soon_as_possible_text)
        }
        return itemDisplayTitle
    }

    /**
     * Builds "street, city region postal" for the selected store. It returns an empty string when
     * there is no store or no store address. String templates turn null parts into the text
     * "null", which the replace calls then strip out.
     */
    private val storePickupAddress: String?
        private get() {
            var storeAddress: String? = ""
            var address1: String
            if (getOrderManagerInstance().selectedStore != null && getOrderManagerInstance().selectedStore.address != null) {
                // sub part address1 and address2
                val address1TextPart1 = getOrderManagerInstance().selectedStore.address.streetAddress1
                val address1TextPart2 = getOrderManagerInstance().selectedStore.address.streetAddress2
                // Both streets are joined with a comma and two spaces when both are present. Only
                // the first street is used when the second is missing. When the first street is
                // missing, the second is used as is, and it may be null at this point.
                address1 = if (address1TextPart1 != null
                    && address1TextPart1 != ""
                ) {
                    if (address1TextPart2 != null
                        && address1TextPart2 != ""
                    ) {
                        "$address1TextPart1,  $address1TextPart2"
                    } else {
                        address1TextPart1
                    }
                } else {
                    "$address1TextPart2"
                }

                // remove "null" string if any
                address1 = address1.replace("null", "")

                // collapse repeated "," if any
                address1 = address1.replace(",,", ",")
                address1 = address1.replace(",  ,", ",")

                // replace ".," with ","
                address1 = address1.replace(".,", ",")

                // sub part address2 city, region and postal code
                val address2TextPart1 = getOrderManagerInstance().selectedStore.address.city
                val address2TextPart2 = getOrderManagerInstance().selectedStore.address.region
                val address2TextPart3 = getOrderManagerInstance().selectedStore.address.postalCode

                // decide which city, region and postal code to show
                var address2: String
                // The full form is "city,  region  postal". A missing region gives "city,
                // postal". A missing postal code gives "city,  region". A missing city gives
                // "region,  postal", and any of those remaining parts may still be the text
                // "null", which the next step removes.
                address2 = if (address2TextPart1 != null && address2TextPart1 != "") {
                    if (address2TextPart2 != null && address2TextPart2 != "") {
                        if (address2TextPart3 != null && address2TextPart3 != "") {
                            if (address2TextPart1 == "" && address2TextPart2 == "") {
                                address2TextPart3
                            } else if (address2TextPart1 == "" && address2TextPart3 == "") {
                                address2TextPart2
                            } else if (address2TextPart2 == "" && address2TextPart3 == "") {
                                address2TextPart1
                            } else {
                                "$address2TextPart1,  $address2TextPart2  $address2TextPart3"
                            }
                        } else {
                            "$address2TextPart1,  $address2TextPart2"
                        }
                    } else {
                        "$address2TextPart1,  $address2TextPart3"
                    }
                } else {
                    "$address2TextPart2,  $address2TextPart3"
                }

                // remove "null" string if any
                address2 = address2.replace("null", "")

                // collapse repeated "," if any
                address2 = address2.replace(",,", ",")
                address2 = address2.replace(",  ,", ",")

                // replace ".," with ","
                address2 = address2.replace(".,", ",")

                // The street part and the locality part are joined with ", ".
                storeAddress = "$address1, $address2"
            }
            return storeAddress
        }

    /**
     * Clears the order manager's order and delivery data, the full address, the suite and the
     * selected store, then leaves the screen. Any later read of the order manager here sees
     * cleared values, except orderType, which was captured at construction.
     */
    private fun closeConfirmationScreen() {
        getOrderManagerInstance().clearInstance()
        getOrderManagerInstance().clearDeliveryData()
        getOrderManagerInstance().fullAddress = null
        getOrderManagerInstance().aptSuite = null
        getOrderManagerInstance().selectedStore = null
        goToStarterActivity()
    }

    /**
     * Call Segment event.
     */
    private fun callSegmentEvent() {
        SegmentEvents.getInstance().callOrderUpdateCheckoutCompleted(applicationContext, "Order Updated")
        SegmentEvents.getInstance().callOrderUpdateCheckoutCompleted(applicationContext, "Order Completed")
    }

    private fun callHeapEvent() {
        HeapEvents.getInstance().callOrderUpdateCheckoutCompleted("Order Updated")
        HeapEvents.getInstance().callOrderUpdateCheckoutCompleted("Order Completed")
    }

    private fun goToStarterActivity() {
        // The order count is saved and MainActivity's static completion flag is set before
        // navigating, so the next screen can read both.
        CommonUtils.saveOrderCount(this)
        MainActivity.IS_ORDER_COMPLETED = true
        // Brands with a configurable store return to MainActivity, reusing an existing instance
        // via clear-top and single-top flags. Other brands return to StarterActivity, clearing the
        // activities above it. Both paths finish this screen.
        if (getIncentivioAplicationInstance().brand.isConfigurableStoreAvailable) {
            val myIntent = Intent(this@OrderConfirmationActivity, MainActivity::class.java)
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(myIntent)
        } else {
            val myIntent = Intent(this@OrderConfirmationActivity, StarterActivity::class.java)
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(myIntent)
        }
        finish()
    }

    /**
     * When the brand flag is set, dd-MMM-yyyy text is split on "-" and rebuilt as month, then " -
     * ", then day, with the year dropped. Otherwise the input is returned unchanged.
     */
    private fun orderReadyDateFormat(date: String): String {
        var isChange = date
        if (getIncentivioAplicationInstance().brand.isOrderReadyDateFormat) {
            val dateArr = date.split("-").toTypedArray()
            isChange = dateArr[1] + " - " + dateArr[0]
            return isChange
        }
        return isChange
    }

    /*
        Marks the recommendation as used when any ordered item is one of the recommended catalog items,
        then sends the recommendation details.
    */
    private fun checkRecommendedItemsForSendRecommendedData() {
        // Each ordered item is compared with every recommended item by item ID, ignoring case. A
        // match marks the recommendation as used.
        val recommendedItems: List<Item>? =
            getIncentivioAplicationInstance().recommendedCatalogItems
        if (recommendedItems != null && !recommendedItems.isEmpty()) {
            // The break leaves only the inner loop. The outer loop keeps scanning, but the flag
            // can only stay true once it has been set.
            for (i in 0 until getOrderManagerInstance().orderItems.size) {
                for (j in recommendedItems.indices) {
                    if (recommendedItems[j].itemId.equals(
                            (getOrderManagerInstance().orderItems[i] as OrderItem).itemId,
                            ignoreCase = true
                        )
                    ) {
                        recommendationUsed = true
                        break
                    }
                }
            }
        }
        // The report is sent whether or not a match was found, so orders without a match are
        // reported with recommendationAccepted "0".
        sendRecommendationDetailToServer()
    }

    /*
        Sends the recommendation details of this order to the server, binding the recommendation service first
        when it is not connected yet.
    */
    private fun sendRecommendationDetailToServer() {
        // With no connection, nothing is sent and no bind is attempted, so this order is not
        // reported again later.
        if (CommonUtils.isConnectionAvailable(applicationContext)) {
            // On the first call the service is null, so the else branch binds. onServiceConnected
            // then calls this method again, and that second pass builds and sends the request.
            if (recommendationSendService != null) {
                try {
                    run {
                        val recommendationSendRequest = RecommendationSendRequest()
                        // Missing store, order, customer and date values are sent as empty strings
                        // rather than being left unset.
                        recommendationSendRequest.clientId = getIncentivioAplicationInstance().clientID
                        if (getOrderManagerInstance().selectedStore != null && getOrderManagerInstance().selectedStore.storeId != null
                            && getOrderManagerInstance().selectedStore.storeId.isNotEmpty()
                        ) {
                            recommendationSendRequest.locationId =
                                getOrderManagerInstance().selectedStore.storeId
                        } else {
                            recommendationSendRequest.locationId = ""
                        }
                        if (getOrderManagerInstance().orderID != null && getOrderManagerInstance().orderID.isNotEmpty()) {
                            recommendationSendRequest.orderId =
                                getOrderManagerInstance().orderID
                        } else {
                            recommendationSendRequest.orderId = ""
                        }
                        if (getOrderManagerInstance().customer != null && getOrderManagerInstance().customer.customerId != null
                            && getOrderManagerInstance().customer.customerId.isNotEmpty()
                        ) {
                            recommendationSendRequest.userId =
                                getOrderManagerInstance().customer.customerId
                        } else {
                            recommendationSendRequest.userId = ""
                        }
                        // The requested fulfil time is reformatted by CommonUtils for the request.
                        // Only a null or zero-length value becomes an empty date.
                        if (getOrderManagerInstance().requestedFulFillTime != null && getOrderManagerInstance().requestedFulFillTime.length != 0) {
                            recommendationSendRequest.orderDate =
                                CommonUtils.formatterRequestDateTime(
                                    getOrderManagerInstance().requestedFulFillTime
                                )
                        } else {
                            recommendationSendRequest.orderDate = ""
                        }
                        // The basket value is the display total as text, and it is left unset when
                        // the order has no total.
                        if (getOrderManagerInstance().orderTotal != null) {
                            recommendationSendRequest.checkoutBasketValue =
                                getOrderManagerInstance().orderTotal.displayTotal.toString() + ""
                        }
                        if (recommendationUsed) {
                            recommendationSendRequest.recommendationAccepted = "1"
                        } else {
                            recommendationSendRequest.recommendationAccepted = "0"
                        }
                        // Each order item is serialized separately to a JSON string with Jackson,
                        // and the request carries the list of those strings.
                        val checkoutBasket: MutableList<String> =
                            ArrayList()
                        val mapper = ObjectMapper()
                        if (getOrderManagerInstance().orderItems != null) {
                            for (index in 0 until getOrderManagerInstance().orderItems.size) {
                                val itemJson: String = mapper.writeValueAsString(
                                    getOrderManagerInstance().orderItems[index]
                                )
                                checkoutBasket.add(itemJson)
                            }
                        }
                        recommendationSendRequest.setCheckoutBasket(checkoutBasket)
                        recommendationSendService?.sendRecommendations(recommendationSendRequest)
                    }
                } catch (e: JsonProcessingException) {
                    // A serialization failure skips the send entirely. The exception can only come
                    // from writeValueAsString, which runs before sendRecommendations.
                    e.printStackTrace()
                }
            } else {
                bindService(
                    Intent(
                        this@OrderConfirmationActivity,
                        RecommendationSendService::class.java
                    ),
                    sendRecommendationConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

    /**
     * Shared by bindService and the unbindService call in onDestroy, so the same object must be
     * passed to both.
     */
    private val sendRecommendationConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is cast to LocalBinder to reach the service instance. The pending report
            // is sent only when that instance is non-null.
            recommendationSendService =
                (service as LocalBinder<*>?)?.service as RecommendationSendService?
            if (recommendationSendService != null) {
                sendRecommendationDetailToServer()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // After a disconnect, the next send would bind the service again.
            recommendationSendService = null
        }
    }

    /**
     * Applies the brand's case style from the companion field. Lower and upper case use the
     * default locale, camel case goes through CommonUtils, and any other or null style returns the
     * text unchanged. A null input always returns null.
     */
    private fun applyTextCaseForSubtitle(subtitleText: String?): String? {
        var textToDisplay = subtitleText
        when (subtitleTextType) {
            IBrandProperties.OrderConfirmationSubtitleTextType.LOWER_CASE -> textToDisplay = subtitleText?.lowercase(Locale.getDefault())
            IBrandProperties.OrderConfirmationSubtitleTextType.UPPER_CASE -> textToDisplay = subtitleText?.uppercase(Locale.getDefault())
            IBrandProperties.OrderConfirmationSubtitleTextType.CAMEL_CASE -> textToDisplay = subtitleText?.let { CommonUtils.convertToCamelCase(it) }
            else -> {}
        }
        return textToDisplay
    }

    /**
     * Every activity start from this screen, including navigation home and tracking links, plays
     * the upward transition.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    /**
     * Keeps the upward transition for result-based starts as well.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        CommonUtils.makeScreenUpTransitionAnimation(this)
    }

    override fun onDestroy() {
        // unbindService throws IllegalArgumentException when no bind was ever made, for example
        // when the device was offline, so the call is guarded.
        try {
            this.unbindService(sendRecommendationConnection)
        } catch (e: Exception) {
            Log.v(TAG, "Exception Occurred:" + e.message)
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Back does not call super. It clears the order and navigates home like the done buttons, but
     * sends no refresh broadcast.
     */
    override fun onBackPressed() {
        closeConfirmationScreen()
    }

    /**
     * The backward transition plays after every finish, including the one in goToStarterActivity.
     */
    override fun finish() {
        super.finish()
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }

    companion object {
        /**
         * Set in onCreate from the brand properties and read by applyTextCaseForSubtitle. Being in
         * the companion, it is shared by every instance of this screen.
         */
        private var subtitleTextType: IBrandProperties.OrderConfirmationSubtitleTextType? = null
    }
}
