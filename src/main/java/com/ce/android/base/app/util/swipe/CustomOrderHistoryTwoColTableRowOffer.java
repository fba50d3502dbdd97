/*
 * Inflates its two text views into itself at construction. addRow fills them, writing the label
 * and the amount with a minus and dollar prefix, then applies the shared label and price styles.
 */
package com.ce.android.base.app.util.swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ce.android.base.app.databinding.CustomOrderHistoryTwoColTableRowOfferBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * The discount line of an order summary in the order and transaction history. The amount is
 * passed as a positive number and shown as a deduction, e.g. "2.00" becomes "-$2.00".
 */
public class CustomOrderHistoryTwoColTableRowOffer extends LinearLayout {

    private final CustomOrderHistoryTwoColTableRowOfferBinding binding;

    public CustomOrderHistoryTwoColTableRowOffer(Context context) {
        super(context);
        binding = CustomOrderHistoryTwoColTableRowOfferBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Each call overwrites the same two views, so one instance holds one line. The prefix is added
     * to the text as passed, with no parsing or formatting of the number.
     */
    public void addRow(CharSequence label, CharSequence value) {
        binding.label.setText(label);
        binding.value.setText("-$" + value);
        CommonUtils.setTextViewStyle(getContext(), binding.label, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getContext(), binding.value, TextViewUtils.TextViewTypes.PRICE);
    }
}
