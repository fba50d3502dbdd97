/*
 * Shows a bottom sheet that asks whether an order is for pickup or delivery. Each button reports
 * its OrderOptionType to the optional OrderOptionActionListener given to the constructor, and then
 * the sheet dismisses itself. When no listener is supplied, the sheet simply closes.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetOrderButtonOptionSelectionBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderOptionSelectionBottomSheet(private val actionListener: OrderOptionActionListener? = null) :
    BottomSheetDialogFragment() {

    companion object {
        const val TAG = "OrderOptionBottomSheet"
    }

    private lateinit var viewBinding: BottomSheetOrderButtonOptionSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            BottomSheetOrderButtonOptionSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            CommonUtils.setTextViewStyle(context, orderOptionTitle, TextViewUtils.TextViewTypes.TITLE)
            CommonUtils.setTextViewStyle(context, pickupOptionButton, TextViewUtils.TextViewTypes.BUTTON)
            CommonUtils.setTextViewStyle(context, deliveryOptionButton, TextViewUtils.TextViewTypes.BUTTON)

            pickupOptionButton.setOnClickListener(listener)
            deliveryOptionButton.setOnClickListener(listener)
        }

    }

    /**
     * Dispatches on the clicked view's id; dismiss runs after every click, including ids that
     * match no branch.
     */
    private val listener = View.OnClickListener { view ->
        when (view.id) {
            R.id.pickup_option_button -> {
                actionListener?.onOrderOptionClicked(OrderOptionType.PICKUP)
            }
            R.id.delivery_option_button -> {
                actionListener?.onOrderOptionClicked(OrderOptionType.DELIVERY)
            }
        }
        dismiss()
    }

    /**
     * The two choices reported to the listener, one for each button.
     */
    enum class OrderOptionType {
        PICKUP,
        DELIVERY
    }

    /**
     * Implemented by the caller to receive the chosen option; it is called before the sheet
     * dismisses.
     */
    interface OrderOptionActionListener {
        fun onOrderOptionClicked(orderOptionType: OrderOptionType)
    }
}
