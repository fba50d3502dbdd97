// Stand-in for com.stripe.android.model.PaymentMethod (stripe-android): only BillingDetails,
// which Kotlin callers build with named arguments (hence Kotlin) and Java callers with
// (address, email, name, phone) or ().
package com.stripe.android.model

class PaymentMethod private constructor() {

    data class BillingDetails @JvmOverloads constructor(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
        val phone: String? = null
    )
}
