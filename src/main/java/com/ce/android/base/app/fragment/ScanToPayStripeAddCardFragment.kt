/*
 * Collects card details in a Stripe multiline card widget, then either returns them to the hosting
 * activity or saves the card through a Stripe setup intent and the backend add-card service.
 * onCreateView builds the Stripe client from a publishable key chosen by the stored app
 * environment, wires the submit button and starts reCAPTCHA. On submit, a guest gets the card's
 * create params back in the activity result. A signed-in user's card is confirmed against the
 * setup-intent client secret. addCard binds AddCardService on first use, and the connection
 * callback calls addCard again. setPaymentMethodId must run before addCard, because
 * createCardDetails sends that id as the payment token.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.ComponentActivity

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.facebook.FacebookSdk
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.material.button.MaterialButton
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardMultilineWidget

import kotlin.jvm.JvmStatic

class ScanToPayStripeAddCardFragment : RootFragment() {
    private var stripe: Stripe? = null
    private var submitPaymentButton: MaterialButton? = null
    private var cardInputWidget: CardMultilineWidget? = null
    /**
     * Set only through setPaymentMethodId and sent as the payment token by createCardDetails, so
     * it stays null if the host never sets it.
     */
    private var paymentMethodId: String? = null
    /**
     * Read from the fragment arguments; openAddCardView dereferences it with !!, so it throws if
     * the fragment was not built through newInstance.
     */
    private var stripClientSecret: String? = null
    private var locationId: String? = null
    private var addCardService: AddCardService? = null
    /**
     * Starts true, which makes submit save the card directly; false routes signed-in users through
     * the save-or-not dialog instead.
     */
    private var isFromSettings: Boolean? = true
    /**
     * Filled asynchronously by the initCaptcha callback, so it is null until that fires; addCard
     * then sends a null captcha token.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    companion object {
        @JvmStatic
        fun newInstance(stripClientSecret: String, locationId: String): ScanToPayStripeAddCardFragment{
            val scanToPayStripeAddCardFragment = ScanToPayStripeAddCardFragment()
            val args = Bundle()
            args.putString("extra_client_secret", stripClientSecret)
            args.putString("extra_location_id", locationId)
            scanToPayStripeAddCardFragment.arguments = args
            return scanToPayStripeAddCardFragment
        }
    }

    fun getPaymentMethodId(): String? {
        return paymentMethodId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both the client secret and the location id stay null.
        val bundle = arguments
        if (bundle != null) {
            stripClientSecret = bundle.getString("extra_client_secret")
            locationId = bundle.getString("extra_location_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setTheme(R.style.AppThemeMaterial)
        val rootView = inflater.inflate(
            R.layout.fragment_add_card_stripe,
            container, false
        )
        // initialize the views
        initialization(rootView)

        // on click listener
        onClickSubmitPayment()


        initRecaptcha()
        return rootView
    }

    /**
     * Once bound, keeps the service, attaches the listener and calls addCard again, which now
     * takes the branch that actually sends the card.
     */
    private val addCardConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            val myServiceBinder = binder as LocalBinder<*>
            addCardService = myServiceBinder.service as AddCardService
            if (addCardService != null) {
                addCardService!!.setAddCardListener(addCardListener)
            }
            addCard()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Clearing the reference makes the next addCard call bind again instead of using a
            // dead service.
            addCardService = null
        }
    }

    private val addCardListener: AddCardListener = object : AddCardListener {
        // true finishes the host with RESULT_OK; false shows the generic add-card error and leaves
        // the form open for another try.
        override fun onAddCardSuccess(addedCard: Boolean) {
            closeCustomProgressDialog()
            if (addedCard) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                CommonUtils.displayAlertDialog(
                    requireActivity().supportFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.credit_card_add_error)
                )
            }
        }

        override fun onAddCardError(incentivioException: IncentivioException) {
            closeCustomProgressDialog()
            // Without a description the default add-card message is shown. A message containing
            // "INTERNAL_SERVER_ERROR" (exact case) gets the generic error dialog instead of the
            // raw text. Any other error shows its description.
            if (incentivioException.getErrorDescription(requireActivity()) != null) {
                if (incentivioException.getErrorMessage() != null && incentivioException.getErrorMessage().contains(
                        "INTERNAL_SERVER_ERROR",
                        ignoreCase = false
                    )
                ) {
                    CommonUtils.displayAlertDialog(
                        requireActivity().supportFragmentManager, null,
                        CustomAlertDialogType.GENERIC_ERROR, null
                    )
                } else {
                    CommonUtils.displayAlertDialog(
                        requireActivity().supportFragmentManager, null,
                        CustomAlertDialogType.CUSTOM_ERROR,
                        incentivioException.getErrorDescription(requireContext())
                    )
                }
            } else {
                CommonUtils.displayAlertDialog(
                    requireActivity().supportFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.credit_card_add_error)
                )
            }
        }
    }

    override fun onDestroyView() {
        // unbindService throws if the connection was never bound, as when addCard never ran, so
        // the exception is caught and only logged.
        try {
            requireActivity().unbindService(addCardConnection)
        } catch (ie: Exception) {
            ie.printStackTrace()
        }
        // The captcha is closed only if initCaptcha's callback already delivered a handle.
        if (recaptchaHandle != null) {
            CaptchaManager.closeCaptcha(requireActivity(), recaptchaHandle)
        }
        super.onDestroyView()
    }

    private fun initRecaptcha() {
        val recaptchaConfig = AppConfigs.getRecaptcha()
        // Requires an active config with a non-empty key that is enabled for payment; in any other
        // case no handle is created and cards are added without a token.
        if (recaptchaConfig != null && recaptchaConfig.isActive && recaptchaConfig.keyId != null && recaptchaConfig.keyId.isNotEmpty() && recaptchaConfig.enableFor != null && recaptchaConfig.enableFor.isPayment) {
            CaptchaManager.initCaptcha(
                requireActivity(),
                recaptchaConfig.keyId
            ) { captchaHandle ->
                recaptchaHandle = captchaHandle
            }
        }
    }

    private fun initialization(rootView: View) {
        // findViewById
        submitPaymentButton = rootView.findViewById(R.id.submit_payment_button)
        cardInputWidget = rootView.findViewById(R.id.card_input_widget)

        // set custom font style
        CommonUtils.setTextViewStyle(
            FacebookSdk.getApplicationContext(), submitPaymentButton,
            TextViewUtils.TextViewTypes.BUTTON
        )
        val publishableKey: String
        // The environment string defaults to "Production" and is compared ignoring case. Any other
        // value, such as "Staging", selects the development key.
        if (requireActivity().getSharedPreferences(
                "myPreference",
                Context.MODE_PRIVATE
            ).getString(
                "app_environment",
                "Production",
            ).equals("Production", ignoreCase = true)
        ) {
            publishableKey =
                IncentivioAplication.getIncentivioAplicationInstance().brand.stripePublishableProductionKey
        } else {
            publishableKey =
                IncentivioAplication.getIncentivioAplicationInstance().brand.stripePublishableDevelopmentKey
        }
        // The Stripe client exists only after this runs; openAddCardView uses stripe!!, so submit
        // must not fire before onCreateView.
        stripe = Stripe(requireActivity(), publishableKey)
    }

    // on click listener
    private fun onClickSubmitPayment() {
        submitPaymentButton!!.setOnClickListener { // the cardInputWidget's paymentMethodCard property contains card input data
            // like the card's number and CVC value
            showCustomProgressDialog(getString(R.string.prog_title_add_card))
            // A present authentication session means a signed-in user, who may save the card;
            // otherwise the guest branch only hands the card data back.
            if (IncentivioAplication.getIncentivioAplicationInstance().authenticationSession != null) {
                if (isFromSettings!!) {
                    val cardToSave: PaymentMethodCreateParams.Card? =
                        cardInputWidget!!.paymentMethodCard
                    // Incomplete card input yields null, and the progress dialog shown above is
                    // then closed with an error.
                    if (cardToSave != null) {
                        // open add card in settings operation
                        openAddCardView(cardToSave)
                    } else {
                        closeCustomProgressDialog()
                        CommonUtils.displayAlertDialog(
                            requireActivity().supportFragmentManager, null,
                            CustomAlertDialogType.CUSTOM_ERROR,
                            getString(R.string.credit_card_add_error)
                        )
                    }
                } else {
                    showCardSaveDialog()
                }
            } else {
                // Guest user scenario
                // close this fragment
                // return the card details to scan-to-pay activity
                val paymentMethodCreateParams = cardInputWidget!!.paymentMethodCreateParams
                if (paymentMethodCreateParams == null) {
                    closeCustomProgressDialog()
                    return@setOnClickListener
                }
                // The caller reads the params under "payment_method_create_param" and finishes the
                // payment itself.
                val resultData = Intent()
                resultData.putExtra(
                    "payment_method_create_param",
                    paymentMethodCreateParams
                )
                requireActivity().setResult(Activity.RESULT_OK, resultData)
                requireActivity().finish()
            }
        }
    }

    private fun showCardSaveDialog() {
        // Not cancelable, so the user must choose save or not; a choice made through the buttons
        // is what closes it.
        val saveCardDialog = AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.save_card_dialog_titile))
            .setMessage(getString(R.string.card_save_confirmation_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.card_save_confirmation_yes_button_caption)) { dialog, which ->
                val cardToSave: PaymentMethodCreateParams.Card? =
                    cardInputWidget!!.paymentMethodCard
                // If the widget yields no card, this handler does not start a save.
                if (cardToSave != null) {
                    showCustomProgressDialog(null)
                    openAddCardView(cardToSave)
                    dialog.dismiss()
                }
            }.setNegativeButton(
                getString(R.string.card_save_confirmation_no_button_caption)
            ) { dialog, which ->
                // return the card params to scanToPayActivity without saving the card
                val paymentMethodCreateParams =
                    cardInputWidget!!.paymentMethodCreateParams
                if (paymentMethodCreateParams == null) {
                    closeCustomProgressDialog()
                    return@setNegativeButton
                }

                // "save_the_card_key" false tells the caller the card is returned for one-time use
                // and was not stored.
                val resultData = Intent()
                resultData.putExtra(
                    "save_the_card_key", false
                )
                resultData.putExtra(
                    "payment_method_create_param",
                    paymentMethodCreateParams
                )
                requireActivity().setResult(Activity.RESULT_OK, resultData)
                requireActivity().finish()
                dialog.dismiss()
            }.create()
        saveCardDialog.show()
        // Buttons are recolored after show(), since getButton returns them only once the dialog
        // has been created.
        val positiveButton: Button =
            saveCardDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(
            resources.getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color)
        )
        val negativeButton: Button =
            saveCardDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(
            resources.getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color)
        )
    }

    private fun openAddCardView(cardToSave: PaymentMethodCreateParams.Card) {
        // The cardholder name is attached only together with a billing address; without an
        // address, the billing details are sent empty.
        val billingAddress = cardInputWidget?.getCardParams()?.address
        val billingDetailsBuilder = if (billingAddress != null) {
            // User entered a billing address in the card form
            PaymentMethod.BillingDetails(
                address = billingAddress,
                name = CommonUtils.setupStripCardName()
            )
        } else {
            // User did not provide a billing address
            PaymentMethod.BillingDetails()
        }

        val paymentMethodCreateParams: PaymentMethodCreateParams =
            PaymentMethodCreateParams.create(cardToSave, billingDetailsBuilder)
        // Pairs the new payment method with the setup-intent secret from the arguments;
        // stripClientSecret!! throws if that argument was missing.
        var confirmParams: ConfirmSetupIntentParams = ConfirmSetupIntentParams.create(
            paymentMethodCreateParams, stripClientSecret!!
        )
        val activity = requireActivity() as ComponentActivity
        if (activity != null) {

            // confirmSetupIntent only starts confirmation. The progress dialog below closes as
            // soon as the call returns, without waiting for the outcome.
            stripe!!.confirmSetupIntent(activity, confirmParams)
        }
        closeCustomProgressDialog()
    }

    /**
     * The saved card is never the default and carries the location id from the arguments; its
     * token is whatever setPaymentMethodId last stored.
     */
    private fun createCardDetails(): CreditCard {
        val card = CreditCard()
        card.setPaymentType("Card")
        card.setPaymentToken(paymentMethodId)
        card.setNickname(CommonUtils.setupStripCardName())
        card.setIsDefault(false)
        card.setLocationId(locationId)
        return card
    }

    /**
     * The host calls this on back press. RESULT_CANCELED plus the "cancel_by_back_press_key" flag
     * lets the caller tell back navigation from other cancellations.
     */
    fun onBackPressed() {
        val resultData = Intent()
        resultData.putExtra("cancel_by_back_press_key", true)
        requireActivity().setResult(Activity.RESULT_CANCELED, resultData)
        requireActivity().finish()
    }

    fun setPaymentMethodId(paymentMethodId: String?) {
        this.paymentMethodId = paymentMethodId
    }

    fun addCard() {
        // Offline, the progress dialog is closed and the no-internet alert is shown without
        // touching the service.
        if (CommonUtils.isConnectionAvailable(requireContext())) {
            if (addCardService != null) {
                showCustomProgressDialog(getString(R.string.prog_title_add_card))
                // Get a reCaptcha token and add the card with it
                if (recaptchaHandle != null) {
                    // The token arrives in a callback. An IncentivioException thrown synchronously
                    // by addCard closes the progress dialog with a generic error, and later
                    // results come through addCardListener.
                    CaptchaManager.getCaptchaToken(
                        requireContext(), recaptchaHandle
                    ) { token: String? ->
                        try {
                            addCardService!!.addCard(
                                createCardDetails(), token
                            )
                        } catch (e: IncentivioException) {
                            closeCustomProgressDialog()
                            CommonUtils.displayAlertDialog(
                                requireActivity().supportFragmentManager, null,
                                CustomAlertDialogType.GENERIC_ERROR, null
                            )
                        }
                    }
                } else {
                    try {
                        addCardService!!.addCard(
                            createCardDetails(),
                            null
                        )
                    } catch (e: IncentivioException) {
                        closeCustomProgressDialog()
                        CommonUtils.displayAlertDialog(
                            requireActivity().supportFragmentManager, null,
                            CustomAlertDialogType.GENERIC_ERROR, null
                        )
                    }
                }
            } else {
                // BIND_AUTO_CREATE starts the service if needed; no progress dialog is shown here,
                // since onServiceConnected re-enters addCard, which shows it.
                val addCardIntent = Intent(requireContext(), AddCardService::class.java)
                requireActivity().bindService(addCardIntent, addCardConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(
                requireActivity().supportFragmentManager,
                null, CustomAlertDialogType.NO_INTERNET, null
            )
        }
    }
}
