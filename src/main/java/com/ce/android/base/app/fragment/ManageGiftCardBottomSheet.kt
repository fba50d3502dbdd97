/*
 * Lets the user edit a saved gift card's nickname and primary flag, or start removing it, from an
 * expanded bottom sheet. The card arrives through newInstance as a parcelable argument and is read
 * back in onCreate, so the sheet must be created through newInstance. Saving copies the edits into
 * one reused CreditCard and submits it through AddCardService. If the service is not bound yet, it
 * is bound first and the submit happens in onServiceConnected. The add-card callbacks close the
 * progress dialog and the sheet, then pass refresh requests on to refreshScanToPayListener.
 */
package com.ce.android.base.app.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.MangeGiftCardBottomSheetLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.scantopayinterfaces.RefreshScanToPayListener
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.domain.scantopay.PaymentInstrument
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ManageGiftCardBottomSheet : BottomSheetDialogFragment(), RefreshScanToPayListener {

    /**
     * Receives refresh requests after a successful save, and also requests forwarded from a
     * RemoveCardBottomSheet opened here; a null value drops them.
     */
    var refreshScanToPayListener: RefreshScanToPayListener? = null

    private lateinit var viewBinding: MangeGiftCardBottomSheetLayoutBinding

    private lateinit var card: PaymentInstrument

    private val customProgress: CustomProgressDialog by lazy {
        CustomProgressDialog.getInstance()
    }

    /**
     * A single instance is reused on every save click, so each click overwrites its id, default
     * flag and nickname before it is submitted.
     */
    private val creditCard: CreditCard by lazy {
        CreditCard()
    }

    companion object {
        const val TAG = "ManageGiftCardBottomSheet"

        @JvmStatic
        fun newInstance(cardDetails: PaymentInstrument) =
            ManageGiftCardBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(CARD_DETAILS, cardDetails)
                }
            }

    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root is the sheet view that carries the
        // BottomSheetBehavior; expanding it in onStart shows the whole form instead of the peek
        // height.
        val parentView = requireView().parent as View
        BottomSheetBehavior.from(parentView).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // When arguments are missing, card stays uninitialized and the first read in
        // initialization throws.
        arguments?.let { card = it.getParcelable<PaymentInstrument>(CARD_DETAILS) as PaymentInstrument }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MangeGiftCardBottomSheetLayoutBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialization()
        onClickDeleteCard()
        onClickSaveCard()
    }

    private fun initialization() {

        CommonUtils.setTextViewStyle(
            context, viewBinding.tipTitleTextView,
            TextViewUtils.TextViewTypes.TITLE
        )

        CommonUtils.setTextViewStyle(
            requireContext(), viewBinding.saveCardButton,
            TextViewUtils.TextViewTypes.BUTTON
        )

        CommonUtils.setTextViewStyle(
            context, viewBinding.makePrimaryCheckboxText,
            TextViewUtils.TextViewTypes.LABELS
        )

        CommonUtils.setTextViewStyle(
            context, viewBinding.nickNameEditText,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )

        viewBinding.nickNameEditText.setText(card.nickname)
        viewBinding.termsAndCondition.isChecked = card.isDefault

        // A default card hides both removal controls and the make-primary section, so only
        // non-default cards can be removed or promoted here.
        if (card.isDefault) {
            viewBinding.removeCardTextView.visibility = View.GONE
            viewBinding.deleteCardImageView.visibility = View.GONE
            viewBinding.makePrimaryCardSection.visibility = View.GONE
        } else {
            viewBinding.removeCardTextView.visibility = View.VISIBLE
            viewBinding.deleteCardImageView.visibility = View.VISIBLE
            viewBinding.makePrimaryCardSection.visibility = View.VISIBLE
        }

    }


    private fun onClickDeleteCard() {
        viewBinding.removeCardTextView.setOnClickListener {

            // paymentInstrumentId must be non-null, or the !! throws before the removal sheet is
            // shown.
            val removeCardBottomSheet: RemoveCardBottomSheet = RemoveCardBottomSheet.newInstance(
                card.paymentInstrumentId!!
            )
            removeCardBottomSheet.show(
                requireActivity().supportFragmentManager,
                "RemoveCardBottomSheet"
            )
            // The removal sheet reports back through refreshTheList on this fragment, which still
            // forwards to refreshScanToPayListener after the dismiss below.
            removeCardBottomSheet.refreshScanToPayListener = this
            dismiss()

        }
    }


    /**
     * Handling click listener for Save button
     */
    private fun onClickSaveCard() {
        viewBinding.saveCardButton.setOnClickListener {
            creditCard.paymentInstrumentId = card.paymentInstrumentId
            creditCard.setIsDefault(viewBinding.termsAndCondition.isChecked)
            creditCard.nickname = viewBinding.nickNameEditText.text.toString()

            // When the service is already bound, the card is submitted directly, using the
            // listener set at connect time. Otherwise binding starts and onServiceConnected
            // submits the same creditCard once the binder arrives.
            addCardService?.run {
                addCard(creditCard, null)
            } ?: let {
                val intent = Intent(requireActivity(), AddCardService::class.java)
                requireActivity().bindService(intent, addCardServiceConnection, Context.BIND_AUTO_CREATE)
                isAddCardServiceBound = true
            }
            // The progress dialog is shown on both paths and is hidden only by the addCardListener
            // callbacks.
            customProgress.showProgress(
                requireActivity(),
                getString(R.string.prog_title_edit_card)
            )


        }
    }

    private var addCardService: AddCardService? = null

    /**
     * True once bindService has been called, so the binding is released in onDestroy.
     */
    private var isAddCardServiceBound = false

    override fun onDestroy() {
        // The flag is set when binding starts, so a sheet destroyed before the connection
        // completes still releases its binding.
        if (isAddCardServiceBound) {
            requireActivity().unbindService(addCardServiceConnection)
            isAddCardServiceBound = false
            addCardService = null
        }
        super.onDestroy()
    }

    /**
     * Connection to the add card service; submits the pending card once bound
     */
    private val addCardServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The binder is assumed to be a LocalBinder; any other binder type makes this cast
            // throw.
            val binder = service as LocalBinder<*>
            addCardService = binder.service as AddCardService
            addCardService?.let {
                // The listener is attached before the first addCard, so the result of the pending
                // submit reaches addCardListener.
                it.setAddCardListener(addCardListener)
                it.addCard(creditCard, null)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            addCardService = null
        }
    }


    /**
     * Add card listener
     */
    private val addCardListener = object : AddCardListener {
        // On success the sheet closes first, and then the owner is told to reload its list of
        // payment instruments.
        override fun onAddCardSuccess(success: Boolean?) {
            customProgress.hideProgress()
            dismiss()
            refreshScanToPayListener?.refreshTheList()
        }

        override fun onAddCardError(error: IncentivioException?) {
            customProgress.hideProgress()
            dismiss()
            // The generic error dialog is shown through parentFragmentManager after this sheet has
            // dismissed itself.
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                null
            )
        }
    }

    override fun refreshTheList() {
        refreshScanToPayListener?.refreshTheList()
    }

}

/**
 * Bundle key shared by newInstance and onCreate; it is private to this file.
 */
private const val CARD_DETAILS = "card_details"
