package com.zalronix.kuaiji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A FragmentListPagerAdapter that also gives each page a title; titles may be null.
 */
public class FragmentListAdapter extends FragmentListPagerAdapter {

    private final String[] titles;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm, list);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.length ? null : titles[position];
    }
}
