/*
 * Bottom sheet with Facebook and Twitter share buttons. A tap forwards the matching
 * SocialShareType to the optional constructor listener and then closes the sheet. The companion
 * flag isShowing is set after show() and cleared on dismiss or cancel, so other code can ask
 * whether a share sheet is up without holding a reference. Because the flag lives in the
 * companion, it is one value for all instances.
 */
package com.ce.android.base.app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetShareOptionBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareOptionFragmentBottom(private val actionListener: ShareOptionActionListener? = null) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ShareOption"
        const val CUSTOM_SOCIAL_SHARE_ALERT_DIALOG_TAG = "custom_social_share_alert_dialog_tag"
        /**
         * One value for all instances. show() sets it to true, and onDismiss and onCancel set it
         * back to false.
         */
        var isShowing = false
    }

    /**
     * Both buttons share this handler, which branches on view id. With a null listener the click
     * only closes the sheet. An id matching neither branch still reaches dismiss().
     */
    private val listener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.customSocialShareDialogShareViaFacebook -> {
                actionListener?.onSocialShareItemClicked(SocialShareType.FACEBOOK)
            }
            R.id.customSocialShareDialogShareViaTwitter -> {
                actionListener?.onSocialShareItemClicked(SocialShareType.TWITTER)
            }
        }
        // Runs after the when block for every click, so the sheet closes whichever button was
        // pressed.
        dismiss()
    }

    private lateinit var viewBinding: BottomSheetShareOptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater rather than the passed one, with no parent. The
        // dialog fragment attaches the returned root.
        viewBinding = BottomSheetShareOptionBinding.inflate(layoutInflater)
        val view: View = viewBinding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTextView: TextView = viewBinding.customSocialShareDialogTitleTextView
        val shareMsgTextView: TextView = viewBinding.txtShareMsg
        val dialogShareViaFacebookImageView: ImageButton = viewBinding.customSocialShareDialogShareViaFacebook
        val dialogShareViaTwitterImageView: ImageButton = viewBinding.customSocialShareDialogShareViaTwitter

        dialogShareViaFacebookImageView.setOnClickListener(listener)
        dialogShareViaFacebookImageView.contentDescription = this.getString(R.string.accessability_facebook)
        dialogShareViaTwitterImageView.setOnClickListener(listener)
        dialogShareViaTwitterImageView.contentDescription = this.getString(R.string.accessability_twitter)

        val shareTitle: String = getString(R.string.share_option_title)
        // The title string passes through CommonUtils.getFormattedText before it is displayed.
        titleTextView.text = CommonUtils.getFormattedText(shareTitle)

        CommonUtils.setTextViewStyle(context, titleTextView, TextViewUtils.TextViewTypes.BOTTOM_SHEET_SHARE_TEXT_TITLE)
        CommonUtils.setTextViewStyle(context, shareMsgTextView, TextViewUtils.TextViewTypes.BOTTOM_SHEET_SHARE_TEXT_MSG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        // This calls super.onDismiss(), so the base dismiss handling is what runs here.
        super.onDismiss(dialog)
    }
    /**
     * A cancel, such as back press or an outside tap, also clears the flag. In DialogFragment,
     * onDismiss follows onCancel, so the flag ends false either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        isShowing = false
        super.onCancel(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Set only after super.show() returns. Because the transaction is committed
        // asynchronously, the flag can read true briefly before the sheet is on screen.
        isShowing = true
    }

    enum class SocialShareType {  FACEBOOK, TWITTER, CANCEL }

    /**
     * Called on the main thread from the button click, before the sheet dismisses itself.
     */
    interface ShareOptionActionListener {
        fun onSocialShareItemClicked(socialShareType: SocialShareType)
    }
}
