/*
 * Shows a scan-to-pay add-card screen with a tab row over a pager that cannot be swiped. The first
 * page is a card-entry fragment chosen by the brand's payment method, and a gift-card page follows
 * when the app config's gift card is active. onCreate copies the intent extras into fields before
 * initialization builds the tabs, the pages and the Stripe client from them. Selecting a tab moves
 * the pager and restyles the tab text. A Stripe setup-intent result arrives in onActivityResult:
 * success passes the payment method id to the Stripe fragment to add the card, and an error
 * finishes the screen as cancelled.
 */
package com.ce.android.base.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.adapters.ViewPagerAdapter
import com.ce.android.base.app.databinding.ActivityScanToPayAddCardBinding
import com.ce.android.base.app.fragment.PaymentWebFragment
import com.ce.android.base.app.fragment.RootFragment
import com.ce.android.base.app.fragment.ScanToPayAddGiftCardFragment
import com.ce.android.base.app.fragment.ScanToPaySpreedlyAddCardFragment
import com.ce.android.base.app.fragment.ScanToPayStripeAddCardFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.google.android.material.tabs.TabLayout
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.exception.CardException
import com.stripe.android.model.StripeIntent

class ScanToPayAddCardActivity : RootActivity() {

    /**
     * Bound in onCreate before any other method reads a view, so every later access relies on
     * onCreate having run.
     */
    private lateinit var viewBinding: ActivityScanToPayAddCardBinding
    /**
     * These extras are null when the caller omits them, and initialization force-unwraps only the
     * ones its payment branch needs.
     */
    var spreedlyHtmlContent: String? = null
    var stripeClientSecret: String? = null
    var locationId: String? = null
    var tranactionId: String? = null
    var url: String? = null
    /**
     * Assigned only in the STRIPE branch of initialization, yet the Stripe success callback in
     * onActivityResult dereferences it.
     */
    private lateinit var scanToPayStripeAddCardFragment: ScanToPayStripeAddCardFragment
    /**
     * Created only when a client secret was passed, so onActivityResult ignores results for every
     * other payment flow through the safe call.
     */
    private var stripe: Stripe? = null
    private var navigateToAddExistingCards = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before the binding below inflates the
        // layout.
        setTheme(R.style.AppThemeMaterial)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScanToPayAddCardBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        spreedlyHtmlContent = intent.getStringExtra("extra_html_content")
        stripeClientSecret = intent.getStringExtra("extra_client_secret")
        locationId = intent.getStringExtra("extra_location_id")
        tranactionId = intent.getStringExtra("extra_vanity_transaction_key")
        url = intent.getStringExtra("extra_url")
        // Defaults to false, which leaves the first tab selected after initialization.
        navigateToAddExistingCards =
            intent.getBooleanExtra("navigate_to_existing_card", false)
        initActionBar()
        initialization()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after every resume, so the announcement also repeats when the user returns from
        // another screen.
        CommonUtils.announceScreensAccessibility(this, getString(R.string.accessbility_announcement_add_payment))
    }

    private fun initActionBar() {
        // The layout's own action bar views stand in for the hidden system bar.
        supportActionBar?.hide()

        CommonUtils.setTextViewStyle(
            applicationContext,
            viewBinding.actionBarLayout.actionBarTitle,
            TextViewUtils.TextViewTypes.ACTION_BAR
        )
        viewBinding.actionBarLayout.actionBarTitle.text = getString(R.string.scan_to_pay_add_card)

        // Caps are forced only when the setting is on; otherwise the title keeps the caps setting
        // it already has.
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBarLayout.actionBarTitle.isAllCaps = true
        }
        // The custom back arrow goes through onBackPressed, the same path as the system back
        // action.
        viewBinding.actionBarLayout.actionBarBackImageButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Adds the tabs, builds the pages, attaches the styling and selection handling, picks the
     * first selected tab, then creates the Stripe client; the tabs must exist before
     * changeTabFontStyle and the listener runs.
     */
    fun initialization() {
        // The card tab is always added first, so it lines up with page 0, which always holds the
        // payment fragment.
        viewBinding.addCardTabLayout.addTab(viewBinding.addCardTabLayout.newTab().setText(R.string.add_new_credit_debit_card_tab_text))
        val giftCardInfo = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
        if (giftCardInfo != null) {
            if (giftCardInfo.giftCard != null) {
                // The gift-card tab needs both the active flag and the add-to-wallet flag.
                if (giftCardInfo.giftCard.isIsActive && giftCardInfo.giftCard.isAddGiftCardToWallet) {
                    viewBinding.addCardTabLayout.addTab(viewBinding.addCardTabLayout.newTab().setText(R.string.add_new_gift_card_tab_text))
                }
            }
        }
        // At most one branch runs; if the payment method matches none of the four, no adapter is
        // set and the pager stays empty. A missing extra that a branch force-unwraps, such as
        // locationId, throws here.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod == IBrandProperties.PaymentMethod.SPREEDLY) {
            addFragmentsToViewPager(
                ScanToPaySpreedlyAddCardFragment.newInstance(
                    spreedlyHtmlContent!!,
                    locationId!!
                )
            )
        } else if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod == IBrandProperties.PaymentMethod.STRIPE) {
            // Kept in a field so the Stripe callback can later hand this same fragment the payment
            // method id.
            scanToPayStripeAddCardFragment =
                ScanToPayStripeAddCardFragment.newInstance(stripeClientSecret!!, locationId!!)
            addFragmentsToViewPager(scanToPayStripeAddCardFragment)
        } else if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod == IBrandProperties.PaymentMethod.CLOVER) {
            // CLOVER passes the url extra, while VANTIV below passes the transaction key in a
            // different argument position instead.
            addFragmentsToViewPager(
                PaymentWebFragment.newInstance(
                    IBrandProperties.PaymentMethod.CLOVER.name,
                    null,
                    locationId!!,
                    null,
                    null,
                    url,
                    true
                )
            )
        } else if (IncentivioAplication.getIncentivioAplicationInstance().brand.paymentMethod == IBrandProperties.PaymentMethod.VANTIV) {
            addFragmentsToViewPager(
                PaymentWebFragment.newInstance(
                    IBrandProperties.PaymentMethod.VANTIV.name,
                    null,
                    locationId!!,
                    null,
                    tranactionId,
                    null,
                    true
                )
            )
        }
        // With swiping off, the page changes only through the tab listener.
        viewBinding.viewPagerAddCard.isUserInputEnabled = false
        viewBinding.addCardTabLayout.tabGravity = TabLayout.GRAVITY_FILL
        viewBinding.addCardTabLayout.tabMode = TabLayout.MODE_FIXED
        // Gives each tab a custom text view in the deselected colour; the selection step below
        // then recolours the chosen tab.
        changeTabFontStyle()
        // Registered before the selectTab call below so that the selection reaches the listener.
        tabSelectListener()
        // TabLayout already marks the first added tab as selected, so this call lands in
        // onTabReselected, which applies the selected colour to tab 0.
        viewBinding.addCardTabLayout.selectTab(viewBinding.addCardTabLayout.getTabAt(0))
        // Init SDK with Stripe
        val sharedPreferences = getSharedPreferences(
            "myPreference",
            MODE_PRIVATE
        )
        // A missing setting falls back to Production.
        val environment = sharedPreferences.getString(
            "app_environment",
            "Production"
        )
        // The comparison ignores case, so "production" also picks the production key, while any
        // other value, such as "Staging", picks the development key.
        val publishedKey = if (environment.equals("Production", ignoreCase = true)) {
            IncentivioAplication.getIncentivioAplicationInstance().brand.stripePublishableProductionKey
        } else {
            IncentivioAplication.getIncentivioAplicationInstance().brand.stripePublishableDevelopmentKey
        }
        if (stripeClientSecret != null) {
            // Throws if the brand's key for the chosen environment is null.
            stripe = Stripe(this, publishedKey!!)
        }
        // Moves to the second tab, and through the listener to page 1, only when the config's gift
        // card is active.
        if(navigateToAddExistingCards){
            val giftCardInfo = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
            if (giftCardInfo != null) {
                if (giftCardInfo.giftCard != null) {
                    if (giftCardInfo.giftCard.isIsActive) {
                        viewBinding.addCardTabLayout.selectTab(viewBinding.addCardTabLayout.getTabAt(1))
                    }
                }
            }
        }
    }

    /**
     * Page order must match tab order: the payment fragment first, then the gift-card page when
     * the gift card is active.
     */
    private fun addFragmentsToViewPager(paymentFragment: RootFragment) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(paymentFragment)
        val giftCardInfo = IncentivioAplication.getIncentivioAplicationInstance().appConfigs
        if (giftCardInfo != null) {
            if (giftCardInfo.giftCard != null) {
                if (giftCardInfo.giftCard.isIsActive) {
                    fragmentList.add(ScanToPayAddGiftCardFragment())
                }
            }
        }
        val viewPageAdapter =
            ViewPagerAdapter(this, fragmentList)
        viewBinding.viewPagerAddCard.adapter = viewPageAdapter
    }

    private fun changeTabFontStyle() {
        val tabCounts = viewBinding.addCardTabLayout.tabCount
        for (i in 0 until tabCounts) {
            // Inflated with no parent and cast directly, so the root of the tab_text layout must
            // be a TextView.
            val customTabView = LayoutInflater.from(this).inflate(R.layout.tab_text, null)
            val tabText = customTabView as TextView
            if (IncentivioAplication.getIncentivioAplicationInstance().brand.isTabTextUpperCase) {
                tabText.isAllCaps = true
            }
            CommonUtils.setTextViewStyle(this, tabText, TextViewUtils.TextViewTypes.TAB_NAVIGATION)
            tabText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.scan_to_pay_tab_item_deselected_color
                )
            )
            // The loop index is always below tabCount, so this tab exists.
            val tab = viewBinding.addCardTabLayout.getTabAt(i)!!
            tab.customView = tabText
        }
    }

    private fun tabSelectListener() {
        viewBinding.addCardTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position works as the page index because tabs and pages are added in the
                // same order.
                viewBinding.viewPagerAddCard.currentItem = tab.position
                tabTextStyleChange(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabTextStyleChange(tab, true)
            }
        })
    }

    private fun tabTextStyleChange(tab: TabLayout.Tab, isSelected: Boolean) {
        // A tab with no custom view is skipped, so this does nothing before changeTabFontStyle has
        // run.
        val tabTextView = tab.customView as TextView?
        if (tabTextView != null) {
            // The two branches apply the same text style and differ only in text colour.
            if (isSelected) {
                CommonUtils.setTextViewStyle(
                    this,
                    tabTextView,
                    TextViewUtils.TextViewTypes.TAB_NAVIGATION
                )
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.time_picker_tab_item_selected_color
                    )
                )
                val selectedTab = viewBinding.addCardTabLayout.getTabAt(tab.position)!!
                // Assigns the same view back to the tab at this position, which is the tab passed
                // in.
                selectedTab.customView = tabTextView
            } else {
                CommonUtils.setTextViewStyle(
                    this,
                    tabTextView,
                    TextViewUtils.TextViewTypes.TAB_NAVIGATION
                )
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.scan_to_pay_tab_item_deselected_color
                    )
                )
                // Same reassignment as in the selected branch, applied to the tab losing
                // selection.
                val selectedTab = viewBinding.addCardTabLayout.getTabAt(tab.position)!!
                selectedTab.customView = tabTextView
            }
        }
    }

    override fun finish() {
        // The back transition is applied after super.finish, so every finish path gets it,
        // including the Stripe error path.
        super.finish()
        //  Method call to override the activity default open close transitions in to the default
        CommonUtils.makeScreenBackTransitionAnimation(this)
    }

    /* ************************************************************************************************
        Below method is used to get the call back from Stripe
    ************************************************************************************************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stripe decides from requestCode and data whether this result is a setup-intent
        // confirmation.
        super.onActivityResult(requestCode, resultCode, data)

        // Handle the result of the Stripe setup intent confirmation
        stripe?.onSetupResult(requestCode, data, object : ApiResultCallback<SetupIntentResult> {
                override fun onSuccess(result: SetupIntentResult) {
                    // The progress dialog is closed whatever the setup status turns out to be.
                    closeCustomProgressDialog()
                    val setupIntent = result.intent
                    val status = setupIntent.status
                    // Any other status leaves the screen open with nothing added and no message.
                    if (status == StripeIntent.Status.Succeeded) {
                        // Set payment method ID
                        scanToPayStripeAddCardFragment.setPaymentMethodId(setupIntent.paymentMethodId)
                        // Method call to add the credit card
                        scanToPayStripeAddCardFragment.addCard()
                    }
                }

                // Runs when Stripe cannot deliver a setup result; the screen closes instead of
                // letting the user retry here.
                override fun onError(e: Exception) {
                    closeCustomProgressDialog()
                    // Setup failed – return to the caller as cancelled
                    val intent = Intent()
                    // Set to false to mark this cancel as not coming from a back press.
                    intent.putExtra("cancel_by_back_press_key", false)
                    // Only card errors send their message back to the caller; any other exception
                    // returns with no message.
                    if(e is CardException){
                        intent.putExtra("stripe_error_message", e.message)
                    }
                    // The caller gets RESULT_CANCELED on every error, with the extras set above.
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }
            })
    }
}
