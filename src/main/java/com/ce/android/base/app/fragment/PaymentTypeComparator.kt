/*
 * Orders payment instruments by paymentType using compareValuesBy, where a null type sorts first;
 * both arguments must be PaymentInstrument instances.
 */
package com.ce.android.base.app.fragment

import com.ce.sdk.domain.scantopay.PaymentInstrument

internal class PaymentTypeComparator<T> : Comparator<Any> {

    override fun compare(card1: Any, card2: Any): Int {

        return compareValuesBy(card1 as PaymentInstrument, card2 as PaymentInstrument) {
            it.paymentType
        }
    }
}
