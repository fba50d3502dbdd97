/*
 * Edits the nickname and default flag of one saved payment card in an expanded bottom sheet.
 * onCreate reads the card and request code from the arguments, and onViewCreated fills the form.
 * Done runs saveCard, which binds AddCardService on first use and resumes from the connection
 * callback. The service reports through updateCardListener, which hides the progress dialog and
 * then either passes RESULT_OK to the constructor listener and dismisses, or shows an error
 * dialog. The binding lasts until onDestroyView, which unbinds it.
 */
package com.ce.android.base.app.fragment

import android.app.Activity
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
import com.ce.android.base.app.databinding.BottomSheetAddEditCreditCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.AddCardListener
import com.ce.sdk.services.payment.AddCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the payment settings that edits a saved card or gift card (argument
 * "key_card_to_edit"): its nickname and whether it is the default card. The card number is shown
 * masked and cannot be changed. Done saves through AddCardService; on success the settings screen
 * is told with RESULT_OK under the argument "extra_request_code" and refetches its cards.
 */
class CreditCardAddEditFragmentBottom(
    private val onActivityResultsActionListener: OnActivityResultsActionListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Receives the outcome of the sheet the way onActivityResult would.
     */
    fun interface OnActivityResultsActionListener {
        /**
         * Called only after a successful update here, with the sheet's request code and RESULT_OK;
         * the Intent carries no extras.
         */
        fun onActivityResultsAction(requestCode: Int, resultCode: Int, data: Intent?)
    }

    private lateinit var viewBinding: BottomSheetAddEditCreditCardBinding
    private var creditCard: CreditCard? = null
    /**
     * Stays 0 when the arguments lack "extra_request_code", since Bundle.getInt defaults to 0.
     */
    private var requestCode = 0
    private var addCardService: AddCardService? = null
    /**
     * Set as soon as bindService is asked, before the connection arrives, so onDestroyView unbinds
     * even a bind that is still pending.
     */
    private var isAddCardServiceBound = false
    private val customProgress: CustomProgressDialog by lazy { CustomProgressDialog.getInstance() }

    private val addCardServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The service runs in this process, so the binder is cast to LocalBinder to reach the
            // service instance.
            addCardService = (service as LocalBinder<*>).service as AddCardService
            // Resumes the save that triggered the bind; saveCard repeats its nickname and network
            // checks before sending.
            saveCard()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            addCardService = null
        }
    }

    /**
     * One listener serves every save: it is registered on the service before each update call, and
     * it is also called directly for errors thrown synchronously.
     */
    private val updateCardListener = object : AddCardListener {
        override fun onAddCardSuccess(success: Boolean) {
            customProgress.hideProgress()
            // A false result without an exception keeps the sheet open with the update error, so
            // the user can try again.
            if (success) {
                // With no listener given, the sheet only closes and the caller is not told.
                onActivityResultsActionListener?.onActivityResultsAction(requestCode, Activity.RESULT_OK, Intent())
                dismiss()
            } else {
                CommonUtils.displayAlertDialog(parentFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_update_error))
            }
        }

        override fun onAddCardError(error: IncentivioException) {
            customProgress.hideProgress()
            val description = error.getErrorDescription(requireContext())
            // The server's description is shown unless it is missing or the message reports
            // INTERNAL_SERVER_ERROR; both of those cases fall back to the generic error dialog.
            if (description != null && error.errorMessage?.contains("INTERNAL_SERVER_ERROR") != true) {
                CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR, description)
            } else {
                CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.GENERIC_ERROR, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            // A missing card leaves creditCard null, and onViewCreated then dismisses the sheet.
            creditCard = it.getParcelable("key_card_to_edit")
            requestCode = it.getInt("extra_request_code")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetAddEditCreditCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setTextViewStyle(context, viewBinding.etAddCardNickname, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(context, viewBinding.etEditCardNumber, TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(context, viewBinding.cbMakeDefaultCardText, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.btnDone, TextViewUtils.TextViewTypes.BUTTON)

        // Only the nickname and the default flag of a saved card can change.
        viewBinding.layoutCardNumber.visibility = View.GONE
        viewBinding.layoutExpDate.visibility = View.GONE
        viewBinding.layoutCvv.visibility = View.GONE
        viewBinding.layoutZip.visibility = View.GONE
        viewBinding.cbSaveThisCardLayout.visibility = View.GONE
        viewBinding.warningLabel.visibility = View.GONE
        viewBinding.layoutEditCardNumber.visibility = View.VISIBLE
        viewBinding.layoutCardNumberLast.visibility = View.VISIBLE
        viewBinding.layoutCardName.visibility = View.VISIBLE
        viewBinding.cbMakeDefaultCardLayout.visibility = View.VISIBLE

        val card = creditCard
        if (card == null) {
            // Styling and visibility above run before this check, so a sheet without a card is
            // fully set up and then closed.
            dismiss()
            return
        }
        // Twelve asterisks plus the last four digits are grouped by getFormattedCardNo with a
        // space separator. A null lastFour shows the asterisks alone, and the trim drops spaces at
        // the edges.
        viewBinding.etEditCardNumber.setText(CommonUtils.getFormattedCardNo("************" + (card.lastFour ?: ""), " ").trim())
        viewBinding.etEditCardNumber.isEnabled = false
        viewBinding.etAddCardNickname.setText(card.nickname)
        viewBinding.cbMakeDefaultCardText.text = getString(R.string.make_default_card_text)
        viewBinding.cbMakeDefaultCard.isChecked = card.getIsDefault()
        // Tapping the label also toggles the checkbox, so the whole row acts as one control.
        viewBinding.cbMakeDefaultCardText.setOnClickListener {
            viewBinding.cbMakeDefaultCard.isChecked = !viewBinding.cbMakeDefaultCard.isChecked
        }
        viewBinding.btnDone.text = CommonUtils.getFormattedText(getString(R.string.button_done))
        viewBinding.btnDone.setOnClickListener { saveCard() }
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        // Opens the sheet fully instead of letting it peek; the parent of the fragment view is the
        // sheet container that carries the BottomSheetBehavior.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        if (isAddCardServiceBound) {
            try {
                // unbindService throws when the connection is not registered, so any exception
                // here is swallowed and the state is still cleared.
                requireActivity().unbindService(addCardServiceConnection)
            } catch (ignore: Exception) {
            }
            isAddCardServiceBound = false
            addCardService = null
        }
        super.onDestroyView()
    }

    /**
     * Sends the edited nickname and default flag; binds the service on first use, and the
     * connection calls back in here.
     */
    private fun saveCard() {
        val card = creditCard ?: return
        // Whitespace is trimmed first, so a nickname of only spaces counts as empty and gets the
        // field error.
        val nickname = viewBinding.etAddCardNickname.text.toString().trim()
        if (nickname.isEmpty()) {
            viewBinding.etAddCardNickname.error = getString(R.string.card_nickname_empty_error)
            return
        }
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.NO_INTERNET, null)
            return
        }
        val service = addCardService
        if (service == null) {
            // BIND_AUTO_CREATE starts the service if needed; the save resumes in
            // onServiceConnected, not here.
            requireActivity().bindService(Intent(requireActivity(), AddCardService::class.java),
                addCardServiceConnection, Context.BIND_AUTO_CREATE)
            isAddCardServiceBound = true
            return
        }
        // A fresh card is sent with the identifying fields copied from the original; only the
        // nickname and default flag come from the form.
        val updatedCard = CreditCard()
        updatedCard.paymentInstrumentId = card.paymentInstrumentId
        updatedCard.paymentType = card.paymentType
        updatedCard.cardType = card.cardType
        updatedCard.lastFour = card.lastFour
        updatedCard.expirationMonth = card.expirationMonth
        updatedCard.expirationYear = card.expirationYear
        updatedCard.nickname = nickname
        updatedCard.setIsDefault(viewBinding.cbMakeDefaultCard.isChecked)
        // Both listener callbacks hide the progress dialog, and so does the synchronous-exception
        // path below.
        customProgress.showProgress(requireActivity(), getString(R.string.prog_title_edit_card))
        try {
            service.setAddCardListener(updateCardListener)
            service.updateCard(updatedCard)
        } catch (e: IncentivioException) {
            // An exception thrown before the request goes out is reported like a service error,
            // which also hides the progress dialog.
            updateCardListener.onAddCardError(e)
        }
    }
}
