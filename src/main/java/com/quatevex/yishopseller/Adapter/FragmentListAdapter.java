/*
 * Backs a ViewPager2 with a fixed list of fragments hosted by the given parent fragment. Page n
 * returns the very fragment stored at index n, and the page count is the list size.
 */
package com.quatevex.yishopseller.Adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(Fragment fragment, List<Fragment> fragments){
        super(fragment);
        this.fragments=fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
