/*
 * Pages a fixed list of fragments in a ViewPager, with optional tab titles. A null fragment list
 * gives zero pages. When titles is non-empty, it must hold an entry for every page index.
 */
package com.quatevex.yishopseller.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.resource.common.util.StringUtils;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String titles[];

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (!StringUtils.isEmpty(titles)) {
            // A title array shorter than the fragment list throws here for the pages past its end.
            return titles[position];
        }
        return super.getPageTitle(position);
    }



    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

}
