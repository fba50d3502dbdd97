/*
 * Shows the user's payment cards as swipeable QR cards with a tip selector and an offers banner.
 * onResume binds ScanToPayService, or asks an already connected one, for the card list with the
 * current tip. scanToPayListener then orders the cards, may add a placeholder gift card, builds
 * the pager and may pop a refill sheet. Tip taps change selectedGratuityAmount and push it through
 * GratuityService, which is bound on first use. Timers started in onResume and cancelled in
 * onPause reset the tip every 30 minutes and reload the list every 4; onDestroy unbinds whatever
 * was bound.
 */
package com.ce.android.base.app.fragment

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.MarginPageTransformer
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.ScanToPayActivity
import com.ce.android.base.app.adapters.QRCardAdapter
import com.ce.android.base.app.databinding.FragmentScanAndPayBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CreditCardActionsListener
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.DisplayUtils
import com.ce.android.base.app.util.afterNumberChanged
import com.ce.android.base.app.util.IOnFocusListenable
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.onDone
import com.ce.android.base.app.util.scantopayinterfaces.RefreshScanToPayListener
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayOfferStatusListener
import com.ce.android.base.app.util.scantopayinterfaces.ScanToPayStatusListener
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.order.OrderOffer
import com.ce.sdk.domain.order.OrderOffersResponse
import com.ce.sdk.domain.scantopay.ExtendedAttributes
import com.ce.sdk.domain.scantopay.PaymentInstrument
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.scantopay.GratuityListener
import com.ce.sdk.services.scantopay.GratuityService
import com.ce.sdk.services.scantopay.ScanToPayListener
import com.ce.sdk.services.scantopay.ScanToPayService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.tabs.TabLayoutMediator
import com.segment.analytics.internal.Utils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

private const val ADDED_GIFT_CARD_NUMBER = "added_gift_card_number"

class ScanAndPayFragment : BaseFragment(), CreditCardActionsListener, RefreshScanToPayListener,
    ScanToPayOfferStatusListener, IOnFocusListenable  {

    /**
     * Set in onCreateView; service callbacks, timers and the keyboard receiver all touch it, so
     * they rely on the view having been created.
     */
    private lateinit var viewBinder: FragmentScanAndPayBinding
    /**
     * Rebuilt on every successful list load; onResume and the refresh timer blur its QR codes
     * while a reload is pending.
     */
    private var viewPagerAdapter: QRCardAdapter? = null
    private var scanToPayService: ScanToPayService? = null
    private var gratuityService: GratuityService? = null
    /**
     * Three tip amounts for options 2 to 4, filled once in onCreateView from config or the
     * defaults 1, 2 and 3; options 1 and 5 never index it.
     */
    private val configuredGratuityValues = mutableListOf<Double>()
    /**
     * Tip scaled by 1000 and truncated to Int, e.g. 2.5 becomes 2500; 0 means no tip. It goes out
     * with every card-list request and every gratuity update.
     */
    private var selectedGratuityAmount = 0
    /**
     * Pager position saved before a timer or resume reload and restored a second after the new
     * list arrives.
     */
    private var cardIndexBeforeRefresh = 0
    /**
     * Number of cards in the pager; 0 makes checkScrollPosition hide the scroll indicator.
     */
    private var totalCardCount = 0
    /**
     * Set when the custom tip is submitted with Done, so the keyboard-closed broadcast that
     * follows is ignored once instead of resetting the tip.
     */
    private var isSoftInputKeyboardHideBCloseByDone = false
    /**
     * Host callbacks for QR load completion and offer banner taps, assigned from outside the
     * fragment.
     */
    var scanToPayStatusListener: ScanToPayStatusListener? = null
    /**
     * Offers from the host activity; removeVariableOffers edits its applicableOffers list in
     * place.
     */
    private var offersResponse: OrderOffersResponse? = null
    /**
     * True only when the brand shows offers in scan to pay and the last card list held at least
     * one real card; set by the card-list callback.
     */
    private var isOfferEnabledForScanAndPay: Boolean = false
    /**
     * Recreated in every onResume and cancelled in onPause; a cancelled java.util.Timer cannot
     * schedule again, so each resume needs a new one.
     */
    private lateinit var timer: Timer
    private lateinit var timerCardList: Timer
    /**
     * Mark a reload started by the refresh timer or by onResume so the list callback restores
     * cardIndexBeforeRefresh; the callback clears both.
     */
    private var isRefreshedByTimer: Boolean = false
    private var isRefreshByAppCommingToForground: Boolean = false
    /**
     * Payment token of a card just added, taken from the arguments; when set, the pager scrolls to
     * that card and the refill prompt is not offered.
     */
    private var addedGiftCardNumber: String? = null
    /**
     * Record which bindService calls were made so onDestroy unbinds only those connections.
     */
    private var isGratuityServiceBound = false
    private var isScanToPayServiceBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and unregistered in onDestroy; it receives the keyboard
        // open and close events broadcast locally under "soft_keyboard_event".
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            mMessageReceiver, IntentFilter("soft_keyboard_event")
        )

        // The value stays null when newInstance was given null.
        arguments?.let {
            addedGiftCardNumber = it.getString(ADD_GIFT_CARD_NUMBER)
        }

        super.onCreate(savedInstanceState)
    }

    private val scanToPayServiceConnection: ServiceConnection = object : ServiceConnection {
        // The listener is set before the first list request so the reply reaches
        // scanToPayListener; the request carries the tip selected so far.
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            scanToPayService = (service as LocalBinder<*>).service as ScanToPayService
            scanToPayService?.run {
                this.setScanToPayListener(scanToPayListener)
                this.getScanToPayList(selectedGratuityAmount)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // With the field null, onResume and refreshTheList bind again instead of calling the
            // service.
            scanToPayService = null
        }
    }

    private val gratuityServiceConnection: ServiceConnection = object : ServiceConnection {
        // The first tip change binds rather than calls, so on connect the tip chosen meanwhile is
        // sent at once and the result listener is attached.
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            gratuityService = (service as LocalBinder<*>).service as GratuityService
            gratuityService?.run {
                this.updateTipAmount(selectedGratuityAmount)
                this.setGratuityListenerListener(gratuityUpdateListener)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // A null service makes the next tip change bind again.
            gratuityService = null
        }
    }

    /**
     * Option 1 means no tip: the amount becomes 0, the custom entry closes and option 5 reappears,
     * and the change goes out under a progress dialog that gratuityUpdateListener closes. The
     * timers and the keyboard receiver click this option to reset the tip.
     */
    private fun onClickTipOption1() {
        viewBinder.tipOption1.setOnClickListener {
            setUpPercentageView(1)
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility = View.GONE
            selectedGratuityAmount = 0
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
        }
    }

    /**
     * Options 2 to 4 send configuredGratuityValues at index 0, 1 and 2 scaled by 1000; with the
     * default values this option sends 1.0 × 1000 = 1000.
     */
    private fun onClickTipOption2() {
        viewBinder.tipOption2.setOnClickListener {
            setUpPercentageView(2)
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility = View.GONE
            selectedGratuityAmount = (configuredGratuityValues[0] * 1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
        }
    }

    private fun onClickTipOption3() {
        viewBinder.tipOption3.setOnClickListener {
            setUpPercentageView(3)
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility = View.GONE
            // Second configured amount; with defaults 2.0 × 1000 = 2000.
            selectedGratuityAmount = (configuredGratuityValues[1] * 1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
        }
    }

    private fun onClickTipOption4() {
        viewBinder.tipOption4.setOnClickListener {
            setUpPercentageView(4)
            viewBinder.tipOption5.visibility = View.VISIBLE
            viewBinder.customTipInsertSection.visibility = View.GONE
            // Third configured amount; with defaults 3.0 × 1000 = 3000.
            selectedGratuityAmount = (configuredGratuityValues[2] * 1000).toInt()
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
        }
    }

    /**
     * Option 5 only opens the custom entry: it hides its own button, focuses the field and asks
     * for the soft keyboard through the input method service. The amount is sent later by the Done
     * handler, not here.
     */
    private fun onClickTipOption5() {
        viewBinder.tipOption5.setOnClickListener {
            setUpPercentageView(5)
            viewBinder.tipOption5.visibility = View.GONE
            viewBinder.customTipInsertSection.visibility = View.VISIBLE

            viewBinder.tipEditText.requestFocus()
            val imm =
                Utils.getSystemService<Any>(requireContext(), Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewBinder.tipEditText, InputMethodManager.SHOW_IMPLICIT)

        }
    }

    /**
     * Taps do nothing until offers exist; with no response yet, or with both lists null or empty,
     * the click returns early, otherwise the host is asked to open the offers.
     */
    private fun onClickOfferLayout() {
        viewBinder.offerLayout.setOnClickListener {
            if (offersResponse?.applicableOffers.isNullOrEmpty() && offersResponse?.itemRequiredOffers.isNullOrEmpty()) return@setOnClickListener

            scanToPayStatusListener?.onClickOfferBanner()
        }
    }

    /**
     * Strips "$" and "," before parsing, e.g. "$1,234.50" gives 1234.5 × 1000 = 1234500. The
     * amount is only stored here; nothing is sent until Done.
     */
    private fun onCustomGratuityEditTextChange() {
        viewBinder.tipEditText.afterNumberChanged {
            selectedGratuityAmount =
                (viewBinder.tipEditText.text.toString().replace("[$,]".toRegex(), "")
                    .toDouble() * 1000).toInt()
        }
    }

    /**
     * Done sends the amount typed so far and sets the flag so the keyboard-closed broadcast that
     * follows does not reset the tip to zero.
     */
    private fun onCustomGratuitySubmit() {
        viewBinder.tipEditText.onDone {
            showCustomProgressDialog("Updating Tip")
            updateTheGratuity()
            isSoftInputKeyboardHideBCloseByDone = true
        }
    }

    /**
     * The first call binds the service and lets gratuityServiceConnection send the amount; later
     * calls send it directly. The flag tells onDestroy to unbind.
     */
    private fun updateTheGratuity() {
        if (gratuityService == null) {
            val intent = Intent(requireActivity(), GratuityService::class.java)
            requireActivity().bindService(
                intent,
                gratuityServiceConnection,
                Context.BIND_AUTO_CREATE
            )
            isGratuityServiceBound = true
        } else {
            gratuityService?.updateTipAmount(selectedGratuityAmount)
        }
    }


    /**
     * Highlights option N, from 1 to 5: that option gets bold text, the selected text colour, the
     * rounded selected background and its check icon, while the other four get normal text, the
     * unselected colours and no icon. Any other value resets all five.
     */
    private fun setUpPercentageView(selectedViewId: Int) {
        when (selectedViewId) {
            1 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE

            }
            2 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)


                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))


                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE

            }

            3 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE

            }

            4 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.BOLD)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.VISIBLE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE
            }
            5 -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.BOLD)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundResource(R.drawable.selected_tip_rounded_corner_view)

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.VISIBLE

            }
            else -> {
                viewBinder.tipPercentageOption1.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption2.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption3.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption4.setTypeface(null, Typeface.NORMAL)
                viewBinder.tipPercentageOption5.setTypeface(null, Typeface.NORMAL)

                viewBinder.tipPercentageOption1.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption2.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption3.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption4.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))
                viewBinder.tipPercentageOption5.setTextColor(resources.getColor(R.color.not_selected_tip_percentage_text_color))

                viewBinder.tipPercentageOption1.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption2.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption3.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption4.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))
                viewBinder.tipPercentageOption5.setBackgroundColor(resources.getColor(R.color.scan_to_pay_not_selected_tip_percentage_color))

                viewBinder.tipPercentageOption1CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption2CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption3CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption4CheckedIcon.visibility = View.GONE
                viewBinder.tipPercentageOption5CheckedIcon.visibility = View.GONE

            }
        }
    }


    /**
     * Both results close the progress dialog opened by the tip handlers; a failure shows the
     * generic error but leaves selectedGratuityAmount and the highlighted option unchanged.
     */
    private val gratuityUpdateListener: GratuityListener = object : GratuityListener {
        override fun onSuccessFullGratuityUpdate() {
            closeCustomProgressDialog()
        }

        override fun onFailedToUpdatedGratuity(error: IncentivioException) {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                null
            )
        }
    }


    private val scanToPayListener: ScanToPayListener = object : ScanToPayListener {
        override fun onRetrieveScanToPayListSuccess(response: ScanToPayCardListResponse?) {
            // Replies that arrive after the fragment was detached, for example from a timer
            // reload, are dropped before anything touches the view.
            if (!isAdded || activity == null) return

            // giftCard and defaultCrediCard end as the last default gift card and last default
            // other card seen; the two index counters number the generated nicknames per kind.
            var giftCard: PaymentInstrument? = null
            var defaultCrediCard: PaymentInstrument? = null
            var hasGiftCard = false
            var hasDebitOrCreditCard = false
            var giftCardIndex = 0
            var creditCardIndex = 0
            // A null response skips all list handling; only the progress dialog is closed and the
            // refill check below finds no gift card.
            response?.let {
                val allCardsList = response.paymentInstruments.toMutableList()
                // Offers count as enabled only when the brand allows them and at least one real
                // card came back; the placeholder added below does not count.
                isOfferEnabledForScanAndPay = IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay() && response.paymentInstruments.isNotEmpty()


                if (IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay()){
                    scanToPayStatusListener?.onScanToPayQRLoadCompleted()
                }

                if (!isOfferEnabledForScanAndPay){
                    viewBinder.offerLayout.visibility = View.GONE
                }

                // Nickname example: two gift cards and one bank card without nicknames become
                // "<gift title> 1", "<gift title> 2" and "<bank title> 1"; cards with a nickname
                // keep it and do not advance the counters, so every listed card ends with a
                // non-null nickname.
                allCardsList.forEach {
                    if (it.isDefault && it.cardType == "Gift Card") {
                        giftCard = it
                    } else if (it.isDefault) {
                        defaultCrediCard = it
                    }

                    if (it.nickname.isNullOrBlank()) {
                        if (it.cardType == "Gift Card") {
                            val nickname = requireContext().getString(R.string.gift_card_defualt_tittle)
                            it.nickname = "$nickname ${++giftCardIndex}"
                        } else {
                            val nickname = requireContext().getString(R.string.bank_card_defualt_tittle)
                            it.nickname = "$nickname ${++creditCardIndex}"
                        }
                    }

                    // These two flags record whether any real gift card or any other card exists,
                    // before a placeholder is added.
                    if (it.cardType == "Gift Card" && !hasGiftCard) {
                        hasGiftCard = true
                    }

                    if (it.cardType != "Gift Card" && !hasDebitOrCreditCard) {
                        hasDebitOrCreditCard = true
                    }
                }

                // With no real gift card, and both the brand's placeholder option and the config's
                // gift card reload enabled, a placeholder gift card named dummyGiftCardName is
                // appended and taken as giftCard.
                IncentivioAplication.getIncentivioAplicationInstance().appConfigs?.let { appConfigsResponse : AppConfigResponse ->
                    if (!hasGiftCard && IncentivioAplication.getIncentivioAplicationInstance().brand.addDummyGiftCard()
                        && appConfigsResponse.giftCard.isReloadGiftCard
                    ) {

                        giftCard = PaymentInstrument(
                            "Gift Card", "0000000000", 0, 0,
                            ExtendedAttributes(
                                null, "0.00", null,
                                "0000000000", null
                            ),
                            "https://s3.amazonaws.com/incentivio/cardimages/incentivio_giftcard.png",
                            true, null, dummyGiftCardName, null, null,
                            "0000000000", "Gift Card", "0000000000", false
                        )
                        allCardsList.add(giftCard!!)
                    }
                }

                // With the placeholder option on, the tip title and options are hidden when no
                // real card came back and shown when at least one did.
                if (IncentivioAplication.getIncentivioAplicationInstance().brand.addDummyGiftCard()) {
                    if (!hasGiftCard && !hasDebitOrCreditCard) {
                        viewBinder.tipTitleTextView.visibility = View.GONE
                        viewBinder.tipPercentage.visibility = View.GONE
                    } else {
                        viewBinder.tipTitleTextView.visibility = View.VISIBLE
                        viewBinder.tipPercentage.visibility = View.VISIBLE
                    }
                }

                // The default gift card moves to index 0 and the default other card right after
                // it, or to 0 when there is no gift card; the rest keep their order for now.
                giftCard?.let { allCardsList.remove(it); allCardsList.add(0, it) }
                defaultCrediCard?.let {
                    allCardsList.remove(it)
                    if (giftCard != null) {
                        allCardsList.add(1, it)
                    } else {
                        allCardsList.add(0, it)
                    }
                }

                val allCardsWithDefaultOnTop = mutableListOf<PaymentInstrument>()
                // Everything after the one or two pinned defaults is sorted by nickname and the
                // defaults are put back in front. Example: defaults G and C plus "Zed" and "Amy"
                // give [G, C, Amy, Zed]; with no defaults the whole list is sorted.
                if (!(giftCard == null && defaultCrediCard == null)) {
                    val startPosition = when {
                        giftCard != null && defaultCrediCard != null -> 2
                        else -> 1
                    }
                    allCardsWithDefaultOnTop.addAll(allCardsList.subList(startPosition, allCardsList.size).sortedWith(compareBy<PaymentInstrument> { it.nickname }))
                } else {
                    allCardsWithDefaultOnTop.addAll(allCardsList.sortedWith(compareBy<PaymentInstrument> { it.nickname }))
                }

                giftCard?.let { allCardsWithDefaultOnTop.add(0, it) }
                defaultCrediCard?.let {
                    if (giftCard != null) {
                        allCardsWithDefaultOnTop.add(1, it)
                    } else {
                        allCardsWithDefaultOnTop.add(0, it)
                    }
                }

                // The dummy gift card goes to the end of the list
                IncentivioAplication.getIncentivioAplicationInstance().appConfigs?.let { appConfigsResponse : AppConfigResponse ->
                    if (!hasGiftCard && IncentivioAplication.getIncentivioAplicationInstance().brand.addDummyGiftCard() && appConfigsResponse.giftCard.isReloadGiftCard) {

                        // The placeholder was pinned at index 0 as giftCard; here it moves after
                        // every other card, e.g. [P, C, Amy] becomes [C, Amy, P].
                        val dummyCard = allCardsWithDefaultOnTop[0]
                        allCardsWithDefaultOnTop.removeAt(0)
                        allCardsWithDefaultOnTop.add(allCardsWithDefaultOnTop.size, dummyCard)

                    }
                }

                // Unless the gift card config exists, is active and allows paying with gift cards,
                // every card whose paymentType is "Gift Card" is dropped after ordering; the
                // earlier checks look at cardType, this one at paymentType.
                IncentivioAplication.getIncentivioAplicationInstance().appConfigs?.let { appConfigsResponse: AppConfigResponse? ->
                    if (!(appConfigsResponse?.giftCard != null && appConfigsResponse.giftCard?.isIsActive == true && appConfigsResponse?.giftCard?.isPurchaseWithGiftCard == true)) {
                        allCardsWithDefaultOnTop.removeIf {
                            it.paymentType == "Gift Card"
                        }
                    }
                }

                // A non-empty list gets a fresh adapter with this fragment's add-funds, manage and
                // select actions as callbacks; an empty list swaps the content for the empty-cards
                // message.
                if (allCardsWithDefaultOnTop.isNotEmpty()) {
                    viewBinder.scanToPayContentLayout.visibility = View.VISIBLE
                    viewBinder.emptyCardsErrorMessages.visibility = View.GONE

                    viewPagerAdapter = QRCardAdapter(
                        allCardsWithDefaultOnTop,
                        this@ScanAndPayFragment::addFundCreditCard,
                        this@ScanAndPayFragment::manageCardTextView,
                        this@ScanAndPayFragment::selectCard
                    )
                    viewBinder.viewpagerQrCards.invalidate()
                    viewBinder.viewpagerQrCards.adapter = viewPagerAdapter
                    // One page on each side of the current card stays laid out.
                    viewBinder.viewpagerQrCards.offscreenPageLimit = 1

                    // Half of the side-margin dimension, passed through pxFromDp, becomes the gap
                    // MarginPageTransformer leaves between pages.
                    val pageMarginPx =
                        DisplayUtils.pxFromDp(requireContext(), resources.getDimension(R.dimen.scan_to_pay_card_list_item_side_margin)).toInt() / 2

                    val marginPageTransformer = MarginPageTransformer(pageMarginPx)

                    viewBinder.viewpagerQrCards.setPageTransformer(marginPageTransformer)

                    // totalCardCount feeds the scroll indicator check.
                    totalCardCount = allCardsWithDefaultOnTop.size
                    // A new mediator links the dot indicator to this adapter, one unlabeled tab
                    // per card.
                    TabLayoutMediator(viewBinder.dotIndicatorView, viewBinder.viewpagerQrCards) { _, _ -> }.attach()
                } else {
                    totalCardCount = 0
                    viewBinder.scanToPayContentLayout.visibility = View.GONE
                    viewBinder.emptyCardsErrorMessages.visibility = View.VISIBLE
                }

                // The dots are hidden only when exactly one card is shown.
                if (allCardsWithDefaultOnTop.size == 1) {
                    viewBinder.dotIndicatorView.visibility = View.GONE
                } else {
                    viewBinder.dotIndicatorView.visibility = View.VISIBLE
                }

                // When a card was just added, the pager jumps to the card whose paymentToken
                // matches it one second later, after the new adapter has had time to lay out.
                if (addedGiftCardNumber != null) {
                    val card = allCardsWithDefaultOnTop.firstOrNull { it: PaymentInstrument ->
                        it.paymentToken == addedGiftCardNumber
                    }

                    Handler(Looper.getMainLooper()).postDelayed({
                        val index = allCardsWithDefaultOnTop.indexOf(card)
                        viewBinder.viewpagerQrCards.setCurrentItem(index, true)
                    }, 1000)
                }

                // A reload by the timer or by onResume returns to the card that was showing, a
                // second later, and clears both flags; a plain refreshTheList sets neither.
                if (isRefreshedByTimer || isRefreshByAppCommingToForground) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewBinder.viewpagerQrCards.setCurrentItem(cardIndexBeforeRefresh, true)
                    }, 1000)

                    isRefreshedByTimer = false
                    isRefreshByAppCommingToForground = false
                }
            }

            // Closes the progress dialog opened by whichever call requested the list.
            closeCustomProgressDialog()
            // The refill prompt is considered only when the gift card config is active, allows
            // purchase and reload, the brand shows the heads-up in scan to pay, and no card was
            // just added.
            IncentivioAplication.getIncentivioAplicationInstance().appConfigs?.let { appConfigsResponse : AppConfigResponse? ->
                if (appConfigsResponse?.giftCard != null && appConfigsResponse.giftCard?.isIsActive == true
                    && appConfigsResponse.giftCard?.isPurchaseWithGiftCard == true
                    && appConfigsResponse.giftCard?.isReloadGiftCard == true
                    && IncentivioAplication.getIncentivioAplicationInstance().brand.showHeadsUpInScanToPay()
                    && addedGiftCardNumber == null
                ) {

                    // Skipped while the host activity is heading to add existing cards.
                    if ((requireActivity() as ScanToPayActivity).navigateToAddExistingCards) {
                        return@let
                    }

                    // Example: refill amount 10 and a default gift card balance of "4.50" opens
                    // the add-funds sheet; a balance of "12.00" does not. The placeholder is
                    // excluded by its nickname.
                    val refillAmount = IncentivioAplication.getIncentivioAplicationInstance().brand.refillPromptAmount()
                    var defaultCard: PaymentInstrument? = giftCard
                    if (defaultCard != null) {
                        // The activity flag keeps the sheet from popping again on every reload for
                        // the rest of that activity.
                        if (!(requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped) {
                            if (defaultCard!!.extendedAttributes.gIFTCARDBALANCE!!.toDouble() == 0.00
                                || defaultCard!!.extendedAttributes.gIFTCARDBALANCE!!.toDouble() < refillAmount
                            ) {
                                if (defaultCard.nickname != dummyGiftCardName) {
                                    val dialog = AddFundBottomSheet.newInstance(defaultCard!!.paymentInstrumentId, requireContext().getString(R.string.default_card_nickname_text), true)
                                    val manager = requireActivity().supportFragmentManager.beginTransaction().apply {
                                        add(dialog, "AddFundBottomSheet")
                                    }
                                    // The reply arrives asynchronously, possibly after the
                                    // activity saved its state, and commitAllowingStateLoss still
                                    // adds the sheet then; the sheet gets this fragment as its
                                    // refresh listener.
                                    manager.commitAllowingStateLoss()
                                    dialog.refreshScanToPayListener = this@ScanAndPayFragment
                                    (requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped = true
                                }
                            }
                        }
                    }
                }
            }

        }

        // A failure closes the progress dialog and shows the generic error; the pager keeps the
        // cards it had.
        override fun onFailedToRetrieveScanToPayList(error: IncentivioException) {
            closeCustomProgressDialog()
            CommonUtils.displayAlertDialog(
                parentFragmentManager,
                null,
                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned for the fragment manager to attach.
        viewBinder = FragmentScanAndPayBinding.inflate(layoutInflater)
        CommonUtils.setTextViewStyle(
            context,
            viewBinder.tipTitleTextView,
            TextViewUtils.TextViewTypes.TITLE
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinder.tipEditText,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )
        CommonUtils.setTextViewStyle(
            context,
            viewBinder.emptyCardsErrorMessages,
            TextViewUtils.TextViewTypes.EDIT_TEXT
        )
        // DecimalFormat treats "$" as a literal, so 0.0 prints as "$0.00" and 2.5 as "$2.50",
        // using the default locale's decimal separator.
        val format: NumberFormat = DecimalFormat("$#0.00")
        val custodyValue = format.format(0.0)
        viewBinder.tipEditText.setText(custodyValue)
        // Places the cursor after the five characters of the zero amount so typing continues at
        // its end.
        viewBinder.tipEditText.setSelection(5)
        viewBinder.customTipInsertSection.visibility = View.GONE

        val appConfigsResponse = IncentivioAplication.getIncentivioAplicationInstance().appConfigs

        // Tipping controls are set up only when app config exists and tipping is enabled; with
        // config missing the tip section keeps its layout defaults.
        appConfigsResponse?.let { configResponse : AppConfigResponse ->
            if (configResponse.clientConfig.scanToPay.tippingEnabled) {
                val tipTitle = getString(R.string.tip_title_text_view)

                if (configResponse.clientConfig.scanToPay.tipHeader == null) {
                    viewBinder.tipTitleTextView.text = tipTitle
                } else {
                    // The header follows the device language for fr, es and en, falling back to
                    // the string resource when that translation is null; any other language leaves
                    // the title as laid out.
                    when (Locale.getDefault().language) {
                        "fr" -> {
                            viewBinder.tipTitleTextView.text = configResponse.clientConfig.scanToPay.tipHeader?.fR ?: tipTitle
                        }
                        "es" -> {
                            viewBinder.tipTitleTextView.text = configResponse.clientConfig.scanToPay.tipHeader?.eS ?: tipTitle
                        }
                        "en" -> {
                            viewBinder.tipTitleTextView.text = configResponse.clientConfig.scanToPay.tipHeader?.eN ?: tipTitle
                        }
                    }
                }

                // Missing tipValues fall back to 1, 2 and 3; configured values use only their
                // first three entries, so the array must hold at least three.
                if (configResponse.clientConfig.scanToPay.tipValues == null) {
                    configuredGratuityValues.add(1.0)
                    configuredGratuityValues.add(2.0)
                    configuredGratuityValues.add(3.0)
                } else {
                    configResponse.clientConfig.scanToPay.tipValues?.let {
                        configuredGratuityValues.add(it[0].toDouble())
                        configuredGratuityValues.add(it[1].toDouble())
                        configuredGratuityValues.add(it[2].toDouble())
                    }
                }

                // Options 2 to 4 show their amounts in the same dollar format; options 1 and 5
                // keep their layout text.
                viewBinder.tipPercentageOption2.text = format.format(configuredGratuityValues[0])
                viewBinder.tipPercentageOption3.text = format.format(configuredGratuityValues[1])
                viewBinder.tipPercentageOption4.text = format.format(configuredGratuityValues[2])

                // Starts with option 1 highlighted, matching selectedGratuityAmount 0.
                setUpPercentageView(1)

                onClickTipOption1()
                onClickTipOption2()
                onClickTipOption3()
                onClickTipOption4()
                onClickTipOption5()
                onCustomGratuityEditTextChange()
                onCustomGratuitySubmit()

            } else {
                viewBinder.tipTitleTextView.visibility = View.GONE
                viewBinder.tipPercentage.visibility = View.GONE
            }
        }

        // With offers enabled the banner starts as a spinner until updateOfferUi fills it.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.showOffersInScanToPay()) {
            viewBinder.availableOfferIcon.visibility = View.GONE
            viewBinder.offerTextView.visibility = View.GONE
            viewBinder.arrowImageView.visibility = View.GONE
            viewBinder.pbGetOffersCount.visibility = View.VISIBLE
        }

        viewBinder.emptyCardsErrorMessages.visibility = View.GONE

        // The scroll indicator is rechecked on every scroll change and on every pager layout pass.
        onClickOfferLayout()
        onClickScrollIndicator()

        scrollChangeListener()

        onViewPageLoadFinish()

        return viewBinder.root
    }

    override fun onResume() {
        // The card-list reply closes this progress dialog.
        showCustomProgressDialog("Loading Card list")

        // Blurs every QR code already shown until the fresh list replaces the adapter.
        viewPagerAdapter?.run {
            this.data.forEach {
                it.qrBlur = true
            }
            this.notifyDataSetChanged()
        }

        // With the service connected the list reloads directly and the current card is remembered;
        // otherwise binding starts the first load from onServiceConnected.
        scanToPayService?.run {
            isRefreshByAppCommingToForground = true
            this@ScanAndPayFragment.cardIndexBeforeRefresh = viewBinder.viewpagerQrCards.currentItem
            this.getScanToPayList(this@ScanAndPayFragment.selectedGratuityAmount)
        } ?: run {
            val intent = Intent(requireContext(), ScanToPayService::class.java)
            requireContext().bindService(intent, scanToPayServiceConnection, Context.BIND_AUTO_CREATE)
            isScanToPayServiceBound = true
        }

        // Fresh timers every resume; onPause cancels both.
        initializeOfferResetTimer()
        initializeRefreshTimer()

        (requireActivity() as ScanToPayActivity).run {
            // This fragment receives the activity's offer results while it is resumed.
            this.scanToPayOfferStatusListener = this@ScanAndPayFragment
        }

        // Offers the activity already holds are shown at once; later ones arrive through
        // onOfferLoadIsCompleted.
        val offers = (requireActivity() as? ScanToPayActivity)?.offersResponse
        if (offers != null) {
            offersResponse = offers
            updateOfferUi()
        }

        super.onResume()
    }

    override fun onPause() {
        // Stops both timer tasks from touching the view while the fragment is paused; onResume
        // always runs first, so both timers are initialized here.
        timer.cancel()
        timerCardList.cancel()
        super.onPause()
    }

    /**
     * TimerTask runs on the timer's own thread, so the work is posted to the UI thread; it removes
     * an applied offer and clicks option 1, resetting the tip to zero.
     */
    private fun initializeOfferResetTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                requireActivity().runOnUiThread {
                    if ((requireActivity() as ScanToPayActivity).selectedOrderOffer != null) {
                        (activity as ScanToPayActivity).onRemoveAppliedOffer()
                    }
                    viewBinder.tipOption1.performClick()
                }
            }
        }
        val interval = 30L
        // 30 × 60 × 1000 = 1,800,000 ms, used both as the first delay and as the period.
        val delay = interval * 60 * 1000
        timer.schedule(task, delay, delay)
    }

    /**
     * Reloads the card list the same way onResume does, but only while the service is connected;
     * the timer flag makes the reply restore the current card.
     */
    private fun initializeRefreshTimer() {
        timerCardList = Timer()
        val task = object : TimerTask() {
            override fun run() {
                requireActivity().runOnUiThread {
                    scanToPayService?.run {
                        showCustomProgressDialog("Loading Card list")

                        viewPagerAdapter?.run {
                            this.data.forEach {
                                it.qrBlur = true
                            }
                            this.notifyDataSetChanged()
                        }

                        this@ScanAndPayFragment.isRefreshedByTimer = true
                        this@ScanAndPayFragment.cardIndexBeforeRefresh = viewBinder.viewpagerQrCards.currentItem
                        this.getScanToPayList(this@ScanAndPayFragment.selectedGratuityAmount)
                    }
                }
            }
        }
        val interval = 4L
        // 4 × 60 × 1000 = 240,000 ms between reloads, the first one after the same delay.
        val delay = interval * 60 * 1000
        timerCardList.schedule(task, delay, delay)
    }

    /**
     * Handed to the add-funds and manage sheets as their RefreshScanToPayListener; it reloads with
     * the current tip, binding first if the service is not connected, without saving the current
     * card.
     */
    override fun refreshTheList() {
        viewBinder.viewpagerQrCards.invalidate()
        showCustomProgressDialog("Loading Card list")
        scanToPayService?.run {
            this.getScanToPayList(this@ScanAndPayFragment.selectedGratuityAmount)
        } ?: run {
            val intent = Intent(requireContext(), ScanToPayService::class.java)
            requireContext().bindService(intent, scanToPayServiceConnection, Context.BIND_AUTO_CREATE)
            isScanToPayServiceBound = true
        }
    }

    /**
     * A default gift card whose balance is 0 or below the brand's refill amount opens the sheet
     * with the default-card title and the brand's heads-up flag; any other card opens it with its
     * own nickname and the flag off. Default gift cards must carry a numeric balance string.
     */
    override fun addFundCreditCard(card: PaymentInstrument) {
        val refillAmount = IncentivioAplication.getIncentivioAplicationInstance().brand.refillPromptAmount()
        if (card.cardType == "Gift Card" && card.isDefault && (card.extendedAttributes.gIFTCARDBALANCE!!.toDouble() == 0.00
                    || card.extendedAttributes.gIFTCARDBALANCE!!.toDouble() < refillAmount)
        ) {

            val dialog = AddFundBottomSheet.newInstance(card.paymentInstrumentId, requireContext().getString(R.string.default_card_nickname_text),
                IncentivioAplication.getIncentivioAplicationInstance().brand.showHeadsUpInScanToPay()
            )
            dialog.show(requireActivity().supportFragmentManager, "AddFundBottomSheet")
            dialog.refreshScanToPayListener = this
        } else {
            // The nickname is non-null here because the list callback fills every blank one.
            val dialog = AddFundBottomSheet.newInstance(card.paymentInstrumentId, card.nickname!!, false)
            dialog.show(requireActivity().supportFragmentManager, "AddFundBottomSheet")
            dialog.refreshScanToPayListener = this
        }
    }

    /**
     * Opens the manage sheet for the card; the sheet can reload the list through this fragment.
     */
    override fun manageCardTextView(card: PaymentInstrument) {
        val dialog = ManageGiftCardBottomSheet.newInstance(card)
        dialog.show(requireActivity().supportFragmentManager, "ManageGiftCardBottomSheet")
        dialog.refreshScanToPayListener = this
    }

    /**
     * Only the placeholder, recognised by its nickname, reacts: it opens the add-funds sheet with
     * the default-card title and marks the refill sheet as shown, so the automatic prompt stays
     * away for this activity.
     */
    override fun selectCard(card: PaymentInstrument) {
        if (card.nickname == dummyGiftCardName) {
            val dialog = AddFundBottomSheet.newInstance(card.paymentInstrumentId, requireContext().getString(R.string.default_card_nickname_text), false)
            dialog.show(requireActivity().supportFragmentManager, "AddFundBottomSheet")
            dialog.refreshScanToPayListener = this
            (requireActivity() as ScanToPayActivity).isRefillBottomSheetPopped = true
        }
    }

    override fun viewCard(card: PaymentInstrument) {
    }

    /**
     * Delivered by the host activity while this fragment is its offer listener.
     */
    override fun onOfferLoadIsCompleted(offersResponse: OrderOffersResponse?) {
        this.offersResponse = offersResponse
        updateOfferUi()
    }

    override fun onFailedToLoadOffers() {
        viewBinder.offerLayout.visibility = View.GONE
    }

    /**
     * Switches the banner to the change wording with the applied icon and copies the text into the
     * content description for accessibility.
     */
    override fun onOfferIsAppliedSuccessfully() {
        viewBinder.offerTextView.text = CommonUtils.getFormattedText(getString(R.string.scan_to_pay_apply_offers_change))
        CommonUtils.setContentDescriptionForView(viewBinder.offerTextView, viewBinder.offerTextView.text.toString(), requireActivity())
        viewBinder.availableOfferIcon.visibility = View.GONE
        viewBinder.appliedOfferIcon.visibility = View.VISIBLE
    }

    /**
     * A failed apply or a removal redraws the banner from the stored offers and the activity's
     * selected offer.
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
            requireActivity().supportFragmentManager,
            null,
            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
            getString(R.string.error_message_scan_to_pay_remove)
        )
    }

    private fun updateOfferUi() {
        // Variable offers are stripped from the stored response before anything is counted.
        removeVariableOffers()
        if (isAdded && activity != null) {
            // The banner hides when offers are disabled for this card list or no offer remains;
            // e.g. two variable-amount offers and no item-required offers leave nothing.
            if (!isOfferEnabledForScanAndPay || (offersResponse!!.applicableOffers.isEmpty() && offersResponse!!.itemRequiredOffers.isEmpty())) {
                viewBinder.offerLayout.visibility = View.GONE
                return
            }

            viewBinder.offerLayout.visibility = View.VISIBLE
            viewBinder.availableOfferIcon.visibility = View.VISIBLE
            viewBinder.offerTextView.visibility = View.VISIBLE
            viewBinder.arrowImageView.visibility = View.VISIBLE
            viewBinder.pbGetOffersCount.visibility = View.GONE

            (requireActivity() as ScanToPayActivity).let {
                // An offer already applied on the activity shows the change wording; otherwise
                // applicable plus item-required offers are counted, singular text for exactly 1
                // and plural otherwise, e.g. 2 + 1 = 3 uses the plural string with "3" in bold.
                if (it.selectedOrderOffer != null) {
                    viewBinder.offerTextView.text = CommonUtils.getFormattedText(
                        getString(R.string.scan_to_pay_apply_offers_change)
                    )
                    viewBinder.availableOfferIcon.visibility = View.GONE
                    viewBinder.appliedOfferIcon.visibility = View.VISIBLE
                } else {
                    viewBinder.appliedOfferIcon.visibility = View.GONE
                    viewBinder.availableOfferIcon.visibility = View.VISIBLE
                    val totalOffers =
                        offersResponse!!.applicableOffers.size + offersResponse!!.itemRequiredOffers.size
                    if (totalOffers == 1) {
                        CommonUtils.setBoldTextWithSpan(
                            viewBinder.offerTextView, getString(
                                R.string.apply_offer_count_text,
                                totalOffers.toString()
                            ),
                            getString(R.string.apply_offer_count_text_bold, totalOffers.toString())
                        )
                    } else {
                        CommonUtils.setBoldTextWithSpan(
                            viewBinder.offerTextView, getString(
                                R.string.apply_offer_counts_text,
                                totalOffers.toString()
                            ),
                            getString(R.string.apply_offer_count_text_bold, totalOffers.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Offers with a variable amount or variable points are removed from the stored response's list
     * in place; they are collected first and removed after the loop, so the list is not changed
     * while being iterated.
     */
    private fun removeVariableOffers() {
        if (offersResponse!!.applicableOffers.isNotEmpty()) {
            val list = mutableListOf<OrderOffer>()
            offersResponse!!.applicableOffers.forEach {
                if (it.isVariableAmount || it.isVariablePoints) {
                    list.add(it)
                }
            }

            list.forEach {
                offersResponse!!.applicableOffers.remove(it)
            }
        }
    }

    /**
     * Acts only on a change of state: showing from INVISIBLE plays an 80 dp drop-in bounce that
     * starts 100 ms late, lasts 1 s and keeps its end position, and hiding clears the animation.
     * Repeated calls with the same value do nothing, which matters because scrolls and layout
     * passes call it constantly.
     */
    private fun showHideScrollIndicator(show: Boolean) {
        if (show) {
            if (viewBinder.scrollIndicator.visibility == View.INVISIBLE) {
                viewBinder.scrollIndicator.clearAnimation()
                val animate = TranslateAnimation(
                    0F,
                    0F,
                    -CommonUtils.dpToPx(80, requireContext()).toFloat(),
                    0F
                )
                animate.startOffset = 100
                animate.duration = 1000
                animate.fillAfter = true
                animate.interpolator = BounceInterpolator()
                viewBinder.scrollIndicator.startAnimation(animate)
                viewBinder.scrollIndicator.visibility =
                    View.VISIBLE
            }
        } else {
            if (viewBinder.scrollIndicator.visibility == View.VISIBLE) {
                viewBinder.scrollIndicator.clearAnimation()
                viewBinder.scrollIndicator.visibility = View.INVISIBLE
            }
        }
    }

    // Detect DownScroll
    private fun scrollChangeListener() {
        viewBinder.scrollView.viewTreeObserver.addOnScrollChangedListener {
            checkScrollPosition(viewBinder.scrollView)
        }
    }

    private fun onViewPageLoadFinish() {
        viewBinder.viewpagerQrCards.viewTreeObserver.addOnGlobalLayoutListener {
            checkScrollPosition(viewBinder.scrollView)
        }
    }

    private fun checkScrollPosition(scrollView: NestedScrollView) {
        // Grab the position of the scroll view
        val scrollViewYPos = scrollView.scrollY
        // Full height of the scroll view's content child.
        val actualHeight = scrollView.getChildAt(0).height

        // Subtract off the visible height and use that as the maximum scroll distance vertically
        val divider = actualHeight - scrollView.height

        val visibleRect = Rect()
        val offset = Point()
        // True when any part of the tip options is on screen.
        val viewVisible = scrollView.getChildVisibleRect(viewBinder.tipPercentage, visibleRect, offset)

        val canScroll = scrollViewYPos < divider

        // No cards never shows the indicator; otherwise it shows while more can be scrolled, hides
        // at the bottom when the tip options are visible, and stays if they are still off screen.
        if (totalCardCount == 0) {
            showHideScrollIndicator(false)
        } else {
            if (canScroll) {
                showHideScrollIndicator(true)
            } else if (viewVisible) {
                showHideScrollIndicator(false)
            } else {
                showHideScrollIndicator(true)
            }
        }
    }

    private fun onClickScrollIndicator() {
        viewBinder.scrollIndicator.setOnClickListener {
            // Scrolls straight to the bottom of the content.
            viewBinder.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun onDestroy() {
        // Unregisters the keyboard receiver, then unbinds only the connections whose flags are set
        // and clears their service fields.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMessageReceiver)
        if (isGratuityServiceBound) {
            requireActivity().unbindService(gratuityServiceConnection)
            isGratuityServiceBound = false
            gratuityService = null
        }
        if (isScanToPayServiceBound) {
            requireContext().unbindService(scanToPayServiceConnection)
            isScanToPayServiceBound = false
            scanToPayService = null
        }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Without focus the window is marked secure, which keeps its contents out of screenshots
        // and the recent-apps thumbnail; regaining focus clears the flag.
        if (hasFocus) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    // Handling keyboard open/hide
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A keyboard-closed event resets the tip to none and the custom field to the zero amount,
        // unless the close followed Done, in which case only the flag is cleared so the next close
        // resets again; open events are ignored.
        override fun onReceive(context: Context?, intent: Intent) {
            val isOpen = intent.getBooleanExtra("is_open", false)
            if (!isOpen) {
                if (!isSoftInputKeyboardHideBCloseByDone) {
                    viewBinder.tipOption1.performClick()
                    val format: NumberFormat = DecimalFormat("$#0.00")
                    val custodyValue = format.format(0.0)
                    viewBinder.tipEditText.setText(custodyValue)
                } else {
                    isSoftInputKeyboardHideBCloseByDone = false
                }
            }
        }
    }

    companion object {
        /**
         * Argument key read in onCreate.
         */
        private const val ADD_GIFT_CARD_NUMBER = "added_gift_card_number"
        /**
         * Nickname of the placeholder gift card; selectCard and the refill check recognise the
         * placeholder only by it, so a real card with this nickname is treated the same way.
         */
        const val dummyGiftCardName = "Dummy"

        @JvmStatic
        fun newInstance(addedGiftCardNumber: String?): ScanAndPayFragment {
            val fragment = ScanAndPayFragment()
            val bundle = Bundle()
            // A null number is stored as well and leaves addedGiftCardNumber null.
            bundle.putString(ADD_GIFT_CARD_NUMBER, addedGiftCardNumber)
            fragment.arguments = bundle
            return fragment
        }
    }
}
