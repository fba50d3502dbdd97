/*
 * Shows a saved payment card in a bottom sheet, with most fields locked, and lets the user start
 * removing it. newInstance stores the card in the arguments and onCreate reads it back into card.
 * onCreateView inflates the binding, and onViewCreated styles and fills the fields, then wires the
 * remove link. onStart forces the sheet fully open.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.disableEdit
import com.ce.android.base.app.util.TextViewUtils.TextViewTypes
import com.ce.sdk.domain.scantopay.PaymentInstrument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ManageCreditCardBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewBinding: com.ce.android.base.app.databinding.MangeCardBottomSheetLayoutBinding
    /**
     * Set only in onCreate from the arguments; if the sheet is built without newInstance, the
     * first read in initialization throws.
     */
    private lateinit var card: PaymentInstrument

    companion object {
        @JvmStatic
        fun newInstance(cardDetails: PaymentInstrument) =
            ManageCreditCardBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(CARD_DETAILS, cardDetails)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root view is the bottom sheet container that carries the
        // BottomSheetBehavior.
        val dialog = requireView().parent as View
        // Opens the sheet fully instead of at its peek height.
        BottomSheetBehavior.from(dialog).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        arguments?.let {
            // The !! throws if the bundle exists but has no card under this key.
            card = it.getParcelable(CARD_DETAILS)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            com.ce.android.base.app.databinding.MangeCardBottomSheetLayoutBinding.inflate(
                layoutInflater
            )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run after onCreate and onCreateView, because it reads both card and
        // viewBinding.
        initialization()
        onClickDeleteCard()
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinding.tipTitleTextView, TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(
            requireContext(),
            viewBinding.saveCardtButton,
            TextViewTypes.BUTTON
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.cardHolderEditText,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.cardNumberEditText,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.cardExpirationDateEditText,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.cardCcvEditText,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.zipCodeEditText,
            TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinding.cardNickNameEditText,
            TextViewTypes.EDIT_TEXT
        )

        // Fill details
        viewBinding.cardHolderEditText.setText(card.cardHolderName)
        viewBinding.cardHolderEditText.disableEdit()
        viewBinding.cardNumberEditText.setText(card.lastFour)
        viewBinding.cardNumberEditText.disableEdit()
        // Month and year are joined as they are, with no zero padding, so month 4 and year 2027
        // show as "4/2027".
        viewBinding.cardExpirationDateEditText.setText("${card.expirationMonth}/${card.expirationYear}")
        viewBinding.cardExpirationDateEditText.disableEdit()

        // The CCV is shown masked only
        viewBinding.cardCcvEditText.setText("***")
        viewBinding.cardCcvEditText.disableEdit()
        // Unlike the fields above, the zip code is cleared and left editable.
        viewBinding.zipCodeEditText.setText("")

        viewBinding.cardNickNameEditText.setText(card.nickname)
    }

    private fun onClickDeleteCard() {
        viewBinding.removeCardTextView.setOnClickListener {
            // The !! throws if the card has no id. The remove sheet goes on the activity's
            // fragment manager, so it stays open after this sheet is dismissed.
            RemoveCardBottomSheet.newInstance(card.paymentInstrumentId!!).show(
                requireActivity().supportFragmentManager,
                "remove_card_bottom_sheet_fragment"
            )
            dismiss()
        }
    }
}

private val CARD_DETAILS = "card_details"
