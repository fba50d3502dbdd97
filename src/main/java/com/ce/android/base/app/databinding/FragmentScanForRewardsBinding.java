/*
 * Inflates or wraps the fragment_scan_for_rewards layout and keeps typed references to its root
 * LinearLayout and fourteen child views, so callers use fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which resolves every child by id from the given root and
 * calls the private constructor only after that. A binding therefore exists only when all fourteen
 * views were found. Every field is final and set once, so an instance refers to one view tree, and
 * a newly inflated tree needs a new binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing the concrete layout.
 */
public final class FragmentScanForRewardsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addedOffersCount;

    @NonNull
    public final TextView addedOffersCountText;

    @NonNull
    public final ImageView appliedOfferIcon;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ImageView availableOfferIcon;

    @NonNull
    public final CardView cardLayout;

    @NonNull
    public final TextView cardNameTextView;

    @NonNull
    public final TextView cardNumberTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final RelativeLayout offerLayout;

    @NonNull
    public final TextView offerTextView;

    /**
     * Like every public field here, this is non-null once construction succeeds, because bind
     * rejects a missing view before the constructor runs.
     */
    @NonNull
    public final ProgressBar pbGetOffersCount;

    @NonNull
    public final ImageView qrImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor itself stores the references without further checks.
     */
    private FragmentScanForRewardsBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout addedOffersCount, @NonNull TextView addedOffersCountText,
                                          @NonNull ImageView appliedOfferIcon, @NonNull ImageView arrowImageView,
                                          @NonNull ImageView availableOfferIcon, @NonNull CardView cardLayout,
                                          @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
                                          @NonNull TextView descriptionTextView, @NonNull RelativeLayout offerLayout,
                                          @NonNull TextView offerTextView, @NonNull ProgressBar pbGetOffersCount,
                                          @NonNull ImageView qrImageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.addedOffersCount = addedOffersCount;
        this.addedOffersCountText = addedOffersCountText;
        this.appliedOfferIcon = appliedOfferIcon;
        this.arrowImageView = arrowImageView;
        this.availableOfferIcon = availableOfferIcon;
        this.cardLayout = cardLayout;
        this.cardNameTextView = cardNameTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.descriptionTextView = descriptionTextView;
        this.offerLayout = offerLayout;
        this.offerTextView = offerTextView;
        this.pbGetOffersCount = pbGetOffersCount;
        this.qrImageView = qrImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanForRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanForRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is left false. The parent can then supply
        // LayoutParams for the root, while attaching stays under this method's control below.
        View root = inflater.inflate(R.layout.fragment_scan_for_rewards, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // The same bind runs whether or not the root was just attached, so lookups behave
        // identically in both cases.
        return bind(root);
    }

    @NonNull
    public static FragmentScanForRewardsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The labeled block lets a failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if arrowImageView is absent, four id assignments
        // run and the fourth lookup breaks, leaving id equal to R.id.arrowImageView.
        missingId: {
            id = R.id.added_offers_count;
            // The result is typed to the declared local. A view that has this id but is of another
            // class fails with ClassCastException here instead of being reported as missing.
            LinearLayout addedOffersCount = ViewBindings.findChildViewById(rootView, id);
            if (addedOffersCount == null) {
                break missingId;
            }

            id = R.id.added_offers_count_text;
            TextView addedOffersCountText = ViewBindings.findChildViewById(rootView, id);
            if (addedOffersCountText == null) {
                break missingId;
            }

            id = R.id.applied_offer_icon;
            ImageView appliedOfferIcon = ViewBindings.findChildViewById(rootView, id);
            if (appliedOfferIcon == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.available_offer_icon;
            ImageView availableOfferIcon = ViewBindings.findChildViewById(rootView, id);
            if (availableOfferIcon == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cardNameTextView;
            TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardNameTextView == null) {
                break missingId;
            }

            id = R.id.cardNumberTextView;
            TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.offer_layout;
            RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerLayout == null) {
                break missingId;
            }

            id = R.id.offer_text_view;
            TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerTextView == null) {
                break missingId;
            }

            id = R.id.pb_get_offers_count;
            ProgressBar pbGetOffersCount = ViewBindings.findChildViewById(rootView, id);
            if (pbGetOffersCount == null) {
                break missingId;
            }

            id = R.id.qrImageView;
            ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new FragmentScanForRewardsBinding((LinearLayout) rootView, addedOffersCount,
                    addedOffersCountText, appliedOfferIcon, arrowImageView, availableOfferIcon,
                    cardLayout, cardNameTextView, cardNumberTextView, descriptionTextView,
                    offerLayout, offerTextView, pbGetOffersCount, qrImageView, titleTextView);
        }
        // Runs only after a break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
