/*
 * Bottom sheet that collects a gift card amount from preset chips or a typed value. setData must
 * run before show, because onViewCreated reads the presets, limits and message it stores.
 * selectedAmount holds the single current choice: a chip tap sets it and writes it into the field,
 * typing sets it and clears the chip highlight, and onDone checks it against the limits before
 * passing it on formatted. onStart opens the sheet fully.
 */
package com.ce.android.base.app.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.AddGiftAmountDialogLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.afterNumberChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DecimalFormat

/**
 * Bottom sheet that asks for a gift card amount, to buy a new card or reload one: up to four preset
 * amounts and a field for any other amount within the gift card's minimum and maximum. Done hands
 * the amount, formatted as "$25.00", to the listener and closes the sheet.
 */
class GiftCardPurchaseFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "GiftCardPurchaseFragment"
    }

    /**
     * Receives the chosen amount, e.g. "$25.00".
     */
    fun interface OnAmountSelectedListener {
        fun onAmountSelected(amount: String)
    }

    private lateinit var viewBinding: AddGiftAmountDialogLayoutBinding
    /**
     * Kept as strings and parsed only in onDone, where a value that does not parse counts as no
     * limit.
     */
    private var minAmount: String? = null
    private var maxAmount: String? = null
    private var message: String? = null
    private var presetAmounts: List<String> = emptyList()
    private var amountSelectedListener: OnAmountSelectedListener? = null
    /**
     * The amount onDone checks; null until a chip is tapped or a number is typed.
     */
    private var selectedAmount: Double? = null

    /** Two decimals after a dollar sign, with no grouping, so the caller can parse it back. */
    private val formatter = DecimalFormat("$#0.00")

    /**
     * Sets what the sheet offers; call before show.
     *
     * @param minAmount the smallest amount accepted (null for none)
     * @param maxAmount the largest amount accepted (null for none)
     * @param message   the text above the amounts
     * @param values    the preset amounts; the first four are offered
     * @param listener  receives the chosen amount
     */
    fun setData(minAmount: String?, maxAmount: String?, message: String?, values: List<*>?, listener: OnAmountSelectedListener) {
        this.minAmount = minAmount
        this.maxAmount = maxAmount
        this.message = message
        // Example: [10, null, "abc", 25, 50, 75, 100] gives ["10", "25", "50", "75"]: nulls and
        // non-numbers are dropped first, then the first four are kept.
        this.presetAmounts = values?.mapNotNull { it?.toString() }?.filter { it.toDoubleOrNull() != null }?.take(4) ?: emptyList()
        this.amountSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = AddGiftAmountDialogLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setTextViewStyle(context, viewBinding.tvDialogMessage, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(context, viewBinding.etAmount, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(context, viewBinding.doneButton, TextViewUtils.TextViewTypes.BUTTON)
        viewBinding.tvDialogMessage.text = CommonUtils.getFormattedText(message ?: getString(R.string.gift_card_dialog_message))

        val options = amountOptions()
        // Chips beyond the preset count are hidden, so two presets show only the first two chips.
        options.forEachIndexed { index, (label, _) ->
            if (index < presetAmounts.size) {
                label.visibility = View.VISIBLE
                label.text = formatter.format(presetAmounts[index].toDouble())
                label.setOnClickListener { selectPreset(index) }
            } else {
                label.visibility = View.GONE
            }
        }
        if (presetAmounts.isEmpty()) {
            // With no presets the whole chip row goes, leaving only the field.
            viewBinding.llValues.visibility = View.GONE
        }
        // Starts with no chip highlighted and the field untouched.
        selectPreset(-1)

        viewBinding.etAmount.afterNumberChanged { text ->
            // Typing an amount replaces the preset choice.
            val amount = text.replace("[$,]".toRegex(), "").toDoubleOrNull()
            // When the parsed value equals selectedAmount, as after selectPreset writes it into
            // the field, the chip highlight stays.
            if (amount != null && amount != selectedAmount) {
                selectedAmount = amount
                highlightPreset(-1)
            }
        }
        viewBinding.doneButton.setOnClickListener { onDone() }
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        // Opens the sheet fully expanded rather than at its peek height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Position i pairs chip i with its check icon; selectPreset and highlightPreset both rely on
     * this order.
     */
    private fun amountOptions(): List<Pair<TextView, ImageButton>> = listOf(
        Pair(viewBinding.tvAmount1, viewBinding.percentageOption1CheckedIcon),
        Pair(viewBinding.tvAmount2, viewBinding.percentageOption2CheckedIcon),
        Pair(viewBinding.tvAmount3, viewBinding.percentageOption3CheckedIcon),
        Pair(viewBinding.tvAmount4, viewBinding.percentageOption4CheckedIcon)
    )

    /**
     * Picks preset number index (0..3) and shows it in the amount field; -1 clears the choice.
     */
    private fun selectPreset(index: Int) {
        // An index outside the presets only clears the highlight, and the field keeps its text.
        if (index in presetAmounts.indices) {
            selectedAmount = presetAmounts[index].toDouble()
            viewBinding.etAmount.setText(formatter.format(selectedAmount))
            // Puts the cursor at the end of the amount just written.
            viewBinding.etAmount.setSelection(viewBinding.etAmount.text.length)
            viewBinding.etAmount.error = null
        }
        highlightPreset(index)
    }

    private fun highlightPreset(index: Int) {
        amountOptions().forEachIndexed { i, (label, checkedIcon) ->
            val isSelected = i == index
            label.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            label.setTextColor(ContextCompat.getColor(requireContext(),
                if (isSelected) R.color.selected_tip_percentage_text_color else R.color.not_selected_tip_percentage_text_color))
            if (isSelected) {
                label.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
            } else {
                label.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.not_selected_tip_percentage_color))
            }
            checkedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Accepts an amount above zero and within the configured minimum and maximum.
     */
    private fun onDone() {
        val amount = selectedAmount
        val min = minAmount?.toDoubleOrNull()
        val max = maxAmount?.toDoubleOrNull()
        // Example: with min "5" and max "500", 2.5 and 600 fail, while 25 passes and sends
        // "$25.00".
        if (amount == null || amount <= 0.0 || (min != null && amount < min) || (max != null && amount > max)) {
            viewBinding.etAmount.error = getString(R.string.gift_card_amount_range_error,
                formatter.format(min ?: 0.0), if (max != null) formatter.format(max) else "")
            return
        }
        // The sheet closes before the listener runs.
        dismiss()
        amountSelectedListener?.onAmountSelected(formatter.format(amount))
    }
}
