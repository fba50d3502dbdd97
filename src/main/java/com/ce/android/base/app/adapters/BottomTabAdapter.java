/*
 * Builds the home screen's bottom tab bar as a RecyclerView list of tab item types. The
 * constructor takes the brand's tab list and the app config from the application instance.
 * filterTabItemsBasedOnAppConfig then drops the entries that the config or the brand turns off, so
 * getItemCount, binding and click lookups all index the same filtered tabItemTypes list. Each
 * bound row gets a title and an icon chosen by its type, and the INBOX row also shows an unread
 * badge driven by inboxCount. Tapping a row hands its type to the BottomTabItemClickListener.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;

import java.util.List;

/**
 * Bottom tab adapter class
 */

public class BottomTabAdapter extends RecyclerView.Adapter<BottomTabAdapter.ViewHolder> {

    /**
     * Checks the filtered list, because filtering runs in the constructor; a type the brand lists
     * but the config turns off returns false.
     */
    public boolean hasItemInTabMenu(IBrandProperties.BottomTabItemType value) {
        return tabItemTypes.contains(value);
    }

    /**
     * Receives the tapped tab's type, read from tabItemTypes at the holder's adapter position.
     */
    public interface BottomTabItemClickListener {
        void onItemClick(IBrandProperties.BottomTabItemType tabItemTypes);
    }

    private final Context context;
    /**
     * Not final, so setClickListener can replace it after construction; a null listener makes taps
     * do nothing.
     */
    private BottomTabItemClickListener clickListener;
    /**
     * Unread count for the INBOX badge; zero or a negative value hides the badge.
     */
    private int inboxCount;
    /**
     * Holds the brand's tab types in display order; the filter removes entries from this same list
     * object, and every position-based lookup in the adapter reads it.
     */
    private final List<IBrandProperties.BottomTabItemType> tabItemTypes;
    /**
     * May be null; then no filtering happens, every brand tab is kept, and the catering and
     * browse-menu titles stay at their string-resource defaults.
     */
    private final AppConfigResponse appConfigs;

    /**
     * Both fields are assigned before the filter call below, because the filter reads tabItemTypes
     * and appConfigs.
     */
    public BottomTabAdapter(Context context, BottomTabItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        tabItemTypes = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getBottomTabItemTypes();
        appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        filterTabItemsBasedOnAppConfig();
    }

    /**
     * Filter tab items based on brand properties and App Config response together and remove ones that are not enabled
     */
    private void filterTabItemsBasedOnAppConfig() {
        // Each check below removes a type when either the config or the brand turns its feature
        // off; without a config nothing is removed. List.remove(Object) drops only the first equal
        // element, so a type listed twice would keep one copy.
        if (appConfigs != null) {
            // ORDER is removed when only the location view is enabled.
            if (CommonUtils.isOnlyLocationViewEnabled()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.ORDER);
            }
            // CATERING is removed if the config has catering off, if catering already appears as a
            // home-screen button, or if the brand keeps it out of the tab menu; it stays only when
            // all three allow it.
            if (!appConfigs.isCatering() || CommonUtils.isHomeButtonEnabled(IBrandProperties.HomeScreenButtonType.CATERING) || !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCateringInTabMenu()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.CATERING);
            }
            // PAST_ORDERS is removed when the home page already shows the order history title or
            // when the brand turns off the tab bar past-order button.
            if (appConfigs.isShowOrderHistoryTitleInHomePage() || !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTabBarPastOrderButtonEnabled()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.PAST_ORDERS);
            }

            // The null check comes first so the else branch can call isIsActive; the tab stays
            // only for an active gift card whose brand button type is BOTTOM.
            if (appConfigs.getGiftCard() == null) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.GIFT_CARD);
            } else if (!appConfigs.getGiftCard().isIsActive() || !IncentivioAplication.getIncentivioAplicationInstance().getBrand().getGiftCardButtonType().equals(IBrandProperties.GiftCardButtonType.BOTTOM)) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.GIFT_CARD);
            }

            // Removing loyalty entirely removes both the LOYALTY and LOYALTY_CARD tabs; otherwise
            // each one is judged separately below.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLoyaltyRemoved()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.LOYALTY);
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.LOYALTY_CARD);
            } else {
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLoyaltyRemovedFromBottomTabMenu()) {
                    tabItemTypes.remove(IBrandProperties.BottomTabItemType.LOYALTY);
                }
                // isLoyaltyCard is compared with null before the negation unboxes it, which would
                // throw on a null value; the card tab also needs the brand to place the ID card
                // button on the bottom tab.
                if (appConfigs.isLoyaltyCard() == null || !appConfigs.isLoyaltyCard() ||
                        !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLoyaltyIDCardButtonOnBottomTab()) {
                    tabItemTypes.remove(IBrandProperties.BottomTabItemType.LOYALTY_CARD);
                }
            }

            // ENTER_CODE needs both the config flag and the brand flag.
            if (!appConfigs.isEnterCode() || !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isBottomTabBarEnterCodeEnabled()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.ENTER_CODE);
            }

            // Each link of the client-config chain is null-checked in order, so a missing client
            // config or a missing scan-to-pay section removes the tab just as a disabled one does.
            if(appConfigs.getClientConfig() == null || appConfigs.getClientConfig().getScanToPay()==null || !appConfigs.getClientConfig().getScanToPay().getEnabled()) {
                tabItemTypes.remove(IBrandProperties.BottomTabItemType.SCAN_TO_PAY);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false so that the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bottom_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i indexes the filtered list, which matches getItemCount.
        setBottomItemUi(viewHolder, tabItemTypes.get(i));
    }

    /**
     * Set UI for bottom menu items
     *
     * @param viewHolder view holder reference
     * @param itemType   selected item type
     */
    private void setBottomItemUi(ViewHolder viewHolder, IBrandProperties.BottomTabItemType itemType) {

        // Each type sets both a title and an icon; only INBOX touches the badge view.
        if (itemType == IBrandProperties.BottomTabItemType.LOYALTY) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_loyalty));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_loyalty));
        } else if (itemType == IBrandProperties.BottomTabItemType.ORDER) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_order));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_order));
        } else if (itemType == IBrandProperties.BottomTabItemType.INBOX) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_inbox));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_inbox));
            // The badge reads inboxCount at bind time, so a count passed to setInboxCount appears
            // when this row is bound again.
            setInboxCountUI(viewHolder.inboxCountTextView);
        } else if (itemType == IBrandProperties.BottomTabItemType.MORE) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_more));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_more));
        } else if (itemType == IBrandProperties.BottomTabItemType.ABOUT_US) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_about_us));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_about_us));
        } else if (itemType == IBrandProperties.BottomTabItemType.GIFT_CARD) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_gift_card));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_gift_card));
        } else if (itemType == IBrandProperties.BottomTabItemType.PAST_ORDERS) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_past_orders));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_past_orders));
        } else if (itemType == IBrandProperties.BottomTabItemType.FEEDBACK) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_feedback));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_feedback));
        } else if (itemType == IBrandProperties.BottomTabItemType.BROWSE_MENU) {
            // Starts from the resource title, which is replaced only when the brand supports
            // custom catalog configs, the app config enables a custom catalog, and the config's
            // title list is non-empty.
            String tabBarMenuTitle = context.getString(R.string.home_bottom_tab_browse_mennu);
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().supportCustomCatalogConfigs()) {
                if (CommonUtils.isCustomCatalogEnabledFromAppConfig()) {
                    if (appConfigs != null && appConfigs.getCustomCatalog().getCustomCatalogTitle() != null && !appConfigs.getCustomCatalog().getCustomCatalogTitle().isEmpty()) {
                        // The localized entry is picked by the index that
                        // CommonUtils.getIndexForLocalization returns for the supported languages
                        // and the size of the title list.
                        tabBarMenuTitle = appConfigs.getCustomCatalog().getCustomCatalogTitle().
                                get(CommonUtils.getIndexForLocalization(appConfigs.getLanguagesSupported(),
                                        appConfigs.getCustomCatalog().getCustomCatalogTitle().size()));
                        // A null or empty localized entry falls back to the resource title.
                        if (tabBarMenuTitle == null || tabBarMenuTitle.isEmpty()) {
                            tabBarMenuTitle = context.getString(R.string.home_bottom_tab_browse_mennu);
                        }
                    }
                }
            }
            viewHolder.menuTitleTextView.setText(tabBarMenuTitle);
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_browse_menu));
        } else if (itemType == IBrandProperties.BottomTabItemType.LOYALTY_CARD) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_loyalty_card));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_loyalty_card));
        } else if (itemType == IBrandProperties.BottomTabItemType.CATERING) {
            // Catering labels are looked up by the application's current language code. If that
            // code has no label, or its label is empty, the resource title is used. The brand's
            // upper-case flag applies only to a label taken from the config, never to the
            // fallback.
            String tabBarMenuTitle = context.getString(R.string.home_bottom_tab_catering);
            if (appConfigs != null && appConfigs.isCatering()) {
                if (appConfigs.getOrderTypeLabels() != null && appConfigs.getOrderTypeLabels().getCatering() != null && !appConfigs.getOrderTypeLabels().getCatering().isEmpty()) {
                    tabBarMenuTitle = appConfigs.getOrderTypeLabels().getCatering().get(IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode());
                    if (tabBarMenuTitle == null || tabBarMenuTitle.isEmpty()) {
                        tabBarMenuTitle = context.getString(R.string.home_bottom_tab_catering);
                    }
                    else if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTabMenuCateringTextUpperCaseEnabled()){
                            tabBarMenuTitle= tabBarMenuTitle.toUpperCase();
                    }
                }
            }
            viewHolder.menuTitleTextView.setText(tabBarMenuTitle);
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_catering));
        } else if (itemType == IBrandProperties.BottomTabItemType.ENTER_CODE) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_enter_code));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_enter_code));
        } else if (itemType == IBrandProperties.BottomTabItemType.LOCATIONS) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_locations));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_locations));
        } else if (itemType == IBrandProperties.BottomTabItemType.CUSTOM_URL) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_custom_url));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_custom_url));
        } else if (itemType == IBrandProperties.BottomTabItemType.SCAN_TO_PAY) {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_scan_to_pay));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.scan_to_pay_menu_icon));
        } else if(itemType == IBrandProperties.BottomTabItemType.REFER_A_FRIEND)
        {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_refer_a_friend));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_refer_a_friend));
        }
        else {
            viewHolder.menuTitleTextView.setText(context.getString(R.string.home_bottom_tab_more));
            viewHolder.menuImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_home_bottom_tab_more));
        }
    }

    /**
     * @param countTextView countTextView reference
     */
    private void setInboxCountUI(TextView countTextView) {
        // A count of 7 gives the one-character text "7" and the badge_circle background; 12 has
        // two characters and gets badge_circle_updated_new. Zero or a negative count makes the
        // badge INVISIBLE, which keeps its layout space, unlike GONE.
        if (inboxCount > 0) {
            String count = String.valueOf(inboxCount);
            countTextView.setText(count);
            // The content description is the count followed directly by the unread text.
            countTextView.setContentDescription(count + context.getString(R.string.accessibility_unread));
            if (count.length() == 1) {
                countTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.badge_circle));
            } else {
                countTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.badge_circle_updated_new));
            }
            countTextView.setVisibility(View.VISIBLE);
        } else {
            countTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the count; it does not rebind any row by itself.
     */
    public void setInboxCount(int count) {
        inboxCount = count;
    }

    @Override
    public int getItemCount() {
        return tabItemTypes.size();
    }

    public void setClickListener(BottomTabItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView menuImageView;
        TextView menuTitleTextView;
        TextView inboxCountTextView;

        /**
         * Styles are applied once per holder here rather than on every bind, because they do not
         * depend on the item type.
         */
        ViewHolder(View viewHolder) {
            super(viewHolder);
            menuImageView = viewHolder.findViewById(R.id.tab_menu_icon);
            menuTitleTextView = viewHolder.findViewById(R.id.tab_menu_title);
            inboxCountTextView = viewHolder.findViewById(R.id.inbox_count);
            CommonUtils.setTextViewStyle(context, menuTitleTextView, TextViewUtils.TextViewTypes.BOTTOM_TAB_MENU);
            CommonUtils.setTextViewStyle(context, inboxCountTextView, TextViewUtils.TextViewTypes.INBOX_COUNT_TEXT);
            viewHolder.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position maps straight into tabItemTypes, the same list the holder was
            // bound from.
            if (clickListener != null)
                clickListener.onItemClick(tabItemTypes.get(getAdapterPosition()));
        }
    }
}
