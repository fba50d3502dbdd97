/*
 * Shows a bottom sheet that asks to remove one saved card and, when confirmed, deletes it through
 * a bound DeleteCardService. newInstance puts the card id in the arguments bundle, and onCreate
 * reads it back. The delete button either reuses a service that is already connected or binds one,
 * and the connection callback then registers the listener and starts the deletion. The listener
 * hides the progress dialog, then either notifies refreshScanToPayListener and closes the sheet,
 * or shows an error dialog. onDestroy unbinds only if the earlier bindService call returned true.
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
import com.ce.android.base.app.databinding.RemoveCardBotytomSheetBinding
import com.ce.android.base.app.util.CommonUtils.displayAlertDialog
import com.ce.android.base.app.util.CommonUtils.setTextViewStyle
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.CustomProgressDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.scantopayinterfaces.RefreshScanToPayListener
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.payment.DeleteCardListener
import com.ce.sdk.services.payment.DeleteCardService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bundle key that newInstance writes the card id under and onCreate reads it from.
 */
private const val CARD_ID = "card_id"

class RemoveCardBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only when arguments exist, so a sheet made without newInstance leaves it unset and
     * the first delete throws.
     */
    private lateinit var cardId: String

    private lateinit var viewBinding: RemoveCardBotytomSheetBinding

    private val customProgress: CustomProgressDialog by lazy {
        CustomProgressDialog.getInstance()
    }

    /**
     * Non-null from onServiceConnected until disconnect or onDestroy, so later clicks call
     * deleteCard directly instead of binding again.
     */
    private var deleteCardService: DeleteCardService? = null

    /**
     * Holds the bindService result so that onDestroy unbinds only a binding that was actually
     * made.
     */
    private var isServiceBound = false

    var refreshScanToPayListener : RefreshScanToPayListener? = null

    private val deleteCardServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LocalBinder<*>

            deleteCardService = binder.service as DeleteCardService

            // The first click's deletion starts here rather than in the click handler, because the
            // service is only available once the asynchronous bind completes.
            deleteCardService?.let {
                it.setDeleteCardListener(deleteCardListener)
                it.deleteCard(cardId)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            deleteCardService = null
        }
    }

    companion object {
        const val TAG = "RemoveCardBottomSheet"

        @JvmStatic
        fun newInstance(cardId: String)  = RemoveCardBottomSheet().apply {
            arguments = Bundle().apply {
                putString(CARD_ID, cardId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container is the parent of this fragment's root view; forcing STATE_EXPANDED
        // on every start opens the sheet fully instead of at its peek height.
        val d = requireView().parent as View
        val p: BottomSheetBehavior<*> = BottomSheetBehavior.from(d)
        p.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            cardId = it.getString(CARD_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = RemoveCardBotytomSheetBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialization()
        onClickDeleteButton()
    }

    override fun onDestroy() {
        // The fields are cleared here so that a stale service reference cannot outlive the
        // binding.
        if (isServiceBound) {
            requireActivity().unbindService(deleteCardServiceConnection)
            isServiceBound = false
            deleteCardService = null
        }
        super.onDestroy()
    }

    private fun initialization() {
        setTextViewStyle(context, viewBinding.tipTitleTextView, TextViewUtils.TextViewTypes.TITLE)
        setTextViewStyle(requireContext(), viewBinding.deleteCartButton, TextViewUtils.TextViewTypes.BUTTON)
    }

    private fun onClickDeleteButton() {
        viewBinding.deleteCartButton.setOnClickListener {
            // When no service is connected, the elvis branch binds one with BIND_AUTO_CREATE, and
            // the connection callback then issues the delete.
            deleteCardService?.deleteCard(cardId) ?: let {
                val intent = Intent(requireActivity(), DeleteCardService::class.java)
                isServiceBound = requireActivity().bindService(intent, deleteCardServiceConnection, Context.BIND_AUTO_CREATE)
            }
            // The progress dialog is shown on both paths, and each listener callback hides it.
            customProgress.showProgress(requireActivity(), null)
        }
    }

    private val deleteCardListener = object : DeleteCardListener {
        override fun onCardDeleteSuccess(success: Boolean?) {
            // A null result throws here, and false keeps the sheet open with an error dialog.
            if (success!!)  {
                refreshScanToPayListener?.refreshTheList()
                dismiss() }
            else  displayAlertDialog(fragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR,getString(R.string.credit_card_delete_error))
            customProgress.hideProgress()

        }
        override fun onCardDeleteError(error: IncentivioException?) {
            // The server's description is shown only when both message and description are
            // non-empty; for example, a message with an empty description falls through to the
            // generic error.
            if (error?.errorMessage != null && !error.errorMessage.equals("") && error.errorDescription != null && !error.errorDescription.equals("")) {
                displayAlertDialog(
                    parentFragmentManager, null,
                    CustomAlertDialogType.CUSTOM_ERROR,
                    error.errorDescription
                )
            } else {
                displayAlertDialog(
                    parentFragmentManager,
                    null,
                    CustomAlertDialogType.GENERIC_ERROR, null
                )
            }
            customProgress.hideProgress()
            // Unlike a false success result, a service error also closes the sheet.
            dismiss()
        }

    }
    
}
