package com.ce.android.base.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.HomeButton;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Locale;

public class HomeScreenButtonAdapter extends RecyclerView.Adapter<HomeScreenButtonAdapter.ViewHolder> {
    //View types
    private static final int NOT_DEFINED = 0;
    private static final int VIEW_TYPE_SINGLE_BUTTON = 1;
    private static final int VIEW_TYPE_DOUBLE_BUTTON = 2;
    private final Context context;
    private final List<Object> homeScreenButtons;
    private final HomeScreenButtonClickListener clickListener;
    private final AppConfigResponse appConfigs;

    public interface HomeScreenButtonClickListener {
        /**
         * The listener receives only the button type, not the position, so callers do not depend
         * on the row layout after filtering.
         */
        void onItemClick(IBrandProperties.HomeScreenButtonType buttonType);
    }

    public HomeScreenButtonAdapter(Context context, HomeScreenButtonClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        // The configuration and the button list are read once, here. The list is then changed in
        // place by the filtering that follows, so it must be a mutable list.
        appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        homeScreenButtons = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getHomeScreenButtons();
        // Filter out buttons based on appConfig values
        filterButtonsBasedOnAppConfig();
    }

    /**
     * Filters out buttons from the home screen based on the app configuration.
     */
    private void filterButtonsBasedOnAppConfig() {
        // With no app configuration, nothing is filtered or relabelled and every brand button is
        // shown. The filtering runs once, in the constructor, so configuration that changes later
        // is not reflected until a new adapter is built.
        if (appConfigs != null) {
            // Remove the 'Enter Code' button if the app is not configured for entering codes
            if (!appConfigs.isEnterCode()) {
                removeButton(IBrandProperties.HomeScreenButtonType.ENTER_CODE);
            }

            // Check if Scan to Pay feature is enabled and remove button if necessary
            if (appConfigs.getClientConfig() == null || appConfigs.getClientConfig().getScanToPay() == null || !appConfigs.getClientConfig().getScanToPay().getEnabled()) {
                removeButton(IBrandProperties.HomeScreenButtonType.SCAN_TO_PAY);
            }

            // Remove ORDER and BROWSE MENU buttons if only location view is enabled
            if (CommonUtils.isOnlyLocationViewEnabled()) {
                removeButton(IBrandProperties.HomeScreenButtonType.ORDER);
                removeButton(IBrandProperties.HomeScreenButtonType.BROWSE_MENU);
            }

            // Remove the loyalty card button if the feature is not enabled
            if (appConfigs.isLoyaltyCard() == null || !appConfigs.isLoyaltyCard()) {
                removeButton(IBrandProperties.HomeScreenButtonType.LOYALTY_CARD);
            }

            // Update the text of the 'PAST_ORDERS' button if a custom title is available, otherwise remove it
            if (appConfigs.isShowOrderHistoryTitleInHomePage()) {
                if (appConfigs.getOrderHistoryTitle() != null && !appConfigs.getOrderHistoryTitle().isEmpty()) {
                    String orderHistoryButtonText = appConfigs.getOrderHistoryTitle().get(IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode());
                    if (orderHistoryButtonText != null && !orderHistoryButtonText.isEmpty()) {
                        updateButtonText(IBrandProperties.HomeScreenButtonType.PAST_ORDERS, orderHistoryButtonText);
                    }
                }
            } else {
                removeButton(IBrandProperties.HomeScreenButtonType.PAST_ORDERS);
            }

            // Update the text of the 'CATERING' button if a custom title is available, otherwise remove it
            if (appConfigs.isCatering()) {
                if (appConfigs.getOrderTypeLabels() != null && appConfigs.getOrderTypeLabels().getCatering() != null && !appConfigs.getOrderTypeLabels().getCatering().isEmpty()) {
                    String cateringButtonText = appConfigs.getOrderTypeLabels().getCatering().get(IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode());
                    if (cateringButtonText != null && !cateringButtonText.isEmpty()) {
                        updateButtonText(IBrandProperties.HomeScreenButtonType.CATERING, cateringButtonText);
                    }
                }
            } else {
                removeButton(IBrandProperties.HomeScreenButtonType.CATERING);
            }

            // Update the text of the 'GIFT_CARD' button if a custom title is available, otherwise remove it
            if (appConfigs.getGiftCard() != null && appConfigs.getGiftCard().isIsActive()) {
                if (appConfigs.getGiftCard().getGiftCardTitle() != null && !appConfigs.getGiftCard().getGiftCardTitle().isEmpty()) {
                    // Unlike the order-history and catering titles, which are maps keyed by the
                    // language code, the gift card title is a list indexed by position. The index
                    // comes from the supported languages and the list size, so the list order must
                    // follow the supported-language order.
                    String giftCardButtonText = appConfigs.getGiftCard().getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfigs.getLanguagesSupported(), appConfigs.getGiftCard().getGiftCardTitle().size()));
                    if (giftCardButtonText != null && !giftCardButtonText.isEmpty()) {
                        updateButtonText(IBrandProperties.HomeScreenButtonType.GIFT_CARD, giftCardButtonText);
                    }
                }
            } else {
                removeButton(IBrandProperties.HomeScreenButtonType.GIFT_CARD);
            }
        }
    }

    /**
     * Updates the text of a specific home screen button based on the provided button type.
     * <p>
     * This method iterates over the list of home screen buttons and updates the text of the button
     * that matches the specified button type. It handles both single buttons and double buttons.
     *
     * @param buttonType The type of the button whose text needs to be updated.
     * @param buttonText The new text to be set for the button.
     */
    private void updateButtonText(IBrandProperties.HomeScreenButtonType buttonType, String buttonText) {
        // A label set here is stored on the HomeButton itself, and at bind time it takes priority
        // over the string-resource default. Only the first matching side of a pair is updated; if
        // both sides share the type, the right side keeps its old text.
        for (int i = 0; i < homeScreenButtons.size(); i++) {
            if (homeScreenButtons.get(i) instanceof HomeButton) {
                if (buttonType == ((HomeButton) homeScreenButtons.get(i)).getButtonType()) {
                    // For single buttons, update the text directly if the button type matches
                    ((HomeButton) homeScreenButtons.get(i)).setText(buttonText);
                }
            } else {
                // For double buttons, check each button's type and update text for the matching one
                HomeButton[] buttonPair = (HomeButton[]) homeScreenButtons.get(i);
                if (buttonPair[0].getButtonType() == buttonType) {
                    buttonPair[0].setText(buttonText);
                } else if (buttonPair[1].getButtonType() == buttonType) {
                    buttonPair[1].setText(buttonText);
                }
            }
        }
    }

    /**
     * Removes a specific button from the home screen based on the provided button type.
     * <p>
     * This method iterates over the list of home screen buttons and removes the button that matches
     * the specified button type. If the button is part of a double button, it will only be removed
     * if the specified type matches both buttons in the pair. Otherwise, the other button will remain.
     *
     * @param buttonType The type of the button to be removed.
     */
    private void removeButton(IBrandProperties.HomeScreenButtonType buttonType) {
        // Only the first entry holding the given type is changed, because every branch breaks
        // after acting. When a pair holds the type on one side only, the pair is replaced in place
        // by the surviving single button, so that row switches from the double to the single
        // layout at the same position. For example, removing GIFT_CARD from [ORDER, GIFT_CARD]
        // leaves ORDER alone on its row.
        for (int i = 0; i < homeScreenButtons.size(); i++) {
            if (homeScreenButtons.get(i) instanceof HomeButton) {
                if (((HomeButton) homeScreenButtons.get(i)).getButtonType() == buttonType) {
                    // For single buttons, remove the button directly if the button type matches
                    homeScreenButtons.remove(homeScreenButtons.get(i));
                    break;
                }
            } else {
                // For double buttons, check if both buttons match the given type
                HomeButton[] buttonPair = (HomeButton[]) homeScreenButtons.get(i);
                boolean firstMatch = buttonPair[0].getButtonType() == buttonType;
                boolean secondMatch = buttonPair[1].getButtonType() == buttonType;
                if (firstMatch && secondMatch) {
                    // Both buttons match, remove the entire pair
                    homeScreenButtons.remove(homeScreenButtons.get(i));
                    break;
                } else if (firstMatch) {
                    // Only the first button matches, remove it and keep the second
                    homeScreenButtons.set(i, buttonPair[1]);
                    break;
                } else if (secondMatch) {
                    // Only the second button matches, remove it and keep the first
                    homeScreenButtons.set(i, buttonPair[0]);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a single HomeButton is treated as a two-button row, so the list
        // must hold only HomeButton or HomeButton[] of length two; anything else fails with a
        // ClassCastException here or in the bind and click paths.
        if (homeScreenButtons.get(position) instanceof HomeButton) {
            return VIEW_TYPE_SINGLE_BUTTON;
        }
        return VIEW_TYPE_DOUBLE_BUTTON;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layout = R.layout.home_button_loyout;
        final View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setButtonTextProperties(position, false, holder.leftButtonTextView);
        setButtonOtherProperties(position, false, holder.leftButtonLinearLayout, holder.leftButtonCardView, holder.leftButtonImageView);

        // Both view types use the same layout, so the right card must be hidden or shown
        // explicitly on every bind; otherwise a recycled holder could keep the visibility from its
        // previous row.
        if (getItemViewType(position) == VIEW_TYPE_SINGLE_BUTTON) {
            holder.rightButtonCardView.setVisibility(View.GONE);
        } else {
            holder.rightButtonCardView.setVisibility(View.VISIBLE);
            setButtonTextProperties(position, true, holder.rightButtonTextView);
            setButtonOtherProperties(position, true, holder.rightButtonLinearLayout, holder.rightButtonCardView, holder.rightButtonImageView);
        }

        // Both cards carry the adapter position in their tag, and onClick reads it back to find
        // the entry. The card's own id tells whether the left or the right button was pressed.
        holder.leftButtonCardView.setTag(position);
        holder.rightButtonCardView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return homeScreenButtons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView leftButtonTextView;
        ImageView leftButtonImageView;
        MaterialCardView leftButtonCardView;
        LinearLayout leftButtonLinearLayout;
        TextView rightButtonTextView;
        ImageView rightButtonImageView;
        MaterialCardView rightButtonCardView;
        LinearLayout rightButtonLinearLayout;

        ViewHolder(View view) {
            super(view);
            leftButtonTextView = view.findViewById(R.id.tv_home_button_left);
            leftButtonImageView = view.findViewById(R.id.iv_home_button_left);
            leftButtonCardView = view.findViewById(R.id.cv_home_button_left);
            leftButtonLinearLayout = view.findViewById(R.id.ll_home_button_left);
            rightButtonTextView = view.findViewById(R.id.tv_home_button_right);
            rightButtonImageView = view.findViewById(R.id.iv_home_button_right);
            rightButtonCardView = view.findViewById(R.id.cv_home_button_right);
            rightButtonLinearLayout = view.findViewById(R.id.ll_home_button_right);
            leftButtonCardView.setOnClickListener(this);
            rightButtonCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The tag is always an Integer set in onBindViewHolder, so this unboxing cast
                // holds for any card that has been bound.
                final int position = (int) view.getTag();
                final boolean isRight = view.getId() == R.id.cv_home_button_right;

                if (HomeScreenButtonAdapter.this.getItemViewType(position) == VIEW_TYPE_SINGLE_BUTTON) {
                    clickListener.onItemClick(((HomeButton) homeScreenButtons.get(position)).getButtonType());
                } else {
                    if (!isRight) {
                        clickListener.onItemClick(((HomeButton[]) homeScreenButtons.get(position))[0].getButtonType());
                    } else {
                        clickListener.onItemClick(((HomeButton[]) homeScreenButtons.get(position))[1].getButtonType());
                    }
                }
            }
        }
    }

    /**
     * For a single row, isRight is ignored and the lone button is returned.
     */
    private HomeButton getButton(int position, boolean isRight) {
        if (getItemViewType(position) == VIEW_TYPE_SINGLE_BUTTON) {
            return ((HomeButton) homeScreenButtons.get(position));
        } else {
            return ((HomeButton[]) homeScreenButtons.get(position))[isRight ? 1 : 0];
        }
    }

    private void setButtonTextProperties(int position, boolean isRight, TextView textView) {
        HomeButton homeButton = getButton(position, isRight);
        // This is the fallback label when the button has no text of its own. A button type missing
        // from this chain gets an empty string, so it shows no label unless the brand provides
        // text.
        String defaultValue = homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.PAST_ORDERS ? context.getString(R.string.home_button_text_past_orders) :
                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.ORDER ? context.getString(R.string.home_button_text_order) :
                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.BROWSE_MENU ? context.getString(R.string.home_button_text_browse_menu) :
                                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.GIFT_CARD ? context.getString(R.string.home_button_text_gift_card) :
                                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.LOYALTY ? context.getString(R.string.home_button_text_loyalty) :
                                                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.LOYALTY_CARD ? context.getString(R.string.home_button_text_loyalty_card) :
                                                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.ENTER_CODE ? context.getString(R.string.home_button_text_enter_code) :
                                                                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.CATERING ? context.getString(R.string.home_button_text_catering) :
                                                                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.SCAN_TO_PAY ? context.getString(R.string.home_button_text_scan_to_pay) :
                                                                                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.CUSTOM_URL_1 ? context.getString(R.string.home_button_text_custom_url_1) :
                                                                                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.CUSTOM_URL_2 ? context.getString(R.string.home_button_text_custom_url_2) :
                                                                                                homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.CUSTOM_URL_3 ? context.getString(R.string.home_button_text_custom_url_3) :
                                                                                                        homeButton.getButtonType() == IBrandProperties.HomeScreenButtonType.CUSTOM_URL_4 ? context.getString(R.string.home_button_text_custom_url_4) :
                                                                                                                "";
        if (homeButton.getText() != null) {
            setButtonTextBasedOnCase(textView, homeButton.getText());
        } else {
            setButtonTextBasedOnCase(textView, defaultValue);
        }

        // Zero is treated as "not configured", and the layout's own size is kept. Any non-zero
        // value is passed straight to setTextSize, which reads it as scaled pixels.
        if (homeButton.getTextSize() != 0) {
            textView.setTextSize(homeButton.getTextSize());
        }

        if (homeButton.getTextColor() != null) {
            // Colors from the brand are strings in the format Color.parseColor accepts, such as
            // "#RRGGBB" or "#AARRGGBB"; any other format throws IllegalArgumentException while
            // binding.
            textView.setTextColor(Color.parseColor(homeButton.getTextColor()));
        }

        if (homeButton.getFontType() != null) {
            CommonUtils.setTextViewStyle(context, textView, homeButton.getFontType());
        } else {
            CommonUtils.setTextViewStyle(context, textView, TextViewUtils.TextViewTypes.CUSTOM_BUTTON);
        }
    }

    private void setButtonOtherProperties(int position, boolean isRight, LinearLayout linearLayout, MaterialCardView cardView, ImageView imageView) {
        HomeButton homeButton = getButton(position, isRight);

        if (homeButton.getBackgroundColor() != null) {
            linearLayout.setBackgroundColor(Color.parseColor(homeButton.getBackgroundColor()));
        }

        // As with the text size, a zero radius, stroke color or stroke width means "keep the
        // layout value". For this reason, a stroke color that is literally 0 (fully transparent)
        // cannot be applied.
        if (homeButton.getCornerRadius() != 0) {
            cardView.setRadius(homeButton.getCornerRadius());
        }

        // The image is only ever made visible here, never hidden, so its starting visibility comes
        // from the layout.
        if (homeButton.getImageResId() != 0) {
            imageView.setImageResource(homeButton.getImageResId());
            imageView.setVisibility(View.VISIBLE);
        }

        if (homeButton.getStrokeColor() != 0) {
            cardView.setStrokeColor(homeButton.getStrokeColor());
        }

        if (homeButton.getStrokeWidth() != 0) {
            cardView.setStrokeWidth(homeButton.getStrokeWidth());
        }

        if (homeButton.getImageColor() != null) {
            // MULTIPLY blends the tint with the image's own pixels rather than replacing them, so
            // white areas take the tint color and transparent areas stay transparent.
            imageView.setColorFilter(Color.parseColor(homeButton.getImageColor()), PorterDuff.Mode.MULTIPLY);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonTextBasedOnCase(TextView textView, String homeButtonText) {
        final IBrandProperties.AppTextViewDisplayType displayType = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getHomeScreenButtonCase();

        // The case rule comes from the brand and applies both to custom titles from the app
        // configuration and to the string-resource defaults. Upper and lower case use the device
        // locale, so the result can differ by language, for example the dotted and dotless i in
        // Turkish.
        if (displayType == IBrandProperties.AppTextViewDisplayType.UPPER_CASE) {
            textView.setText(homeButtonText.toUpperCase(Locale.getDefault()));
        } else if (displayType == IBrandProperties.AppTextViewDisplayType.CAMEL_CASE) {
            textView.setText(CommonUtils.convertToCamelCase(homeButtonText));
        } else if (displayType == IBrandProperties.AppTextViewDisplayType.LOWER_CASE) {
            textView.setText(homeButtonText.toLowerCase(Locale.getDefault()));
        } else {
            textView.setText(homeButtonText);
        }
    }
}
