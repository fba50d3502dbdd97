/*
 * Shows a bottom sheet listing order offers and lets the user apply one or decline all. Before
 * showing it, the caller supplies the offers response, the currently applied offer and the offer
 * type, plus optional listeners. On first view creation it builds the list. That list holds the
 * applicable offers, followed by the item-required offers in scan-to-pay mode, and each offer is
 * tagged with a numeric type from its variable-points or variable-amount flags. OrderOffersAdapter
 * tracks the selection, and Apply reports the chosen offer with the adapter's selected points and
 * amount. The sheet is capped at two thirds of the screen height and forced to the expanded state
 * once shown.
 */
package com.ce.android.base.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.OrderOffersAdapter;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.OrderOffer;
import com.ce.sdk.domain.order.OrderOffersResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet dialog fragment that lists the applicable order offers from which the user can apply one.
 */
public class ApplyOffersFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String APPLY_ORDER_OFFER_FRAGMENT_TAG = "apply_order_offer_fragment_tag";

    /**
     * Values accepted by setOfferType; any value other than OFFER_TYPE_SCAN_TO_PAY is handled like
     * the default.
     */
    public static final int OFFER_TYPE_DEFAULT = 1;
    public static final int OFFER_TYPE_SCAN_TO_PAY = 2;

    private ListView orderOfferListView;

    /**
     * Passed to the adapter so the currently applied offer and its amount can appear preselected.
     */
    private String selectedOfferId;
    private int appliedOfferAmount;
    private OrderOffersAdapter orderOffersAdapter;
    private View rootView;
    private TextView applyButton;
    /**
     * Holds offers in the same order as the adapter's positions, so the adapter's selected
     * position indexes into it.
     */
    private List<OrderOffer> orderOfferList;

    private ApplyOfferDoneListener applyOfferDoneListener;
    private RemoveAppliedOfferListener removeAppliedOfferListener;

    private int offerType = OFFER_TYPE_DEFAULT;

    private static String errorMessage;
    /**
     * Static, so the response is shared by every instance of this fragment and outlives any single
     * one.
     */
    private static OrderOffersResponse orderOffersResponse;

    public static String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window animations are set here because the dialog exists by onActivityCreated.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;

        // Posting with zero delay defers expansion to the next message-loop turn after the dialog
        // is shown, when the sheet view can be found; expansion shows the full sheet rather than
        // its collapsed peek height.
        getDialog().setOnShowListener(dialog ->
                new Handler().postDelayed(() -> {

                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }, 0));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Declining notifies the removal listener if one is set and dismisses in every case.
        if (id == R.id.no_thanks_text) {
            if (removeAppliedOfferListener != null) {
                removeAppliedOfferListener.onRemoveAppliedOffer();
            }

            dismiss();
        } else if (id == R.id.btn_apply) {
            // Apply does nothing and keeps the sheet open until an offer is selected, since -1
            // means no selection.
            if (applyOfferDoneListener != null && orderOffersAdapter.getSelectedPosition() != -1) {
                applyOfferDoneListener.onDoneApplyOffer(orderOfferList.get(orderOffersAdapter.getSelectedPosition()),
                        orderOffersAdapter.getSelectedPoints(), orderOffersAdapter.getSelectedAmount());
                dismiss();
            }
        }
    }

    /**
     * Sets the required parameter for showing applied offer selected in dashboard
     *
     * @param selectedOfferId   : Currently applied offers id
     * @param appliedOfferAmount: amount applied for the currently selected offer
     */
    public void setSelectedOffer(String selectedOfferId, int appliedOfferAmount) {
        this.selectedOfferId = selectedOfferId;
        this.appliedOfferAmount = appliedOfferAmount;
    }

    /**
     * Sets the offer response object
     *
     * @param orderOffersResponseObject response object for offers
     */
    public void setOffersResponse(OrderOffersResponse orderOffersResponseObject) {
        // Writes the shared static field, replacing the response for all instances.
        orderOffersResponse = orderOffersResponseObject;
    }

    /**
     * Sets the listener to inform the callee on successful selection of applicable offer
     *
     * @param applyOfferDoneListener apply offers fragment listener
     */
    public void setApplyOfferDoneListener(ApplyOfferDoneListener applyOfferDoneListener) {
        this.applyOfferDoneListener = applyOfferDoneListener;
    }

    /**
     * Sets the listener to inform the callee that user has selected no offer
     *
     * @param removeAppliedOfferListener remove applied offer listener
     */
    public void setRemoveAppliedOfferListener(RemoveAppliedOfferListener removeAppliedOfferListener) {
        this.removeAppliedOfferListener = removeAppliedOfferListener;
    }

    /**
     * Sets offer type to show
     *
     * @param offerType default or scan to pay offer type
     */
    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    private void setAdapterToOrderOfferList() {
        // The list and adapter are built only once, so recreating the view reuses them and keeps
        // the user's selection.
        if (orderOffersAdapter == null) {
            orderOfferList = new ArrayList<>();

            ArrayList<OrderOffer> finalOrderOfferResponseList = new ArrayList<>();

            // Scan-to-pay mode appends item-required offers after the applicable ones; with no
            // response set, the list stays empty.
            if (offerType == OFFER_TYPE_SCAN_TO_PAY) {
                if (orderOffersResponse != null) {
                    finalOrderOfferResponseList.addAll(orderOffersResponse.getApplicableOffers());
                    finalOrderOfferResponseList.addAll(orderOffersResponse.getItemRequiredOffers());
                }
            } else {
                if (orderOffersResponse != null) {
                    finalOrderOfferResponseList.addAll(orderOffersResponse.getApplicableOffers());
                }
            }

            // Setting offer type to current offer depending on attributes
            for (OrderOffer orderOffer : finalOrderOfferResponseList) {
                // Variable points is checked first, so an offer with both flags gets type 4; an
                // offer with neither gets 3.
                if (orderOffer.isVariablePoints()) {
                    orderOffer.setOfferType(4);
                } else if (orderOffer.isVariableAmount()) {
                    orderOffer.setOfferType(5);
                } else {
                    orderOffer.setOfferType(3);
                }

                orderOfferList.add(orderOffer);
            }

            // The callback fires when the adapter reports a selection and makes the Apply button
            // fully opaque.
            orderOffersAdapter = new OrderOffersAdapter(getActivity(), orderOfferList, selectedOfferId, appliedOfferAmount,
                    new OrderOffersAdapter.OfferSelectionListener() {
                        @Override
                        public void onOfferSelected() {
                            enableApplyButtonOnOfferSelection();
                        }
                    });
        }

        orderOfferListView.setAdapter(orderOffersAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.apply_offers_dialog, container);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Caps the sheet at two thirds of the screen height, e.g. 1920 pixels tall gives 1280.
            int maxHeight = (int) (height / 1.5f);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, maxHeight);
            rootView.setLayoutParams(params);
        }

        // Looked up on every view creation so the field points at the current list view.
        orderOfferListView = rootView.findViewById(R.id.apply_order_offer_list);
        setAdapterToOrderOfferList();

        TextView applyOfferTitle = rootView.findViewById(R.id.apply_offer_title);
        TextView applyOfferDescription = rootView.findViewById(R.id.apply_offer_description);
        applyButton = rootView.findViewById(R.id.btn_apply);
        if (offerType == OFFER_TYPE_SCAN_TO_PAY) {
            applyOfferDescription.setText(getString(R.string.applicable_offers_description_scan_to_pay_text));
            applyButton.setText(CommonUtils.getFormattedText(getString(R.string.scan_to_pay_apply_offer_button_text)));
        } else {
            applyButton.setText(CommonUtils.getFormattedText(getString(R.string.change_pw_apply_btn)));
        }
        TextView noThanksText = rootView.findViewById(R.id.no_thanks_text);
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isApplyAvailableOffersTextUnderlineEnable()) {
            noThanksText.setPaintFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        }

        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), applyOfferTitle, TextViewUtils.TextViewTypes.APPLY_OFFERS_TITLE);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), applyOfferDescription, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), noThanksText, TextViewUtils.TextViewTypes.APPLY_OFFERS_NO_THANKS);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), applyButton, TextViewUtils.TextViewTypes.BUTTON);

        applyButton.setOnClickListener(this);
        noThanksText.setOnClickListener(this);

        orderOfferListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Variable offers are scrolled to the top of the list after selection; fixed
                // offers only update the selection.
                orderOffersAdapter.setSelectedPosition(position);

                if (orderOfferList.get(position).isVariableAmount() || orderOfferList.get(position).isVariablePoints()) {
                    orderOfferListView.smoothScrollToPositionFromTop(position, 0);
                }
            }
        });

        return rootView;
    }

    private void enableApplyButtonOnOfferSelection() {
        // Only changes opacity; whether Apply acts is decided by the selected position in onClick.
        applyButton.setAlpha(1);
    }

    public interface ApplyOfferDoneListener {
        /**
         * Receives the chosen offer along with the points and amount read from the adapter at the
         * moment Apply was pressed.
         */
        void onDoneApplyOffer(OrderOffer appliedOffer, int selectedPoints, double selectedAmount);
    }

    public interface RemoveAppliedOfferListener {
        void onRemoveAppliedOffer();
    }
}
