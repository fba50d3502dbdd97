/*
 * Shows the loyalty history as a paged list in an expanded bottom sheet. onViewCreated sets up the
 * adapter and the scroll and pull-to-refresh listeners, then binds PointService, whose connection
 * loads page 1. loadHistory sends a page request with this fragment as the listener. The success
 * callback replaces the list for page 1 or appends later pages, and it records the current and
 * total page counts that decide whether more pages load. historyItems is shared with
 * HistoryAdapter, which turns each raw map entry into a row.
 */
package com.ce.android.base.app.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.FragmentBottomSheetLoyaltyPunchDetailsBinding
import com.ce.android.base.app.databinding.PointsListItemCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.Paging
import com.ce.sdk.domain.point.PointHistoryRequest
import com.ce.sdk.domain.point.PointHistoryResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.point.PointHistoryListener
import com.ce.sdk.services.point.PointService
import com.ce.sdk.util.LocalBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with the loyalty account's history: one row per earned or used entry (date,
 * description, points), newest first as the server sends them. More pages load when the list is
 * scrolled to its end, and a pull reloads from the first page.
 */
class CustomLoyaltyPunchesDetailsBottomSheetFragment : BottomSheetDialogFragment(), PointHistoryListener {

    companion object {
        /**
         * Rows asked for per page; the paging in the server's reply, not this value, decides how
         * many pages exist.
         */
        private const val PAGE_SIZE = 20
    }

    private lateinit var viewBinding: FragmentBottomSheetLoyaltyPunchDetailsBinding
    private var pointService: PointService? = null
    /**
     * The adapter holds this same list, so a change here needs only notifyDataSetChanged to
     * appear.
     */
    private val historyItems: MutableList<Map<String, Any?>> = ArrayList()
    /**
     * Stays 0 until the first response, then follows the server's paging so that scrolling asks
     * for currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Starts at 1 so that, while currentPage is 0, only page 1 can be asked for before the first
     * response arrives.
     */
    private var totalPages = 1
    /**
     * Stops the scroll listener from asking for another page while one is loading; both callbacks
     * clear it.
     */
    private var isLoading = false

    private val pointServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            pointService = (service as LocalBinder<*>).service as PointService
            // The first load starts only once the service is bound; any earlier call to
            // loadHistory returns at once.
            loadHistory(1)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            pointService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentBottomSheetLoyaltyPunchDetailsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setTextViewStyle(context, viewBinding.headingText, TextViewUtils.TextViewTypes.LOYALTY_BOTTOM_SHEET)
        CommonUtils.setTextViewStyle(context, viewBinding.dateText, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.descriptionText, TextViewUtils.TextViewTypes.LABELS)
        CommonUtils.setTextViewStyle(context, viewBinding.noLoyaltyPointsHistoryTextView, TextViewUtils.TextViewTypes.LABELS)
        viewBinding.headingText.text = CommonUtils.getFormattedText(getString(R.string.loyalty_history_heading_text))
        viewBinding.dateText.text = CommonUtils.getFormattedText(getString(R.string.loyalty_history_date_text))
        viewBinding.descriptionText.text = CommonUtils.getFormattedText(getString(R.string.loyalty_history_description_text))
        viewBinding.noLoyaltyPointsHistoryTextView.text = getString(R.string.loyalty_history_empty_text)
        viewBinding.noLoyaltyPointsHistoryTextView.visibility = View.GONE

        viewBinding.pointList.adapter = HistoryAdapter()
        viewBinding.pointList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // The next page is asked for once the last row is on screen.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                    && !isLoading && currentPage < totalPages) {
                    // With currentPage 2 and totalPages 3, reaching the end asks for page 3. Once
                    // it arrives, currentPage equals totalPages and loading stops.
                    loadHistory(currentPage + 1)
                }
            }
        })
        // A pull reloads from page 1, and that response clears the list before adding rows.
        viewBinding.pointsSwipeContainer.setOnRefreshListener { loadHistory(1) }

        requireActivity().bindService(Intent(requireActivity(), PointService::class.java),
            pointServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        try {
            // Unbinds every time; unbindService throws when the connection was never registered,
            // and that exception is swallowed.
            requireActivity().unbindService(pointServiceConnection)
        } catch (ignore: Exception) {
        }
        pointService = null
        super.onDestroyView()
    }

    private fun loadHistory(page: Int) {
        val service = pointService ?: return
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            // The refresh spinner is stopped because a pull may have started it before this check.
            viewBinding.pointsSwipeContainer.isRefreshing = false
            CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.NO_INTERNET, null)
            return
        }
        val paging = Paging()
        paging.count = PAGE_SIZE
        paging.currentPage = page
        // Set before the request so the scroll listener cannot ask for the same page again in the
        // meantime.
        isLoading = true
        viewBinding.pointsSwipeContainer.isRefreshing = true
        try {
            service.setPointHistoryListener(this)
            service.getPointHistory(PointHistoryRequest(paging))
        } catch (e: IncentivioException) {
            onPointHistoryServiceError(e)
        }
    }

    override fun onPointHistoryServiceSuccess(response: PointHistoryResponse?) {
        isLoading = false
        // A response that arrives after the sheet is gone only clears the loading flag and touches
        // no views.
        if (!isAdded) return
        viewBinding.pointsSwipeContainer.isRefreshing = false
        // The page number comes from the response, not the request; missing paging counts as page
        // 1, which replaces the list.
        val page = response?.paging?.currentPage ?: 1
        if (page <= 1) {
            historyItems.clear()
        }
        response?.loyaltyHistories?.let { historyItems.addAll(it) }
        currentPage = page
        // A missing totalPages is taken as the current page, so no further page is asked for. With
        // paging null, the page and the total are both 1.
        totalPages = response?.paging?.totalPages ?: page
        (viewBinding.pointList.adapter as HistoryAdapter).notifyDataSetChanged()
        val isEmpty = historyItems.isEmpty()
        // The empty message, table header and list switch together, so the header shows only when
        // there are rows.
        viewBinding.noLoyaltyPointsHistoryTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.layoutTableHeader.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewBinding.pointList.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onPointHistoryServiceError(exception: IncentivioException?) {
        isLoading = false
        if (!isAdded) return
        viewBinding.pointsSwipeContainer.isRefreshing = false
        val description = exception?.getErrorDescription(requireContext())
        if (description != null) {
            CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR, description)
        } else {
            CommonUtils.displayAlertDialog(parentFragmentManager, null, CustomAlertDialogType.GENERIC_ERROR, null)
        }
        // Rows already loaded stay visible after a later page fails; the empty message shows only
        // when nothing was loaded.
        if (historyItems.isEmpty()) {
            viewBinding.noLoyaltyPointsHistoryTextView.visibility = View.VISIBLE
        }
    }

    /**
     * A history row: the day (MM/dd/yy), what it was for, and the points with their sign.
     */
    private inner class HistoryAdapter : ArrayAdapter<Map<String, Any?>>(requireContext(), 0, historyItems) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are recycled by keeping their binding in the root view's tag, so styling runs
            // once per inflated row.
            val rowBinding = if (convertView?.tag is PointsListItemCardBinding) {
                convertView.tag as PointsListItemCardBinding
            } else {
                PointsListItemCardBinding.inflate(LayoutInflater.from(context), parent, false).also {
                    it.root.tag = it
                    CommonUtils.setTextViewStyle(context, it.pointTransactionDate, TextViewUtils.TextViewTypes.LABELS)
                    CommonUtils.setTextViewStyle(context, it.pointTransactionDescription, TextViewUtils.TextViewTypes.LABELS)
                    CommonUtils.setTextViewStyle(context, it.pointAmount, TextViewUtils.TextViewTypes.LABELS)
                }
            }
            val entry = historyItems[position]
            val date = entry["transactionDate"]?.toString()
            rowBinding.pointTransactionDate.text =
                if (date != null && date.length >= 10) CommonUtils.getPointDetailsOriginalDate(date.substring(0, 10)) else date
            rowBinding.pointTransactionDescription.text = entry["description"]?.toString() ?: ""
            // Takes a number or numeric text and truncates toward zero, so 12.7 becomes 12 and
            // "5.0" becomes 5; anything else becomes 0.
            val points = (entry["points"] as? Number)?.toLong() ?: entry["points"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
            // Positive amounts get a plus sign, negative ones keep their minus, and 0 stays "0":
            // for example, 5 shows "+5" and -3 shows "-3".
            rowBinding.pointAmount.text = if (points > 0) "+$points" else points.toString()
            return rowBinding.root
        }
    }
}
