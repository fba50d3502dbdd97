/*
 * Presents a confirmation bottom sheet for account deletion, whose delete button is enabled only
 * while the confirmation text matches DELETE, ignoring case. Pressing the button binds
 * DeleteAccountService and starts the host's loading animation. Once the binder connects, the
 * sheet asks the service to delete the account and registers deleteAccountListener for the
 * outcome. Success stops the animation, sends a local logout-by-deletion broadcast, dismisses the
 * sheet and finishes the activity. Failure shows an error dialog that dismisses the sheet, and the
 * service binding is released in onDestroy.
 */
package com.ce.android.base.app.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetDeleteAccountBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.user.DeleteAccountListener
import com.ce.sdk.services.user.DeleteAccountService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * File-level tag used by DeleteAccountBottomSheet for logging.
 */
private const val TAG = "DeleteAccountBottomSheet"

class DeleteAccountBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewBinding : BottomSheetDeleteAccountBinding
    private var deleteAccountService: DeleteAccountService? = null
    /**
     * Set by the host. Besides driving the loading indicator, it gates both outcome callbacks,
     * which do nothing at all while it is null.
     */
    var loadingAnimationListener : LoadingAnimationListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the DialogStyle theme before the dialog is created, which is why the call sits
        // in onCreate rather than in a view callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetDeleteAccountBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialization()
        onClickButton()
        onDeleteConfirmationEditTextChange()
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinding.accountDeleteTitleTextView,
            TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(requireContext(),viewBinding.deleteAccountButton,
            TextViewUtils.TextViewTypes.BUTTON)
        resetDeleteButtonStatus(viewBinding.deleteConfirmationEditText.toString())
    }

    private fun onClickButton(){
        viewBinding.deleteAccountButton.setOnClickListener {
            // BIND_AUTO_CREATE starts the service if it is not running. The actual delete request
            // waits for onServiceConnected, so the animation starts before the service has been
            // reached.
            val deleteAccountIntent = Intent(requireActivity(), DeleteAccountService::class.java)
            requireContext().bindService(
                deleteAccountIntent,
                deleteAccountServiceConnection, Context.BIND_AUTO_CREATE
            )
            loadingAnimationListener?.startAnimation()
        }
    }

    private fun onDeleteConfirmationEditTextChange(){
        viewBinding.deleteConfirmationEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            // Runs on every edit, so changing the text away from the exact word disables the
            // button again.
            override fun afterTextChanged(s: Editable) {
                resetDeleteButtonStatus(s.toString())
            }
        })
    }
    private val deleteAccountServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is treated as a LocalBinder that hands back the in-process service
            // instance, and deletion is requested as soon as the connection is made.
            val binder: LocalBinder<*> = service as LocalBinder<*>
            deleteAccountService = binder.service as DeleteAccountService
            if (deleteAccountService != null) {
                deleteAccountService?.deleteAccount()
                deleteAccountService?.setDeleteAccountListener(deleteAccountListener)
            }
        }
        override fun onServiceDisconnected(name: ComponentName) {
            // Called when the service's process is lost, not on a normal unbind; the reference is
            // dropped so a dead service is not reused.
            deleteAccountService = null
        }
    }

    private val deleteAccountListener: DeleteAccountListener = object : DeleteAccountListener{
        override fun onDeleteAccountSuccess() {
            if (loadingAnimationListener != null) {
                loadingAnimationListener?.stopAnimation()
                val intent = Intent().setAction("com.ce.android.base.app.fragment.DeleteAccountBottomSheet")
                intent.putExtra("is_logout_by_account_deletion", true)
                // Sent only within this app through LocalBroadcastManager; receivers registered
                // for this action see is_logout_by_account_deletion as true.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                dismiss()
                requireActivity().finish()
            }
        }
        override fun onDeleteAccountError(e: IncentivioException) {
            if (loadingAnimationListener != null) {
                loadingAnimationListener?.stopAnimation()
                // Shows the service's localized message. Pressing any button in the dialog
                // dismisses the sheet, whatever event or dialog type is passed back.
                CommonUtils.displayAlertDialog(childFragmentManager,
                { customAlertDialogEventTypes: CustomAlertDialog.ButtonEvent?,
                  customAlertDialogType: CustomAlertDialog.CustomAlertDialogType? ->
                    dismiss()
                }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.localizedMessage)
            }
        }
    }
    private fun resetDeleteButtonStatus(deleteButtonText: String) {
        // The match is case-insensitive but exact: "delete" or "DeLeTe" enables the button, while
        // "DELETE " with a trailing space or "DEL" leaves it disabled.
        val isDeletableText: Boolean = deleteButtonText.equals("DELETE", ignoreCase = true)
        if (isDeletableText) {
            viewBinding.deleteAccountButton.isEnabled = true
            viewBinding.deleteAccountButton.isClickable = true
        } else {
            viewBinding.deleteAccountButton.isEnabled = false
            viewBinding.deleteAccountButton.isClickable = false
        }
    }

    override fun onDestroy() {
        try {
            // If the button was never pressed, nothing is bound and unbindService throws
            // IllegalArgumentException; the catch logs it so super.onDestroy still runs.
            requireActivity().unbindService(deleteAccountServiceConnection)
        }catch (e:java.lang.Exception){
            Log.v(TAG, "Exception Occurred:" + e.message)
        }
        super.onDestroy()
    }

    /**
     * Implemented by the host so the sheet can start a loading indicator on request and stop it
     * when the service reports back.
     */
    interface LoadingAnimationListener {
        fun startAnimation()
        fun stopAnimation()
    }
}
