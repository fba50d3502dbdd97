/*
 * Lets the user ask for a password reset by email address. onCreate binds the activity to a
 * reset-request service. Once that service connects, the fragment registers itself as its
 * listener. A submit click validates the address, records it in shared preferences and sends the
 * request, and the service answers through the success or error callback. Every outcome ends in an
 * alert dialog whose listener either opens sign-in after a success or, on retry, validates and
 * sends again. The binding lasts until onDestroy.
 */
package com.ce.android.base.app.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType.NO_INTERNET
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.Validator
import com.ce.sdk.domain.user.RequestPasswordResetRequest
import com.ce.sdk.domain.user.UpdateUserDetailsResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.user.RequestPasswordResetRequestListener
import com.ce.sdk.services.user.RequestPasswordResetRequestService
import com.ce.sdk.util.LocalBinder

class RequestPasswordResetFragment : BaseFragment(),
        RequestPasswordResetRequestListener {

    /**
     * Bound in onCreateView; every later method dereferences it with !!, so validation and sending
     * must only run after the view exists.
     */
    private var emailEditText: EditText? = null
    /**
     * Set only by the success callback; the dialog listener's OK button opens sign-in only while
     * this is true.
     */
    private var isSuccess = false
    /**
     * Filled from the fragment arguments in onCreateView, falling back to the sign-in return value
     * when the key is missing.
     */
    private var returnFrg: String? = null
    /**
     * Null until the service connects and again after it disconnects; sendResetPasswordRequest
     * sends nothing while it is null.
     */
    private var requestPasswordResetRequestService: RequestPasswordResetRequestService? = null

    companion object {
        /**
         * Tag and argument keys for hosts that open this fragment; the return-fragment argument
         * takes one of the two values below.
         */
        const val REQ_PWD_RESET_FRG_TAG = "RequestPasswordResetFragment"
        const val REQ_PWD_RESET_FRG_ARG_KEY_RETURN_FRG = "req_pwd_reset_frg_key_return_frg"
        const val REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_IN = "req_pwd_reset_frg_return_frg_sign_in"
        const val REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_UP = "req_pwd_reset_frg_return_frg_sign_up"

        private const val TAG = "SignUpFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serviceIntent = Intent(requireActivity().applicationContext,
                RequestPasswordResetRequestService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; the connection object delivers it
        // asynchronously, so a submit before it connects sends nothing.
        requireActivity().bindService(serviceIntent, requestPasswordResetServiceConnection,
                Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // unbindService throws if the connection is not bound, for example when the bind never
        // succeeded; the exception is only logged so destruction continues.
        try {
            requireActivity().unbindService(requestPasswordResetServiceConnection)
        } catch (e: Exception) {
            Log.v(TAG, "Error Occurred: ${e.message}")
        }
        super.onDestroy()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Get Fragment View.
        val rootView = inflater.inflate(R.layout.fragment_request_password_reset_card, container, false)

        Log.d(TAG, "Creating Sign-Up View.")

        // Customize Background.
        val layoutMainView = rootView.findViewById<LinearLayout>(R.id.fragment_request_password_rest_root_view)
        CommonUtils.setupSurface(layoutMainView, activity)

        val requestMsgTxtView = rootView.findViewById<TextView>(R.id.fragment_request_password_reset_info_text)
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, requestMsgTxtView,
                TextViewUtils.TextViewTypes.LABELS)

        emailEditText = rootView.findViewById<EditText>(R.id.fragment_request_password_reset_email_value)
        val emailTxt = rootView.findViewById<TextView>(R.id.emailLbl)
        CommonUtils.setContentDescriptionWithOutHint(emailEditText,
                getString(R.string.accessability_email_mandatory),
                activity)

        CommonUtils.setTextViewStyle(requireActivity().applicationContext, emailEditText,
                TextViewUtils.TextViewTypes.EDIT_TEXT)
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, emailTxt,
                TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT)

        // Setting up Action button.
        val actionButton = rootView.findViewById<Button>(R.id.fragment_request_password_reset_submit_button)
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, actionButton,
                TextViewUtils.TextViewTypes.BUTTON)


        // Only a valid address is stored and sent; on failure isValidEmail has already put the
        // error message on the field.
        actionButton.setOnClickListener {
                if (isValidEmail()) {
                    val preference = requireActivity().getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                    // The flag and the address are saved as typed, untrimmed, while the request
                    // gets the trimmed text; commit writes each edit before returning.
                    preference.edit().putBoolean("is_coming_from_request_pwd", true).commit()
                    preference.edit().putString("reset_email", emailEditText!!.text.toString()).commit()
                    sendResetPasswordRequest(emailEditText!!.text.toString().trim { it <= ' ' })
                }
        }

        // Read which fragment to return to.
        val intent = this.arguments

        // Without arguments returnFrg stays null.
        if (intent != null) {
            returnFrg = intent.getString(REQ_PWD_RESET_FRG_ARG_KEY_RETURN_FRG, REQ_PWD_RESET_FRG_ARG_RETURN_FRG_SIGN_IN)
        }

        return rootView
    }

    /**
     * Validate form fields.
     *
     * @return : true if form validates else false.
     */
    private fun isValidEmail(): Boolean {
        // Empty text gets the empty-address error and non-empty text that Validator rejects gets
        // the invalid-address error; the error is cleared only on success, so a corrected field
        // loses its old message.
        if (emailEditText!!.text == null || emailEditText!!.text.toString() == "") {
            emailEditText!!.error = getString(R.string.email_empty_error)
            return false
        } else if (emailEditText!!.text?.toString() != null && !Validator.isValidEmail(emailEditText!!.text.toString())) {
            emailEditText!!.error = getString(R.string.email_invalid_error)
            return false
        }

        emailEditText!!.error = null
        return true
    }

    /**
     * Prepare and send Password Reset Request.
     */
    private fun sendResetPasswordRequest(userEmail: String) {
        // Without a connection no progress dialog opens; if the no-internet dialog reports RETRY,
        // customAlertDialogListener validates again and calls back into this method.
        if (CommonUtils.isConnectionAvailable(activity)) {
            showProgressDialog(getString(R.string.prog_title_pw_reset))

            try {
                // A null service means the binding has not connected yet, and the request is
                // skipped.
                if (requestPasswordResetRequestService != null) {
                    val requestPasswordResetRequest = RequestPasswordResetRequest(userEmail)

                    // Send Password Reset Request to Incentivio service.
                    requestPasswordResetRequestService!!.requestResetPassword(requestPasswordResetRequest)
                }
            } catch (e: IncentivioException) {
                // Only the SDK exception is caught here; it closes the progress dialog and shows
                // the generic error dialog.
                e.printStackTrace()
                stopProgressDialog()

                CommonUtils.displayAlertDialog(childFragmentManager,
                        customAlertDialogListener,
                        GENERIC_ERROR, null)
            }
        } else {
            // Show No Internet Connection error.
            CommonUtils.displayAlertDialog(childFragmentManager,
                    customAlertDialogListener,
                    NO_INTERNET, null)
        }
    }

    /**
     * Method to show Progress Dialog.
     *
     * @param progressTitle : Title to be shown on progress.
     */
    private fun showProgressDialog(progressTitle: String) {
        showCustomProgressDialog(progressTitle)
    }

    /**
     * Method to stop/dismiss Progress Dialog.
     */
    private fun stopProgressDialog() {
        closeCustomProgressDialog()
    }

    /**
     * Password Reset Request Callback/Listeners.
     */
    override fun onRequestPasswordResetRequestSuccess(requestPasswordResetResponse: UpdateUserDetailsResponse) {
        // Results arrive here because onServiceConnected registered this fragment as the service's
        // listener; the progress dialog opened by the send is closed first.
        stopProgressDialog()

        Log.d(TAG, "Success:$requestPasswordResetResponse")
        // Show success dialog; its OK button loads the sign-in fragment.
        isSuccess = true
        CommonUtils.displayAlertDialog(childFragmentManager,
                customAlertDialogListener,
                CUSTOM_ERROR,
                resources.getString(R.string.custom_dialog_alert_request_reset_password_successful_message_text))

    }

    /**
     * A null error, or one without a description, falls back to the generic error dialog;
     * otherwise the server's description is shown as a custom message.
     */
    override fun onRequestPasswordResetRequestError(error: IncentivioException?) {
        stopProgressDialog()

        // Show Dialog
        if (error?.errorDescription != null) {

            CommonUtils.displayAlertDialog(childFragmentManager,
                    customAlertDialogListener,
                    CUSTOM_ERROR, error.errorDescription)

        } else {
            CommonUtils.displayAlertDialog(childFragmentManager,
                    customAlertDialogListener,
                    GENERIC_ERROR, null)
        }
    }

    /**
     * Request Password Reset Service Connections.
     */
    private val requestPasswordResetServiceConnection = object : ServiceConnection {
        // Property initializers run at construction, so this object exists before onCreate binds
        // with it; the binder is cast to LocalBinder to reach the service, which then reports to
        // this fragment.
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            val mBinder = binder as LocalBinder<RequestPasswordResetRequestService>

            requestPasswordResetRequestService = (mBinder).getService()

            if (requestPasswordResetRequestService != null) {
                requestPasswordResetRequestService!!.setRequestPasswordResetRequestListener(this@RequestPasswordResetFragment)
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // After a disconnect, sends are skipped until the system reconnects and
            // onServiceConnected runs again.
            requestPasswordResetRequestService = null
        }
    }

    /**
     * Listener to handle Custom Dialog events.
     */
    private val customAlertDialogListener = CustomAlertDialogListener { event, type ->
        when (event) {
            // OK acts only after a successful request, asking the host listener to load the
            // sign-in screen; on error dialogs OK does nothing here.
            ButtonEvent.OK -> if (isSuccess) {
                baseFragmentStatusListener?.requestLoadFragment(BaseFragment.LinkType.SIGN_IN)
            }
            // RETRY validates the field's current text and resends, so edits made since the
            // failure are used; other events are ignored.
            ButtonEvent.RETRY -> if (isValidEmail()) {
                sendResetPasswordRequest(emailEditText!!.text.toString().trim { it <= ' ' })
            }
            else -> {
            }
        }
    }
}
