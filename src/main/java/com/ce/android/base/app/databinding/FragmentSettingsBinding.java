/*
 * Binds the fragment_settings layout, whose LinearLayout root holds a TabLayout and a ViewPager2;
 * bind requires both before it calls the private constructor. Each inflate overload inflates the
 * layout and delegates to bind. Nothing here links the tabs to the pager, so callers must do that.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tablayoutSettigns;

    @NonNull
    public final ViewPager2 viewPagerSettings;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView,
                                    @NonNull TabLayout tablayoutSettigns, @NonNull ViewPager2 viewPagerSettings) {
        this.rootView = rootView;
        this.tablayoutSettigns = tablayoutSettigns;
        this.viewPagerSettings = viewPagerSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only lets it provide LayoutParams; attaching follows the flag below.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // There are only two lookups. A missing TabLayout stops at the first check and a missing
        // ViewPager2 at the second, and id names whichever view was absent.
        missingId:
        {
            id = R.id.tablayout_settigns;
            TabLayout tablayoutSettigns = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutSettigns == null) {
                break missingId;
            }

            id = R.id.view_pager_settings;
            ViewPager2 viewPagerSettings = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSettings == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentSettingsBinding((LinearLayout) rootView, tablayoutSettigns,
                    viewPagerSettings);
        }
        // Turns the id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
