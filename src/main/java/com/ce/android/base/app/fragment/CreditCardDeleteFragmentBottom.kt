/*
 * Deletes one saved payment card after the user confirms in an expanded bottom sheet. onCreate
 * reads the card and request code from the arguments. The Delete button runs deleteCard, which
 * binds DeleteCardService on first use and resumes from the connection callback.
 * deleteCardListener hides the progress dialog and then either reports RESULT_OK with the deleted
 * flag to the constructor listener and dismisses, or shows an error. onDestroyView unbinds only if
 * a bind was asked for.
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
import com.ce.android.base.app.databinding.BottomSheetDeleteCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.Constants
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.payment.CreditCard
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.DeleteCardListener
import com.ce.sdk.services.payment.DeleteCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the payment settings that removes a saved card or gift card (argument
 * "key_card_to_edit") through DeleteCardService. On success the settings screen is told with
 * RESULT_OK and "credit_card_deleted_key" under the argument "extra_request_code", and the sheet
 * closes; a failure is shown and the sheet stays.
 */
class CreditCardDeleteFragmentBottom(
    private val onActivityResultsActionListener: CreditCardAddEditFragmentBottom.OnActivityResultsActionListener? = null
) : BottomSheetDialogFragment() {

    private lateinit var viewBinding: BottomSheetDeleteCardBinding
    private var creditCard: CreditCard? = null
    private var requestCode = 0
    private var deleteCardService: DeleteCardService? = null
    /**
     * Set when bindService is called, before the connection is made, so onDestroyView unbinds a
     * pending bind too.
     */
    private var isDeleteCardServiceBound = false
    private val customProgress: CustomProgressDialog by lazy { CustomProgressDialog.getInstance() }

    private val deleteCardServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            deleteCardService = (service as LocalBinder<*>).service as DeleteCardService
            // Resumes the delete that triggered the bind; the network check runs again before the
            // request goes out.
            deleteCard()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            deleteCardService = null
        }
    }

    private val deleteCardListener = object : DeleteCardListener {
        // success is nullable and only true counts, so both null and false show the delete error
        // and keep the sheet open.
        override fun onCardDeleteSuccess(success: Boolean?) {
            closeProgress()
            if (success == true) {
                val data = Intent()
                // Marks this result as a deletion; the edit sheet sends RESULT_OK with an empty
                // Intent instead.
                data.putExtra(Constants.CREDIT_CARD_DELETED_KEY, true)
                onActivityResultsActionListener?.onActivityResultsAction(requestCode, Activity.RESULT_OK, data)
                dismiss()
            } else {
                CommonUtils.displayAlertDialog(parentFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_delete_error))
            }
        }

        override fun onCardDeleteError(error: IncentivioException?) {
            closeProgress()
            val description = error?.getErrorDescription(requireContext())
            // Unlike the edit sheet, a missing description or an INTERNAL_SERVER_ERROR message
            // falls back to the delete error text, not the generic dialog.
            if (description != null && error?.errorMessage?.contains("INTERNAL_SERVER_ERROR") != true) {
                CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR, description)
            } else {
                CommonUtils.displayAlertDialog(parentFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_delete_error))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            // Without a card, the info line stays unset and Delete does nothing, because
            // deleteCard returns at once.
            creditCard = it.getParcelable("key_card_to_edit")
            requestCode = it.getInt("extra_request_code")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetDeleteCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setTextViewStyle(context, viewBinding.txtDelCardTitle, TextViewUtils.TextViewTypes.CREDIT_CARD_DELETE_BOTTOM_SHEET_HEADER)
        CommonUtils.setTextViewStyle(context, viewBinding.txtDelCardInfo, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.btnDelete, TextViewUtils.TextViewTypes.BUTTON)
        viewBinding.txtDelCardTitle.text = CommonUtils.getFormattedText(getString(R.string.credit_card_delete_message))
        // Shows the nickname, or the last four digits when the nickname is empty, next to the last
        // four.
        creditCard?.let { card ->
            val name = if (CommonUtils.isStringEmpty(card.nickname)) card.lastFour else card.nickname
            viewBinding.txtDelCardInfo.text = getString(R.string.credit_card_ending_in_text, name, card.lastFour)
        }
        viewBinding.btnDelete.text = CommonUtils.getFormattedText(getString(R.string.delete_card_button_text))
        viewBinding.btnDelete.setOnClickListener { deleteCard() }
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        // Opens the sheet fully; the parent of the fragment view is the sheet container that
        // carries the behavior.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        if (isDeleteCardServiceBound) {
            try {
                // unbindService throws if the connection is not registered, so the exception is
                // swallowed and the fields are still reset.
                requireActivity().unbindService(deleteCardServiceConnection)
            } catch (ignore: Exception) {
            }
            isDeleteCardServiceBound = false
            deleteCardService = null
        }
        super.onDestroyView()
    }

    /**
     * Binds the service on first use; the connection calls back in here to send the delete.
     */
    private fun deleteCard() {
        val card = creditCard ?: return
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.NO_INTERNET, null)
            return
        }
        val service = deleteCardService
        if (service == null) {
            // The delete is not sent here; onServiceConnected calls back into this method once the
            // binder arrives.
            requireActivity().bindService(Intent(requireActivity(), DeleteCardService::class.java),
                deleteCardServiceConnection, Context.BIND_AUTO_CREATE)
            isDeleteCardServiceBound = true
            return
        }
        // No title is passed, so the progress dialog shows without a message; both listener
        // callbacks hide it.
        customProgress.showProgress(requireActivity(), null)
        try {
            service.setDeleteCardListener(deleteCardListener)
            // Only the payment instrument id is sent to identify the card.
            service.deleteCard(card.paymentInstrumentId)
        } catch (e: IncentivioException) {
            // A synchronous exception goes through the same error path, so the progress dialog is
            // still closed.
            deleteCardListener.onCardDeleteError(e)
        }
    }

    private fun closeProgress() {
        customProgress.hideProgress()
    }
}
