/*
 * Shows a bottom-sheet dialog that takes a gift card number, and a security code when the app
 * config enables one. On Done it passes them to a GiftCardListener. The caller hands over the
 * listener and the default flag through setData, which must run before the view is built, because
 * onCreateView reads isDefaultGiftCard only once. onCreate applies the dialog style and loads the
 * app config, which both onCreateView and the Done handler consult. onStart opens the sheet fully
 * expanded, and onDismiss hides the soft keyboard.
 */
package com.ce.android.base.app.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.AddGiftCardDialogLayoutBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddGiftCardFragmentBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewBinding: AddGiftCardDialogLayoutBinding

    private var listener: GiftCardListener? = null


    /**
     * Decides whether the default checkbox and its label are shown. It is read only while the view
     * is created, so a later setData call does not change what is visible.
     */
    private var isDefaultGiftCard: Boolean = false

    private var appConfig: AppConfigResponse? = null

    companion object {
         val TAG = AddGiftCardFragmentBottomSheet::class.java.name
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.bottomDialogAnimation
    }
    override fun onStart() {
        super.onStart()
        // The bottom sheet behaviour belongs to the container that holds this fragment's view, so
        // the parent is passed to BottomSheetBehavior.from. Setting STATE_EXPANDED opens the sheet
        // at full height.
        requireView().parent.also { parent ->
            val behaviour = BottomSheetBehavior.from(parent as View)
            behaviour.state  = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = AddGiftCardDialogLayoutBinding.inflate(layoutInflater)

        val chIsDefault = viewBinding.chIsDefault
        val chIsDefaultText = viewBinding.chIsDefaultText
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, chIsDefaultText, TextViewUtils.TextViewTypes.LABELS)
        chIsDefaultText.setTypeface(null, Typeface.BOLD)
        // The checkbox starts checked even when it is hidden. With isDefaultGiftCard false the box
        // is GONE but isChecked stays true, so the listener still receives isDefault = true.
        chIsDefault.isChecked = true
        if (isDefaultGiftCard) {
            chIsDefault.visibility = View.VISIBLE
            chIsDefaultText.visibility = View.VISIBLE
        } else {
            chIsDefault.visibility = View.GONE
            chIsDefaultText.visibility = View.GONE
        }

        val accessText = viewBinding.accessibilityText
        accessText.text = getString(R.string.accessibility_show_alert) +
                getString(R.string.alert_dialog_add_gift_card_number)

        val tvDialogMessage = viewBinding.tvDialogMessage
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, tvDialogMessage, TextViewUtils.TextViewTypes.LABELS)
        val etCardNo = viewBinding.etCardNo
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, etCardNo, TextViewUtils.TextViewTypes.EDIT_TEXT)

        val appConfigsFinal = appConfig?:null
        // The code field, its label and its accessibility text are made visible only here, when
        // the config has a gift card section with the security code enabled.
        if ((appConfigsFinal != null ) &&
            (appConfigsFinal.getGiftCard() != null) &&
            (appConfigsFinal.getGiftCard().isSecurityCodeEnabled)) {
            val accessTextCode = viewBinding.accessibilityTextCode
            accessTextCode.text = getString(R.string.accessibility_show_alert) + getString(R.string.alert_dialog_add_gift_card_code)
            accessTextCode.visibility = View.VISIBLE

            val tvDialogCodeMessage = viewBinding.tvDialogCodeMessage
            CommonUtils.setTextViewStyle(requireActivity().applicationContext, tvDialogCodeMessage, TextViewUtils.TextViewTypes.LABELS)
            tvDialogCodeMessage.visibility = View.VISIBLE
            CommonUtils.setTextViewStyle(requireActivity().applicationContext, viewBinding.etCardCode, TextViewUtils.TextViewTypes.EDIT_TEXT)
            viewBinding.etCardCode.visibility = View.VISIBLE
        }

        val doneButton =  viewBinding.doneButton
        CommonUtils.setTextViewStyle(requireActivity().applicationContext, doneButton, TextViewUtils.TextViewTypes.BUTTON)

        doneButton.setOnClickListener {
            // When no listener has been set, Done does nothing: there is no validation and the
            // sheet stays open.
            if (listener != null) {
                // strip spaces from the entered number
                var cardNo: String = etCardNo.text.toString().replace(" ".toRegex(), "")
                // After spaces are removed, at least five characters are needed. For example, "12
                // 34" becomes "1234" (four characters) and shows the error, while "1234 5" becomes
                // "12345" and passes.
                if (CommonUtils.isStringEmpty(cardNo) || cardNo.length < 5) {
                    etCardNo.error = getString(R.string.gift_card_no_invalid)
                }
                else {
                    val appConfigsFina = appConfig?:null
                    val giftCard = appConfigsFina?.getGiftCard()
                    // If the config or its gift card section is null, a valid number neither
                    // reaches the listener nor closes the sheet.
                    if (giftCard != null) {
                        if (giftCard.isSecurityCodeEnabled == true) {
                            var cardCode = viewBinding.etCardCode.text.toString().replace(" ".toRegex(), "")
                            // The code is checked only for emptiness after spaces are removed, so
                            // any non-empty value is accepted.
                            if (CommonUtils.isStringEmpty(cardCode)){
                                viewBinding.etCardCode.error = getString(R.string.gift_card_code_invalid)
                            }else{
                                if (listener != null) {
                                    listener!!.onDoneCardNumber(cardNo, cardCode,chIsDefault.isChecked)
                                }
                                // dismiss runs after the callback, and onDismiss then hides the
                                // keyboard.
                                dismiss()
                            }
                        }
                        else {
                            if (listener != null) {
                                // Without the security code feature, the listener receives null
                                // for the code.
                                listener!!.onDoneCardNumber(cardNo, null,chIsDefault.isChecked)
                            }
                            dismiss()
                        }
                    }
                }
            }
        }

        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the keyboard is hidden whether the sheet closes through Done
        // or otherwise.
        CommonUtils.hideSoftKeyboard(activity)
    }

    /**
     * The values are kept only in fields, not in the fragment arguments. A recreated instance
     * starts again with no listener and isDefaultGiftCard false.
     */
    fun setData(isDefaultGiftCard: Boolean, listener: GiftCardListener?) {
        this.listener = listener
        this.isDefaultGiftCard = isDefaultGiftCard
    }

    interface GiftCardListener {
        // Called when the done button is pressed in the add gift card dialog.
        fun onDoneCardNumber(cardNo: String, cardSecurityCode: String?,  isDefault:Boolean)
    }
}
