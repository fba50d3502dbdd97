/*
 * A LinearLayout that fills itself with the checkout bar's views when it is built and styles its
 * three text views with the CHECKOUT_LAYOUT text role. Every constructor funnels into init, so the
 * content appears whether the view is created in code or inflated from XML with attributes and a
 * default style.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ce.android.base.app.databinding.CustomCheckoutLayoutBinding;

/**
 * The checkout bar shown under the menu and the cart: item count, order total, trolley icon and
 * the "view order / checkout" caption, inflated from custom_checkout_layout. The screens reach
 * its views by their ids (custom_checkout_layout_total_count_text_view and so on).
 */
public class CustomCheckoutLayout extends LinearLayout {

    public CustomCheckoutLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomCheckoutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCheckoutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true adds the layout's views as children of this view. The
        // binding is a local and is not kept once init returns.
        CustomCheckoutLayoutBinding binding =
                CustomCheckoutLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Styling is skipped in the layout editor preview, where the three text views keep their
        // XML appearance.
        if (!isInEditMode()) {
            CommonUtils.setTextViewStyle(context, binding.customCheckoutLayoutTotalCountTextView,
                    TextViewUtils.TextViewTypes.CHECKOUT_LAYOUT);
            CommonUtils.setTextViewStyle(context, binding.customCheckoutLayoutTotalValueTextView,
                    TextViewUtils.TextViewTypes.CHECKOUT_LAYOUT);
            CommonUtils.setTextViewStyle(context, binding.customCheckoutLayoutViewOrderCheckoutTextView,
                    TextViewUtils.TextViewTypes.CHECKOUT_LAYOUT);
        }
    }
}
