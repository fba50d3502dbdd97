/*
 * Shows a list of offer items in a RecyclerView, either as home cards or as loyalty cards
 * depending on the view mode given at construction. onCreateViewHolder inflates the row layout for
 * that mode and records whether loyalty rules apply. onBindViewHolder then fills image, title,
 * description and relative time, and statusLabel picks the label and colors from the points flag,
 * item type, status and eligibility before the font styles are applied. A tap on a row's card goes
 * through its ViewHolder to the registered listener with the row's adapter position.
 * HomeOffersItem is the serializable row model, ordered by its update date.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Offers.PurchaseType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HomeOffersAdapter extends RecyclerView.Adapter<HomeOffersAdapter.ViewHolder> {

    /**
     * Picks the row layout and whether offers are checked for eligibility during binding.
     */
    public enum ViewMode {
        VIEW_HOME,
        VIEW_LOYALTY
    }

    /**
     * Stored as passed, not copied, so item count and binding read the caller's current list.
     */
    private final List<HomeOffersItem> offersList;
    private final LayoutInflater mInflater;
    /**
     * May stay null; clicks are then ignored.
     */
    private HomeOffersItemClickListener mClickListener;
    private final Context context;
    private final ViewMode viewMode;
    /**
     * Set in onCreateViewHolder rather than the constructor, so it is false until the first holder
     * is created; binding always follows creation, and viewMode is final, so every row sees the
     * same value.
     */
    private boolean shouldOnlyLoadLoyalty;
    /**
     * When true, every row gets the eligible label and greyed text, whatever the item's type or
     * status.
     */
    private boolean isPointZero = false;

    public HomeOffersAdapter(Context context, List<HomeOffersItem> offersList, ViewMode viewMode) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.offersList = offersList;
        this.viewMode = viewMode;
    }

    /**
     * Only rows bound after this call use the new flag; rows already on screen keep their styling
     * until they are rebound.
     */
    public void setPointsStatus(boolean isPointZero) {
        this.isPointZero = isPointZero;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Both layouts must supply the view ids the ViewHolder looks up.
        if (viewMode == ViewMode.VIEW_HOME) {
            view = mInflater.inflate(R.layout.adapter_home_offers_item, parent, false);
            shouldOnlyLoadLoyalty = false;
        } else {
            view = mInflater.inflate(R.layout.loyalty_offer_item, parent, false);
            shouldOnlyLoadLoyalty = true;
        }
        return new ViewHolder(view);
    }

    // binds the all data view in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding order is content first, then status styling, then fonts.
        final HomeOffersItem item = offersList.get(position);
        CommonUtils.setGifImageView(context, item.itemSmallImage, holder.offerImageView,
                holder.progressOffer);
        holder.offerTitleTextView.setText(item.itemTitle);
        holder.offerInfoTextView.setText(item.shortDescription);
        holder.offerTimeTextView.setText(CommonUtils.getTimeSpan(item.itemUpdatedDate));
        // Upper-casing is applied to both the title and the status label when the brand asks for
        // it.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMessagesTitleUpperCase()) {
            holder.offerTitleTextView.setAllCaps(true);
            holder.txtNewLabel.setAllCaps(true);
        }
        // Runs before setFontStyle so the text style is applied after the label text and colors
        // are set.
        statusLabel(holder, item);
        setFontStyle(holder);
    }

    /**
     * Chooses the status label in priority order: zero points, then expired offer, then offer in
     * loyalty mode split by eligibility, then the plain New-or-hidden case. Each branch sets label
     * visibility, expire overlay and all three text colors, so a recycled holder never keeps the
     * previous row's look. Unless isPointZero is true, itemStatus must be non-null because it is
     * read with equalsIgnoreCase.
     */
    private void statusLabel(final ViewHolder holder, final HomeOffersItem item) {
        //Point Zero Case
        if (isPointZero) {
            holder.txtNewLabel.setVisibility(View.VISIBLE);
            holder.txtNewLabel.setText(context.getResources().getString(R.string.eligible_label_eligible_text));
            holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.eligible_label_btn_color));
            holder.txtNewLabel.setTextColor(Color.WHITE);
            holder.imageExpireView.setVisibility(View.VISIBLE);
            holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.message_item_title_text_color_disable));
            holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.message_item_text_color_disable));
            holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.message_item_info_text_color_disable));
        } else {
            //Status New, Expire and Eligible with the Color for Message RV
            if (item.itemType != null && item.itemType.equals(MessageArrayAdaptor.AppContentItemType.OFFER) && item.itemStatus.equalsIgnoreCase("EXPIRED")) {
                holder.txtNewLabel.setVisibility(View.VISIBLE);
                holder.txtNewLabel.setText(context.getResources().getString(R.string.expire_label_expired_text));
                holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.message_expire_btn_color));
                holder.txtNewLabel.setTextColor(Color.WHITE);
                holder.imageExpireView.setVisibility(View.VISIBLE);
                holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.message_item_title_text_color_disable));
                holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.message_item_text_color_disable));
                holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.message_item_info_text_color_disable));
            } else if (item.itemType != null && item.itemType.equals(MessageArrayAdaptor.AppContentItemType.OFFER) && shouldOnlyLoadLoyalty) {
                // Ineligible loyalty offers show the eligible label text with greyed text and the
                // expire overlay.
                if (!item.eligible) {
                    holder.txtNewLabel.setVisibility(View.VISIBLE);
                    holder.txtNewLabel.setText(context.getResources().getString(R.string.eligible_label_eligible_text));
                    holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.eligible_label_btn_color));
                    holder.txtNewLabel.setTextColor(Color.WHITE);
                    holder.imageExpireView.setVisibility(View.VISIBLE);
                    holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.message_item_title_text_color_disable));
                    holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.message_item_text_color_disable));
                    holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.message_item_info_text_color_disable));
                } else {
                    ///Normal case we have to show New label
                    if (item.itemStatus.equalsIgnoreCase("NEW")) {
                        holder.txtNewLabel.setVisibility(View.VISIBLE);
                        holder.txtNewLabel.setText(context.getResources().getString(R.string.offer_new));
                        holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.home_offers_list_new_button_color));
                        holder.txtNewLabel.setTextColor(context.getResources().getColor(R.color.home_offers_list_new_button_text_color));
                    } else {
                        holder.txtNewLabel.setVisibility(View.GONE);
                    }
                    // Hides the overlay that an earlier row bound to this holder may have shown.
                    holder.imageExpireView.setVisibility(View.GONE);
                    holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color));
                    holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.home_offer_banner_date_text_color));
                    holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color_description));
                }
            } else {
                // Reached for items with a null or non-offer type, and for offers in home mode
                // that are not expired; eligibility is not checked here.
                if (item.itemStatus.equalsIgnoreCase("NEW")) {
                    holder.txtNewLabel.setVisibility(View.VISIBLE);
                    holder.txtNewLabel.setText(context.getResources().getString(R.string.offer_new));
                    holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.home_offers_list_new_button_color));
                    holder.txtNewLabel.setTextColor(context.getResources().getColor(R.color.home_offers_list_new_button_text_color));
                } else {
                    holder.txtNewLabel.setVisibility(View.GONE);
                }
                holder.imageExpireView.setVisibility(View.GONE);
                holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color));
                holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.home_offer_banner_date_text_color));
                holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color_description));
            }
        }
    }

    /**
     * Maps each text view to its named text style; the label uses the button style.
     */
    private void setFontStyle(ViewHolder holder){
        CommonUtils.setTextViewStyle(context, holder.offerTitleTextView, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE);
        CommonUtils.setTextViewStyle(context, holder.offerInfoTextView, TextViewUtils.TextViewTypes.MESSAGE_SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(context, holder.offerTimeTextView, TextViewUtils.TextViewTypes.MESSAGE_RECIVED_TIME);
        CommonUtils.setTextViewStyle(context, holder.txtNewLabel, TextViewUtils.TextViewTypes.BUTTON);
    }

    /**
     * set New label visibility
     */
    private void setVisibleNewLabel(ViewHolder viewHolder, String status, MessageArrayAdaptor.AppContentItemType itemType) {
        //set visibility
        if (itemType != null && itemType.equals(MessageArrayAdaptor.AppContentItemType.OFFER) && status.equalsIgnoreCase("EXPIRED")) {
            viewHolder.txtNewLabel.setVisibility(View.VISIBLE);
            viewHolder.txtNewLabel.setText(context.getResources().getString(R.string.expire_label_expired_text));
            viewHolder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.message_expire_btn_color));
            viewHolder.txtNewLabel.setTextColor(Color.WHITE);
            viewHolder.imageExpireView.setVisibility(View.VISIBLE);
            viewHolder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.message_item_title_text_color_disable));
            viewHolder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.message_item_text_color_disable));
            viewHolder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.message_item_info_text_color_disable));
        } else {
            // Outside the expired case only the label's visibility changes; its text and colors,
            // the overlay and the text colors keep whatever an earlier bind set.
            if (status.equalsIgnoreCase("NEW")) {
                viewHolder.txtNewLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtNewLabel.setVisibility(View.GONE);
            }
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Row count follows the held list's size at the time RecyclerView asks.
        return offersList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView offerImageView;
        TextView offerTitleTextView;
        TextView offerInfoTextView;
        TextView offerTimeTextView;
        ProgressBar progressOffer;
        TextView txtNewLabel;
        LinearLayout imageExpireView;
        CardView cardView;

        /**
         * Looks up the row views by id in the inflated layout; home_offer_card_item must exist
         * because the click listener is attached to that card, not to the whole row.
         */
        ViewHolder(View itemView) {
            super(itemView);
            offerImageView = itemView.findViewById(R.id.message_image);
            offerTitleTextView = itemView.findViewById(R.id.message_title);
            offerInfoTextView = itemView.findViewById(R.id.message_short_description);
            offerTimeTextView = itemView.findViewById(R.id.message_received_time);
            progressOffer = itemView.findViewById(R.id.progress_offer);
            txtNewLabel = itemView.findViewById(R.id.txt_new_label);
            imageExpireView = itemView.findViewById(R.id.image_layout_expired);
            cardView = itemView.findViewById(R.id.home_offer_card_item);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener reads the current field at click time, and the position passed is the
            // adapter position, which can be RecyclerView.NO_POSITION if the row is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(HomeOffersItemClickListener itemClickListener) {
        // Can be replaced at any time; existing holders use the new listener on their next click.
        this.mClickListener = itemClickListener;
    }

    // callback to respond to item click events
    public interface HomeOffersItemClickListener {
        /**
         * Receives the clicked card view and its adapter position.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Public-field row model filled by the caller; implements Serializable, so its field types
     * must be serializable for it to be written out.
     */
    public static class HomeOffersItem implements Comparable<HomeOffersItem>, Serializable {

        /**
         * A null type makes statusLabel treat the item as a non-offer.
         */
        public MessageArrayAdaptor.AppContentItemType itemType;
        public String itemID;
        public String itemTitle;
        /**
         * Compared case-insensitively with "NEW" and "EXPIRED"; any other value hides the label
         * unless the offer is ineligible in loyalty mode or points are zero.
         */
        public String itemStatus;

        // AppContentItemOffer properties
        public String codeFormat;
        public String offerCode;
        public String redeemType;
        public String surveyID;
        public String offerId;
        public String distributedItemID;
        public Date itemRedemptionDate;
        public List<PurchaseType> purchaseTypes;

        //AppContentyitem Properties
        public String redemptionEndDateType;
        /**
         * Drives both the relative time text on the row and the ordering in compareTo.
         */
        public Date itemUpdatedDate;
        public String shortDescription;
        public String itemSmallImage;
        public String itemMediumImage;
        public boolean isLoyaltyOffer;
        /**
         * Read only for offers in loyalty mode that are not expired.
         */
        public boolean eligible;
        public boolean universalOffer;
        public String longDescription;

        @Override
        public int compareTo(HomeOffersItem homeOffersItem) {
            // Orders by update date ascending, so sorting a list puts the oldest item first; for
            // example, a date one hour earlier compares as less. A null date on either item throws
            // NullPointerException.
            return this.itemUpdatedDate.compareTo(homeOffersItem.itemUpdatedDate);
        }
    }
}
