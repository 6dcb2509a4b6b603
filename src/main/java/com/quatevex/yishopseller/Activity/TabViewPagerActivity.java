/*
 * Builds a tabbed pager inside the base layout's fragment container. onCreate inflates the tab
 * layout, finds the pager and tabs, and calls onBeforeInit, where subclasses fill fragmentList. It
 * then builds the adapter from that list, applies the titles from createTabTitles, gives each tab
 * a custom view from the adapter, and finally calls onTabsReady. The list must be filled before
 * setupViewPager, and tabAdapter must exist before setTabTitles.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.android.yzkj.business.R;
import com.google.android.material.tabs.TabLayout;
import com.quatevex.yishopseller.Adapter.ShopTabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.View.CustomViewPager;

import lib.common.core.fragment.CommonBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerActivity extends BaseCommonActivity {

    protected CustomViewPager viewPager;
    protected TabLayout tabLayout;
    private ShopTabPagerAdapter tabAdapter;

    /**
     * Subclasses add pages to this list. The same list is handed to the adapter, and its size sets
     * both the tab count and the offscreen limit.
     */
    protected final List<CommonBaseFragment> fragmentList;

    public TabViewPagerActivity() {
        fragmentList = new ArrayList<>();
    }

    private void loadTabs() {
        setTabTitles(createTabTitles());
    }

    /**
     * Loops once per fragment. Before attaching a new custom view, it removes any earlier view
     * from its parent so the view never has two parents. Afterwards the selected tab's view is
     * marked selected so it shows the selected style.
     */
    private void setupTabs() {
        for (int i = 0, size = fragmentList.size(); i < size; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabCustomView = tab.getCustomView();
            if (tabCustomView != null) {
                ViewParent parent = tabCustomView.getParent();

                if (parent != null) {
                    ((ViewGroup) parent).removeView(tabCustomView);
                }
            }

            tab.setCustomView(tabAdapter.createTabView(this, i));
        }

        tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    protected List<String> createTabTitles() {
        return new ArrayList<>();
    }

    protected void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.custom_viewPager);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab_layout_tabLayout);
    }

    protected void setupViewPager() {
        tabAdapter = new ShopTabPagerAdapter(getSupportFragmentManager());
        tabAdapter.setFragments(fragmentList);
        viewPager.setAdapter(tabAdapter);
        // The offscreen limit equals the page count, so every page stays alive while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCanScroll(true);
        viewPager.setHasEffect(false);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Titles must be in the adapter before setupTabs asks it for tab views.
     */
    void setTabTitles(List<String> titles) {
        tabAdapter.setTitles(titles);
        setupTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        frameLayout.addView(createTabLayoutView());
        initViews();
        onBeforeInit();
        setupViewPager();
        loadTabs();
        onTabsReady();
    }

    /**
     * Inflated with a null root, and onCreate adds it to the container frame.
     */
    protected View createTabLayoutView() {
        LayoutInflater from = LayoutInflater.from(this);
        View tabLayout = from.inflate(R.layout.layout_tablayout_viewpager, null);
        return tabLayout;
    }

    protected void onBeforeInit() {}

    protected void onTabsReady() {}

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }
}
