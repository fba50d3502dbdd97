/*
 * Binds the fragment_settings_address layout, keeping its root RelativeLayout together with a
 * MaterialButton, a ProgressBar, a RecyclerView and a TextView found by id. The inflate overloads
 * produce the root and pass it to bind. bind fails on the first absent view rather than building a
 * partial binding, and the private constructor only stores what bind found.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAddAddress;

    @NonNull
    public final ProgressBar progressAddress;

    /**
     * Only referenced here; nothing in this class sets an adapter or layout manager, so callers
     * must attach them.
     */
    @NonNull
    public final RecyclerView recyclerAddress;

    @NonNull
    public final TextView txtEmptyAddressList;

    private FragmentSettingsAddressBinding(@NonNull RelativeLayout rootView,
                                           @NonNull MaterialButton btnAddAddress,
                                           @NonNull ProgressBar progressAddress,
                                           @NonNull RecyclerView recyclerAddress,
                                           @NonNull TextView txtEmptyAddressList) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.progressAddress = progressAddress;
        this.recyclerAddress = recyclerAddress;
        this.txtEmptyAddressList = txtEmptyAddressList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams; attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.fragment_settings_address, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsAddressBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The four lookups run in field order. For example, if recycler_address is absent, two
        // lookups succeed and the third breaks, leaving id equal to R.id.recycler_address for the
        // message.
        missingId:
        {
            id = R.id.btn_add_address;
            MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.progress_address;
            ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
            if (progressAddress == null) {
                break missingId;
            }

            id = R.id.recycler_address;
            RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAddress == null) {
                break missingId;
            }

            id = R.id.txt_empty_address_list;
            TextView txtEmptyAddressList = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyAddressList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout and throws
            // ClassCastException otherwise.
            return new FragmentSettingsAddressBinding((RelativeLayout) rootView, btnAddAddress,
                    progressAddress, recyclerAddress, txtEmptyAddressList);
        }
        // Runs only after a break and names the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
