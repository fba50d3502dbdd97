/*
 * Dialog about a promo code offer. setData supplies the offer title and a navigation listener,
 * onCreateView fills and styles the texts, and onResume stretches the window to full width.
 * setData must run before the view is created, because onCreateView reads offerTitle; both values
 * live only in fields, not in the arguments. Close and view-offer only dismiss the dialog, while
 * back-to-order also calls onPromoCodeNavigationDone.
 */
package com.ce.android.base.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

class PromoCodeErrorFragment : DialogFragment() {

    private var listener: onPromoCodeNavigationListener? = null
    private var offerTitle: String? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window's animations come from R.style.dialogAnimation; without a window nothing
        // changes.
        val window = this.dialog?.window
        val attr = window?.attributes
        if (attr != null) {
            attr.windowAnimations = R.style.dialogAnimation
        }

     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.promo_code_error_fragment, container, false)
        // Requested here, before DialogFragment puts this view into the dialog, because
        // requestFeature must come before the content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val btnClose = view.findViewById<ImageView>(R.id.close_button)
        val tvPreIntro = view.findViewById<TextView>(R.id.tv_promo_code_pre_intro)
        val tvTitle = view.findViewById<TextView>(R.id.tv_promo_code_offer_title)

        val tvSaved = view.findViewById<TextView>(R.id.tv_promo_code_saved)
        val tvPostIntro = view.findViewById<TextView>(R.id.tv_promo_code_post_intro)

        val btnView = view.findViewById<Button>(R.id.btn_view_offer)
        val btnBack = view.findViewById<Button>(R.id.btn_back_to_order)


        // One brand setting upper-cases both the title line and the saved line.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isPromoCodeOfferTitleUpperCase) {
            tvTitle.isAllCaps = true
            tvSaved.isAllCaps = true
        }

        tvTitle.text = CommonUtils.getFormattedText(offerTitle)
        tvSaved.text =  CommonUtils.getFormattedText(getString(R.string.promo_code_saved))


        btnClose.setOnClickListener {
            this.dismiss()
        }
        btnView.setOnClickListener {
            this.dismiss()
        }
        btnBack.setOnClickListener {
            this.dismiss()
            // The listener is notified after the dismissal; with a null listener only the
            // dismissal happens.
            listener?.onPromoCodeNavigationDone()
        }

        CommonUtils.setTextViewStyle(requireContext(), tvPreIntro, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(requireContext(), tvTitle, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(requireContext(), tvSaved, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(requireContext(), tvPostIntro, TextViewUtils.TextViewTypes.LABELS)

        btnView.contentDescription =CommonUtils.getFormattedText(getString(R.string.promo_code_view_offer))
        CommonUtils.setTextViewStyle(requireContext(), btnView, TextViewUtils.TextViewTypes.BUTTON)
        btnBack.contentDescription =CommonUtils.getFormattedText(getString(R.string.promo_code_back))
        CommonUtils.setTextViewStyle(requireContext(), btnBack, TextViewUtils.TextViewTypes.BUTTON)

       return view
    }

    /**
     * interface to handle navigation
     */
    interface onPromoCodeNavigationListener {
        fun onPromoCodeNavigationDone();
    }

    fun setData (offerTitle:String?, listener : onPromoCodeNavigationListener?)
    {
        this.offerTitle = offerTitle
        this.listener = listener
    }


    override fun onResume() {
        super.onResume()
        // Width fills the screen and height wraps the content. Assigning the attributes back to
        // the window makes it apply them.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }
}
