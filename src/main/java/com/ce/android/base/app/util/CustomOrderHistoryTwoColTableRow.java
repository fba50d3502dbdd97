/*
 * Builds one label-and-value line of an order summary in code, inflating its content into itself
 * in the constructor. The price mark flag is read each time addRow runs, so the caller sets it
 * before filling the row.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ce.android.base.app.databinding.CustomOrderHistoryTwoColTableRowBinding;

/**
 * One line of an order summary in the order and transaction history: a label on one side and an
 * amount on the other. The amount is shown after a "$" mark unless hidePriceMark() was called
 * first, as the card type and card number rows do.
 */
public class CustomOrderHistoryTwoColTableRow extends LinearLayout {

    private final CustomOrderHistoryTwoColTableRowBinding binding;
    /**
     * True until hidePriceMark is called; nothing sets it back.
     */
    private boolean showPriceMark = true;

    public CustomOrderHistoryTwoColTableRow(Context context) {
        super(context);
        binding = CustomOrderHistoryTwoColTableRowBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fills the row. The value arrives already formatted, e.g. "12.50".
     */
    public void addRow(CharSequence label, CharSequence value) {
        binding.label.setText(label);
        // A value of "12.50" shows as "$12.50". Once the mark is hidden, the value shows exactly
        // as given.
        binding.value.setText(showPriceMark ? "$" + value : value);
        // The styles are applied again on every addRow call, after the text has been set.
        CommonUtils.setTextViewStyle(getContext(), binding.label, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getContext(), binding.value, TextViewUtils.TextViewTypes.PRICE);
    }

    /**
     * Shows the value as given, without the "$" mark, for rows that are not amounts.
     */
    public void hidePriceMark() {
        // Affects only later addRow calls. Text that is already set keeps its mark.
        showPriceMark = false;
    }
}
