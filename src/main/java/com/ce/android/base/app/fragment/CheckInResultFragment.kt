/*
 * Runs one check-in for the code passed in the arguments and lists what it returns. onCreateView
 * calls checkIn, which on first use only binds CheckInService. The connection callback stores the
 * service and calls checkIn again, which now shows the loading layout and sends the code. The
 * CheckInListener then fills resultItems through showResults, or shows an alert whose closing
 * leaves the screen. resultItems is the one list behind ResultAdapter and openItem, and the
 * service connection is released in onDestroyView.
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
import android.widget.ArrayAdapter
import com.ce.android.base.app.R
import com.ce.android.base.app.activity.MessageDetailActivity
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentItemType
import com.ce.android.base.app.databinding.CheckInResultBinding
import com.ce.android.base.app.databinding.SingleMessageBlockCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.Constants
import com.ce.android.base.app.util.CustomAlertDialog.ButtonEvent
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.checkin.CheckInResponse
import com.ce.sdk.exception.IncentivioException
import com.ce.sdk.services.checkin.CheckInListener
import com.ce.sdk.services.checkin.CheckInService
import com.ce.sdk.util.LocalBinder
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * Sends the check-in code (typed or scanned) and lists what the check-in brought: the offers and
 * messages distributed for it. An offer opens its code to show at the till, a message opens its
 * detail screen. A refused code is reported, and OK goes back to the code entry.
 */
class CheckInResultFragment : RootFragment() {

    private lateinit var viewBinding: CheckInResultBinding
    /**
     * Read from the arguments under CHEK_IN_CODE_KEY; null when absent, and passed to the service
     * as it is.
     */
    private var checkInCode: String? = null
    private var checkInService: CheckInService? = null
    /**
     * Tracks whether unbindService is owed; it is set as soon as bindService is asked, before the
     * connection arrives.
     */
    private var isServiceBound = false
    /**
     * Filled by showResults and read by ResultAdapter and openItem, so list row positions match
     * indexes here.
     */
    private val resultItems: MutableList<AppContentArrayItem> = ArrayList()

    private val checkInServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Calling checkIn again sends the code now that checkInService is set, which completes
            // the bind-then-send sequence started in onCreateView.
            checkInService = (service as LocalBinder<*>).service as CheckInService
            checkIn()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            checkInService = null
        }
    }

    private val checkInListener = object : CheckInListener {
        override fun onCheckInSuccess(response: CheckInResponse?) {
            // The reply can arrive after the fragment has left its activity. Returning early
            // avoids touching views, context or the fragment manager then.
            if (!isAdded) return
            viewBinding.loadingLayout.visibility = View.GONE
            showResults(response)
        }

        override fun onCheckInError(exception: IncentivioException?) {
            if (!isAdded) return
            viewBinding.loadingLayout.visibility = View.GONE
            val description = exception?.getErrorDescription(requireContext())
            // The server's description is shown only when there is one and the message does not
            // mention INTERNAL_SERVER_ERROR. An exception with a description but the message
            // INTERNAL_SERVER_ERROR still gets the generic alert, as does a null exception.
            if (description != null && exception?.errorMessage?.contains("INTERNAL_SERVER_ERROR") != true) {
                CommonUtils.displayAlertDialog(parentFragmentManager, backOnOkListener,
                    CustomAlertDialogType.CUSTOM_ERROR, description)
            } else {
                CommonUtils.displayAlertDialog(parentFragmentManager, backOnOkListener,
                    CustomAlertDialogType.GENERIC_ERROR, null)
            }
        }
    }

    /**
     * Closing the error alert leaves this screen, back to where the code was entered.
     */
    private val backOnOkListener = CustomAlertDialogListener { event, _ ->
        if (event == ButtonEvent.OK || event == ButtonEvent.DISMISS) {
            // activity is null if the fragment is detached when the alert closes, and then nothing
            // happens.
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = CheckInResultBinding.inflate(inflater, container, false)
        checkInCode = arguments?.getString(Constants.CHEK_IN_CODE_KEY)
        CommonUtils.setTextViewStyle(requireContext(), viewBinding.noResultNotification, TextViewUtils.TextViewTypes.LABELS)
        viewBinding.noResultNotification.visibility = View.GONE
        // The adapter is attached before checkIn, so showResults always finds it to refresh.
        // ResultAdapter calls requireContext when built, so it can only be created while the
        // fragment is attached, as here.
        viewBinding.CheckInResultList.adapter = ResultAdapter()
        viewBinding.CheckInResultList.setOnItemClickListener { _, _, position, _ -> openItem(position) }
        checkIn()
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Only a connection this fragment asked for is unbound. The exception is swallowed because
        // unbindService throws when the connection is no longer registered, and closing the view
        // must not fail on that.
        if (isServiceBound) {
            try {
                requireActivity().unbindService(checkInServiceConnection)
            } catch (ignore: Exception) {
            }
            isServiceBound = false
            // Cleared so a later checkIn binds again instead of using a service this fragment no
            // longer holds.
            checkInService = null
        }
        super.onDestroyView()
    }

    /**
     * Binds the check-in service on first use; the connection calls back in here to send the code.
     */
    private fun checkIn() {
        // Checked before binding, so with no connection nothing is bound and the alert sends the
        // user back.
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            viewBinding.loadingLayout.visibility = View.GONE
            CommonUtils.displayAlertDialog(parentFragmentManager, backOnOkListener,
                CustomAlertDialogType.NO_INTERNET, null)
            return
        }
        val service = checkInService
        if (service == null) {
            requireActivity().bindService(Intent(requireActivity(), CheckInService::class.java),
                checkInServiceConnection, Context.BIND_AUTO_CREATE)
            // Set right after asking, so onDestroyView unbinds even if the connection has not
            // arrived yet.
            isServiceBound = true
            return
        }
        // The loading layout is hidden again by either listener callback, including the catch
        // below, which reuses onCheckInError.
        viewBinding.loadingLayout.visibility = View.VISIBLE
        try {
            // The listener is set on every send, before checkIn, so the reply reaches this
            // fragment's listener.
            service.setCheckInListener(checkInListener)
            service.checkIn(checkInCode)
        } catch (e: IncentivioException) {
            checkInListener.onCheckInError(e)
        }
    }

    private fun showResults(response: CheckInResponse?) {
        // Cleared first, so a repeated result replaces the rows rather than adding to them.
        resultItems.clear()
        // Offers come first, then messages. For example, 2 offers and 3 messages put offers at
        // positions 0 and 1 and messages at 2 to 4.
        response?.distributedOffers?.forEach { offer ->
            val item = CommonUtils.getSelectedOffer(offer, null, null)
            // Type and id are set after the conversion, so openItem can tell offers from messages
            // and pass the offer id on.
            item.itemType = AppContentItemType.OFFER
            item.itemID = offer.offerId
            resultItems.add(item)
        }
        response?.distributedMessages?.forEach { message ->
            val item = AppContentArrayItem()
            item.itemType = AppContentItemType.MESSAGE
            item.itemID = message.messageId
            item.distributedItemID = message.distributedMessageId
            item.itemTitle = message.title
            item.shortDescription = message.shortDescription
            item.longDescription = message.longDescription
            item.itemSmallImage = message.smallImage
            item.itemMediumImage = message.mediumImage
            item.itemStatus = message.status
            resultItems.add(item)
        }
        (viewBinding.CheckInResultList.adapter as ResultAdapter).notifyDataSetChanged()
        // With no rows the list is hidden and a message is shown instead; the list returns only
        // once a later result has rows.
        if (resultItems.isEmpty()) {
            viewBinding.noResultNotification.text = getString(R.string.error_no_offers_and_messages)
            viewBinding.noResultNotification.visibility = View.VISIBLE
            viewBinding.CheckInResultList.visibility = View.GONE
        } else {
            viewBinding.noResultNotification.visibility = View.GONE
            viewBinding.CheckInResultList.visibility = View.VISIBLE
        }
    }

    /**
     * An offer shows its code to redeem at the till; a message opens its detail screen.
     */
    private fun openItem(position: Int) {
        // position comes from the list click and indexes resultItems directly, since the adapter
        // shows them in the same order.
        val item = resultItems[position]
        if (item.itemType == AppContentItemType.OFFER) {
            val bundle = Bundle()
            bundle.putString(Constants.OFFER_CODE_KEY, item.offerCode)
            bundle.putString(Constants.DISTRIBUTED_OFFER_ID_KEY, item.distributedItemID)
            bundle.putString(Constants.CODE_FORMAT_KEY, item.codeFormat)
            bundle.putString(Constants.OFFER_ID_KEY, item.itemID)
            bundle.putBoolean(Constants.FROM_CHECKIN_RESULT, true)
            // The row position and FROM_CHECKIN_RESULT go to the offer sheet along with the
            // offer's codes and ids.
            bundle.putInt(Constants.POSITION, position)
            val useOfferSheet = UseOfferBottomSheetFragment()
            useOfferSheet.arguments = bundle
            useOfferSheet.show(parentFragmentManager, "use_offer_bottom_sheet")
        } else {
            val intent = Intent(requireActivity(), MessageDetailActivity::class.java)
            // A message is passed by both its distributed id and its message id.
            intent.putExtra(Constants.DISTRIBUTED_MESSAGE_ID_KEY, item.distributedItemID)
            intent.putExtra(Constants.MESSAGE_ID_KEY, item.itemID)
            startActivity(intent)
        }
    }

    /**
     * One row per offer or message brought by the check-in.
     */
    private inner class ResultAdapter :
        ArrayAdapter<AppContentArrayItem>(requireContext(), 0, resultItems) {
        /**
         * Resource id 0 is passed to the super constructor because getView builds every row itself
         * and never uses it. The row binding is kept in the root's tag, so a recycled row is
         * reused and styled only once, when inflated.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rowBinding = if (convertView?.tag is SingleMessageBlockCardBinding) {
                convertView.tag as SingleMessageBlockCardBinding
            } else {
                SingleMessageBlockCardBinding.inflate(LayoutInflater.from(context), parent, false).also {
                    it.root.tag = it
                    CommonUtils.setTextViewStyle(context, it.messageTitle, TextViewUtils.TextViewTypes.TITLE)
                    CommonUtils.setTextViewStyle(context, it.messageShortDescription, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION)
                }
            }
            val item = resultItems[position]
            rowBinding.messageTitle.text = item.itemTitle
            rowBinding.messageShortDescription.text = item.shortDescription
            // These parts of the shared card layout are hidden on every bind, since check-in rows
            // show no time, new label, expiry, swipe-to-delete or progress.
            rowBinding.messageReceivedTimeSpanLbl.visibility = View.GONE
            rowBinding.txtNewLabel.visibility = View.GONE
            rowBinding.imageLayoutExpired.visibility = View.GONE
            rowBinding.messageBlockSwipeToDeleteView.visibility = View.GONE
            rowBinding.progressOffer.visibility = View.GONE
            // The small image is loaded for offers and messages alike, into the row's image view.
            ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(item.itemSmallImage), rowBinding.messageImage)
            return rowBinding.root
        }
    }
}
