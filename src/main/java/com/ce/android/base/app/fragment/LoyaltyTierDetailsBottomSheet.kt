/*
 * Shows a loyalty status bottom-sheet dialog. The dialog reads a status string, a page address and
 * optional progress data from its arguments, fills its title and progress views, and loads the
 * page into an embedded web view. newInstance packs the three values into the arguments bundle,
 * onCreate unpacks them, and onViewCreated runs initialization before attaching the touch
 * listener. onStart forces the sheet open, the page-finished callback sizes the web view against
 * the screen height, and the touch listener switches sheet dragging off and on around web view
 * gestures.
 */
package com.ce.android.base.app.fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.BottomSheetTireDetailsLayoutBinding
import com.ce.android.base.app.model.TireProgressBar
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * These keys are shared by newInstance, which writes the bundle, and onCreate, which reads it;
 * renaming one side alone leaves the matching field null.
 */
private const val CURRENT_LOYALTY_TIRE = "current_loyalty_tire"
private const val LOYALTY_TIRE_DESCRIPTION_URL = "loyalty_tire_url"
private const val TIRE_PROGRESS_BAR_DATA = "tire_progress_bar_data"

class LoyaltyTierDetailsBottomSheet : BottomSheetDialogFragment() {
    private var currentLoyaltyTire: String? = null
    private var loyaltyTireDescriptionURl: String? = null
    /**
     * When this stays null, initialization hides both the progress view and its caption text.
     */
    private var tireProgressBar: TireProgressBar? = null
    private lateinit var viewBinding: BottomSheetTireDetailsLayoutBinding

    /**
     * Lazy, so the height is read once on first use in onPageFinished; it is the whole display
     * height in pixels from system resources, not the sheet's own measured size.
     */
    private val bottomSheetFullHeight: Int by lazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the dialog's bottom-sheet container, which is what
        // BottomSheetBehavior.from is given; requireView throws if no view exists yet.
        val bottomSheetObject = this.requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetObject)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // viewBinding is lateinit and assigned in onCreateView, which runs before onStart, so it
        // is initialized here.
        viewBinding.parentLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        arguments?.let {
            loyaltyTireDescriptionURl = it.getString(LOYALTY_TIRE_DESCRIPTION_URL)
            currentLoyaltyTire = it.getString(CURRENT_LOYALTY_TIRE)
            // API 33 added the typed getParcelable overload; older releases use the untyped call,
            // with the type taken from the field.
            tireProgressBar = if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(TIRE_PROGRESS_BAR_DATA, TireProgressBar::class.java)
            else
                it.getParcelable(TIRE_PROGRESS_BAR_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetTireDetailsLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initialization sets up the web view and starts the page load before the touch listener
        // is attached to that same view.
        initialization()
        webViewTouchListener()
    }

    private fun initialization() {
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.rewardsStatusTextView, TextViewUtils.TextViewTypes.TITLE
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.currentStatusTextView, TextViewUtils.TextViewTypes.TITLE
        )
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.tireTextView,
            TextViewUtils.TextViewTypes.LOYALTY_SCREEN_VIEW_DETAILS
        )
        val incentivioAplication: IncentivioAplication = IncentivioAplication.getIncentivioAplicationInstance()
        val brand = incentivioAplication.brand

        // Inside apply, bare tireProgressBar means the binding's progress view; the fragment field
        // of the same name is reached through this@LoyaltyTierDetailsBottomSheet.
        viewBinding.apply {
            tireProgressBar.progressBarFont = brand.loyaltyMileStonesFontStyle
            this@LoyaltyTierDetailsBottomSheet.tireProgressBar?.let {
                tireProgressBar.progressBarStartText = it.currentTire
                tireProgressBar.progressBarEndText = it.nextTire
                tireProgressBar.setProgress(it.currentProgress)
                // With nextTire "Gold" and description "100 points to", the text becomes "100
                // points to Gold"; with nextTire null only the description is shown.
                tireTextView.text =
                    it.nextTire?.let { tire ->
                        "${it.pontTillNextTextDescription} $tire"
                    } ?: run { it.pontTillNextTextDescription }
            } ?: run {
                tireProgressBar.visibility = View.GONE
                tireTextView.visibility = View.GONE
            }
        }


        // A custom-status brand gets the custom title and never shows the current status line;
        // otherwise the line appears only for a non-empty status, passed through
        // convertToCamelCase into the format string.
        if (brand.isShowCustomLoyaltyTierStatus()) {
            viewBinding.rewardsStatusTextView.text =
                resources.getString(R.string.rewards_custom_status_title)
            viewBinding.currentStatusTextView.visibility = View.GONE
        } else {
            viewBinding.rewardsStatusTextView.text = resources.getString(R.string.rewards_status_title)
            if (!(currentLoyaltyTire.isNullOrEmpty())) {
                viewBinding.currentStatusTextView.text = getString(
                    R.string.current_loylaty_tire_titile,
                    CommonUtils.convertToCamelCase(currentLoyaltyTire)
                )
                viewBinding.currentStatusTextView.visibility = View.VISIBLE
            } else viewBinding.currentStatusTextView.visibility = View.GONE
        }
        viewBinding.htmlWebView.apply {
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.TRANSPARENT);
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    // The spinner is shown on every page start and hidden on every finish, so
                    // later navigations inside the web view toggle it again.
                    viewBinding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewBinding.progressBar.visibility = View.GONE
                    // Let the web view fill the sheet below the text details
                    val webViewLayoutParams =
                        viewBinding.htmlWebView.layoutParams as ConstraintLayout.LayoutParams
                    // If the screen is 2400 px, the text block is 600 px and dpToPx(80) gives 240,
                    // the web view becomes 2400 - (600 + 240) = 1560 px tall; this is recomputed
                    // after each finished load.
                    webViewLayoutParams.height = bottomSheetFullHeight -
                        (viewBinding.textDetailLayout.height + CommonUtils.dpToPx(
                            80,
                            this@LoyaltyTierDetailsBottomSheet.context
                        ))
                    viewBinding.htmlWebView.layoutParams = webViewLayoutParams
                }
            }
        }

        // Without a URL nothing is loaded, so the web view stays empty and the spinner is never
        // shown.
        loyaltyTireDescriptionURl?.let {
            viewBinding.htmlWebView.loadUrl(it)
        }
    }

    // Stops the sheet from dragging while the web view is being touched
    private fun webViewTouchListener() {
        viewBinding.htmlWebView.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val bottomSheetObject = this.requireView().parent as View
                    val bottomSheetBehavior =
                        BottomSheetBehavior.from(bottomSheetObject)
                    // The sheet stays locked for the whole gesture that starts on the web view, so
                    // vertical swipes scroll the page instead of moving the sheet.
                    bottomSheetBehavior.isDraggable = false
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    val bottomSheetObject = this.requireView().parent as View
                    val bottomSheetBehavior =
                        BottomSheetBehavior.from(bottomSheetObject)
                    bottomSheetBehavior.isDraggable = true
                }
            }
            // Returning false leaves the event unconsumed, so the web view still receives it for
            // scrolling and taps.
            false
        }
    }

    companion object {
        /**
         * tireProgressBar defaults to null, which makes initialization hide the progress views;
         * null strings are stored and later read back as null.
         */
        @JvmStatic
        fun newInstance(
            currentStatus: String?,
            tireDescriptionURL: String?,
            tireProgressBar: TireProgressBar? = null,
        ) =
            LoyaltyTierDetailsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(CURRENT_LOYALTY_TIRE, currentStatus)
                    putString(LOYALTY_TIRE_DESCRIPTION_URL, tireDescriptionURL)
                    putParcelable(TIRE_PROGRESS_BAR_DATA, tireProgressBar)
                }
            }
    }
}
