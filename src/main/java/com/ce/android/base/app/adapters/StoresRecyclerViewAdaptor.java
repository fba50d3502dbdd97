/*
 * Feeds a RecyclerView with one card per store and, unless turned off, one trailing loading footer
 * row. getItemCount and getItemViewType decide whether the last position is the footer;
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. A store card's
 * title, description, distance, image, enabled or greyed-out look, order button text and click
 * handlers come from the Store, brand settings, the CommonUtils location-only flag and the order
 * type held by OrderManager. Every click on a card goes through selectLocation, which reports it
 * to the listener only when the store accepts the current kind of order.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.stores.Store;
import com.google.android.material.button.MaterialButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class StoresRecyclerViewAdaptor extends RecyclerView.Adapter<StoresRecyclerViewAdaptor.ViewHolder> {

    /**
     * Used for string, color and integer resources and for text styling in the view holders.
     */
    private final Context context;

    /**
     * Assigned directly from the constructor argument, so the caller's list and this adapter share
     * one list; changes to it show only after the caller notifies the adapter.
     */
    private final List<Store> stores;
    /**
     * showLoader picks the footer's visibility on create and bind; noFooterView removes the footer
     * row from the count altogether.
     */
    private boolean showLoader, noFooterView;

    /**
     * Reference point for each card's distance; a latitude and longitude of exactly 0 both mean no
     * reference is known and the distance is hidden.
     */
    private final Location locationToGetDistance;
    /**
     * When true, stores that accept neither pickup nor delivery stay selectable and enabled, and
     * their order button shows the menu-browsing text.
     */
    private final boolean isMenuBrowsing;
    private boolean isCatering;

    private Location location;

    /**
     * May be null, in which case selectLocation drops every click.
     */
    private final StoresRecyclerViewAdaptorListener storesRecyclerViewAdaptorListener;

    public StoresRecyclerViewAdaptor(Context context, List<Store> stores, boolean isMenuBrowsing, boolean isCatering, Location locationToGetDistance, StoresRecyclerViewAdaptorListener storesRecyclerViewAdaptorListener) {
        this.context = context;
        this.stores = stores;
        this.isMenuBrowsing = isMenuBrowsing;
        this.isCatering = isCatering;
        this.storesRecyclerViewAdaptorListener = storesRecyclerViewAdaptorListener;
        this.locationToGetDistance = locationToGetDistance;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the two ViewTypes values come from getItemViewType, so the final null return is
        // reached only for other view types.
        switch (viewType) {
            case ViewTypes.TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_store_block_card, parent, false);
                return new StoreViewHolder(view);

            case ViewTypes.TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading, parent, false);

                // Visibility is set here and again in onBindViewHolder, because a footer holder is
                // created once but can be bound again after setShowLoader changes the flag.
                if (showLoader) {
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }
                return new LoadingViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The two checks are exclusive: a holder is either a StoreViewHolder or a
        // LoadingViewHolder, matching the two view types.
        if (holder instanceof StoreViewHolder) {
            initializeStoreItem((StoreViewHolder) holder, position);
        }

        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            if (showLoader) {
                loadingViewHolder.view.setVisibility(View.VISIBLE);
            } else {
                loadingViewHolder.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every part of a recycled store card for the store at position; the position must not
     * be the footer index, or getItem goes past the end of the list.
     */
    private void initializeStoreItem(final StoreViewHolder holder, int position) {

        // The first display-info entry's title wins over the store's own title when the
        // display-info list is present and not empty.
        if (getItem(position).getDisplayInfo() != null && !getItem(position).getDisplayInfo().isEmpty())
            holder.storeTitleTextView.setText(CommonUtils.getFormattedText(getItem(position).getDisplayInfo().get(0).getTitle()));
        else
            holder.storeTitleTextView.setText(CommonUtils.getFormattedText(getItem(position).getTitle()));

        // Read once so the address branches below can decide whether to append a second street
        // line.
        String streetAddress2 = getItem(position).getAddress().getStreetAddress2();
        // With the brand's short-description flag on, the card shows the short description,
        // preferring the first display-info entry; otherwise it shows the street address.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().showShortDescriptionInLocation()) {
            // Truncation is done in code because the holder turns off ellipsizing when this same
            // brand flag is on.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLimitShortDescriptionTextSize()) {
                if (getItem(position).getDisplayInfo() != null && !getItem(position).getDisplayInfo().isEmpty())
                    holder.storeDescriptionTextView.setText(limitTextViewMaxLength(getItem(position).getDisplayInfo().get(0).getShortDescription()));
                else
                    holder.storeDescriptionTextView.setText(limitTextViewMaxLength(getItem(position).getShortDescription()));
            } else {
                if (getItem(position).getDisplayInfo() != null && !getItem(position).getDisplayInfo().isEmpty())
                    holder.storeDescriptionTextView.setText(getItem(position).getDisplayInfo().get(0).getShortDescription());
                else
                    holder.storeDescriptionTextView.setText(getItem(position).getShortDescription());
            }
        } else {
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLimitShortDescriptionTextSize()) {
                // Both lines are joined with a single space, for example "12 Main St" and "Unit 4"
                // become "12 Main St Unit 4" before any truncation.
                if (streetAddress2 != null)
                    holder.storeDescriptionTextView.setText(limitTextViewMaxLength(getItem(position).getAddress().getStreetAddress1() + " " + getItem(position).getAddress().getStreetAddress2()));
                else
                    holder.storeDescriptionTextView.setText(limitTextViewMaxLength(getItem(position).getAddress().getStreetAddress1()));
            } else {
                if (streetAddress2 != null)
                    holder.storeDescriptionTextView.setText(getItem(position).getAddress().getStreetAddress1() + " " + getItem(position).getAddress().getStreetAddress2());
                else
                    holder.storeDescriptionTextView.setText(getItem(position).getAddress().getStreetAddress1());
            }
        }

        // Only latitude and longitude are set, which is all distanceTo needs.
        Location storeLocation = new Location("");
        storeLocation.setLatitude(getItem(position).getLatitude());
        storeLocation.setLongitude(getItem(position).getLongitude());

        // Hide the distance when no reference location is known
        if (locationToGetDistance.getLatitude() == 0 && locationToGetDistance.getLongitude() == 0) {
            holder.storeDistanceTextView.setVisibility(View.GONE);
        } else {
            // distanceTo returns meters, which are scaled below to kilometers or miles.
            float distance = locationToGetDistance.distanceTo(storeLocation);
            String distanceText = "";
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isShowKilometers()) {
                // Example: 2500 m becomes 2.5, which is under 100, so the text is 2.5 formatted
                // with the "#.##" pattern plus the kilometer label; 150000 m becomes 150 and shows
                // the fixed maximum-distance string instead.
                distance = distance / 1000;
                if (distance < 100) {
                    distanceText = CommonUtils.getLocale("#.##").format(distance) + " " + context.getString(R.string.location_list_kilometers);
                } else {
                    distanceText = context.getString(R.string.display_distance_max_km);
                }
            } else {
                // Example: 2500 m divided by 1609.34 is about 1.553, shown as 1.55 with the mile
                // label; anything from 50 miles, about 80467 m, up shows the fixed maximum string.
                double distanceInMiles = distance / 1609.34; // convert to miles
                if (distanceInMiles < 50) {
                    distanceText = CommonUtils.getLocale("#.##").format(distanceInMiles) + " " + context.getString(R.string.location_list_miles);
                } else {
                    distanceText = context.getString(R.string.display_distance_max_miles);
                }
            }
            holder.storeDistanceTextView.setText(distanceText);
        }

        // An image is loaded only when the first display-info entry exists and has a non-empty
        // small image; otherwise the default drawable is shown right away.
        if(getItem(position).getDisplayInfo() != null && getItem(position).getDisplayInfo().size() >0&& getItem(position).getDisplayInfo().get(0) != null &&
                getItem(position).getDisplayInfo().get(0).getSmallImage() != null && !getItem(position).getDisplayInfo().get(0).getSmallImage().equals("")) {
            // The load is asynchronous; the callbacks hide the holder's loading layout when the
            // image arrives or fails, and a failure also swaps in the default drawable.
            ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(getItem(position).getDisplayInfo().get(0).getSmallImage()), holder.storeImageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    holder.storeImageView.setImageResource(R.drawable.default_image);
                    holder.loadingLayout.setVisibility(View.GONE);
                }
            });
        } else {
            holder.storeImageView.setImageResource(R.drawable.default_image);
            holder.loadingLayout.setVisibility(View.GONE);
        }

        // Sets the enabled or disabled look before the listeners are attached; the listeners still
        // fire, but selectLocation repeats the same acceptance checks.
        enableOrDisableStoreItemUI(holder, position);

        // Each clickable view carries its Store as a tag, so the listener reads the store bound at
        // the time of the click.
        holder.infoImageButton.setTag(getItem(position));
        holder.infoImageButton.setOnClickListener(view -> selectLocation((Store) view.getTag(), StoreButtonType.BUTTON_DETAIL));

        holder.rootView.setTag(getItem(position));
        holder.rootView.setOnClickListener(view -> {

            // In location-only mode a card tap opens details; otherwise it counts as a cell tap,
            // and in delivery mode only when the store is within the delivery radius.
            if (CommonUtils.isOnlyLocationViewEnabled()) {
                selectLocation((Store) view.getTag(), StoreButtonType.BUTTON_DETAIL);
            } else {
                // If order type is null then use regular behaviour
                if (OrderManager.getOrderManagerInstance().getOrderType() == null) {
                    selectLocation((Store) view.getTag(), StoreButtonType.CELL);
                } else if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
                    // This reads the store captured at bind time through position, while
                    // selectLocation receives the tagged store; both are the same after a normal
                    // bind.
                    if (getItem(position).isWithInDeliveryRadius()) {
                        selectLocation((Store) view.getTag(), StoreButtonType.CELL);
                    }
                } else {
                    selectLocation((Store) view.getTag(), StoreButtonType.CELL);
                }
            }
        });

        holder.routeLayout.setTag(getItem(position));
        holder.routeLayout.setOnClickListener(view -> selectLocation((Store) view.getTag(), StoreButtonType.BUTTON_DIRECTION));

        holder.orderButton.setTag(getItem(position));
        holder.orderButton.setOnClickListener(view -> selectLocation((Store) view.getTag(), StoreButtonType.ORDER_BUTTON));

        // In location-only mode no order button is shown; otherwise its text depends on menu
        // browsing and on whether the store accepts any order.
        if (CommonUtils.isOnlyLocationViewEnabled()) {
            holder.orderButton.setVisibility(View.GONE);
        } else {
            holder.orderButton.setVisibility(View.VISIBLE);

            if (isMenuBrowsing) {
                if (!getItem(position).isPickupOrdersAccepted() && !getItem(position).isDeliveryOrdersAccepted()) {
                    holder.orderButton.setText(context.getString(R.string.menu_browsing_button_text));
                } else {
                    holder.orderButton.setText(context.getString(R.string.order_button_text));
                }
            } else {
                holder.orderButton.setText(context.getString(R.string.order_button_text));
            }
        }
    }


    /**
     * Forwards a click to the listener after the same acceptance rules used by
     * enableOrDisableStoreItemUI, so a greyed-out card does not report clicks while ordering is
     * possible.
     */
    private void selectLocation(final Store store, StoreButtonType storeButtonType) {

        if (storesRecyclerViewAdaptorListener != null) {

            // In location-only mode every click is forwarded with no acceptance check.
            if (!CommonUtils.isOnlyLocationViewEnabled()) {
                // If order type is null then use regular behaviour so accept for any kind of orders
                if (OrderManager.getOrderManagerInstance().getOrderType() == null) {
                    // With no order type chosen, a store passes if it accepts pickup or delivery,
                    // or if menus are being browsed.
                    if (store.isPickupOrdersAccepted() || store.isDeliveryOrdersAccepted() || isMenuBrowsing) {
                        storesRecyclerViewAdaptorListener.onItemClicked(storeButtonType, store);
                    }
                } else if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
                    // Delivery needs the store within range plus either delivery acceptance or
                    // menu browsing; range alone is not enough, even when browsing.
                    if (store.isWithInDeliveryRadius() && (store.isDeliveryOrdersAccepted() || isMenuBrowsing)) {
                        storesRecyclerViewAdaptorListener.onItemClicked(storeButtonType, store);
                    }
                } else {
                    // Every non-null order type other than delivery is handled with the pickup
                    // rule.
                    if (store.isPickupOrdersAccepted() || isMenuBrowsing) {
                        storesRecyclerViewAdaptorListener.onItemClicked(storeButtonType, store);
                    }
                }
            } else {
                storesRecyclerViewAdaptorListener.onItemClicked(storeButtonType, store);
            }
        }
    }

    /**
     * Chooses between the enabled and disabled card look from the order type and what the store
     * accepts, and sets the out-of-range label and status text.
     */
    private void enableOrDisableStoreItemUI(StoreViewHolder holder, int position) {

        // If order type is null then use regular behaviour
        if (OrderManager.getOrderManagerInstance().getOrderType() == null) {
            // Example: a store that takes neither pickup nor delivery, with menu browsing off, is
            // drawn disabled and its status is not shown.
            if (!getItem(position).isPickupOrdersAccepted() && !getItem(position).isDeliveryOrdersAccepted() && !isMenuBrowsing) {
                holder.outOfRangeTextView.setVisibility(View.GONE);
                holder.storeStatusTextView.setVisibility(View.GONE);
                changeStoreUI(holder, true);
            } else {
                changeStoreUI(holder, false);

                // getStoreStatusString also colors the status view, so the text and color are set
                // before the view is hidden.
                String storeStatus = getStoreStatusString(getItem(position).getStoreStatus(), holder.storeStatusTextView);
                holder.storeStatusTextView.setVisibility(View.GONE);
                holder.storeStatusTextView.setText(storeStatus);
            }
        } else if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
            // In delivery mode an out-of-range store always gets the disabled look and the
            // out-of-delivery-range label, whatever it accepts.
            if (getItem(position).isWithInDeliveryRadius()) {
                holder.outOfRangeTextView.setVisibility(View.GONE);
                if (!getItem(position).isDeliveryOrdersAccepted() && !isMenuBrowsing) {
                    holder.outOfRangeTextView.setVisibility(View.GONE);
                    holder.storeStatusTextView.setVisibility(View.GONE);
                    changeStoreUI(holder, true);
                } else {
                    changeStoreUI(holder, false);

                    String storeStatus = getStoreStatusString(getItem(position).getStoreStatus(), holder.storeStatusTextView);
                    holder.storeStatusTextView.setVisibility(View.GONE);
                    holder.storeStatusTextView.setText(storeStatus);
                }
            } else {
                holder.outOfRangeTextView.setText(R.string.out_of_delivery_range);
                holder.outOfRangeTextView.setVisibility(View.VISIBLE);
                holder.storeStatusTextView.setVisibility(View.GONE);
                changeStoreUI(holder, true);
            }
        } else if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP)) {
            // The out-of-range label is not touched on this path, so it keeps whatever visibility
            // the holder last had.
            if (!getItem(position).isPickupOrdersAccepted() && !isMenuBrowsing) {
                holder.storeStatusTextView.setVisibility(View.GONE);
                changeStoreUI(holder, true);
            } else {
                changeStoreUI(holder, false);

                String storeStatus = getStoreStatusString(getItem(position).getStoreStatus(), holder.storeStatusTextView);
                holder.storeStatusTextView.setText(storeStatus);
                holder.storeStatusTextView.setVisibility(View.GONE);
            }
        } else {
            // Reached for an order type that is neither delivery nor pickup; only the look is
            // changed, using the pickup rule.
            changeStoreUI(holder, !getItem(position).isPickupOrdersAccepted() && !isMenuBrowsing);
        }
    }

    /**
     * Switches every colored part of the card between the disabled and normal palettes;
     * location-only mode always gets the normal palette even when disable is true.
     */
    private void changeStoreUI(StoreViewHolder holder, boolean disable) {
        if (disable && !CommonUtils.isOnlyLocationViewEnabled()) {
            // This overlay over the image is what visually marks the store as unavailable.
            holder.imageLayoutDisabled.setVisibility(View.VISIBLE);
            holder.storeTitleTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled));
            holder.storeDescriptionTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled));
            holder.infoImageButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.location_list_view_description_info_image_button_color_disabled)));
            holder.CallImageView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled)));
            holder.storeDistanceTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_info_store_distance_color_disabled));
            holder.getDirectionTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled));
            holder.callStoreTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled));
            holder.orderButton.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color_disabled));
            holder.orderButton.setStrokeColorResource(R.color.location_list_view_description_text_color_disabled);
        } else {
            holder.imageLayoutDisabled.setVisibility(View.GONE);
            holder.storeTitleTextView.setTextColor(context.getResources().getColor(R.color.store_title_text_color));
            holder.storeDescriptionTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color));
            holder.infoImageButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.info_image_button_color)));
            holder.CallImageView.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.call_image_button_color)));
            holder.storeDistanceTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_location_distance_text_color));
            holder.getDirectionTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color));
            holder.callStoreTextView.setTextColor(context.getResources().getColor(R.color.location_list_view_description_text_color));
            holder.orderButton.setTextColor(context.getResources().getColor(R.color.default_outline_button_color));
            holder.orderButton.setStrokeColorResource(R.color.default_outline_button_color);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 stores give 6 rows with the footer, the footer at position 5, or 5 rows when
        // noFooterView is set.
        if (noFooterView){
            return stores.size();
        }
        return stores.size() + 1;
    }

    /**
     * Throws IndexOutOfBoundsException for the footer position, so it is only called for store
     * rows.
     */
    public Store getItem(int position) {
        return stores.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while noFooterView is false; in that case position
        // + 1 == getItemCount() picks out index stores.size().
        return (position + 1 == getItemCount() && !noFooterView) ? ViewTypes.TYPE_FOOTER : ViewTypes.TYPE_NORMAL;
    }

    /**
     * Only stores the flag; the footer shows the change the next time it is bound, so the caller
     * must notify the adapter.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    /**
     * Changes the item count, so the caller must notify the adapter of the change in row count.
     */
    public void setNoFooterView(boolean noFooterView){
        this.noFooterView = noFooterView;
    }


    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static class ViewTypes {

        private static final int TYPE_NORMAL = 1;
        private static final int TYPE_FOOTER = 2;
    }

    /**
     * Common base holder so one adapter type can serve both the store card and the footer.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * Inner (non-static) so it can use the adapter's context to style the loading text.
     */
    private class LoadingViewHolder extends ViewHolder {

        private LoadingViewHolder(View view) {
            super(view);

            TextView loadingText = view.findViewById(R.id.tv_loading_text);
            CommonUtils.setTextViewStyle(context, loadingText, TextViewUtils.TextViewTypes.LABELS);
        }
    }

    /**
     * Looks up and styles the card's views once per inflated card; per-store content is set later
     * in initializeStoreItem.
     */
    class StoreViewHolder extends ViewHolder {

        CardView rootView;
        TextView storeTitleTextView, storeDescriptionTextView, storeDistanceTextView, outOfRangeTextView,
                getDirectionTextView, callStoreTextView;
        ImageView storeImageView, CallImageView;
        ImageButton infoImageButton;
        LinearLayout loadingLayout;
        LinearLayout imageLayoutDisabled;
        ConstraintLayout routeLayout;
        MaterialButton orderButton;
        TextView storeStatusTextView;

        private StoreViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.store_block);
            storeTitleTextView = view.findViewById(R.id.store_title);
            CommonUtils.setTextViewStyle(context, storeTitleTextView, TextViewUtils.TextViewTypes.STORE_TITLE);

            // Titles are upper-cased when either the brand setting or the CommonUtils flag asks
            // for it.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLocationTitleUppercase() || CommonUtils.isUpperCaseTitlesEnabled())
                storeTitleTextView.setAllCaps(true);

            storeDescriptionTextView = view.findViewById(R.id.store_description);
            CommonUtils.setTextViewStyle(context, storeDescriptionTextView, TextViewUtils.TextViewTypes.STORE_CELL_SHORT_DESCRIPTION);
            // With ellipsizing off, long text is cut only by limitTextViewMaxLength.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLimitShortDescriptionTextSize())
                storeDescriptionTextView.setEllipsize(null);

            storeDistanceTextView = view.findViewById(R.id.distance);
            CommonUtils.setTextViewStyle(context, storeDistanceTextView, TextViewUtils.TextViewTypes.STORE_CELL_SHORT_DESCRIPTION);

            outOfRangeTextView = view.findViewById(R.id.tv_out_of_range);
            CommonUtils.setTextViewStyle(context, outOfRangeTextView, TextViewUtils.TextViewTypes.LABELS);

            getDirectionTextView = view.findViewById(R.id.get_direction_text);
            CommonUtils.setTextViewStyle(context, getDirectionTextView, TextViewUtils.TextViewTypes.STORE_CELL_SHORT_DESCRIPTION);
            // Setting the flags this way replaces the paint's other flags and leaves only
            // underline.
            getDirectionTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            callStoreTextView = view.findViewById(R.id.call_text);
            CommonUtils.setTextViewStyle(context, callStoreTextView, TextViewUtils.TextViewTypes.STORE_CELL_SHORT_DESCRIPTION);
            callStoreTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            storeImageView = view.findViewById(R.id.store_image);
            CallImageView = view.findViewById(R.id.iv_call);
            infoImageButton = view.findViewById(R.id.iv_store_info);

            loadingLayout = view.findViewById(R.id.loading_layout);
            imageLayoutDisabled = view.findViewById(R.id.image_layout_disabled);
            routeLayout = view.findViewById(R.id.getRouteLayout);
            orderButton = view.findViewById(R.id.order_button);
            storeStatusTextView = view.findViewById(R.id.store_status);
            CommonUtils.setTextViewStyle(context, storeStatusTextView, TextViewUtils.TextViewTypes.STORE_CELL_SHORT_DESCRIPTION);
            CommonUtils.setTextViewStyle(context, orderButton, TextViewUtils.TextViewTypes.BUTTON);
        }
    }

    /**
     * Cuts text longer than the max-length integer resource to that many characters and appends
     * "...", so a cut result is three characters over the limit; text at or under the limit is
     * returned unchanged. A null argument throws NullPointerException on length().
     */
    public String limitTextViewMaxLength(String toLimit) {

        if (toLimit.length() > context.getResources().getInteger(R.integer.max_length_short_description_location_list_view))
            return toLimit.substring(0, context.getResources().getInteger(R.integer.max_length_short_description_location_list_view)) + "...";
        return toLimit;
    }

    private String getStoreStatusString(int storeStatus, TextView storeStatusTextView) {

        // Colors the status view to match and returns its text; -1 and 0 share the closed text and
        // color, and 1 and 3 share one color.
        switch (storeStatus) {
            case -1:
            case 0:
                storeStatusTextView.setTextColor(context.getResources().getColor(R.color.store_close_status_color));
                return context.getString(R.string.store_close_status);
            case 1:
                storeStatusTextView.setTextColor(context.getResources().getColor(R.color.store_opening_closing_status_color));
                return context.getString(R.string.store_closing_soon_status);
            case 2:
                storeStatusTextView.setTextColor(context.getResources().getColor(R.color.store_open_status_color));
                return context.getString(R.string.store_open_status);
            case 3:
                storeStatusTextView.setTextColor(context.getResources().getColor(R.color.store_opening_closing_status_color));
                return context.getString(R.string.store_opening_soon_status);
            // Other values give empty text and leave the view's color as it was.
            default:
                return "";
        }
    }

    /**
     * Tells the listener which part of the card was tapped.
     */
    public enum StoreButtonType {
        BUTTON_DETAIL, BUTTON_DIRECTION, BUTTON_CALL_PHONE, ORDER_BUTTON, CELL
    }


    /**
     * Implemented by the screen showing the list; called only for clicks that pass
     * selectLocation's checks.
     */
    public interface StoresRecyclerViewAdaptorListener {
        void onItemClicked(StoreButtonType storeButtonType, Store store);
    }

    /**
     * Returns the first store in list order, or null when the list is empty; the footer is never
     * counted.
     */
    public Store getTopStore() {

        if (!stores.isEmpty()) {
            return stores.get(0);
        }
        return null;
    }

}
