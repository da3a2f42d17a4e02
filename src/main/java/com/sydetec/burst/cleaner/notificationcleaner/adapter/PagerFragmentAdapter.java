/*
 * Serves a fixed list of fragments to a ViewPager, where page i is the fragment at index i of the
 * constructor's list.
 */
package com.sydetec.burst.cleaner.notificationcleaner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for holding fragments to show in {@link android.support.v4.view.ViewPager}
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The given list replaces the empty default, and the page count follows its size.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
