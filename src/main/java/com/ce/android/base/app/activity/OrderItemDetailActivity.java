/*
 * Shows one menu item with its option groups, price and quantity, then adds it to the current
 * order or, when the intent carries an existing order item, rewrites that item. onCreate reads
 * intent extras and shared OrderManager state, and optionGroups becomes a CustomizeOrderItem tree
 * split into inline detail-page groups and a collapsible "more customization" list, each shown by
 * a CustomizeOrderFragment. Selection and quantity changes feed getItemPrice, which sums option
 * prices locally or asks AddOrderItemService for a server price. Each service is bound on first
 * use and its connection replays the pending call.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.treeview.view.TreeNodeWrapperView;
import com.bumptech.glide.Glide;
import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.ImageSliderAdapter;
import com.ce.android.base.app.fragment.CustomizeOrderFragment;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.SpecialInfoFragment;
import com.ce.android.base.app.holders.CustomizeOrderItemHolder;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.SegmentEvents;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.ce.sdk.database.DatabaseHelper;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.mobilelist.SubGroup;
import com.ce.sdk.domain.order.AddOrderItem;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderSubItem;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.order.UpdateOrderItem;
import com.ce.sdk.domain.order.UpdateOrderItemsRequest;
import com.ce.sdk.domain.stores.OutOfStockResponse;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.item.ItemDetailsListener;
import com.ce.sdk.services.item.ItemDetailsService;
import com.ce.sdk.services.mobilelist.CatalogRetrievalListener;
import com.ce.sdk.services.mobilelist.CatalogRetrievalService;
import com.ce.sdk.services.mobilelist.GroupRetrievalListener;
import com.ce.sdk.services.mobilelist.GroupRetrievalService;
import com.ce.sdk.services.order.AddOrderItemListener;
import com.ce.sdk.services.order.AddOrderItemService;
import com.ce.sdk.services.order.GetOrderItemPriceListener;
import com.ce.sdk.services.order.UpdateOrderItemsListener;
import com.ce.sdk.services.order.UpdateOrderItemsService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemDetailActivity extends RootActivity {

    private static final String TAG = "OrderItemDetailActivity";
    /**
     * Read from the intent extra in onCreate. When it is false and no order item is being edited,
     * the whole add/update button frame is hidden, so nothing can be sent to the order. It is also
     * passed on to the cart screen by checkoutNow.
     */
    private boolean isStoreHasOrderCapability = false;
    /**
     * Non-null only in edit mode, where it comes from the "intent_extra_store_edit_order_item"
     * extra. Its presence is what sets isEditingOrderItem, and its item, group and catalog ids
     * drive the group, item details and update requests.
     */
    private OrderItem orderItem;
    /**
     * The catalog item being shown. In add mode it is the OrderManager's selected item, used only
     * when its id matches the intent's item id ignoring case; otherwise it stays null. In edit
     * mode updateOptionsGroup replaces it with the matching item from the group response.
     */
    private Item detailItem;
    private RelativeLayout moreCustomizationOptionsContainerLayout;
    private ImageView moreCustomizationOptionsIndicatorImageView;
    /**
     * Item and group ids sent with every price request. groupID starts from the intent extra; in
     * edit mode both are overwritten from orderItem. addOrderItem uses groupID but takes the item
     * id from detailItem.
     */
    private String itemID;
    private String groupID;
    private Store selectedStore;
    private AddOrderItemService addOrderItemService;
    private UpdateOrderItemsService updateOrderItemsService;
    private GroupRetrievalService groupRetrievalService;
    /**
     * Raw option groups for the item: its own groups, plus inherited parent groups from the intent
     * or the group response when the item inherits parent options. Groups are only ever appended
     * here; it is the source for both customize trees.
     */
    private List<SubGroup> optionGroups;
    private boolean isEditingOrderItem = false;
    private TextView itemTitleTextView;
    private TextView itemDescriptionTextView;
    private HorizontalNumberPicker horizontalNumberPicker;
    private EditText specialInstructionEditText;
    private LinearLayout loadingLinearLayout;
    private CatalogRetrievalService catalogRetrievalService;
    /**
     * Retry flags. customAlertDialogListener reads them in edit mode to decide which failed step a
     * RETRY repeats; each is set on failure and cleared when the matching request succeeds.
     */
    private boolean isGetCachedCatalogError = false;
    private boolean isGetGroupItemsError = false;
    private boolean isUpdateOrderItemError = false;
    /**
     * Set when addOrderItem has to bind AddOrderItemService first. The connection callback then
     * calls addOrderItem instead of getItemPrice, which it otherwise runs after binding.
     */
    private boolean isWaitingToAddItem = false;
    private LinearLayout horizontalNumberPickerLayout;
    private FrameLayout imageFrame;
    private ImageView defaultImage;
    private NestedScrollView containerScrollView;
    private RelativeLayout imageSliderLayout;
    private ViewPager imageSliderViewPager;
    private CirclePageIndicator imageSliderCirclePageIndicator;
    private BottomSheetDialog bottomDialogOrderOption;
    /**
     * In edit mode the first optionItemSelected call from the detail-page fragment does not
     * reprice. It only reconciles updateOrderSubItems with the fragment's initial selection; the
     * flag is cleared after any detail-page callback.
     */
    private boolean isFirstTime = true;
    /**
     * Set true when dynamic pricing finds the selections invalid and zeroes the total.
     * getItemPrice clears it right before each request, and both price callbacks skip updating the
     * total or showing an error while it is true, so a reply that arrives after a reset leaves the
     * zeroed price alone.
     */
    private boolean isPriceReset;
    private ProgressBar addToOrderTextProgress;
    private MaterialButton addOrderBtn;
    /**
     * Prices here are in currency units; server prices arrive in thousandths and are divided by
     * 1000. unitPrice is the base price of one item. totalPrice in static mode is one item plus
     * its options, and in dynamic mode the server subtotal for the whole quantity. itemPrice is
     * the dynamic per-unit share, used when quantity changes.
     */
    private double unitPrice = 0.00;
    private double totalPrice = 0.00;
    private double itemPrice = 0.00;
    /**
     * Mirror of the quantity picker, updated only by the picker listener. updateItemValueButton
     * multiplies by it in static mode, and the price listener divides the server subtotal by it.
     */
    private int totalQty = 1;
    private TextView moreCustomizationOptionsTextView;
    /**
     * Fragment shown inline for the detail-page groups. isDetailPageOptionsAvailable checks the
     * list, but optionItemSelected, addOrderItem and updateOrderItem read selections through this
     * instance.
     */
    private CustomizeOrderFragment customizeOrderFragmentDetailPage;
    /**
     * Tree behind the "more customization" section. getDetailPageOptions removes the detail-page
     * groups from it, so a group sits in this list or in customizeOrderGroupsDetailPage, not both.
     */
    private List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOrderGroups;
    public static final String EXTRAS_ADDED_ITEM_QUANTITY = "extras_add_item_quantity";
    public static final String EXTRAS_ADDED_ITEM_TITLE = "extras_add_item_title";
    /**
     * Groups shown inline: those with a minimum selection above zero, or flagged
     * "display_in_item_detail_screen" = "true". Built once by getDetailPageOptions, and stays null
     * while optionGroups is empty.
     */
    private List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOrderGroupsDetailPage;
    /**
     * Sub items in the update-request shape for edit mode. updateOptionsGroup seeds it from the
     * existing order item's options; updateOrderItem and optionItemSelected later overwrite or
     * prune it.
     */
    private List<UpdateOrderItem> updateOrderSubItems;
    private OutOfStockResponse outOfStockResponse;
    /**
     * Add-mode selection from the more-customization tree. addOrderItem reassigns it on every
     * attempt, and optionItemSelected merges it into detail-page selections before pricing.
     */
    private List<AddOrderItem> addOrderSubItems;
    /**
     * Nesting depth shared by getAllSubItemOptionsText and getSubOptionOfferText to pick how far
     * each line is indented. The first raises it before recursing and resets it to 0 before
     * returning.
     */
    private int optionsTitleCounter;

    /**
     * Adds one TextView per sub item to parentLayout, building HTML such as "(2x) - Cheese
     * (+0.75)". A quantity prefix appears only above 1, titles over 50 characters are cut to 50
     * plus "... ", and sub items with their own options get the nested lines from
     * getAllSubItemOptionsText.
     */
    private void getSubItemList(ArrayList<OrderSubItem> orderSubItems, LinearLayout parentLayout) {

        for (int i = 0; i < orderSubItems.size(); i++) {
            OrderSubItem orderSubItem = orderSubItems.get(i);

            int quantity = orderSubItem.getQuantity();
            String quantityText = "";
            if (quantity > 1) {
                quantityText = "(" + orderSubItem.getQuantity() + "x) ";
            }
            String title;
            // With the brand flag set, the leading "- " bullet is left off the title.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isExtraSpaceRemovedFromSubItems()) {
                title = orderSubItem.getDisplayInfoTitle();
            } else {
                title = "- " + orderSubItem.getDisplayInfoTitle();
            }
            double optionPrice;
            // A positive pre-discount subtotal is already in currency units and wins. Otherwise
            // the unit price is in thousandths: 750 becomes 0.75 and shows as " (+0.75)". A price
            // of zero shows no price text.
            if (orderSubItem.getItemTotal() != null && orderSubItem.getItemTotal().getDisplayPreDiscountSubtotal() > 0) {
                optionPrice = orderSubItem.getItemTotal().getDisplayPreDiscountSubtotal();
            } else {
                optionPrice = orderSubItem.getUnitPrice() / 1000.00;
            }
            String modifierPrice = "";
            if (optionPrice > 0) {
                modifierPrice = " (+" + CommonUtils.getLocale("#0.00").format(optionPrice) + ")";
            }
            String offersAppliedText = "";

            // Only the first discount is shown. An applied discount of 500 becomes 0.50 and reads
            // as the discount label followed by "(-0.50)".
            if (orderSubItem.getItemDiscounts() != null && !orderSubItem.getItemDiscounts().isEmpty()) {
                double offerAmount = orderSubItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0;
                String discountPrice = CommonUtils.getLocale("#0.00").format(offerAmount);
                offersAppliedText = getString(R.string.order_summery_item_options_discount_text) + " " + "(-" + discountPrice + ")";
            }

            // Sub items with nested options get a single label whose HTML carries each nested
            // option on its own indented line below the title.
            if ((orderSubItem.getOptions() != null) && (orderSubItem.getOptions().size() > 0)) {
                String optionItemList = getAllSubItemOptionsText(orderSubItem.getOptions());

                TextView textView = new TextView(getApplicationContext());
                textView.setGravity(Gravity.CENTER);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) getResources().getInteger(R.integer.view_cart_item_toppings_text_size));
                textView.setTextColor(getResources().getColor(R.color.success_popup_sub_item_text_color));
                CommonUtils.setTextViewStyle(this, textView, TextViewUtils.TextViewTypes.LABELS);
                parentLayout.addView(textView);

                if (title.length() > 50) {
                    textView.setText(Html.fromHtml(quantityText + title.substring(0, 50) + "... " + modifierPrice + getSubOptionOfferText(offersAppliedText) + optionItemList));
                } else {
                    textView.setText(Html.fromHtml(quantityText + title + " " + modifierPrice + getSubOptionOfferText(offersAppliedText) + optionItemList));
                }

            } else {

                // Plain sub items get the same size, colour and cut-off rules, but the
                // SHORT_DESCRIPTION style instead of LABELS.
                TextView itemLabelTextView = new TextView(getApplicationContext());
                itemLabelTextView.setGravity(Gravity.CENTER);
                itemLabelTextView.setEllipsize(TextUtils.TruncateAt.END);
                itemLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) getResources().getInteger(R.integer.view_cart_item_toppings_text_size));

                if (title.length() > 50) {
                    itemLabelTextView.setText(Html.fromHtml(quantityText + title.substring(0, 50) + "... " + modifierPrice + getSubOptionOfferText(offersAppliedText)));
                } else {
                    itemLabelTextView.setText(Html.fromHtml(quantityText + title + " " + modifierPrice + getSubOptionOfferText(offersAppliedText)));
                }
                itemLabelTextView.setTextColor(getResources().getColor(R.color.success_popup_sub_item_text_color));
                CommonUtils.setTextViewStyle(getApplicationContext(), itemLabelTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                parentLayout.addView(itemLabelTextView);

            }
        }
    }

    /**
     * Builds HTML lines for a list of nested options, recursing into each option's own options.
     * Each line starts with "<br>" and a run of tabs chosen by optionsTitleCounter, followed by
     * quantity, title, price and any discount line, with the same price rules as getSubItemList.
     */
    private String getAllSubItemOptionsText(List<OrderSubItem> orderSubItemList) {
        String options = "";
        for (int i = 0; i < orderSubItemList.size(); i++) {
            OrderSubItem orderSubItem = orderSubItemList.get(i);
            int quantity = orderSubItem.getQuantity();
            String quantityText = "";
            if (quantity > 1) {
                quantityText = "(" + orderSubItem.getQuantity() + "x) ";
            }
            double optionPrice;
            if (orderSubItem.getItemTotal() != null && orderSubItem.getItemTotal().getDisplayPreDiscountSubtotal() > 0) {
                optionPrice = orderSubItem.getItemTotal().getDisplayPreDiscountSubtotal();
            } else {
                optionPrice = orderSubItem.getUnitPrice() / 1000.00;
            }

            String modifierPrice = "";
            if (optionPrice > 0) {
                modifierPrice = " (+" + CommonUtils.getLocale("#0.00").format(optionPrice) + ")";
            }

            String offersAppliedText = "";
            if (orderSubItem.getItemDiscounts() != null && !orderSubItem.getItemDiscounts().isEmpty()) {
                double offerAmount = orderSubItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0;
                String discountPrice = CommonUtils.getLocale("#0.00").format(offerAmount);
                offersAppliedText = getString(R.string.order_summery_item_options_discount_text) + " " + "(-" + discountPrice + ")";
            }

            // Depth 0 gets one tab and each level adds one, so depth 3 gets four tabs; any depth
            // of 4 or more is capped at five.
            if (optionsTitleCounter == 0) {
                options += "<br>\t " + quantityText + orderSubItem.getDisplayInfoTitle() + modifierPrice + getSubOptionOfferText(offersAppliedText);
            } else if (optionsTitleCounter == 1) {
                options += "<br>\t\t " + quantityText + orderSubItem.getDisplayInfoTitle() + modifierPrice + getSubOptionOfferText(offersAppliedText);
            } else if (optionsTitleCounter == 2) {
                options += "<br>\t\t\t " + quantityText + orderSubItem.getDisplayInfoTitle() + modifierPrice + getSubOptionOfferText(offersAppliedText);
            } else if (optionsTitleCounter == 3) {
                options += "<br>\t\t\t\t " + quantityText + orderSubItem.getDisplayInfoTitle() + modifierPrice + getSubOptionOfferText(offersAppliedText);
            } else {
                options += "<br>\t\t\t\t\t " + quantityText + orderSubItem.getDisplayInfoTitle() + modifierPrice + getSubOptionOfferText(offersAppliedText);
            }
            // The counter is raised before recursing, so the children of this option are indented
            // one level deeper than it.
            if ((orderSubItem.getOptions() != null) && (!orderSubItem.getOptions().isEmpty())) {
                optionsTitleCounter++;
                options += getAllSubItemOptionsText(orderSubItem.getOptions());
            }
        }
        // Resetting on return means the next call from getSubItemList starts at depth 0 again.
        optionsTitleCounter = 0;
        return options;
    }

    /**
     * Wraps a discount text in a new line and a coloured font tag. Empty input returns empty, so
     * callers can append the result without checking. The indent is one em space more than
     * optionsTitleCounter, so depth 0 gives one and depth 4 or more gives five; the colour is the
     * resource's integer colour value.
     */
    private String getSubOptionOfferText(String offersAppliedText) {
        if (offersAppliedText.isEmpty())
            return offersAppliedText;
        if (optionsTitleCounter == 0) {
            return "<Br>&emsp;<font color=" + getResources().getColor(R.color.applied_offer_color) + ">- " + offersAppliedText + "</font>";
        } else if (optionsTitleCounter == 1) {
            return "<Br>&emsp;&emsp;<font color=" + getResources().getColor(R.color.applied_offer_color) + ">- " + offersAppliedText + "</font>";
        } else if (optionsTitleCounter == 2) {
            return "<Br>&emsp;&emsp;&emsp;<font color=" + getResources().getColor(R.color.applied_offer_color) + ">- " + offersAppliedText + "</font>";
        } else if (optionsTitleCounter == 3) {
            return "<Br>&emsp;&emsp;&emsp;&emsp;<font color=" + getResources().getColor(R.color.applied_offer_color) + ">- " + offersAppliedText + "</font>";
        } else {
            return "<Br>&emsp;&emsp;&emsp;&emsp;&emsp;<font color=" + getResources().getColor(R.color.applied_offer_color) + ">- " + offersAppliedText + "</font>";
        }

    }

    /**
     * Leaves after a successful add. When the caller set "is_coming_from_recommendation_page", it
     * returns the quantity and item title as the result; otherwise it opens the cart with the
     * store and order capability extras and finishes.
     */
    private void checkoutNow() {

        if (getIntent().getBooleanExtra("is_coming_from_recommendation_page", false)) {

            Intent output = new Intent();
            output.putExtra(EXTRAS_ADDED_ITEM_QUANTITY, horizontalNumberPicker.getValue());
            output.putExtra(EXTRAS_ADDED_ITEM_TITLE, detailItem.getDisplayInfo().get(0).getTitle());
            setResult(RESULT_OK, output);

            finish();

        } else {
            Intent checkoutIntent = new Intent(this, ViewOrderCart.class);
            Bundle intentExtras = new Bundle();
            intentExtras.putBoolean("intent_extra_store_has_order_capability", isStoreHasOrderCapability);
            intentExtras.putParcelable("location.store", selectedStore);
            checkoutIntent.putExtras(intentExtras);
            startActivity(checkoutIntent);
            finish();
        }
    }

    /**
     * Finds the added line in the server's order items by comparing its display title with the
     * item title, ignoring case, and shows the popup for the first match. With a null list or no
     * match no popup appears and the activity stays open.
     */
    private void getSelectedItemSuccessPopup(List<OrderItem> orderItemList) {
        String selectedItemName = detailItem.getDisplayInfo().get(0).getTitle();

        //Add item success popup.
        if (orderItemList != null) {
            for (OrderItem orderItem : orderItemList) {
                if (orderItem.getDisplayInfoTitle().equalsIgnoreCase(selectedItemName)) {
                    showAddItemSuccessPopup(selectedItemName, (ArrayList<OrderSubItem>) orderItem.getOptions());
                    break;
                }
            }
        }
    }

    /**
     * Builds and shows the bottom-sheet popup confirming the add, with the item title, its sub
     * item lines and checkout and continue buttons. Any dismissal runs dismissBottomDialog, which
     * returns the result and finishes.
     */
    private void showAddItemSuccessPopup(String selectedItemName, ArrayList<OrderSubItem> orderSubItems) {
        bottomDialogOrderOption = new BottomSheetDialog(this);
        bottomDialogOrderOption.getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;
        // Expanding is posted with no delay so it runs after the dialog has laid out its sheet;
        // without it a tall list would open half-collapsed.
        bottomDialogOrderOption.setOnShowListener(dialog -> {
            final Handler handler2 = new Handler();
            final int delay2 = 0; //milliseconds
            handler2.postDelayed(() -> {
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomDialogOrderOption.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }, delay2);
        });
        View bottomSheetLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_add_item_success, null);
        bottomDialogOrderOption.setContentView(bottomSheetLayout);

        TextView txtHeader = bottomSheetLayout.findViewById(R.id.txt_header);
        TextView txtAddItemTitle = bottomSheetLayout.findViewById(R.id.txt_add_item_title);
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isAddItemSuccessPopupTitleUpperCase()) {
            txtHeader.setAllCaps(true);
            txtAddItemTitle.setAllCaps(true);
        }
        NestedScrollView scrollView = bottomSheetLayout.findViewById(R.id.item_list_scroll_view);
        LinearLayout itemListLayout = bottomSheetLayout.findViewById(R.id.item_list_view);

        MaterialButton btnCheckout = bottomSheetLayout.findViewById(R.id.btn_checkout);
        MaterialButton btnContinueShopping = bottomSheetLayout.findViewById(R.id.btn_cont_shopping);

        btnContinueShopping.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The continue-ordering button shows only when the brand enables it; dismissing the sheet
        // in any other way has the same effect.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isContinueOrderingButtonEnabled()) {
            btnContinueShopping.setVisibility(View.VISIBLE);
        } else {
            btnContinueShopping.setVisibility(View.GONE);
        }

        CommonUtils.setTextViewStyle(getApplicationContext(), txtHeader, TextViewUtils.TextViewTypes.ADD_ITEM_SUCCESS_HEADER);
        CommonUtils.setTextViewStyle(getApplicationContext(), txtAddItemTitle, TextViewUtils.TextViewTypes.ADD_ITEM_SUCCESS_TITLE);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnCheckout, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnContinueShopping, TextViewUtils.TextViewTypes.ADD_ITEM_SUCCESS_CONTINUE_ORDERING);

        // The checkout label comes from getCheckoutTitle and shows the whole order total after
        // this add, since OrderManager was updated before the popup.
        btnCheckout.setText(CommonUtils.getFormattedText(getCheckoutTitle().toString()));
        txtAddItemTitle.setText(CommonUtils.getFormattedText(selectedItemName));
        // Sub item lines are shown only when the matched order item has an options list; otherwise
        // the scroll area is hidden.
        if (orderSubItems != null) {
            getSubItemList(orderSubItems, itemListLayout);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
        }
        btnContinueShopping.setOnClickListener(v -> dismissBottomDialog());

        // Vibration feedback, then the sheet is dismissed before checkoutNow either returns the
        // result or opens the cart.
        btnCheckout.setOnClickListener(v -> {
            CommonUtils.vibrateTheDevice(OrderItemDetailActivity.this);
            bottomDialogOrderOption.dismiss();
            checkoutNow();
        });
        bottomDialogOrderOption.setOnDismissListener(dialog -> dismissBottomDialog());
        bottomDialogOrderOption.show();

        // With auto-collapse on, the sheet closes itself after the integer resource value, which
        // postDelayed reads as milliseconds.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSuccessPopUpAutoCollapseEnabled()) {
            final Handler handler = new Handler();
            final int delay = getResources().getInteger(R.integer.popup_dismiss_time_in_seconds); //milliseconds
            handler.postDelayed(this::dismissBottomDialog, delay);
        }
    }

    /**
     * Shared exit for the popup: dismisses it, returns the picker quantity and the item's first
     * display title as RESULT_OK, and finishes.
     */
    private void dismissBottomDialog() {
        bottomDialogOrderOption.dismiss();
        Intent output = new Intent();
        output.putExtra(EXTRAS_ADDED_ITEM_QUANTITY, horizontalNumberPicker.getValue());
        output.putExtra(EXTRAS_ADDED_ITEM_TITLE, detailItem.getDisplayInfo().get(0).getTitle());
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * Builds the checkout button text as "<CHECKOUT> - <middle>$<amount>". The amount is the order
     * display total formatted to two decimals and parsed back to a double, so 12.5 is appended as
     * "12.5". A total of zero or less stays 0.0.
     */
    private StringBuilder getCheckoutTitle() {
        String title, titlePre = "";
        double amount = OrderManager.getOrderManagerInstance().getDisplayTotalAmount();
        double totalOrderAmount = 0.00;
        if (amount > 0) {
            String orderAmount = CommonUtils.getLocale("#0.00").format(amount);
            totalOrderAmount = Double.parseDouble(orderAmount);
        }

        // With the brand's custom text, delivery orders show the configured delivery label for the
        // current language, falling back to the resource label when the config or its delivery map
        // is missing. Other order types show a single space.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCheckoutScreenBottomCheckoutButtonCustomTextEnabled()) {

            if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
                AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
                if (appConfigResponse != null) {
                    if (appConfigResponse.getOrderTypeLabels() != null &&
                            appConfigResponse.getOrderTypeLabels().getDelivery() != null &&
                            !appConfigResponse.getOrderTypeLabels().getDelivery().isEmpty()) {
                        String languageCode = IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode();
                        String deliveryLabel = appConfigResponse.getOrderTypeLabels().getDelivery().get(languageCode);
                        if (deliveryLabel != null && !deliveryLabel.isEmpty()) {
                            String blankTitle = " " + deliveryLabel + " - ";
                            title = CommonUtils.getFormattedText(blankTitle);
                        } else {
                            title = null;
                        }
                    } else {
                        title = " " + getResources().getString(R.string.order_cart_delivery_label_text) + " - ";
                    }
                } else {
                    title = " " + getResources().getString(R.string.order_cart_delivery_label_text) + " - ";
                }
            } else {
                title = " ";
            }
        } else {
            // Without custom text the middle part is the item count with the singular or plural
            // phrase, e.g. 3 plus the "items for" string.
            String tempTitle = "";
            int totalItemCount = OrderManager.getOrderManagerInstance().getTotalItemCount();
            if (totalItemCount == 1) {
                tempTitle = OrderManager.getOrderManagerInstance().getTotalItemCount() + getString(R.string.item_for);
            } else {
                tempTitle = OrderManager.getOrderManagerInstance().getTotalItemCount() + getString(R.string.items_for);
            }
            title = null;
            titlePre = tempTitle;
        }
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(getString(R.string.checkout).toUpperCase());
        titleBuilder.append(" - ");
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCheckoutScreenBottomCheckoutButtonCustomTextEnabled()) {
            titleBuilder.append(title);
        } else {
            titleBuilder.append(titlePre);
        }
        titleBuilder.append("$").append(totalOrderAmount);
        return titleBuilder;
    }

    /**
     * Returns to MainActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance is reused and
     * the screens above it are closed.
     */
    private void backToHome() {
        Intent intentGoBackHome = new Intent(this, MainActivity.class);
        intentGoBackHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentGoBackHome);
        finish();
    }

    /**
     * Bound by updateOrderItem when the service is not ready yet. On connect it registers the
     * listener and sends the update straight away, so the user's tap goes through without a second
     * press.
     */
    private final ServiceConnection updateOrderItemServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder localService) {
            updateOrderItemsService = ((LocalBinder<UpdateOrderItemsService>) localService).getService();
            if (updateOrderItemsService != null) {
                updateOrderItemsService.setUpdateOrderItemsListener(updateOrderItemsListener);
                Log.v(TAG, "[updateOrderItemServiceConnection]Service Ready.");
                updateOrderItem();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            updateOrderItemsService = null;
        }
    };

    /**
     * Handles server price replies in dynamic mode. A subtotal of 9000 for quantity 2 gives
     * totalPrice 9.00 and itemPrice 4.50. The spinner is swapped back for the add button in every
     * path.
     */
    private final GetOrderItemPriceListener getOrderItemPriceListener = new GetOrderItemPriceListener() {
        @Override
        public void onGetOrderItemPriceSuccess(OrderTotal orderTotal) {
            // A reset in between means selections became invalid after the request was sent, so
            // this reply is dropped.
            if (!isPriceReset) {
                if (orderTotal != null) {
                    totalPrice = orderTotal.getSubtotal() / 1000.00;
                    itemPrice = totalPrice / totalQty;
                    updateItemValueButton();
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                }
            }
            addToOrderTextProgress.setVisibility(View.GONE);
            addOrderBtn.setVisibility(View.VISIBLE);
        }

        @Override
        public void onGetOrderItemPriceError(IncentivioException exception) {
            if (!isPriceReset) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
            addToOrderTextProgress.setVisibility(View.GONE);
            addOrderBtn.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Bound by addOrderItem or getItemPrice. On connect it replays whichever was waiting: a
     * pending add, or otherwise a price request with the current mode and stored sub item lists.
     */
    private final ServiceConnection addOrderItemServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder localService) {
            addOrderItemService = ((LocalBinder<AddOrderItemService>) localService).getService();
            if (addOrderItemService != null) {
                addOrderItemService.setAddOrderItemListener(addOrderItemListener);
                Log.v(TAG, "[addOrderItemServiceConnection]Service Ready.");
                if (isWaitingToAddItem) {
                    addOrderItem();
                } else {
                    getItemPrice(isEditingOrderItem, addOrderSubItems, updateOrderSubItems);
                }
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            addOrderItemService = null;
        }
    };

    /**
     * The fragment reports whether the current selections are valid. The price is then requested
     * again in the current add or edit mode.
     */
    private final CustomizeOrderFragment.CustomizeOrderFragmentListener customizeOrderFragmentListener = isValidated -> {
        // Both lists are passed as null, so getAddOrderSubItemsForPriceUpdate rebuilds the options
        // from the current customize trees instead of merging stored lists.
        getItemPrice(isEditingOrderItem, null, null);
    };


    /**
     * Only RETRY is handled. In edit mode it repeats the first failed step in the order update,
     * group load, catalog load. In add mode every retry calls addOrderItem, since this listener is
     * shared by all alerts.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, alertDialogType) -> {
        switch (event) {
            case RETRY:
                Log.v(TAG, "Custom Alert Dialog retry clicked.");
                if (isEditingOrderItem) {
                    if (isUpdateOrderItemError) {
                        updateOrderItem();
                    } else if (isGetGroupItemsError) {
                        // The group reload follows the same cached-or-direct choice as the first
                        // load.
                        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                            getCachedGroupWithOptions(orderItem.getGroup().getGroupId(), OrderManager.getOrderManagerInstance().getSelectedStore().getStoreId());
                        } else {
                            getGroupItems(orderItem.getGroup().getGroupId());
                        }
                    } else if (isGetCachedCatalogError) {
                        getCachedCatalogResponse();
                    }
                } else {
                    addOrderItem();
                }
                break;
        }
    };

    /**
     * Receives the add-item reply. On success the order items, totals and counts go into
     * OrderManager before any UI step, because the popup and checkout title read them back from
     * there.
     */
    private final AddOrderItemListener addOrderItemListener = new AddOrderItemListener() {
        @Override
        public void onOrderItemAddSuccess(AddOrderItemResponse addOrderItemResponse) {
            stopProgressDialog();
            Log.d(TAG, "Received Response:" + addOrderItemResponse);
            if (addOrderItemResponse != null) {
                OrderManager.getOrderManagerInstance().setOrderItems(addOrderItemResponse.getOrderItems());
                OrderManager.getOrderManagerInstance().setOrderTotal(addOrderItemResponse.getOrderTotal());
                OrderManager.getOrderManagerInstance().setItemsCountDetails(addOrderItemResponse.getItemsCountDetails());
                //Showing Item Add Success Popup.
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isAddItemSuccessPopupRequired()) {
                    // Popup mode leaves the activity open until the popup is dismissed; otherwise
                    // the result is set and the activity closes at once.
                    getSelectedItemSuccessPopup(addOrderItemResponse.getOrderItems());
                } else {
                    Intent output = new Intent();
                    output.putExtra(EXTRAS_ADDED_ITEM_QUANTITY, horizontalNumberPicker.getValue());
                    output.putExtra(EXTRAS_ADDED_ITEM_TITLE, detailItem.getDisplayInfo().get(0).getTitle());
                    setResult(RESULT_OK, output);
                    finish();
                }

                // The analytics amount is the base item price only, 4500 becoming 4.50, without
                // options or quantity.
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFacebookEventManagerEnabled()) {
                    double amount = 0.00;
                    if (detailItem.getPrice() > 0) {
                        double itemPrice = detailItem.getPrice() / 1000.00;
                        String itemDisplayTotalPrice = CommonUtils.getLocale("#0.00").format(itemPrice);
                        amount = Double.parseDouble(itemDisplayTotalPrice);
                    }
                    String itemGroup = "";
                    if (addOrderItemResponse.getOrderItems() != null && !addOrderItemResponse.getOrderItems().isEmpty()) {
                        // The category is taken from the first order line whose item id matches
                        // this item and has a group.
                        for (int i = 0; i < addOrderItemResponse.getOrderItems().size(); i++) {
                            if (detailItem.getItemId().equalsIgnoreCase(addOrderItemResponse.getOrderItems().get(i).getItemId())) {
                                if (addOrderItemResponse.getOrderItems().get(i).getGroup() != null) {
                                    itemGroup = addOrderItemResponse.getOrderItems().get(i).getGroup().getGroupName();
                                    break;
                                }
                            }
                        }
                    }
                    // Group names of the form "Menu - Burgers" are reduced to their last " - "
                    // part, "Burgers". A name with a hyphen but no spaced separator is kept whole.
                    if (!itemGroup.isEmpty() && itemGroup.contains("-")) {
                        String[] strArray = itemGroup.split(" - ");
                        itemGroup = strArray[strArray.length - 1];
                    }
                    FacebookEventManager.getInstance().logAddToCart(OrderItemDetailActivity.this, amount, OrderManager.getOrderManagerInstance().getOrderID(), "USD", itemGroup, horizontalNumberPicker.getValue());
                }

                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()) {
                    SegmentEvents.getInstance().callProductAdd(getApplicationContext(), detailItem.getItemId(), addOrderItemResponse);
                }

                //Heap Event Tracking.
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                    HeapEvents.getInstance().callProductAdd(detailItem.getItemId(), addOrderItemResponse);
                }

                // The static cart flag is cleared after any successful add.
                if (ViewOrderCart.IS_RECOMMEND_ITEM_ADDED)
                    ViewOrderCart.IS_RECOMMEND_ITEM_ADDED = false;

            } else {
                Log.v(TAG, "No Response received.");
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }

        @Override
        public void onOrderItemAddError(IncentivioException exception) {
            stopProgressDialog();
            Log.d(TAG, "Error occurred while retrieving order: " + exception.getErrorMessage());
            // The error text comes from the exception and the alert's retry goes through
            // customAlertDialogListener.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(OrderItemDetailActivity.this));
        }
    };

    private ItemDetailsService itemDetailsService = null;

    /**
     * Bound by getItemDetails; on connect it repeats the details request.
     */
    private final ServiceConnection itemDetailsServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder localService) {
            itemDetailsService = ((LocalBinder<ItemDetailsService>) localService).getService();
            if (itemDetailsService != null) {
                getItemDetails();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            itemDetailsService = null;
        }
    };

    /**
     * Used in large menu mode, when the group response lacks the item's option groups. The
     * returned groups are appended to optionGroups, the tree is rebuilt, the order item's
     * selections are applied to it, and the edit view is refreshed with the item from the group
     * response, not this reply.
     */
    private final ItemDetailsListener itemDetailsListener = new ItemDetailsListener() {
        @Override
        public void onItemDetailsSuccess(Item item) {
            stopProgressDialog();
            if (item != null) {
                Item tempItem = detailItem;

                if (item.getOptionGroups() != null && item.getOptionGroups().size() > 0) {
                    optionGroups.addAll(item.getOptionGroups());
                }
                customizeOrderGroups = getCustomizeOrderGroups(optionGroups);

                updateCustomizeOrderGroups(customizeOrderGroups, orderItem.getOptions());

                //setting order values
                setEditOrderItemDetails(orderItem, tempItem);

            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.failed_to_get_item_details));
            }
        }

        @Override
        public void onItemDetailsFailed(IncentivioException error) {
            stopProgressDialog();
            Log.d(TAG, "Error occurred while get item details" + error.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, error.getErrorDescription(OrderItemDetailActivity.this));
        }
    };

    /**
     * Handles group replies for both cached and direct loads. Success clears the group error flag
     * and hands off to updateOptionsGroup.
     */
    private final GroupRetrievalListener groupRetrievalListener = new GroupRetrievalListener() {
        @Override
        public void onSuccess(GroupResponse groupResponse) {
            final Handler handler = new Handler();
            // Hiding the progress dialog is delayed one second, which lets the follow-up steps
            // start before it closes.
            handler.postDelayed(() -> stopProgressDialog(), 1000);

            if (groupResponse != null) {
                isGetGroupItemsError = false;
                Log.v(TAG, "Received PresetOrderConfig:" + groupResponse);
                updateOptionsGroup(groupResponse);
            } else {
                isGetGroupItemsError = true;
                Log.v(TAG, "Empty response.");
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }

        @Override
        public void onError(IncentivioException exception) {
            stopProgressDialog();
            isGetGroupItemsError = true;
            Log.v(TAG, "Exception Occurred:" + exception.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(OrderItemDetailActivity.this));
        }
    };


    /**
     * Bound by the group fetch methods; on connect it fetches the edited item's group using the
     * brand's cached-or-direct choice.
     */
    private final ServiceConnection groupRetrievalServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            groupRetrievalService = ((LocalBinder<GroupRetrievalService>) service).getService();
            if (groupRetrievalService != null) {
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                    getCachedGroupWithOptions(orderItem.getGroup().getGroupId(), OrderManager.getOrderManagerInstance().getSelectedStore().getStoreId());
                } else {
                    getGroupItems(orderItem.getGroup().getGroupId());
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            groupRetrievalService = null;
        }
    };

    /**
     * Catalog load is the first step of the cached edit path when the local database has no
     * catalog for the store. Success moves on to the cached group fetch; a null reply or error
     * sets the catalog error flag for retry.
     */
    private final CatalogRetrievalListener catalogRetrievalListener = new CatalogRetrievalListener() {
        @Override
        public void onSuccess(CatalogResponse[] catalogResponse) {
            if (catalogResponse != null) {
                isGetCachedCatalogError = false;
                getCachedGroupWithOptions(orderItem.getGroup().getGroupId(), selectedStore.getStoreId());
            } else {
                stopProgressDialog();
                isGetCachedCatalogError = true;
                Log.v(TAG, "Received empty response.");
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }

        @Override
        public void onError(IncentivioException exception) {
            stopProgressDialog();
            isGetCachedCatalogError = true;
            Log.v(TAG, "Exception Occurred:" + exception.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(OrderItemDetailActivity.this));
        }
    };

    /**
     * Bound by getCachedCatalogResponse; on connect it repeats the catalog request.
     */
    private final ServiceConnection catalogRetrievalServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            catalogRetrievalService = ((LocalBinder<CatalogRetrievalService>) service).getService();
            if (catalogRetrievalService != null) {
                getCachedCatalogResponse();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            catalogRetrievalService = null;
        }
    };

    /**
     * Update reply for edit mode. Success sets the cart's static IS_ORDER_UPDATED flag and closes
     * the screen; failure sets the flag that makes RETRY call updateOrderItem again.
     */
    private final UpdateOrderItemsListener updateOrderItemsListener = new UpdateOrderItemsListener() {
        @Override
        public void onOrderItemsUpdateSuccess() {
            stopProgressDialog();
            ViewOrderCart.IS_ORDER_UPDATED = true;
            isUpdateOrderItemError = false;
            finish();
        }

        @Override
        public void onOrderUpdateError(IncentivioException error) {
            stopProgressDialog();
            isUpdateOrderItemError = true;
            Log.d(TAG, "Error occurred while retrieving order: " + error.getErrorMessage());
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, error.getErrorDescription(OrderItemDetailActivity.this));
        }
    };

    /**
     * Finds the edited item in the group response by exact id, takes it as detailItem, gathers its
     * option groups, then either fetches item details in large menu mode or builds the tree and
     * applies the order item's current selections. Items that do not match are skipped.
     */
    private void updateOptionsGroup(GroupResponse groupResponse) {
        // The locally stored catalog tells whether the store runs in large menu mode.
        CatalogResponse storeCatalog = DatabaseHelper.getDbHelper(getApplicationContext()).getStoreCatalog(selectedStore.getStoreId(), orderItem.getCatalogId());
        for (Item item : groupResponse.getItems()) {
            if (!item.getItemId().equals(orderItem.getItemId())) {
                continue;
            }
            detailItem = item;
            // Runs again now that detailItem holds catalog data with extended attributes.
            setUpSpecialInfoDialog();
            if (optionGroups == null) {
                optionGroups = new ArrayList<>();
            }
            if (item.getOptionGroups() != null && item.getOptionGroups().size() > 0) {
                optionGroups.addAll(item.getOptionGroups());
            }
            List<SubGroup> parentOptionGroups = groupResponse.getOptionGroups();
            // Parent groups are added only when the item inherits parent options.
            if (parentOptionGroups != null && parentOptionGroups.size() > 0 && item.isInheritParentOptions()) {
                optionGroups.addAll(parentOptionGroups);
            }
            // In large menu mode the item's option groups come from a separate details call.
            if (storeCatalog != null && storeCatalog.getLargeMenuMode() && item.getOptionGroups() == null) {
                // The rest of the setup continues in itemDetailsListener once the details arrive.
                getItemDetails();
            } else {
                customizeOrderGroups = getCustomizeOrderGroups(optionGroups);
                updateCustomizeOrderGroups(customizeOrderGroups, orderItem.getOptions());
                setEditOrderItemDetails(orderItem, item);
            }
            break;
        }
        // Runs whether or not a matching item was found. The existing options seed
        // updateOrderSubItems, and a price request follows when there is at least one.
        updateOrderSubItems = setInitialOrderItems(orderItem.getOptions());
        if (updateOrderSubItems.size() > 0) {
            getItemPrice(true, addOrderSubItems, updateOrderSubItems);
        }
    }

    /**
     * Recursively turns order sub items into update items, copying item, order item and group ids
     * and quantity at every level. Null or empty input gives an empty list. Each sub item must
     * carry a group, since its id is read.
     */
    private List<UpdateOrderItem> setInitialOrderItems(List<OrderSubItem> orderSubItems) {
        List<UpdateOrderItem> updateOrderItems = new ArrayList<>();
        if (orderSubItems != null && orderSubItems.size() > 0) {
            for (OrderSubItem orderSubItem : orderSubItems) {
                UpdateOrderItem updateOrderItem = new UpdateOrderItem();
                updateOrderItem.setItemId(orderSubItem.getItemId());
                updateOrderItem.setOrderItemId(orderSubItem.getOrderItemId());
                updateOrderItem.setGroupId(orderSubItem.getGroup().getGroupId());
                updateOrderItem.setQuantity(orderSubItem.getQuantity());
                updateOrderItem.setOptions(setInitialOrderItems(orderSubItem.getOptions()));
                updateOrderItems.add(updateOrderItem);
            }
        }
        return updateOrderItems;
    }

    /**
     * Reads the intent, builds the view and starts loading. Add mode shows detailItem at once;
     * edit mode shows the order item first, then fetches its group to rebuild options. A first
     * price request runs at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.view_order_item_layout_material);

        // Out-of-stock ids are read once here; isItemOutOfStock checks against this copy when
        // building the tree.
        outOfStockResponse = IncentivioAplication.getIncentivioAplicationInstance().getOutOfStockResponse();

        isStoreHasOrderCapability = getIntent().getBooleanExtra("intent_extra_store_has_order_capability", false);
        String selectedItemId = getIntent().getStringExtra("intent_extra_store_selected_item_id");

        Item fromStartItem = OrderManager.getOrderManagerInstance().getSelectedItem();
        // The shared selected item is only trusted when its id matches the intent's id, so a stale
        // selection from another screen is not shown.
        if (fromStartItem != null && fromStartItem.getItemId().equalsIgnoreCase(selectedItemId)) {
            detailItem = fromStartItem;
            List<DisplayInfo> displayInfoList = detailItem.getDisplayInfo();
            if (displayInfoList != null && !displayInfoList.isEmpty() && displayInfoList.get(0) != null) {
                setTitle(displayInfoList.get(0).getTitle());
            }
        }

        groupID = getIntent().getStringExtra("intent_extra_store_selected_group_id");

        selectedStore = OrderManager.getOrderManagerInstance().getSelectedStore();

        if (detailItem != null) {
            if (optionGroups == null) {
                optionGroups = new ArrayList<>();
            }
            if (detailItem.getOptionGroups() != null && detailItem.getOptionGroups().size() > 0) {
                optionGroups.addAll(detailItem.getOptionGroups());
            }
            itemID = detailItem.getItemId();
        }

        // Parent option groups passed by the caller. They are added only for items that inherit
        // parent options, and only when detailItem was found, since optionGroups is created in
        // that branch.
        ArrayList<Parcelable> selectedParcelableItemOptions = getIntent().getParcelableArrayListExtra("intent_extra_store_selected_group_item_options");
        if (selectedParcelableItemOptions != null && selectedParcelableItemOptions.size() > 0 && detailItem != null && detailItem.isInheritParentOptions()) {
            optionGroups.addAll((ArrayList<SubGroup>) (ArrayList) selectedParcelableItemOptions);
        }

        // Edit mode takes the ids from the order item and overrides the item and group ids set
        // above.
        orderItem = getIntent().getParcelableExtra("intent_extra_store_edit_order_item");
        if (orderItem != null) {
            isEditingOrderItem = true;
            itemID = orderItem.getItemId();
            groupID = orderItem.getGroup().getGroupId();
        }

        // Must run after detailItem is set, since it reads the item's icon attributes.
        setViewIconUI();
        containerScrollView = findViewById(R.id.item_detail_view);
        itemTitleTextView = findViewById(R.id.item_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), itemTitleTextView, TextViewUtils.TextViewTypes.TITLE_ALTERNATE);
        itemTitleTextView.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
        setUpSpecialInfoDialog();
        moreCustomizationOptionsContainerLayout = findViewById(R.id.more_customization_options_container);
        moreCustomizationOptionsIndicatorImageView = findViewById(R.id.more_customization_options_indicator);
        moreCustomizationOptionsTextView = findViewById(R.id.more_customization_options_text);
        CommonUtils.setTextViewStyle(getApplicationContext(), moreCustomizationOptionsTextView, TextViewUtils.TextViewTypes.MORE_CUSTOMIZATION_TEXT);
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isItemCustomizeOptionsHeadersUpperCase()) {
            moreCustomizationOptionsTextView.setAllCaps(true);
        }
        LinearLayout moreCustomizationOptionsLayout = findViewById(R.id.more_customization_options);
        // Toggles the more-customization section and swaps the plus and minus indicator.
        moreCustomizationOptionsContainerLayout.setOnClickListener(view -> {
            if (moreCustomizationOptionsLayout.getVisibility() == View.GONE) {
                moreCustomizationOptionsLayout.setVisibility(View.VISIBLE);
                moreCustomizationOptionsIndicatorImageView.setImageResource(R.drawable.ic_indicator_minus);

                // The 200 ms delay lets the opened section lay out before measuring. If the
                // header's screen top plus a third of the scroll view height passes the scroll
                // view height, it scrolls down by that third: height 1500 and header at 1200 give
                // 1500 < 1700, so it scrolls 500 pixels.
                new Handler().postDelayed(() -> {
                    int containerViewLength = containerScrollView.getHeight();
                    int[] containerLocation = new int[2];
                    moreCustomizationOptionsContainerLayout.getLocationOnScreen(containerLocation);
                    int containerViewBottomY = containerLocation[1];
                    int scrollViewTargetLength = containerViewLength / 3;

                    if ((containerViewLength < (containerViewBottomY + scrollViewTargetLength))) {
                        containerScrollView.post(() -> {
                            containerScrollView.smoothScrollTo(0, containerScrollView.getScrollY() + scrollViewTargetLength);
                        });
                    }
                }, 200);

            } else {
                moreCustomizationOptionsLayout.setVisibility(View.GONE);
                moreCustomizationOptionsIndicatorImageView.setImageResource(R.drawable.ic_indicator_plus);
            }
        });
        itemDescriptionTextView = findViewById(R.id.item_long_description);
        CommonUtils.setTextViewStyle(getApplicationContext(), itemDescriptionTextView, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        horizontalNumberPickerLayout = findViewById(R.id.item_quantity_picker_layout);
        if (!AppConfigs.hideQtyPicker()) {
            horizontalNumberPickerLayout.setVisibility(View.VISIBLE);
        } else {
            horizontalNumberPickerLayout.setVisibility(View.GONE);
        }
        horizontalNumberPicker = findViewById(R.id.item_quantity_picker);
        // Quantity changes update totalQty. In dynamic mode the total is the per-unit server price
        // times quantity, 4.50 × 3 = 13.50; in static mode the button does the multiplication
        // itself.
        horizontalNumberPicker.setListener((p, qty) -> {
            totalQty = qty;
            if (isDynamicPriceEnabled()) {
                totalPrice = itemPrice * totalQty;
            }
            updateItemValueButton();
        });
        horizontalNumberPicker.setMinValue(1);
        // The quantity from the caller wins; otherwise the picker starts at 1.
        if (getIntent().hasExtra("intent_extra_order_item_quantity")) {
            horizontalNumberPicker.setValue(getIntent().getIntExtra("intent_extra_order_item_quantity", 1));
        } else {
            horizontalNumberPicker.setValue(1);
        }
        imageSliderViewPager = findViewById(R.id.view_item_layout_image_pager);
        imageSliderCirclePageIndicator = findViewById(R.id.view_item_layout_image_swipe_indicator);
        imageSliderViewPager.setContentDescription(getString(R.string.accessibility_detail_item_page_view));

        addOrderBtn = findViewById(R.id.btn_add_order);

        FrameLayout addOrderButtonFrame = findViewById(R.id.add_order_button_frame_view);

        LinearLayout specialInstructionsLayout = findViewById(R.id.special_instructions_layout);

        // The add button is read by accessibility services after the instructions field when it is
        // shown, otherwise after the customize section.
        if (AppConfigs.showItemInstructions()) {
            specialInstructionsLayout.setVisibility(View.VISIBLE);
            setAccessibilityAfter(addOrderButtonFrame, R.id.special_instructions_edittext);
        } else {
            specialInstructionsLayout.setVisibility(View.GONE);
            setAccessibilityAfter(addOrderButtonFrame, R.id.customize_order);
        }
        TextView specialInstructionsTitle = findViewById(R.id.special_instructions_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), specialInstructionsTitle, TextViewUtils.TextViewTypes.SPECIAL_INSTRUCTIONS_TITLE);
        specialInstructionEditText = findViewById(R.id.special_instructions_edittext);
        CommonUtils.setTextViewStyle(getApplicationContext(), specialInstructionEditText, TextViewUtils.TextViewTypes.SPECIAL_INFO_EDIT_TEXT);

        // The instruction length limit applies only when the config value is positive.
        int maxLength = AppConfigs.customizationChars();
        if (maxLength > 0) {
            specialInstructionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        TextView specialInstructionsUnderneathText = findViewById(R.id.special_instructions_underneath_text);
        CommonUtils.setTextViewStyle(getApplicationContext(), specialInstructionsUnderneathText, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSpecialInstructionNoteShow())
            specialInstructionsUnderneathText.setVisibility(View.VISIBLE);
        else
            specialInstructionsUnderneathText.setVisibility(View.GONE);
        TextView specialInstructionsNoteTextView = findViewById(R.id.special_instructions_note_text);
        CommonUtils.setTextViewStyle(getApplicationContext(), specialInstructionsNoteTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        // The additional note is only ever made visible here, never hidden.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().showAdditionalNoteInSpecialInstructions())
            specialInstructionsNoteTextView.setVisibility(View.VISIBLE);

        loadingLinearLayout = findViewById(R.id.view_item_loading_layout);
        imageFrame = findViewById(R.id.item_detail_frame_layout);
        defaultImage = findViewById(R.id.image_default);
        imageSliderLayout = findViewById(R.id.order_item_detail_image_slider_layout);

        // The button sends a request only when both the more-customization tree and the
        // detail-page groups pass validation; otherwise the selection error dialog explains what
        // is missing.
        if (isStoreHasOrderCapability || isEditingOrderItem) {
            addOrderBtn.setOnClickListener(v -> {
                CommonUtils.vibrateTheDevice(getApplicationContext());
                if (isOptionGroupsAreValidated()) {

                    if (isOptionGroupsAreValidatedForItemDetail()) {
                        if (isEditingOrderItem) {
                            updateOrderItem();
                        } else {
                            addOrderItem();
                        }
                    } else {
                        showSelectionErrorDialog();
                    }
                } else {
                    showSelectionErrorDialog();
                }
            });
        } else {
            addOrderButtonFrame.setVisibility(View.GONE);
        }

        // The order item's own data is shown first with no catalog item, so picker limits are
        // untouched. The group is then loaded: from the cached catalog when the brand uses cached
        // services and the database has this store, through a catalog download first when it does
        // not, or directly otherwise.
        if (isEditingOrderItem) {
            //setting order values
            setEditOrderItemDetails(orderItem, null);

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                if (DatabaseHelper.getDbHelper(getApplicationContext()).hasStoreCatalog(selectedStore.getStoreId())) {
                    getCachedGroupWithOptions(orderItem.getGroup().getGroupId(), selectedStore.getStoreId());
                } else {
                    getCachedCatalogResponse();
                }
            } else {
                getGroupItems(orderItem.getGroup().getGroupId());
            }
        } else {
            //Loading item details.
            setItemDetails(detailItem);
        }

        addToOrderTextProgress = findViewById(R.id.view_order_add_to_order_progress);
        CommonUtils.setTextViewStyle(this, addOrderBtn, TextViewUtils.TextViewTypes.BUTTON);
        // Edit mode uses a different button label; updateItemValueButton later rebuilds the text
        // with the price.
        if (isEditingOrderItem) {
            addOrderBtn.setText(CommonUtils.getFormattedText(getResources().getString(R.string.view_order_add_to_order_text)));
        } else {
            addOrderBtn.setText(CommonUtils.getFormattedText(getResources().getString(R.string.view_order_add_to_order_text_value)));
        }
        // First price. In add mode the stored lists are still null, so options come from the
        // trees; in edit mode updateOrderSubItems is usually still null here because the group
        // arrives later.
        getItemPrice(isEditingOrderItem, addOrderSubItems, updateOrderSubItems);
    }

    /**
     * With an image, a translucent theme, fitsSystemWindows and a transparent status bar let the
     * header image sit under the status bar with the toolbar on top. Without one, the app bar is
     * hidden and the plain custom action bar is shown.
     */
    private void setupViews(boolean isImageFrameAvailable) {

        if (isImageFrameAvailable) {
            setTheme(R.style.AppThemeMaterialTranslucentStatus);
            View coordinatorLayout = findViewById(R.id.store_detail_main_coordinator_layout);
            coordinatorLayout.setFitsSystemWindows(true);
            changeStatusBarView();
            setupMaterialActionBar();

        } else {
            View actionBarView = findViewById(R.id.action_bar_view);
            AppBarLayout appBarLayout = findViewById(R.id.appbar_item_details);
            appBarLayout.setVisibility(View.GONE);
            actionBarView.setVisibility(View.VISIBLE);
            setupCustomActionBar();
        }
    }

    /**
     * The toolbar inside the app bar becomes the action bar with a back arrow and an empty title,
     * so only the image and back icon show.
     */
    private void setupMaterialActionBar() {
        Toolbar actionBar = findViewById(R.id.toolbar_item_details);
        setSupportActionBar(actionBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            actionBar.setTitle("");
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.nav_back));
        }
    }

    /**
     * Stable fullscreen layout lets content draw under the status bar. On API 21 and up the
     * translucent flag is cleared and the bar made transparent, so the image shows through without
     * the system tint.
     */
    private void changeStatusBarView() {

        View decorView = getWindow().getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears the given window flag bits and writes the attributes back; the other flags
     * are left as they were.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Each of the keys "ViewItemIcon1" to "ViewItemIcon5" that the item's extended attributes
     * contain shows its own icon row and loads the attribute value into it with Glide. Missing
     * keys leave their rows as laid out.
     */
    private void setViewIconUI() {

        if (detailItem != null && detailItem.getExtendedAttributes() != null && !detailItem.getExtendedAttributes().isEmpty()) {
            if (detailItem.getExtendedAttributes().containsKey("ViewItemIcon1")) {
                findViewById(R.id.ll_view_item_icon_1).setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_view_item_icon_1);
                Glide.with(this).load(detailItem.getExtendedAttributes().get("ViewItemIcon1")).into(imageView);
            }
            if (detailItem.getExtendedAttributes().containsKey("ViewItemIcon2")) {
                findViewById(R.id.ll_view_item_icon_2).setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_view_item_icon_2);
                Glide.with(this).load(detailItem.getExtendedAttributes().get("ViewItemIcon2")).into(imageView);
            }
            if (detailItem.getExtendedAttributes().containsKey("ViewItemIcon3")) {
                findViewById(R.id.ll_view_item_icon_3).setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_view_item_icon_3);
                Glide.with(this).load(detailItem.getExtendedAttributes().get("ViewItemIcon3")).into(imageView);
            }
            if (detailItem.getExtendedAttributes().containsKey("ViewItemIcon4")) {
                findViewById(R.id.ll_view_item_icon_4).setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_view_item_icon_4);
                Glide.with(this).load(detailItem.getExtendedAttributes().get("ViewItemIcon4")).into(imageView);
            }
            if (detailItem.getExtendedAttributes().containsKey("ViewItemIcon5")) {
                findViewById(R.id.ll_view_item_icon_5).setVisibility(View.VISIBLE);
                ImageView imageView = findViewById(R.id.iv_view_item_icon_5);
                Glide.with(this).load(detailItem.getExtendedAttributes().get("ViewItemIcon5")).into(imageView);
            }
        }

    }

    /**
     * Traversal order can only be set on API 22 and up; older versions keep the default order.
     */
    private void setAccessibilityAfter(View currentView, int idToSetAfter) {
        if (Build.VERSION.SDK_INT >= 22) {
            if (currentView != null)
                currentView.setAccessibilityTraversalAfter(idToSetAfter);
        }
    }

    /**
     * Shows the special-info link when the item's extended attributes hold the brand's key. For a
     * language other than the default the key gets "_" plus the lowercase language code, so "info"
     * becomes "info_es". Tapping opens the attribute value in SpecialInfoFragment.
     */
    private void setUpSpecialInfoDialog() {
        String itemDetailSpecialInfoKey = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getItemDetailSpecialInfoAttributeKey();
        //check if language is different from default one
        String languageCode = IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode();
        if (!languageCode.equalsIgnoreCase(IncentivioAplication.getIncentivioAplicationInstance().getDefaultLanguageCode())) {
            itemDetailSpecialInfoKey = itemDetailSpecialInfoKey + "_" + languageCode.toLowerCase();
        }
        if (itemDetailSpecialInfoKey != null && detailItem != null && detailItem.getExtendedAttributes() != null) {
            if (detailItem.getExtendedAttributes().containsKey(itemDetailSpecialInfoKey)) {
                TextView specialInfoTextView = findViewById(R.id.special_info_title);
                specialInfoTextView.setVisibility(View.VISIBLE);
                CommonUtils.setTextViewStyle(getApplicationContext(), specialInfoTextView, TextViewUtils.TextViewTypes.TITLE);
                final String specialInfoKey = itemDetailSpecialInfoKey;
                specialInfoTextView.setOnClickListener(view -> openSpecialInfoFragment(detailItem.getExtendedAttributes().get(specialInfoKey)));
            }
        }
    }

    /**
     * Builds the more-customization tree if needed, marks each top-level entry as a root, then
     * asks CustomizeOrderFragment to check the selections. An empty tree is passed as is to the
     * validator.
     */
    private boolean isOptionGroupsAreValidated() {
        if (customizeOrderGroups == null) {
            customizeOrderGroups = getCustomizeOrderGroups(optionGroups);
        }

        if (customizeOrderGroups.size() > 0) {
            for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOrderGroups) {
                customizeOrderItem.treeViewType = CustomizeOrderItemHolder.CustomizeTreeViewType.VIEW_TYPE_ROOT;
            }
        }
        return CustomizeOrderFragment.isValidSelections(this, customizeOrderGroups, false);
    }

    /**
     * Checks the detail-page groups with the same validator, after marking the more-customization
     * tree's top-level entries as roots.
     */
    private boolean isOptionGroupsAreValidatedForItemDetail() {
        if (customizeOrderGroups != null && customizeOrderGroups.size() > 0) {
            for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOrderGroups) {
                customizeOrderItem.treeViewType = CustomizeOrderItemHolder.CustomizeTreeViewType.VIEW_TYPE_ROOT;
            }
        }
        return CustomizeOrderFragment.isValidSelections(this, customizeOrderGroupsDetailPage, false);
    }

    /**
     * Splits the detail-page groups out of the tree, then shows them inline when any exist. Its
     * listener reprices on changes, and it is kept in customizeOrderFragmentDetailPage so
     * selections can be read back from it later.
     */
    private void replaceDetailPageCustomizeOptionsView() {
        getDetailPageOptions();
        if (isDetailPageOptionsAvailable()) {
            customizeOrderFragmentDetailPage = new CustomizeOrderFragment();
            customizeOrderFragmentDetailPage.setCustomizeOrderFragmentListener(customizeOrderFragmentListener);
            customizeOrderFragmentDetailPage.setIsEditMode(isEditingOrderItem);
            customizeOrderFragmentDetailPage.setDialogMode(false);
            customizeOrderFragmentDetailPage.setTileViewEnabled(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOptionGroupViewType() == IBrandProperties.OptionsGroupsViewType.TILE_VIEW);
            customizeOrderFragmentDetailPage.setCustomizeOrderGroups(customizeOrderGroupsDetailPage);
            findViewById(R.id.detail_page_options_container).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_page_options_container, customizeOrderFragmentDetailPage, "customize_order_fragment_tag").commit();
        }
    }

    /**
     * Fills the more-customization container with a fragment over the remaining groups, unless the
     * detail-page list already holds as many groups as optionGroups. This fragment has no listener
     * and always runs in add mode. When nothing is inline, the header text switches to the plain
     * customize label.
     */
    private void replaceDetailPageMoreCustomizeOptionsView() {

        if (optionGroups != null && optionGroups.size() > 0 && isCustomizeOptionsAvailable()) {
            if (customizeOrderGroupsDetailPage == null || (customizeOrderGroupsDetailPage.size() != optionGroups.size())) {

                if (customizeOrderGroups == null) {
                    customizeOrderGroups = getCustomizeOrderGroups(optionGroups);
                }

                CustomizeOrderFragment customizeOrderFragment = new CustomizeOrderFragment();
                customizeOrderFragment.setCustomizeOrderFragmentListener(null);
                customizeOrderFragment.setIsEditMode(false);
                customizeOrderFragment.setDialogMode(false);
                customizeOrderFragment.setTileViewEnabled(IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOptionGroupViewType() == IBrandProperties.OptionsGroupsViewType.TILE_VIEW);
                customizeOrderFragment.setCustomizeOrderGroups(customizeOrderGroups);
                getSupportFragmentManager().beginTransaction().replace(R.id.more_customization_options, customizeOrderFragment, "customize_order_fragment_tag").commit();
                if (moreCustomizationOptionsContainerLayout.getVisibility() == View.GONE) {
                    moreCustomizationOptionsContainerLayout.setVisibility(View.VISIBLE);
                    if (!isDetailPageOptionsAvailable()) {
                        moreCustomizationOptionsTextView.setText(R.string.order_customize_text);
                    }
                }
            }
        }

    }

    /**
     * Each call makes a new fragment that is never attached; in this class it is only used to turn
     * customizeOrderGroups into add or update request lists.
     */
    private CustomizeOrderFragment getCustomizeOrderFragment() {
        CustomizeOrderFragment customizeOrderFragment = new CustomizeOrderFragment();
        customizeOrderFragment.setCustomizeOrderFragmentListener(customizeOrderFragmentListener);
        customizeOrderFragment.setIsEditMode(isEditingOrderItem);
        customizeOrderFragment.setDialogMode(true);
        customizeOrderFragment.setTileViewEnabled(false);
        customizeOrderFragment.setCustomizeOrderGroups(customizeOrderGroups);
        return customizeOrderFragment;
    }

    /**
     * Public entry for fragments. Only in tile view, it shows an option item's nested groups as a
     * cancellable dialog with auto-expand following the brand setting.
     */
    public void openNestedOptionsAsBottomSheetDialog(CustomizeOrderItemHolder.CustomizeOrderItem item) {
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOptionGroupViewType() == IBrandProperties.OptionsGroupsViewType.TILE_VIEW) {
            CustomizeOrderFragment customizeOrderFragment = new CustomizeOrderFragment();
            customizeOrderFragment.setCustomizeOrderFragmentListener(customizeOrderFragmentListener);
            customizeOrderFragment.setIsEditMode(isEditingOrderItem);
            customizeOrderFragment.setDialogMode(true);
            customizeOrderFragment.setAutoExpandDisabled(!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCustomizedOrderItemsAutoExpandEnabled());
            customizeOrderFragment.setCancelable(true);
            customizeOrderFragment.setTileViewEnabled(false);
            customizeOrderFragment.setCustomizeOrderGroups(item.customizeOrderSubItemsFiltered);
            customizeOrderFragment.show(getSupportFragmentManager(), "customize_order_fragment_tag");
        }
    }

    private boolean isDetailPageOptionsAvailable() {
        return customizeOrderGroupsDetailPage != null && customizeOrderGroupsDetailPage.size() > 0;
    }

    /**
     * True when any nested group of the item needs exactly one selection and allows at least one;
     * a group with a minimum of 2 does not count.
     */
    private boolean hasMandatoryOptions(CustomizeOrderItemHolder.CustomizeOrderItem item) {
        if (item.customizeOrderSubItemsFiltered != null && !item.customizeOrderSubItemsFiltered.isEmpty()) {
            for (CustomizeOrderItemHolder.CustomizeOrderItem subItem : item.customizeOrderSubItemsFiltered) {
                if (subItem.minItemSelections == 1 && subItem.maxItemSelections >= 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Public callback from the customize fragments. With inline groups it rebuilds request lists
     * from the detail-page fragment, then either opens a nested dialog for an option that needs a
     * required choice or reprices. With neither inline groups nor an inline fragment it reprices
     * from the trees alone.
     */
    public void optionItemSelected(CustomizeOrderItemHolder.CustomizeOrderItem item, int index, boolean isSelected) {
        if (isDetailPageOptionsAvailable() && customizeOrderFragmentDetailPage != null) {
            List<AddOrderItem> addOrderSubItems = customizeOrderFragmentDetailPage.getAddOrderSubItems(customizeOrderGroupsDetailPage);
            List<UpdateOrderItem> updateOrderSubItems = customizeOrderFragmentDetailPage.getUpdateOrderSubItems(customizeOrderGroupsDetailPage);
            if (!isEditingOrderItem) {
                // Stored add-mode selections from the more-customization tree are merged in so the
                // price covers both sections.
                if (this.addOrderSubItems != null && this.addOrderSubItems.size() > 0) {
                    addOrderSubItems.addAll(this.addOrderSubItems);
                }
                // An index equal to SELECTION_TYPE_MULTI means the item itself was toggled; any
                // other value is the position of the chosen option in item.customizeOrderSubItems.
                if (index == CustomizeOrderItemHolder.CustomizeOrderItem.SELECTION_TYPE_MULTI) {
                    if (item.customizeOrderSubItemsFiltered == null) {
                        getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                    } else if (item.itemSelected && isSelected) {
                        // A newly selected item with a required nested choice opens its nested
                        // options first; pricing waits until that dialog reports back.
                        if (hasMandatoryOptions(item)) {
                            openNestedOptionsAsBottomSheetDialog(item);
                        } else {
                            getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                        }
                    } else {
                        getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                    }
                } else {

                    if (item.customizeOrderSubItems.get(index).customizeOrderSubItemsFiltered == null) {
                        getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                    } else if (isSelected) {

                        if (item.customizeOrderSubItems.get(index).itemSelected && hasMandatoryOptions(item.customizeOrderSubItems.get(index))) {
                            openNestedOptionsAsBottomSheetDialog(item.customizeOrderSubItems.get(index));
                        } else {
                            getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                        }
                    } else {
                        getItemPrice(false, addOrderSubItems, updateOrderSubItems);
                    }
                }
            } else {
                // After the first callback, edit mode follows the same rules but prices in update
                // mode. Only a selected single choice can open nested options here.
                if (!isFirstTime) {
                    if (index == CustomizeOrderItemHolder.CustomizeOrderItem.SELECTION_TYPE_MULTI) {
                        if (item.customizeOrderSubItemsFiltered == null) {
                            getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                        } else if (item.itemSelected && isSelected) {
                            if (hasMandatoryOptions(item)) {
                                openNestedOptionsAsBottomSheetDialog(item);
                            } else {
                                getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                            }
                        } else {
                            getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                        }
                    } else {
                        if (item.customizeOrderSubItems.get(index).customizeOrderSubItemsFiltered == null && isSelected) {
                            getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                        } else if (isSelected) {
                            if (hasMandatoryOptions(item.customizeOrderSubItems.get(index))) {
                                openNestedOptionsAsBottomSheetDialog(item.customizeOrderSubItems.get(index));
                            } else {
                                getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                            }
                        } else {
                            getItemPrice(true, addOrderSubItems, updateOrderSubItems);
                        }
                    }
                } else {
                    // First edit-mode callback: existing sub items already covered by the
                    // detail-page selection, same group and item id ignoring case, are dropped
                    // from updateOrderSubItems. Existing [A in g1, B in g2] with A inline leaves
                    // [B].
                    List<UpdateOrderItem> exUpdateOrderSubItems = new ArrayList<>(this.updateOrderSubItems);
                    this.updateOrderSubItems.clear();
                    for (int i = 0; i < exUpdateOrderSubItems.size(); i++) {
                        boolean isOrderAvailable = false;
                        for (int j = 0; j < updateOrderSubItems.size(); j++) {
                            if (exUpdateOrderSubItems.get(i).getGroupId().equalsIgnoreCase(updateOrderSubItems.get(j).getGroupId()) && exUpdateOrderSubItems.get(i).getItemId().equalsIgnoreCase(updateOrderSubItems.get(j).getItemId())) {
                                isOrderAvailable = true;
                            }
                        }
                        if (!isOrderAvailable) {
                            this.updateOrderSubItems.add(exUpdateOrderSubItems.get(i));
                        }
                    }
                }
            }
            isFirstTime = false;
        } else if (!isDetailPageOptionsAvailable() && customizeOrderFragmentDetailPage == null) {

            //Collect the selected add and update sub items from the customize groups.
            List<AddOrderItem> addOrderSubItems = getCustomizeOrderFragment().getAddOrderSubItems(customizeOrderGroups);
            // With no inline fragment, both lists come from the more-customization tree.
            List<UpdateOrderItem> updateOrderSubItems = getCustomizeOrderFragment().getUpdateOrderSubItems(customizeOrderGroups);
            getItemPrice(isEditingOrderItem, addOrderSubItems, updateOrderSubItems);
        }
    }

    /**
     * Builds customizeOrderGroupsDetailPage once, when optionGroups is not empty. In tile view
     * each option item's nested groups move to customizeOrderSubItemsFiltered and the original
     * list is cleared, so nested groups open as dialogs. Groups then go inline when they need a
     * selection or carry the detail-screen flag.
     */
    private void getDetailPageOptions() {

        if (customizeOrderGroupsDetailPage == null) {
            if (optionGroups != null && optionGroups.size() > 0) {
                if (customizeOrderGroups == null) {
                    customizeOrderGroups = getCustomizeOrderGroups(optionGroups);
                }

                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOptionGroupViewType() == IBrandProperties.OptionsGroupsViewType.TILE_VIEW) {
                    if (!customizeOrderGroups.isEmpty()) {
                        for (int j = 0; j < customizeOrderGroups.size(); j++) {
                            if (customizeOrderGroups.get(j).customizeOrderSubItems != null && !customizeOrderGroups.get(j).customizeOrderSubItems.isEmpty()) {
                                for (int itemListIndex = 0; itemListIndex < customizeOrderGroups.get(j).customizeOrderSubItems.size(); itemListIndex++) {
                                    if (customizeOrderGroups.get(j).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems != null && !customizeOrderGroups.get(j).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.isEmpty()) {
                                        customizeOrderGroups.get(j).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered = new ArrayList<>(customizeOrderGroups.get(j).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems);
                                        customizeOrderGroups.get(j).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.clear();
                                    }
                                }
                            }
                        }
                    }
                }

                customizeOrderGroupsDetailPage = new ArrayList<>();
                for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOrderGroups) {
                    if (customizeOrderItem.minItemSelections > 0) {
                        customizeOrderGroupsDetailPage.add(customizeOrderItem);
                    } else {
                        if (customizeOrderItem.extendedAttributes != null && customizeOrderItem.extendedAttributes.size() > 0 && customizeOrderItem.extendedAttributes.containsKey("display_in_item_detail_screen") && customizeOrderItem.extendedAttributes.get("display_in_item_detail_screen") != null && customizeOrderItem.extendedAttributes.get("display_in_item_detail_screen").equalsIgnoreCase("true")) {
                            customizeOrderGroupsDetailPage.add(customizeOrderItem);
                        }
                    }
                }

                // Inline groups are removed from the more-customization tree so each group appears
                // in one section only.
                for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOrderGroupsDetailPage) {
                    customizeOrderGroups.remove(customizeOrderItem);
                }
            }
        }
    }

    /**
     * True when optionGroups has at least one group without the "display_in_item_detail_screen" =
     * "true" flag. It builds a fresh tree to check, which also sorts optionGroups by rank.
     */
    private boolean isCustomizeOptionsAvailable() {
        if (optionGroups != null && optionGroups.size() > 0) {
            List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOptionItems = getCustomizeOrderGroups(optionGroups);
            for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOptionItems) {
                if (!(customizeOrderItem.extendedAttributes != null && customizeOrderItem.extendedAttributes.size() > 0 && customizeOrderItem.extendedAttributes.containsKey("display_in_item_detail_screen") && customizeOrderItem.extendedAttributes.get("display_in_item_detail_screen") != null && customizeOrderItem.extendedAttributes.get("display_in_item_detail_screen").equalsIgnoreCase("true"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The special-info attribute value is handed to the fragment as the image URL to show.
     */
    private void openSpecialInfoFragment(String specialInfoImage) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SpecialInfoFragment specialInfoFragment = new SpecialInfoFragment();
        specialInfoFragment.setSelectedInfoImageUrl(specialInfoImage);
        specialInfoFragment.show(fragmentManager, "special_info_tag");
    }

    /**
     * Sends the add request. With no connection it shows the no-internet alert; with the service
     * unbound it marks the add as waiting and binds, and the connection calls this again.
     */
    private void addOrderItem() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (addOrderItemService != null) {
                try {

                    addOrderItemService.setAddOrderItemListener(addOrderItemListener);
                    String orderID = OrderManager.getOrderManagerInstance().getOrderID();
                    AddOrderItemRequest addOrderItemRequest = new AddOrderItemRequest();
                    addOrderItemRequest.setItemType(ItemType.ITEM);
                    addOrderItemRequest.setGroupId(groupID);
                    addOrderItemRequest.setQuantity(horizontalNumberPicker.getValue());
                    addOrderItemRequest.setItemId(detailItem.getItemId());
                    addOrderItemRequest.setOrderItemId(detailItem.getOrderItemId());
                    addOrderItemRequest.setSku(detailItem.getSku());
                    addOrderItemRequest.setUpc(detailItem.getUpc());
                    addOrderItemRequest.setCatalogId(detailItem.getCatalogId());
                    addOrderItemRequest.setBrandId(detailItem.getBrandId());

                    // The more-customisation selections are read again on every attempt.
                    addOrderSubItems = getCustomizeOrderFragment().getAddOrderSubItems(customizeOrderGroups);


                    // Inline selections come first and the more-customization selections are
                    // appended; without inline groups only the latter are sent, and no options are
                    // set when that list is null.
                    if (isDetailPageOptionsAvailable()) {
                        List<AddOrderItem> addDetailPageOrderOptions = customizeOrderFragmentDetailPage.getAddOrderSubItems(customizeOrderGroupsDetailPage);
                        if (addOrderSubItems != null) {
                            addDetailPageOrderOptions.addAll(addOrderSubItems);
                        }
                        addOrderItemRequest.setOptions(addDetailPageOrderOptions);
                    } else {
                        if (addOrderSubItems != null) {
                            addOrderItemRequest.setOptions(addOrderSubItems);

                        }

                    }
                    //adding case to check if user has entered special instructions or not
                    String itemInstructions = specialInstructionEditText.getText().toString().trim();
                    // Whitespace-only instructions are sent as an empty string.
                    if (itemInstructions.length() > 0) {
                        itemInstructions = specialInstructionEditText.getText().toString().trim();
                    } else {
                        itemInstructions = "";
                    }
                    addOrderItemRequest.setItemInstructions(itemInstructions);

                    //Adding recommendation status to additional attributes of request.
                    Map<String, String> additionalAttributesMap = new HashMap<>(0);
                    // The item's recommendation status is sent as the only additional attribute.
                    String recommendationStatus = CommonUtils.getRecommendationStatus(detailItem.getItemId());
                    additionalAttributesMap.put("recommendation_status", recommendationStatus);
                    addOrderItemRequest.setAdditionalAttributes(additionalAttributesMap);

                    addOrderItemService.addOrderItem(orderID, addOrderItemRequest);
                    // The progress dialog is shown only after the call returns; when the service
                    // throws, the error is only logged.
                    showProgressDialog(getString(R.string.prog_title_add_item));

                } catch (IncentivioException error) {
                    Log.v(TAG, "[addOrderItem]Exception Occurred:" + error.getErrorMessage());
                    error.printStackTrace();
                }
            } else {
                Log.v(TAG, "[addOrderItem]Binding Service");
                isWaitingToAddItem = true;
                Intent serviceIntent = new Intent(OrderItemDetailActivity.this, AddOrderItemService.class);
                bindService(serviceIntent, addOrderItemServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Sends the edited line as a one-item update request. Without a connection it shows the alert
     * and sets the update error flag so RETRY comes back here; with the service unbound it binds
     * and the connection resends.
     */
    private void updateOrderItem() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (updateOrderItemsService != null) {
                try {
                    updateOrderItemsService.setUpdateOrderItemsListener(updateOrderItemsListener);
                    String orderID = OrderManager.getOrderManagerInstance().getOrderID();
                    UpdateOrderItem updateOrderItem = new UpdateOrderItem();
                    updateOrderItem.setItemType(ItemType.ITEM);
                    updateOrderItem.setItemId(orderItem.getItemId());
                    updateOrderItem.setOrderItemId(orderItem.getOrderItemId());
                    updateOrderItem.setGroupId(orderItem.getGroup().getGroupId());
                    updateOrderItem.setQuantity(horizontalNumberPicker.getValue());
                    updateOrderItem.setCatalogId(orderItem.getCatalogId());

                    // updateOrderSubItems is replaced with the current more-customization
                    // selection, so the snapshot from setInitialOrderItems is not sent.
                    updateOrderSubItems = getCustomizeOrderFragment().getUpdateOrderSubItems(customizeOrderGroups);

                    // Inline selections are the base; more-customization entries are added only
                    // when no inline entry has the same group and item id.
                    if (isDetailPageOptionsAvailable()) {
                        List<UpdateOrderItem> updateAllOptions = customizeOrderFragmentDetailPage.getUpdateOrderSubItems(customizeOrderGroupsDetailPage);
                        if (updateOrderSubItems != null) {
                            for (int i = 0; i < updateOrderSubItems.size(); i++) {
                                int updateIndex = isUpdateItemAvailable(updateOrderSubItems.get(i), updateAllOptions);
                                if (updateIndex == -1) {
                                    updateAllOptions.add(updateOrderSubItems.get(i));
                                }
                            }
                        }
                        updateOrderItem.setOptions(updateAllOptions);
                    } else {
                        if (updateOrderSubItems != null) {
                            updateOrderItem.setOptions(updateOrderSubItems);
                        }
                    }

                    //adding case to check if user has entered special instructions or not
                    String itemInstructions = specialInstructionEditText.getText().toString().trim();
                    if (itemInstructions.length() > 0) {
                        itemInstructions = specialInstructionEditText.getText().toString().trim();
                    } else {
                        itemInstructions = "";
                    }
                    updateOrderItem.setItemInstructions(itemInstructions);

                    //Adding recommendation status to additional attributes of request.
                    if (orderItem.getAdditionalAttributes() != null) {
                        // The stored recommendation status is copied only when the order item has
                        // additional attributes; otherwise none are sent.
                        Map<String, String> additionalAttributes = new HashMap<>(0);
                        additionalAttributes.put("recommendation_status", orderItem.getAdditionalAttributes().get("recommendation_status"));
                        updateOrderItem.setAdditionalAttributes(additionalAttributes);
                    }

                    UpdateOrderItemsRequest updateOrderItemsRequest = new UpdateOrderItemsRequest();
                    List<UpdateOrderItem> updateOrderItemList = new ArrayList<>();
                    updateOrderItemList.add(updateOrderItem);
                    updateOrderItemsRequest.setOrderItems(updateOrderItemList);
                    updateOrderItemsService.updateOrderItems(orderID, updateOrderItemsRequest);
                    showProgressDialog(getString(R.string.prog_title_update_item));

                } catch (IncentivioException error) {
                    Log.v(TAG, "[updateOrderItem] Exception Occurred:" + error.getErrorMessage());
                    error.printStackTrace();
                }
            } else {
                Log.v(TAG, "[updateOrderItem] Binding Service");
                Intent serviceIntent = new Intent(OrderItemDetailActivity.this, UpdateOrderItemsService.class);
                bindService(serviceIntent, updateOrderItemServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            isUpdateOrderItemError = true;
        }
    }

    /**
     * Dynamic pricing is on when the item's "PRICE_CALCULATION_MODE" attribute equals "dynamic",
     * ignoring case. A null item or missing attribute means static.
     */
    private boolean isDynamicPriceEnabled() {
        boolean isDynamic = false;
        if (detailItem != null && detailItem.getExtendedAttributes() != null && !detailItem.getExtendedAttributes().isEmpty()) {
            String calculatingMode = detailItem.getExtendedAttributes().get("PRICE_CALCULATION_MODE");
            if (calculatingMode != null && calculatingMode.equalsIgnoreCase("dynamic"))
                isDynamic = true;
        }
        return isDynamic;
    }

    /**
     * Returns the option list a price request should carry, always in add-item shape. The caller's
     * list is merged with the more-customization selection, adding only entries whose item and
     * group id are not already there, ignoring case; the caller's list is changed in place. Inline
     * selections are then the base and merged entries are added when no inline entry matches.
     */
    private List<AddOrderItem> getAddOrderSubItemsForPriceUpdate(boolean isEditingOrderItem, List<AddOrderItem> addOrderSubItems, List<UpdateOrderItem> updateOrderSubItems) {

        if (!isEditingOrderItem) {
            List<AddOrderItem> tempOptions = getCustomizeOrderFragment().getAddOrderSubItems(customizeOrderGroups);
            if (addOrderSubItems != null) {
                for (AddOrderItem tempAddOrderItem : tempOptions) {
                    boolean isOrderAvailable = false;
                    for (AddOrderItem updateOrderItem : addOrderSubItems) {
                        if (updateOrderItem.getItemId().equalsIgnoreCase(tempAddOrderItem.getItemId()) && updateOrderItem.getGroupId().equalsIgnoreCase(tempAddOrderItem.getGroupId())) {
                            isOrderAvailable = true;
                        }
                    }

                    if (!isOrderAvailable) {
                        addOrderSubItems.add(tempAddOrderItem);
                    }
                }
            } else {
                addOrderSubItems = tempOptions;
            }
        } else {
            // Edit mode does the same merge in update-item shape; convertOptions turns the result
            // into add items before returning.
            List<UpdateOrderItem> tempOptions = getCustomizeOrderFragment().getUpdateOrderSubItems(customizeOrderGroups);
            if (updateOrderSubItems != null) {
                for (UpdateOrderItem tempUpdateOrderItem : tempOptions) {
                    boolean isOrderAvailable = false;
                    for (UpdateOrderItem updateOrderItem : updateOrderSubItems) {
                        if (updateOrderItem.getItemId().equalsIgnoreCase(tempUpdateOrderItem.getItemId()) && updateOrderItem.getGroupId().equalsIgnoreCase(tempUpdateOrderItem.getGroupId())) {
                            isOrderAvailable = true;
                        }
                    }

                    if (!isOrderAvailable) {
                        updateOrderSubItems.add(tempUpdateOrderItem);
                    }
                }
            } else {
                updateOrderSubItems = tempOptions;
            }
        }

        if (isDetailPageOptionsAvailable()) {
            if (isEditingOrderItem) {
                List<UpdateOrderItem> updateAllOptions = customizeOrderFragmentDetailPage.getUpdateOrderSubItems(customizeOrderGroupsDetailPage);
                if (updateOrderSubItems != null) {
                    for (int i = 0; i < updateOrderSubItems.size(); i++) {
                        int updateIndex = isUpdateItemAvailable(updateOrderSubItems.get(i), updateAllOptions);
                        if (updateIndex == -1) {
                            updateAllOptions.add(updateOrderSubItems.get(i));
                        }
                    }
                }
                return convertOptions(updateAllOptions);
            } else {
                List<AddOrderItem> addDetailPageOrderOptions = customizeOrderFragmentDetailPage.getAddOrderSubItems(customizeOrderGroupsDetailPage);
                if (addOrderSubItems != null) {
                    for (int i = 0; i < addOrderSubItems.size(); i++) {
                        int updateIndex = isAddItemAvailable(addOrderSubItems.get(i), addDetailPageOrderOptions);
                        if (updateIndex == -1) {
                            addDetailPageOrderOptions.add(addOrderSubItems.get(i));
                        }
                    }
                }
                return addDetailPageOrderOptions;
            }
        } else {
            // Without inline groups the merged list is returned as is; edit mode returns null only
            // when no update list existed at all.
            if (isEditingOrderItem) {
                if (updateOrderSubItems != null) {
                    return convertOptions(updateOrderSubItems);
                } else {
                    return null;
                }
            } else {
                return addOrderSubItems;
            }
        }
    }

    /**
     * Dynamic mode sends a price request, but only when both sections validate, the device is
     * online and the service is bound; otherwise it binds and the connection repeats the call.
     * Invalid selections reset the total to 0, so the button falls back to unitPrice × quantity.
     */
    private void getItemPrice(boolean isEditingOrderItem, List<AddOrderItem> addOrderSubItems, List<UpdateOrderItem> updateOrderSubItems) {
        if (isDynamicPriceEnabled()) {
            if (isOptionGroupsAreValidated() && isOptionGroupsAreValidatedForItemDetail()) {
                if (CommonUtils.isConnectionAvailable(this)) {
                    if (addOrderItemService != null) {
                        try {
                            addOrderItemService.setGetOrderItemPriceListener(getOrderItemPriceListener);
                            String orderID = OrderManager.getOrderManagerInstance().getOrderID();
                            AddOrderItemRequest addOrderItemRequest = new AddOrderItemRequest();
                            addOrderItemRequest.setItemType(ItemType.ITEM);
                            addOrderItemRequest.setItemId(itemID);
                            addOrderItemRequest.setGroupId(groupID);
                            addOrderItemRequest.setQuantity(horizontalNumberPicker.getValue());

                            List<AddOrderItem> options = getAddOrderSubItemsForPriceUpdate(isEditingOrderItem, addOrderSubItems, updateOrderSubItems);
                            if (options != null && !options.isEmpty()) {
                                addOrderItemRequest.setOptions(options);
                            }

                            //adding case to check if user has entered special instructions or not
                            String itemInstructions = specialInstructionEditText.getText().toString().trim();
                            if (itemInstructions.length() > 0) {
                                itemInstructions = specialInstructionEditText.getText().toString().trim();
                            } else {
                                itemInstructions = "";
                            }
                            addOrderItemRequest.setItemInstructions(itemInstructions);
                            isPriceReset = false;
                            // The spinner replaces the add button until one of the price callbacks
                            // restores it.
                            addOrderItemService.getOrderItemPrice(orderID, addOrderItemRequest);
                            addToOrderTextProgress.setVisibility(View.VISIBLE);
                            addOrderBtn.setVisibility(View.GONE);
                        } catch (IncentivioException error) {
                            Log.v(TAG, "[getItemPrice]Exception Occurred:" + error.getErrorMessage());
                            error.printStackTrace();
                        }
                    } else {
                        Log.v(TAG, "[getItemPrice]Binding Service");
                        Intent serviceIntent = new Intent(OrderItemDetailActivity.this, AddOrderItemService.class);
                        bindService(serviceIntent, addOrderItemServiceConnection, Context.BIND_AUTO_CREATE);
                    }
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
                }
            } else {
                isPriceReset = true;
                totalPrice = 0.00;
                updateItemValueButton();
            }
        } else {
            // Static mode adds option prices to the base price: base 5.00 and options worth 1000
            // thousandths give 6.00 per item, and the button multiplies by quantity.
            List<AddOrderItem> options = getAddOrderSubItemsForPriceUpdate(isEditingOrderItem, addOrderSubItems, updateOrderSubItems);
            totalPrice = unitPrice + ((double) getStaticOptionItemPrice(options)) / 1000.00;
            updateItemValueButton();
        }
    }

    /**
     * Sums option prices in thousandths: each option's price plus its nested options, times its
     * quantity. An option at 300 with quantity 2 and one nested option at 100 gives (300 + 100) ×
     * 2 = 800. Null or empty input gives 0.
     */
    private int getStaticOptionItemPrice(List<AddOrderItem> options) {
        int optionPrice = 0;
        if (options != null && !options.isEmpty()) {
            for (AddOrderItem item : options) {
                int subOptionPrice = 0;
                if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                    subOptionPrice = getStaticOptionItemPriceSubItems(item.getOptions());
                }
                int price = item.getPrice() + subOptionPrice;
                int sum = price * item.getQuantity();
                optionPrice = optionPrice + sum;
            }
        }
        return optionPrice;
    }

    /**
     * Same sum for nested levels; callers pass only non-empty lists.
     */
    private int getStaticOptionItemPriceSubItems(List<AddOrderItem> options) {
        int optionPrice = 0;
        for (AddOrderItem item : options) {
            int subOptionPrice = 0;
            if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                subOptionPrice = getStaticOptionItemPriceSubItems(item.getOptions());
            }
            int price = item.getPrice() + subOptionPrice;
            int sum = price * item.getQuantity();
            optionPrice = optionPrice + sum;
        }
        return optionPrice;
    }


    /**
     * Index of the first entry with the same group and item id, case-sensitive, or -1 when none
     * matches.
     */
    private int isUpdateItemAvailable(UpdateOrderItem updateOrderItem, List<UpdateOrderItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (updateOrderItem.getGroupId().equals(itemList.get(i).getGroupId()) && updateOrderItem.getItemId().equals(itemList.get(i).getItemId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Add-item version of the same lookup; -1 means the entry is not yet in the list.
     */
    private int isAddItemAvailable(AddOrderItem addOrderItem, List<AddOrderItem> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (addOrderItem.getGroupId().equals(itemList.get(i).getGroupId()) && addOrderItem.getItemId().equals(itemList.get(i).getItemId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Recursively copies group, item, quantity and price into add items so edit-mode options can
     * be priced and sent in the add shape. Null or empty input gives an empty list, never null.
     */
    private List<AddOrderItem> convertOptions(List<UpdateOrderItem> updateOrderSubItems) {
        List<AddOrderItem> addOrderSubItems = new ArrayList<>();
        if (updateOrderSubItems != null && updateOrderSubItems.size() > 0) {
            for (UpdateOrderItem updateOrderItem : updateOrderSubItems) {
                AddOrderItem addOrderItem = new AddOrderItem();
                addOrderItem.setGroupId(updateOrderItem.getGroupId());
                addOrderItem.setItemId(updateOrderItem.getItemId());
                addOrderItem.setQuantity(updateOrderItem.getQuantity());
                addOrderItem.setPrice(updateOrderItem.getPrice());
                addOrderItem.setOptions(convertOptions(updateOrderItem.getOptions()));
                addOrderSubItems.add(addOrderItem);
            }
        }
        return addOrderSubItems;
    }

    /**
     * Fetches the group for the edit flow. With the brand's cached services it asks for the cached
     * group with options for the store, otherwise the plain group details. Without a connection it
     * sets the group error flag so RETRY calls it again.
     */
    private void getCachedGroupWithOptions(String groupId, String storeID) {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (groupRetrievalService != null) {
                groupRetrievalService.setGroupRetrievalListener(groupRetrievalListener);
                try {
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplicationUseCachedCatalogServices()) {
                        groupRetrievalService.getCachedGroupDetailsWithOptions(storeID, groupId);
                    } else {
                        groupRetrievalService.getGroupDetails(groupId);
                    }
                    showProgressDialog(getString(R.string.prog_title_retrieving_groups));
                } catch (IncentivioException error) {
                    Log.v(TAG, "[getCachedGroupWithOptions]Exception Occurred:" + error.getErrorMessage());
                    error.printStackTrace();
                }
            } else {
                Log.v(TAG, "[getCachedGroupWithOptions] Binding Service");
                Intent groupRetrievalServiceIntent = new Intent(getApplicationContext(), GroupRetrievalService.class);
                bindService(groupRetrievalServiceIntent, groupRetrievalServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            isGetGroupItemsError = true;
        }
    }

    /**
     * Downloads the store's cached catalogs so a later cached group fetch can succeed. The
     * connection repeats this once bound, and a missing connection sets the catalog error flag.
     */
    private void getCachedCatalogResponse() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (catalogRetrievalService != null) {
                catalogRetrievalService.setCatalogRetrievalListener(catalogRetrievalListener);
                try {
                    catalogRetrievalService.getCacheCatalogs(selectedStore.getStoreId());
                    showProgressDialog(getString(R.string.prog_title_retrieving_catalog));
                } catch (IncentivioException error) {
                    Log.v(TAG, "[getCachedCatalogResponse]Exception Occurred:" + error.getErrorMessage());
                    error.printStackTrace();
                }
            } else {
                Log.v(TAG, "[getCachedCatalogResponse] Binding Service");
                Intent catalogRetrievalServiceIntent = new Intent(getApplicationContext(), CatalogRetrievalService.class);
                bindService(catalogRetrievalServiceIntent, catalogRetrievalServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            isGetCachedCatalogError = true;
        }
    }

    /**
     * Direct group fetch used when cached catalog services are off; binding and offline handling
     * follow getCachedGroupWithOptions.
     */
    private void getGroupItems(String groupId) {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (groupRetrievalService != null) {
                groupRetrievalService.setGroupRetrievalListener(groupRetrievalListener);
                try {
                    groupRetrievalService.getGroupDetails(groupId);
                    showProgressDialog(getString(R.string.prog_title_retrieving_group_items));
                } catch (IncentivioException error) {
                    Log.v(TAG, "Exception Occurred:" + error.getErrorMessage());
                    error.printStackTrace();
                }
            } else {
                Log.v(TAG, "[getGroupItems] Binding Service");
                Intent groupRetrievalServiceIntent = new Intent(getApplicationContext(), GroupRetrievalService.class);
                bindService(groupRetrievalServiceIntent, groupRetrievalServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            isGetGroupItemsError = true;
        }
    }

    /**
     * Unbinds four service connections, each in its own try, because unbinding a connection that
     * was never bound throws and would otherwise stop the rest and skip super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        try {
            unbindService(addOrderItemServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "[addOrderItemServiceConnection]Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            unbindService(updateOrderItemServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "[updateOrderItemServiceConnection]Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            unbindService(groupRetrievalServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "[groupRetrievalServiceConnection]Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            unbindService(catalogRetrievalServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "[catalogRetrievalServiceConnection]Exception Occurred:" + e.getMessage());
            e.printStackTrace();
        }

        super.onDestroy();
    }


    private void showProgressDialog(String message) {
        showCustomProgressDialog(message);
    }

    private void stopProgressDialog() {
        closeCustomProgressDialog();
    }

    /**
     * Fills the add-mode view from the catalog item: title, description, image header, quantity
     * limits and base price, then builds the option sections. A null item leaves the view as laid
     * out.
     */
    private void setItemDetails(Item item) {
        if (item != null) {
            if (item.getDisplayInfo() != null && item.getDisplayInfo().size() > 0 && item.getDisplayInfo().get(0) != null) {
                DisplayInfo displayInfo = item.getDisplayInfo().get(0);

                itemTitleTextView.setText(CommonUtils.getFormattedText(displayInfo.getTitle()));

                // A long description is shown after the short one with a blank line between them;
                // otherwise the short one alone, or the view is hidden when both are empty.
                if (displayInfo.getLongDescription() != null && !displayInfo.getLongDescription().equals("")) {
                    if (displayInfo.getShortDescription() != null && !displayInfo.getShortDescription().isEmpty()) {
                        String shortLong = displayInfo.getShortDescription() + "\n\n" + displayInfo.getLongDescription();
                        itemDescriptionTextView.setText(shortLong);
                    } else {
                        itemDescriptionTextView.setText(displayInfo.getLongDescription());
                    }
                    itemDescriptionTextView.setVisibility(View.VISIBLE);

                } else if (displayInfo.getShortDescription() != null && !displayInfo.getShortDescription().equals("")) {
                    itemDescriptionTextView.setVisibility(View.VISIBLE);
                    itemDescriptionTextView.setText(displayInfo.getShortDescription());
                } else {
                    itemDescriptionTextView.setVisibility(View.GONE);
                }
                //loading image from URL
                if ((displayInfo.getMediumImage() != null) && (displayInfo.getMediumImage().size() > 0)) {
                    if (defaultImage != null) {
                        defaultImage.setVisibility(View.GONE);
                    }
                    // The header style is chosen from whether the item has medium images.
                    setupViews(true);
                    imageSliderLayout.setVisibility(View.VISIBLE);
                    initializeImageSlider(displayInfo.getMediumImage());
                } else {
                    imageFrame.setVisibility(View.GONE);
                    setupViews(false);
                }
            }
            // A maximum of 1 hides the picker; above 1 it caps the picker; 0 or less allows up to
            // 100. This only happens when the store can take orders.
            if (isStoreHasOrderCapability) {
                if (!AppConfigs.hideQtyPicker()) {
                    if (item.getMaxItemSelections() == 1) {
                        horizontalNumberPickerLayout.setVisibility(View.GONE);
                    } else {
                        horizontalNumberPickerLayout.setVisibility(View.VISIBLE);
                        if (item.getMaxItemSelections() > 1) {
                            horizontalNumberPicker.setMaxValue(item.getMaxItemSelections());
                        } else {
                            horizontalNumberPicker.setMaxValue(100);
                        }
                    }
                } else {
                    horizontalNumberPickerLayout.setVisibility(View.GONE);
                }
            }

            // Only a positive price replaces unitPrice, so a free item keeps the 0.00 it started
            // with. 4500 becomes 4.50.
            if (item.getPrice() > 0) {
                unitPrice = item.getPrice() / 1000.00;
            }
            // The button price comes first, then the inline section is built before the more
            // section, since the latter and updateCustomizeButtonText read the inline list it
            // creates.
            updateItemValueButton();
            replaceDetailPageCustomizeOptionsView();
            replaceDetailPageMoreCustomizeOptionsView();
            updateCustomizeButtonText();

        }
    }

    /**
     * Used when there is no header image: hides the support action bar and wires the custom bar's
     * title and back button.
     */
    private void setupCustomActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView textView = findViewById(R.id.action_bar_title);
        textView.setText(R.string.title_view_order_item);
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            textView.setAllCaps(true);
        }
        CommonUtils.setTextViewStyle(getApplicationContext(), textView, TextViewUtils.TextViewTypes.ACTION_BAR);
        ImageButton backBtn = findViewById(R.id.action_bar_back_image_button);

        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    /**
     * Loads the images into the pager. The page indicator uses a 5 dp radius and is hidden for a
     * single image. The loading overlay is hidden after two seconds whether or not the images have
     * finished.
     */
    private void initializeImageSlider(List<String> imageURL) {
        ImageSliderAdapter adapter = new ImageSliderAdapter(this, imageURL);
        imageSliderViewPager.setAdapter(adapter);
        final float density = getResources().getDisplayMetrics().density;
        imageSliderCirclePageIndicator.setRadius(5 * density);

        if (imageURL.size() == 1) {
            imageSliderCirclePageIndicator.setVisibility(View.GONE);
        } else {
            imageSliderCirclePageIndicator.setVisibility(View.VISIBLE);
            imageSliderCirclePageIndicator.setViewPager(imageSliderViewPager);
        }

        final Handler handler = new Handler();
        handler.postDelayed(() -> loadingLinearLayout.setVisibility(View.GONE), 2000);

    }

    /**
     * Fills the edit view. With a catalog item it first sets the picker limits by the same rules
     * as setItemDetails; with an order item it shows title, description, images, unit price,
     * quantity and instructions and builds the option sections. onCreate calls it with no catalog
     * item, the group and details callbacks with one.
     */
    private void setEditOrderItemDetails(OrderItem orderItem, Item Item) {
        if (Item != null) {
            if (!AppConfigs.hideQtyPicker()) {
                if (Item.getMaxItemSelections() == 1) {
                    horizontalNumberPickerLayout.setVisibility(View.GONE);
                } else {
                    horizontalNumberPickerLayout.setVisibility(View.VISIBLE);
                    if (Item.getMaxItemSelections() > 1) {
                        horizontalNumberPicker.setMaxValue(Item.getMaxItemSelections());
                    } else {
                        horizontalNumberPicker.setMaxValue(100);
                    }
                }
            } else {
                horizontalNumberPickerLayout.setVisibility(View.GONE);
            }

        }

        if (orderItem != null) {

            if (orderItem.getDisplayInfo() != null) {
                DisplayInfo displayInfo = orderItem.getDisplayInfo();

                itemTitleTextView.setText(CommonUtils.getFormattedText(displayInfo.getTitle()));

                if (displayInfo.getLongDescription() != null && !displayInfo.getLongDescription().equals("")) {

                    if (displayInfo.getShortDescription() != null && !displayInfo.getShortDescription().isEmpty()) {
                        String shortLong = displayInfo.getShortDescription() + "\n\n" + displayInfo.getLongDescription();
                        itemDescriptionTextView.setText(shortLong);
                    } else {
                        itemDescriptionTextView.setText(displayInfo.getLongDescription());
                    }
                    itemDescriptionTextView.setVisibility(View.VISIBLE);

                } else if (displayInfo.getShortDescription() != null && !displayInfo.getShortDescription().equals("")) {
                    itemDescriptionTextView.setVisibility(View.VISIBLE);
                    itemDescriptionTextView.setText(displayInfo.getShortDescription());
                } else {
                    itemDescriptionTextView.setVisibility(View.GONE);
                }

                //loading image from URL
                if ((displayInfo.getMediumImage() != null) && (displayInfo.getMediumImage().size() > 0)) {
                    if (defaultImage != null) {
                        defaultImage.setVisibility(View.GONE);
                    }
                    imageSliderLayout.setVisibility(View.VISIBLE);
                    initializeImageSlider(displayInfo.getMediumImage());
                    setupViews(true);

                } else {
                    imageFrame.setVisibility(View.GONE);
                    imageSliderLayout.setVisibility(View.GONE);
                    setupViews(false);
                }
            }
            if (orderItem.getUnitPrice() > 0) {
                unitPrice = orderItem.getUnitPrice() / 1000.00;
            }
            updateItemValueButton();
            // The quantity is set after the maximum so a stored quantity above the default limit
            // is not clipped.
            horizontalNumberPicker.setValue(orderItem.getQuantity());
            specialInstructionEditText.setText(orderItem.getItemInstructions());
            replaceDetailPageCustomizeOptionsView();
            replaceDetailPageMoreCustomizeOptionsView();
        }
    }

    /**
     * Builds the button text "<label> - $<price>". Dynamic totals already cover the quantity;
     * static totals are per item and multiplied, 6.00 × 2 = 12.00; a zero total falls back to
     * unitPrice × quantity. The same text goes to the content description.
     */
    private void updateItemValueButton() {
        NumberFormat localeFormatter = CommonUtils.getLocale("#0.00");
        double buttonPrice;
        if (totalPrice > 0) {
            if (isDynamicPriceEnabled()) {
                buttonPrice = totalPrice;
            } else {
                buttonPrice = totalPrice * totalQty;
            }

        } else {
            buttonPrice = unitPrice * totalQty;
        }
        String price = "$" + localeFormatter.format(buttonPrice);
        if (addOrderBtn != null) {
            String addOrderBtnText;
            if (isEditingOrderItem) {
                addOrderBtnText = getResources().getString(R.string.view_order_add_to_order_text);
            } else {
                addOrderBtnText = getResources().getString(R.string.view_order_add_to_order_text_value);
            }
            addOrderBtn.setText(CommonUtils.getFormattedText(addOrderBtnText + " - " + price));
            CommonUtils.setContentDescriptionForView(addOrderBtn, addOrderBtnText + " " + price, this);
        }
    }

    //Builds the customize tree, recursing into each item's option groups.
    private List<CustomizeOrderItemHolder.CustomizeOrderItem> getCustomizeOrderGroups(List<SubGroup> orderItemList) {
        // Each option group becomes a group entry with its own settings, and each of its items an
        // item entry carrying price, limits, stock state and a nested tree. The input list is
        // sorted by display rank in place.
        List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOrderItemList = new ArrayList<>();
        if (orderItemList != null && orderItemList.size() > 0) {
            sortOptionGroups(orderItemList);
            for (SubGroup group : orderItemList) {
                CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem = new CustomizeOrderItemHolder.CustomizeOrderItem();
                customizeOrderItem.itemType = CustomizeOrderItemHolder.CustomizeOrderItemType.ORDER_ITEM_TYPE_GROUP;
                customizeOrderItem.displayInfo = group.getDisplayInfo();
                customizeOrderItem.groupId = group.getGroupId();
                customizeOrderItem.maxItemSelections = getMaxItemSelections(group);
                customizeOrderItem.minItemSelections = getMinItemSelections(group);
                customizeOrderItem.selectionMandatory = group.isSelectionMandatory();
                customizeOrderItem.extendedAttributes = group.getExtendedAttributes();
                customizeOrderItem.maxQuantity = group.getMaxQuantity();
                customizeOrderItem.minQuantity = group.getMinQuantity();
                List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOrderSubItemList = new ArrayList<>();
                for (Item item : group.getItems()) {
                    CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderSubItem = new CustomizeOrderItemHolder.CustomizeOrderItem();
                    customizeOrderSubItem.itemType = CustomizeOrderItemHolder.CustomizeOrderItemType.ORDER_ITEM_TYPE_ITEM;
                    customizeOrderSubItem.displayInfo = item.getDisplayInfo();
                    customizeOrderSubItem.groupId = group.getGroupId();
                    customizeOrderSubItem.itemId = item.getItemId();
                    customizeOrderSubItem.price = item.getPrice();
                    customizeOrderSubItem.maxItemSelections = item.getMaxItemSelections();
                    customizeOrderSubItem.minItemSelections = item.getMinItemSelections();
                    customizeOrderSubItem.maxQuantity = item.getMaxQuantity();
                    customizeOrderSubItem.minQuantity = item.getMinQuantity();
                    // Out-of-stock items are never default, locked or preselected, and get an
                    // empty nested tree.
                    boolean isItemOutOfStock = isItemOutOfStock(item);
                    customizeOrderSubItem.isOutOfStock = isItemOutOfStock;
                    if (!isItemOutOfStock) {
                        customizeOrderSubItem.isDefault = item.isDefaultModifier();
                        customizeOrderSubItem.isMandatory = item.isLockedModifier();
                    }
                    // In add mode every default or locked item is preselected and marks its group
                    // selected.
                    if (!isEditingOrderItem) {
                        if ((item.isDefaultModifier() || item.isLockedModifier()) && !isItemOutOfStock) {
                            customizeOrderSubItem.itemSelected = true;
                            customizeOrderItem.itemSelected = true;
                        }
                    } else {
                        // In edit mode only the first default or locked item of a group is
                        // preselected, because the group is then marked selected and later items
                        // are skipped; updateCustomizeOrderGroups applies the real order choices
                        // afterwards.
                        if (!customizeOrderItem.itemSelected) {
                            if ((item.isDefaultModifier() || item.isLockedModifier()) && !isItemOutOfStock) {
                                customizeOrderSubItem.itemSelected = true;
                                customizeOrderItem.itemSelected = true;
                            }
                        }
                    }

                    if (!isItemOutOfStock) {
                        List<SubGroup> optionGroupsItems = item.getOptionGroups();
                        // Inherited parent groups are added to the item's own option group list,
                        // which mutates the item. The contains check keeps repeat builds from
                        // adding the same group again. When the item has no list of its own, a new
                        // list is used.
                        if (item.isInheritParentOptions() && (group.getOptionGroups() != null && !group.getOptionGroups().isEmpty())) {
                            if (optionGroupsItems == null) {
                                optionGroupsItems = new ArrayList<>();
                            }
                            List<SubGroup> availableGroups = group.getOptionGroups();
                            for (SubGroup availableGroup : availableGroups) {
                                if (!optionGroupsItems.contains(availableGroup)) {
                                    optionGroupsItems.add(availableGroup);
                                }
                            }
                        }
                        // The nested tree is built from the item's own groups plus any inherited
                        // ones, by the same rules.
                        customizeOrderSubItem.customizeOrderSubItems = getCustomizeOrderGroups(optionGroupsItems);
                    } else {
                        customizeOrderSubItem.customizeOrderSubItems = getCustomizeOrderGroups(new ArrayList<>());
                    }
                    customizeOrderSubItemList.add(customizeOrderSubItem);
                }
                customizeOrderItem.customizeOrderSubItems = customizeOrderSubItemList;
                customizeOrderItemList.add(customizeOrderItem);
            }
        }
        return customizeOrderItemList;
    }

    /**
     * True only when the item id is in the out-of-stock list loaded at startup; a null item, id or
     * list counts as in stock.
     */
    private boolean isItemOutOfStock(Item item) {
        if (item != null && outOfStockResponse != null && (outOfStockResponse.getOutOfStockItemList() != null && !outOfStockResponse.getOutOfStockItemList().isEmpty()) && (item.getItemId() != null && outOfStockResponse.getOutOfStockItemList().contains(item.getItemId()))) {
            return true;
        }
        return false;
    }

    /**
     * A group's own option group setting overrides its maximum unless the setting inherits group
     * settings; a null group gives 0.
     */
    private int getMaxItemSelections(SubGroup subGroup) {
        if (subGroup != null) {
            if (subGroup.getOptionGroupSetting() != null && !subGroup.getOptionGroupSetting().isInheritGroupSettings()) {
                return subGroup.getOptionGroupSetting().getMaxItemSelections();
            } else {
                return subGroup.getMaxItemSelections();
            }
        }
        //Shouldn't reach here.
        return 0;
    }


    /**
     * Same rule for the minimum selection count.
     */
    private int getMinItemSelections(SubGroup subGroup) {
        if (subGroup != null) {
            if (subGroup.getOptionGroupSetting() != null && !subGroup.getOptionGroupSetting().isInheritGroupSettings()) {
                return subGroup.getOptionGroupSetting().getMinItemSelections();
            } else {
                return subGroup.getMinItemSelections();
            }
        }
        //Shouldn't reach here.
        return 0;
    }

    /**
     * Sorts by display rank, lowest first. Equal ranks keep their order, since Collections.sort is
     * stable.
     */
    private void sortOptionGroups(List<SubGroup> optionGroupList) {
        Collections.sort(optionGroupList, (s1, s2) -> {
            if (s1.getDisplayRank() < s2.getDisplayRank())
                return -1;
            else if (s1.getDisplayRank() > s2.getDisplayRank())
                return 1;
            else
                return 0;
        });
    }

    /**
     * When there is no option group to show in either section, and the app config is present and
     * does not hide customization, the header becomes a fixed "no customization" label without
     * indicator or click action.
     */
    private void updateCustomizeButtonText() {
        if ((optionGroups == null || optionGroups.size() == 0 || !isCustomizeOptionsAvailable()) && !isDetailPageOptionsAvailable()) {
            AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
            if (appConfigResponse != null && !appConfigResponse.isHideCustomization()) {
                moreCustomizationOptionsTextView.setText(R.string.order_customize_btn_text_no);
                moreCustomizationOptionsTextView.setPadding(0, 0, 0, 0);
                moreCustomizationOptionsIndicatorImageView.setVisibility(View.GONE);
                moreCustomizationOptionsContainerLayout.setOnClickListener(null);
                moreCustomizationOptionsContainerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks the tree with an existing order's choices: every entry whose group and item id match
     * an order sub item is selected with that quantity, at least 0, and its group is marked
     * selected. Matching then recurses into the entry's nested tree with the sub item's own
     * options.
     */
    private void updateCustomizeOrderGroups(List<CustomizeOrderItemHolder.CustomizeOrderItem> customizeOrderItemList, List<OrderSubItem> orderSubItems) {
        if (customizeOrderItemList != null && customizeOrderItemList.size() > 0) {
            if (orderSubItems != null && orderSubItems.size() > 0) {
                for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem : customizeOrderItemList) {
                    for (CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderSubItem : customizeOrderItem.customizeOrderSubItems) {
                        for (OrderSubItem orderSubItem : orderSubItems) {
                            if (orderSubItem.getGroup().getGroupId().equals(customizeOrderSubItem.groupId) && orderSubItem.getItemId().equals(customizeOrderSubItem.itemId)) {
                                customizeOrderSubItem.itemSelected = true;
                                customizeOrderSubItem.selectedItemCount = Math.max(orderSubItem.getQuantity(), 0);
                                customizeOrderItem.itemSelected = true;
                                if (customizeOrderSubItem.customizeOrderSubItems != null && customizeOrderSubItem.customizeOrderSubItems.size() > 0) {
                                    //Apply the nested selections when the order sub item has options.
                                    if (orderSubItem.getOptions() != null && orderSubItem.getOptions().size() > 0) {
                                        updateCustomizeOrderGroups(customizeOrderSubItem.customizeOrderSubItems, orderSubItem.getOptions());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches full details for the edited item when the group response lacked its option groups.
     * It needs a connection, a bound service, binding first otherwise, and a selected store; each
     * missing piece ends in an alert or a bind.
     */
    private void getItemDetails() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (itemDetailsService != null) {
                itemDetailsService.setItemDetailsListener(itemDetailsListener);
                if (selectedStore != null) {
                    showProgressDialog(getString(R.string.loading_caption));
                    itemDetailsService.getItemDetails(selectedStore.getStoreId(), orderItem.getCatalogId(), orderItem.getGroup().getGroupId(), orderItem.getItemId());
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.store_is_not_selected));
                }
            } else {
                bindService(new Intent(getApplicationContext(), ItemDetailsService.class), itemDetailsServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * The toolbar back arrow closes the screen like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always finishes, so the result set so far is kept.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every exit through finish plays the back transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    /**
     * Shows why the selections are invalid: the fragment's last error message when present,
     * otherwise a default text with the item name. Closing the alert scrolls to the group at fault
     * or opens it.
     */
    private void showSelectionErrorDialog() {

        String currentSelectionMessage = CustomizeOrderFragment.getErrorMessage();

        String productNameClickable = getResources().getString(R.string.order_customize_clickable_text_sample) + " " + itemTitleTextView.getText().toString();

        String errorMessage;
        if (currentSelectionMessage != null && !currentSelectionMessage.equals("")) {
            errorMessage = getResources().getString(R.string.error_message_mandatory_item_selection_not_reached_statement_begin) + currentSelectionMessage + ".";
        } else {
            errorMessage = String.format(getResources().getString(R.string.error_message_mandatory_item_selection_not_reached_default_statement), productNameClickable);
        }

        CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, alertDialogType) -> {
            LinearLayout fragmentMenuOrderContainer = findViewById(R.id.detail_page_options_container);
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOptionGroupViewType() == IBrandProperties.OptionsGroupsViewType.TILE_VIEW) {
                //For tile view
                int position = customizeOrderGroupsDetailPage.indexOf(CustomizeOrderFragment.getInvalidSelectionItem());
                // In tile view, an invalid group that is not inline belongs to some option's
                // nested groups; its parent option is found and opened as a dialog.
                if (position == -1 && CustomizeOrderFragment.getInvalidSelectionItem() != null) {
                    CustomizeOrderItemHolder.CustomizeOrderItem item = getInvalidSelectionParentItemTileView(CustomizeOrderFragment.getInvalidSelectionItem());
                    openNestedOptionsAsBottomSheetDialog(item);
                } else {
                    // Posted so scrolling runs after layout. The first group scrolls to the
                    // container top; others add their row offset, which relies on the fragment's
                    // ScrollView holding one row per group.
                    containerScrollView.post(() -> {
                        if (position == 0) {
                            containerScrollView.smoothScrollTo(0, fragmentMenuOrderContainer.getTop());
                        } else {
                            LinearLayout linearLayout = ((LinearLayout) ((ScrollView) fragmentMenuOrderContainer.getChildAt(0)).getChildAt(0));
                            LinearLayout itemView = (LinearLayout) linearLayout.getChildAt(position);
                            containerScrollView.smoothScrollTo(0, fragmentMenuOrderContainer.getTop() + itemView.getTop());
                        }
                    });
                }
            } else {
                //For expand collapse view
                int position = customizeOrderGroupsDetailPage.indexOf(CustomizeOrderFragment.getInvalidSelectionItem());

                // In the expandable list an inline group is scrolled to and then expanded.
                if (position >= 0) {

                    containerScrollView.post(() -> {
                        LinearLayout linearLayout = ((LinearLayout) ((ScrollView) fragmentMenuOrderContainer.getChildAt(0)).getChildAt(0));
                        LinearLayout itemView = (LinearLayout) linearLayout.getChildAt(position);
                        containerScrollView.smoothScrollTo(0, fragmentMenuOrderContainer.getTop() + itemView.getTop());
                        customizeOrderFragmentDetailPage.expandInvalidNode(position, false, -1);
                    });

                } else {
                    // A nested group is located by its parent option position and its index in
                    // that option's groups. The scroll target adds up the tops of the group row,
                    // the option row and the nested group row, and the node is then expanded.
                    int[] position1 = getInvalidSelectionParentItemListView(CustomizeOrderFragment.getInvalidSelectionItem());
                    if (position1 != null && position1.length != 0) {
                        LinearLayout linearLayout = ((LinearLayout) ((ScrollView) fragmentMenuOrderContainer.getChildAt(0)).getChildAt(0));
                        TreeNodeWrapperView treeNodeWrapperView = ((TreeNodeWrapperView) linearLayout.getChildAt(position1[0]));

                        TreeNodeWrapperView parentTreeNodeWrapperView = ((TreeNodeWrapperView) treeNodeWrapperView.getNodeItemsContainer().getChildAt(0));

                        int groupYPos = fragmentMenuOrderContainer.getTop() + treeNodeWrapperView.getTop() +
                                treeNodeWrapperView.getNodeItemsContainer().getTop() +
                                (parentTreeNodeWrapperView.getTop()) + (parentTreeNodeWrapperView.getNodeItemsContainer().getTop());

                        if (parentTreeNodeWrapperView.getNodeItemsContainer().getChildAt(position1[1]) != null) {
                            View itemView = parentTreeNodeWrapperView.getNodeItemsContainer().getChildAt(position1[1]);
                            groupYPos += itemView.getTop();
                        }

                        containerScrollView.smoothScrollTo(0, groupYPos);
                        customizeOrderFragmentDetailPage.expandInvalidNode(position1[0], false, position1[1]);
                    }

                }
            }

        }, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, errorMessage);
    }

    /**
     * Finds the option item that owns a nested group in the tile tree, searching up to three
     * levels below each option's filtered list, first among inline groups and then in the
     * more-customization tree. When nothing contains it, the group itself is returned.
     */
    private CustomizeOrderItemHolder.CustomizeOrderItem getInvalidSelectionParentItemTileView(CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem) {

        for (int groupListIndex = 0; groupListIndex < customizeOrderGroupsDetailPage.size(); groupListIndex++) {
            if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems != null && !customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.isEmpty()) {
                for (int itemListIndex = 0; itemListIndex < customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.size(); itemListIndex++) {

                    if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered != null && !customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.isEmpty()) {

                        if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.contains(customizeOrderItem)) {
                            return customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                        }

                        for (int subItemListIndex = 0; subItemListIndex < customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.size(); subItemListIndex++) {
                            if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.contains(customizeOrderItem)) {
                                return customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                            }

                            for (int subItemGroupListIndex = 0; subItemGroupListIndex < customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.size(); subItemGroupListIndex++) {
                                if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.get(subItemGroupListIndex).customizeOrderSubItems.contains(customizeOrderItem)) {
                                    return customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int groupListIndex = 0; groupListIndex < customizeOrderGroups.size(); groupListIndex++) {
            if (customizeOrderGroups.get(groupListIndex).customizeOrderSubItems != null && !customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.isEmpty()) {
                for (int itemListIndex = 0; itemListIndex < customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.size(); itemListIndex++) {
                    if (customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered != null && !customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.isEmpty()) {

                        if (customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.contains(customizeOrderItem)) {
                            return customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                        }

                        for (int subItemListIndex = 0; subItemListIndex < customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.size(); subItemListIndex++) {
                            if (customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.contains(customizeOrderItem)) {
                                return customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                            }

                            for (int subItemGroupListIndex = 0; subItemGroupListIndex < customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.size(); subItemGroupListIndex++) {
                                if (customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItemsFiltered.get(subItemListIndex).customizeOrderSubItems.get(subItemGroupListIndex).customizeOrderSubItems.contains(customizeOrderItem)) {
                                    return customizeOrderGroups.get(groupListIndex).customizeOrderSubItems.get(itemListIndex);
                                }
                            }
                        }
                    }
                }
            }
        }

        return customizeOrderItem;
    }

    /**
     * For the list view, finds the option whose nested groups contain the given group. It returns
     * its inline group index and its position in that option's groups, e.g. {2, 1}, or null when
     * no inline option holds it.
     */
    private int[] getInvalidSelectionParentItemListView(CustomizeOrderItemHolder.CustomizeOrderItem customizeOrderItem) {

        for (int groupListIndex = 0; groupListIndex < customizeOrderGroupsDetailPage.size(); groupListIndex++) {
            if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems != null && !customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.isEmpty()) {
                for (int itemListIndex = 0; itemListIndex < customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.size(); itemListIndex++) {

                    if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems != null && !customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.isEmpty()) {
                        for (int subItemListIndex = 0; subItemListIndex < customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.size(); subItemListIndex++) {
                            if (customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.contains(customizeOrderItem)) {
                                int index = customizeOrderGroupsDetailPage.get(groupListIndex).customizeOrderSubItems.get(itemListIndex).customizeOrderSubItems.indexOf(customizeOrderItem);
                                return new int[]{groupListIndex, index};
                            }
                        }
                    }
                }
            }
        }

        return null;
    }
}
