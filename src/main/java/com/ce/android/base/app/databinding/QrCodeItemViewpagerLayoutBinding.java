/*
 * Gives typed access to every view of the qr_code_item_viewpager_layout resource, whose top-level
 * view is a CardView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * in a fixed order and then hands all the views to the private constructor. The result is an
 * immutable holder whose fields point into one view tree. If any id is absent, bind throws instead
 * of returning a partial binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * All fields are final and are set once by the private constructor, so a binding always reflects
 * the tree it was built from. If the views are later removed from that tree, the fields still
 * refer to them.
 */
public final class QrCodeItemViewpagerLayoutBinding implements ViewBinding {
    /**
     * The top-level CardView of the inflated layout, exposed through getRoot; it is the same
     * object as cardLayout.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView addFundsTextView;

    @NonNull
    public final ImageView addGiftCardImageView;

    @NonNull
    public final TextView cardBalanceLabelTextView;

    @NonNull
    public final TextView cardBalanceTextView;

    /**
     * Barriers are ConstraintLayout helpers that position other views; they are looked up like any
     * other child, so their ids must exist in the layout.
     */
    @NonNull
    public final Barrier cardDetailsBarrier;

    /**
     * Not found by id: bind fills it by casting the root view itself, so it always refers to the
     * same CardView as rootView.
     */
    @NonNull
    public final CardView cardLayout;

    @NonNull
    public final ImageView cardTypeImageView;

    @NonNull
    public final LinearLayout creditCardDetailLayout;

    @NonNull
    public final TextView creditCardDetailTextView;

    @NonNull
    public final TextView creditCardHolderNameTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView giftCardAddFundTextView;

    @NonNull
    public final LinearLayout giftCardDetailLayout;

    @NonNull
    public final TextView giftCardNumberTextView;

    @NonNull
    public final TextView manageCardTextView;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final Barrier optionsBarrier;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ImageView qrImageView;

    @NonNull
    public final TextView realPreOrderCardTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so bind is the only way to get an instance; every argument has already passed a
     * null check there.
     */
    private QrCodeItemViewpagerLayoutBinding(@NonNull CardView rootView,
            @NonNull TextView addFundsTextView, @NonNull ImageView addGiftCardImageView,
            @NonNull TextView cardBalanceLabelTextView, @NonNull TextView cardBalanceTextView,
            @NonNull Barrier cardDetailsBarrier, @NonNull CardView cardLayout,
            @NonNull ImageView cardTypeImageView, @NonNull LinearLayout creditCardDetailLayout,
            @NonNull TextView creditCardDetailTextView,
            @NonNull TextView creditCardHolderNameTextView, @NonNull TextView descriptionTextView,
            @NonNull TextView giftCardAddFundTextView, @NonNull LinearLayout giftCardDetailLayout,
            @NonNull TextView giftCardNumberTextView, @NonNull TextView manageCardTextView,
            @NonNull LinearLayout optionLayout, @NonNull Barrier optionsBarrier,
            @NonNull ConstraintLayout parentLayout, @NonNull ImageView qrImageView,
            @NonNull TextView realPreOrderCardTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.addFundsTextView = addFundsTextView;
        this.addGiftCardImageView = addGiftCardImageView;
        this.cardBalanceLabelTextView = cardBalanceLabelTextView;
        this.cardBalanceTextView = cardBalanceTextView;
        this.cardDetailsBarrier = cardDetailsBarrier;
        this.cardLayout = cardLayout;
        this.cardTypeImageView = cardTypeImageView;
        this.creditCardDetailLayout = creditCardDetailLayout;
        this.creditCardDetailTextView = creditCardDetailTextView;
        this.creditCardHolderNameTextView = creditCardHolderNameTextView;
        this.descriptionTextView = descriptionTextView;
        this.giftCardAddFundTextView = giftCardAddFundTextView;
        this.giftCardDetailLayout = giftCardDetailLayout;
        this.giftCardNumberTextView = giftCardNumberTextView;
        this.manageCardTextView = manageCardTextView;
        this.optionLayout = optionLayout;
        this.optionsBarrier = optionsBarrier;
        this.parentLayout = parentLayout;
        this.qrImageView = qrImageView;
        this.realPreOrderCardTextView = realPreOrderCardTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the CardView that the caller adds to a container or hands to an adapter; the
     * declared return type narrows ViewBinding's View.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
     * container until the view is added to one.
     */
    @NonNull
    public static QrCodeItemViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeItemViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // that parent without attaching; attaching happens separately just below.
        View root = inflater.inflate(R.layout.qr_code_item_viewpager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so the binding is the same whether or not the view
        // was added to parent.
        return bind(root);
    }

    @NonNull
    public static QrCodeItemViewpagerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // not found.
        int id;
        // A labeled block: any failed lookup breaks out to the throw after the block, and reaching
        // the return means every required view was found. Lookups run in field order, so if both
        // optionLayout and titleTextView are missing, only optionLayout is reported.
        missingId: {
            id = R.id.addFundsTextView;
            // findChildViewById searches below rootView and returns the view typed by the
            // assignment; a view with this id but of another type fails with ClassCastException
            // here, not with the missing-id error.
            TextView addFundsTextView = ViewBindings.findChildViewById(rootView, id);
            if (addFundsTextView == null) {
                break missingId;
            }

            id = R.id.addGiftCardImageView;
            ImageView addGiftCardImageView = ViewBindings.findChildViewById(rootView, id);
            if (addGiftCardImageView == null) {
                break missingId;
            }

            id = R.id.cardBalanceLabelTextView;
            TextView cardBalanceLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardBalanceLabelTextView == null) {
                break missingId;
            }

            id = R.id.cardBalanceTextView;
            TextView cardBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardBalanceTextView == null) {
                break missingId;
            }

            id = R.id.cardDetailsBarrier;
            Barrier cardDetailsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (cardDetailsBarrier == null) {
                break missingId;
            }

            // No lookup is needed because this field names the root itself; the cast throws
            // ClassCastException if the root is not a CardView.
            CardView cardLayout = (CardView) rootView;

            id = R.id.cardTypeImageView;
            ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeImageView == null) {
                break missingId;
            }

            id = R.id.creditCardDetailLayout;
            LinearLayout creditCardDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditCardDetailLayout == null) {
                break missingId;
            }

            id = R.id.creditCardDetailTextView;
            TextView creditCardDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardDetailTextView == null) {
                break missingId;
            }

            id = R.id.creditCardHolderNameTextView;
            TextView creditCardHolderNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardHolderNameTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.giftCardAddFundTextView;
            TextView giftCardAddFundTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardAddFundTextView == null) {
                break missingId;
            }

            id = R.id.giftCardDetailLayout;
            LinearLayout giftCardDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftCardDetailLayout == null) {
                break missingId;
            }

            id = R.id.giftCardNumberTextView;
            TextView giftCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardNumberTextView == null) {
                break missingId;
            }

            id = R.id.manageCardTextView;
            TextView manageCardTextView = ViewBindings.findChildViewById(rootView, id);
            if (manageCardTextView == null) {
                break missingId;
            }

            id = R.id.optionLayout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.optionsBarrier;
            Barrier optionsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (optionsBarrier == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.qrImageView;
            ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrImageView == null) {
                break missingId;
            }

            id = R.id.realPreOrderCardTextView;
            TextView realPreOrderCardTextView = ViewBindings.findChildViewById(rootView, id);
            if (realPreOrderCardTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; swapping two views of
            // the same type, such as two TextViews, would still compile but bind the wrong views.
            return new QrCodeItemViewpagerLayoutBinding((CardView) rootView, addFundsTextView,
                    addGiftCardImageView, cardBalanceLabelTextView, cardBalanceTextView,
                    cardDetailsBarrier, cardLayout, cardTypeImageView, creditCardDetailLayout,
                    creditCardDetailTextView, creditCardHolderNameTextView, descriptionTextView,
                    giftCardAddFundTextView, giftCardDetailLayout, giftCardNumberTextView,
                    manageCardTextView, optionLayout, optionsBarrier, parentLayout, qrImageView,
                    realPreOrderCardTextView, titleTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // qrImageView yields a message ending in id/qrImageView.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, because callers rely on the
        // @NonNull result and fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
