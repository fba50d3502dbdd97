/*
 * Builds the rows of a past-order list, one per ordered item, showing quantity, title, unit price,
 * line total, any special-instructions icon, the first item discount, and a tree of option rows.
 * getView fills each row, recycling the view it is given. getModifiersView walks the item's
 * options depth-first and calls getSingleModifierView for each option row and discount row.
 * getSingleModifierView uses the inflater that getView stores in a field. Tapping the instructions
 * icon is passed to the TransactionItemAdapterListener supplied by the caller.
 */
package com.ce.android.base.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils.TextViewTypes
import com.ce.sdk.domain.order.OrderItem
import com.ce.sdk.domain.order.OrderSubItem

class TransactionHistoryItemArrayAdapter(private val context: Context?, private val orderItems: List<OrderItem>?, private val listener: TransactionItemAdapterListener?) : BaseAdapter() {

    /**
     * Set only when getView has to inflate a new row. getSingleModifierView depends on it already
     * being set by that call or an earlier one.
     */
    private var layoutInflater: LayoutInflater? = null

    /**
     * A recycled itemView still holds the previous row's state, so each part below either resets
     * visibility or clears children. Both context and orderItems must be non-null here.
     */
    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View? {
        var itemView = itemView
        if (itemView == null) {
            layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            itemView = layoutInflater!!.inflate(R.layout.order_transaction_item, null)
        }
        val item = orderItems!![position]
        val itemQuantity = itemView!!.findViewById<View>(R.id.item_quantity) as TextView
        val expandView = itemView.findViewById<View>(R.id.item_total_expand) as ConstraintLayout
        val itemTitle = itemView.findViewById<View>(R.id.item_title) as TextView
        val itemPrice = itemView.findViewById<View>(R.id.item_price) as TextView
        val itemTotalPrice = itemView.findViewById<View>(R.id.item_total_price) as TextView
        val itemTotalLabel = itemView.findViewById<View>(R.id.item_total_text) as TextView
        val instructionsIcon = itemView.findViewById<ImageView>(R.id.lbl_instructions)

        // The icon is shown only for non-empty instructions. Null and empty text both set it to
        // GONE, which also hides an icon left visible on a recycled row.
        if (item.getInstructions() != null) {
            if (item.getInstructions().length > 0) {
                instructionsIcon.setVisibility(View.VISIBLE)

                instructionsIcon.setOnClickListener { listener?.onInstructionsClicked(item) }

            } else
                instructionsIcon.setVisibility(View.GONE)
        } else
            instructionsIcon.setVisibility(View.GONE)


        CommonUtils.setTextViewStyle(context, itemQuantity, TextViewTypes.PAST_ORDER_HEADER)
        // A quantity of 2 is shown as "2x".
        itemQuantity.setText(item.getQuantity().toString() + "x")


        val modifiersContainer = itemView.findViewById<View>(R.id.modifiers) as LinearLayout
        // Without this, a recycled row would keep the option rows of the item it showed before,
        // and the new ones would be added after them.
        if (modifiersContainer.getChildCount() > 0) {
            modifiersContainer.removeAllViews()
        }

        if (item.getOptions() != null && !item.getOptions().isEmpty()) {

            getModifiersView(modifiersContainer, item.getOptions(), "")

            modifiersContainer.setVisibility(View.VISIBLE)
        } else
            modifiersContainer.setVisibility(View.GONE)

        CommonUtils.setTextViewStyle(context, itemTitle, TextViewTypes.PAST_ORDER_HEADER)

        // When the brand flag is off, the all-caps setting is not touched here.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGroupAndItemTitleAllCaps())
            itemTitle.setAllCaps(CommonUtils.isLowerCaseTimePickerEnabled())
        // The display name is used first, then the info title. If both are null, the title text is
        // left as it was.
        if (item.getDisplayName() != null) {
            val displayNameCC = CommonUtils.convertToCamelCase(item.getDisplayName())
            itemTitle.setText(displayNameCC)
        } else if (item.getDisplayInfoTitle() != null) {
            val displayNameCC = CommonUtils.convertToCamelCase(item.getDisplayInfoTitle())
            itemTitle.setText(displayNameCC)
        }
        // amounts are stored in thousandths of the currency unit
        var price = item.getUnitPrice() / 1000.0
        // For example, a unit price of 12500 becomes 12.5 and shows as "$12.50".
        CommonUtils.setTextViewStyle(context, itemPrice, TextViewTypes.PAST_ORDER_HEADER)
        itemPrice.setText("$" + String.format(CommonUtils.getLocale(), "%.2f", price))
        // The total column uses the first positive value found: total, then the pre-discount
        // subtotal, then the unit price already in price. For example, a total of 0 and a subtotal
        // of 25000 show " $25.00".
        if (item.getTotal() > 0) {
            price = item.getTotal() / 1000.0
        } else if (item.getItemTotal() != null && item.getItemTotal().getPreDiscountSubtotal() > 0) {
            price = item.getItemTotal().getPreDiscountSubtotal() / 1000.0
        }
        itemTotalPrice.setText(" $" + String.format(CommonUtils.getLocale(), "%.2f", price))
        CommonUtils.setTextViewStyle(context, itemTotalLabel, TextViewTypes.PAST_ORDER_HEADER)
        CommonUtils.setTextViewStyle(context, itemTotalPrice, TextViewTypes.PAST_ORDER_HEADER)

        val offerView = itemView.findViewById<ConstraintLayout>(R.id.applied_offer_layout)
        val offerTitle = itemView.findViewById<TextView>(R.id.applied_offer_item_title)
        CommonUtils.setTextViewStyle(context, offerTitle, TextViewTypes.PAST_ORDER_HEADER)

        val reduced_price = itemView.findViewById<TextView>(R.id.reduced_price)
        CommonUtils.setTextViewStyle(context, reduced_price, TextViewTypes.PAST_ORDER_HEADER)
        // Only the first discount in the list is shown. An applied discount of 1500 becomes
        // "(-$1.50)" next to "[description]".
        if (item.getItemDiscounts() != null && !item.getItemDiscounts().isEmpty() && item.getItemDiscounts()[0] != null) {
            offerTitle.setText("[" + item.getItemDiscounts()[0].getDescription() + "]")
            price = item.getItemDiscounts()[0].getAppliedDiscount() / 1000.0
            reduced_price.setText("(-$" + CommonUtils.getLocale("#0.00").format(price) + ")")
            offerView.setVisibility(View.VISIBLE)
        } else
            offerView.setVisibility(View.GONE)
        return itemView
    }


    override fun getCount(): Int {
        // Assumes orderItems is non-null, like getView and getItem.
        return orderItems!!.size
    }

    override fun getItem(position: Int): OrderItem {
        return orderItems!![position]
    }

    override fun getItemId(position: Int): Long {
        // The position is the id, so ids change when the list changes, which matches hasStableIds
        // returning false.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Appends rows to rootView in depth-first order. Each option gets its own row, then one row
     * for its first discount indented three more spaces, then its nested options, indented three
     * more spaces by the recursive call.
     */
    private fun getModifiersView(rootView: LinearLayout, orderSubItems: List<OrderSubItem>, whiteSpace: String) {
        for (i in orderSubItems.indices) {
            var price = 0.0
            // The price stays 0 when there is no positive item total.
            if (orderSubItems[i].getItemTotal() != null && orderSubItems[i].getItemTotal().getTotal() > 0)
                price = orderSubItems[i].getItemTotal().getTotal() / 1000.0
            var title = ""
            // A quantity of 2 with info "Cheese" gives "(2x) Cheese". A quantity below 1 gives no
            // prefix, and if both texts are empty the title stays empty.
            if (orderSubItems[i].getQuantity() >= 1)
                title = "(" + orderSubItems[i].getQuantity() + "x) "
            val info = orderSubItems[i].getDisplayInfoTitle()
            if (!info.isNullOrEmpty()) {
                title += info
            } else {
                val name = orderSubItems[i].getItemName()
                if (!name.isNullOrEmpty())
                    title += name
            }

            var displayPrice = ""
            // Amounts below a cent show no price. For example, an item total of 5 gives 0.005 and
            // is hidden, while 10 gives 0.01 and shows "(+$0.01)".
            if (price > 0.009) {
                displayPrice = "(+$" + CommonUtils.getLocale("#0.00").format(price) + ")"
            }
            rootView.addView(getSingleModifierView(title, displayPrice, whiteSpace, false))

            if (orderSubItems[i].getItemDiscounts() != null && orderSubItems[i].getItemDiscounts().isNotEmpty()) {
                price = orderSubItems[i].getItemDiscounts().get(0).getAppliedDiscount() / 1000.0
                rootView.addView(getSingleModifierView("[" + orderSubItems[i].getItemDiscounts().get(0).getDescription() + "]", "(-$" + CommonUtils.getLocale("#0.00").format(price) + ")", whiteSpace + "   ", true))
            }
            // nested options are listed below their parent with deeper indentation
            if (orderSubItems[i].getOptions() != null && !orderSubItems[i].getOptions().isEmpty()) {
                getModifiersView(rootView, orderSubItems[i].getOptions(), whiteSpace + "   ")
            }
        }
    }

    private fun getSingleModifierView(title: String, price: String, whiteSpace: String, isDiscountVlaue: Boolean): View? {
        // Inflated without a parent, so the caller adds the view to the modifiers container
        // itself. It throws if getView has never set layoutInflater.
        val subItemView = layoutInflater!!.inflate(R.layout.order_transaction_item_option_layout, null)
        val subItemTitle = subItemView.findViewById<View>(R.id.offer_title) as TextView
        CommonUtils.setTextViewStyle(context, subItemTitle, TextViewTypes.PAST_ORDER_HEADER)
        // whiteSpace is placed in front of the title to show the nesting depth.
        subItemTitle.text = whiteSpace + title

        val subItemPrice = subItemView.findViewById<View>(R.id.offer_price) as TextView
        CommonUtils.setTextViewStyle(context, subItemPrice, TextViewTypes.PAST_ORDER_HEADER)
        subItemPrice.text = price
        // Discount rows show both title and price in the savings color. Other rows keep the style
        // set above.
        if (isDiscountVlaue) {
            subItemTitle.setTextColor(context!!.getResources().getColor(R.color.val_offer_savings_text_color))
            subItemPrice.setTextColor(context.getResources().getColor(R.color.val_offer_savings_text_color))
        }
        return subItemView
    }

    /**
     * Called with the row's OrderItem when its instructions icon is tapped. The listener may be
     * null, and then taps do nothing.
     */
    interface TransactionItemAdapterListener {
        fun onInstructionsClicked(orderItem: OrderItem)
    }
}
