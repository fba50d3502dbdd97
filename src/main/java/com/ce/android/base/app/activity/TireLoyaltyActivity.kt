/*
 * Shows the user's loyalty point balance and their progress from the current loyalty tier toward
 * the next one. onCreate styles the custom action bar, wires the history and tier-detail clicks,
 * shows a loading dialog and binds PointService. Once connected, the service gets the listener and
 * is asked for the balance. A successful response fills the points text, swaps in a TireFragment,
 * computes the tier progress and stores it in tireProgressBar for the tier-detail bottom sheet,
 * while an error shows zero points. onDestroy detaches the listener before unbinding.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.ActivityTireLoyaltyBinding
import com.ce.android.base.app.fragment.CustomLoyaltyPunchesDetailsBottomSheetFragment
import com.ce.android.base.app.fragment.LoyaltyTierDetailsBottomSheet
import com.ce.android.base.app.fragment.TireFragment
import com.ce.android.base.app.model.TireProgressBar
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.point.PointBalanceResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.point.PointBalanceListener
import com.ce.sdk.services.point.PointService
import com.ce.sdk.util.LocalBinder
import java.util.Locale

class TireLoyaltyActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityTireLoyaltyBinding
    /**
     * Set when the service connects and cleared on disconnect; onDestroy reads it to detach the
     * listener.
     */
    private var pointBalanceService: PointService? = null
    /**
     * Stays empty until a success response carries a current tier; it is then handed to the
     * tier-detail bottom sheet.
     */
    private var currentLoyaltyTierName = ""
    /**
     * Assigned only in the success path when the response has a current tier, both for a middle
     * tier and for the highest tier.
     */
    private lateinit var tireProgressBar: TireProgressBar
    /**
     * Overwritten from the brand in initialization before the service is bound, so TireFragment
     * always gets the brand's setting.
     */
    private var isBackgroundGradientVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any view is
        // inflated.
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTireLoyaltyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initActionBar()
        // Starts the loading dialog and the service binding; the dialog is closed from the
        // listener callbacks.
        initialization()
        onClickViewHistory()
        onClickTireText()
    }

    private fun initActionBar() {
        // The support action bar is hidden because the screen draws its own bar from
        // actionBarLayout.
        supportActionBar?.hide()
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.actionBarLayout.actionBarTitle,
            TextViewUtils.TextViewTypes.ACTION_BAR
        )
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.actionBarLayout.loyaltyHistoryTextView,
            TextViewUtils.TextViewTypes.LOYALTY_SCREEN_VIEW_DETAILS
        )
        // This assignment replaces all other paint flags, leaving only the underline.
        viewBinding.actionBarLayout.loyaltyHistoryTextView.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.actionBarLayout.tireTextView,
            TextViewUtils.TextViewTypes.LOYALTY_SCREEN_VIEW_DETAILS
        )
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.actionBarLayout.nextStatusTextView,
            TextViewUtils.TextViewTypes.LOYALTY_SCREEN_VIEW_DETAILS
        )
        viewBinding.actionBarLayout.nextStatusTextView.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        CommonUtils.setTextViewStyle(
            this,
            viewBinding.actionBarLayout.loyaltyPoints,
            TextViewUtils.TextViewTypes.POINTS_NUMBER
        )
        viewBinding.actionBarLayout.actionBarTitle.text =
            getString(R.string.title_loyalty)
        // isAllCaps is only ever switched on here and is never reset.
        if (CommonUtils.isUpperCaseTitlesEnabled())
            viewBinding.actionBarLayout.actionBarTitle.isAllCaps = true

        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener {
            onBackPressed()
        }

        // The milestone font comes from the brand configuration, not from the layout.
        val brand = IncentivioAplication.getIncentivioAplicationInstance().brand
        viewBinding.actionBarLayout.tireProgressBar.progressBarFont = brand.loyaltyMileStonesFontStyle
    }

    private fun onClickViewHistory() {
        viewBinding.actionBarLayout.loyaltyHistoryTextView.setOnClickListener {
            // Each tap builds and shows a new history bottom sheet.
            val bottomSheetFragment = CustomLoyaltyPunchesDetailsBottomSheetFragment()
            bottomSheetFragment.show(supportFragmentManager, "pointsBottomSheetFragment")
        }
    }

    private fun initialization() {
        showCustomProgressDialog("Loading Loyalty Points")
        isBackgroundGradientVisible =
            IncentivioAplication.getIncentivioAplicationInstance().brand.showMilestoneLoyaltyBackground()
        if (isBackgroundGradientVisible) {
            viewBinding.backgroundGradientImageView.visibility = View.VISIBLE
        } else {
            viewBinding.backgroundGradientImageView.visibility = View.GONE
        }
        // BIND_AUTO_CREATE creates the service if it is not running, and the connection callback
        // arrives asynchronously.
        val intent = Intent(this, PointService::class.java)
        bindService(intent, pointBalanceServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun onClickTireText() {
        viewBinding.actionBarLayout.nextStatusTextView.setOnClickListener {
            // When the brand gives no description URL, the tap does nothing.
            val url: String? =
                IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStoneDescriptionURL()
            if (url != null) {
                val bottomSheet = LoyaltyTierDetailsBottomSheet.newInstance(
                    currentLoyaltyTierName, url, tireProgressBar
                )
                bottomSheet.show(supportFragmentManager, "tire_detail_fragment")
            }
        }
    }

    private val pointBalanceServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder?) {
            // The binder is cast to LocalBinder, so the service must run in this process and
            // return that binder type. The listener is set before the balance request so the
            // result reaches pointBalanceListener.
            pointBalanceService = (service as LocalBinder<*>).service as PointService
            pointBalanceService?.setPointBalanceListener(pointBalanceListener)
            pointBalanceService?.getPointBalance(true)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Only the reference is dropped; the listener stays registered with the old instance.
            pointBalanceService = null
        }
    }

    private val pointBalanceListener = object : PointBalanceListener {
        override fun onPointBalanceServiceSuccess(
            pointBalanceResponse: PointBalanceResponse?
        ) {
            // A null response leaves every view unchanged.
            if (pointBalanceResponse != null) {
                // The confirmed point count both picks the plural form and fills the format
                // argument.
                viewBinding.actionBarLayout.loyaltyPoints.text =
                    CommonUtils.getFormattedText(
                        resources.getQuantityString(
                            R.plurals.point_count,
                            pointBalanceResponse.confirmedPoints,
                            pointBalanceResponse.confirmedPoints
                        )
                    )

                // The tier id is camel-cased when present; otherwise null is passed to the
                // fragment.
                val tierId: String?
                if (null != pointBalanceResponse.loyaltyTierId) {
                    tierId = CommonUtils.convertToCamelCase(pointBalanceResponse.loyaltyTierId)
                } else {
                    tierId = pointBalanceResponse.loyaltyTierId
                }

                val tireFragment =
                    TireFragment.newInstance(
                        pointBalanceResponse.confirmedPoints,
                        tierId,
                        isBackgroundGradientVisible
                    )
                // replace removes any earlier fragment in FragmentPlaceholder.
                // commitAllowingStateLoss lets the commit go through even if the callback arrives
                // after the activity state was saved.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.FragmentPlaceholder,
                        tireFragment,
                        "Custom_Loyalty"
                    )
                    .commitAllowingStateLoss()

                // The progress bar labels show the current tier name at the start and the next
                // tier name at the end.
                if (pointBalanceResponse.currentLoyaltyTier != null) {
                    viewBinding.actionBarLayout.tireProgressBar.progressBarStartText = pointBalanceResponse.currentLoyaltyTier.name
                }
                if (pointBalanceResponse.nextLoyaltyTier != null) {
                    viewBinding.actionBarLayout.tireProgressBar.progressBarEndText = pointBalanceResponse.nextLoyaltyTier.name
                }

                if (pointBalanceResponse.currentLoyaltyTier != null) {
                    if (pointBalanceResponse.nextLoyaltyTier != null) { // Non-Highest(Not last)
                        // The range is the width of the current tier, measured between the two
                        // lower boundaries.
                        val range: Double =
                            (pointBalanceResponse.nextLoyaltyTier.lowerBoundary - pointBalanceResponse.currentLoyaltyTier.lowerBoundary)
                        // A missing tier-based value defaults to the current lower boundary, so
                        // the progress becomes 0. The default is written back into the response
                        // object.
                        if (pointBalanceResponse.currentLoyaltyTierBasedValue == null) {
                            pointBalanceResponse.currentLoyaltyTierBasedValue =
                                pointBalanceResponse.currentLoyaltyTier.lowerBoundary
                        }
                        // Example: current lower boundary 100, next lower boundary 500, value 300
                        // gives range 400 and current 200, so the progress is 200 / 400 * 100 /
                        // 100 = 0.5.
                        val current: Double =
                            (pointBalanceResponse.currentLoyaltyTierBasedValue - pointBalanceResponse.currentLoyaltyTier.lowerBoundary)

                        // toInt truncates toward zero, so 12.7 required units is shown as 12.
                        val numOfTypeRequiredForNextTier = pointBalanceResponse.numOfTypeRequiredForNextTier.toInt()

                        val progress: Float = (current / range * 100).toFloat() / 100
                        viewBinding.actionBarLayout.tireProgressBar.setProgress(progress)

                        // POINTS and ORDERS use plural resources and AMOUNT uses the dollar
                        // string. Any other type shows its own name lowercased in the default
                        // locale, without the count.
                        val typeText: String = when (pointBalanceResponse.tierBasedOnType) {
                            "POINTS" -> resources.getQuantityString(
                                R.plurals.point_count,
                                numOfTypeRequiredForNextTier,
                                numOfTypeRequiredForNextTier
                            )
                            "ORDERS" -> resources.getQuantityString(
                                R.plurals.orders_count,
                                numOfTypeRequiredForNextTier,
                                numOfTypeRequiredForNextTier
                            )
                            "AMOUNT" -> resources.getString(
                                R.string.dollar_count,
                                numOfTypeRequiredForNextTier
                            )
                            else -> pointBalanceResponse.tierBasedOnType.lowercase(Locale.getDefault())
                        }
                        // The unit text is wrapped in the "till next tier" sentence, which is
                        // shown here and also stored for the bottom sheet.
                        val progressText: String = resources.getString(
                            R.string.point_till_next_tire_text,
                            typeText
                        )
                        viewBinding.actionBarLayout.tireTextView.setText(progressText)

                        currentLoyaltyTierName = pointBalanceResponse.currentLoyaltyTier.name

                        viewBinding.actionBarLayout.nextStatusTextView.setText(
                            pointBalanceResponse.nextLoyaltyTier.name
                        )

                        // This snapshot is what the tier-detail bottom sheet receives when
                        // nextStatusTextView is tapped.
                        tireProgressBar = TireProgressBar(
                            pointBalanceResponse.currentLoyaltyTier.name,
                            progress,
                            progressText,
                            pointBalanceResponse.nextLoyaltyTier.name
                        )
                    } else { // Highest(Last) Tier
                        // On the highest tier nothing is interpolated. Progress is 0 only when the
                        // value equals the lower boundary and 1 otherwise, which includes a null
                        // value, because the null default is applied only in the other branch.
                        var progress: Float
                        if (pointBalanceResponse.currentLoyaltyTier.lowerBoundary ==
                            pointBalanceResponse.currentLoyaltyTierBasedValue
                        ) {
                            progress = 0F
                        } else {
                            progress = 1F
                        }
                        viewBinding.actionBarLayout.tireProgressBar.setProgress(progress)
                        viewBinding.actionBarLayout.tireTextView.setText(getString(R.string.highest_tier_description_text))
                        viewBinding.actionBarLayout.nextStatusTextView.setText(getString(R.string.highest_tier_text))
                        currentLoyaltyTierName = pointBalanceResponse.currentLoyaltyTier.name

                        // Built with three arguments and no next-tier name, and its text joins the
                        // two highest-tier strings with a space.
                        tireProgressBar = TireProgressBar(
                            currentLoyaltyTierName,
                            progress,
                            getString(R.string.highest_tier_description_text) + " " + getString(R.string.highest_tier_text)
                        )
                    }
                } else {
                    // Without a current tier, the bar and the detail texts are hidden, and
                    // tireProgressBar and currentLoyaltyTierName stay unset.
                    viewBinding.actionBarLayout.tireProgressBar.visibility = View.GONE
                    viewBinding.actionBarLayout.tireDetailTextLayout.visibility = View.GONE
                }

                // The loading dialog closes only after a non-null response has been fully applied.
                closeCustomProgressDialog()
            }
        }

        override fun onPointBalanceServiceError(
            incentivioException: IncentivioException?
        ) {
            // On error the points text reads "0" followed by the singular point caption, and the
            // tier views keep their layout defaults.
            viewBinding.actionBarLayout.loyaltyPoints.text =
                CommonUtils.getFormattedText(
                    "0 " +
                            getString(R.string.points_list_header_points_caption_one_point)
                )
            closeCustomProgressDialog()
        }
    }

    override fun onDestroy() {
        // Clearing the listener first stops the service from calling back into this activity once
        // it is destroyed.
        pointBalanceService?.setPointBalanceListener(null)
        unbindService(pointBalanceServiceConnection)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Every back path, including the custom back button, ends with RESULT_OK and an empty
        // intent.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
