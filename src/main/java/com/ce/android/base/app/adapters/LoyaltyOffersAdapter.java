/*
 * Binds offer items to cards in a horizontal RecyclerView, choosing one of two row layouts for the
 * whole adapter from its view mode. The caller builds it with the list and mode, and may then set
 * the point status and a click listener before attaching it. Both values are read at bind or tap
 * time. Each bind fills the image, title, description and time text, then statusLabel picks a
 * disabled or normal look and setFontStyle applies the text styles. Taps on a card reach the
 * shared HomeOffersAdapter click listener with the row's position.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.AdapterHomeOffersItemBinding;
import com.ce.android.base.app.databinding.LoyaltyOfferItemBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

import java.util.List;

/**
 * Horizontal list of the loyalty offers on the punch screen. The rows look like the home offer
 * rows: VIEW_LOYALTY uses the loyalty row layout and marks offers the user is not yet eligible
 * for, VIEW_HOME the home row layout. While the point balance is zero every offer is shown as not
 * eligible.
 */
public class LoyaltyOffersAdapter extends RecyclerView.Adapter<LoyaltyOffersAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Only the reference is stored, so changes the caller makes to the list appear only after it
     * notifies the adapter.
     */
    private final List<MessageArrayAdaptor.AppContentArrayItem> offersList;
    private final HomeOffersAdapter.ViewMode viewMode;
    private HomeOffersAdapter.HomeOffersItemClickListener clickListener;
    /**
     * Stays false until setPointsStatus is called, so by default each offer is judged by its
     * status and eligibility.
     */
    private boolean isPointZero = false;

    public LoyaltyOffersAdapter(Context context, List<MessageArrayAdaptor.AppContentArrayItem> offersList,
                                HomeOffersAdapter.ViewMode viewMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.offersList = offersList;
        this.viewMode = viewMode;
    }

    /**
     * Takes effect on the next bind; the caller sets it before the adapter is attached.
     */
    public void setPointsStatus(boolean isPointZero) {
        this.isPointZero = isPointZero;
    }

    public void setClickListener(HomeOffersAdapter.HomeOffersItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is fixed per adapter by viewMode, and viewType is ignored; any mode other
        // than VIEW_HOME gets the loyalty layout. Both bindings expose views with the same names,
        // so one ViewHolder type serves either layout.
        if (viewMode == HomeOffersAdapter.ViewMode.VIEW_HOME) {
            AdapterHomeOffersItemBinding binding = AdapterHomeOffersItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding.getRoot(), binding.homeOfferCardItem, binding.messageImage,
                    binding.messageTitle, binding.messageShortDescription, binding.messageReceivedTime,
                    binding.progressOffer, binding.txtNewLabel, binding.imageLayoutExpired);
        }
        LoyaltyOfferItemBinding binding = LoyaltyOfferItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding.getRoot(), binding.homeOfferCardItem, binding.messageImage,
                binding.messageTitle, binding.messageShortDescription, binding.messageReceivedTime,
                binding.progressOffer, binding.txtNewLabel, binding.imageLayoutExpired);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageArrayAdaptor.AppContentArrayItem item = offersList.get(position);
        CommonUtils.setGifImageView(context, item.itemSmallImage, holder.offerImageView, holder.progressOffer);
        holder.offerTitleTextView.setText(item.itemTitle);
        holder.offerInfoTextView.setText(item.shortDescription);
        holder.offerTimeTextView.setText(CommonUtils.getTimeSpan(item.itemUpdatedDate));
        // Caps are only ever switched on here, following the brand setting read from the
        // application instance on every bind.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isMessagesTitleUpperCase()) {
            holder.offerTitleTextView.setAllCaps(true);
            holder.txtNewLabel.setAllCaps(true);
        }
        // statusLabel sets every label, overlay and text colour on each bind, because a recycled
        // holder still carries the look of the offer it showed last.
        statusLabel(holder, item);
        setFontStyle(holder);
    }

    /**
     * Zero points, an expired offer or (in the loyalty view) an ineligible offer show a label over a
     * greyed row; otherwise a "new" label marks unread offers.
     */
    private void statusLabel(ViewHolder holder, MessageArrayAdaptor.AppContentArrayItem item) {
        // itemType is null-checked, so message, survey and untyped rows skip the expired and
        // eligibility branches and get the normal look unless points are zero.
        boolean isOffer = item.itemType != null && item.itemType.equals(MessageArrayAdaptor.AppContentItemType.OFFER);
        // Branch order gives precedence: zero points wins over expiry, and expiry wins over
        // ineligibility. For example, an expired, ineligible offer in VIEW_LOYALTY shows the
        // expired label and colour, not the eligibility one.
        if (isPointZero) {
            showDisabled(holder, R.string.eligible_label_eligible_text, R.color.eligible_label_btn_color);
        } else if (isOffer && item.itemStatus.equalsIgnoreCase("EXPIRED")) {
            showDisabled(holder, R.string.expire_label_expired_text, R.color.message_expire_btn_color);
        } else if (isOffer && viewMode == HomeOffersAdapter.ViewMode.VIEW_LOYALTY && !item.eligible) {
            showDisabled(holder, R.string.eligible_label_eligible_text, R.color.eligible_label_btn_color);
        } else {
            // Only a status of NEW, in any case, shows the label; any other status hides it.
            if (item.itemStatus.equalsIgnoreCase("NEW")) {
                holder.txtNewLabel.setVisibility(View.VISIBLE);
                holder.txtNewLabel.setText(context.getResources().getString(R.string.offer_new));
                holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(R.color.home_offers_list_new_button_color));
                holder.txtNewLabel.setTextColor(context.getResources().getColor(R.color.home_offers_list_new_button_text_color));
            } else {
                holder.txtNewLabel.setVisibility(View.GONE);
            }
            // These resets undo what showDisabled set if this holder last showed a disabled row.
            holder.imageExpireView.setVisibility(View.GONE);
            holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color));
            holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.home_offer_banner_date_text_color));
            holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.home_offer_title_text_color_description));
        }
    }

    /**
     * Shows the label with the given text and background colour in white text, shows the expired
     * overlay layout and switches all three texts to the disabled colours. The normal branch of
     * statusLabel sets the same views back.
     */
    private void showDisabled(ViewHolder holder, int labelText, int labelColor) {
        holder.txtNewLabel.setVisibility(View.VISIBLE);
        holder.txtNewLabel.setText(context.getResources().getString(labelText));
        holder.txtNewLabel.setBackgroundColor(context.getResources().getColor(labelColor));
        holder.txtNewLabel.setTextColor(Color.WHITE);
        holder.imageExpireView.setVisibility(View.VISIBLE);
        holder.offerTitleTextView.setTextColor(context.getResources().getColor(R.color.message_item_title_text_color_disable));
        holder.offerTimeTextView.setTextColor(context.getResources().getColor(R.color.message_item_text_color_disable));
        holder.offerInfoTextView.setTextColor(context.getResources().getColor(R.color.message_item_info_text_color_disable));
    }

    private void setFontStyle(ViewHolder holder) {
        CommonUtils.setTextViewStyle(context, holder.offerTitleTextView, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE);
        CommonUtils.setTextViewStyle(context, holder.offerInfoTextView, TextViewUtils.TextViewTypes.MESSAGE_SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(context, holder.offerTimeTextView, TextViewUtils.TextViewTypes.MESSAGE_RECIVED_TIME);
        CommonUtils.setTextViewStyle(context, holder.txtNewLabel, TextViewUtils.TextViewTypes.BUTTON);
    }

    @Override
    public int getItemCount() {
        return offersList.size();
    }

    /**
     * Inner, non-static class, so onClick reads the adapter's current clickListener rather than
     * one captured at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView offerImageView;
        final TextView offerTitleTextView;
        final TextView offerInfoTextView;
        final TextView offerTimeTextView;
        final ProgressBar progressOffer;
        final TextView txtNewLabel;
        final LinearLayout imageExpireView;

        ViewHolder(View itemView, CardView cardView, ImageView offerImageView, TextView offerTitleTextView,
                   TextView offerInfoTextView, TextView offerTimeTextView, ProgressBar progressOffer,
                   TextView txtNewLabel, LinearLayout imageExpireView) {
            super(itemView);
            this.offerImageView = offerImageView;
            this.offerTitleTextView = offerTitleTextView;
            this.offerInfoTextView = offerInfoTextView;
            this.offerTimeTextView = offerTimeTextView;
            this.progressOffer = progressOffer;
            this.txtNewLabel = txtNewLabel;
            this.imageExpireView = imageExpireView;
            // Only the card view listens for taps, not the whole row root.
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows the row after inserts or moves; with
            // no listener set, the tap does nothing.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
