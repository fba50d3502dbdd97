/*
 * Generates and shows the loyalty code, wires the offer banner, and handles the same offer-state
 * callbacks as the pay tab. The arguments carry the loyalty ID into onCreate. onCreateView styles
 * the views, fills the name from the user-details cache and draws the code, which then notifies
 * the status listener. onResume makes this fragment the activity's offer listener and shows any
 * offers already loaded. Every later offer callback redraws the banner through updateOfferUi,
 * which filters and counts a copy and leaves the stored response unchanged.
 */
package com.ce.android.base.app.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.ScanToPayActivity
import com.ce.android.base.app.databinding.FragmentScanForRewardsBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.Constants
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayOfferStatusListener
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayStatusListener
import com.ce.sdk.domain.order.OrderOffersResponse
import com.ce.sdk.domain.user.UserDetailsResponse
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Argument key for the loyalty ID, written by newInstance and read in onCreate.
 */
private const val LOYALTY_ID = "loyalty_id"

/**
 * Scan-to-pay tab that shows the user's loyalty ID as a QR or CODE_128 code (by the app config's
 * loyaltyCardCodeType) for the till to scan, under the user's name, with the same offers banner as
 * the pay tab: once the code is on screen the host loads the offers, and a tap on the banner
 * asks the host to open them.
 */
class ScanForRewardsFragment : RootFragment(), ScanToPayOfferStatusListener {

    private lateinit var viewBinding: FragmentScanForRewardsBinding
    /**
     * Null when the arguments lack it; showLoyaltyCode then shows the error toast and draws
     * nothing.
     */
    private var loyaltyId: String? = null
    /**
     * Must be set through setScanToPayStatusListener before onCreateView, since showLoyaltyCode
     * reports the loaded code during view creation.
     */
    private var scanToPayStatusListener: ScanToPayStatusListener? = null
    /**
     * Kept as delivered; updateOfferUi filters its lists afresh on each call.
     */
    private var offersResponse: OrderOffersResponse? = null

    companion object {
        @JvmStatic
        fun newInstance(loyaltyId: String): Fragment {
            val fragment = ScanForRewardsFragment()
            val bundle = Bundle()
            bundle.putString(LOYALTY_ID, loyaltyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setScanToPayStatusListener(scanToPayStatusListener: ScanToPayStatusListener) {
        this.scanToPayStatusListener = scanToPayStatusListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loyaltyId = arguments?.getString(LOYALTY_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container without attaching; the fragment manager attaches the
        // root.
        viewBinding = FragmentScanForRewardsBinding.inflate(inflater, container, false)
        CommonUtils.setTextViewStyle(context, viewBinding.titleTextView, TextViewUtils.TextViewTypes.TITLE)
        CommonUtils.setTextViewStyle(context, viewBinding.cardNameTextView, TextViewUtils.TextViewTypes.NAVIGATION_DRAWER_HEADER)
        CommonUtils.setTextViewStyle(context, viewBinding.cardNumberTextView, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.descriptionTextView, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.offerTextView, TextViewUtils.TextViewTypes.LABELS)

        viewBinding.titleTextView.text = CommonUtils.getFormattedText(getString(R.string.txt_scan_loyalty))
        viewBinding.descriptionTextView.text = CommonUtils.getFormattedText(getString(R.string.txt_show_loyalty))
        // The raw ID appears as text and in the image's content description.
        viewBinding.cardNumberTextView.text = loyaltyId
        viewBinding.qrImageView.contentDescription = getString(R.string.accessability_loyalty_code, loyaltyId)
        setUserName()

        // The count badge and applied icon start hidden; updateOfferUi shows the applied icon once
        // an offer is selected.
        viewBinding.addedOffersCount.visibility = View.GONE
        viewBinding.appliedOfferIcon.visibility = View.GONE
        // The offer row is a spinner until the host reports the offers; without offers in scan to
        // pay it stays hidden.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay()) {
            viewBinding.offerLayout.visibility = View.VISIBLE
            viewBinding.availableOfferIcon.visibility = View.GONE
            viewBinding.offerTextView.visibility = View.GONE
            viewBinding.arrowImageView.visibility = View.GONE
            viewBinding.pbGetOffersCount.visibility = View.VISIBLE
        } else {
            viewBinding.offerLayout.visibility = View.GONE
        }
        viewBinding.offerLayout.setOnClickListener {
            // Taps are ignored until a response with at least one offer of either kind has
            // arrived; these counts include variable offers.
            val offers = offersResponse ?: return@setOnClickListener
            if (offers.applicableOffers.isNullOrEmpty() && offers.itemRequiredOffers.isNullOrEmpty()) return@setOnClickListener
            scanToPayStatusListener?.onClickOfferBanner()
        }

        // Drawn last, after the banner is prepared, because a successful draw tells the host to
        // load offers.
        showLoyaltyCode()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The visible tab receives the host's offer results.
        (activity as? ScanToPayActivity)?.let {
            it.scanToPayOfferStatusListener = this
            // Offers the activity already holds are shown at once; later ones arrive through
            // onOfferLoadIsCompleted.
            if (it.offersResponse != null) {
                offersResponse = it.offersResponse
                updateOfferUi()
            }
        }
    }

    /**
     * No cached details or an empty first name hide the name row; first "A" with last "B" shows "A
     * B", and an empty last name shows only the first.
     */
    private fun setUserName() {
        val userDetails = IncentivioAplication.getIncentivioAplicationInstance().simpleCacheManager
            .get(Constants.KEY_USER_DETAILS_CACHE) as UserDetailsResponse?
        if (userDetails != null && !CommonUtils.isStringEmpty(userDetails.firstName)) {
            val name = if (!CommonUtils.isStringEmpty(userDetails.lastName)) {
                userDetails.firstName + " " + userDetails.lastName
            } else {
                userDetails.firstName
            }
            viewBinding.cardNameTextView.text = CommonUtils.getFormattedText(name)
            // isAllCaps changes only how the name is displayed; the text keeps its case.
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isLoyaltyCardUserNameUpperCase) {
                viewBinding.cardNameTextView.isAllCaps = true
            }
        } else {
            viewBinding.cardNameTextView.visibility = View.GONE
        }
    }

    /**
     * Draws the loyalty ID as the configured code type; once it is on screen the host is told,
     * which loads the offers.
     */
    private fun showLoyaltyCode() {
        val appConfig = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
        // Hiding the image does not stop the code from being generated or the host from being
        // notified.
        if (appConfig != null && appConfig.isHideLoyaltyScanCode) {
            viewBinding.qrImageView.visibility = View.GONE
        }
        val id = loyaltyId
        // A null or blank ID shows the QR error toast and returns, so the host is never told the
        // code loaded.
        if (id.isNullOrBlank()) {
            Toast.makeText(requireContext(), R.string.toast_generating_qr_code_error_message, Toast.LENGTH_SHORT).show()
            return
        }
        // QR only when the config's code type equals the QR constant, ignoring case; a missing
        // config or type gives CODE_128.
        val isQrCode = appConfig?.loyaltyCardCodeType != null && appConfig.loyaltyCardCodeType.equals(Constants.CODE_FORMAT_QR, ignoreCase = true)
        try {
            val bitMatrix = if (isQrCode) {
                // Sizes are requested in pixels; the bitmap below takes the matrix's actual width
                // and height.
                MultiFormatWriter().encode(id, BarcodeFormat.QR_CODE, 800, 800)
            } else {
                MultiFormatWriter().encode(id, BarcodeFormat.CODE_128, 1000, 500)
            }
            // RGB_565 is enough for two colours; each matrix cell is copied to one pixel, set
            // cells black and the rest white.
            val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
            for (x in 0 until bitMatrix.width) {
                for (y in 0 until bitMatrix.height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            viewBinding.qrImageView.setImageBitmap(bitmap)
            // FIT_CENTER scales the code to fit the view while keeping its aspect ratio.
            viewBinding.qrImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay()) {
                scanToPayStatusListener?.onScanToPayQRLoadCompleted()
            }
        } catch (e: WriterException) {
            // An encoding failure shows the toast for the chosen code type and skips the host
            // notice.
            Toast.makeText(
                requireContext(),
                if (isQrCode) R.string.toast_generating_qr_code_error_message else R.string.toast_generating_bar_code_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Delivered by the host activity while this tab is its offer listener.
     */
    override fun onOfferLoadIsCompleted(offersResponse: OrderOffersResponse?) {
        this.offersResponse = offersResponse
        updateOfferUi()
    }

    override fun onFailedToLoadOffers() {
        viewBinding.offerLayout.visibility = View.GONE
    }

    /**
     * A successful apply switches the banner to the change wording with the applied icon.
     */
    override fun onOfferIsAppliedSuccessfully() {
        viewBinding.offerTextView.text = CommonUtils.getFormattedText(getString(R.string.scan_to_pay_apply_offers_change))
        viewBinding.availableOfferIcon.visibility = View.GONE
        viewBinding.appliedOfferIcon.visibility = View.VISIBLE
    }

    /**
     * A failed apply or a removal redraws from the stored offers and the activity's selected
     * offer.
     */
    override fun onFailedToApplyOffer() {
        updateOfferUi()
    }

    override fun onOfferSuccessfullyRemove() {
        updateOfferUi()
    }

    /**
     * Shown through the activity's fragment manager as a custom error message.
     */
    override fun onFailedToRemoveOffer() {
        CommonUtils.displayAlertDialog(
            requireActivity().supportFragmentManager, null,
            CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.error_message_scan_to_pay_remove)
        )
    }

    /**
     * Shows the number of offers that can be applied, or "change" once one is applied.
     */
    private fun updateOfferUi() {
        // Callbacks can arrive after the tab leaves, so a detached fragment returns before
        // touching the view.
        if (!isAdded || activity == null) return
        val offers = offersResponse
        // The brand switch off, or no response yet, hides the banner.
        if (!IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay() || offers == null) {
            viewBinding.offerLayout.visibility = View.GONE
            return
        }
        // Offers of a variable amount or points cannot be applied at the till.
        val applicable = offers.applicableOffers?.filter { !it.isVariableAmount && !it.isVariablePoints } ?: emptyList()
        // A null item-required list counts as empty, as does a null applicable list above.
        val itemRequired = offers.itemRequiredOffers ?: emptyList()
        if (applicable.isEmpty() && itemRequired.isEmpty()) {
            viewBinding.offerLayout.visibility = View.GONE
            return
        }
        viewBinding.offerLayout.visibility = View.VISIBLE
        viewBinding.offerTextView.visibility = View.VISIBLE
        viewBinding.arrowImageView.visibility = View.VISIBLE
        viewBinding.pbGetOffersCount.visibility = View.GONE
        // An offer selected on the activity replaces the count with the change wording.
        if ((activity as? ScanToPayActivity)?.selectedOrderOffer != null) {
            viewBinding.offerTextView.text = CommonUtils.getFormattedText(getString(R.string.scan_to_pay_apply_offers_change))
            viewBinding.availableOfferIcon.visibility = View.GONE
            viewBinding.appliedOfferIcon.visibility = View.VISIBLE
        } else {
            viewBinding.appliedOfferIcon.visibility = View.GONE
            viewBinding.availableOfferIcon.visibility = View.VISIBLE
            // Example: three applicable offers, one of them variable-points, plus one
            // item-required offer give 2 + 1 = 3.
            val totalOffers = applicable.size + itemRequired.size
            // Exactly one offer uses the singular string and any other count the plural one; the
            // count also fills the bold span.
            val textId = if (totalOffers == 1) R.string.apply_offer_count_text else R.string.apply_offer_counts_text
            CommonUtils.setBoldTextWithSpan(
                viewBinding.offerTextView,
                getString(textId, totalOffers.toString()),
                getString(R.string.apply_offer_count_text_bold, totalOffers.toString())
            )
        }
    }
}
