/*
 * Shows order history as an expandable list in which each group is a header card for one order and
 * its single child is a detail card for the same order. getGroupView fills the header and wires
 * the reorder button, while getChildView rebuilds the detail card's summary, payment, instruction
 * and item rows on every bind. Both reuse views through a ViewHolder kept in the view tag. A
 * reorder click stores the order, its position and its id in fields, then copyOrder asks the copy
 * order service to duplicate the order; when the service is not yet connected it binds it, and the
 * connection callback retries. Results, progress and dialog choices go back to the owner through
 * OrderHistoryAdaptorListener, which must be set before any button is tapped.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.CustomOrderHistoryTwoColTableRow;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.swipe.CustomOrderHistoryTwoColTableRowOffer;
import com.ce.sdk.domain.order.Charge;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.order.Tax;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.CopyOrderListener;
import com.ce.sdk.services.order.CopyOrderService;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OrdersHistoryArrayAdaptor extends BaseExpandableListAdapter {

	/**
	 * Callbacks through which the adapter hands clicks, progress display and copied orders to its
	 * owner; the adapter calls them but does not check the listener for null in most places.
	 */
	public interface OrderHistoryAdaptorListener {
		void onCallButtonClicked(String locationId);

		void onimHereButtonRootLayout(FrameLayout view);

		void onMarkImHere(String orderId);

		/**
		 * isLocationNotAvailable is false after a successful copy and true when the user picks the
		 * show-locations option in an alert dialog.
		 */
		void onReorderButtonClicked(int position, Order order, boolean isLocationNotAvailable);

		void progressShow(String message);

		void progressDismiss();
	}

	/**
	 * Used both as a Context and for activity-only calls: the support fragment manager for
	 * dialogs, startActivity for tracking links, and onBackPressed after a dialog is dismissed.
	 */
	private AppCompatActivity context;
	/**
	 * One Order per group, indexed by group position; getGroup, getChild and both view builders
	 * read from it directly.
	 */
	private List<Order> expandableListDetail;
	private LayoutInflater layoutInflater;
	private OrderHistoryAdaptorListener orderHistoryAdaptorListener;
	/**
	 * Handed to every TransactionHistoryItemArrayAdapter built for a child card's item rows.
	 */
	private TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener orderHistoryItemAdapterListener;
	/**
	 * orderId, selectedOrder and position hold the most recent reorder click. The asynchronous
	 * copy callbacks, the dialog listener and the service connection callback read them later, so
	 * a newer click overwrites what an older request will report.
	 */
	private String orderId = "";
	private Order selectedOrder;
	private int position = 0;
	/**
	 * Cached reference from ServiceConnectionsHolder; it is refreshed on each copy attempt and on
	 * each service connection.
	 */
	private CopyOrderService copyOrderService = null;

	/**
	 * The owner listener starts as null and is only set through setOrderHistoryAdaptorListener, so
	 * button taps before that call have no receiver.
	 */
	public OrdersHistoryArrayAdaptor(AppCompatActivity context, List<Order> expandableListDetail, TransactionHistoryItemArrayAdapter.TransactionItemAdapterListener orderHistoryItemAdapterListener) {
		this.orderHistoryAdaptorListener = null;
		this.context = context;
		this.expandableListDetail = expandableListDetail;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderHistoryItemAdapterListener = orderHistoryItemAdapterListener;
	}

	public void setOrderHistoryAdaptorListener(OrderHistoryAdaptorListener orderHistoryAdaptorListener) {
		this.orderHistoryAdaptorListener = orderHistoryAdaptorListener;
	}

	/**
	 * Builds the detail card for a group. Every optional block is set to VISIBLE or GONE on each
	 * bind, so a recycled card never shows the previous order's values.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosititon,
                             boolean isLastChild, View convertView, ViewGroup parent) {
		View childView = convertView;

		// Inflates and caches views only when no recycled view is given. Styling and the
		// brand-driven call button visibility do not depend on the order, so they are applied once
		// here.
		if (childView == null) {
			childView = layoutInflater.inflate(R.layout.order_history_exp_child_card,
                    null);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.orderItemsView = (LinearLayout) childView.findViewById(R.id.order_item_view);
			viewHolder.orderSummary = (LinearLayout) childView.findViewById(R.id.order_summary);
			viewHolder.paymentSummary = (LinearLayout) childView.findViewById(R.id.order_payment);
			viewHolder.callButton = (Button) childView.findViewById(R.id.order_history_call_button);
			viewHolder.orderOptionNameTextView = (TextView) childView.findViewById(R.id.order_option_name_textView);
			viewHolder.imHereButtonRootLayout = childView.findViewById(R.id.imHereButtonRootLayout);
			viewHolder.trackOrderButton = (Button) childView.findViewById(R.id.track_order_button);
			CommonUtils.setTextViewStyle(context, viewHolder.trackOrderButton, TextViewUtils.TextViewTypes.BUTTON);
			viewHolder.imHereButtonLayout = (LinearLayout) childView.findViewById(R.id.imHereButtonLayout);
			viewHolder.imHereButton = (Button) childView.findViewById(R.id.order_history_im_here);
			CommonUtils.setTextViewStyle(context, viewHolder.imHereButton, TextViewUtils.TextViewTypes.BUTTON);

			if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCallStoreVisible()) {
				viewHolder.callButton.setVisibility(View.GONE);
			}
			CommonUtils.setTextViewStyle(context, viewHolder.callButton, TextViewUtils.TextViewTypes.BUTTON);
			childView.setTag(viewHolder);
		}

		// The child always uses the group's order, because getChildrenCount returns 1 and
		// childPosititon is never read.
		final Order order = expandableListDetail.get(groupPosition);

		final ViewHolder finalHolder = (ViewHolder) childView.getTag();
		
		
		CommonUtils.setTextViewStyle(context, finalHolder.orderOptionNameTextView, TextViewUtils.TextViewTypes.LABELS);
		
		// A missing option name hides the label instead of leaving the previous order's text in a
		// recycled card.
		if(order.getOrderOptionName() != null){
			finalHolder.orderOptionNameTextView.setText(CommonUtils.convertToCamelCase(order.getOrderOptionName()));
			finalHolder.orderOptionNameTextView.setVisibility(View.VISIBLE);
		}else {
			finalHolder.orderOptionNameTextView.setVisibility(View.GONE);
		}

		// The listener is replaced on each bind so that a click marks the order now shown, not the
		// one bound earlier to the same view.
		if (order.isDisplayImHereButton()) {
			finalHolder.imHereButtonRootLayout.setVisibility(View.VISIBLE);
			finalHolder.imHereButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The root layout is passed before marking, so the owner can hold the view
					// that onMarkImHere will affect.
					orderHistoryAdaptorListener.onimHereButtonRootLayout(finalHolder.imHereButtonRootLayout);
					orderHistoryAdaptorListener.onMarkImHere(order.getOrderId());
				}
			});

			finalHolder.imHereButtonLayout.startAnimation(CommonUtils.getButtonBlinkAnimation());
		} else {
			finalHolder.imHereButtonRootLayout.setVisibility(View.GONE);
		}

		// The tracking link opens through an ACTION_VIEW intent for whatever app handles the
		// parsed Uri; with no URL the button is hidden.
		if(order.getTrackingUrl() != null){
			finalHolder.trackOrderButton.setVisibility(View.VISIBLE);
			finalHolder.trackOrderButton.setOnClickListener(view -> {
				Intent webURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(order.getTrackingUrl()));
				context.startActivity(webURLIntent);
			});
		} else {
			finalHolder.trackOrderButton.setVisibility(View.GONE);
		}

		// The summary is cleared and rebuilt in this order: subtotal, charges heading, one row per
		// tax, one row per charge, tip, offer, total.
		finalHolder.orderSummary.removeAllViews();
		final OrderTotal orderTotal = order.getOrderTotal();

		// Tax and charge amounts go through this two-decimal pattern, and the other amounts use
		// "%.2f". Both give two decimals, so 3.5 shows as 3.50.
		NumberFormat formater = CommonUtils.getLocale("#0.00");

		if (orderTotal != null) {
			CustomOrderHistoryTwoColTableRow row = new CustomOrderHistoryTwoColTableRow(
					context);
			row.addRow(context.getString(R.string.text_subtotal), String
                    .format(CommonUtils.getLocale(), "%.2f", orderTotal.getDisplaySubtotal()));
			finalHolder.orderSummary.addView(row);
			addChargesText(finalHolder);

			// Taxes are listed only when a tax summary exists. If both case flags are on, the
			// lower-case branch is checked first and wins.
			if (orderTotal.getTaxSummary() != null) {
                for (Tax tax : orderTotal.getTaxSummary().getTaxes()) {
                    row = new CustomOrderHistoryTwoColTableRow(
                            context);
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTaxLowerCaseEnabled()) {
                        row.addRow(tax.getTaxDescription().toLowerCase(), formater
                                .format(tax.getDisplayTaxAmountApplied()));
                    } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTaxUpperCaseEnabled()) {
                        row.addRow(tax.getTaxDescription().toUpperCase(), formater
                                .format(tax.getDisplayTaxAmountApplied()));
                    } else {
                        row.addRow(tax.getTaxDescription(), formater
                                .format(tax.getDisplayTaxAmountApplied()));
                    }
                    finalHolder.orderSummary.addView(row);
                }
            }

            if (orderTotal.getChargeSummary() != null) {
                for (Charge charge : orderTotal.getChargeSummary().getCharges()) {
                    row = new CustomOrderHistoryTwoColTableRow(context);
					row.addRow(charge.getChargeDescription(), formater.format(charge.getDisplayChargeApplied()));
                    finalHolder.orderSummary.addView(row);
                }
            }

			// The tip row is always built but added only for a positive tip, so a zero tip leaves
			// no row.
			double tip = orderTotal.getDisplayGratuity();
			row = new CustomOrderHistoryTwoColTableRow(context);
			row.addRow(context.getString(R.string.order_cart_tip_label_text),
					String.format(CommonUtils.getLocale(), "%.2f", tip));
			if(tip > 0) {
				finalHolder.orderSummary.addView(row);
			}

			// Discounts use the offer row class and are added only when positive; 0.00 adds
			// nothing.
			double offerAmount = orderTotal.getDisplayTotalDiscountApplied();
			CustomOrderHistoryTwoColTableRowOffer rowOffer = new CustomOrderHistoryTwoColTableRowOffer(context);
			rowOffer.addRow(context.getString(R.string.order_cart_offer_label_text),
					String.format(CommonUtils.getLocale(), "%.2f", offerAmount));
			if(offerAmount > 0) {
				finalHolder.orderSummary.addView(rowOffer);
			}

			row = new CustomOrderHistoryTwoColTableRow(
					context);
			row.addRow(context.getString(R.string.text_ordertotal), String
                    .format(CommonUtils.getLocale(), "%.2f", orderTotal.getDisplayTotal()));
			finalHolder.orderSummary.addView(row);

			// The order id, option info, store name and fulfil time blocks are updated only inside
			// this branch, that is, only when the order has a total.
			if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderIdShowInHistory()) {
				// These views are looked up on each bind rather than at inflation and stored in
				// the holder as they are found.
				finalHolder.orderIdHolder = childView.findViewById(R.id.order_id_block);
				if(order.getOrderNumber() != null) {
					finalHolder.orderIdHolder.setVisibility(View.VISIBLE);
					finalHolder.orderIdCaptionTextView = childView.findViewById(R.id.order_id_label);
					if (finalHolder.orderIdCaptionTextView != null) {
						// The caption style depends on the brand's UI flag: LABELS normally,
						// PAST_ORDER_HEADER when the flag is on.
						if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
							CommonUtils.setTextViewStyle(context, finalHolder.orderIdCaptionTextView, TextViewUtils.TextViewTypes.LABELS);
						} else {
							CommonUtils.setTextViewStyle(context, finalHolder.orderIdCaptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
						}
					}
					finalHolder.orderIdTextView = childView.findViewById(R.id.order_id_text);
					if (finalHolder.orderIdTextView != null) {
						CommonUtils.setTextViewStyle(context, finalHolder.orderIdTextView, TextViewUtils.TextViewTypes.PRICE);
						finalHolder.orderIdTextView.setText(order.getOrderNumber());
					}
				} else {
					finalHolder.orderIdHolder.setVisibility(View.GONE);
				}
			}

			finalHolder.orderOptionInfoTextView = childView.findViewById(R.id.order_option_info);
			// Option instructions appear only when non-null and non-empty; an empty string hides
			// the block the same way null does.
			if (order.getOrderOptionInstructions() != null && !order.getOrderOptionInstructions().isEmpty()) {
				if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
					CommonUtils.setTextViewStyle(context, finalHolder.orderOptionInfoTextView, TextViewUtils.TextViewTypes.LABELS);
				} else {
					CommonUtils.setTextViewStyle(context, finalHolder.orderOptionInfoTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
				}
				finalHolder.orderOptionInfoTextView.setText(order.getOrderOptionInstructions());
				finalHolder.orderOptionInfoTextView.setVisibility(View.VISIBLE);
			}else {
				finalHolder.orderOptionInfoTextView.setVisibility(View.GONE);
			}

			finalHolder.storeNameHolder = childView.findViewById(R.id.store_name_block);
			// The store name needs both the brand flag and a location name; either one missing
			// hides the block.
			if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isStoreNameShowInHistory()) {
				if (order.getLocationName() != null) {
					finalHolder.storeNameHolder.setVisibility(View.VISIBLE);
					finalHolder.storeNameCaptionTextView = childView.findViewById(R.id.store_name_label);
					if (finalHolder.storeNameCaptionTextView != null) {
						if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
							CommonUtils.setTextViewStyle(context, finalHolder.storeNameCaptionTextView, TextViewUtils.TextViewTypes.LABELS);
						} else {
							CommonUtils.setTextViewStyle(context, finalHolder.storeNameCaptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
						}
					}
					finalHolder.storeNameTextView = childView.findViewById(R.id.store_name);
					childView.setTag(finalHolder);
					if (finalHolder.storeNameTextView != null) {
						if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
							CommonUtils.setTextViewStyle(context, finalHolder.storeNameTextView, TextViewUtils.TextViewTypes.PRICE);
						} else {
							CommonUtils.setTextViewStyle(context, finalHolder.storeNameTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
						}
						finalHolder.storeNameTextView.setText(order.getLocationName());
					}
				} else {
					finalHolder.storeNameHolder.setVisibility(View.GONE);
				}
			} else {
				finalHolder.storeNameHolder.setVisibility(View.GONE);
			}

			finalHolder.orderTimeHolder = childView.findViewById(R.id.order_time_block);
			// The fulfil time is shown through CommonUtils.formatterRequestDateTimeForPassOrders;
			// a null time hides the whole time block.
			if(order.getOrderFulfillTime() != null) {
				finalHolder.orderTimeCaptionTextView = childView.findViewById(R.id.order_time_label);
				if (finalHolder.orderTimeCaptionTextView != null) {
					if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
						CommonUtils.setTextViewStyle(context, finalHolder.orderTimeCaptionTextView, TextViewUtils.TextViewTypes.LABELS);
					} else {
						CommonUtils.setTextViewStyle(context, finalHolder.orderTimeCaptionTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
					}
				}
				finalHolder.orderTimeHolder.setVisibility(View.VISIBLE);
				finalHolder.orderTimeTextView = childView.findViewById(R.id.order_time_text);
				if (finalHolder.orderTimeTextView != null) {
					if (!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
						CommonUtils.setTextViewStyle(context, finalHolder.orderTimeTextView, TextViewUtils.TextViewTypes.PRICE);
					} else {
						CommonUtils.setTextViewStyle(context, finalHolder.orderTimeTextView, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
					}
					finalHolder.orderTimeTextView.setText(CommonUtils.formatterRequestDateTimeForPassOrders(order.getOrderFulfillTime()));
				}
			} else {
				finalHolder.orderTimeHolder.setVisibility(View.GONE);
			}
		}

		// Only the first check's payments are read; orders with no checks or no payments hide the
		// payment section.
		finalHolder.paymentSummary.removeAllViews();
		if(order.getChecks() != null && !order.getChecks().isEmpty()) {
			if (order.getChecks().get(0).getPayments() != null && !order.getChecks().get(0).getPayments().isEmpty()) {
				// The section is made visible and given its heading before the loop, and each
				// payment then adds its own rows.
				finalHolder.paymentSummary.setVisibility(View.VISIBLE);
				addPaymentText(finalHolder);
				for (int i = 0; i < order.getChecks().get(0).getPayments().size(); i++) {
					// A payment that has both a card type and last four digits adds two rows, for
					// example card type and "xxxx xxxx xxxx 1234". A payment missing either value
					// sets the whole section GONE, which also hides rows added for earlier
					// payments.
					if (order.getChecks().get(0).getPayments().get(i).getCardType() != null && order.getChecks().get(0).getPayments().get(i).getLastFour() != null) {
						CustomOrderHistoryTwoColTableRow row = new CustomOrderHistoryTwoColTableRow(
								context);
						row.hidePriceMark();
						row.addRow(context.getString(R.string.order_histrory_crad_type), order.getChecks().get(0).getPayments().get(i).getCardType());
						finalHolder.paymentSummary.addView(row);
						row = new CustomOrderHistoryTwoColTableRow(
								context);
						row.hidePriceMark();
						row.addRow(context.getString(R.string.order_histrory_crad_no), "xxxx xxxx xxxx " + order.getChecks().get(0).getPayments().get(i).getLastFour());
						finalHolder.paymentSummary.addView(row);
					}else {
						finalHolder.paymentSummary.setVisibility(View.GONE);
					}
				}
			}else {
				finalHolder.paymentSummary.setVisibility(View.GONE);
			}
		}else {
			finalHolder.paymentSummary.setVisibility(View.GONE);
		}

		// These views are looked up each bind, like the other optional blocks, before their
		// visibility is decided.
		finalHolder.specialInstructionLayout = childView.findViewById(R.id.specialInstructionLayout);
		finalHolder.specialInstructionTitleTextView = childView.findViewById(R.id.specialInstructionTitleTextView);
		finalHolder.specialInstructionDetailTextView = childView.findViewById(R.id.specialInstructionDetailTextView);
		// Special instructions need both the option information (used as the title) and the user's
		// response; if either is empty the block is hidden.
		if(order.getOrderOptionInformation() != null && !order.getOrderOptionInformation().isEmpty()
		&& order.getOrderOptionUserResponse() != null && !order.getOrderOptionUserResponse().isEmpty()) {
			finalHolder.specialInstructionTitleTextView.setText(order.getOrderOptionInformation());
			finalHolder.specialInstructionDetailTextView.setText(order.getOrderOptionUserResponse());
			finalHolder.specialInstructionLayout.setVisibility(View.VISIBLE);
		} else {
			finalHolder.specialInstructionLayout.setVisibility(View.GONE);
		}

		finalHolder.orderInstructionLayout = childView.findViewById(R.id.orderInstructionLayout);
		finalHolder.orderInstructionDetailTextView = childView.findViewById(R.id.orderInstructionDetailTextView);
		if(order.getOrderInstructions() != null && !order.getOrderInstructions().isEmpty()) {
			finalHolder.orderInstructionLayout.setVisibility(View.VISIBLE);
			finalHolder.orderInstructionDetailTextView.setText(order.getOrderInstructions());
		} else {
			finalHolder.orderInstructionLayout.setVisibility(View.GONE);
		}

		finalHolder.deliveryInstructionLayout = childView.findViewById(R.id.deliveryInstructionLayout);
		finalHolder.deliveryInstructionDetailTextView = childView.findViewById(R.id.deliveryInstructionDetailTextView);
		if(order.getDeliveryInstructions() != null && !order.getDeliveryInstructions().isEmpty()) {
			finalHolder.deliveryInstructionLayout.setVisibility(View.VISIBLE);
			finalHolder.deliveryInstructionDetailTextView.setText(order.getDeliveryInstructions());
		} else {
			finalHolder.deliveryInstructionLayout.setVisibility(View.GONE);
		}

        // A new item adapter is built on each bind. The cast requires getOrderItems to return an
        // ArrayList, otherwise a ClassCastException is thrown here.
        List<OrderItem> orderItemsArray = order.getOrderItems();
		if(orderItemsArray != null) {
			finalHolder.orderItemsView.setVisibility(View.VISIBLE);
			finalHolder.orderHistoryItemArrayAdapter = new TransactionHistoryItemArrayAdapter(context, (ArrayList<OrderItem>) orderItemsArray, orderHistoryItemAdapterListener);
			generateOrderItemsView(finalHolder.orderHistoryItemArrayAdapter, finalHolder.orderItemsView);
		} else {
			finalHolder.orderItemsView.setVisibility(View.GONE);
		}

		// The click is rebound each time so it reports this order's location id; the button may be
		// hidden by the brand setting but still gets the listener.
		finalHolder.callButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				orderHistoryAdaptorListener.onCallButtonClicked(order.getLocationId());
			}
		});

		return childView;
	}

	/**
	 * One holder type serves both layouts. A group view fills only its header fields and a child
	 * view only its detail fields, so the other set stays null.
	 */
	private static class ViewHolder {
		TextView orderIdCaptionTextView;
		TextView orderIdTextView;
		View orderTimeHolder;
		TextView orderTimeCaptionTextView;
		TextView orderTimeTextView;
		View storeNameHolder;
		TextView storeNameCaptionTextView;
		TextView storeNameTextView;
		LinearLayout deliveryInstructionLayout;
		TextView deliveryInstructionDetailTextView;
		LinearLayout orderInstructionLayout;
		TextView orderInstructionDetailTextView;
		LinearLayout specialInstructionLayout;
		TextView specialInstructionTitleTextView;
		TextView specialInstructionDetailTextView;
		View orderIdHolder;
        LinearLayout orderItemsView, orderSummary, paymentSummary;
        LinearLayout mainContainer;
        TextView devideroneTextView;
		TextView orderItem;
		TextView orderPrice;
		TextView orderDate;
		TextView orderStatus;
		TextView storeName;
		ImageView indicatorImageView;
		Button reorderButton;
		Button callButton;
		FrameLayout spaceView;
		Button imHereButton;
		LinearLayout imHereButtonLayout;
		FrameLayout imHereButtonRootLayout;
		TextView orderOptionNameTextView, orderOptionInfoTextView;
		Button trackOrderButton;
        TransactionHistoryItemArrayAdapter orderHistoryItemArrayAdapter;
	}

	/**
	 * Inflates a summary heading, styles it as TITLE or CUSTOM_POINTS_DESCRIPTION according to the
	 * brand's UI flag, applies the all-caps title setting and appends it to orderSummary.
	 */
	private void addOrderSummeryText(ViewHolder finalHolder) {
		View view = context.getLayoutInflater().inflate(R.layout.view_order_summery_text, null);
		TextView title = view.findViewById(R.id.order_summery_text);
		if(!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
			CommonUtils.setTextViewStyle(context, title, TextViewUtils.TextViewTypes.TITLE);
		}else {
			CommonUtils.setTextViewStyle(context, title, TextViewUtils.TextViewTypes.CUSTOM_POINTS_DESCRIPTION);
		}
		title.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
		finalHolder.orderSummary.addView(view);
	}

	/**
	 * Reuses the payment heading layout with the charges text. It always uses the TITLE style and
	 * is appended right after the subtotal row, so it precedes the tax and charge rows.
	 */
	private void addChargesText(ViewHolder finalHolder) {
		View view = context.getLayoutInflater().inflate(R.layout.view_payment_text, null);
		TextView title = view.findViewById(R.id.payment);
		title.setText(context.getString(R.string.charges_text));
		CommonUtils.setTextViewStyle(context, title, TextViewUtils.TextViewTypes.TITLE);
		title.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
		finalHolder.orderSummary.addView(view);
	}

	/**
	 * Adds the payment heading at the top of paymentSummary; it must run after removeAllViews and
	 * before the card rows so that it stays first.
	 */
	private void addPaymentText(ViewHolder finalHolder) {
		View view = context.getLayoutInflater().inflate(R.layout.view_payment_text, null);
		TextView title = view.findViewById(R.id.payment);
		if(!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled()) {
			CommonUtils.setTextViewStyle(context, title, TextViewUtils.TextViewTypes.TITLE);
		}else {
			CommonUtils.setTextViewStyle(context, title, TextViewUtils.TextViewTypes.CUSTOM_POINTS_DESCRIPTION);
		}
		title.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
		finalHolder.paymentSummary.addView(view);
	}

	/**
	 * The child object is the group's Order itself, because each group has exactly one detail
	 * card.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.expandableListDetail.get(groupPosition);
	}

	/**
	 * Every group has one child, so a constant child id is enough to tell children apart within a
	 * group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Order getGroup(int groupPosition) {
		return this.expandableListDetail.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.expandableListDetail.size();
	}

	/**
	 * Group ids are positions, so an order's id changes if the list is reordered even though
	 * hasStableIds reports true.
	 */
	@Override
	public long getGroupId(int position) {
		return position;
	}

	/**
	 * Builds the header card: the first item with a count of extra items, the total, the order
	 * type, the store, the closed date, and the expand state.
	 */
	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
		View view = convertView;

		// Header styling and reorder button visibility do not depend on the order, so they are set
		// once per inflated view. The button is hidden when the brand disables reordering or only
		// the location view is enabled.
		if (view == null) {
			view = layoutInflater.inflate(R.layout.order_history_exp_header_card, null);
			ViewHolder viewHolder = new ViewHolder();

			viewHolder.orderItem = (TextView) view.findViewById(R.id.order_id);
			viewHolder.orderPrice = (TextView) view.findViewById(R.id.price);
			viewHolder.orderDate = (TextView) view.findViewById(R.id.date);
			viewHolder.orderStatus = (TextView) view.findViewById(R.id.status);
			viewHolder.storeName = (TextView) view.findViewById(R.id.store_name);
			viewHolder.devideroneTextView = (TextView) view.findViewById(R.id.divider_one);
			viewHolder.mainContainer = (LinearLayout) view.findViewById(R.id.main_container);
			viewHolder.spaceView = view.findViewById(R.id.space_view);

			CommonUtils.setTextViewStyle(context, viewHolder.orderPrice, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
			CommonUtils.setTextViewStyle(context, viewHolder.orderDate, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
			CommonUtils.setTextViewStyle(context, viewHolder.orderStatus, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);
			CommonUtils.setTextViewStyle(context, viewHolder.storeName, TextViewUtils.TextViewTypes.PAST_ORDER_HEADER);

			CommonUtils.setTextViewStyle(context, viewHolder.orderItem, TextViewUtils.TextViewTypes.GROUP_ITEM_TITLE);

			viewHolder.indicatorImageView = (ImageView) view.findViewById(R.id.order_history_indicator);

			viewHolder.reorderButton = (Button) view.findViewById(R.id.reorder_button);

			if(!IncentivioAplication.getIncentivioAplicationInstance().getBrand().isReorderButtonInPastOrderEnabled() || CommonUtils.isOnlyLocationViewEnabled()) {
				viewHolder.reorderButton.setVisibility(View.GONE);
			}

			CommonUtils.setTextViewStyle(context, viewHolder.reorderButton, TextViewUtils.TextViewTypes.BUTTON);

			view.setTag(viewHolder);
		}

		Order orderHistoryDetails = getGroup(groupPosition);

		final ViewHolder holder = (ViewHolder) view.getTag();

		Drawable drawable;

		// An expanded group gets the expanded background and hides the spacer so the header joins
		// its child card; a collapsed group shows the spacer.
		if (isExpanded) {
			drawable = ResourcesCompat.getDrawable(context.getResources(),
					R.drawable.expandable_list_view_parent_background_expaned, null);
			holder.spaceView.setVisibility(View.GONE);
		}
		else {
			drawable = ResourcesCompat.getDrawable(context.getResources(),
					R.drawable.expandable_list_view_parent_background, null);
			holder.spaceView.setVisibility(View.VISIBLE);
		}
		holder.mainContainer.setBackground(drawable);

		int imageResourceId = isExpanded ? R.drawable.indicator_up
				: R.drawable.indicator_down;
		holder.indicatorImageView.setImageResource(imageResourceId);

		// The title is set only when a first item exists. With no items, a recycled header keeps
		// the text of the order it showed before.
		if (orderHistoryDetails.getOrderItems() != null && !orderHistoryDetails.getOrderItems().isEmpty() && orderHistoryDetails.getOrderItems().get(0) != null) {
			String itemInfoTitle = orderHistoryDetails.getOrderItems().get(0).getDisplayInfoTitle();
			// The count excludes the first item. With 3 items, numberOfItems is 2 and the title
			// reads the first item's title, then " + 2 ", then the text_more string; with 1 item
			// only the title is shown.
			long numberOfItems = orderHistoryDetails.getOrderItems().stream().count() - 1;

			if(numberOfItems == 0) {
				holder.orderItem.setText(CommonUtils.getFormattedText(itemInfoTitle));
			}else {
				holder.orderItem.setText(CommonUtils.getFormattedText(itemInfoTitle + " + " + numberOfItems + " " + context.getString(R.string.text_more)));
			}
		}

		OrderTotal orderTotal = orderHistoryDetails.getOrderTotal();
		if (orderTotal != null) {
			// The total is shown with a literal dollar sign and two decimals, so 12.5 becomes
			// "$12.50".
			double itemPrice = orderTotal.getDisplayTotal();
			String itemPriceString = "$" + String.format(CommonUtils.getLocale(),
					"%.2f", itemPrice);
			holder.orderPrice.setText(itemPriceString);
		}

		if (orderHistoryDetails.getOrderType() != null) {
			holder.orderStatus.setText(CommonUtils.convertToCamelCase(orderHistoryDetails.getOrderType()));
			holder.orderStatus.setVisibility(View.VISIBLE);
		} else {
			holder.orderStatus.setVisibility(View.GONE);
		}

		if (orderHistoryDetails.getLocationName() != null) {
			holder.storeName.setText(CommonUtils.getFormattedText(orderHistoryDetails.getLocationName()));
			holder.storeName.setVisibility(View.VISIBLE);
			holder.devideroneTextView.setVisibility(View.VISIBLE);
		} else {
			holder.storeName.setVisibility(View.GONE);
			holder.devideroneTextView.setVisibility(View.GONE);
		}

		// The closed time string is turned into a month-and-day label by getClosedDate.
		holder.orderDate.setText(getClosedDate(orderHistoryDetails.getClosedTime()));

		// Registers this adapter's callback on the shared holder on every group bind, so a later
		// copy order service connection reaches this adapter.
		ServiceConnectionsHolder.getInstance().setServiceConnectionsHolderListener(this.serviceConnectionsHolderListener);

		// The order and its position travel on the button's tags, so the click reads whatever was
		// bound most recently to this recycled button.
		holder.reorderButton.setTag(R.string.view_tag_key_order, orderHistoryDetails);
		holder.reorderButton.setTag(R.string.view_tag_key_position, groupPosition);
		// Saves the clicked order in fields before copying, because the success, dialog and
		// service connection callbacks all run later and read them.
		holder.reorderButton.setOnClickListener(view1 -> {
			Order order = (Order) view1.getTag(R.string.view_tag_key_order);
			this.position = (int) view1.getTag(R.string.view_tag_key_position);
			this.selectedOrder = order;
			this.orderId = order.getOrderId();

			copyOrder(this.orderId);
		});

		return view;
	}

	/**
	 * Parses the time with CommonUtils.getDate, then formats it in the device's default locale and
	 * time zone as the full month name followed by a two-digit day.
	 */
	private String getClosedDate(String orderTime) {
		Date openorderDate = CommonUtils.getDate(orderTime);
		SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM dd", Locale.getDefault());
		sdf2.setTimeZone(TimeZone.getDefault());
		return sdf2.format(openorderDate);
	}

	/**
	 * Fills a plain LinearLayout with every row the adapter produces. It passes a null convertView
	 * so each row is a new view, after removing the previous rows. A null adapter leaves the
	 * layout unchanged.
	 */
	private void generateOrderItemsView(ListAdapter adapter, LinearLayout orderItemsView) {
		if (adapter != null) {
			int itemsNumber = adapter.getCount();
			orderItemsView.removeAllViewsInLayout();

			for (int i = 0; i < itemsNumber; i++) {

				View view = adapter.getView(i, null, orderItemsView);
				orderItemsView.addView(view);
			}
		}
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * The detail card cannot be selected as a whole; its buttons handle their own clicks.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Shows progress first, then either calls the connected copy order service, binds the service
	 * so the connection callback can retry, or shows a no-internet dialog whose buttons dismiss
	 * the progress.
	 */
	private void copyOrder(String orderId) {
		this.orderHistoryAdaptorListener.progressShow(context.getString(R.string.prog_title_copy_order));
		if (CommonUtils.isConnectionAvailable(this.context)) {
			// The listener is set before copyOrder so the result reaches this adapter's
			// copyOrderListener.
			if (ServiceConnectionsHolder.getInstance().isCopyOrderServiceConnected()) {
				this.copyOrderService = ServiceConnectionsHolder.getInstance().getCopyOrderService();
				if (this.copyOrderService != null && orderId != null) {
					this.copyOrderService.setCopyOrderListener(this.copyOrderListener);
					this.copyOrderService.copyOrder(orderId);
				}
			} else {
				// 21 identifies the copy order service connection
				IncentivioAplication.getIncentivioAplicationInstance().bindService(21);
			}
		} else {
			CommonUtils.displayAlertDialog(context.getSupportFragmentManager(), this.customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
		}
	}

	/**
	 * Handles the copy result: success passes the copied order and the stored position to the
	 * owner as an available location; errors show a dialog and dismiss progress.
	 */
	private CopyOrderListener copyOrderListener = new CopyOrderListener() {
		@Override
		public void onCopyOrderRequestServiceSuccess(Order order) {
			orderHistoryAdaptorListener.progressDismiss();
			if (orderHistoryAdaptorListener != null) {
				orderHistoryAdaptorListener.onReorderButtonClicked(position, order, false);
			}
		}

		@Override
		public void onCopyOrderRequestServiceError(IncentivioException exception) {
			// A 404 status shows the item-not-available dialog with its message; any other error,
			// or a null exception, shows the generic error dialog.
			if (exception != null && exception.getStatusCode() == 404) {
				CommonUtils.displayAlertDialog(context.getSupportFragmentManager(), customAlertDialogListener,
						CustomAlertDialog.CustomAlertDialogType.NO_ITEM_ERROR, context.getResources().getString(R.string.item_not_available_message));
			} else {
				CommonUtils.displayAlertDialog(context.getSupportFragmentManager(), customAlertDialogListener,
						CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
			}
			orderHistoryAdaptorListener.progressDismiss();
		}
	};

	/**
	 * Maps the buttons of the dialogs shown by this adapter to owner calls. SHOW_LOCATIONS reports
	 * the stored order as having no available location; RETRY only dismisses progress.
	 */
	private CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = new CustomAlertDialog.CustomAlertDialogListener() {
		@Override
		public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent buttonEvent, CustomAlertDialog.CustomAlertDialogType customAlertDialogType) {
			switch (buttonEvent) {
				case SHOW_LOCATIONS:
					if (orderHistoryAdaptorListener != null) {
						orderHistoryAdaptorListener.onReorderButtonClicked(position, selectedOrder, true);
					}
					break;
				case RETRY:
					orderHistoryAdaptorListener.progressDismiss();
					break;
				// OK and DISMISS dismiss progress and then trigger the activity's back navigation.
				case OK:
				case DISMISS:
					orderHistoryAdaptorListener.progressDismiss();
					context.onBackPressed();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Completes a reorder that had to wait for the service to bind; other connection values are
	 * ignored.
	 */
	private ServiceConnectionsHolder.ServiceConnectionsHolderListener serviceConnectionsHolderListener = new ServiceConnectionsHolder.ServiceConnectionsHolderListener() {
		@Override
		public void onServiceConnected(int serviceConnectionHolderValue) {
			switch (serviceConnectionHolderValue) {
				// copy order service connection
				case 21:
					// Retries with the stored orderId. copyOrder shows progress again and now
					// finds the service connected.
					copyOrderService = ServiceConnectionsHolder.getInstance().getCopyOrderService();
					if (copyOrderService != null) {
						copyOrderService.setCopyOrderListener(copyOrderListener);
						copyOrder(orderId);
					}
					break;
				default:
					break;
			}
		}

		// Disconnection is ignored; the cached copyOrderService field keeps its last value until
		// the next copy attempt.
		@Override
		public void onServiceDisconnected(int serviceConnectionHolderValue) {

		}
	};
}
