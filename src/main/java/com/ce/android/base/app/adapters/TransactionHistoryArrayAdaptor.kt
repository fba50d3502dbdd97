/*
 * Shows a list of past orders as an expandable list and lets the user reorder one of them. Each
 * group has a single child, but the order details are drawn inside the group row itself:
 * getGroupView fills the header, then the private getChildView fills the row's child_view block
 * and shows it only while the group is expanded. The framework's own child slot gets a one-pixel
 * placeholder. Money fields are stored in thousandths and divided by 1000 for display. Reordering
 * runs through copyOrder, the ServiceConnectionsHolder listener and copyOrderListener, and results
 * reach the host through TransactionHistoryAdaptorListener, which those paths dereference with !!.
 */
package com.ce.android.base.app.adapters

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.CustomOrderHistoryTwoColTableRow
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.swipe.CustomOrderHistoryTwoColTableRowOffer
import com.ce.sdk.domain.order.Order
import com.ce.sdk.domain.user.UserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.order.CopyOrderListener
import com.ce.sdk.services.order.CopyOrderService

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The list of orders is read with !! by getGroup, getChild and getGroupCount, so it must be
 * non-null before the list asks for data. The item listener is passed on to every per-order
 * TransactionHistoryItemArrayAdapter.
 */
class TransactionHistoryArrayAdaptor(private var context: AppCompatActivity,
                                     private var expandableListDetail: List<Order>?,
                                     private var listener: TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener?,
) : BaseExpandableListAdapter() {
    /**
     * Host callbacks for progress, calls and reorders. Several paths call it through !!, so
     * setTransactionHistoryAdaptorListener must run before a dialog, copy or call-button event
     * happens.
     */
    private var orderHistoryAdaptorListener: TransactionHistoryAdaptorListener? = null
    /**
     * Set once in init from the activity's system service and reused for every header inflation.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Cached copy-order service, fetched from ServiceConnectionsHolder each time a copy starts or
     * the service connects.
     */
    private var copyOrderService: CopyOrderService? = null
    /**
     * Sent as the position argument of onReorderButtonClicked. It starts at 0 and the class itself
     * never assigns it again.
     */
    private var position: Int = 0
    private var selectedOrder: Order? = null
    /**
     * Order id held while the copy-order service is being bound. An empty value means no copy is
     * waiting, which is what onServiceConnected checks.
     */
    private var orderId: String = ""

    fun setTransactionHistoryAdaptorListener(orderHistoryAdaptorListener: TransactionHistoryAdaptorListener) {
        this.orderHistoryAdaptorListener = orderHistoryAdaptorListener
    }

    /**
     * One holder type serves both the header views (title, price, date, type, indicator) and the
     * detail views (summaries, call button, number, store, time blocks). Each binding method fills
     * only its own subset and leaves the other fields null.
     */
    private class ViewHolder {

        var orderItemsView: LinearLayout? = null
        var orderTitle: TextView? = null
        var orderPrice: TextView? = null
        var orderDate: TextView? = null
        var orderSummary: LinearLayout? = null
        var callButton: Button? = null
        var orderNumberHolder: View? = null
        var orderNumberTextView: TextView? = null
        var orderNumberValueTextView: TextView? = null
        var paymentSummary: LinearLayout? = null
        var headerParent: LinearLayout? = null
        var indicatorImageView: ImageView? = null
        var orderDateDivider: TextView? = null
        var orderType: TextView? = null

        var storeNameHolder: View? = null
        var storeNameCaptionTextView: TextView? = null
        var storeNameTextView: TextView? = null
        var storeName: TextView? = null
        var orderTimeHolder: View? = null
        var orderTimeCaptionTextView: TextView? = null
        var orderTimeTextView: TextView? = null

        var orderOptionTextView: TextView? = null
    }

    init {
        // Done in init because the field is nullable and getGroupView reads it with !!.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Read once at construction from the application's cache. The safe cast gives null when the
     * entry is missing or has another type.
     */
    val userDetailsResponse: UserDetailsResponse? = IncentivioAplication.getIncentivioAplicationInstance().simpleCacheManager["user_details_cache"] as? UserDetailsResponse

    /**
     * Handles the buttons of every dialog this adapter opens, including NO_ITEM_ERROR,
     * GENERIC_ERROR and NO_INTERNET. Events other than the four listed do nothing.
     */
    private val customAlertDialogListener = CustomAlertDialog.CustomAlertDialogListener { event, _ ->
        when (event) {
            // Closes the progress indicator and leaves the screen through the activity's back
            // handling.
            CustomAlertDialog.ButtonEvent.OK -> {
                orderHistoryAdaptorListener!!.progressDismiss()
                context.onBackPressed()
            }
            // Only closes the progress indicator. It does not run the copy again.
            CustomAlertDialog.ButtonEvent.RETRY -> {
                orderHistoryAdaptorListener!!.progressDismiss()
            }
            CustomAlertDialog.ButtonEvent.SHOW_LOCATIONS -> {
                // Asks the host to reorder the same order as a new order, so isNewOrder is true.
                // Nothing is sent while selectedOrder is unset.
                selectedOrder?.let { orderHistoryAdaptorListener?.onReorderButtonClicked(position, it, true) }
            }
            // Behaves the same as OK: dismisses progress, then goes back.
            CustomAlertDialog.ButtonEvent.DISMISS -> {
                orderHistoryAdaptorListener!!.progressDismiss()
                context.onBackPressed()
            }
            else -> {
            }
        }
    }

    /**
     * Receives the result of copyOrderService.copyOrder. On success the host gets the copied order
     * returned by the service, not the history entry, with isNewOrder false. The SHOW_LOCATIONS
     * path uses true instead.
     */
    private val copyOrderListener = object : CopyOrderListener {
        override fun onCopyOrderRequestServiceSuccess(order: Order) {
            orderHistoryAdaptorListener!!.progressDismiss()
            if (orderHistoryAdaptorListener != null) {
                orderHistoryAdaptorListener!!.onReorderButtonClicked(position, order, false)
            }
        }

        override fun onCopyOrderRequestServiceError(error: IncentivioException) {

            // HTTP 404 is treated as the items no longer being available and gets a dedicated
            // message. Any other status shows the generic error dialog. In both cases progress is
            // dismissed after the dialog is shown.
            if (error.statusCode == 404) {
                CommonUtils.displayAlertDialog(context.supportFragmentManager, customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_ITEM_ERROR, context.resources.getString(R.string.item_not_available_message))

            } else {
                CommonUtils.displayAlertDialog(context.supportFragmentManager, customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null)

            }
            orderHistoryAdaptorListener!!.progressDismiss()
        }

    }
    /**
     * Registered again on every getGroupView call. It resumes a copy that copyOrder deferred while
     * the service was still binding.
     */
    private val serviceConnectionsHolderListener = object : ServiceConnectionsHolder.ServiceConnectionsHolderListener {
        override fun onServiceConnected(serviceConnectionType: Int) {
            // 21 is the copy order service
            if (serviceConnectionType == 21) {
                copyOrderService = ServiceConnectionsHolder.getInstance().copyOrderService
                // Runs the copy only when a service instance exists and an id was stored by the
                // unbound branch of copyOrder.
                if (copyOrderService != null && orderId.isNotEmpty()) {
                    copyOrderService!!.setCopyOrderListener(copyOrderListener)
                    copyOrder(orderId)
                }
            }
        }

        override fun onServiceDisconnected(serviceConnectionType: Int) {

        }

    }

    /**
     * The child index is ignored: with one child per group, the child and the group are the same
     * Order.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Order {
        return this.expandableListDetail!![listPosition]
    }

    override fun getGroup(listPosition: Int): Order {
        return this.expandableListDetail!![listPosition]
    }

    /**
     * Group ids are the list positions, and hasStableIds reports true, so ids follow position
     * rather than order identity.
     */
    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    /**
     * Every child has the same id, 1, since each group has exactly one child.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Exactly one child per group. This lets the list show the expand/collapse behaviour while the
     * details live in the header.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return 1
    }

    /**
     * Returns a fresh one-pixel-high, full-width placeholder every time. The real details are the
     * child_view block inside the group row, toggled by getGroupView.
     */
    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return view
    }

    /**
     * Fills the detail block of an already inflated header row. A new ViewHolder is built on every
     * call, and every view is looked up again, so nothing from a previous binding is reused except
     * the views themselves. Returns the child_view so the caller can show or hide it.
     */
    private fun getChildView(order: Order, parentView: View): View {
        var viewHolder: ViewHolder
        var view: View = parentView.findViewById(R.id.child_view)
        viewHolder = ViewHolder()
        viewHolder.orderItemsView = view.findViewById(R.id.order_item_view)
        viewHolder.orderSummary = view.findViewById(R.id.order_summary)
        viewHolder.paymentSummary = view.findViewById(R.id.order_payment)
        viewHolder.callButton = view.findViewById(R.id.order_history_call_button)
        viewHolder.orderNumberHolder = view.findViewById(R.id.order_id_block)
        viewHolder.orderNumberTextView = view.findViewById(R.id.order_id_label)
        viewHolder.orderNumberValueTextView = view.findViewById(R.id.order_id_text)

        viewHolder.storeNameHolder = view.findViewById(R.id.store_name_block)
        viewHolder.storeNameCaptionTextView = view.findViewById(R.id.store_name_label)
        viewHolder.storeNameTextView = view.findViewById(R.id.store_name)

        viewHolder.orderTimeHolder = view.findViewById(R.id.order_time_block)
        viewHolder.orderTimeCaptionTextView = view.findViewById(R.id.order_time_label)
        viewHolder.orderTimeTextView = view.findViewById(R.id.order_time_text)
        viewHolder.orderOptionTextView = view.findViewById(R.id.order_option)
        CommonUtils.setTextViewStyle(context, viewHolder.callButton, TextViewUtils.TextViewTypes.BUTTON)
        CommonUtils.setTextViewStyle(context, viewHolder.orderNumberTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.orderNumberValueTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.storeNameCaptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.storeNameTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.orderTimeCaptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.orderTimeTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, viewHolder.orderOptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
        // A brand-level flag decides whether the call-store button appears at all.
        if (!(IncentivioAplication.getIncentivioAplicationInstance().brand.isCallStoreVisible)) {
            viewHolder.callButton!!.visibility = View.GONE
        } else {
            viewHolder.callButton!!.visibility = View.VISIBLE
        }
        view.tag = viewHolder

        viewHolder = view.tag as ViewHolder
        // The order-number block is hidden when the order has no number, and the same pattern
        // follows for the store name.
        if (order.orderNumber != null) {
            viewHolder.orderNumberHolder!!.visibility = View.VISIBLE
            viewHolder.orderNumberValueTextView!!.text = order.orderNumber

        } else {
            viewHolder.orderNumberHolder!!.visibility = View.GONE
        }
        if (order.locationName != null) {
            viewHolder.storeNameHolder!!.visibility = View.VISIBLE
            viewHolder.storeNameTextView!!.text = order.locationName
        } else {
            viewHolder.storeNameHolder!!.visibility = View.GONE
        }

        // The time row tries sources in order. A fulfil time is used first. If there is none, API
        // orders show the ASAP text, and In Store orders use the open date if present. Otherwise
        // the row is hidden. Each timestamp is first converted to txZoneId when that zone is
        // non-empty.
        if(order.orderFulfillTime != null) {
            viewHolder.orderTimeHolder!!.visibility = View.VISIBLE
            if(order.txZoneId != null && order.txZoneId.isNotEmpty()) {
                val timeString = CommonUtils.getDateStringForGivenTimeZone(order.orderFulfillTime, order.txZoneId)
                viewHolder.orderTimeTextView!!.text = CommonUtils.formatterTransactionHistoryDateTime(timeString)
            } else {
                viewHolder.orderTimeTextView!!.text = CommonUtils.formatterTransactionHistoryDateTime(order.orderFulfillTime)
            }
        }
        else if (order.orderSource == "API") {
            viewHolder.orderTimeHolder!!.visibility = View.VISIBLE
            viewHolder.orderTimeTextView!!.text = context.getString(R.string.asap_text)
        }else if (order.orderSource == "In Store" ){

            if(order.orderOpenDate != null) {
                viewHolder.orderTimeHolder!!.visibility = View.VISIBLE
                if(order.txZoneId != null && order.txZoneId.isNotEmpty()) {
                    val timeString = CommonUtils.getDateStringForGivenTimeZone(order.orderOpenDate, order.txZoneId)
                    viewHolder.orderTimeTextView!!.text = CommonUtils.formatterTransactionHistoryDateTime(timeString)
                }else {
                    viewHolder.orderTimeTextView!!.text = CommonUtils.formatterTransactionHistoryDateTime(order.orderOpenDate)
                }
            }else{
                viewHolder.orderTimeHolder!!.visibility = View.GONE
            }
        }
        else {
            viewHolder.orderTimeHolder!!.visibility = View.GONE
        }

        // Shown only for a non-empty checkStatus, converted with convertToCamelCase.
        if(order.checkStatus != null && order.checkStatus.isNotEmpty()){
            viewHolder.orderOptionTextView!!.visibility = View.VISIBLE
            viewHolder.orderOptionTextView!!.text = CommonUtils.convertToCamelCase(order.checkStatus)
        } else {
            viewHolder.orderOptionTextView!!.visibility = View.GONE
        }



        // The row may be a recycled view, and rows are appended below, so clearing first keeps the
        // summary rows from piling up on every bind.
        viewHolder.orderSummary!!.removeAllViews()
        val orderTotal = order.orderTotal
        if (orderTotal != null) {
            // Tax and charge amounts use this pattern-based formatter. Subtotal, tip, savings and
            // total use String.format with "%.2f" and the app locale instead.
            val formatter = CommonUtils.getLocale("#0.00")
            // Order subtotal (amounts are stored in thousandths)
            val subTotalLayout = CustomOrderHistoryTwoColTableRow(context)
            // Example: a subTotal of 12340 becomes 12.34 and is shown as "12.34".
            val subTotal = orderTotal.subTotal.toDouble() / 1000
            subTotalLayout.addRow(context.getString(R.string.text_transaction_subtotal), String.format(CommonUtils.getLocale(), "%.2f", subTotal))
            viewHolder.orderSummary!!.addView(subTotalLayout)
            // Order taxes

            if (orderTotal.tax > 0) {
                addChargesText(viewHolder)
            }else if (orderTotal.chargeSummary != null && orderTotal.chargeSummary.charges != null && orderTotal.chargeSummary.charges.isNotEmpty()) {
                addChargesText(viewHolder)
            } else if(orderTotal.gratuity > 0){
                addChargesText(viewHolder)
            }
            // Tax appears only when positive. A zero tax adds no row.
            if (orderTotal.tax > 0) {
                val taxLayout = CustomOrderHistoryTwoColTableRow(context)
                val tax = orderTotal.tax.toDouble() / 1000
                val amount: CharSequence = formatter.format(tax)
                taxLayout.addRow(context.getString(R.string.text_transaction_taxes), amount)
                viewHolder.orderSummary!!.addView(taxLayout)
            }
            if (orderTotal.chargeSummary != null) {
                if (orderTotal.chargeSummary.charges != null) {

                    // One row per charge, labelled with the charge's own description. An empty
                    // list adds nothing.
                    for (charge in orderTotal.chargeSummary.charges) {
                        val charges = charge.appliedCharge
                        val lChargesLayout = CustomOrderHistoryTwoColTableRow(context)
                        val chp = charges.toDouble() / 1000
                        val desc: CharSequence = formatter.format(chp)

                        lChargesLayout.addRow(charge.chargeDescription, desc)
                        viewHolder.orderSummary!!.addView(lChargesLayout)

                    }
                }
            }

            // Order tip
            if (orderTotal.gratuity > 0) {
                // Example: a gratuity of 2500 is shown as "2.50".
                val tipLayout = CustomOrderHistoryTwoColTableRow(context)
                val tip = orderTotal.gratuity.toDouble() / 1000
                tipLayout.addRow(context.getString(R.string.text_transaction_tip), String.format(CommonUtils.getLocale(), "%.2f", tip))
                viewHolder.orderSummary!!.addView(tipLayout)
            }
            if (orderTotal.dicountTotal > 0) {
                val discountTotal = orderTotal.dicountTotal.toDouble() / 1000
                // Savings use the offer variant of the two-column row rather than the plain one.
                val discountTotalLayout = CustomOrderHistoryTwoColTableRowOffer(context)
                discountTotalLayout.addRow(context.getString(R.string.text_transaction_savings), String.format(CommonUtils.getLocale(), "%.2f", discountTotal))
                viewHolder.orderSummary!!.addView(discountTotalLayout)
            }
            // Total
            val totalLayout = CustomOrderHistoryTwoColTableRow(context)
            // The total row is always added when orderTotal exists, even if it is zero.
            val total = orderTotal.total.toDouble() / 1000
            totalLayout.addRow(context.getString(R.string.text_transaction_order_total), String.format(CommonUtils.getLocale(), "%.2f", total))
            viewHolder.orderSummary!!.addView(totalLayout)
        }
        // Cleared for the same reason as the order summary: the row can be recycled.
        viewHolder.paymentSummary!!.removeAllViews()
        // Only the first payment of the first check is shown, and only when both its card type and
        // its last four digits are present. Otherwise the whole payment block is hidden.
        if (order.checks != null && order.checks.isNotEmpty() && order.checks[0].payments != null && order.checks[0].payments.isNotEmpty() && order.checks[0].payments[0].cardType != null && order.checks[0].payments[0].last4 != null) {
            addPaymentText(viewHolder)
            // Order card type
            val cardTypeLayout = CustomOrderHistoryTwoColTableRow(context)
            // Card rows hold text rather than money, so the price mark is hidden.
            cardTypeLayout.hidePriceMark()
            cardTypeLayout.addRow(context.getString(R.string.text_transaction_card_type), order.checks[0].payments[0].cardType)
            viewHolder.paymentSummary!!.addView(cardTypeLayout)

            // Order card number
            val cardNumberLayout = CustomOrderHistoryTwoColTableRow(context)
            cardNumberLayout.hidePriceMark()
            // Example: last4 "1234" is displayed as "xxxx xxxx xxxx 1234".
            cardNumberLayout.addRow(context.getString(R.string.text_transaction_card_no), "xxxx xxxx xxxx " + order.checks[0].payments[0].last4)
            viewHolder.paymentSummary!!.addView(cardNumberLayout)
            viewHolder.paymentSummary!!.visibility = View.VISIBLE
        } else {
            viewHolder.paymentSummary!!.visibility = View.GONE
        }
        // When orderItems is null the items block's visibility is left as the last binding set it.
        if(order.orderItems != null){
            if(order.orderItems.isNotEmpty()){
                // A new item adapter is built on every bind. generateOrderItemsView then asks it
                // for each row once and adds the rows directly.
                val itemAdaptor = TransactionHistoryItemArrayAdapter(context, order.orderItems, listener)
                generateOrderItemsView(itemAdaptor, viewHolder.orderItemsView)
                viewHolder.orderItemsView!!.visibility = View.VISIBLE
            } else {
                viewHolder.orderItemsView!!.visibility = View.GONE
            }
        }

        // The click reports the order's locationId to the host.
        viewHolder.callButton!!.setOnClickListener {
            orderHistoryAdaptorListener!!.onCallButtonClicked(order.locationId)
        }

        return view
    }

    override fun getGroupCount(): Int {
        return this.expandableListDetail!!.size
    }

    /**
     * Inflates and styles the header only when there is no recycled view, storing the holder in
     * the tag. After that it rebinds every field, then the detail block, for each call.
     */
    override fun getGroupView(listPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup): View {
        val layoutInflater = layoutInflater
        var view: View? = convertView
        val order = getGroup(listPosition)
        var viewHolder : ViewHolder
        if (view == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied
            // from a parent here.
            view = layoutInflater!!.inflate(R.layout.order_transaction_item_header, null)
            viewHolder = ViewHolder()
            viewHolder.orderTitle = view.findViewById<TextView>(R.id.order_title)
            viewHolder.orderPrice = view.findViewById<TextView>(R.id.price)
            viewHolder.orderDate = view.findViewById<TextView>(R.id.date)
            viewHolder.orderDateDivider = view.findViewById<TextView>(R.id.date_divider)
            viewHolder.storeName = view.findViewById<TextView>(R.id.store_name_label)
            viewHolder.orderType = view.findViewById<TextView>(R.id.order_type)

            viewHolder.headerParent = view.findViewById<LinearLayout>(R.id.header_parent)
            viewHolder.indicatorImageView = view.findViewById<ImageView>(R.id.order_history_indicator)
            CommonUtils.setTextViewStyle(context, viewHolder.orderTitle, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE)
            CommonUtils.setTextViewStyle(context, viewHolder.orderPrice, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
            CommonUtils.setTextViewStyle(context, viewHolder.orderDate, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
            CommonUtils.setTextViewStyle(context, viewHolder.orderType, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
            CommonUtils.setTextViewStyle(context, viewHolder.storeName, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER)
            view.tag = viewHolder
        }
        viewHolder = view!!.tag as ViewHolder
        // The arrow reflects the expanded state, which also controls the detail block below.
        if (isExpanded) {
            viewHolder.indicatorImageView!!.setImageResource(R.drawable.indicator_up)
        } else {
            viewHolder.indicatorImageView!!.setImageResource(R.drawable.indicator_down)
        }

        viewHolder.orderTitle!!.text = CommonUtils.convertToCamelCase(getHeaderTitle(order))
        // Example: a total of 25990 shows as "$25.99". When orderTotal is null, the price keeps
        // whatever text the recycled view last had.
        if (order.orderTotal != null) {
            val totalPrice = order.orderTotal.total.toDouble() / 1000
            val total = String.format(CommonUtils.getLocale(), "%.2f", totalPrice)
            viewHolder.orderPrice!!.text = "$" + total
        }

        // The divider visibility set here is overwritten by the date branches below, so the last
        // write wins. For example, a store name with no date and an unknown source ends with the
        // divider hidden.
        if (order.locationName != null) {
            viewHolder.storeName!!.text = CommonUtils.getFormattedText(order.locationName)
            viewHolder.storeName?.visibility = View.VISIBLE
            viewHolder.orderDateDivider?.visibility = View.VISIBLE
        } else {
            viewHolder.storeName?.visibility = View.GONE
            viewHolder.orderDateDivider?.visibility = View.GONE
        }

        // This uses the same source priority as the detail time row, but formats only month and
        // day through getOrderDate.
        if (order.orderFulfillTime != null) {
            viewHolder.orderDate!!.text = this.getOrderDate(order.orderFulfillTime)
            viewHolder.orderDate?.visibility = View.VISIBLE
            viewHolder.orderDateDivider?.visibility = View.VISIBLE
        } else if (order.orderSource == "API") {
            viewHolder.orderDate!!.text = context.getString(R.string.asap_text)
            viewHolder.orderDate?.visibility = View.VISIBLE
            viewHolder.orderDateDivider?.visibility = View.VISIBLE
        }else if (order.orderSource == "In Store" ){
            if(order.orderOpenDate != null) {
                viewHolder.orderDate!!.text = this.getOrderDate(order.orderOpenDate)
                viewHolder.orderDate?.visibility = View.VISIBLE
                viewHolder.orderDateDivider?.visibility = View.VISIBLE
            }else{
                viewHolder.orderDate?.visibility = View.GONE
                viewHolder.orderDateDivider?.visibility = View.GONE
            }
        }
        else {
            viewHolder.orderDate?.visibility = View.GONE
            viewHolder.orderDateDivider?.visibility = View.GONE
        }

        if(order.orderOptionName != null) {
            // When the brand flag is on, In Store orders show a fixed label instead of their
            // option name. All other orders always use the camel-cased option name.
            if(IncentivioAplication.getIncentivioAplicationInstance().brand.isTransactionHistoryOrderOptionNameHardCode){
                if(order.orderSource == "In Store"){
                    viewHolder.orderType!!.text = context.getString(R.string.in_store_orders_option_text)
                }else{
                    viewHolder.orderType!!.text = CommonUtils.convertToCamelCase(order.orderOptionName)
                }
            }else{
                viewHolder.orderType!!.text = CommonUtils.convertToCamelCase(order.orderOptionName)
            }
            viewHolder.orderType?.visibility = View.VISIBLE
        } else {
            viewHolder.orderType?.visibility = View.GONE
        }

        // The detail block sits inside the header row, so expansion is shown by toggling its
        // visibility here.
        var child = getChildView(order, view)
        if (isExpanded) {
            child.visibility = View.VISIBLE
        } else {
            child.visibility = View.GONE
        }

        // The border layer is added only to a freshly inflated view. Re-wrapping a recycled view
        // would stack another border layer on each bind.
        if (convertView == null) {
            val backgroundDrawble = context.resources.getDrawable(R.drawable.transaction_history_border)
            val layerDrawable = LayerDrawable(arrayOf(backgroundDrawble, view.background))
            view.background = layerDrawable
        }

        // Points the holder's callbacks back at this adapter each time a header is bound.
        ServiceConnectionsHolder.getInstance().setServiceConnectionsHolderListener(serviceConnectionsHolderListener)
        return view
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return false
    }

    /**
     * Inserts a "charges" heading, styled as a title, into the order summary before the tax and
     * charge rows.
     */
    private fun addChargesText(viewHolder: ViewHolder) {
        val rowView = context.layoutInflater.inflate(R.layout.view_payment_text, null)
        val paymentTxt = rowView.findViewById<TextView>(R.id.payment)
        paymentTxt.text = context.getString(R.string.charges_text)
        CommonUtils.setTextViewStyle(context, paymentTxt, TextViewUtils.TextViewTypes.TITLE)
        paymentTxt.isAllCaps = CommonUtils.isUpperCaseTitlesEnabled()
        viewHolder.orderSummary!!.addView(rowView)
    }

    /**
     * Uses the same heading layout as the charges heading but keeps the layout's own text.
     */
    private fun addPaymentText(viewHolder: ViewHolder) {
        val rowView = context.layoutInflater.inflate(R.layout.view_payment_text, null)
        val paymentTxt = rowView.findViewById<TextView>(R.id.payment)
        CommonUtils.setTextViewStyle(context, paymentTxt, TextViewUtils.TextViewTypes.TITLE)
        paymentTxt.isAllCaps = CommonUtils.isUpperCaseTitlesEnabled()
        viewHolder.paymentSummary!!.addView(rowView)
    }

    /**
     * Builds the header title from the item names. Example: three items whose first is named
     * "Latte" give "Latte + 2 More", and a single item gives its own name. A null or empty item
     * list gives an empty title.
     */
    private fun getHeaderTitle(order: Order): String {

        val orderItems= order.orderItems

        if(orderItems != null && orderItems.isNotEmpty()){
            var title = ""
            if (order.orderItems.size == 1) {
                title = order.orderItems[0].displayName
            } else {
                title = order.orderItems[0].displayName + " + " + (order.orderItems.size - 1) + " More"
            }
            return title
        }
        return ""
    }

    /**
     * Parses the timestamp with CommonUtils.getDate and formats it in the device's default locale
     * and time zone as the full month name followed by a two-digit day.
     */
    private fun getOrderDate(closedTime: String): String {
        val date = CommonUtils.getDate(closedTime)
        val sdf = SimpleDateFormat("MMMM dd", Locale.getDefault())
        var dateStr: String
        sdf.timeZone = TimeZone.getDefault()
        try {
            dateStr = sdf.format(date)
        } catch (e: ParseException) {
            dateStr = ""
        }

        return dateStr
    }

    /**
     * Adds every row of the adapter straight into the LinearLayout, with no recycling, after
     * clearing the old rows. A null adapter leaves the layout untouched.
     */
    private fun generateOrderItemsView(listAdapter: ListAdapter?, orderItemView: LinearLayout?) {
        if (listAdapter != null) {
            val count = listAdapter.count
            orderItemView!!.removeAllViewsInLayout()
            for (i in 0 until count) {
                val view = listAdapter.getView(i, null, orderItemView)
                orderItemView.addView(view)
            }
        }
    }

    /**
     * Callbacks the hosting screen implements. progressShow and progressDismiss bracket a
     * copy-order request, and onReorderButtonClicked receives the order to reorder along with
     * whether it is a new order.
     */
    interface TransactionHistoryAdaptorListener {
        fun progressShow(message: String)
        fun progressDismiss()
        fun onCallButtonClicked(storeId: String?)
        fun onReorderButtonClicked(position: Int, order: Order, isNewOrder: Boolean)
        fun onIamHereButtonRootLayout(layer: FrameLayout?)
        fun onMarkImHere(orderId: String?)
    }

    /**
     * Shows the copy-order progress first. With no network it opens the NO_INTERNET dialog, whose
     * buttons later dismiss that progress.
     */
    private fun copyOrder(orderId: String?) {
        orderHistoryAdaptorListener!!.progressShow(context.getString(R.string.prog_title_copy_order))
        if (CommonUtils.isConnectionAvailable(context)) {
            // If the service is already bound, the copy starts at once. Otherwise the id is stored
            // and the service is bound, and serviceConnectionsHolderListener starts the copy when
            // the connection arrives.
            if (ServiceConnectionsHolder.getInstance().isCopyOrderServiceConnected) {
                copyOrderService = ServiceConnectionsHolder.getInstance().copyOrderService
                if (copyOrderService != null && orderId != null) {
                    copyOrderService!!.setCopyOrderListener(copyOrderListener)
                    copyOrderService!!.copyOrder(orderId)
                }
            } else {
                // 21 is the copy order service
                this.orderId = orderId ?: ""
                IncentivioAplication.getIncentivioAplicationInstance().bindService(21)
            }
        } else {
            CommonUtils.displayAlertDialog(context.supportFragmentManager, customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null)
        }


    }

}
