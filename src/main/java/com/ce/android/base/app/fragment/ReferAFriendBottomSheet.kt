/*
 * Bottom sheet that shows the user's referral code in a read-only field and copies it to the
 * clipboard on tap. onCreate sets the dialog style, and onCreateView binds the layout, fills the
 * code from cached user details and wires the copy action. onStart opens the sheet fully expanded.
 */
package com.ce.android.base.app.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.ReferAFriendBottomSheetLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.disableEdit
import com.ce.sdk.domain.user.UserDetailsResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReferAFriendBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewBinding: ReferAFriendBottomSheetLayoutBinding

    override fun onStart() {
        super.onStart()
        // The sheet's parent container carries the BottomSheetBehavior, and from() throws
        // IllegalArgumentException if it does not. Setting STATE_EXPANDED skips the collapsed peek
        // state.
        val view = requireView().parent as View
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ReferAFriendBottomSheetLayoutBinding.inflate(layoutInflater)
        initialization()
        onClickCopy()
        return viewBinding.root
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(context, viewBinding.referAFriendTitleTextView, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(context, viewBinding.referAFriendTextView, TextViewUtils.TextViewTypes.LONG_DESCRIPTION)
        CommonUtils.setTextViewStyle(context, viewBinding.referalCodeEditText, TextViewUtils.TextViewTypes.EDIT_TEXT)
        val incentivioAplicationInstance = IncentivioAplication.getIncentivioAplicationInstance()
        val simpleCacheManager = incentivioAplicationInstance.simpleCacheManager
        // The code is the accountAliasId of the cached user_details_cache entry; a cache miss
        // leaves the field empty.
        val userDetail = simpleCacheManager.get("user_details_cache")
        if (userDetail != null) {
            val userDetailsRes = userDetail as UserDetailsResponse
            viewBinding.referalCodeEditText.setText(userDetailsRes.getAccountAliasId().toString())
        }
        viewBinding.referalCodeEditText.disableEdit()
    }

    private fun onClickCopy() {
        viewBinding.copyToClipboardImage.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the field shows, which is empty when no user details were cached,
            // and confirms with a short toast.
            val clip = ClipData.newPlainText("referral code", viewBinding.referalCodeEditText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard_message), Toast.LENGTH_SHORT).show()
        }
    }
}
