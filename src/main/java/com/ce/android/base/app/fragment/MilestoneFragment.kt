/*
 * Shows the user's loyalty points on an arc progress bar against the brand's milestones, under a
 * horizontally snapping list of offers that can still be used. newInstance packs the points, tier
 * and gradient flag into arguments, which onCreate reads back. onCreateView calls initialization,
 * which configures the arc, styles and list, starts the first load, and registers a local
 * broadcast receiver that reloads the list after a detail screen changes it. getAppOffers sends
 * paged requests to the shared AppContentService, and onAppOffersServiceSuccess and
 * onAppOffersServiceError restore the flags. The flags isLoading, isAppContentListInProgress and
 * isOfferDeleteInProgress decide whether the alert dialog's Retry button reloads the list or
 * repeats an offer deletion.
 */
package com.ce.android.base.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.MessageDetailActivity
import com.ce.android.base.app.activity.OfferDetailActivity
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentItemType
import com.ce.android.base.app.adapters.MileStoneMessageAdapter
import com.ce.android.base.app.databinding.FragmentMilestoneBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.DisplayUtils
import com.ce.android.base.app.util.HorizontalSpaceItemDecorator
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties.AppTextViewDisplayType
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest
import com.ce.sdk.domain.Offers.OfferDetailBrief
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse
import com.ce.sdk.domain.Paging
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.appcontent.AppContentRequest
import com.ce.sdk.domain.appcontent.AppOffersResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.appcontent.AppContentService
import com.ce.sdk.services.appcontent.AppOffersListener
import com.ce.sdk.services.offers.DistributedOfferService
import com.ce.sdk.services.offers.DistributedOfferUpdateStatusListener
import com.welbedor.colorarcprogressbar.OnArcItemClickListener
import java.io.IOException
import java.io.Serializable

/**
 * The string values must match the literals used in newInstance and onCreate exactly, including
 * the trailing space in the gradient key.
 */
private const val LOYALTY_TIRE = "loyalty_tire"
private const val LOYALTY_POINT_BALANCE = "loyalty_point_balance"
private const val IS_BACKGROUND_GRADIENT_VISIBLE = "is_gradient_visible "

class MilestoneFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    AppOffersListener, OnArcItemClickListener {

    private val footerView: View by lazy {
        View.inflate(activity, R.layout.loading, null)
    }
    private val appConfig: AppConfigResponse? by lazy {
        IncentivioAplication.getIncentivioAplicationInstance().appConfigs
    }
    /**
     * Taken from ServiceConnectionsHolder once the service is connected; while it is null,
     * getAppOffers sends nothing.
     */
    private var appContentService: AppContentService? = null
    private var adaptor: MileStoneMessageAdapter? = null
    /**
     * Replaced with a new list on refresh and when page 1 arrives; the adapter keeps its own
     * reference until it is rebuilt in onAppOffersServiceSuccess.
     */
    private var appContentList: MutableList<AppContentArrayItem> = ArrayList()
    /**
     * Guards against overlapping requests: it is set just before a request is sent and cleared by
     * every result or failure path.
     */
    private var isLoading = false
    private var isDataLoaded = false
    /**
     * A null value means the next getAppOffers call starts at page 1; otherwise the call asks for
     * currentPage + 1.
     */
    private var paging: Paging? = null
    private val noResultView: View by lazy {
        View.inflate(activity, R.layout.no_new_messages, null)
    }
    /**
     * True while a list request is pending, and also after a no-connection failure, so that Retry
     * knows to reload the list.
     */
    private var isAppContentListInProgress = false
    private var tire: String? = null
    private var loyaltyPointBalance: Int = 0
    private var topEdgeDistance = 0
    private val noOffersTextView: TextView by lazy {
        noResultView.findViewById(R.id.no_messages_text_view)
    }
    private var isOfferDeleteInProgress = false
    private var isScrolling = false
    private var offerIDToBeDeleted: String? = null
    private var scrollingPositionItemID: String? = null
    private lateinit var viewBinding: FragmentMilestoneBinding
    /**
     * Gap between cards in dp, converted to pixels in initialization.
     */
    private var messagesListDividerHeight = 5f
    private var distributedOfferService: DistributedOfferService? = null

    companion object {
        @JvmStatic
        fun newInstance(
            loyaltyPoints: Int,
            tire: String?,
            isBackgroundGradientVisible: Boolean
        ): MilestoneFragment {
            val fragment = MilestoneFragment()
            val bundle = Bundle()
            bundle.putInt("loyalty_point_balance", loyaltyPoints)
            bundle.putString("loyalty_tire", tire)
            bundle.putBoolean("is_gradient_visible ", isBackgroundGradientVisible)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isBackgroundGradientVisible: Boolean = true
    private val customAlertDialogListener: CustomAlertDialog.CustomAlertDialogListener =
        object : CustomAlertDialog.CustomAlertDialogListener {
            override fun onCustomAlertDialogClicked(
                event: CustomAlertDialog.ButtonEvent?,
                customAlertDialogType: CustomAlertDialog.CustomAlertDialogType?
            ) {
                // Custom error dialogs are ignored entirely, so neither dismiss nor retry takes
                // effect for them.
                if (customAlertDialogType == CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR) return

                when (event) {
                    CustomAlertDialog.ButtonEvent.DISMISS -> Log.v(
                        "MilestoneFragment",
                        "Custom Alert Dialog dismissed."
                    )

                    CustomAlertDialog.ButtonEvent.RETRY -> {
                        Log.v("MilestoneFragment", "Custom Alert Dialog retry clicked.")
                        // Retry reloads when a list load was pending and no request is running.
                        // Example: with no connection, getAppOffers leaves isLoading false and
                        // isAppContentListInProgress true, so Retry calls onRefresh. Otherwise a
                        // pending offer deletion is sent again.
                        if (isAppContentListInProgress && !isLoading) {
                            viewBinding.swipeContainer.isRefreshing = true
                            onRefresh()
                        } else {
                            if (isOfferDeleteInProgress) {
                                offerIDToBeDeleted?.let { deleteOffer(it) }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

    private fun onClickShowLoyaltyButton() {
        viewBinding.bottomAction.viewBottomAction.setOnClickListener {
            val cardBottomSheetFragment = LoyaltyCardBottomSheetFragment()
            cardBottomSheetFragment.show(childFragmentManager, "cardBottomSheetFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loyaltyPointBalance = it.getInt("loyalty_point_balance")
            tire = it.getString("loyalty_tire")
            isBackgroundGradientVisible = it.getBoolean("is_gradient_visible ", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentMilestoneBinding.inflate(inflater, container, false)
        initialization()
        onClickShowLoyaltyButton()
        return viewBinding.root
    }

    private fun initialization() {
        val milestoneValues =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStones()
        val milestoneSize = milestoneValues.size
        val snapHelper = PagerSnapHelper()
        // The last milestone becomes the arc maximum, so the brand must supply at least one
        // milestone or this index throws.
        viewBinding.arcProgress.maxValues = milestoneValues[milestoneSize - 1]
        viewBinding.arcProgress.currentValues = loyaltyPointBalance
        viewBinding.arcProgress.milestoneFont =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStonesFontStyle
        viewBinding.arcProgress.pointFont =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStonesPointFontStyle
        viewBinding.arcProgress.unitFont =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileDescriptionFontStyle
        viewBinding.arcProgress.tireFont =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileTireFontStyle
        viewBinding.arcProgress.setOnArcItemClickListener(this)
        // text case codes understood by the arc progress bar
        viewBinding.arcProgress.setAllTextCases(
            when (IncentivioAplication.getIncentivioAplicationInstance().brand.mileStoneTextDisplayType) {
                AppTextViewDisplayType.LOWER_CASE -> 2
                AppTextViewDisplayType.UPPER_CASE -> 1
                AppTextViewDisplayType.CAMEL_CASE -> 4
                else -> 3
            }
        )
        // At most four milestone markers are set. With five values, markers come from the first
        // four, while the fifth only sets the maximum.
        if (milestoneSize >= 1) viewBinding.arcProgress.milestone1 = milestoneValues[0]
        if (milestoneSize >= 2) viewBinding.arcProgress.milestone2 = milestoneValues[1]
        if (milestoneSize >= 3) viewBinding.arcProgress.milestone3 = milestoneValues[2]
        if (milestoneSize >= 4) viewBinding.arcProgress.milestone4 = milestoneValues[3]
        // The tier text is set only when the brand does not use its custom tier status.
        if (IncentivioAplication.getIncentivioAplicationInstance().brand.isShowCustomLoyaltyTierStatus) {
            viewBinding.arcProgress.isShowCustomLoyaltyTierStatus = true
        } else {
            viewBinding.arcProgress.isShowCustomLoyaltyTierStatus = false
            viewBinding.arcProgress.tireText = tire
        }
        //show loyalty button
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.bottomAction.tvBottomAction,
            TextViewUtils.TextViewTypes.LOYALTY_BOTTOM_SHEET
        )
        setVisibilityPointDescription()
        // The loyalty button needs an app config with the loyalty card enabled and the brand flag
        // set. Its label then depends on whether the scan code is hidden, and in any other case
        // the whole bottom action is hidden.
        if (appConfig != null
            && appConfig!!.isLoyaltyCard && IncentivioAplication.getIncentivioAplicationInstance().brand.isMileStoneLoyaltyButtonEnable
        ) {
            if (appConfig!!.isHideLoyaltyScanCode) {
                viewBinding.bottomAction.tvBottomAction.text = getString(R.string.txt_show_loyalty)
            } else {
                viewBinding.bottomAction.tvBottomAction.text = getString(R.string.txt_scan_loyalty)
            }
        } else {
            viewBinding.bottomAction.root.visibility = View.GONE
        }

        //footerView
        val footerTextView: TextView = footerView.findViewById(R.id.tv_loading_text)
        CommonUtils.setTextViewStyle(activity, footerTextView, TextViewUtils.TextViewTypes.LABELS)
        // Rewards Title
        CommonUtils.setTextViewStyle(
            activity, viewBinding.rewardsListTitle, TextViewUtils.TextViewTypes.TITLE
        )
        // Points description
        CommonUtils.setTextViewStyle(
            activity, viewBinding.pointsDescriptionText,
            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION
        )
        viewBinding.rewardsListTitle.visibility = View.GONE
        // The click callback receives an adapter position, which onItemClick resolves back to an
        // item.
        adaptor = MileStoneMessageAdapter(appContentList,
            true) { consumedItem ->
            onItemClick(consumedItem)
        }
        // The snap helper stops the list one card at a time, and the scroll listener below redraws
        // the page dots from the first visible position.
        snapHelper.attachToRecyclerView(viewBinding.appContentList)
        viewBinding.appContentList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val messageListDividerHeightPx =
            DisplayUtils.pxFromDp(requireContext(), messagesListDividerHeight).toInt()
        viewBinding.appContentList.addItemDecoration(
            HorizontalSpaceItemDecorator(messageListDividerHeightPx)
        )
        viewBinding.appContentList.adapter = adaptor

        viewBinding.appContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    drawPageSelectionIndicatorsRewardCards(firstVisibleItemPosition)
                }
            }
        })
        noOffersTextView.setText(R.string.error_no_offers_and_messages)
        CommonUtils.setTextViewStyle(activity, noOffersTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION)
        //Swipe to Refresh
        viewBinding.swipeContainer.setOnRefreshListener(this)
        viewBinding.swipeContainer.setColorSchemeResources(
            R.color.progress_black,
            R.color.progress_gray,
            R.color.progress_black,
            R.color.progress_gray
        )
        
        // The progress indicator stays up until a result or failure callback hides it. When the
        // service is not connected yet, only a bind is requested here and no load starts.
        viewBinding.progressIndicator.visibility = View.VISIBLE
        if (ServiceConnectionsHolder.getInstance().isAppContentServiceConnected) {
            initializeAppContentService()
            getAppOffers()
        } else {
            IncentivioAplication.getIncentivioAplicationInstance().bindService(7)
        }
        if (isBackgroundGradientVisible) {
            viewBinding.rewardsListTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.milestone_loyalty_title_invert_color
                )
            )
            viewBinding.pointsDescriptionText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.milestone_loyalty_description_invert_color
                )
            )
        } else {
            viewBinding.rewardsListTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.title_text_color
                )
            )
            viewBinding.pointsDescriptionText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.loyalty_points_description_text_color
                )
            )
        }
        // The same action string is checked in refreshOfferListBroadcast.onReceive.
        val intentFilter = IntentFilter("com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh")
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(refreshOfferListBroadcast, intentFilter)
    }


    override fun onClickTireText() {
        val image =
            IncentivioAplication.getIncentivioAplicationInstance().brand.loyaltyMileStoneDescriptionURL()
        // The tier detail sheet opens only when the brand provides a description URL.
        image?.let {
            val tierDetailsBottomSheet = LoyaltyTierDetailsBottomSheet.newInstance(tire, it)
            tierDetailsBottomSheet.show(requireActivity().supportFragmentManager, "tire_detail_fragment")
        }
    }

    private fun initializeAppContentService() {
        appContentService = ServiceConnectionsHolder.getInstance().appContentService
    }

    private fun getAppOffers() {
        if (CommonUtils.isConnectionAvailable(activity)) {
            if (!isLoading) {
                try {
                    if (appContentService != null) {
                        isLoading = true
                        // The first request asks for page 1 with a count of 100; later calls step
                        // the page. Example: after page 1, the next call requests page 2, and a
                        // failed or null result moves it back to 1.
                        if (paging == null) {
                            paging = Paging()
                            paging!!.setCount(100)
                            paging!!.currentPage = 1
                        } else {
                            paging?.currentPage =
                                (paging?.currentPage ?: 0) + 1
                        }
                        val appContentRequest = AppContentRequest(
                            IncentivioAplication.getIncentivioAplicationInstance().languageCode,
                            paging
                        )
                        // The app content listener is cleared so that only this fragment's offers
                        // callback receives the response from the shared service.
                        appContentService?.setAppContentListener(null)
                        appContentService?.setAppOffersListener(this)
                        appContentService?.getAppOffers(appContentRequest, true)
                        isAppContentListInProgress = true
                    } else {
                        isLoading = false
                        isAppContentListInProgress = false
                    }
                } catch (e: IncentivioException) {
                    e.printStackTrace()
                    isLoading = false
                    isAppContentListInProgress = false
                }
            }
        } else {
            CommonUtils.displayAlertDialog(
                fragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null
            )
            isLoading = false
            viewBinding.progressIndicator.visibility = View.GONE
            viewBinding.swipeContainer.isRefreshing = false
            // Leaving this true lets Retry on the no-connection dialog call onRefresh.
            isAppContentListInProgress = true
        }
    }

    private fun deleteOffer(distributedOfferId: String) {
        if (CommonUtils.isConnectionAvailable(activity)) {
            // The offer is deleted by setting its distributed status to "DELETED"; the request is
            // sent only while distributedOfferService is non-null.
            val distributedOfferStatusUpdateRequest = DistributedOfferStatusUpdateRequest(
                distributedOfferId,
                "DELETED"
            )
            try {
                if (distributedOfferService != null) {
                    distributedOfferService?.updateDistributedOfferStatus(
                        distributedOfferStatusUpdateRequest
                    )
                    showProgressDialog(getString(R.string.prog_title_delete_loyalty_offer))
                    isOfferDeleteInProgress = true
                }
            } catch (exception: IncentivioException) {
                stopProgressDialog()
                Log.v("MilestoneFragment", "Exception Occurred:: " + exception.errorMessage)
                exception.printStackTrace()
                isOfferDeleteInProgress = false
            }
        } else {
            CommonUtils.displayAlertDialog(
                fragmentManager, customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null
            )
            // The flag stays true after a no-connection failure, so Retry can repeat the deletion
            // when no list load is pending.
            isOfferDeleteInProgress = true
        }
    }

    fun onItemClick(position: Int) {
        // get the clicked item
        val selectedFromList = adaptor?.getItem(position)
        selectedFromList?.let {
            // Messages always open their detail screen. Offers open only when they are expired
            // (case-insensitive) or eligible; other offers ignore the tap.
            if (it.itemType == AppContentItemType.MESSAGE) {
                // display message detail view
                val intent = Intent(activity, MessageDetailActivity::class.java)
                intent.putExtra("distributed_message_id", it.distributedItemID)
                intent.putExtra("MessageID", it.itemID)
                requireActivity().startActivity(intent)
            } else if (it.itemType == AppContentItemType.OFFER) {
                // display offer detail view
                if (it.itemStatus.equals("EXPIRED", true) || it.eligible) {
                    val intent = Intent(activity, OfferDetailActivity::class.java)
                    intent.putExtra("distributed_offer_id", it.distributedItemID)
                    intent.putExtra("OfferID", it.itemID)
                    intent.putExtra("offer_status", it.itemStatus)
                    intent.putExtra("offer_selected_content", (adaptor?.getItem(position)) as Serializable)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }

    override fun onRefresh() {
        if (!isLoading) {
            // Resetting paging to null makes getAppOffers start again from page 1. The old list is
            // dropped here, but the adapter only changes once a result arrives.
            paging = null
            appContentList = ArrayList()
            footerView.visibility = View.GONE
            getAppOffers()
        }
    }

    override fun onAppOffersServiceSuccess(offerList: AppOffersResponse?) {
        viewBinding.progressIndicator.visibility = View.GONE
        viewBinding.appContentList.visibility = View.VISIBLE
        // A null response undoes the page step from getAppOffers, so the next request asks for the
        // same page again.
        if (offerList == null) {
            isLoading = false
            isAppContentListInProgress = false
            paging?.let { it.currentPage = it.currentPage - 1 }
            viewBinding.swipeContainer.isRefreshing = false
            return
        }
        // A page-1 response replaces anything gathered so far, which also covers a refresh that
        // started from a null paging.
        if (offerList.paging != null && offerList.paging.currentPage == 1) {
            appContentList = ArrayList()
        }
        val newMessageList = getAppContentItems(offerList)
        // The adapter is rebuilt only when the page adds items or the list is empty. A later page
        // with no usable offers leaves the current adapter in place. The list is sorted by its
        // items' natural order.
        if (newMessageList.isNotEmpty() || appContentList.isEmpty()) {
            appContentList.addAll(newMessageList)
            appContentList.sort()
            adaptor = MileStoneMessageAdapter(appContentList, true) { consumedItem ->
                onItemClick(consumedItem)
            }
            viewBinding.appContentList.adapter = adaptor
        }
        isDataLoaded = true
        footerView.visibility = View.VISIBLE
        isLoading = false
        viewBinding.swipeContainer.isRefreshing = false
        footerView.visibility = View.GONE
        isAppContentListInProgress = false
        adaptor?.notifyDataSetChanged()
        // render message List
        if (appContentList.isEmpty()) {
            // An empty list hides the title and page dots, and the list area itself stays visible
            // but empty.
            noOffersTextView.visibility = View.GONE
            viewBinding.rewardsListTitle.visibility = View.GONE
            viewBinding.dotViewRewardCards.visibility = View.GONE
        } else {
            viewBinding.rewardsListTitle.visibility = View.VISIBLE
            // The dots are drawn after a short delay. The isAdded check skips them if the fragment
            // was detached in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                viewBinding.dotViewRewardCards.visibility = View.VISIBLE
                drawPageSelectionIndicatorsRewardCards(0)
            }, 500)
        }
    }

    override fun onAppOffersServiceError(error: IncentivioException?) {
        viewBinding.progressIndicator.visibility = View.GONE
        viewBinding.appContentList.visibility = View.VISIBLE
        // The page step is undone here as well. isAppContentListInProgress is left unchanged, so
        // when it is true, Retry on this error dialog reloads the list.
        paging?.let { it.currentPage = it.currentPage - 1 }
        isLoading = false
        viewBinding.swipeContainer.isRefreshing = false
        CommonUtils.displayAlertDialog(
            fragmentManager, customAlertDialogListener,
            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null
        )
    }

    /**
     * Rebuilds one dot per list item each time it is called, highlighting the dot at position. A
     * position of -1, which the layout manager reports when nothing is visible, highlights none.
     * Margins are raw pixels.
     */
    private fun drawPageSelectionIndicatorsRewardCards(position: Int) {
        val appContentListSize = appContentList.size
        viewBinding.dotViewRewardCards.removeAllViews()
        val dots: Array<ImageView?> = arrayOfNulls(appContentListSize)
        for (i in 0 until appContentListSize) {
            dots[i] = ImageView(context)
            if (i == position) {
                dots[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.credit_card_item_selected
                    )
                )
            } else {
                dots[i]?.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.credit_card_item_unselected)
                )
            }
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(4, 0, 4, 0)
            viewBinding.dotViewRewardCards.addView(dots[i], params)
        }
    }

    private fun getAppContentItems(offerList: AppOffersResponse): List<AppContentArrayItem> {
        val listAppContents: MutableList<AppContentArrayItem> = ArrayList()
        var messageArrayItem: AppContentArrayItem
        // collect offers that are still available
        if (offerList.offers != null && offerList.offers != null && offerList.offers.size > 0) {
            for (offer: OfferDetailBrief in offerList.offers) {
                if (!offer.status.equals(
                        "USER_REDEEMED",
                        true
                    ) && !offer.status.equals("SYSTEM_REDEEMED", true)
                    && !offer.status.equals("EXPIRED", true)
                ) {
                    // An offer with no redemption end date is always kept; one with an end date is
                    // kept only while CommonUtils does not report it as expired.
                    if (offer.redemptionEndDate == null || !CommonUtils.isOfferOrMessageExpire(offer.redemptionEndDate)) {
                        messageArrayItem = CommonUtils.getSelectedOffer(null, null, offer)
                        listAppContents.add(messageArrayItem)
                    }
                }
            }
        }
        return listAppContents
    }

    /** Hides the points description when the brand disables it. */
    private fun setVisibilityPointDescription() {
        val isVisibility =
            IncentivioAplication.getIncentivioAplicationInstance().brand.isPointsDescriptionTextDisabled
        if (isVisibility) viewBinding.pointsDescriptionText.visibility = View.GONE else
            viewBinding.pointsDescriptionText.visibility = View.VISIBLE
    }

    private fun showProgressDialog(progressDialogTitle: String) {
        showCustomProgressDialog(progressDialogTitle)
    }

    private fun stopProgressDialog() {
        closeCustomProgressDialog()
    }

    /**
     * Lists only the root of the app's assets, and returns false when listing fails with an
     * IOException.
     */
    private fun isFileInAssets(context: Context, fileName: String?): Boolean {
        return try {
            val assetManager = context.assets
            val files = assetManager.list("")
            files?.contains(fileName) == true
        } catch (e: IOException) {
            false
        }
    }

    private val distributedOfferUpdateStatusListener: DistributedOfferUpdateStatusListener =
        object : DistributedOfferUpdateStatusListener {
            override fun onDistributedOfferUpdateStatusSuccess(response: OfferStatusUpdateResponse) {
                stopProgressDialog()
                // The toast appears only for status 200, but the list is refreshed and the delete
                // state cleared for any successful callback.
                if (200 == response.statusCode) {
                    Toast.makeText(
                        IncentivioAplication.getContext(),
                        getString(R.string.toast_offer_deleted_successfully_message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                viewBinding.swipeContainer.isRefreshing = true
                onRefresh()
                isOfferDeleteInProgress = false
                offerIDToBeDeleted = null
            }

            // The delete flags are left set, so Retry on this dialog can send the deletion again.
            override fun onDistributedOfferUpdateStatusError(error: IncentivioException) {
                stopProgressDialog()
                CommonUtils.displayAlertDialog(
                    fragmentManager, customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null
                )
            }
        }
    /**
     * Registered in initialization, which runs from onCreateView, and unregistered in
     * onDestroyView.
     */
    private val refreshOfferListBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is compared case-insensitively against the filter used at registration.
            if (intent.action.equals(
                    "com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh", true
                )
            ) {
                // The stale list is hidden and the spinner shown at once, while the reload starts
                // three seconds later.
                viewBinding.rewardsListTitle.visibility = View.GONE
                viewBinding.appContentList.visibility = View.GONE
                viewBinding.dotViewRewardCards.visibility = View.GONE
                viewBinding.progressIndicator.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    onRefresh()
                }, 3000)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super, matching the registration made in onCreateView.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(refreshOfferListBroadcast)
        super.onDestroyView()
    }

}
