/*
 * Wraps the fragment_scan_to_pay_add_card layout and keeps only its root ConstraintLayout; no
 * child views are looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class FragmentScanToPayAddCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentScanToPayAddCardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanToPayAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanToPayAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_to_pay_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanToPayAddCardBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored, since casting
        // null never fails.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentScanToPayAddCardBinding((ConstraintLayout) rootView);
    }
}
