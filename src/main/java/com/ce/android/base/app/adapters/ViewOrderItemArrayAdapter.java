/*
 * Builds each cart row from an OrderItem by inflating or reusing the row layout. It shows the
 * item's first discount, first small image, title, price and quantity, and wires the remove, edit,
 * instructions and remove-offer controls to a ViewOrderItemAdapterListener that the host sets.
 * Each option of the item becomes a TextView added to the row's sub list, and the nested options
 * of an option are rendered as one HTML string by getAllSubItemOptionsText, which recurses into
 * deeper levels. The shared optionsTitleCounter field carries the nesting level between that
 * recursion and getSubOptionOfferText, and both use it to pick the indentation. Prices and
 * discounts held in thousandths are divided by 1000 before being formatted to two decimals.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.cache.ImageRefreshTimeManager;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderSubItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ViewOrderItemArrayAdapter extends ArrayAdapter<OrderItem> {
    /**
     * Nesting level of the option being rendered, starting at 0. getAllSubItemOptionsText raises
     * it before recursing, and it and getSubOptionOfferText turn it into indentation. Every call
     * of getAllSubItemOptionsText, nested ones included, sets it back to 0 before returning, so
     * text appended after a nested call returns is built at level 0.
     */
    private int optionsTitleCounter;

    //region Members
    private final Context context;
    private final List<OrderItem> orderItems;
    private ViewOrderItemAdapterListener viewOrderItemAdapterListener = null;
    //endregion

    public ViewOrderItemArrayAdapter(Context context, List<OrderItem> orderItems) {
        super(context, 0, orderItems);
        this.context = context;
        this.orderItems = orderItems;
        // Resets the shared image refresh timing each time an adapter is created.
        ImageRefreshTimeManager.getInstance().reset();
    }

    public void setViewOrderItemAdapterListener(ViewOrderItemAdapterListener viewOrderItemAdapterListener) {
        this.viewOrderItemAdapterListener = viewOrderItemAdapterListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when the list offers one, so every view below is set again on each
        // call to overwrite the previous row's content.
        View rowView = null;
        final OrderItem orderItem = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            rowView = inflater.inflate(R.layout.order_cart_order_item_card, parent, false);
        } else {
            rowView = convertView;
        }
        boolean isImageFound = false;
        ImageView imageView = (ImageView) rowView.findViewById(R.id.item_image);

        View itemDivider = rowView.findViewById(R.id.divider);

        RelativeLayout appliedOfferLayout = (RelativeLayout) rowView.findViewById(R.id.applied_offer_layout);
        TextView appliedOfferName = (TextView) rowView.findViewById(R.id.applied_offer_item_title);
        CommonUtils.setTextViewStyle(this.context, appliedOfferName, TextViewUtils.TextViewTypes.LABELS);

        TextView reducedPrice = (TextView) rowView.findViewById(R.id.reduced_price);
        CommonUtils.setTextViewStyle(this.context, reducedPrice, TextViewUtils.TextViewTypes.PRICE);
        ImageView removeOfferButton = (ImageView) rowView.findViewById(R.id.img_remove_offer);
        // The remove-offer callback carries no item, so the listener cannot tell from it which row
        // was tapped.
        removeOfferButton.setOnClickListener(v -> {
            if (viewOrderItemAdapterListener != null) {
                viewOrderItemAdapterListener.onRemoveOfferButtonClicked();
            }
        });

        // Only the first discount of the item is shown. For example, an applied discount of 1500
        // becomes 1.5, is formatted with "#0.00" as 1.50 and is shown as -($1.50). The plain
        // divider is hidden while the offer strip is visible.
        if ((orderItem.getItemDiscounts() != null) && (!orderItem.getItemDiscounts().isEmpty()) && (orderItem.getItemDiscounts().get(0) != null)) {
            appliedOfferName.setText(orderItem.getItemDiscounts().get(0).getDescription());
            Double getAppliedOffer = (orderItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0);

            String appliedOfferAmount = CommonUtils.getLocale("#0.00").format(getAppliedOffer);
            reducedPrice.setText("-($" + appliedOfferAmount + ")");
            appliedOfferLayout.setVisibility(View.VISIBLE);
            itemDivider.setVisibility(View.GONE);
        } else {
            appliedOfferLayout.setVisibility(View.GONE);
            itemDivider.setVisibility(View.VISIBLE);

        }

        DisplayInfo displayInfo = orderItem.getDisplayInfo();
        // Only the first small image is used; isImageFound later decides whether the options area
        // may be hidden.
        if ((displayInfo != null)
                && (displayInfo.getSmallImage() != null)
                && (displayInfo.getSmallImage().size() > 0)
                && (displayInfo.getSmallImage().get(0) != null)) {
            String image_url = CommonUtils.generateImageUri(displayInfo.getSmallImage().get(0));
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(image_url, imageView);
            isImageFound = true;
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView itemDescription = (TextView) rowView.findViewById(R.id.order_cart_order_item_title);
        CommonUtils.setTextViewStyle(this.context, itemDescription, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE);

        // When the brand flag is off, the caps setting is left as the layout or an earlier bind
        // set it.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGroupAndItemTitleAllCaps()) {
            itemDescription.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
        }


        // With no display info the title is left empty, as the image lookup above allows.
        if (displayInfo != null) {
            itemDescription.setText(CommonUtils.getFormattedText(displayInfo.getTitle()));
        } else {
            itemDescription.setText("");
        }

        LinearLayout itemDetailLayout = (LinearLayout) rowView.findViewById(R.id.order_item_sub_list);

        TextView itemPrice = (TextView) rowView.findViewById(R.id.item_price);

        double price = 0d;
        // A positive pre-discount subtotal is already in currency units and is used as is;
        // otherwise the unit price is divided by 1000. For example, no total and a unit price of
        // 4250 gives 4.25, shown as $4.25.
        if (orderItem.getItemTotal() != null
                && orderItem.getItemTotal().getDisplayPreDiscountSubtotal() > 0.0d) {
            price = orderItem.getItemTotal().getDisplayPreDiscountSubtotal();
        } else { // Fall back to the unit price, stored in thousandths
            price = orderItem.getUnitPrice() / 1000.0d;
        }
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTitleFontUsedForCheckOutPriceFont()) {
            CommonUtils.setTextViewStyle(this.context, itemPrice, TextViewUtils.TextViewTypes.TITLE);

        }else{
            CommonUtils.setTextViewStyle(this.context, itemPrice, TextViewUtils.TextViewTypes.PRICE);
        }
        itemPrice.setText("$" + String.format(CommonUtils.getLocale(), "%.2f", price));

        TextView quantity = (TextView) rowView.findViewById(R.id.lbl_quantity);
        quantity.setText(String.valueOf(orderItem.getQuantity()));
        // The accessibility text is the resource string followed directly by the quantity, with no
        // separator added here.
        quantity.setContentDescription(this.context.getString(R.string.accessibility_order_item_detail_current_quantity) + orderItem.getQuantity());

        ImageView removeButton = (ImageView) rowView.findViewById(R.id.img_remove);
        removeButton.setOnClickListener(v -> {
            if (viewOrderItemAdapterListener != null) {
                viewOrderItemAdapterListener.onDeleteButtonClicked(orderItem);
            }
        });

        TextView editButton = (TextView) rowView.findViewById(R.id.lbl_edit);
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()){
            CommonUtils.setTextViewStyle(this.context, editButton, TextViewUtils.TextViewTypes.TITLE);
        }else {
            CommonUtils.setTextViewStyle(this.context, editButton, TextViewUtils.TextViewTypes.LABELS);
        }
        editButton.setOnClickListener(v -> {
            if (viewOrderItemAdapterListener != null) {
                viewOrderItemAdapterListener.onEditButtonClicked(orderItem);
            }
        });

        ImageView itemInstructions = (ImageView) rowView.findViewById(R.id.lbl_instructions_image);
        // Only the icon's visibility depends on the config; the click listener is attached either
        // way.
        if (AppConfigs.showItemInstructions()) {
            itemInstructions.setVisibility(View.VISIBLE);
        } else {
            itemInstructions.setVisibility(View.GONE);
        }
        itemInstructions.setOnClickListener(v -> {
            if (viewOrderItemAdapterListener != null) {
                viewOrderItemAdapterListener.onInstructionsClicked(orderItem);
            }
        });
        ScrollView scrollView = (ScrollView) rowView.findViewById(R.id.order_item_sub_scroll_view);
        // itemDetailLayout is cleared first, so recycled rows do not keep the labels they had before.
        itemDetailLayout.removeAllViews();
        if (orderItem.getOptions() != null) {
            scrollView.setVisibility(View.VISIBLE);
            // The cast requires getOptions to return an ArrayList; any other List type throws
            // ClassCastException here.
            ArrayList<OrderSubItem> arrayList = (ArrayList<OrderSubItem>) orderItem.getOptions();
            int modifierAvencoresCount = arrayList.size();

            if (modifierAvencoresCount > 0) {
                // The listener is set only when there are options; returning false leaves the
                // event to the scroll view itself, so it still scrolls.
                scrollView.setOnTouchListener((view, motionEvent) -> {
                    // Disallow the touch request for parent scroll on touch of child view
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });
            }

            for (int i = 0; i < modifierAvencoresCount; i++) {
                OrderSubItem orderSubItem = arrayList.get(i);
                String quantity1 = "";
                // A quantity of 1 or less adds no prefix; a quantity of 3 gives "(3x) ".
                if (orderSubItem.getQuantity() > 1) {
                    quantity1 = "(" + orderSubItem.getQuantity() + "x) ";
                }

                String orderTitle="";
                // The 50-character limit below counts this "- " prefix when it is added.
                if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isExtraSpaceRemovedFromSubItems()){
                    orderTitle=orderSubItem.getDisplayInfoTitle();
                }else{
                    orderTitle="- "+orderSubItem.getDisplayInfoTitle();
                }

                String optionPrice = "";
                double subItemPriceD = 0d;

                if (orderSubItem.getItemTotal() != null
                        && orderSubItem.getItemTotal().getDisplayPreDiscountSubtotal() > 0.0d) {
                    subItemPriceD = orderSubItem.getItemTotal()
                            .getDisplayPreDiscountSubtotal();
                } else { // Fall back to the unit price, stored in thousandths
                    subItemPriceD = orderSubItem.getUnitPrice() / 1000.0d;
                }
                // A zero price adds no suffix; 0.75 gives " (+$0.75)".
                if (subItemPriceD > 0) {
                    optionPrice = " (+$" + CommonUtils.getLocale("#0.00").format(subItemPriceD) + ")";
                }

                String appliedOfferAmount = "";
                // As for the item, only the first discount of the option is used, and
                // getSubOptionOfferText puts its text on its own indented line.
                if ((orderSubItem.getItemDiscounts() != null) && (!orderSubItem.getItemDiscounts().isEmpty())) {
                    Double getAppliedOffer = (orderSubItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0);
                    appliedOfferAmount = CommonUtils.getLocale("#0.00").format(getAppliedOffer);
                    appliedOfferAmount = context.getString(R.string.order_summery_item_options_discount_text) + " (-$" + appliedOfferAmount + ")";
                }

                // An option with nested options gets LABELS styling, with its nested lines
                // appended after its own text; an option without them gets SHORT_DESCRIPTION
                // styling.
                if (orderSubItem.getOptions() != null && orderSubItem.getOptions().size() > 0) {
                    List<OrderSubItem> allOptions = orderSubItem.getOptions();

                    String getLatestSubItemOptionsOfOptions = getAllSubItemOptionsText(allOptions);
                    TextView itemTextLabel = new TextView(this.context);
                    itemTextLabel.setEllipsize(TextUtils.TruncateAt.END);
                    itemTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.view_cart_item_toppings_text_size));
                    itemTextLabel.setTextColor(context.getResources().getColor(R.color.order_cart_order_item_body_text_color));
                    CommonUtils.setTextViewStyle(this.context, itemTextLabel, TextViewUtils.TextViewTypes.LABELS);
                    itemDetailLayout.addView(itemTextLabel);
                    // Titles longer than 50 characters are cut to their first 50 and followed by
                    // "... ".
                    if (orderTitle.length() > 50) {
                        // The text goes through Html.fromHtml, so the br and font tags from the
                        // helpers become line breaks and colour.
                        itemTextLabel.setText(Html.fromHtml(quantity1 + orderTitle.substring(0, 50) + "... " + optionPrice + getSubOptionOfferText(appliedOfferAmount) + getLatestSubItemOptionsOfOptions));
                    } else {
                        itemTextLabel.setText(Html.fromHtml(quantity1 + orderTitle + " " + optionPrice + getSubOptionOfferText(appliedOfferAmount) + getLatestSubItemOptionsOfOptions));
                    }
                } else {
                    TextView itemTextLabel = new TextView(this.context);
                    itemTextLabel.setEllipsize(TextUtils.TruncateAt.END);
                    itemTextLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.view_cart_item_toppings_text_size));
                    if (orderTitle.length() > 50) {
                        itemTextLabel.setText(Html.fromHtml(quantity1 + (orderTitle.substring(0, 50) + "... ") + optionPrice + getSubOptionOfferText(appliedOfferAmount)));
                    } else {
                        itemTextLabel.setText(Html.fromHtml(quantity1 + orderTitle + " " + optionPrice + getSubOptionOfferText(appliedOfferAmount)));
                    }
                    itemTextLabel.setTextColor(context.getResources().getColor(R.color.order_cart_order_item_body_text_color));
                    CommonUtils.setTextViewStyle(this.context, itemTextLabel, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                    itemDetailLayout.addView(itemTextLabel);
                }

            }
        } else {
            // The options area's visibility changes only in these branches. With no options and an
            // image, or with isFlyPieUIEnabled on, the scroll view keeps the state of the inflated
            // or recycled row.
            if (!isImageFound && !IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
                scrollView.setVisibility(View.GONE);
            }
        }

        return rowView;
    }

    /**
     * An empty offer is returned unchanged. Otherwise the text starts a new line indented by
     * optionsTitleCounter plus one em spaces, capped at five from level 4 up, and wraps "- " plus
     * the offer in a font tag using the applied offer colour.
     */
    private String getSubOptionOfferText(String offer) {
        if (offer.isEmpty()) {
            return offer;
        }
        if (optionsTitleCounter == 0) {
            return "<Br>&emsp;" + "<font color=" + context.getResources().getColor(R.color.applied_offer_color)
                    + ">" + "- " + offer + "</font>";
        } else if (optionsTitleCounter == 1) {
            return "<Br>&emsp;&emsp;" + "<font color=" + context.getResources().getColor(R.color.applied_offer_color)
                    + ">" + "- " + offer + "</font>";
        } else if (optionsTitleCounter == 2) {
            return "<Br>&emsp;&emsp;&emsp;" + "<font color=" + context.getResources().getColor(R.color.applied_offer_color)
                    + ">" + "- " + offer + "</font>";
        } else if (optionsTitleCounter == 3) {
            return "<Br>&emsp;&emsp;&emsp;&emsp;" + "<font color=" + context.getResources().getColor(R.color.applied_offer_color)
                    + ">" + "- " + offer + "</font>";
        } else {
            return "<Br>&emsp;&emsp;&emsp;&emsp;&emsp;" + "<font color=" + context.getResources().getColor(R.color.applied_offer_color)
                    + ">" + "- " + offer + "</font>";
        }
    }

    private String getAllSubItemOptionsText(List<OrderSubItem> orderItem) {
        String getLatestSubItemOptionsOfOptions = "";
        // Walks the options depth first. Each option becomes a br line with level-plus-one tabs,
        // capped at five, followed by two spaces, quantity, title, price and offer. An option with
        // its own options is followed at once by their lines.
        for (int itemCounter = 0; itemCounter < orderItem.size(); itemCounter++) {
            OrderSubItem subItemsOfSubItem = orderItem.get(itemCounter);
            String optionQty = "";
            String finalPrice = "";
            String appliedOfferAmount = "";
            if (subItemsOfSubItem.getQuantity() > 1) {
                optionQty = "(" + subItemsOfSubItem.getQuantity() + "x) ";
            }
            double optionPriceVal = 0d;
            if (subItemsOfSubItem.getItemTotal() != null
                    && subItemsOfSubItem.getItemTotal().getDisplayPreDiscountSubtotal() > 0.0d) {
                optionPriceVal = subItemsOfSubItem.getItemTotal()
                        .getDisplayPreDiscountSubtotal();
            } else { // Fall back to the unit price, stored in thousandths
                optionPriceVal = subItemsOfSubItem.getUnitPrice() / 1000.0d;
            }
            if (optionPriceVal > 0.0) {
                finalPrice = " (+$" + CommonUtils.getLocale("#0.00").format(optionPriceVal) + ")";
            }
            // Discounts are in thousandths, like the item's: 250 becomes 0.25, and the text is the
            // discount label string followed by " (-$0.25)".
            if ((subItemsOfSubItem.getItemDiscounts() != null) && (!subItemsOfSubItem.getItemDiscounts().isEmpty())) {
                Double getAppliedOffer = (subItemsOfSubItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0);
                String offerText = CommonUtils.getLocale("#0.00").format(getAppliedOffer);
                appliedOfferAmount = context.getString(R.string.order_summery_item_options_discount_text) + " (-$" + offerText + ")";
            }

            if (optionsTitleCounter == 0) {
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + "<br>" + "\t  " + optionQty + subItemsOfSubItem.getDisplayInfoTitle() + finalPrice + getSubOptionOfferText(appliedOfferAmount);
            } else if (optionsTitleCounter == 1) {
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + "<br>" + "\t\t  " + optionQty + subItemsOfSubItem.getDisplayInfoTitle() + finalPrice + getSubOptionOfferText(appliedOfferAmount);
            } else if (optionsTitleCounter == 2) {
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + "<br>" + "\t\t\t  " + optionQty + subItemsOfSubItem.getDisplayInfoTitle() + finalPrice + getSubOptionOfferText(appliedOfferAmount);
            } else if (optionsTitleCounter == 3) {
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + "<br>" + "\t\t\t\t  " + optionQty + subItemsOfSubItem.getDisplayInfoTitle() + finalPrice + getSubOptionOfferText(appliedOfferAmount);
            } else {
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + "<br>" + "\t\t\t\t\t  " + optionQty + subItemsOfSubItem.getDisplayInfoTitle() + finalPrice + getSubOptionOfferText(appliedOfferAmount);
            }

            if ((subItemsOfSubItem.getOptions() != null) && (!subItemsOfSubItem.getOptions().isEmpty())) {
                // The level is raised before the nested call so the children are indented one step
                // deeper; at level 0, for example, the children are built at level 1.
                optionsTitleCounter++;
                getLatestSubItemOptionsOfOptions = getLatestSubItemOptionsOfOptions + getAllSubItemOptionsText(subItemsOfSubItem.getOptions());
            }

        }
        // This reset runs at the end of every call, nested ones included, so getView always sees
        // level 0 when it builds the option's own offer text after calling this.
        optionsTitleCounter = 0;
        return getLatestSubItemOptionsOfOptions;
    }

    @Override
    public int getCount() {
        // Count and items come from the list given to the constructor, the same list handed to the
        // ArrayAdapter superclass.
        return this.orderItems.size();
    }

    @Override
    public OrderItem getItem(int position) {
        return this.orderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    /**
     * Callbacks the host implements to act on taps; each one runs only when a listener has been
     * set.
     */
    public interface ViewOrderItemAdapterListener {
        void onDeleteButtonClicked(OrderItem orderItem);

        void onEditButtonClicked(OrderItem orderItem);

        void onInstructionsClicked(OrderItem orderItem);

        void onRemoveOfferButtonClicked();
    }

}
