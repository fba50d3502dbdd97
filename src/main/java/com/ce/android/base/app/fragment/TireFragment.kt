/*
 * Shows the loyalty tier screen: a points description, an optional button that opens the loyalty
 * card sheet, and a swipe-to-refresh list of app offers from AppContentService. newInstance packs
 * points, tier and a gradient flag into arguments, and onCreate reads them back. initialization
 * styles the views, builds the list and requests the first page if the service is already
 * connected. getAppOffers pages through results 100 at a time. The success and error callbacks
 * rebuild the adapter or step the page back, and they clear the loading flags. Both the
 * detail-refresh broadcast and the alert dialog's retry end in onRefresh, which restarts from page
 * 1.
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
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ce.android.base.app.IncentivioAplication
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.MessageDetailActivity
import com.ce.android.base.app.activity.OfferDetailActivity
import com.ce.android.base.app.adapters.MessageArrayAdaptor
import com.ce.android.base.app.adapters.MileStoneMessageAdapter
import com.ce.android.base.app.databinding.FragmentTireBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog
import com.ce.android.base.app.util.DisplayUtils
import com.ce.android.base.app.util.ServiceConnectionsHolder
import com.ce.android.base.app.util.TextViewUtils
import com.ce.android.base.app.util.brand.IBrandProperties
import com.ce.android.base.app.util.swipe.VerticalSpaceItemDecorator
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest
import com.ce.sdk.domain.Offers.OfferDetailBrief
import com.ce.sdk.domain.Paging
import com.ce.sdk.domain.appconfig.AppConfigResponse
import com.ce.sdk.domain.appcontent.AppContentRequest
import com.ce.sdk.domain.appcontent.AppOffersResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.appcontent.AppContentService
import com.ce.sdk.services.appcontent.AppOffersListener
import com.ce.sdk.services.offers.DistributedOfferService
import java.io.Serializable
import java.util.ArrayList

/**
 * Argument keys. The gradient key includes a trailing space. newInstance and onCreate use the same
 * literals, so the strings must stay identical everywhere.
 */
private const val LOYALTY_TIRE = "loyalty_tire"
private const val LOYALTY_POINT_BALANCE = "loyalty_point_balance"
private const val IS_BACKGROUND_GRADIENT_VISIBLE = "is_gradient_visible "

class TireFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, AppOffersListener {

    private var loyaltyPointBalance = 0
    private var tire: String? = null
    /**
     * List item spacing in dp, converted to pixels in initialization. For example, 5dp at density
     * 2.0 gives 10px.
     */
    private var messagesListDividerHeight = 5.0f
    /**
     * Set after a delete request is sent, or when a delete finds no network. The alert dialog's
     * retry then repeats the delete for offerIDToBeDeleted.
     */
    private var isOfferDeleteInProgress: Boolean = false
    private var isDataLoaded: Boolean = false
    private var offerIDToBeDeleted: String? = null
    /**
     * Null means the next fetch starts at page 1. Otherwise each fetch advances currentPage by
     * one, and failures step it back by one.
     */
    private var paging: Paging? = null
    /**
     * Marks a list fetch as outstanding or waiting for retry. The alert's retry reloads the list
     * only when this is true and isLoading is false.
     */
    private var isAppContentListInProgress: Boolean = false
    /**
     * Guards getAppOffers and onRefresh against overlapping requests. Cleared in each callback and
     * on a failed start.
     */
    private var isLoading: Boolean = false
    /**
     * Replaced with a new list on refresh and on page-1 responses rather than cleared in place.
     * The adapter is rebuilt around it on success.
     */
    private var appContentList = arrayListOf<MessageArrayAdaptor.AppContentArrayItem>()
    private var adaptor: MileStoneMessageAdapter? = null
    private var distributedOfferService: DistributedOfferService? = null
    private var appContentService: AppContentService? = null
    private var isBackgroundGradientVisible: Boolean = true

    lateinit var viewBinding: FragmentTireBinding

    /**
     * Read from the application on first access and then kept for the fragment's lifetime.
     */
    private val appConfig: AppConfigResponse? by lazy {
        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs()
    }

    /**
     * Inflated lazily with no parent. onRefresh and the success callback toggle only its
     * visibility.
     */
    private val footerView: View by lazy {
        View.inflate(
            activity,
            R.layout.loading, null
        )
    }

    private val noResultView: View by lazy {

        View.inflate(
            activity,
            R.layout.no_new_messages, null
        )
    }

    private val noOffersTextView: TextView by lazy {
        noResultView.findViewById<TextView>(R.id.no_messages_text_view)
    }

    companion object {
        //fragment initialization parameters
        @JvmStatic
        fun newInstance(
            loyaltyPoints: Int,
            tire: String?,
            isBackgroundGradientVisible: Boolean
        ) = TireFragment().apply {
                arguments = Bundle().apply {
                    putInt("loyalty_point_balance", loyaltyPoints)
                    putString("loyalty_tire", tire)
                    putBoolean("is_gradient_visible ", isBackgroundGradientVisible)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing arguments give 0 points and a null tier. The gradient flag defaults to true.
            loyaltyPointBalance = getInt("loyalty_point_balance")
            tire = getString("loyalty_tire")
            isBackgroundGradientVisible = getBoolean("is_gradient_visible ", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentTireBinding.inflate(inflater, container, false)
        initialization()
        onClickShowLoyaltyButton()

        return viewBinding.root
    }

    /**
     * initialize all view from viewbinding
     * */
    private fun initialization() {
        val brand: IBrandProperties = IncentivioAplication.getIncentivioAplicationInstance().getBrand()
        val totalStones: Int = brand.loyaltyMileStones().size
        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.bottomAction.tvBottomAction,
            TextViewUtils.TextViewTypes.LOYALTY_BOTTOM_SHEET
        )
        setVisibilityPointDescription()
        appConfig.let {
            // The bottom action shows only when the app config exists, the loyalty card is enabled
            // and the brand enables the milestone button. Its label is txt_show_loyalty when the
            // scan code is hidden and txt_scan_loyalty otherwise. In every other case the whole
            // action row is gone.
            if (it != null && it.isLoyaltyCard && brand.isMileStoneLoyaltyButtonEnable) {
                if (it.isHideLoyaltyScanCode) viewBinding.bottomAction.tvBottomAction.setText(
                    getString(
                        R.string.txt_show_loyalty
                    )
                ) else viewBinding.bottomAction.tvBottomAction.setText(
                    getString(
                        R.string.txt_scan_loyalty
                    )
                )
            } else viewBinding.bottomAction.root.visibility = View.GONE
        }

        // Set the font style for the footer view
        CommonUtils.setTextViewStyle(
            activity, footerView.findViewById(
                R.id.tv_loading_text
            ), TextViewUtils.TextViewTypes.LABELS
        )

        //Set the font style for the title text view
        CommonUtils.setTextViewStyle(
            activity, viewBinding.rewardsListTitle, TextViewUtils.TextViewTypes.TITLE
        )

        CommonUtils.setTextViewStyle(
            activity,
            viewBinding.pointsDescriptionText,
            TextViewUtils.TextViewTypes.SHORT_DESCRIPTION
        )

        //hide the list title until content is loaded
        viewBinding.rewardsListTitle.visibility = View.GONE
        //create adapter
        adaptor = MileStoneMessageAdapter(appContentList, true, { onItemClick(it) })
        //set layout manager
        viewBinding.appContentList.layoutManager = LinearLayoutManager(requireContext())
        // Add item decoration (divider)
        val desiredListSpacingInPx =
            DisplayUtils.pxFromDp(requireContext(), messagesListDividerHeight).toInt()
        // The spacing decorator is added to the freshly inflated list. The adapter at this point
        // wraps the current appContentList, which is empty before the first load.
        viewBinding.appContentList.addItemDecoration(VerticalSpaceItemDecorator(desiredListSpacingInPx))
        //set adapter
        viewBinding.appContentList.adapter = adaptor

        // Set the no messages text message
        noOffersTextView.setText(R.string.error_no_offers_and_messages)
        CommonUtils.setTextViewStyle(
            activity, noOffersTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION
        )
        // Swipe-down calls this fragment's onRefresh.
        viewBinding.swipeContainer.setOnRefreshListener(this)
        viewBinding.swipeContainer.setColorSchemeResources(
            R.color.progress_black,
            R.color.progress_gray,
            R.color.progress_black,
            R.color.progress_gray
        )
        // The spinner stays visible until a service callback, or the no-network branch of
        // getAppOffers, hides it.
        viewBinding.progressIndicator.visibility = View.VISIBLE
        //app content service connected or not initialize it and get all offers and message
        if (ServiceConnectionsHolder.getInstance().isAppContentServiceConnected) {
            // Only when the service is already connected does this fragment take the service and
            // request the first page. Otherwise the application is asked to bind the service with
            // argument 7, and no request is made here.
            initializeAppContentService()
            getAppOffers()
        } else {
            (IncentivioAplication.getIncentivioAplicationInstance() as IncentivioAplication).bindService(
                7
            )
        }

        // With the gradient visible, the title and description use the invert color resources.
        // Otherwise they use the normal title and description colors.
        if (isBackgroundGradientVisible) {
            viewBinding.rewardsListTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tire_loyalty_title_invert_color
                )
            )
            viewBinding.pointsDescriptionText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.milestone_loyalty_description_invert_color
                )
            )
        } else {
            viewBinding.rewardsListTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.title_text_color
                )
            )
            viewBinding.pointsDescriptionText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.loyalty_points_description_text_color
                )
            )
        }
        //refresh the list when a detail view requests it
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                refreshOfferListBroadcast,
                IntentFilter("com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh")
            )

        // Once laid out, make the list as tall as the swipe container
        val view: View = viewBinding.swipeContainer
        // The listener removes itself on the first layout pass where the container has a non-zero
        // size, so the height is copied only once per view.
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        val params: ViewGroup.LayoutParams =
                            viewBinding.appContentList.getLayoutParams()
                        // Sets the list's layout height to the swipe container's measured height.
                        params.height = viewBinding.swipeContainer.height
                        viewBinding.appContentList.setLayoutParams(params)
                    }
                }
            })
    }

    /**
     * when click view loyalty or scan loyalty button open bottom sheet dialog
     * */
    private fun onClickShowLoyaltyButton() {
        // Uses childFragmentManager, so the loyalty card sheet belongs to this fragment rather
        // than to the activity.
        viewBinding.bottomAction.viewBottomAction.setOnClickListener {
            val cardBottomSheetFragment: LoyaltyCardBottomSheetFragment =
                LoyaltyCardBottomSheetFragment()
            cardBottomSheetFragment.show(childFragmentManager, "cardBottomSheetFragment")
        }
    }

    private fun initializeAppContentService() {
        appContentService = ServiceConnectionsHolder.getInstance().appContentService
    }

    override fun onDestroyView() {
        // Pairs with the registration in initialization, so each created view registers and
        // unregisters the receiver exactly once.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(refreshOfferListBroadcast)
        super.onDestroyView()
    }

    private fun getAppOffers() {
        // The checks run in this order: network, then the isLoading guard, then the service. When
        // the service is missing, both flags are cleared without a request.
        if (CommonUtils.isConnectionAvailable(activity)) {
            if (!isLoading) {
                try {
                    if (appContentService != null) {
                        isLoading = true
                        if (paging == null) {
                            paging = Paging()
                            // The first request asks for page 1 with 100 items. A second call
                            // without a refresh asks for page 2. If that fails, the page steps
                            // back to 1 and the next call asks for 2 again.
                            paging!!.count = 100
                            paging!!.currentPage = 1
                        } else {
                            paging!!.currentPage = paging!!.currentPage + 1
                        }
                        val appContentRequest = AppContentRequest(
                            (IncentivioAplication.getIncentivioAplicationInstance() as IncentivioAplication).languageCode,
                            paging
                        )
                        // Clears the content listener and registers this fragment for offers
                        // before the request, so the response arrives in onAppOffersServiceSuccess
                        // or onAppOffersServiceError.
                        appContentService!!.setAppContentListener(null)
                        appContentService!!.setAppOffersListener(this)
                        appContentService!!.getAppOffers(appContentRequest, true)
                        // Set only after the call returns normally. If getAppOffers throws an
                        // IncentivioException, the catch clears both flags instead.
                        isAppContentListInProgress = true
                    } else {
                        isLoading = false
                        isAppContentListInProgress = false
                    }
                } catch (exception: IncentivioException) {
                    exception.printStackTrace()
                    isLoading = false
                    isAppContentListInProgress = false
                }
            }
        } else {
            // Without network, a NO_INTERNET dialog is shown and the spinner and refresh indicator
            // stop. isAppContentListInProgress is set true with isLoading false, so the dialog's
            // retry reloads the list through onRefresh.
            CommonUtils.displayAlertDialog(
                fragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null
            )
            isLoading = false
            viewBinding.progressIndicator.visibility = View.GONE
            viewBinding.swipeContainer.isRefreshing = false
            isAppContentListInProgress = true
        }

    }

    /**
     * updates the status of the distributed offer to DELETED
     */
    private fun deleteOffer(distributedOfferId: String?) {
        if (CommonUtils.isConnectionAvailable(activity)) {
            // The request sets the given distributed offer's status to DELETED.
            val statusUpdateRequest = DistributedOfferStatusUpdateRequest(
                distributedOfferId,
                "DELETED"
            )
            try {
                if (distributedOfferService != null) {
                    // The progress dialog opens only after the update call returns and only when
                    // the service exists. An IncentivioException closes the dialog and clears the
                    // in-progress flag.
                    distributedOfferService!!.updateDistributedOfferStatus(statusUpdateRequest)
                    val progress_title: String =
                        getString(R.string.prog_title_delete_loyalty_offer)
                    showProgressDialog(progress_title)
                    isOfferDeleteInProgress = true
                }
            } catch (exception: IncentivioException) {
                stopProgressDialog()
                Log.v("MilestoneFragment", "Exception Occurred:: " + exception.errorMessage)
                exception.printStackTrace()
                isOfferDeleteInProgress = false
            }
        } else {
            // Display the no internet connection dialog
            CommonUtils.displayAlertDialog(
                fragmentManager,
                customAlertDialogListener,
                CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null
            )
            // Marked true so that the NO_INTERNET dialog's retry calls deleteOffer again, provided
            // offerIDToBeDeleted is set.
            isOfferDeleteInProgress = true
        }
    }

    /**
     * alert dialog listener which will trigger for alert dialog and behave according to what is being displayed.
     * retry reloads the list or repeats the pending offer delete.
     */
    private val customAlertDialogListener =
        CustomAlertDialog.CustomAlertDialogListener { event, type ->
            when (type) {
                // CUSTOM_ERROR dialogs ignore every button. All other types log a dismiss and
                // handle retry.
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR -> {}
                else -> {
                    when (event) {
                        CustomAlertDialog.ButtonEvent.DISMISS -> Log.v(
                            "MilestoneFragment",
                            "Custom Alert Dialog dismissed."
                        )

                        CustomAlertDialog.ButtonEvent.RETRY -> {
                            Log.v("MilestoneFragment", "Custom Alert Dialog retry clicked.")
                            // A pending list reload takes priority. A pending delete is repeated
                            // only when no reload is pending and an offer id is stored.
                            if (isAppContentListInProgress && !isLoading) {
                                viewBinding.swipeContainer.isRefreshing = true
                                onRefresh()
                            } else if (isOfferDeleteInProgress) {
                                if (offerIDToBeDeleted != null) {
                                    deleteOffer(offerIDToBeDeleted)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }


    /* when listen to any broadcast of type com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh ,
   the list needs to be refreshed so loading indicator will come up
   after 3000 ms a handler will call onRefresh which will do the api call and get the content
    */
    private val refreshOfferListBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //check that we are getting the detail view refresh action
            if (intent.action.equals("com.ce.android.base.app.fragment.messages_fragment.action_detail_view_refresh", true)) {
                // Hides the title and list and shows the spinner while the delayed reload is
                // pending.
                viewBinding.rewardsListTitle.visibility = View.GONE
                viewBinding.appContentList.visibility = View.GONE
                viewBinding.progressIndicator.visibility = View.VISIBLE
                val handler = Handler(Looper.getMainLooper())
                // Posted to the main looper and run 3000 ms later. If a load is already running by
                // then, onRefresh does nothing.
                handler.postDelayed({ onRefresh() }, 3000)
            }
        }
    }

    /**
     * opens the message or offer detail screen for the clicked item
     */
    fun onItemClick(position: Int) {
        // The position indexes the adapter's current list. A null item ignores the tap.
        val selectedItem: MessageArrayAdaptor.AppContentArrayItem? = adaptor!!.getItem(position)
        if (selectedItem != null) {
            // Messages always open their detail screen. Offers open only when their status is
            // EXPIRED (any case) or they are eligible. Other offers ignore the tap.
            if (selectedItem.itemType == MessageArrayAdaptor.AppContentItemType.MESSAGE) {
                val messageDetailsIntent = Intent(activity, MessageDetailActivity::class.java)
                messageDetailsIntent.putExtra(
                    "distributed_message_id",
                    selectedItem.distributedItemID
                )
                messageDetailsIntent.putExtra(
                    "MessageID",
                    selectedItem.itemID
                )
                requireActivity().startActivity(messageDetailsIntent)
            } else if (selectedItem.itemType == MessageArrayAdaptor.AppContentItemType.OFFER
                && (selectedItem.itemStatus.equals(
                    "EXPIRED",
                    true
                ) || selectedItem.eligible)
            ) {
                val offerDetailsIntent = Intent(activity, OfferDetailActivity::class.java)
                offerDetailsIntent.putExtra(
                    "distributed_offer_id",
                    selectedItem.distributedItemID
                )
                offerDetailsIntent.putExtra(
                    "OfferID",
                    selectedItem.itemID
                )
                offerDetailsIntent.putExtra(
                    "offer_status",
                    selectedItem.itemStatus
                )
                // Besides the ids and status, the whole list item is passed as a Serializable
                // extra.
                offerDetailsIntent.putExtra(
                    "offer_selected_content",
                    adaptor!!.getItem(position) as Serializable?
                )
                requireActivity().startActivity(offerDetailsIntent)
            }
        }
    }

    /**when user manually refreshes the list by swiping down.
     */
    override fun onRefresh() {
        // Ignored while a load runs. Otherwise paging is dropped so getAppOffers starts again at
        // page 1, and the list is replaced with an empty one.
        if (!isLoading) {
            paging = null
            appContentList = arrayListOf()
            footerView.visibility = View.GONE
            getAppOffers()
        }
    }


    override fun onAppOffersServiceSuccess(response: AppOffersResponse?) {
        viewBinding.progressIndicator.visibility = View.GONE
        viewBinding.appContentList.visibility = View.VISIBLE
        if (response != null) {
            if (response.paging != null) {
                // A page-1 response replaces the list, and later pages are appended to it.
                if (response.paging!!.currentPage == 1) {
                    appContentList = arrayListOf()
                }
            }
            val appContents: List<MessageArrayAdaptor.AppContentArrayItem> = getAppContentItems(response)
            if (appContents.isNotEmpty()) {
                // New items are added and the whole list is sorted. A new adapter is created
                // rather than notifying the old one, so onItemClick reads positions from the
                // sorted list.
                appContentList.addAll(appContents)
                appContentList.sort()
                adaptor = MileStoneMessageAdapter(appContentList, true, { onItemClick(it) })
                viewBinding.appContentList.adapter = adaptor
            }
            isDataLoaded = true
            footerView.visibility = View.VISIBLE
            isLoading = false
            viewBinding.swipeContainer.isRefreshing = false
            footerView.visibility = View.GONE
            isAppContentListInProgress = false
            // The title is shown only when the list has items.
            if (appContentList.isEmpty()) {
                noOffersTextView.visibility = View.GONE
                viewBinding.rewardsListTitle.visibility = View.GONE
            } else viewBinding.rewardsListTitle.visibility = View.VISIBLE
        } else {
            isLoading = false
            isAppContentListInProgress = false
            // A null response counts as a failure. The flags clear and the page steps back, so the
            // same page is requested next time.
            paging!!.currentPage = paging!!.currentPage - 1
            viewBinding.swipeContainer.isRefreshing = false
        }
    }

    override fun onAppOffersServiceError(error: IncentivioException?) {
        viewBinding.progressIndicator.visibility = View.GONE
        viewBinding.appContentList.visibility = View.VISIBLE
        // Steps back so the next fetch repeats the failed page. For example, a failed page 3
        // leaves currentPage at 2.
        if (paging != null) {
            paging!!.currentPage = paging!!.currentPage - 1
        }
        isLoading = false
        viewBinding.swipeContainer.isRefreshing = false
        // isAppContentListInProgress is left true here. The generic error dialog's retry therefore
        // reloads the list through onRefresh.
        CommonUtils.displayAlertDialog(fragmentManager, customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null)
    }


    /*
    * keep only offers that are not redeemed, not expired and not past their redemption end date
    * */
    private fun getAppContentItems(response: AppOffersResponse): List<MessageArrayAdaptor.AppContentArrayItem> {
        val result: MutableList<MessageArrayAdaptor.AppContentArrayItem> = ArrayList<MessageArrayAdaptor.AppContentArrayItem>()
        if (response.offers != null && response.offers != null && response.offers!!.size > 0) {
            for (offer: OfferDetailBrief? in response.offers!!) {
                // Keeps an offer only when its status is not USER_REDEEMED, SYSTEM_REDEEMED or
                // EXPIRED (any case), and its redemption end date is null or not past according to
                // isOfferOrMessageExpire.
                if (!offer!!.status.equals(
                        "USER_REDEEMED",
                        true
                    ) && !offer.status.equals("SYSTEM_REDEEMED", true)
                    && !offer.status.equals(
                        "EXPIRED",
                        true
                    )
                    && (offer.redemptionEndDate == null || !CommonUtils.isOfferOrMessageExpire(
                        offer.redemptionEndDate
                    ))
                ) {

                    // Each kept offer becomes a list item through getSelectedOffer, with the first
                    // two arguments null.
                    val item = CommonUtils.getSelectedOffer(null, null, offer)
                    result.add(item)
                }
            }
        }
        return result
    }


    private fun setVisibilityPointDescription() {
        val pointsDescriptionTextDisabled: Boolean =
            (IncentivioAplication.getIncentivioAplicationInstance() as IncentivioAplication).brand.isPointsDescriptionTextDisabled
        // The brand flag hides the points description entirely and otherwise shows it.
        if (pointsDescriptionTextDisabled) viewBinding.pointsDescriptionText.visibility =
            View.GONE else viewBinding.pointsDescriptionText.visibility = View.VISIBLE
    }

    /**
     * The delete flow shows a progress dialog titled with the delete-offer text.
     */
    private fun showProgressDialog(progress_title: String) {
        showCustomProgressDialog(progress_title)
    }

    private fun stopProgressDialog() {
        closeCustomProgressDialog()
    }

}
