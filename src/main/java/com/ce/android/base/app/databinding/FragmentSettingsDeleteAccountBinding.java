/*
 * Binds the fragment_settings_delete_account layout, a LinearLayout root with four TextViews found
 * by id. Callers get an instance from either inflate overload or by handing an existing root to
 * bind. All three paths end in the same checks, and the private constructor receives the four
 * views only when every lookup succeeded.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentSettingsDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other three TextViews, this is non-null once the binding is built. The binding sets
     * no text or listeners on them.
     */
    @NonNull
    public final TextView accountDeleteInfo1TextView;

    @NonNull
    public final TextView accountDeleteInfo2TextView;

    @NonNull
    public final TextView accountDeleteTitleTextView;

    @NonNull
    public final TextView deleteAccountTextView;

    /**
     * Private so that instances come only from bind; the constructor stores the four views without
     * checking them again.
     */
    private FragmentSettingsDeleteAccountBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView accountDeleteInfo1TextView,
                                                 @NonNull TextView accountDeleteInfo2TextView,
                                                 @NonNull TextView accountDeleteTitleTextView,
                                                 @NonNull TextView deleteAccountTextView) {
        this.rootView = rootView;
        this.accountDeleteInfo1TextView = accountDeleteInfo1TextView;
        this.accountDeleteInfo2TextView = accountDeleteInfo2TextView;
        this.accountDeleteTitleTextView = accountDeleteTitleTextView;
        this.deleteAccountTextView = deleteAccountTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, provides LayoutParams; whether to attach is decided below.
        View root = inflater.inflate(R.layout.fragment_settings_delete_account, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsDeleteAccountBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The lookups run in field order, and only the first absent view is reported. If both info
        // TextViews were missing, the break happens at accountDeleteInfo1TextView and the second
        // is never checked.
        missingId:
        {
            id = R.id.accountDeleteInfo1TextView;
            TextView accountDeleteInfo1TextView = ViewBindings.findChildViewById(rootView, id);
            if (accountDeleteInfo1TextView == null) {
                break missingId;
            }

            id = R.id.accountDeleteInfo2TextView;
            TextView accountDeleteInfo2TextView = ViewBindings.findChildViewById(rootView, id);
            if (accountDeleteInfo2TextView == null) {
                break missingId;
            }

            id = R.id.accountDeleteTitleTextView;
            TextView accountDeleteTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountDeleteTitleTextView == null) {
                break missingId;
            }

            id = R.id.deleteAccountTextView;
            TextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentSettingsDeleteAccountBinding((LinearLayout) rootView,
                    accountDeleteInfo1TextView, accountDeleteInfo2TextView,
                    accountDeleteTitleTextView, deleteAccountTextView);
        }
        // Runs only after a break; getResourceName gives the readable name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns null, which matches its @NonNull declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
