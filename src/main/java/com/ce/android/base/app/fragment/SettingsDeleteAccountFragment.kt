/*
 * Shows the account-deletion settings screen. It styles the texts, underlines the delete link, and
 * on a tap opens DeleteAccountBottomSheet with this fragment as its loading animation listener.
 * The sheet then drives the base fragment's progress dialog through startAnimation and
 * stopAnimation.
 */
package com.ce.android.base.app.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ce.android.base.app.databinding.FragmentSettingsDeleteAccountBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

class SettingsDeleteAccountFragment : BaseFragment(), DeleteAccountBottomSheet.LoadingAnimationListener {
    private lateinit var viewBinding: FragmentSettingsDeleteAccountBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root. viewBinding must be set before initialization and the click wiring run.
        viewBinding = FragmentSettingsDeleteAccountBinding.inflate(inflater, container, false)
        initialization()
        onClickDeleteAccount()

        return viewBinding.root
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinding.accountDeleteTitleTextView, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(context, viewBinding.accountDeleteInfo1TextView, TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE)
        CommonUtils.setTextViewStyle(context, viewBinding.accountDeleteInfo2TextView, TextViewUtils.TextViewTypes.SETTINGS_PAYMENT_TITLE)
        // OR-ing in UNDERLINE_TEXT_FLAG keeps any paint flags already set and adds the underline.
        viewBinding.deleteAccountTextView.paintFlags = viewBinding.deleteAccountTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        CommonUtils.setTextViewStyle(requireContext(), viewBinding.deleteAccountTextView, TextViewUtils.TextViewTypes.BUTTON)
    }

    private fun onClickDeleteAccount() {
        viewBinding.deleteAccountTextView.setOnClickListener {
            val deleteAccountBottomSheet = DeleteAccountBottomSheet()
            deleteAccountBottomSheet.show(requireActivity().supportFragmentManager, "delete_account_fragment")
            // Assigned right after show(). show() commits the sheet's transaction asynchronously,
            // so the listener is in place before the sheet's view is built.
            deleteAccountBottomSheet.loadingAnimationListener = this
        }
    }

    private fun showProgressDialog() {
        showCustomProgressDialog(null)
    }

    private fun stopProgressDialog() {
        closeCustomProgressDialog()
    }

    /**
     * Called by the delete sheet. The base progress dialog is shown with a null title.
     */
    override fun startAnimation() {
        showProgressDialog()
    }

    override fun stopAnimation() {
        stopProgressDialog()
    }
}
