/*
 * Callback contract for four actions on one PaymentInstrument: view it, select it, manage it
 * through a text view, and add funds.
 */
package com.ce.android.base.app.util

import com.ce.sdk.domain.scantopay.PaymentInstrument

interface CreditCardActionsListener {
    fun viewCard(card: PaymentInstrument)
    fun selectCard(card: PaymentInstrument)
    fun manageCardTextView(card: PaymentInstrument)
    fun addFundCreditCard(card: PaymentInstrument)
}
