/*
 * Serves ViewPager2 pages from a list of fragments: page n is the fragment at index n.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of a ViewPager2: one given fragment per page, in the given order.
 */
public class MessagePagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public MessagePagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The caller's list is kept as given, so the page count is its size at the moment the
        // pager asks.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
