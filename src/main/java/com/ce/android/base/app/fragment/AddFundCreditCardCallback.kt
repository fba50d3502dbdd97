/*
 * Function object that hands each payment instrument it receives to the scan-and-pay fragment's
 * addFundCreditCard.
 */
package com.ce.android.base.app.fragment

import com.ce.sdk.domain.scantopay.PaymentInstrument

internal class AddFundCreditCardCallback(
        private val fragment: ScanAndPayFragment
) : (PaymentInstrument) -> Unit {

    override fun invoke(card: PaymentInstrument) {
        fragment.addFundCreditCard(card)
    }
}
