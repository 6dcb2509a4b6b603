/*
 * Feeds a fragment pager from a list of fragments and builds custom tab views that show matching
 * titles. Fragments and titles are set through separate setters; until setFragments is called the
 * pager sees zero pages and getItem returns null.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.yzkj.business.R;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.util.StringUtils;

import java.util.List;

public class ShopTabPagerAdapter extends FragmentPagerAdapter {
    private List<CommonBaseFragment> fragments;
    private List<String> titles;

    public ShopTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return this.fragments == null ? null : this.fragments.get(position);
    }

    /**
     * Inflated without a parent. The title is set only when titles is non-empty, and position must
     * then be a valid title index, so titles should line up one to one with fragments.
     */
    public View createTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_layout_title, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.layout_tab_layout_titleTextView);
        if (!StringUtils.isNull(titles) && titles.size() > 0) {
            titleTextView.setText(titles.get(position));
        }

        return view;
    }

    public void setFragments(List<CommonBaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
