/*
 * Binds a list of app content items to message cards in a RecyclerView and reports taps to the
 * caller by position. onCreateViewHolder inflates a card binding, and onBindViewHolder hands the
 * item at that position to the holder. The holder then calls fillValues, which writes the title,
 * time span, description, image and a status label. The loyalty flag given at construction changes
 * how offers that have not expired are styled. The data list is read by index and is not changed
 * here.
 */
package com.ce.android.base.app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.SingleMessageBlockCardBinding
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils

/**
 * data backs both the item count and binding. shouldOnlyLoadLoyalty turns on the eligibility check
 * for offers. onItemClickListener receives the position of a tapped card.
 */
class MileStoneMessageAdapter(
    val data: List<MessageArrayAdaptor.AppContentArrayItem>,
     private var shouldOnlyLoadLoyalty: Boolean,
     private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<MileStoneMessageAdapter.ViewHolder>() {

    inner class ViewHolder(val view: SingleMessageBlockCardBinding) : RecyclerView.ViewHolder(view.root) {

        init {
            // The listener is set once per holder, but layoutPosition is read at tap time, so a
            // recycled holder reports the position it shows now, not the one it was first bound
            // to.
            view.root.setOnClickListener {
                onItemClickListener(layoutPosition)
            }
        }

        fun bind(homeOffersItem: MessageArrayAdaptor.AppContentArrayItem) {
            fillValues(view.root.context, homeOffersItem, view)
        }
    }

    /**
     * Every branch below sets the label visibility, the expired overlay visibility and all three
     * text colors, so a recycled card never keeps the styling of an item it showed before.
     */
    fun fillValues(context: Context, homeOffersItem: MessageArrayAdaptor.AppContentArrayItem, viewBinding: SingleMessageBlockCardBinding) {
        val resources = context.resources
        viewBinding.messageBlockSwipeLayout.isSwipeEnabled = false
        viewBinding.messageTitle.text = homeOffersItem.itemTitle
        CommonUtils.setTextViewStyle(context, viewBinding.messageTitle, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE)
        viewBinding.messageTitle.isAllCaps = CommonUtils.isUpperCaseTitlesEnabled()

        viewBinding.messageReceivedTimeSpanLbl.text = CommonUtils.getTimeSpan(homeOffersItem.itemUpdatedDate)
        CommonUtils.setTextViewStyle(context, viewBinding.messageReceivedTimeSpanLbl, TextViewUtils.TextViewTypes.MESSAGE_RECIVED_TIME)
        CommonUtils.setTextViewStyle(context, viewBinding.txtNewLabel, TextViewUtils.TextViewTypes.BUTTON)
        CommonUtils.setTextViewStyle(context, viewBinding.messageShortDescription, TextViewUtils.TextViewTypes.MESSAGE_SHORT_DESCRIPTION)

        // Null and empty descriptions both hide the view, so no blank row takes space on the card.
        if (homeOffersItem.shortDescription != null && homeOffersItem.shortDescription != "") {
            viewBinding.messageShortDescription.visibility = View.VISIBLE
            viewBinding.messageShortDescription.text = homeOffersItem.shortDescription
        } else {
            viewBinding.messageShortDescription.visibility = View.GONE
        }

        CommonUtils.setGifImageView(context, homeOffersItem.itemSmallImage, viewBinding.messageImage, viewBinding.progressOffer)
        // Branches are tried in order, and an expired offer matches first. An OFFER with status
        // "expired" shows the expired label even when the loyalty flag is on and the item is
        // ineligible. Case is ignored, so "Expired" also counts.
        if (homeOffersItem.itemType != null && homeOffersItem.itemType == MessageArrayAdaptor.AppContentItemType.OFFER && homeOffersItem.itemStatus.equals("EXPIRED", ignoreCase = true)) {
            viewBinding.txtNewLabel.visibility = View.VISIBLE
            viewBinding.txtNewLabel.text = resources.getString(R.string.expire_label_expired_text)
            viewBinding.txtNewLabel.setBackgroundColor(resources.getColor(R.color.message_expire_btn_color))
            viewBinding.txtNewLabel.setTextColor(Color.WHITE)
            viewBinding.imageLayoutExpired.visibility = View.VISIBLE
            viewBinding.messageTitle.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
            viewBinding.messageReceivedTimeSpanLbl.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
            viewBinding.messageShortDescription.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
        } else if (homeOffersItem.itemType != null && homeOffersItem.itemType == MessageArrayAdaptor.AppContentItemType.OFFER && shouldOnlyLoadLoyalty) {
            // Only an explicit false marks the offer ineligible. It then gets the same greyed-out
            // text and overlay as an expired offer, but with the eligibility label and color.
            if (homeOffersItem.eligible == false) {
                viewBinding.txtNewLabel.visibility = View.VISIBLE
                viewBinding.txtNewLabel.text = resources.getString(R.string.eligible_label_eligible_text)
                viewBinding.txtNewLabel.setBackgroundColor(resources.getColor(R.color.eligible_label_btn_color))
                viewBinding.txtNewLabel.setTextColor(Color.WHITE)
                viewBinding.imageLayoutExpired.visibility = View.VISIBLE
                viewBinding.messageTitle.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
                viewBinding.messageReceivedTimeSpanLbl.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
                viewBinding.messageShortDescription.setTextColor(resources.getColor(R.color.message_item_text_color_disable))
            } else {
                // Eligible offers get the NEW badge only when the status equals "NEW", ignoring
                // case. Any other status hides the label.
                if (homeOffersItem.itemStatus.equals("NEW", ignoreCase = true)) {
                    viewBinding.txtNewLabel.visibility = View.VISIBLE
                    viewBinding.txtNewLabel.text = resources.getString(R.string.offer_new)
                    viewBinding.txtNewLabel.setBackgroundColor(resources.getColor(R.color.home_offers_list_new_button_color))
                    viewBinding.txtNewLabel.setTextColor(resources.getColor(R.color.home_offers_list_new_button_text_color))
                } else {
                    viewBinding.txtNewLabel.visibility = View.GONE
                }
                viewBinding.imageLayoutExpired.visibility = View.GONE
                viewBinding.messageTitle.setTextColor(resources.getColor(R.color.offer_title_text_color))
                viewBinding.messageReceivedTimeSpanLbl.setTextColor(resources.getColor(R.color.offer_date_text_color))
                viewBinding.messageShortDescription.setTextColor(resources.getColor(R.color.offer_title_text_color_description))
            }
        } else {
            // Non-offer items, and offers when the loyalty flag is off, use the same NEW badge
            // rule and the normal colors.
            if (homeOffersItem.itemStatus.equals("NEW", ignoreCase = true)) {
                viewBinding.txtNewLabel.visibility = View.VISIBLE
                viewBinding.txtNewLabel.text = resources.getString(R.string.offer_new)
                viewBinding.txtNewLabel.setBackgroundColor(resources.getColor(R.color.home_offers_list_new_button_color))
                viewBinding.txtNewLabel.setTextColor(resources.getColor(R.color.home_offers_list_new_button_text_color))
            } else {
                viewBinding.txtNewLabel.visibility = View.GONE
            }
            viewBinding.imageLayoutExpired.visibility = View.GONE
            viewBinding.messageTitle.setTextColor(resources.getColor(R.color.offer_title_text_color))
            viewBinding.messageReceivedTimeSpanLbl.setTextColor(resources.getColor(R.color.offer_date_text_color))
            viewBinding.messageShortDescription.setTextColor(resources.getColor(R.color.offer_title_text_color_description))
        }
    }

    /**
     * Returns null instead of throwing for a position at or past the end. For example, with 3
     * items, getItem(3) is null.
     */
    fun getItem(position: Int): MessageArrayAdaptor.AppContentArrayItem? {
        return if (position < data.size) {
            data[position]
        } else {
            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SingleMessageBlockCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes data directly, unlike getItem, so a position at or past data.size throws here.
        val homeOffersItem = data[position]
        holder.bind(homeOffersItem)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
