/*
 * Shows a bottom sheet where the user picks one of four preset amounts or types a custom amount,
 * then pays to add it to an existing gift card. Pressing the add button checks the amount against
 * the brand minimum, writes store, total and merchant into the shared OrderManager, and launches
 * the payment screen for a result. An OK result either carries a finished GiftCardResponse, which
 * goes straight to the listener, or a GiftCardPurchaseRequest. That request is sent through
 * GiftCardPurchaseService, binding the service first if needed and adding a reCAPTCHA token when a
 * handle exists. The listener hides the progress dialog, then either dismisses the sheet and asks
 * refreshScanToPayListener to reload, or shows an error dialog.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.GiftCardViewActivity
import com.ce.android.base.app.activity.OrderPaymentActivity
import com.ce.android.base.app.databinding.AddFundBottomSheetLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.OrderManager
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.afterNumberChanged
import com.ce.android.base.app.util.brand.AppConfigs
import com.ce.android.base.app.util.captcha.CaptchaManager
import com.ce.android.base.app.util.scantopayinterfaces.RefreshScanToPayListener
import com.ce.sdk.domain.order.OrderTotal
import com.ce.sdk.domain.stores.Store
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.giftcard.GiftCardPurchaseListener
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest
import com.ce.sdk.services.giftcard.GiftCardPurchaseService
import com.ce.sdk.services.giftcard.GiftCardResponse
import com.ce.sdk.util.LocalBinder
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DecimalFormat

/**
 * This class responsible for the view for adding funds to gift card
 */
class AddFundBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every view helper reads it, so they can only run from onViewCreated
     * onward.
     */
    private lateinit var viewBinder: AddFundBottomSheetLayoutBinding
    /**
     * Preset amounts as strings, filled in initialization. Indexes 0 to 3 feed the four option
     * labels and their click handlers, so the brand list needs at least four entries.
     */
    private lateinit var topUpValueList: List<String>
    /**
     * Amount to charge, with no "$" or ",". It stays null until a preset is tapped or the amount
     * field changes. Whichever of a tap or an edit ran last decides the value.
     */
    private var selectedTopUpAmount: String? = null
    /**
     * "$" is not a DecimalFormat pattern symbol, so it prints as a literal prefix. For example,
     * 0.0 gives "$0.00" and 12.5 gives "$12.50". There is no grouping, so 1234.5 gives "$1234.50".
     */
    private val formatter: DecimalFormat by lazy { DecimalFormat("$#0.00") }
    /**
     * Card to top up, read from the arguments and possibly null. It is put into the payment intent
     * and into purchaseRequest.cardIdentifier.
     */
    private var cardId: String? = null
    /**
     * Read only when containsExtraInformation is true. That flag can only be true if arguments
     * existed, and onCreate sets this field from those same arguments, so it is initialised by
     * then.
     */
    private lateinit var cardname: String
    /**
     * Selects the low-funds title and description in initialization instead of the plain add-funds
     * title.
     */
    private var containsExtraInformation = false
    /**
     * Assigned from the payment result before any purchase call. onServiceConnected reads it, so
     * it must be set before bindService is called.
     */
    private lateinit var purchaseRequest: GiftCardPurchaseRequest
    /**
     * Non-null between onServiceConnected and onServiceDisconnected or onDestroy. When it is null,
     * the payment result binds the service instead of calling it.
     */
    private var giftCardTopUpService: GiftCardPurchaseService? = null
    /**
     * Records that bindService was called, so onDestroy unbinds only in that case.
     */
    private var isGiftCardTopUpServiceBound = false
    /**
     * Shown when the payment screen returns OK, and hidden by both listener callbacks.
     */
    private val customProgress: CustomProgressDialog by lazy { CustomProgressDialog.getInstance() }
    /**
     * Set by the host. It is told to refresh only after a purchase returns a card identifier.
     */
    var refreshScanToPayListener: RefreshScanToPayListener? = null
    /**
     * Supplies the gift card default location and merchant used in onClickAddFund. The safe-call
     * chain leaves both null if the config or its giftCard part is missing.
     */
    private val appConfig by lazy { IncentivioAplication.getIncentivioAplicationInstance().appConfigs }
    /**
     * Set by the initCaptcha callback when reCAPTCHA is enabled for payments. Each purchase path
     * checks it at the moment it runs, so a purchase started while it is still null goes out with
     * a null token.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    /**
     * Result activity which would be navigated to payment page
     */
    private val paymentActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The progress dialog stays up across the bind, captcha and network steps until
                // one of gifCardPurchaseListener's callbacks hides it.
                customProgress.showProgress(requireActivity(), null)
                val data: Intent? = result.data
                // A gateway that prepares the payment (Stripe) has already added the funds and
                // hands back the card itself, as the gift card screens also accept.
                (data?.extras?.get("purchase_card_req_obj") as? GiftCardResponse)?.let {
                    // Returning here skips the request cast and the service call, because this
                    // response already describes the funded card.
                    gifCardPurchaseListener.onGiftCardPurchaseSuccess(it)
                    return@registerForActivityResult
                }
                // Any other OK result is expected to carry a GiftCardPurchaseRequest under the
                // same key, and the cast relies on that.
                purchaseRequest =
                    data?.extras?.get("purchase_card_req_obj") as GiftCardPurchaseRequest
                // The card id from the arguments goes onto the request, so the service call
                // targets the card this sheet was opened for.
                purchaseRequest.cardIdentifier = cardId
                // A service kept from an earlier purchase in this sheet is reused. Its listener
                // was already registered when it first connected.
                if (giftCardTopUpService != null) {
                    if (recaptchaHandle != null) {
                        triggerPurchaseGifTCards()
                    } else {
                        giftCardTopUpService!!.purchaseGiftCard(purchaseRequest, null)
                    }
                } else {
                    // With no service yet, bind it. The purchase is sent from onServiceConnected
                    // once the binder arrives, using the purchaseRequest assigned above.
                    val intent = Intent(requireActivity(), GiftCardPurchaseService::class.java)
                    requireActivity().bindService(intent, purchaseGiftTopUpConnection, Context.BIND_AUTO_CREATE)
                    isGiftCardTopUpServiceBound = true
                }
            } else {
                // Any result other than RESULT_OK only shows a cancel toast. No progress dialog
                // was shown on this path, so none needs hiding.
                Toast.makeText(
                    requireContext(),
                    resources.getText(R.string.order_payment_process_canceled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Connection for handle the GiftCardPurchaseService
     */
    private val purchaseGiftTopUpConnection: ServiceConnection = object : ServiceConnection {
        // Unwraps the local binder and registers the listener before the first purchase call, so
        // the service callbacks reach this sheet. It then sends purchaseRequest with or without a
        // captcha token, as in the payment result path.
        override fun onServiceConnected(arg0: ComponentName?, binder: IBinder?) {
            val service = (binder as LocalBinder<*>)
            giftCardTopUpService = service.getService() as GiftCardPurchaseService
            if (giftCardTopUpService != null) {
                giftCardTopUpService!!.setGiftCardPurchaseListener(gifCardPurchaseListener)
                if (recaptchaHandle != null) {
                    triggerPurchaseGifTCards()
                } else {
                    giftCardTopUpService!!.purchaseGiftCard(purchaseRequest, null)
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Clearing the reference makes the next OK payment result bind again rather than call
            // a disconnected service.
            giftCardTopUpService = null
        }
    }


    /**
     * Listener for gift card service
     */
    private val gifCardPurchaseListener = object : GiftCardPurchaseListener {
        // A response without a card identifier counts as a failure. For example, cardIdentifier
        // "abc" dismisses the sheet and refreshes the host list. A null identifier shows a generic
        // error and leaves the sheet open.
        override fun onGiftCardPurchaseSuccess(giftCardResponse: GiftCardResponse?) {
            customProgress.hideProgress()
            if (giftCardResponse?.cardIdentifier != null) {
                dismiss()
                refreshScanToPayListener?.refreshTheList()
            } else {
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                    null,
                    false
                )
            }
        }

        // Shows the exception's own description as a custom error. The sheet is not dismissed.
        override fun onGiftCardPurchaseError(incentivioException: IncentivioException?) {
            customProgress.hideProgress()
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                incentivioException?.getErrorDescription(requireContext()),
                false
            )
        }
    }

    /**
     * On bottom sheet start expand the view
     */
    override fun onStart() {
        super.onStart()
        // The bottom sheet container is the parent of this fragment's root view. Setting
        // STATE_EXPANDED on its behavior opens the sheet fully instead of at its peek height.
        val parent = requireView().parent as View
        var behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val TAG = "AddFundBottomSheet"

        /**
         * The keys written here are the same literals that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(cardId: String?, cardName: String, containExtraInformation: Boolean): AddFundBottomSheet {
            val fragment = AddFundBottomSheet()
            val args = Bundle()
            args.putString("card_id", cardId)
            args.putString("card_name", cardName)
            args.putBoolean("contains_extra_information", containExtraInformation)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * On bottom sheet create set style and read the arguments
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Without arguments, cardId stays null, containsExtraInformation stays false and cardname
        // stays uninitialised.
        arguments?.let {
            cardId = it.getString("card_id")
            cardname = it.getString("card_name")!!
            containsExtraInformation = it.getBoolean("contains_extra_information")
        }
    }


    override fun onDestroy() {
        // Unbinds through the same activity that bound the service, and only if bindService was
        // called. The flag and reference are then cleared.
        if (isGiftCardTopUpServiceBound) {
            requireActivity().unbindService(purchaseGiftTopUpConnection)
            isGiftCardTopUpServiceBound = false
            giftCardTopUpService = null
        }
        super.onDestroy()
    }

    /**
     * Inflates the bottom sheet layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, and the binding is kept in viewBinder for all
        // later view setup.
        viewBinder = AddFundBottomSheetLayoutBinding.inflate(layoutInflater)
        return viewBinder.root
    }

    /**
     * view created after this, writing all init functions there
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters. initialization fills topUpValueList before the click handlers index
        // it, and it writes "$0.00" before onAmountEditTextChange attaches its listener, so that
        // starting text never sets selectedTopUpAmount. setUpPercentageView(-1) starts with no
        // option highlighted.
        initialization()
        initRecaptcha()
        onClickAddFund()
        setUpPercentageView(-1)
        onClickTipOption1()
        onClickTipOption2()
        onClickTipOption3()
        onClickTipOption4()
        onAmountEditTextChange()
    }

    /**
     * this function initializes the view with data
     */
    private fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinder.titleTextView, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(requireContext(), viewBinder.addButton, TextViewUtils.TextViewTypes.BUTTON);
        // Preset amounts come from the brand and are converted to strings for both labels and
        // selectedTopUpAmount.
        topUpValueList =
            IncentivioAplication.getIncentivioAplicationInstance().brand.refillPresetAmounts()
                .map { it.toString() }
        // The low-funds variant shows its own title plus a description naming the card in lower
        // case. Otherwise the description is removed from the layout.
        if (containsExtraInformation) {
            viewBinder.titleTextView.text =
                getString(R.string.scan_to_pay_gift_card_bottom_sheet_tittle_when_funds_are_low)
            viewBinder.tipDescriptionTextView.visibility = View.VISIBLE
            viewBinder.tipDescriptionTextView.text =
                getString(
                    R.string.scan_to_pay_gift_card_bottom_sheet_description_when_funds_are_low,
                    cardname.lowercase()
                )
        } else {
            viewBinder.titleTextView.text = getString(R.string.add_funds_title_text)
            viewBinder.tipDescriptionTextView.visibility = View.GONE
        }
        // Each label is "$" followed by the preset string, so a preset of 25 shows "$25".
        viewBinder.tipPercentageOption1.text = "\$${topUpValueList[0]}"
        viewBinder.tipPercentageOption2.text = "\$${topUpValueList[1]}"
        viewBinder.tipPercentageOption3.text = "\$${topUpValueList[2]}"
        viewBinder.tipPercentageOption4.text = "\$${topUpValueList[3]}"
        // 0.0 formats to "$0.00", which is five characters, so selection 5 places the cursor at
        // the end of the text.
        viewBinder.amountEditText.setText(formatter.format(0.0))
        viewBinder.amountEditText.setSelection(5)
    }

    /**
     * this function initializes recaptcha
     */
    private fun initRecaptcha() {
        // reCAPTCHA is set up only when it is active, has a non-empty key, and is enabled for
        // payments. Otherwise recaptchaHandle stays null and every purchase sends a null token.
        AppConfigs.getRecaptcha()?.let { recaptcha ->
            if (recaptcha.isActive && recaptcha.keyId != null && recaptcha.keyId.isNotEmpty() &&
                recaptcha.enableFor != null && recaptcha.enableFor.isPayment
            ) {
                CaptchaManager.initCaptcha(
                    requireContext(),
                    recaptcha.keyId
                ) { handle ->
                    recaptchaHandle = handle
                }
            }

        }
    }

    /**
     * this function written for handle when the 1st top up value option is selected
     */
    private fun onClickTipOption1() {
        // Highlights option 1, shows its "$" label in the add button text, and selects the first
        // preset. Options 2 to 4 do the same for their own index.
        viewBinder.tipOption1.setOnClickListener {
            setUpPercentageView(1)
            viewBinder.addButton.text =
                getString(
                    R.string.gift_card_add_funds_text,
                    viewBinder.tipPercentageOption1.text
                )
            // The stored amount is the bare preset string without "$", so onClickAddFund can parse
            // it as a number.
            selectedTopUpAmount = topUpValueList[0]
        }
    }

    /**
     * this function written for handle when the 2nd top up value option is selected
     */
    private fun onClickTipOption2() {
        // Same as option 1, using the second preset, index 1.
        viewBinder.tipOption2.setOnClickListener {
            setUpPercentageView(2)
            viewBinder.addButton.text =
                getString(
                    R.string.gift_card_add_funds_text,
                    viewBinder.tipPercentageOption2.text
                )
            selectedTopUpAmount = topUpValueList[1]
        }
    }

    /**
     * this function written for handle when the 3rd top up value option is selected
     */
    private fun onClickTipOption3() {
        // Same as option 1, using the third preset, index 2.
        viewBinder.tipOption3.setOnClickListener {
            setUpPercentageView(3)
            viewBinder.addButton.text =
                getString(
                    R.string.gift_card_add_funds_text,
                    viewBinder.tipPercentageOption3.text
                )
            selectedTopUpAmount = topUpValueList[2]
        }
    }

    /**
     * this function written for handle when the 4th top up value option is selected
     */
    private fun onClickTipOption4() {
        // Same as option 1, using the fourth preset, index 3.
        viewBinder.tipOption4.setOnClickListener {
            setUpPercentageView(4)
            viewBinder.addButton.text =
                getString(
                    R.string.gift_card_add_funds_text,
                    viewBinder.tipPercentageOption4.text
                )
            selectedTopUpAmount = topUpValueList[3]
        }
    }

    /**
     * this function added for handling when the custom edit text value changed
     */
    private fun onAmountEditTextChange() {
        viewBinder.amountEditText.afterNumberChanged {
            // Strips "$" and "," so the text parses as a double, e.g. "$1,234.50" becomes
            // "1234.50". The button then shows the value reformatted as "$1234.50". The preset
            // highlight is left as it was.
            selectedTopUpAmount = viewBinder.amountEditText.text.toString().replace("[$,]".toRegex(), "")
            viewBinder.addButton.text =
                getString(
                    R.string.gift_card_add_funds_text,
                    formatter.format(selectedTopUpAmount!!.toDouble()).toString()
                )
        }
    }

    /**
     * when the add fund button clicked
     */
    private fun onClickAddFund() {
        viewBinder.addButton.setOnClickListener {
            // The brand's refill prompt amount is the minimum. A null amount, or anything below
            // the minimum, shows an error whose button dismisses the whole sheet. For example,
            // with a minimum of 10, an amount of "5" fails because 5.0 < 10, while "10" passes.
            val refillPromtAmount =
                IncentivioAplication.getIncentivioAplicationInstance().brand.refillPromptAmount()
            if (selectedTopUpAmount == null || selectedTopUpAmount!!.toDouble() < refillPromtAmount) {
                CommonUtils.displayAlertDialog(
                    parentFragmentManager,
                    { dialog, which ->
                        dismiss()
                    },
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(
                        R.string.scan_to_pay_gift_card_add_fund_error,
                        refillPromtAmount.toString()
                    ),
                    true
                )
            } else {
                // The extras mark the payment as coming from a gift card and carry the card id to
                // top up.
                val intent = Intent(requireContext(), OrderPaymentActivity::class.java)
                intent.putExtra("extra_order_authentication_status", true)
                intent.putExtra("is_from_gift_card", true)
                intent.putExtra("gift_card_identifier", cardId)

                // If a selected store exists, that same object is reused, so its storeId is
                // overwritten in place with the gift card default location. These OrderManager
                // values are shared app state and are changed before the payment screen starts.
                val selectedGasStore = if (OrderManager.getOrderManagerInstance().selectedStore != null) {
                    OrderManager.getOrderManagerInstance().selectedStore
                } else Store()
                selectedGasStore.storeId = appConfig?.giftCard?.defaultLocation
                OrderManager.getOrderManagerInstance().selectedStore = selectedGasStore

                val orderTotal = OrderTotal()
                // Only displayTotal is set, parsed from the same string that passed the minimum
                // check above.
                orderTotal.displayTotal = selectedTopUpAmount!!.toDouble()
                OrderManager.getOrderManagerInstance().orderTotal = orderTotal

                OrderManager.getOrderManagerInstance().merchantId = appConfig?.giftCard?.defaultMerchant

                // The outcome returns through paymentActivityLauncher's callback.
                paymentActivityLauncher.launch(intent)
            }
        }
    }

    /**
     * adjusting ui views
     */
    private fun setUpPercentageView(viewTobeSelected: Int) {
        // A value of 1 to 4 highlights that option with bold text, the selected text colour, the
        // rounded selected background and a visible check icon, while the other three get the
        // plain look. Any other value leaves all four unselected.
        when (viewTobeSelected) {
            1 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption3.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption4.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )

                viewBinder.tipPercentageOption1.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
            }
            2 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption4.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
            }
            3 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption2.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
            }
            4 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.BOLD)

                viewBinder.tipPercentageOption1.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption2.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption3.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.VISIBLE
            }
            else -> {
                // Reached with -1 from onViewCreated, so the sheet opens with nothing highlighted.
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption2.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption3.setTextColor(
                    resources.getColor(
                        R.color.not_selected_tip_percentage_text_color
                    )
                )
                viewBinder.tipPercentageOption4.setTextColor(
                    resources.getColor(R.color.not_selected_tip_percentage_text_color)
                )

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Trigger purchase api with tokens
     */
    @Throws(IncentivioException::class)
    private fun triggerPurchaseGifTCards() {
        // Fetches a token through the handle and sends the purchase from the token callback. An
        // IncentivioException thrown inside that callback is caught and logged, not rethrown.
        if (recaptchaHandle != null) {
            CaptchaManager.getCaptchaToken(requireContext(), recaptchaHandle) { token ->
                try {
                    giftCardTopUpService!!.purchaseGiftCard(purchaseRequest, token)
                } catch (e: IncentivioException) {
                    // The log tag is GiftCardViewActivity's class name.
                    Log.e(GiftCardViewActivity::class.java.name, e.errorMessage)
                }
            }
        } else {
            // Without a handle, the purchase goes out directly with a null token. An
            // IncentivioException here propagates to the caller, as the @Throws annotation
            // declares.
            giftCardTopUpService!!.purchaseGiftCard(purchaseRequest, null)
        }
    }
}

/**
 * The same string as the "card_id" argument key that newInstance writes and onCreate reads as a
 * literal.
 */
private const val CARD_ID = "card_id"

/**
 * The same string as the "card_name" argument key used as a literal in newInstance and onCreate.
 */
private const val CARD_NAME = "card_name"

/**
 * The same string as the "contains_extra_information" argument key used as a literal in
 * newInstance and onCreate.
 */
private const val CONTAINS_EXTRA_INFORMATION = "contains_extra_information"
