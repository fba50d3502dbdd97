/*
 * Builds the JSON objects the Google Pay API takes. The readiness request carries the bare card
 * method. The payment request carries the card method with gateway tokenization, plus transaction
 * and merchant details. The brand is read from the application instance on every call, so its
 * payment method, Google Pay environment and currency are taken as they stand when each request is
 * built.
 */
package com.ce.android.base.app.util.payment.googlepay

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.brand.IBrandProperties
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * JSON requests of the Google Pay API (version 2.0): card payments tokenized by the brand's
 * payment gateway, with the gateway merchant id held by the brand's Google Pay environment.
 */
object PaymentsUtil {

    private const val COUNTRY_CODE = "US"

    private val allowedCardNetworks = JSONArray(listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA"))

    private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    /**
     * This is a getter, so each read returns a new object, and the apply blocks below add fields
     * to that copy without leaking into later requests.
     */
    private val baseRequest: JSONObject
        get() = JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

    /**
     * The payment gateway that receives the card token: the brand's gateway for Google Pay.
     */
    private val gatewayTokenizationSpecification: JSONObject
        get() {
            val brand = IncentivioAplication.getIncentivioAplicationInstance().brand
            // The brand's payment method picks the gateway name, and every method not listed falls
            // to the last name. A brand whose method is PaymentMethod.STRIPE gets the gateway
            // "stripe".
            val gateway = when (brand.paymentMethod) {
                IBrandProperties.PaymentMethod.MONERIS -> "moneris"
                IBrandProperties.PaymentMethod.STRIPE -> "stripe"
                IBrandProperties.PaymentMethod.SQUARE -> "square"
                IBrandProperties.PaymentMethod.BRAINTREE -> "braintree"
                IBrandProperties.PaymentMethod.HEARTLAND -> "heartland"
                IBrandProperties.PaymentMethod.VANTIV -> "vantiv"
                IBrandProperties.PaymentMethod.CLOVER -> "clover"
                else -> "spreedly"
            }
            return JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", JSONObject().apply {
                    put("gateway", gateway)
                    put("gatewayMerchantId", brand.googlePayEnvironment?.gatewayMerchantId ?: "")
                })
            }
        }

    private fun baseCardPaymentMethod(): JSONObject = JSONObject().apply {
        put("type", "CARD")
        put("parameters", JSONObject().apply {
            put("allowedAuthMethods", allowedCardAuthMethods)
            put("allowedCardNetworks", allowedCardNetworks)
            put("billingAddressRequired", true)
            put("billingAddressParameters", JSONObject().apply {
                put("format", "FULL")
            })
        })
    }

    private fun cardPaymentMethod(): JSONObject = baseCardPaymentMethod().apply {
        put("tokenizationSpecification", gatewayTokenizationSpecification)
    }

    /**
     * The payment methods the app accepts, for the Google Pay button.
     */
    val allowedPaymentMethods: JSONArray
        get() = JSONArray().put(cardPaymentMethod())

    /**
     * The request that asks whether the user can pay with Google Pay; null if it can't be built.
     */
    fun isReadyToPayRequest(): JSONObject? = try {
        // Uses the card method without the tokenization specification, so only the accepted
        // networks and auth methods are sent. Any JSONException yields null instead of a throw.
        baseRequest.apply {
            put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        }
    } catch (e: JSONException) {
        null
    }

    private val merchantInfo: JSONObject
        get() = JSONObject().put(
            "merchantName",
            IncentivioAplication.getContext().getString(R.string.app_name)
        )

    private fun getTransactionInfo(price: String): JSONObject = JSONObject().apply {
        put("totalPrice", price)
        put("totalPriceStatus", "FINAL")
        put("countryCode", COUNTRY_CODE)
        // Falls back to USD when the brand has no default currency; the country code stays fixed.
        put("currencyCode", IncentivioAplication.getIncentivioAplicationInstance().brand.defaultCurrencyCode ?: "USD")
    }

    /**
     * The request for the payment data of a final price given in cents.
     */
    fun getPaymentDataRequest(priceCents: Long): JSONObject = baseRequest.apply {
        put("allowedPaymentMethods", allowedPaymentMethods)
        put("transactionInfo", getTransactionInfo(centsToString(priceCents)))
        put("merchantInfo", merchantInfo)
        put("shippingAddressRequired", false)
    }

    /**
     * The division by 100 is exact, since a whole number of cents has at most two decimals. The
     * rounding mode therefore never applies and setScale only pads: 1999 gives "19.99", 100 gives
     * "1.00" and 5 gives "0.05".
     */
    private fun centsToString(cents: Long): String =
        BigDecimal(cents).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).toString()
}
