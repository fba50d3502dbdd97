/*
 * Turns a list of fragments into ViewPager2 pages. Page n is list entry n, and the page count is
 * the list's size, both read from the caller's list on each call. The list is stored as given, not
 * copied, so changes to it change the pages.
 */
package com.ce.android.base.app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of already created fragments, one page per fragment in
 * list order (the callers keep the page order in step with their tabs).
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
