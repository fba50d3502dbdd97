/*
 * Binds each Item to a card, using the first entry of its display info for the title and image and
 * its price for the price text. Both the card and the add button report through the listener
 * passed at construction. That listener must not be null, because taps call it directly. Holders
 * style their texts once, when created, using the adapter's context.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.databinding.RecommendationItemBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.mobilelist.Item;

import java.util.List;

/**
 * Horizontal cards of the recommended items: image, title and price (thousandths, shown as
 * dollars). A tap on the card asks for the item's detail page, the add button asks to add it.
 */
public class RecommendationRecyclerAdaptor extends RecyclerView.Adapter<RecommendationRecyclerAdaptor.ViewHolder> {

    /**
     * Card actions, each with the item and its position in the list.
     */
    public interface RecommendationItemClickListener {
        void onItemClick(Item item, int position);

        void onItemAdd(Item item, int position);
    }

    private final Context context;
    private final List<Item> items;
    private final RecommendationItemClickListener itemClickListener;

    public RecommendationRecyclerAdaptor(Context context, List<Item> items, RecommendationItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecommendationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        RecommendationItemBinding binding = holder.binding;

        // Items without a first DisplayInfo skip the title and image; only the price and the
        // listeners are set for them.
        if (item.getDisplayInfo() != null && !item.getDisplayInfo().isEmpty() && item.getDisplayInfo().get(0) != null) {
            DisplayInfo displayInfo = item.getDisplayInfo().get(0);
            binding.itemTitleTextView.setText(CommonUtils.getFormattedText(displayInfo.getTitle()));
            if (displayInfo.getSmallImage() != null && !displayInfo.getSmallImage().isEmpty()) {
                binding.itemBlockProgressBar.setVisibility(View.VISIBLE);
                // Only the first small image is used, turned into a URI by
                // CommonUtils.generateImageUri. The progress bar is shown first and passed along
                // with the image view.
                CommonUtils.setGifImageView(context, CommonUtils.generateImageUri(displayInfo.getSmallImage().get(0)),
                        binding.itemImageView, binding.itemBlockProgressBar);
            } else {
                // Without a small image, the progress bar is hidden and the image view is not
                // touched.
                binding.itemBlockProgressBar.setVisibility(View.GONE);
            }
        }
        // Prices are in thousandths: 4500 / 1000.0 = 4.5, which the "#0.00" pattern shows as
        // $4.50.
        binding.itemPriceTextView.setText("$" + CommonUtils.getLocale("#0.00").format(item.getPrice() / 1000.0));

        // Items are added one at a time from this list.
        binding.itemQuantityPickerLayout.setVisibility(View.GONE);

        binding.itemRootView.setOnClickListener(view -> {
            // The position is read at tap time and used both to fetch the item and to report it,
            // so both refer to the row's current place in the list.
            int adapterPosition = holder.getAdapterPosition();
            itemClickListener.onItemClick(items.get(adapterPosition), adapterPosition);
        });
        binding.itemAddButton.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            itemClickListener.onItemAdd(items.get(adapterPosition), adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static so the constructor can use the adapter's context for styling.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final RecommendationItemBinding binding;

        ViewHolder(RecommendationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            CommonUtils.setTextViewStyle(context, binding.itemTitleTextView, TextViewUtils.TextViewTypes.RECOMMENDATION_ITEM_TITLE);
            CommonUtils.setTextViewStyle(context, binding.itemPriceTextView, TextViewUtils.TextViewTypes.PRICE);
            CommonUtils.setTextViewStyle(context, binding.itemAddButton, TextViewUtils.TextViewTypes.BUTTON);
        }
    }
}
