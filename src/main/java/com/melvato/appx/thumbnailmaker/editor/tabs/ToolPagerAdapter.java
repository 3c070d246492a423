/*
 * Pager adapter whose page count comes from the titles. The fragments are built up front and
 * returned by position, so both arrays need the same length and order, or getItem fails for a
 * titled page that has no fragment.
 */
package com.melvato.appx.thumbnailmaker.editor.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a tool's tabs: one fragment a title, in the same order.
 */
public class ToolPagerAdapter extends FragmentPagerAdapter {
    String[] titles;
    Fragment[] fragments;

    public ToolPagerAdapter(FragmentManager fm, String[] titles, Fragment... fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }
}
